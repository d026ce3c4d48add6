/*
 * Shows one tab of the user's coupons as a pull-to-refresh list, backed by a CouponListLoader for
 * the given coupon type, and sends a tap on a coupon to the page that fits its status. Each
 * first-page load lets CouponListCallback fill an optional header with an expiry tip. Tapping that
 * header flips expanded, which sets the loader's flag and reloads the first page. The parent tab
 * fragment calls onRefreshIfNeeded when tabs switch, so an expanded list collapses.
 */
package com.dralalio.app.android.ui.page.user.coupon;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.Coupon;
import com.dralalio.app.android.data.CouponListLoader;
import com.dralalio.app.android.ui.base.fragment.BaseListFragment;
import com.dralalio.app.android.ui.page.fashion.mostin.SingleCategoryDpActivity;
import com.dralalio.app.android.ui.page.order.detail.CYZSOrderDetailActivity;
import com.dralalio.app.android.ui.page.order.pay.MyPayActivity;
import com.dralalio.app.android.utils.ProfileNavigator;
import com.dralalio.common.util.AndroidUtils;
import com.dralalio.common.util.ScreenUtils;

public class CouponListFragment extends BaseListFragment {

    /**
     * Holds dataList, which the adapter is built on, plus the header tip, the flag and the
     * exchange link that the callbacks read.
     */
    CouponListLoader loader;
    /**
     * Taken from the arguments; the tab fragment passes the tab's position, so tab 0 holds
     * available coupons.
     */
    int couponType;

    /**
     * Whether the expiry section is expanded; setFooterVisible passes it on to the loader as its
     * flag.
     */
    boolean expanded = false;
    View headerView;
    private TextView titleView;
    private TextView arrowView;

    public static CouponListFragment newInstance(int couponType) {
        CouponListFragment fragment = new CouponListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("coupon_type", couponType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must hold coupon_type, so create this fragment through newInstance.
        couponType = getArguments().getInt("coupon_type");
        // The null check keeps an existing loader, and its data, if onCreate runs again on the
        // same instance.
        if (loader == null) {
            loader = new CouponListLoader(activity, couponType);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        int padding = ScreenUtils.dpToPx(10);
        // With no divider drawable, the 10dp divider height appears as plain gaps between coupon
        // cards.
        refreshListView.getRefreshableView().setDivider(null);
        refreshListView.getRefreshableView().setDividerHeight(padding);
        refreshListView.getRefreshableView().setHeaderDividersEnabled(false);
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) refreshListView.getLayoutParams();
        if (p != null)
            p.setMargins(padding, 0, padding, 0);
    }

    @Override
    protected void initAdapter() {
        if (adapter == null) {
            adapter = new CouponAdapter(activity, loader.dataList, couponType);
        }
    }

    @Override
    protected void onFooterLayoutReady(RelativeLayout footerContainer) {
        View footerView = layoutInflater.inflate(R.layout.list_footer_view, null);
        footerView.setEnabled(false);
        AndroidUtils.setBackgroundResourceCompat(footerView.findViewById(R.id.view_list_footer_container), R.drawable.discount_bottom);
        ((TextView) (footerView
                .findViewById(R.id.view_list_footer_message_tv)))
                .setText(R.string.list_footer_default_text);
        this.footerContainer.addView(footerView);
    }

    @Override
    protected void fillHeaderLayout(RelativeLayout headerContainer) {
        // Because a root is passed, inflate attaches the layout and returns headerContainer
        // itself, so headerView shows or hides the whole header area.
        headerView = layoutInflater.inflate(R.layout.pull_list_header_view, headerContainer);
        titleView = (TextView) headerView.findViewById(R.id.view_pull_list_header_title);
        arrowView = (TextView) headerView.findViewById(R.id.view_pull_list_header_title_arrow);
        headerView.setVisibility(View.GONE);
    }

    @Override
    protected void fetchFirstPage() {
        // Only first-page loads carry CouponListCallback, so the header is rebuilt on refresh and
        // toggle but not when paging.
        loader.load(createLoadTask(loader, false, new CouponListCallback(this)));
    }

    @Override
    protected void fetchNextPage() {
        loader.loadMore(createLoadTask(loader, false));
    }

    @Override
    protected AbsListView.OnScrollListener getScrollListener() {
        return scrollListener;
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions include header views, so they are subtracted. With one header, position 3
        // is coupon 2.
        int realPosition = position - refreshListView.getRefreshableView().getHeaderViewsCount();

        // Taps outside the data, such as on the header or footer, are ignored.
        if (realPosition >= 0 && realPosition < loader.dataList.size()) {
            Coupon coupon = (Coupon) loader.dataList.get(realPosition);
            // Status 0 leads to a personal page or the hot-selling list, status 1 to the order or
            // its payment, and any other status does nothing.
            switch (coupon.status) {
                case 0:
                    // coupon.link wins over the user's avatar link when both are set. If all three
                    // are empty, the fallback list opens.
                    if (!TextUtils.isEmpty(coupon.link) || !TextUtils.isEmpty(coupon.user.avatarLink) || !TextUtils.isEmpty(coupon.user.userId)) {
                        // 跳转到达人界面
                        ProfileNavigator.openPersonalPage(activity,
                                TextUtils.isEmpty(coupon.link) ? coupon.user.avatarLink : coupon.link,
                                coupon.user.userId, 16,
                                false, coupon.user.userType);
                    } else {
                        // 跳转到搭配热销榜
                        SingleCategoryDpActivity.launch(activity, "搭配热销榜");
                    }
                    break;
                case 1:
                    // A paid order opens its detail page; an unpaid one opens payment for the same
                    // order.
                    if (coupon.isPaid) {
                        CYZSOrderDetailActivity.start(activity, coupon.orderId, false);
                    } else {
                        MyPayActivity.start(activity, coupon.orderId,
                                null, 16);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.BOTH;
    }

    void updateArrow(boolean expanded) {
        Drawable drawable = resources.getDrawable(expanded ?
                R.drawable.coupon_list_up : R.drawable.coupon_list_down);
        // setCompoundDrawables draws nothing without bounds, so the drawable is first set to 20dp
        // square.
        drawable.setBounds(0, 0, ScreenUtils.dpToPx(20), ScreenUtils.dpToPx(20));
        arrowView.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Shows the tip with its braces removed and the braced part set in larger text.
     */
    void setTitleText(String text) {
        int startIndex = text.indexOf("{");
        int endIndex = text.indexOf("}");
        String showText = text.replaceAll("\\{", "").replaceAll("\\}", "");
        // Removing the opening brace shifts the closing one left by one. For A{12}B the braces sit
        // at 1 and 4, showText is A12B, and the span covers 1 to 3, the text 12.
        endIndex--;
        // The raw text, braces included, is shown instead if the opening brace is
        // missing, if the closing brace is missing or comes first, or if the pair is empty.
        if (startIndex >= 0 && endIndex > 0 && endIndex > startIndex && startIndex < showText.length() && endIndex <= showText.length()) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(showText);
            // The true flag makes 18 a dip size rather than pixels.
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(18, true);
            spannableStringBuilder.setSpan(absoluteSizeSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleView.setText(spannableStringBuilder);
        } else {
            titleView.setText(text);
        }
    }

    final View.OnClickListener createToggleListener() {
        return new ToggleClickListener(this);
    }

    /**
     * Collapses and reloads an expanded list; a collapsed list is left alone and not reloaded.
     */
    public void onRefreshIfNeeded() {
        if (expanded) {
            expanded = false;
            setFooterVisible(expanded);
        }
    }

    /**
     * Sets the loader flag and reloads the first page, which also rebuilds the header through
     * CouponListCallback.
     */
    void setFooterVisible(boolean flag) {
        loader.setFlag(flag);
        fetchFirstPage();
    }
}
