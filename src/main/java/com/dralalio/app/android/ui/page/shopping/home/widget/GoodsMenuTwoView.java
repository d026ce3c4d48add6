/*
 * Row of two images. bindBanner sizes both images equally from the screen width and the banner's
 * aspect ratio. It loads the first two items of the banner list into left and right and gives each
 * a TwoItemClickListener when it has a link. TwoItemClickListener reads the optional clickListener
 * to report the clicked item's advertisement id.
 */
package com.dralalio.app.android.ui.page.shopping.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.ResultCallback;
import com.dralalio.app.android.ui.page.shopping.home.bean.GoodsMenuItemModel;
import com.dralalio.app.android.ui.page.shopping.home.bean.TopBanner;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.ScreenUtils;

/**
 * 两张图
 */
public class GoodsMenuTwoView extends LinearLayout {

    private FitImageView leftImage;
    private FitImageView rightImage;

    public GoodsMenuTwoView(Context context) {
        super(context);
        initViews();
    }

    public GoodsMenuTwoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GoodsMenuTwoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.goods_menu_two_layout, this);
        leftImage = (FitImageView) findViewById(R.id.two_first_img);
        rightImage = (FitImageView) findViewById(R.id.two_second_img);
    }

    public void bindBanner(TopBanner topBanner) {
        // A zero width or height would make the ratio divide by zero, so both fall back to
        // 356x186; this writes into the banner object passed in.
        if (topBanner.width == 0 || topBanner.height == 0) {
            topBanner.width = 356;
            topBanner.height = 186;
        }
        int space = ScreenUtils.dpToPx(10.0F);
        // On a 1080 px screen where 10 dp is 30 px, width is (1080 - 30 - 60) / 2 = 495. With the
        // 356x186 default, height is 186*495/356 = 258.
        int width = (AppContext.mScreenWidth - ScreenUtils.dpToPx(10.0F) * 1 - space * 2) / 2;
        int height = topBanner.height * width / topBanner.width;
        // Reuses the params from the inflated layout, so they must be LinearLayout.LayoutParams;
        // setLayoutParams below then applies the new size.
        LinearLayout.LayoutParams leftParams = (LinearLayout.LayoutParams) leftImage.getLayoutParams();
        leftParams.width = width;
        leftParams.height = height;
        LinearLayout.LayoutParams rightParams = (LinearLayout.LayoutParams) rightImage.getLayoutParams();
        rightParams.width = width;
        rightParams.height = height;

        leftImage.setLayoutParams(leftParams);
        rightImage.setLayoutParams(rightParams);

        // With fewer than two items, an unused image is left untouched and keeps whatever image
        // and listener an earlier bind gave it.
        for (int i = 0; i < 2; i++) {
            if (i > topBanner.list.size() - 1) {
                continue;
            }
            GoodsMenuItemModel item = topBanner.list.get(i);
            switch (i) {
                case 0:
                    // Both images are loaded with half the screen width as their size.
                    ImageLoadUtils.loadImageSized(item.image, leftImage, AppContext.getScreenWidth() / 2);
                    bindLink(leftImage, item.link, item.advertisementId);
                    break;
                case 1:
                    ImageLoadUtils.loadImageSized(item.image, rightImage, AppContext.getScreenWidth() / 2);
                    bindLink(rightImage, item.link, item.advertisementId);
                    break;
            }
        }
    }

    /**
     * An empty link clears any listener left from a previous bind.
     */
    private void bindLink(View view, final String link, final int advertisementId) {
        if (!TextUtils.isEmpty(link)) {
            view.setOnClickListener(new TwoItemClickListener(GoodsMenuTwoView.this, link, advertisementId));
        } else {
            view.setOnClickListener(null);
        }
    }

    /**
     * Read by TwoItemClickListener; while it is null, clicks only open the link.
     */
    ResultCallback<String> clickListener;

    public void setClickListener(ResultCallback<String> clickListener) {
        this.clickListener = clickListener;
    }
}
