/*
 * Chat item layout that renders a goods card: a title with an optional sub-category prefix,
 * current and struck-through original prices, a square thumbnail, and a tap that opens the goods
 * link. inflateBody must run before bindFeedback, because binding uses the views it looks up. Each
 * bind restyles the card for the message side, fills the views from chatGoods, and hides the whole
 * card when chatGoods is null.
 */
package com.dralalio.app.android.ui.page.feedback.item;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSFeedback;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.ScreenUtils;

public class FeedbackGoodsItemLay extends FeedbackBasicItemLay {

    private View itemView;
    private View separatorView;
    private TextView priceView;
    private TextView originalPriceView;
    private TextView titleView;
    private FitImageView imageView7;

    public FeedbackGoodsItemLay(Context context) {
        super(context);
    }

    public FeedbackGoodsItemLay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedbackGoodsItemLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void inflateBody(RelativeLayout body) {
        itemView = inflater.inflate(R.layout.chat_item_goods, body);
        separatorView = itemView.findViewById(R.id.separator4);
        priceView = (TextView) itemView.findViewById(R.id.sub_item_style16_price1);
        originalPriceView = (TextView) itemView.findViewById(R.id.sub_item_style16_price2);
        titleView = (TextView) itemView.findViewById(R.id.goods_title);
        imageView7 = (FitImageView) itemView.findViewById(R.id.imageView7);

        // setFlags adds strike-through to the existing paint flags.
        originalPriceView.getPaint().setFlags(originalPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public void bindFeedback(CYZSFeedback feedback){
        super.bindFeedback(feedback);
        applyStyle();
        LogUtil.debug("聊天页商品：" + feedback.chatGoods);
        if(feedback.chatGoods != null) {
            separatorView.setVisibility(isLeft()?VISIBLE:GONE);
            // The prefix is the sub-category followed by a full-width colon, or nothing when the
            // sub-category is null or empty. For example, sub-category "A" and name "B" give
            // "A：B".
            String tag = TextUtils.isEmpty(feedback.chatGoods.subCategory)?"":feedback.chatGoods.subCategory+"：";
            titleView.setText(tag + feedback.chatGoods.name);
            // Each price is turned into a string with "" + and passed as the format argument of
            // chat_symbol_yuan.
            priceView.setText(resources.getString(R.string.chat_symbol_yuan, ""+feedback.chatGoods.price));
            originalPriceView.setText(resources.getString(R.string.chat_symbol_yuan, "" + feedback.chatGoods.originalPrice));
            applyWidth();
            showImage(feedback.chatGoods.image);
            // A new listener on each bind replaces any listener from an earlier bind, so a tap
            // opens this message's goods.
            itemView.setOnClickListener(new FeedbackGoodsClickListener(this, feedback));
        }
        // This is set outside the if, so a null chatGoods hides a card that an earlier bind left
        // visible.
        itemView.setVisibility(feedback.chatGoods == null?GONE:VISIBLE);
    }

    @Override
    protected int getPreferredWidth() {
        // Goods cards take the full maxWidth instead of sizing to their content.
        return maxWidth;
    }

    /**
     * Sizes the thumbnail so that three fit the content width after 15dp and 10dp margins and two
     * 6dp gaps, and sets both its width and height to that size.
     */
    private void applyWidth() {
        int margin1 = ScreenUtils.dpToPx(15);
        int margin2 = ScreenUtils.dpToPx(10);
        int separator = ScreenUtils.dpToPx(6) * 2;
        // Example at density 3 with contentWidth 900px: the margins and gaps are 45 + 30 + 36 =
        // 111px, and (900 - 111) / 3 = 263px.
        int w = (contentWidth - (margin1 + margin2 + separator)) / 3;
        ViewGroup.LayoutParams params = imageView7.getLayoutParams();
        if(params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.width = w;
        params.height = w;
    }

    /**
     * Padding is mirrored by side. The left-side card gets 15dp on the left and 10dp on the right,
     * and the other side gets the reverse. Top padding is 0dp and bottom padding is 10dp.
     */
    private void applyStyle() {
        int padding3 = ScreenUtils.dpToPx(0);
        int padding4 = ScreenUtils.dpToPx(10);
        int padding1 = isLeft()?ScreenUtils.dpToPx(15):ScreenUtils.dpToPx(10);
        int padding2 = isLeft()?ScreenUtils.dpToPx(10):ScreenUtils.dpToPx(15);
        itemView.setBackgroundResource(R.drawable.chat_item_btn_bg1);
        itemView.setPadding(padding1, padding3, padding2, padding4);
    }

    /**
     * A null image hides the thumbnail. Otherwise the thumbnail is made visible again, since an
     * earlier bind may have hidden it, and loaded with size argument 200.
     */
    private void showImage(CYZSImage image) {
        if(image == null) {
            imageView7.setVisibility(GONE);
        } else {
            imageView7.setVisibility(VISIBLE);
            ImageLoadUtils.loadImageSized(image.image, imageView7, 200);
        }
    }
}
