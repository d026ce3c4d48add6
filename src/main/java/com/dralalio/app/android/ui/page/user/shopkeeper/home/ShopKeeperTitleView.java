/*
 * Title bar for the shopkeeper page. It inflates the shared title layout into the inherited view
 * fields, starts with a fully transparent white overlay, and sets maxHeight from the screen width
 * and the status bar height.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.CYZSTitleView;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StatusBarUtils;
import com.dralalio.app.android.widget.ShapeTextView;

public class ShopKeeperTitleView extends CYZSTitleView {

    public ShopKeeperTitleView(Context context) {
        super(context);
    }

    public ShopKeeperTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.cyzs_title, this);
        overlay = findViewById(R.id.title_background);
        leftImage = (ImageView) findViewById(R.id.back_iv);
        rightImage = (ImageView) findViewById(R.id.iv_func);
        cartImage = (ImageView) findViewById(R.id.cart_iv);
        titleText = (ShapeTextView) findViewById(R.id.tv_title_text);
        divider = findViewById(R.id.divider);

        overlay.setBackgroundColor(Color.WHITE);
        // Alpha 0 makes the white overlay invisible at first, so the header shows through the
        // title bar.
        overlay.setAlpha(0);
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(context);
        // Integer math: with a width of 1080 px, a status bar of 72 px and 50 dp equal to 150 px
        // at 3x density, the result is 540 - 72 - 150 = 318 px.
        maxHeight = AppContext.mScreenWidth / 2 - statusBarHeight - ScreenUtils.dpToPx(50);

        setDividerEnabled(true);
        setTitleTextEnabled(false);
    }
}
