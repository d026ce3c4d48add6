/*
 * Shows one tab of a user's personal page as a vertical list, chosen by a tab id and a user id
 * carried in the arguments bundle. newInstance packs the two ids, and onCreate reads them back
 * into fields that the adapter, data source and empty view all depend on. The tab id picks the
 * adapter and the empty-state layout, and must parse as an integer. A scroll listener writes the
 * first and last visible positions into package fields and reports the first to scrollCallback.
 * More pages load while the returned count stays within the source's total.
 */
package com.dralalio.app.android.ui.page.user.person;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.personal.PersonalContentDetailModel;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultHandler;
import com.dralalio.app.android.listener.PositionCallback;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.base.fragment.more.BaseRecyclerWithViewPagerFragment;
import com.dralalio.app.android.ui.page.user.person.data.PersonalContentDataSource;
import com.dralalio.app.android.utils.analytics.Analytics;
import com.dralalio.app.android.widget.recycler.CYZSHeaderAndFooterRecyclerView;

import java.util.ArrayList;

public class PersonalPageListFragment extends BaseRecyclerWithViewPagerFragment {
    private String tabId;
    private String userId;

    /**
     * Told the first visible position on every scroll event; skipped while null.
     */
    PositionCallback scrollCallback;
    /**
     * Both are written by PageListScrollListener as the list scrolls, and stay zero until the
     * first scroll.
     */
    int firstVisiblePosition;
    int lastVisiblePosition;

    @Override
    protected ResultHandler createDataAccessor() {
        return createUserDataSource();
    }

    /**
     * create the instance of PersonalPageListFragment
     * there are 4 type tab:
     * 0 -> post,1 -> reply,2 -> save,3 -> works
     *
     * @param tabId  tab flag
     * @param userId user id
     * @return instance of PersonalPageListFragment
     */
    public static PersonalPageListFragment newInstance(String tabId, String userId) {
        // The ids travel in the arguments bundle, so they come back with the fragment when the
        // system recreates it.
        Bundle args = new Bundle();
        args.putString("tabId", tabId);
        args.putString("userId", userId);
        PersonalPageListFragment fragment = new PersonalPageListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            userId = bundle.getString("userId");
            tabId = bundle.getString("tabId");

            // Tags this fragment for analytics with the viewed user's id. With no arguments this
            // step is skipped and both ids stay null.
            Analytics.getInstance().setFragmentVariable(this, "profileUserHome", userId);
        }
    }

    public void scrollToTop() {
        // Jumps straight to the first row without animating.
        recyclerView.scrollToPosition(0);

    }

    @Override
    protected void configureRecyclerView(CYZSHeaderAndFooterRecyclerView view) {
        recyclerView.createLinearLayoutManager(LinearLayoutManager.VERTICAL, false);
        // This listener casts to LinearLayoutManager, so it depends on the linear manager created
        // on the line before.
        recyclerView.addOnScrollListener(new PageListScrollListener(this));

    }

    @Override
    protected AbstractRecyclerAdapter createAdapter() {
        AbstractRecyclerAdapter adapter = null;
        // Integer.valueOf throws NumberFormatException for a tabId that is not an integer,
        // including null. Tabs 0 and 2 share the post adapter; other values fall to the default.
        switch (Integer.valueOf(tabId)) {
            case 0:
                //发帖
                adapter = new PostListAdapter(getActivity(), new ArrayList<PersonalContentDetailModel>());
                // Tabs 0 to 2 draw the list in software. Tab 3 uses a hardware layer and adds the
                // 10 dp item spacing.
                recyclerView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                break;
            case 1:
                //回复
                adapter = new ReplyListAdapter(getActivity(), new ArrayList<PersonalContentDetailModel>());
                recyclerView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                break;
            case 2:
                //收藏
                adapter = new PostListAdapter(getActivity(), new ArrayList<PersonalContentDetailModel>());
                recyclerView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                break;
            case 3:
                //作品
                recyclerView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                recyclerView.addItemDecoration(new PageItemDecoration(this));
                // The work adapter adds its own scroll listener to recyclerView, so the list must
                // already exist here; 39 and the empty tag are passed on to each card.
                adapter = new WorkListAdapter(getActivity(), new ArrayList<PersonalContentDetailModel>(), userId, recyclerView, 39, "");
                break;
            default:
                // Unknown ids keep whatever layer type the list already has.
                adapter = new PostListAdapter(getActivity(), new ArrayList<PersonalContentDetailModel>());
                break;
        }
        return adapter;
    }

    /**
     * create the datasource for this user and tab
     *
     * @return PersonalContentDataSource()
     */
    protected PersonalContentDataSource createUserDataSource() {
        // Each call builds a new source, keyed by the same user and tab ids.
        return new PersonalContentDataSource(userId, tabId);
    }

    @Override
    protected boolean isPullRefreshEnabled() {
        // The list only loads more at its end; it offers no pull to refresh.
        return false;
    }

    @Override
    protected boolean hasMoreData(DataMessage result) {
        // Loads more while the last result was not an error and its returnNum does not exceed the
        // source's total; e.g. 20 against a total of 45 loads more, 50 against 45 stops. The cast
        // relies on dataAccessor having come from createUserDataSource.
        return !result.isError() && result.returnNum <= ((PersonalContentDataSource) dataAccessor).getTotalNum();
    }

    @Override
    protected void onEmptyLayoutReady(RelativeLayout parent) {
        // Tab ids outside 0 to 3 keep the generic no-data layout and an empty text.
        int resourceRid = R.layout.tip_no_data;
        String txt = "";
        switch (Integer.valueOf(tabId)) {
            case 0:
                //还没有发布过帖子
                txt = "还没有发布过帖子";
                resourceRid = R.layout.person_no_forum_lay;
                break;
            case 1:
                //还没有回复过帖子
                txt = "还没有回复过帖子";
                resourceRid = R.layout.person_no_reply;
                break;
            case 2:
                //还没有收藏过帖子
                txt = "还没有收藏过帖子";
                resourceRid = R.layout.person_no_collect_lay;
                break;
            case 3:
                //还没有发布过作品
                txt = "还没有发布过作品";
                resourceRid = R.layout.person_no_work_lay;
                break;
        }
        // Inflated with no parent, so layout attributes on the layout's root are dropped when it
        // is added to emptyLayout.
        View view = layoutInflater.inflate(resourceRid, null);
        view.setEnabled(false);
        // Prefixes 您 when the viewed user is the signed-in user, else 她; userId must not be null
        // here. Each layout used needs a view with id empty_tip, or setText throws.
        txt = userId.equals(AppContext.getUser().userId) ? "您" + txt : "她" + txt;
        TextView tvEmpty = (TextView) view.findViewById(R.id.empty_tip);
        tvEmpty.setText(txt);
        emptyLayout.addView(view);
    }
}
