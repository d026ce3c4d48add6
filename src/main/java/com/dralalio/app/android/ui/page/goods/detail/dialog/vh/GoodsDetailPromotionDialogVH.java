/*
 * Shows one promotion per row: findView caches the tag, description, title, validity and divider
 * views from the goods_detail_dialog_promotion layout, and bindTo fills them from a
 * GoodsDetailPromotionsModel. bindTo uses only the cached fields, so findView must have run on the
 * item view first. The title and validity lines collapse when their text is empty, the divider is
 * hidden on the first row, and a tap posts a close event carrying the row position.
 */
package com.dralalio.app.android.ui.page.goods.detail.dialog.vh;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailPromotionsModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.widget.ShapeTextView;

/**
 *  商品详情活动弹层 ViewHolder
 */
public class GoodsDetailPromotionDialogVH extends BaseViewHolder<GoodsDetailPromotionsModel> {

    private View mPromotionLine;   //活动之间的间隔
    private ShapeTextView mPromotionType; //活动标签
    private TextView mPromotionName;      //活动描述
    private TextView mPromotionTime;      //活动有效期
    /**
     * Optional title line, shown only when the model's title has text.
     */
    private TextView mPromotionTitle;

    /**
     * 初始化一个实例
     * @param context 上下文
     * @param parent RecyclerView作为parent
     */
    public GoodsDetailPromotionDialogVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.goods_detail_dialog_promotion);
    }

    @Override
    public void findView(View itemView) {
        mPromotionType = (ShapeTextView) itemView.findViewById(R.id.goods_detail_promotion_tag);
        mPromotionName = (TextView) itemView.findViewById(R.id.goods_detail_promotion_description);
        mPromotionTitle = (TextView) itemView.findViewById(R.id.goods_detail_promotion_title);
        mPromotionTime = (TextView) itemView.findViewById(R.id.goods_detail_promotion_time);
        mPromotionLine = itemView.findViewById(R.id.goods_detail_promotion_item_line);
    }

    @Override
    public void bindTo(GoodsDetailPromotionsModel model, int position) {
        mPromotionType.setText(model.getType()); //设置活动类型
        mPromotionName.setText(model.getName()); //设置活动描述
        // GONE rather than INVISIBLE, so a row without a title takes no space; both branches set
        // visibility because a recycled holder may still carry the state of the row it showed
        // before.
        if (!TextUtils.isEmpty(model.getTitle())) {
            mPromotionTitle.setVisibility(View.VISIBLE);
            mPromotionTitle.setText(model.getTitle());
        } else {
            mPromotionTitle.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(model.getTimeString())) { //设置有效期
            mPromotionTime.setVisibility(View.VISIBLE);
            mPromotionTime.setText(model.getTimeString());
        } else {
            mPromotionTime.setVisibility(View.GONE);
        }

        // The divider separates a row from the one above, so position 0 has none; with rows 0, 1
        // and 2 the divider shows on rows 1 and 2.
        if (position == 0) { mPromotionLine.setVisibility(View.GONE); } else { mPromotionLine.setVisibility(View.VISIBLE); }

        // A new listener is set on every bind; it is given the holder, but the event it posts
        // holds only the clicked position.
        setItemClickListener(new PromotionDialogClickListener(this)); //监听事件
    }

}
