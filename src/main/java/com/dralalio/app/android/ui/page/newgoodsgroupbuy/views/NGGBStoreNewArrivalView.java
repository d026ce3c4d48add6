/*
 * A clickable store card that shows the store's name and description, an optional weekly new-goods
 * note, and up to three goods tiles with image, name and price. init inflates the layout into this
 * frame, looks up the child views and sizes the three square tile images. bind tints the icon and
 * the note's border with the given colour, fills in the text, and shows or hides the tiles by the
 * length of the goods list. Every branch in bind sets the visibility of all three tiles, so one
 * view can be bound again with other data.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.newgoodsgroupby.NGGBSectionDetailModel;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.ScreenUtils;

public class NGGBStoreNewArrivalView extends FrameLayout {

    private TextView nameView;
    private LinearLayout container;
    private TextView weeklyDescriptionView;
    private ImageView iconView;
    private TextView descriptionView;
    private View firstItemView;
    private CYZSDraweeView firstImageView;
    private TextView firstNameView;
    private TextView firstPriceView;
    private View secondItemView;
    private CYZSDraweeView secondImageView;
    private TextView secondNameView;
    private TextView secondPriceView;
    private View thirdItemView;
    private CYZSDraweeView thirdImageView;
    private TextView thirdNameView;
    private TextView thirdPriceView;

    public NGGBStoreNewArrivalView(Context context) {
        super(context);
        init();
    }

    public NGGBStoreNewArrivalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // A clickable view consumes the taps it receives even when it has no click listener.
        setClickable(true);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // With this view as root, the inflated layout is attached as its child.
        LayoutInflater.from(getContext()).inflate(R.layout.nggb_item_store_new_arrival,this);

        nameView = (TextView) findViewById(R.id.tv_name);
        container = (LinearLayout) findViewById(R.id.ll_container);
        weeklyDescriptionView = (TextView) findViewById(R.id.tv_weekly_description);
        iconView = (ImageView) findViewById(R.id.iv_icon);
        descriptionView = (TextView) findViewById(R.id.tv_description);
        firstItemView = findViewById(R.id.rl_first_item);
        firstImageView = (CYZSDraweeView) findViewById(R.id.iv_first_image);
        firstNameView = (TextView) findViewById(R.id.tv_first_name);
        firstPriceView = (TextView) findViewById(R.id.tv_first_price);
        secondItemView = findViewById(R.id.rl_second_item);
        secondImageView = (CYZSDraweeView) findViewById(R.id.iv_second_image);
        secondNameView = (TextView) findViewById(R.id.tv_second_name);
        secondPriceView = (TextView) findViewById(R.id.tv_second_price);
        thirdItemView = findViewById(R.id.rl_third_item);
        thirdImageView = (CYZSDraweeView) findViewById(R.id.iv_third_image);
        thirdNameView = (TextView) findViewById(R.id.tv_third_name);
        thirdPriceView = (TextView) findViewById(R.id.tv_third_price);

        // One third of the screen width left after the larger padding and two common paddings, in
        // integer division. For example, 1080 px with paddings of 30 and 20 gives (1080 - 30 - 40)
        // / 3 = 336. The same value is used for width and height, so the images are square.
        int imageHeight = (AppContext.getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.common_padding_larger)- getResources().getDimensionPixelSize(R.dimen.common_padding)*2)/3;
        // The cast needs the first image's parent to be a RelativeLayout; otherwise it throws
        // ClassCastException.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) firstImageView.getLayoutParams();
        lp.width = imageHeight;
        lp.height = imageHeight;
        // One params object is shared by all three images, so any later change to it resizes all
        // three.
        firstImageView.setLayoutParams(lp);
        secondImageView.setLayoutParams(lp);
        thirdImageView.setLayoutParams(lp);
    }

    public void bind(String color, NGGBSectionDetailModel model) {
        // Throws IllegalArgumentException when the colour string cannot be parsed.
        int colorInt = Color.parseColor(color);
        // mutate() keeps the tint from reaching other drawables that share state with this one.
        // SRC_IN paints the icon's shape in the given colour. The container's background must be a
        // GradientDrawable for the stroke step that follows.
        iconView.getDrawable().mutate().setColorFilter(colorInt, PorterDuff.Mode.SRC_IN);
        ((GradientDrawable)container.getBackground().mutate()).setStroke(ScreenUtils.dpToPx(0.5f), colorInt);

        nameView.setText(model.username);
        // An empty description is hidden with INVISIBLE rather than GONE, so its line keeps its
        // space; the username is put in as text.
        if (TextUtils.isEmpty(model.description)) {
            descriptionView.setText(model.username);
            descriptionView.setVisibility(INVISIBLE);
        } else {
            descriptionView.setVisibility(VISIBLE);
            descriptionView.setText(model.description);
        }

        // An empty weekly note removes the whole bordered container with GONE.
        if (!TextUtils.isEmpty(model.weeklyNewGoodsDescription)) {
            container.setVisibility(VISIBLE);
            weeklyDescriptionView.setText(model.weeklyNewGoodsDescription);
            weeklyDescriptionView.setTextColor(Color.parseColor(color));
        } else {
            container.setVisibility(GONE);
        }

        // Unused slots are INVISIBLE, not GONE, so the filled slots keep their column positions. A
        // list longer than three shows its first three goods.
        if (model.goodsList == null || model.goodsList.size() == 0) {
            firstItemView.setVisibility(INVISIBLE);
            secondItemView.setVisibility(INVISIBLE);
            thirdItemView.setVisibility(INVISIBLE);
        } else if (model.goodsList.size() == 1) {
            firstItemView.setVisibility(VISIBLE);
            secondItemView.setVisibility(INVISIBLE);
            thirdItemView.setVisibility(INVISIBLE);
            // Only the first tile is filled; the other two keep whatever they showed before,
            // hidden.
            ImageLoadUtils.loadImageSized(model.goodsList.get(0).image, firstImageView, 600);
            firstNameView.setText(model.goodsList.get(0).name);
            // The price is cut to an int before formatting, e.g. 59.9 shows as 59.
            firstPriceView.setText(String.format(getResources().getString(R.string.common_price), (int)model.goodsList.get(0).price));
        } else if (model.goodsList.size() == 2) {
            firstItemView.setVisibility(VISIBLE);
            secondItemView.setVisibility(VISIBLE);
            thirdItemView.setVisibility(INVISIBLE);
            ImageLoadUtils.loadImageSized(model.goodsList.get(0).image, firstImageView, 600);
            firstNameView.setText(model.goodsList.get(0).name);
            firstPriceView.setText(String.format(getResources().getString(R.string.common_price), (int)model.goodsList.get(0).price));

            ImageLoadUtils.loadImageSized(model.goodsList.get(1).image, secondImageView, 600);
            secondNameView.setText(model.goodsList.get(1).name);
            secondPriceView.setText(String.format(getResources().getString(R.string.common_price), (int)model.goodsList.get(1).price));
        } else if (model.goodsList.size() >= 3) {
            firstItemView.setVisibility(VISIBLE);
            secondItemView.setVisibility(VISIBLE);
            thirdItemView.setVisibility(VISIBLE);
            ImageLoadUtils.loadImageSized(model.goodsList.get(0).image, firstImageView, 600);
            firstNameView.setText(model.goodsList.get(0).name);
            firstPriceView.setText(String.format(getResources().getString(R.string.common_price), (int)model.goodsList.get(0).price));

            ImageLoadUtils.loadImageSized(model.goodsList.get(1).image, secondImageView, 600);
            secondNameView.setText(model.goodsList.get(1).name);
            secondPriceView.setText(String.format(getResources().getString(R.string.common_price), (int)model.goodsList.get(1).price));

            ImageLoadUtils.loadImageSized(model.goodsList.get(2).image, thirdImageView, 600);
            thirdNameView.setText(model.goodsList.get(2).name);
            thirdPriceView.setText(String.format(getResources().getString(R.string.common_price), (int)model.goodsList.get(2).price));
        }
    }

}
