/*
 * Shows one discount item as a card. The card holds a square cover sized from the screen width, a
 * name, a price, a struck-through original price, a countdown view and a status button. bind fills
 * every part, delegates the countdown to GoodsMenuDiscountItemTimeView, and sets the button
 * through updateStatus. It then installs a click listener for the whole card and a finish callback
 * on the countdown; both are built with this view, so they can reach its fields. setClickListener
 * only stores the callback in a package-visible field.
 */
package com.dralalio.app.android.ui.page.shopping.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.ResultCallback;
import com.dralalio.app.android.ui.page.shopping.home.bean.GoodsMenuItemModel;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.app.android.widget.ShapeTextView;

public class GoodsMenuDiscountItemView extends LinearLayout {

    private FitImageView image;
    private TextView nameText;
    private TextView priceText;
    private TextView originalPriceText;
    private GoodsMenuDiscountItemTimeView timeView;
    private ShapeTextView buttonText;

    ResultCallback<String> clickListener;

    public GoodsMenuDiscountItemView(Context context) {
        super(context);
        initViews();
    }

    public GoodsMenuDiscountItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GoodsMenuDiscountItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_goods_menu_discount_item, this);
        image = (FitImageView) findViewById(R.id.img_cover);
        nameText = (TextView) findViewById(R.id.tv_title);
        priceText = (TextView) findViewById(R.id.tv_price);
        originalPriceText = (TextView) findViewById(R.id.tv_original_price);
        timeView = (GoodsMenuDiscountItemTimeView) findViewById(R.id.group_discount_time);
        buttonText = (ShapeTextView) findViewById(R.id.group_discount_button);
        // The strike-through is applied once at inflation, because the same text view is reused
        // across binds.
        ImageLoadUtils.setStrikeThrough(originalPriceText);
    }

    public void bind(GoodsMenuItemModel item) {
        // The side is screenWidth × 320 / 750 with a 1:1 ratio. For example, 1080 px gives 345,600
        // / 750 = 460, since integer division drops the fraction.
        image.setWidthFromRatio(AppContext.mScreenWidth * 320 / 750, 1, 1);
        ImageLoadUtils.loadImageSized(item.image, image, 600);

        nameText.setText(item.name);
        // The default locale is used, so the decimal separator follows the device. For example,
        // 19.9 becomes "19.90".
        priceText.setText(String.format("%.2f", item.price));
        originalPriceText.setText(getResources().getString(R.string.text_original_price,item.originalPrice));
        timeView.bind(item);
        updateStatus(item.status);
        setOnClickListener(new DiscountItemClickListener(this, item));
        timeView.setListener(new DiscountItemFinishCallback(this));
    }

    /**
     * An unlisted status leaves the button's colour and text as an earlier bind set them.
     */
    void updateStatus(int status) {
        // 活动状态 1：进行中；2：已结束；3：已抢光
        switch (status) {
            case 1:
                buttonText.setFillColor(getResources().getColor(R.color.text_button_orange));
                buttonText.setText("立即抢购");
                break;
            case 2:
                buttonText.setFillColor(getResources().getColor(R.color.generic_gray_color));
                buttonText.setText("已结束");
                break;
            case 3:
                buttonText.setFillColor(getResources().getColor(R.color.generic_gray_color));
                buttonText.setText("已抢光");
                break;
        }
    }

    /**
     * Only stored here. GoodsMenuDiscountView calls this after bind, so the value is read through
     * this view at some point after the card's listener has been built.
     */
    public void setClickListener(ResultCallback<String> clickListener) {
        this.clickListener = clickListener;
    }
}
