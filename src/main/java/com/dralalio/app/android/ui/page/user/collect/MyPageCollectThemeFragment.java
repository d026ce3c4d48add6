/*
 * List of the user's collected topic media, built on BaseListFragment. initAdapter creates the
 * CollectedMediaLoader once, adds a dismissible tip header and backs a CollectMediaAdapter with
 * the loader's data list. First-page, next-page and reload requests each go to the loader with a
 * new MyPageCollectThemeRefreshListener. onResume shows the header only for an anonymous user with
 * a non-empty list, and the footer carries a link to the week's popular topics. A row click
 * subtracts the header count to find the data index, then opens the media, passes type 16 media to
 * AdvertController and sends a tracking event.
 */
package com.dralalio.app.android.ui.page.user.collect;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSMedia;
import com.dralalio.app.android.controller.AdvertController;
import com.dralalio.app.android.data.CollectedMediaLoader;
import com.dralalio.app.android.ui.base.fragment.BaseListFragment;
import com.dralalio.app.android.ui.base.fragment.ListLoadCallback;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.ProfileNavigator;
import com.dralalio.common.util.AndroidUtils;
import com.dralalio.common.util.ScreenUtils;

import java.util.HashMap;

/**
 * 我的收藏-专题
 */
public class MyPageCollectThemeFragment extends BaseListFragment {

    private String userId;
    /**
     * Created once and kept when the adapter is rebuilt, so the same data list backs every
     * adapter.
     */
    CollectedMediaLoader themeLoader;
    private View headerView;
    private View dismissView;
    private AdvertController advertController;
    TextView hotTopicLink;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != getArguments()) {
            userId = getArguments().getString("extra_user_id");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // No dividers and a 10dp bottom padding with clipToPadding off let the last row scroll
        // into the padding instead of being cut at its edge.
        refreshListView.getRefreshableView().setDivider(null);
        int paddingBottom = ScreenUtils.dpToPx(10.0F);
        refreshListView.getRefreshableView().setPadding(0, 0, 0, paddingBottom);
        refreshListView.getRefreshableView().setClipToPadding(false);
    }

    @Override
    protected void initAdapter() {
        // The header is added only when the loader is first made, so repeated initAdapter calls do
        // not add more headers.
        if(themeLoader == null) {
            themeLoader = new CollectedMediaLoader(activity, userId);
            addHeader();
        }
        // The adapter is given the loader's list object itself, and the data listener is attached
        // after the adapter exists.
        adapter = new CollectMediaAdapter(activity, themeLoader.dataList);
        themeLoader.setDataListener(createDataListener());
    }


    protected void addHeader() {
        // Inflated without a parent; the whole view becomes the list header, while headerView is
        // the inner part that is shown or hidden.
        View view = layoutInflater.inflate(R.layout.view_my_page_dismiss_tips, null);
        if(null != view) {
            headerView = view.findViewById(R.id.view_dismiss);
            TextView tipsView = (TextView) headerView.findViewById(R.id.view_dismiss_tips);
            tipsView.setText(R.string.my_collect_theme_header_tips);
            dismissView = headerView.findViewById(R.id.view_dismiss_icon);
            refreshListView.getRefreshableView().addHeaderView(view);
        }
    }

    /**
     * Toggles the top header, not a footer. headerView and dismissView are used without null
     * checks, so addHeader must have found both. The dismiss listener is set again on every call.
     */
    void setFooterVisible(boolean open) {
        if(open) {
            headerView.setVisibility(View.VISIBLE);
        } else {
            headerView.setVisibility(View.GONE);
        }
        dismissView.setOnClickListener(new MyPageCollectThemeClickListener(this));
    }

    @Override
    protected void refreshViewOnUiThread(int type) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: a signed-in user, or an anonymous user with no items, gets the header hidden.
        boolean open = !isAdapterEmpty() && AppContext.isAnoymouseUser();
        setFooterVisible(open);
    }

    @Override
    protected void fillHeaderLayout(RelativeLayout layout) {

    }

    @Override
    protected void onFooterLayoutReady(RelativeLayout footerLayout) {
        View view = layoutInflater.inflate(R.layout.view_my_page_tips, null);
        // The tip container is disabled, while the link below gets its own click listener.
        view.setEnabled(false);
        View imageView = view.findViewById(R.id.image_view);
        AndroidUtils.setBackgroundResourceCompat(imageView, R.drawable.collect_heart);
        TextView tipsView = (TextView) view.findViewById(R.id.tips_view);
        tipsView.setText(R.string.collect_media_footer_tips);
        hotTopicLink = (TextView) view.findViewById(R.id.link_view);
        hotTopicLink.setText("查看本周热门主题>>");
        footerContainer.addView(view);
        hotTopicLink.setOnClickListener(new MyPageCollectThemeLinkClickListener(this));
    }

    @Override
    protected void fetchFirstPage() {
        ListLoadCallback listener = createLoadListener();
        // All three loads pass false to createLoadTask and differ only in the loader method: load,
        // loadMore or refresh.
        themeLoader.load(createLoadTask(themeLoader, false, listener));
    }

    @Override
    protected void fetchNextPage() {
        ListLoadCallback listener = createLoadListener();
        themeLoader.loadMore(createLoadTask(themeLoader, false, listener));
    }

    @Override
    public void reloadFirstPage() {
        ListLoadCallback listener = createLoadListener();
        themeLoader.refresh(createLoadTask(themeLoader, false, listener));
    }

    private ListLoadCallback createLoadListener() {
        ListLoadCallback listener = new MyPageCollectThemeRefreshListener(this);
        return listener;
    }

    @Override
    protected PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    protected AbsListView.OnScrollListener getScrollListener() {
        // Returns the base class's scrollListener unchanged.
        return scrollListener;
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //跳转到专题
        int headViewCount = refreshListView.getRefreshableView().getHeaderViewsCount();
        LogUtil.debug("媒体 onListItemClick pos = " + position + ", headViewCount = " + headViewCount);

        // Clicks on header rows are ignored; e.g. with one header, position 3 opens data index 2.
        if(position >= headViewCount) {
            int index = position - headViewCount;
            openMedia(index);
        }
    }

    private void openMedia(int index) {
        // media can be null for an out-of-range index and is passed to ProfileNavigator as is;
        // only the steps below check for null.
        CYZSMedia media = getMedia(index);
        ProfileNavigator.openTopicMedia(activity, media);
        if(null != media && media.type == 16) {
            if(null == advertController) {
                // The controller is created on the first type 16 click and reused after that.
                advertController = new AdvertController(activity);
            }
            advertController.clickAdvert(media.mediaId, 3, new MyPageCollectThemeAdCallback(this));
        }

        if(null != media) {
            HashMap<String,String> params = new HashMap<>();
            params.put("mediaId", media.mediaId);
            EventStats.trackEventWithType("favoriteMedia", "", "enterMedia","", params);//统计
        }
    }

    private CYZSMedia getMedia(int index) {
        // Any index outside the loader's list gives null instead of an exception.
        int count = themeLoader.dataList.size();
        if(index >= 0 && index < count) {
            return themeLoader.dataList.get(index);
        }
        return null;
    }

    public static MyPageCollectThemeFragment newInstance(String userId) {
        // The user id goes in the arguments bundle under extra_user_id, which onCreate reads back.
        Bundle bundle = new Bundle();
        bundle.putString("extra_user_id", userId);
        MyPageCollectThemeFragment fragment = new MyPageCollectThemeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
