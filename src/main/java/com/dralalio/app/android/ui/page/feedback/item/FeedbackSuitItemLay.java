/*
 * Chat item layout that renders a suit card from chatSuit: current and struck-through original
 * prices, a goods count, an image, and a tap handled by FeedbackSuitItemClickListener. Binding
 * applies side-dependent styling, fills the views, and hides the card when chatSuit is null.
 * inflateBody must run first so that the views exist.
 */
package com.dralalio.app.android.ui.page.feedback.item;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSFeedback;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.ScreenUtils;

public class FeedbackSuitItemLay extends FeedbackBasicItemLay {
    private FitImageView imageView8;
    private TextView nameView;
    private View itemView;
    private TextView originalPriceView;
    private TextView countView;
    private View separatorView;

    public FeedbackSuitItemLay(Context context) {
        super(context);
    }

    public FeedbackSuitItemLay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedbackSuitItemLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void inflateBody(RelativeLayout body) {
        itemView = inflater.inflate(R.layout.chat_item_suit, body);
        // nameView is looked up from the price1 id and is bound to the current price, not a name.
        nameView = (TextView) itemView.findViewById(R.id.sub_item_style16_price1);
        separatorView = itemView.findViewById(R.id.separator4);
        originalPriceView = (TextView) itemView.findViewById(R.id.sub_item_style16_price2);
        countView = (TextView) itemView.findViewById(R.id.sub_item_style10_count);
        // imageView8 is looked up by the imageView7 id.
        imageView8 = (FitImageView) itemView.findViewById(R.id.imageView7);
        // setFlags adds strike-through to the existing paint flags.
        originalPriceView.getPaint().setFlags(originalPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

    }

    @Override
    public void bindFeedback(CYZSFeedback feedback){
        super.bindFeedback(feedback);
        applyWidth();
        if(feedback.chatSuit != null) {
            separatorView.setVisibility(isLeft()?VISIBLE:GONE);
            // Prices are turned into strings with "" + and passed as the format argument of
            // chat_symbol_yuan.
            nameView.setText(resources.getString(R.string.chat_symbol_yuan, ""+feedback.chatSuit.price));
            originalPriceView.setText(resources.getString(R.string.chat_symbol_yuan, "" + feedback.chatSuit.originalPrice));
            // goodsCount is passed as the format argument of the count string.
            countView.setText(resources.getString(R.string.sub_item_style10_count, feedback.chatSuit.goodsCount));
            showImage(feedback.chatSuit.image);
            // A new listener on each bind replaces any earlier one, so a tap acts on this message.
            itemView.setOnClickListener(new FeedbackSuitItemClickListener(this, feedback));
        }
        // This is set outside the if, so a null chatSuit hides a card that an earlier bind left
        // visible.
        itemView.setVisibility(feedback.chatSuit == null?GONE:VISIBLE);
    }

    @Override
    protected int getPreferredWidth() {
        // Suit cards take the full maxWidth.
        return maxWidth;
    }

    /**
     * Sets the background and the side-dependent padding, not a width. The left side gets 15dp
     * left and 10dp right, the other side the reverse, with 0dp top and 10dp bottom.
     */
    private void applyWidth() {
        int padding3 = ScreenUtils.dpToPx(0);
        int padding4 = ScreenUtils.dpToPx(10);
        int padding1 = isLeft()?ScreenUtils.dpToPx(15):ScreenUtils.dpToPx(10);
        int padding2 = isLeft()?ScreenUtils.dpToPx(10):ScreenUtils.dpToPx(15);
        itemView.setBackgroundResource(R.drawable.chat_item_btn_bg1);
        itemView.setPadding(padding1, padding3, padding2, padding4);
    }

    /**
     * A null image hides the view. Otherwise the view is made visible again, since an earlier bind
     * may have hidden it.
     */
    private void showImage(CYZSImage image) {
        if(image == null) {
            imageView8.setVisibility(GONE);
        } else {
            imageView8.setVisibility(VISIBLE);
            // Passes a third of contentWidth, together with the image's own width and height, to
            // setWidthFromRatio. For example, contentWidth 900 gives w = 300.
            int w = contentWidth / 3;
            imageView8.setWidthFromRatio(w, image.width, image.height);
            ImageLoadUtils.loadImageSized(image.image, imageView8, 200);
        }
    }
}
