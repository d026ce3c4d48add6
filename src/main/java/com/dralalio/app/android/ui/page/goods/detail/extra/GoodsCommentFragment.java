/*
 * Drives the comment tab of the goods detail page. CommentMoreRequest loads pages of comments into
 * CommentListAdapter, GoodsCommentTabLay switches tabs through CommentTabSelectListener, and
 * CommentSpanSizeLookup and CommentItemDecoration lay out the grid. Each time the load state
 * changes, onLoadStateChanged adds the tab header once comment statistics are known. When no more
 * pages are expected, it also appends the more-comments row (110), the fixed row (105) and the
 * extra list. Detail info and the extra list come in through setGoodsDetailInfo and setExtraList,
 * so what the header and the tail show depends on when those are called relative to loading.
 */
package com.dralalio.app.android.ui.page.goods.detail.extra;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultHandler;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.base.fragment.more.BaseGridRecyclerFragment;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailCommentStatisticsModel;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailExtraModel;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailInfoModel;
import com.dralalio.app.android.ui.page.goods.detail.comment.CommentMoreRequest;
import com.dralalio.app.android.ui.page.goods.detail.widget.GoodsCommentTabLay;
import com.dralalio.app.android.widget.CYZSRecyclerView;
import com.dralalio.app.android.widget.recycler.CYZSHeaderAndFooterRecyclerView;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsCommentFragment extends BaseGridRecyclerFragment {

    private String goodsId;
    /**
     * Read from the arguments and copied onto the fixed row in addFixedItem.
     */
    private boolean isFutureGoods;
    private GoodsCommentTabLay commentTabLay;

    /**
     * Kept after the first non-empty setExtraList so that onLoadStateChanged can append it again.
     */
    private List<GoodsDetailExtraModel> extraList;
    private GoodsDetailInfoModel goodsDetailInfo;
    /**
     * Makes sure the 60dp spacer footer is added only once, however often addCommentTabHeader
     * runs.
     */
    private boolean footerAdded;


    @Override
    protected AbstractRecyclerAdapter createAdapter() {
        return createCommentAdapter();
    }

    @Override
    protected ResultHandler createDataAccessor() {
        return createCommentDataSource();
    }

    @Override
    protected void configureRecyclerView(CYZSHeaderAndFooterRecyclerView recyclerView) {
        super.configureRecyclerView(recyclerView);

        recyclerView.setBackgroundResource(R.color.common_bg);
        GridLayoutManager gridManager = (GridLayoutManager) recyclerView.getLayoutManager();
        gridManager.setSpanSizeLookup(new CommentSpanSizeLookup(this));
        recyclerView.addItemDecoration(new CommentItemDecoration(this, recyclerView, gridManager));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            recyclerView.setNestedScrollingEnabled(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are read before the base onCreate, so goodsId and isFutureGoods are already
        // set while it runs.
        initArguments();
        super.onCreate(savedInstanceState);
    }

    private void initArguments() {
        Bundle bundle = getArguments();
        // A fragment built by newInstance has this bundle; one created without arguments fails
        // here on a null bundle.
        goodsId = bundle.getString("goodsId");
        isFutureGoods = bundle.getBoolean("isFutureGoods");
    }

    protected CommentListAdapter createCommentAdapter() {
        return new CommentListAdapter(activity, new ArrayList<CYZSModel>());
    }

    protected CommentMoreRequest createCommentDataSource() {
        // Starts at page index 0, matching setCurrentTab(0) on the header;
        // CommentTabSelectListener later replaces it with the chosen tab index.
        return new CommentMoreRequest(activity, goodsId, 0);
    }

    @Override
    protected boolean isAdapterEmpty() {
        return false;
    }

    @Override
    protected void onLoadStateChanged(boolean isLoading) {
        // The header is retried after every finished load, not only the first, because
        // goodsDetailInfo may be set later; the null check on commentTabLay inside keeps it to one
        // header.
        if (!isLoading) {
            addCommentTabHeader();
        }

        // Trailing rows are appended only when no more comment pages are to come, so they land after all
        // comments.
        if (!recyclerView.hasMore()) {
            addCommentMoreItem();
            addFixedItem();
            addExtraItems();
        }
    }

    private void addCommentTabHeader() {
        // No tab header appears without statistics or with a comment count of 0.
        if (commentTabLay == null && goodsDetailInfo != null
                && goodsDetailInfo.commentStatistics != null
                && goodsDetailInfo.commentStatistics.commentCount > 0) {
            commentTabLay = new GoodsCommentTabLay(activity);
            if (goodsDetailInfo != null && goodsDetailInfo.commentStatistics != null) {
                commentTabLay.bindCounts(goodsDetailInfo.commentStatistics);
            } else {
                commentTabLay.bindCounts(new GoodsDetailCommentStatisticsModel());
            }

            commentTabLay.setCurrentTab(0);
            commentTabLay.setListener(new CommentTabSelectListener(this));
            recyclerView.addHeaderView(commentTabLay, true);
        }

        // The spacer footer is added even when no tab header is.
        if (footerAdded) return;
        footerAdded = true;
        View view = new View(activity);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(60)));
        recyclerView.addFooterView(view);
    }

    @Override
    protected boolean hasMoreData(DataMessage dataMessage) {
        // A full page means more may follow: with a page size of 20, 20 returned gives true, 13
        // gives false, and an error always gives false.
        return !dataMessage.isError()
                && dataMessage.returnNum == ((CommentMoreRequest) dataAccessor).getPageSize();
    }

    private void addCommentMoreItem() {
        if (adapter != null && !recyclerView.hasMore()) {
            // Type 110 is created as GoodsDetailExtraCommentAllGoodsVH by CommentListAdapter.
            // item.commentMore is the request's own object, so the fields set below also change it
            // on the request, and a null commentMore fails here.
            GoodsDetailExtraModel item = new GoodsDetailExtraModel(110);
            item.commentMore = ((CommentMoreRequest) dataAccessor).commentMore;
            item.commentMore.tabType = ((CommentMoreRequest) dataAccessor).pageNum;
            // isListEmpty is true when the request's dataList holds no entries.
            item.commentMore.isListEmpty = ((CommentMoreRequest) dataAccessor).dataList.size() == 0;

            ((CommentListAdapter) adapter).addItem(item);
            ((CommentListAdapter) adapter).notifyItemInserted(((CommentListAdapter) adapter).getItemCount() - 1);
        }
    }

    public void addFixedItem() {
        if (adapter != null && !recyclerView.hasMore()) {
            // Type 105 becomes GoodsDetailExtraFixedViewHolder and carries the goods id and future
            // flag from the arguments.
            GoodsDetailExtraModel item = new GoodsDetailExtraModel(105);
            item.isFutureGoods = isFutureGoods;
            item.goodsId = goodsId;

            ((CommentListAdapter) adapter).addItem(item);
            ((CommentListAdapter) adapter).notifyItemInserted(((CommentListAdapter) adapter).getItemCount() - 1);
        }
    }

    private void addExtraItems() {
        // Called from both setExtraList and onLoadStateChanged, and appends the extra rows only
        // after the last comment page. The inserted range starts at the new count minus the list
        // size: 12 items after adding 4 gives a start of 8.
        if (adapter != null && !recyclerView.hasMore() && extraList != null) {
            ((CommentListAdapter) adapter).addAllItems(extraList);
            ((CommentListAdapter) adapter).notifyItemRangeInserted(
                    ((CommentListAdapter) adapter).getItemCount() - extraList.size(), extraList.size());
        }
    }

    public void setGoodsDetailInfo(GoodsDetailInfoModel goodsDetailInfo) {
        this.goodsDetailInfo = goodsDetailInfo;
    }

    public void setExtraList(List<GoodsDetailExtraModel> extraList) {
        // A null or empty list is ignored and keeps any earlier extraList.
        if (extraList == null || extraList.size() == 0) return;

        this.extraList = extraList;
        addExtraItems();
    }

    @Override
    protected boolean isTopButtonEnabled() {
        return false;
    }

    @Override
    protected boolean isPullRefreshEnabled() {
        return false;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    public CYZSRecyclerView getCommentRecyclerView() {
        return recyclerView;
    }

    /**
     * The factory puts goodsId and isFutureGoods in the bundle that onCreate reads back through
     * initArguments.
     */
    public static GoodsCommentFragment newInstance(String goodsId, boolean isFutureGoods) {
        GoodsCommentFragment fragment = new GoodsCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", goodsId);
        bundle.putBoolean("isFutureGoods", isFutureGoods);
        fragment.setArguments(bundle);

        return fragment;
    }
}
