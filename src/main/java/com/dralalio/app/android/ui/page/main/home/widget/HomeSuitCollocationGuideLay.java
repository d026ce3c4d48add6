/*
 * Overlay for the home page's suit collocation guide, which the parent guide layout inflates from
 * a ViewStub. After inflation, the guide image and a confirm text button each get their own click
 * handler built with this layout. The parent then sets the image's top margin, the link to open
 * and the callback, and this class only stores the link and the callback.
 */
package com.dralalio.app.android.ui.page.main.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;

/**
 * 首页，搭配引导界面
 */
public class HomeSuitCollocationGuideLay extends RelativeLayout {

    // 引导图
    ImageView guideImage;

    // 确认按钮
    TextView confirmButton;

    // 搭配引导的链接
    String guideLink;

    // 点击监听器
    GuideClickCallback listener;

    public HomeSuitCollocationGuideLay(Context context) {
        super(context);
    }

    public HomeSuitCollocationGuideLay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeSuitCollocationGuideLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        guideImage = (ImageView) findViewById(R.id.image_suit_collocation);
        confirmButton = (TextView) findViewById(R.id.txt_sure);

        // Both handlers receive this layout instead of guideLink or listener, because the parent
        // sets those only after inflation.
        confirmButton.setOnClickListener(new CollocationGuideTextClick(this));
        guideImage.setOnClickListener(new CollocationGuideClick(this));
    }

    /**
     * 设置第一张图的顶部间距
     * @param topMargin 距离
     */
    public void setTopMargin(int topMargin) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) guideImage.getLayoutParams();
        // Only the top margin is set; left, right and bottom are reset to 0, and the cast needs
        // the image to sit directly in this RelativeLayout.
        layoutParams.setMargins(0, topMargin, 0, 0);
    }

    /**
     * 设置点击搭配引导后的链接
     * @param link 链接
     */
    public void setGuideLink(String link) {
        guideLink = link;
    }

    /**
     * 设置点击搭配引导链接的监听器
     * @param listener 监听器
     */
    public void setListener(GuideClickCallback listener) {
        this.listener = listener;
    }
}
