/*
 * Paged list of media articles for one category id, which newInstance passes in and onCreate
 * reads. setupListAdapter builds a MediaLoader for that id and a MediaListAdapter over the
 * loader's dataList, so the first-page, next-page and pull-to-refresh requests all fill the list
 * the adapter shows. A row click is mapped past the list's header views to a loader item, opened
 * through ProfileNavigator, and reported to AdvertController when the item's type is 16.
 */
package com.dralalio.app.android.ui.page.fashion.list;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.bean.CYZSMedia;
import com.dralalio.app.android.controller.AdvertController;
import com.dralalio.app.android.data.MediaLoader;
import com.dralalio.app.android.ui.base.fragment.BaseListFragment;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.ProfileNavigator;

/**
 * 列表 Fragment
 */
public class MediaListFragment extends BaseListFragment {

    // tab 分页 id
    private String cateId;
    /**
     * Created in setupListAdapter. The request methods and getMediaAt use it without a null check,
     * so they depend on setupListAdapter having run first.
     */
    private MediaLoader loader;

    public static MediaListFragment newInstance(String cateId) {
        Bundle args = new Bundle();
        args.putString(FashionWeeklyActivity.EXTRA_CATE_ID, cateId);
        MediaListFragment fragment = new MediaListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            cateId = getArguments().getString(FashionWeeklyActivity.EXTRA_CATE_ID);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ListView listView = pullRefreshListView.getRefreshableView();
        listView.setDivider(null);
    }

    @Override
    protected void setupListAdapter() {
        // Building only when adapter is null keeps the existing loader and its loaded data if this
        // method runs again.
        if (adapter == null) {
            // 加载器
            loader = new MediaLoader(activity, cateId);

            adapter = new MediaListAdapter(activity, loader.dataList);

            // Only the "0" category list turns on the per-row category labels.
            if ("0".equals(cateId)) { // 是否开启标签
                ((MediaListAdapter) adapter).setShowCategoryName(true);
            }
        }
    }

    @Override
    protected void showUpdateCount(int count) {

    }

    @Override
    protected void initTitleLayout(RelativeLayout relativeLayout) {

    }

    @Override
    protected void onListViewReady(ListView listView) {

    }

    @Override
    protected void requestFirstPage() {
        //请求第一页
        loader.loadFirstPage(createDataListener(loader));
    }

    @Override
    protected void requestNextPage() {
        //请求下一页
        loader.loadNextPage(createDataListener(loader));
    }

    @Override
    public void refreshFromStart() {
        loader.refresh(createDataListener(loader));
    }

    @Override
    protected PullToRefreshBase.Mode getRefreshMode() {
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    protected AbsListView.OnScrollListener getOnScrollListener() {
        return scrollListener;
    }

    @Override
    protected void onListItemClick(AdapterView<?> parent, View view, int pos,
                                   long id) {
        ListView listView = pullRefreshListView.getRefreshableView();
        // header view count
        int headerViewCount = listView.getHeaderViewsCount();
        LogUtil.debug("媒体 onListItemClick pos = " + pos + ", headViewCount = " + headerViewCount);
        // Positions count header views first. With one header, a click at pos 3 opens item 2, and
        // taps on a header are ignored.
        if (pos >= headerViewCount) {
            openMediaAt(pos - headerViewCount);
        }
    }

    // 点击具体item
    private void openMediaAt(int position) {
        // 获取当前点击的实体contenAd类
        CYZSMedia media = getMediaAt(position);
        // 根据类的type去解析数据
        ProfileNavigator.openTopicMedia(activity, media);
        // 打点
        if (media != null) {
            // 如果是广告的话打点
            if (media.type == 16) {
                // The click record is sent only after the item has been opened, and only for type
                // 16 items; AdClickCallback handles its reply.
                AdvertController.getInstance(activity).recordClick(media.mediaId, 3, new AdClickCallback(this));
            }
        }
    }

    private CYZSMedia getMediaAt(int position) {
        int size = loader.dataList.size();
        // Out-of-range positions give null instead of an index exception.
        if (position >= 0 && position < size) {
            return loader.dataList.get(position);
        }

        return null;
    }

}
