/*
 * Shows the first entry of a banner as one image scaled from the banner's height-to-width ratio.
 * Below it appear a name and a click count when the entry has a name. bind narrows the image by 10
 * dp side margins only for named entries. It loads the image and sets up its click through
 * SingleClickListener, which is built with this view and the entry's link and advertisement id.
 */
package com.dralalio.app.android.ui.page.shopping.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.ResultCallback;
import com.dralalio.app.android.ui.page.shopping.home.bean.GoodsMenuItemModel;
import com.dralalio.app.android.ui.page.shopping.home.bean.TopBanner;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.ScreenUtils;

/**
 * 单独一行 View
 */
public class GoodsMenuSingleView extends LinearLayout {

    private FitImageView image;
    private View infoLayout;
    private TextView nameText;
    private TextView clickCountText;

    ResultCallback<String> clickListener;

    public GoodsMenuSingleView(Context context) {
        super(context);
        initViews();
    }

    public GoodsMenuSingleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GoodsMenuSingleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_goods_menu_one_row, this);
        image = (FitImageView) findViewById(R.id.img_cover);
        infoLayout = findViewById(R.id.popular_layout);
        nameText = (TextView) findViewById(R.id.tv_title);
        clickCountText = (TextView) findViewById(R.id.tv_popular_click);
    }

    public void bind(TopBanner item) {
        // The 750 × 186 default is written back into the banner, and it keeps the division in the
        // image-height step from dividing by zero.
        if (item.width == 0 || item.height == 0) {
            item.width = 750;
            item.height = 186;
        }
        // Only the first entry is shown. An empty list makes get(0) throw
        // IndexOutOfBoundsException.
        GoodsMenuItemModel model = item.list.get(0);
        int margins;
        if (!TextUtils.isEmpty(model.name)) {
            margins = ScreenUtils.dpToPx(10);
        }else {
            margins=0;
        }
        // With 10 dp equal to 30 px on a 1080 px screen, a named entry gets a 1020 px width and a
        // height of 186 × 1020 / 750 = 252. An unnamed entry spans the full 1080 px and gets a
        // height of 267.
        int imageWidth = AppContext.mScreenWidth - margins * 2;
        int imageHeight = item.height * imageWidth / item.width;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageWidth,imageHeight);
        params.setMargins(margins,0,margins,0);
        image.setLayoutParams(params);
        // The load size is the full screen width, even when margins narrow the image.
        ImageLoadUtils.loadImageSized(model.image, image, AppContext.getScreenWidth());
        bindLink(image, model.link, model.advertisementId);
        if (!TextUtils.isEmpty(model.name)) {
            infoLayout.setVisibility(View.VISIBLE);
            nameText.setText(model.name);
            // The count is inserted into a format string from resources, using the default locale.
            clickCountText.setText(String.format(getResources().getString(R.string.text_of_popular_clicks),
                    model.clickCount));
        } else {
            infoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Without a link no listener is set, and one from an earlier bind is cleared.
     */
    private void bindLink(View view, String link, int advertisementId) {
        if (!TextUtils.isEmpty(link)) {
            view.setOnClickListener(new SingleClickListener(this, link, advertisementId));
        } else {
            view.setOnClickListener(null);
        }
    }

    public void setClickListener(ResultCallback<String> clickListener) {
        this.clickListener = clickListener;
    }
}
