/*
 * Grid page listing goods for one dressing string, passed by start as extra_dressing, read in
 * parseIntent and handed to AntusoGoodsListLoader, with GoodsAdapter showing the rows. A
 * NavibarView tops the page; its title comes from the loader's title after a load. The cart badge
 * is refreshed from AppContext.userCartCount on every resume.
 */
package com.dralalio.app.android.ui.page.image.show.antuso;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultHandler;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.base.activity.more.BaseGridRecyclerActivity;
import com.dralalio.app.android.ui.page.image.show.antuso.loader.AntusoGoodsListLoader;
import com.dralalio.app.android.ui.page.user.track.goods.adapter.GoodsAdapter;
import com.dralalio.app.android.widget.CartTextView;
import com.dralalio.app.android.widget.navibar.NavibarView;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;

public class AntusoGoodsActivity extends BaseGridRecyclerActivity {
    private NavibarView navibar;
    private CartTextView cartTextView;
    private String dressing;

    @Override
    protected AbstractRecyclerAdapter createAdapter() {
        return createGoodsAdapter();
    }

    @Override
    protected ResultHandler createDataModel() {
        return createGoodsLoader();
    }

    protected GoodsAdapter createGoodsAdapter() {
        return new GoodsAdapter(this, new ArrayList<>());
    }

    protected AntusoGoodsListLoader createGoodsLoader() {
        return new AntusoGoodsListLoader(dressing);
    }

    @Override
    protected void parseIntent(Intent intent) {
        // getExtras() is used without a null check; start always puts this key.
        dressing = intent.getExtras().getString("extra_dressing");
    }

    @Override
    protected int getItemSpacing() {
        // No spacing between items; the footer gets 5 dp.
        return 0;
    }

    @Override
    protected int getFooterSpacing() {
        return ScreenUtils.dpToPx(5.0f);
    }

    @Override
    protected void setupTopLayout(RelativeLayout topLayout) {
        navibar = new NavibarView(this);

        RelativeLayout.LayoutParams params =
            new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);

        // The cart badge view is kept so updateCartCount can change it on every resume.
        cartTextView = navibar.getCartTextView();
        navibar.setCallback(new NavBackListener(this));

        topLayout.addView(navibar, params);
    }

    @Override
    protected void onLoadResult(boolean success, DataMessage message) {
        super.onLoadResult(success, message);

        // The title is filled only while still empty, so a later load never overwrites it; an
        // empty loader title leaves the next load to try again.
        if (TextUtils.isEmpty(navibar.getTitle())) {
            navibar.setTitle(((AntusoGoodsListLoader) dataModel).title);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateCartCount();
    }

    /**
     * Hidden at zero or below; 1 to 99 shows the number, e.g. 42 shows "42"; above 99, e.g. 150,
     * shows the cart_count_limit string.
     */
    private void updateCartCount() {
        if (AppContext.userCartCount > 0) {
            cartTextView.setVisibility(View.VISIBLE);
            cartTextView.setText(
                AppContext.userCartCount > 99 ? getString(R.string.cart_count_limit)
                    : String.valueOf(AppContext.userCartCount)
            );
        } else {
            cartTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike AntusoActivity.start, context is not null-checked here.
     */
    public static void start(Context context, String dressing) {
        Intent intent = new Intent(context, AntusoGoodsActivity.class);
        intent.putExtra("extra_dressing", dressing);
        context.startActivity(intent);
    }
}
