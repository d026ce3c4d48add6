/*
 * Shows a product's comments as a vertical list of item views plus a one-line statistics summary,
 * and hides itself entirely when there are no comments. Every constructor runs initView, so the
 * child view fields are set before bind is called. bind first decides visibility through
 * hasComments, then rebuilds the list from scratch, fills the summary from the statistics model,
 * and installs a click listener that receives both the statistics and the whole model.
 */
package com.dralalio.app.android.ui.page.goods.detail.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailCommentStatisticsModel;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailInfoModel;
import com.dralalio.common.util.StringUtils;

import java.util.List;

/**
 * 商品评论布局，显示评论列表及评价统计
 */
public class GoodsDetailCommentLay extends FrameLayout {

    /**
     * Kept from initView so that bind can construct the comment item views with the same context.
     */
    Context context;

    /**
     * Container that bind empties and refills with one item view per comment on every call.
     */
    private LinearLayout commentListLayout;

    private TextView commentSummaryText;
    private View arrowView;

    public GoodsDetailCommentLay(Context context) {
        super(context);
        initView(context);
    }

    public GoodsDetailCommentLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GoodsDetailCommentLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GoodsDetailCommentLay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_comment, this);
        commentSummaryText = (TextView) findViewById(R.id.txt_goods_comment);
        arrowView = findViewById(R.id.iv_arrow);
        commentListLayout = (LinearLayout) findViewById(R.id.layout_comment);
    }

    public void bind(GoodsDetailInfoModel goodsDetailInfoModel) {
        if (!hasComments(goodsDetailInfoModel)) {
            return;
        }

        List<CYZSComment> commentList = goodsDetailInfoModel.commentList;
        final GoodsDetailCommentStatisticsModel commentStatistics = goodsDetailInfoModel.commentStatistics;

        //先移除之前添加的View
        commentListLayout.removeAllViews();

        // The third argument to bindComment is true for every item except the last; with three
        // comments it is true, true, false.
        for (int i = 0; i < commentList.size(); i++) {
            GoodsDetailCommentItemLay goodsDetailCommentItemLay = new GoodsDetailCommentItemLay(context);
            goodsDetailCommentItemLay.bindComment(commentList.get(i), false, i < commentList.size() - 1);
            commentListLayout.addView(goodsDetailCommentItemLay);
        }

        // With statistics present, a positive count fills the summary from a format resource using
        // the count and the good-comment percentage rounded to one decimal place, and shows the
        // arrow; a count of zero or below shows fixed text and hides the arrow. Without statistics
        // the summary is hidden and the arrow keeps whatever visibility it had.
        if(commentStatistics != null) {
            if(commentStatistics.commentCount > 0) {
                commentSummaryText.setText(getResources().getString(R.string.goods_detail_commemt_statistics, commentStatistics.commentCount,
                        StringUtils.roundDecimal(commentStatistics.getGoodPercent(), 1)));
                arrowView.setVisibility(VISIBLE);
            } else {
                commentSummaryText.setText("暂无评价");
                arrowView.setVisibility(GONE);
            }

            commentSummaryText.setVisibility(VISIBLE);
        } else {
            commentSummaryText.setVisibility(GONE);
        }

        // Installed on every bind that passes hasComments, including when the statistics are null,
        // in which case the listener receives a null statistics argument.
        setOnClickListener(new CommentStatisticsClickListener(this, commentStatistics, goodsDetailInfoModel));
    }

    /**
     * Also acts as the visibility switch: a null model, a null list or an empty list hides the
     * whole layout and returns false; otherwise the layout is made visible again, so a layout
     * hidden by an earlier bind reappears once comments arrive.
     */
    private boolean hasComments(GoodsDetailInfoModel goodsDetailInfoModel) {
        if (goodsDetailInfoModel == null || goodsDetailInfoModel.commentList == null || goodsDetailInfoModel.commentList.size() == 0) {
            setVisibility(GONE);
            return false;
        } else {
            setVisibility(VISIBLE);
        }

        return true;
    }

}
