/*
 * Lists one tab of a user's personal page, loaded lazily through the base list fragment.
 * newInstance puts the tab and user ids into the arguments and onCreate reads them back. From
 * those ids, createAdapter picks the row adapter and createDataSource builds the
 * PersonalContentDataLoader. A ScrollPositionListener stores the visible range in the fields below
 * and reports the first visible row to positionCallback. Pull-to-refresh is off, and paging stops
 * on an error or a short page.
 */
package com.dralalio.app.android.ui.page.user.person;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.dralalio.app.android.bean.personal.PersonalContentDetailModel;
import com.dralalio.app.android.callback.OnTabChangeListener;
import com.dralalio.app.android.data.DataCallback2;
import com.dralalio.app.android.data.DataResult;
import com.dralalio.app.android.ui.adapter.base.RecyclerListAdapter;
import com.dralalio.app.android.ui.base.list.LazyListFragment;
import com.dralalio.app.android.ui.page.user.person.data.PersonalContentDataLoader;
import com.dralalio.app.android.widget.recycler.CYZSHeaderAndFooterRecyclerView;

import java.util.ArrayList;

/**
 * 个人页面各 Tab 的列表 Fragment
 */
public class PersonalTabFragment extends LazyListFragment {
    // 滚动时回调第一个可见条目的位置
    OnTabChangeListener positionCallback;
    private String userId;
    private String tabId;
    /**
     * Written by ScrollPositionListener on each scroll; the layout manager gives -1 when no row is
     * visible.
     */
    int firstVisiblePosition;
    int lastVisiblePosition;
    @Override
    protected DataCallback2 createDataAccessor() {
        return createDataSource();
    }

    /**
     * 获得 PersonalTabFragment 实例
     * @param tabId Tab ID
     * @param userId 用户 ID
     */
    public static PersonalTabFragment newInstance(String tabId, String userId) {
        Bundle arguments = new Bundle();
        arguments.putString("tabId", tabId);
        arguments.putString("userId", userId);
        PersonalTabFragment fragment = new PersonalTabFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both ids stay null, and createAdapter then throws because
        // Integer.valueOf rejects null, so create instances through newInstance.
        Bundle arguments = getArguments();
        if (arguments != null){
            userId = arguments.getString("userId");
            tabId = arguments.getString("tabId");
        }

    }

    public void scrollToTop3(){
        recyclerView.scrollToPosition(0);
    }

    @Override
    protected void configureRecyclerView(CYZSHeaderAndFooterRecyclerView recyclerView) {
        this.recyclerView.setLinearLayout(LinearLayoutManager.VERTICAL, false);
        // ScrollPositionListener casts the layout manager to LinearLayoutManager, so the layout
        // set above must stay linear.
        this.recyclerView.addOnScrollListener(new ScrollPositionListener(this));
    }

    @Override
    protected RecyclerListAdapter createAdapter() {
        RecyclerListAdapter<PersonalContentDetailModel> adapter;
        // tabId must parse as a decimal integer. Tabs 0 and 2 show posts, tab 1 replies, and tab 3
        // works with spacing and hardware layers; any other number falls back to posts and leaves
        // the layer type unchanged.
        switch (Integer.valueOf(tabId)){
            case 0:
            case 2:
                adapter = new PostAdapter(getActivity(), new ArrayList<PersonalContentDetailModel>());
                recyclerView.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
                break;
            case 1:
                adapter = new ReplyAdapter(getActivity(), new ArrayList<PersonalContentDetailModel>());
                recyclerView.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
                break;
            case 3:
                recyclerView.setLayerType(View.LAYER_TYPE_HARDWARE,null);
                recyclerView.addItemDecoration(new SpacingItemDecoration(this));
                // WorkAdapter adds its own scroll listener to this recyclerView.
                adapter = new WorkAdapter(getActivity(),new ArrayList<PersonalContentDetailModel>(),userId,recyclerView,39,"");
                break;
            default:
                adapter = new PostAdapter(getActivity(), new ArrayList<PersonalContentDetailModel>());

        }

        return adapter;
    }

    protected PersonalContentDataLoader createDataSource() {
        return new PersonalContentDataLoader(userId, tabId);
    }

    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }

    @Override
    protected boolean hasMore(DataResult result) {
        // The cast holds because createDataAccessor returns createDataSource's loader. Example
        // with a page size of 20: a total of 20 asks for another page, while a total of 13 or an
        // error result stops.
        return !result.hasError() && result.total >= ((PersonalContentDataLoader) dataAccessor).getPageSize();
    }
}
