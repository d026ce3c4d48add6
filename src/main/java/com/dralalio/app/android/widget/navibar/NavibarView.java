/*
 * Custom navigation bar that inflates a fixed layout of back, title, action and cart views. The
 * clickable views share one NavibarClickDispatcher, which forwards their clicks to whatever
 * NavibarCallback was last set. Callers configure the bar through chained setters such as setTitle
 * and showMoreIcon. An optional tip bar under it is created lazily from a ViewStub by showTip and
 * opens a link through LinkClickListener when tapped.
 */
package com.dralalio.app.android.widget.navibar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.CartImageView;
import com.dralalio.app.android.widget.CartTextView;

public class NavibarView extends RelativeLayout {

    private ImageView moreIcon;
    private FrameLayout rightContainer;
    private CartTextView cartTextView;
    private CartImageView cartImage;
    private ImageView rightIcon;
    private CartTextView cartText;
    private ImageView backButton;
    private TextView titleView;
    private ImageView searchButton;
    private ImageView closeButton;
    private View tipLayout;
    private TextView tipTitle;
    private TextView tipSubtitle;

    /**
     * Package-private so NavibarClickDispatcher can read it on each click; while it is null,
     * clicks are ignored.
     */
    NavibarCallback callback;

    public NavibarView(Context context) {
        this(context, null);
    }

    public NavibarView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public NavibarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflated with attachToRoot false, so the lookups below run on the returned root, which
        // is added as a child at the end.
        View navibarView = LayoutInflater.from(context).inflate(R.layout.navibar, this, false);
        // One dispatcher instance serves every wired view and tells them apart by view id.
        NavibarClickDispatcher listener = new NavibarClickDispatcher(this);
        backButton = (ImageView) navibarView.findViewById(R.id.back_button);
        titleView = (TextView) navibarView.findViewById(R.id.title);
        rightIcon = (ImageView) navibarView.findViewById(R.id.right_share_icon);
        cartText = (CartTextView) navibarView.findViewById(R.id.cart_text_icon);
        cartTextView = (CartTextView) navibarView.findViewById(R.id.cart_textview);
        cartImage = (CartImageView) navibarView.findViewById(R.id.cart_image_icon);
        rightContainer = (FrameLayout) navibarView.findViewById(R.id.container);
        searchButton = (ImageView) navibarView.findViewById(R.id.right_search_icon);
        closeButton = (ImageView) navibarView.findViewById(R.id.right_close_icon);
        moreIcon = (ImageView) navibarView.findViewById(R.id.right_more_icon);
        // Back, title, share, cart text, search, more and close get the listener. cartImage,
        // cartTextView and the container are only looked up.
        titleView.setOnClickListener(listener);
        rightIcon.setOnClickListener(listener);
        cartText.setOnClickListener(listener);
        searchButton.setOnClickListener(listener);
        backButton.setOnClickListener(listener);
        moreIcon.setOnClickListener(listener);
        closeButton.setOnClickListener(listener);
        addView(navibarView);
    }

    public NavibarView setTitle(String title){
        titleView.setText(title);
        return this;
    }

    public String getTitle(){
        return titleView.getText().toString();
    }

    public NavibarView showMoreIcon(){
        moreIcon.setVisibility(VISIBLE);
        return this;
    }

    public CartTextView getCartTextView() {
        return cartTextView;
    }

    /**
     * Shows the tip bar below the navigation bar, inflating it on first use;
     * an empty title hides it.
     */
    public void showTip(String title, String subtitle, String url) {
        if (!TextUtils.isEmpty(title)) {
            // After inflation the stub is replaced by its layout and can be looked up only once.
            // Later calls therefore reuse tipLayout and just make it visible again.
            if (tipLayout == null) {
                ViewStub tipLayoutStub = (ViewStub) this.findViewById(R.id.tip_layout_stub);
                tipLayout = tipLayoutStub.inflate();
                // The click target is bound to the url of the call that first inflates the tip;
                // urls passed in later calls are not used.
                tipLayout.setOnClickListener(new LinkClickListener(this, url));
            } else {
                tipLayout.setVisibility(VISIBLE);
            }
            // The child views are looked up once and then cached.
            if (tipTitle == null || tipSubtitle == null) {
                tipTitle = (TextView) tipLayout.findViewById(R.id.tip_title);
                tipSubtitle = (TextView) tipLayout.findViewById(R.id.tip_subtitle);
            }

            tipTitle.setText(title);
            // An empty subtitle collapses its row with GONE; for example, showTip("Sale", "", url)
            // shows only the title.
            if (!TextUtils.isEmpty(subtitle)) {
                tipSubtitle.setText(subtitle);
                tipSubtitle.setVisibility(VISIBLE);
            } else {
                tipSubtitle.setVisibility(GONE);
            }
        } else {
            // An empty title before the tip was ever inflated does nothing.
            if (tipLayout != null) {
                tipLayout.setVisibility(GONE);
            }
        }
    }

    public void setCallback(NavibarCallback callback) {
        this.callback = callback;
    }

}
