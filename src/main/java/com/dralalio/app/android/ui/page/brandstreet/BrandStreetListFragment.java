/*
 * Shows a brand street card as a pull-to-refresh list, using the card id and layout type passed in
 * the arguments. The arguments are read before the base onActivityCreated runs. initAdapter
 * creates one BrandStreetLoader and builds a per-type adapter over that loader's dataList, so
 * loaded pages show up in the adapter. onListViewReady adds a banner header except for type 7, and
 * fillHeaderLayout adds a share bar. First and next pages go through loader tasks built by the
 * base class, and the share bar title is filled once the first page is in.
 */
package com.dralalio.app.android.ui.page.brandstreet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.R;
import com.dralalio.app.android.data.BaseDataLoader;
import com.dralalio.app.android.data.BrandStreetLoader;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.ui.adapter.GoodsAdapter;
import com.dralalio.app.android.ui.adapter.SimpleListAdapter;
import com.dralalio.app.android.ui.adapter.SuitAdapter;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.base.fragment.BaseListFragment;
import com.dralalio.app.android.ui.base.fragment.ListLoadCallback;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.AndroidUtils;

/**
 * 品牌街 ListFragment
 */

public class BrandStreetListFragment extends BaseListFragment {

    /**
     * Card id from the arguments; defaults to an empty string.
     */
    String cardId;

    /**
     * Layout type from the arguments; defaults to 0.
     */
    int type;

    /**
     * Created once in initAdapter; its dataList is the list each adapter is built over.
     */
    BrandStreetLoader dataLoader;

    private View headerView;

    /**
     * headerView内部的图片View
     */
    private FitImageView bannerImage;
    /**
     * headerView内部的LinearLayout
     */
    private LinearLayout bannerContainer;


    /**
     * Separator inside the banner header, hidden for type 8.
     */
    private View headerSeparator;
    /**
     * Title in the share bar, assigned in fillHeaderLayout and written in onDataLoaded.
     */
    private TextView headerText;

    /**
     * 传参
     *
     * @param cardId
     * @param type
     * @return
     */
    public static BrandStreetListFragment newInstance(String cardId, int type) {
        // The argument keys "cardId" and "type" must match those loadArguments reads.
        BrandStreetListFragment fragment = new BrandStreetListFragment();

        Bundle args = new Bundle();
        args.putString("cardId", cardId);
        args.putInt("type", type);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        //获取参数
        loadArguments();
        // loadArguments runs before the base call, so cardId and type are set before the base
        // class does its own setup.
        super.onActivityCreated(savedInstanceState);
    }


    /**
     * 获取参数
     */
    private void loadArguments() {
        // Missing arguments give "" and 0. Type 0 falls to the default branches: a
        // SimpleListAdapter and a banner header.
        cardId = AndroidUtils.getStringOrDefault(getArguments(), "cardId", "");
        type = AndroidUtils.getIntOrDefault(getArguments(), "type", 0);
    }


    @Override
    protected void initAdapter() {
        // 数据加载器只创建一次
        if (dataLoader == null) {
            // The cast needs the host activity to be a BaseActivity, or it throws
            // ClassCastException.
            dataLoader = new BrandStreetLoader((BaseActivity) getActivity(), cardId, type);
        }


        // The adapter is built only once. Type 8 and the default case both use SimpleListAdapter.
        if (adapter == null) {
            switch (type) {
                case 7:
                    adapter = new UserBrandAdapter(activity, dataLoader.dataList);
                    // Type 7 rows draw without list dividers, as do type 4 rows below.
                    refreshListView.getRefreshableView().setDivider(null);
                    break;
                case 1:
                    adapter = new GoodsAdapter(activity, dataLoader.dataList);
                    ((GoodsAdapter) adapter).setImageRadius(27);
                    ((GoodsAdapter) adapter).setSearchParams(27, cardId);
                    break;
                case 2:
                    adapter = new BrandStreetGoodsAdapter(activity, true, dataLoader.dataList, 4);
                    ((BrandStreetGoodsAdapter) adapter).setPageId(cardId);
                    break;
                case 4:
                    adapter = new GoodsPairAdapter(activity, dataLoader.dataList);
                    //取消分割线
                    refreshListView.getRefreshableView().setDivider(null);
                    ((GoodsPairAdapter) adapter).setLayoutMode(27);
                    ((GoodsPairAdapter) adapter).setSource(27, cardId);
                    break;
                case 6:
                    adapter = new SuitAdapter(activity, dataLoader.dataList);
                    ((SuitAdapter) adapter).setSourceType(27);
                    ((SuitAdapter) adapter).setRefInfo(27, cardId);
                    ((SuitAdapter) adapter).setBackgroundColor(getResources().getColor(R.color.bg_default));
                    break;
                case 8:
                    adapter = new SimpleListAdapter(activity, dataLoader.dataList);
                    break;
                default:
                    adapter = new SimpleListAdapter(activity, dataLoader.dataList);
            }
        }
    }

    @Override
    protected void onListViewReady(ListView lv) {
        // Type 7 gets no banner header. For all other types the header is inflated and added once,
        // because the null check keeps later calls from adding it again.
        switch (type) {
            case 7:
                // 不添加头部
                break;
            default:
                if (headerView == null) {
                    headerView = LayoutInflater.from(activity).inflate(R.layout.viewstub_default_banner, null);
                    bannerImage = (FitImageView) headerView.findViewById(R.id.image);
                    bannerContainer = (LinearLayout) headerView.findViewById(R.id.container);
                    headerSeparator = headerView.findViewById(R.id.separator);
                    if (type == 8) {
                        headerSeparator.setVisibility(View.GONE);
                    }
                    lv.addHeaderView(headerView);
                }
                break;
        }
    }

    @Override
    protected void fillHeaderLayout(RelativeLayout v) {
        // This local view shadows the headerView field. It goes into headerContainer, not into the
        // list, and is where headerText comes from.
        View headerView = LayoutInflater.from(activity).inflate(R.layout.view_share_layout, null);
        if (headerView != null) {
            headerText = (TextView) headerView.findViewById(R.id.tv_share_layout);
            //分享
            headerView.findViewById(R.id.include_share).setOnClickListener(new ShareClickListener(this));
            // Height and bottom margin come from dimension resources, so the bar sits at a fixed
            // size above the content.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) resources.getDimension(R.dimen.header_share_layout_height));
            lp.setMargins(0, 0, 0, (int) resources.getDimension(R.dimen.header_layout_margin_bottom));
            headerContainer.addView(headerView, lp);
        }
    }

    @Override
    protected void fetchFirstPage() {
        //第一次加载
        dataLoader.load(createLoadTask(dataLoader, true));
    }

    @Override
    protected void fetchNextPage() {
        //加载下一页
        dataLoader.loadMore((createLoadTask(dataLoader)));
    }

    /**
     * Row taps are left to the adapters; the fragment does nothing with them.
     */
    @Override
    protected void onItemClick(AdapterView<?> listView, View v, int position, long itemId) {

    }

    @Override
    protected void onDataLoaded(DataMessage msg, BaseDataLoader dataLoaderOfCategory, boolean isContinueLoad, ListLoadCallback listLoadCallback) {
        super.onDataLoaded(msg, dataLoaderOfCategory, isContinueLoad, listLoadCallback);
        // The base class handles the data first. The title is written only when the loader reports
        // page 2 and has a non-empty title, and it relies on headerText having been set by
        // fillHeaderLayout.
        if ((dataLoaderOfCategory.getCurrentPage() == 2) && (!TextUtils.isEmpty(dataLoader.title))) {
            headerText.setText(dataLoader.title);
        }
    }

    @Override
    public boolean isLoadingMore() {
        // Type 8 reports no next page without asking the base. This matches its pull mode, which
        // has no pull-up.
        if (type == 8) {
            return true;
        }
        return super.isLoadingMore();
    }

    /**
     * Type 8 allows only pull-down refresh; every other type allows pulling from both ends.
     */
    @Override
    protected PullToRefreshBase.Mode getPullMode() {
        if (type == 8) {// 只需要下拉刷新
            return PullToRefreshBase.Mode.PULL_FROM_START;
        }
        return PullToRefreshBase.Mode.BOTH;
    }

    /**
     * Returns the scrollListener field inherited from the base class.
     */
    @Override
    protected AbsListView.OnScrollListener getScrollListener() {
        return scrollListener;
    }
}
