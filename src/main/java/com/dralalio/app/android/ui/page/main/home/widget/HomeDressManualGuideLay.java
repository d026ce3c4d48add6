/*
 * Overlay for the home page's dress manual guide, which the parent guide layout inflates from a
 * ViewStub. After inflation it binds the guide image and a tip image and gives the guide image a
 * click handler built with this layout. The parent then places both images with setTopMargin and
 * passes in guide text and a callback, which this class only stores.
 */
package com.dralalio.app.android.ui.page.main.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dralalio.app.android.R;
import com.dralalio.common.util.ScreenUtils;

/**
 * 首页，穿搭手册引导页
 */
public class HomeDressManualGuideLay extends RelativeLayout {

    // 穿搭引导
    ImageView dressImage;

    // 提示图
    private View tipView;

    // 文字内容
    String guideText;

    // 引导操作回调
    GuideActionCallback listener;

    public HomeDressManualGuideLay(Context context) {
        super(context);
    }

    public HomeDressManualGuideLay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeDressManualGuideLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The views are looked up here, so setTopMargin must not run before inflation finishes, or
        // these fields are still null.
        dressImage = (ImageView) findViewById(R.id.image_dress_manual);
        tipView = findViewById(R.id.image_tip);

        // The handler gets this layout rather than the callback, because the parent calls
        // setListener only after inflation.
        dressImage.setOnClickListener(new DressManualGuideClick(this));

    }

    /**
     * 设置穿搭图片的上间距
     * @param topMargin 距离
     */
    public void setTopMargin(int topMargin) {
        // dress manual image
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dressImage.getLayoutParams();
        layoutParams.setMargins(0, topMargin, 0, 0);

        // tip image
        RelativeLayout.LayoutParams tipParams = (RelativeLayout.LayoutParams) tipView.getLayoutParams();
        // Keeps the tip 110 dp above the guide image. For example, a topMargin of 400 px at
        // density 2 gives 400 - 220 = 180 px, and any topMargin under 110 dp gives a negative
        // margin.
        tipParams.setMargins(0, topMargin - ScreenUtils.dpToPx(110.0F), 0, 0);
    }

    /**
     * 设置引导文字
     * @param text 引导文字
     */
    public void setGuideText(String text) {
        guideText = text;
    }

    /**
     * 设置引导点击的监听器
     * @param listener 监听器
     */
    public void setListener(GuideActionCallback listener) {
        this.listener = listener;
    }
}
