/*
 * One page of the fashion week pager, showing the media feed for a single category id. newInstance
 * stores the id in the arguments and onCreate reads it back. initCustomViews then creates a
 * MediaLoader for that id and a FashionMediaAdapter over the loader's dataList, so the loader and
 * adapter share one list. The base fragment drives loading through requestFirstPage, loadFirstPage
 * and onRetryLoad. Tapping a row opens the media detail, and for type 16 items it also reports an
 * advert click.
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
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.data.MediaLoader;
import com.dralalio.app.android.ui.base.fragment.BaseListWithViewPagerFragment;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.ProfileNavigator;

import org.json.JSONObject;

/**
 * 时装周的列表
 */
public class FashionWeeklyListFragment extends BaseListWithViewPagerFragment {

    /**
     * The pager's fallback "全部" tab also uses id "0", which turns on per-row tab labels.
     */
    private String categoryId;

    private MediaLoader mediaLoader;

    public static FashionWeeklyListFragment newInstance(String cateId) {
        Bundle bundle = new Bundle();
        bundle.putString(FashionWeeklyActivity.cateIdKey, cateId);
        FashionWeeklyListFragment fragment = new FashionWeeklyListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            categoryId = getArguments().getString(FashionWeeklyActivity.cateIdKey);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ListView listView = refreshListView.getRefreshableView();
        listView.setDivider(null);
    }

    @Override
    protected void initHeaderLayout(RelativeLayout headerLayout) {

    }

    @Override
    protected void initCustomViews() {
        // Guarded so the loader and adapter are created once, even if the base class calls this
        // again; the existing dataList is kept.
        if (adapter == null) {
            // new一个Loader对象
            mediaLoader = new MediaLoader(activity, categoryId);

            // new一个适配器对象
            adapter = new FashionMediaAdapter(activity, mediaLoader.dataList);

            if ("0".equals(categoryId)) {
                // 如果分类id为0，则要在每个显示标题标签
                ((FashionMediaAdapter) adapter).setShowTabName(true);
            }
        }
    }

    @Override
    protected void onListViewReady(ListView listView) {

    }

    @Override
    protected void requestFirstPage() {
        // 载入第一页数据
        mediaLoader.load(requestData(mediaLoader));
    }

    @Override
    protected void onRetryLoad() {
        // 重新请求出错的那一页数据
        mediaLoader.loadMore(requestData(mediaLoader));
    }

    @Override
    public void loadFirstPage() {
        // 载入下一页数据
        mediaLoader.loadMore(requestData(mediaLoader));
    }

    @Override
    protected void updateStateOnUi(int actionState) {

    }

    @Override
    protected PullToRefreshBase.Mode getRefreshMode() {
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    protected AbsListView.OnScrollListener getScrollListener() {
        return scrollListener;
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 点击某行，去看条目详情
        int headViewCount = refreshListView.getRefreshableView().getHeaderViewsCount();
        LogUtil.debug("媒体 onListItemClick pos = " + position + ", headViewCount = " + headViewCount);

        // ListView positions include header views. Taps on headers are ignored, and other
        // positions are shifted to dataList indexes: with 1 header, position 3 opens item 2.
        if (position >= headViewCount) {
            openMedia(position - headViewCount);
        }
    }

    /**
     * 打开媒体详情
     */
    private void openMedia(int index) {
        CYZSMedia media = getMediaAt(index);
        ProfileNavigator.openTopicMedia(activity, media);
        // For type 16 media, a click is also reported to AdvertController with the media id; the
        // outcome is only logged.
        if (media != null && media.type == 16) {
            AdvertController.getInstance(activity).clickAdvert(media.mediaId, 3, new JsonResponseHandler() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject data = response.optJSONObject("data");
                    if (data != null && data.optBoolean("success")) {
                        LogUtil.debug("---> 媒体主题连接模式-广告点击成功");
                    }
                }

                @Override
                public void onFailure(Throwable error, String content) {

                }
            });
        }
    }

    /**
     * 获取下标为i的媒体对象
     */
    private CYZSMedia getMediaAt(int i) {
        int size = mediaLoader.dataList.size();
        // Returns null for indexes outside dataList rather than throwing.
        return (i >= 0 && i < size) ? mediaLoader.dataList.get(i) : null;
    }
}
