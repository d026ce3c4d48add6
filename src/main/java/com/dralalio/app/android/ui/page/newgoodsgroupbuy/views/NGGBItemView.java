/*
 * Shows one goods tile in a two-column grid, optionally with a sold count, a countdown and a
 * coloured badge. The constructors set countdown mode and badge colour before calling init. init
 * chooses one of two layouts, builds the badge and caches the child views. setImageRatio must run
 * before bind, because bind scales the picture height by imageRatio and that field starts null.
 * bind loads the picture and an optional icon, formats both prices, and in countdown mode fills
 * the sold count and starts or ends the timer.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImageRatio;
import com.dralalio.app.android.bean.newgoodsgroupby.NGGBGoods;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.TimeCountTextView;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StringUtils;

public class NGGBItemView extends FrameLayout {

    private CYZSDraweeView imageView;
    private TextView titleText;
    private TextView priceText;
    private TextView originalPriceText;

    private TextView soldCountText;
    TimeCountTextView countdownText;
    private ImageView badgeView;

    Context context;
    private boolean countdownMode;
    private int imageWidth;
    private boolean highlighted = false;
    /**
     * Default used by the attribute constructor. That constructor leaves countdownMode false, so
     * no badge is built from this value.
     */
    private String badgeColor = "#FFFFFF";
    CYZSDraweeView iconImage;

    private CYZSImageRatio imageRatio;

    public NGGBItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public boolean isHighlighted() {
        return highlighted;
    }


    /**
     * Sets the fields that init reads before calling it, so the chosen layout and badge match
     * these arguments.
     */
    public NGGBItemView(Context context, boolean countdownMode, String badgeColor) {
        super(context);

        this.context = context;
        this.countdownMode = countdownMode;
        this.badgeColor = badgeColor;

        init();
    }

    public NGGBItemView(Context context) {
        this(context, null);
    }

    private void init() {
        // Half the screen after the left margin, minus one item padding, which is the width of one
        // column of two.
        imageWidth = (AppContext.getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.new_goods_group_buy_item_left_margin)) / 2 - getResources().getDimensionPixelSize(R.dimen.new_goods_group_buy_item_padding);
        if (countdownMode) {
            LayoutInflater.from(context).inflate(R.layout.item_new_goods_group_buy_countdown, this);
            soldCountText = (TextView) findViewById(R.id.soldCount);
            countdownText = (TimeCountTextView) findViewById(R.id.countdown);
            badgeView = (ImageView) findViewById(R.id.badge);
            Drawable backgroundDrawable;
            // An empty colour uses the badge drawable resource. Otherwise the badge is an oval in
            // the given colour, falling back to the red resource if the string does not parse.
            if (TextUtils.isEmpty(badgeColor)) {
                backgroundDrawable = context.getResources().getDrawable(R.drawable.ic_group_buy_countdown_label);
            } else {
                int color;
                try {
                    color = Color.parseColor(badgeColor);
                } catch (IllegalArgumentException e) {
                    color = context.getResources().getColor(R.color.red);
                }

                backgroundDrawable = new ShapeDrawable(new OvalShape());
                // The bounds make the oval a 30dp square.
                backgroundDrawable.setBounds(0, 0, ScreenUtils.dpToPx(30), ScreenUtils.dpToPx(30));
                ((ShapeDrawable)backgroundDrawable).getPaint().setColor(color);
            }
            badgeView.setBackgroundDrawable(backgroundDrawable);
            countdownText.setListener(new ItemCountFinishListener(this));
        } else {
            LayoutInflater.from(context).inflate(R.layout.view_new_goods_group_buy_item, this);
        }

        imageView = (CYZSDraweeView) findViewById(R.id.itemImage);
        titleText = (TextView) findViewById(R.id.title);
        iconImage = (CYZSDraweeView) findViewById(R.id.iconImage);
        priceText = (TextView)findViewById(R.id.itemPrice);
        originalPriceText = (TextView)findViewById(R.id.itemOriginalPrice);
        // highlighted is still false whenever init runs, so the original price starts hidden.
        if (isHighlighted()) {
            originalPriceText.setVisibility(VISIBLE);
        } else {
            originalPriceText.setVisibility(GONE);
        }
    }

    public void bind(NGGBGoods goods) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        if (params != null) {
            params.width = imageWidth;
            // Integer math applies the ratio: with imageWidth 500, imageRatio.width 3 and height
            // 4, the height is 500 * 4 / 3 = 666 px.
            params.height = imageWidth * imageRatio.height / imageRatio.width;
            imageView.setLayoutParams(params);
        }
        ImageLoadUtils.loadImageSized(
                goods.image,
                imageView,
                400
        );

        // The icon shows only when both the icon and its image URL are present; otherwise it is
        // hidden so a recycled tile drops an old icon.
        if ((goods.icon == null) || TextUtils.isEmpty(goods.icon.image)) {
            iconImage.setVisibility(GONE);
        } else {
            iconImage.setVisibility(VISIBLE);
            ImageLoadUtils.loadImageIntListener(
                    goods.icon.image,
                    iconImage,
                    0,
                    R.drawable.bg_item_class_icon,
                    new ItemImageSizeListener(this));
        }

        titleText.setText(goods.name);
        priceText.setText(context.getString(R.string.rmb_price_string, StringUtils.truncateToInteger(goods.price)));

        originalPriceText.setText(context.getString(R.string.rmb_price_string, StringUtils.truncateToInteger(goods.originalPrice)));
        ImageLoadUtils.setStrikeThrough(originalPriceText);

        // soldCountText and countdownText are looked up only in countdown mode, so this check also
        // keeps them from being used while null.
        if (countdownMode) {
            soldCountText.setText(context.getString(R.string.sold_count, goods.soldCount));
            if (goods.timeLeft > 0) {
                // timeLeft is in seconds. Multiplying by 1000L widens the value to long before the
                // product, so large values do not overflow int.
                countdownText.setText(DateUtils.formatDurationChinese(goods.timeLeft * 1000L));
                countdownText.start(goods.timeLeft * 1000L, DateUtils.splitDurationDhms((long) goods.timeLeft), 6, false);
            } else {
                // Zero or negative time shows the finished text and starts no timer.
                countdownText.setText(context.getString(R.string.finished));
            }
        }
    }

    public void setImageRatio(CYZSImageRatio ratio) {
        // A null ratio falls back to CYZSImageRatio(3, 4), so bind always has a ratio after this
        // call.
        if (ratio == null) {
            imageRatio = new CYZSImageRatio(3, 4);
        } else {
            imageRatio = ratio;
        }
    }
}
