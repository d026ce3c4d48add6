/*
 * Renders coupons as ticket-style list rows, choosing the title, price, colours, backgrounds and
 * badges from each Coupon's fields. The constructor works out two title width limits from the
 * screen width and sizes the shared status icon once. bindView looks up every child view into a
 * CouponViewHolder stored as the row's tag, and bindItem fills that holder from one Coupon. Within
 * bindItem, a switch on the coupon's status sets visibility and title width and hands text colours
 * to applyStatusTextColors, while hasValidUser decides whether the owner's username or the app
 * name goes into the title. The width of the expiring label is measured the first time it is
 * needed and then cached in the adapter.
 */
package com.dralalio.app.android.ui.page.user.coupon;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.Coupon;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

public class CouponAdapter extends AbstractListAdapter {

    /**
     * 红包未过期最大宽度
     */
    private final int expiringMaxWidth;

    /**
     * 红包优惠券可见最大宽度
     */
    private final int maxWidth;

    /**
     * 红色“快过期啦”字体与间隙宽度
     */
    private int headerTextWidth = -1;

    /**
     * 提示失效的图标
     */
    private Drawable statusIcon;

    /**
     * Loaded once from resources; its pixel width, measured with the expiring label's paint, is
     * what headerTextWidth reserves beside the title.
     */
    private final String expiredText;

    private int couponType;

    public CouponAdapter(Context context, List<?> items, int couponType) {
        super(context, items);
        this.couponType = couponType;
        expiredText = context.getResources().getString(R.string.coupon_status_expired);
        // Both limits stay fixed for the adapter's lifetime. Example, taking 1 dp as 3 px on a
        // 1080 px wide screen: 160 dp is 480 px, so expiringMaxWidth is 600 px, and 140 dp is 420
        // px, so maxWidth is 660 px.
        expiringMaxWidth = AppContext.mScreenWidth - ScreenUtils.dpToPx(160.0F);
        maxWidth = AppContext.mScreenWidth - ScreenUtils.dpToPx(140.0F);
        int offset = ScreenUtils.dpToPx(5.0F);
        int x = ScreenUtils.dpToPx(1.0F);
        // Loaded through the application context. This single Drawable is set on every row's
        // status view, so its bounds are set here only once.
        statusIcon = context.getApplicationContext().getResources().getDrawable(R.drawable.coupon_status_icon);
        // setCompoundDrawables draws with the drawable's current bounds rather than its intrinsic
        // size, so the bounds must be set before it is used. With 1 dp as 3 px, x is 3, offset is
        // 15 and x >> 1 is 1, so a 30 x 30 icon gets bounds (3, 3, 31, 15), which draws it 28 px
        // wide and 12 px tall, shifted 3 px right and down.
        statusIcon.setBounds(x, x, statusIcon.getMinimumWidth() + (x >> 1), statusIcon.getMinimumHeight() - offset);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_coupon;
    }

    @Override
    protected void bindView(View view, int position) {
        // A new holder is built for each inflated row. bindItem casts its holder argument to
        // CouponViewHolder, so the holder it receives must be of this kind.
        CouponViewHolder holder = new CouponViewHolder(this);
        holder.titleView = (TextView) view.findViewById(R.id.title);
        holder.ruleView = (TextView) view.findViewById(R.id.price_rule);
        holder.leftDivider = view.findViewById(R.id.left_divide_line);
        holder.rightDivider = view.findViewById(R.id.right_divide_line);
        holder.dateView = (TextView) view.findViewById(R.id.date);
        holder.priceView = (TextView) view.findViewById(R.id.price);
        holder.conditionView = (TextView) view.findViewById(R.id.condition);
        holder.expiringView = (TextView) view.findViewById(R.id.coupon_expiring);
        holder.countView = (TextView) view.findViewById(R.id.coupon_count);
        holder.stampView = view.findViewById(R.id.coupon_stamp);
        holder.statusView = (TextView) view.findViewById(R.id.coupon_status);

        holder.unusedView = view.findViewById(R.id.coupon_unused);
        holder.backgroundLeftView = view.findViewById(R.id.coupon_background_left);
        holder.backgroundRightView = view.findViewById(R.id.coupon_background_right);
        holder.leftBadge = (ImageView) view.findViewById(R.id.badge_pink_left);
        holder.rightBadge = (ImageView) view.findViewById(R.id.badge_pink_right);
        holder.birthdayBanner = view.findViewById(R.id.label);

        holder.statusView.setCompoundDrawables(null, null, statusIcon, null);
        view.setTag(holder);
    }

    @Override
    protected void bindItem(Object holder, Object item, int i) {
        // A null item or one that is not a Coupon returns at once, so that row keeps whatever it
        // showed before.
        if (item == null || !(item instanceof Coupon)) {
            return;
        }
        Coupon coupon = (Coupon) item;
        CouponViewHolder viewHolder = (CouponViewHolder) holder;
        String timeStart = DateUtils.formatDotDateTimeMinute(coupon.startTime);
        String timeEnd = DateUtils.formatDotDateTimeMinute(coupon.endTime);
        viewHolder.dateView.setText(resources.getString(R.string.coupon_date, timeStart, timeEnd));
        // The title takes one of four forms. With a valid owner it is the name, the origin text
        // and the owner's username, or only the username when the name is empty. With no valid
        // owner, the app name takes the username's place in both forms.
        if (hasValidUser(coupon)) {
            if (!TextUtils.isEmpty(coupon.name)) {
                viewHolder.titleView.setText(coupon.name);
                viewHolder.titleView.append(resources.getString(R.string.coupon_origin));
                viewHolder.titleView.append(coupon.user.username);
            } else {
                viewHolder.titleView.setText(coupon.user.username);
            }
        } else {
            if (!TextUtils.isEmpty(coupon.name)) {
                viewHolder.titleView.setText(coupon.name);
                viewHolder.titleView.append(resources.getString(R.string.coupon_origin));
                viewHolder.titleView.append(resources.getString(R.string.app_name));
            } else {
                viewHolder.titleView.setText(resources.getString(R.string.app_name));
            }
        }
        String price;
        // Type 0 shows the plain price with a no-limit condition. Every other type shows the
        // discount price and a condition built from the reach-price threshold.
        if (coupon.type == 0) {
            price = coupon.getPriceStr();
            viewHolder.conditionView.setText(resources.getString(R.string.coupon_condition_no_limit));
        } else {
            price = coupon.getFavorablePriceStr();
            viewHolder.conditionView.setText(resources.getString(R.string.coupon_condition, coupon.getReachPriceStr()));
        }

        // A count of 0 or 1 hides the count label. A count of 3 shows it, filled through the
        // coupon_count text.
        if (coupon.count > 1) {
            viewHolder.countView.setVisibility(View.VISIBLE);
            viewHolder.countView.setText(resources.getString(R.string.coupon_count, coupon.count));
        } else {
            viewHolder.countView.setVisibility(View.GONE);
        }

        viewHolder.priceView.setText(price);

        // A birthday coupon (flag exactly 1) gets pink backgrounds on both halves, hidden dividers
        // and the banner, and its badges are chosen in the status switch below. For any other
        // coupon the right background, dividers, badges and banner are reset here, and the left
        // background is chosen per status.
        if (coupon.isBirthdayCoupon == 1) {
            viewHolder.leftDivider.setVisibility(View.GONE);
            viewHolder.rightDivider.setVisibility(View.GONE);
            viewHolder.backgroundLeftView.setBackgroundResource(R.drawable.bg_coupon_pink);
            viewHolder.backgroundRightView.setBackgroundResource(R.drawable.bg_coupon_pink);
            viewHolder.birthdayBanner.setVisibility(View.VISIBLE);
        } else {
            viewHolder.backgroundRightView.setBackgroundResource(R.drawable.bg_coupon_right);
            viewHolder.leftDivider.setVisibility(View.VISIBLE);
            viewHolder.rightDivider.setVisibility(View.VISIBLE);
            viewHolder.leftBadge.setVisibility(View.GONE);
            viewHolder.rightBadge.setVisibility(View.GONE);
            viewHolder.birthdayBanner.setVisibility(View.GONE);
        }
        // Status 0 shows the date and hides the status text and stamp. Status 1 hides the date and
        // shows the status text. Status 2 shows the date with the stamp. Any other value matches
        // no case, so the row's visibility, colours, left background and title width stay as they
        // were.
        switch (coupon.status) {
            case 0:
                viewHolder.dateView.setVisibility(View.VISIBLE);
                viewHolder.statusView.setVisibility(View.GONE);
                viewHolder.stampView.setVisibility(View.GONE);
                applyStatusTextColors(viewHolder, coupon.isBirthdayCoupon == 1, coupon.status);
                if (coupon.isBirthdayCoupon != 1) {
                    if (hasValidUser(coupon)) {
                        // An active non-birthday row uses a rounded left background when
                        // hasValidUser passes, and the plain one otherwise.
                        viewHolder.backgroundLeftView.setBackgroundResource(R.drawable.bg_coupon_left_round);
                    } else {
                        viewHolder.backgroundLeftView.setBackgroundResource(R.drawable.bg_coupon_left);
                    }
                } else {
                    // An active birthday coupon shows the left badge and hides the right one.
                    // Statuses 1 and 2 swap them.
                    viewHolder.leftBadge.setVisibility(View.VISIBLE);
                    viewHolder.rightBadge.setVisibility(View.GONE);
                }
                if (coupon.willExpired) {
                    viewHolder.expiringView.setVisibility(View.VISIBLE);
                    // headerTextWidth starts at -1 and is measured only on the first expiring row,
                    // then reused for every later row. It is the label's text width plus 5 dp; for
                    // example, 120 px of text plus 15 px gives 135.
                    if (headerTextWidth == -1) {
                        headerTextWidth = (int) viewHolder.expiringView.getPaint().measureText(expiredText) + ScreenUtils.dpToPx(5.0F);
                    }
                } else {
                    viewHolder.expiringView.setVisibility(View.GONE);
                }
                // Continuing the examples above, an expiring coupon's title is capped at 600 - 135
                // = 465 px and any other active coupon's title at 660 px. Rows that are not
                // expiring never read headerTextWidth, so its starting value of -1 is never
                // subtracted.
                viewHolder.titleView.setMaxWidth(coupon.willExpired ? (expiringMaxWidth - headerTextWidth) : maxWidth);
                break;
            case 1:
                viewHolder.dateView.setVisibility(View.GONE);
                viewHolder.statusView.setVisibility(View.VISIBLE);
                viewHolder.expiringView.setVisibility(View.GONE);
                viewHolder.stampView.setVisibility(View.GONE);
                applyStatusTextColors(viewHolder, coupon.isBirthdayCoupon == 1, coupon.status);
                viewHolder.titleView.setMaxWidth(maxWidth);
                if (coupon.isBirthdayCoupon != 1) {
                    viewHolder.backgroundLeftView.setBackgroundResource(R.drawable.bg_coupon_left_used);
                } else {
                    viewHolder.leftBadge.setVisibility(View.GONE);
                    viewHolder.rightBadge.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                viewHolder.dateView.setVisibility(View.VISIBLE);
                viewHolder.statusView.setVisibility(View.GONE);
                viewHolder.expiringView.setVisibility(View.GONE);
                viewHolder.stampView.setVisibility(View.VISIBLE);
                applyStatusTextColors(viewHolder, coupon.isBirthdayCoupon == 1, coupon.status);
                viewHolder.titleView.setMaxWidth(maxWidth);
                if (coupon.isBirthdayCoupon != 1) {
                    viewHolder.backgroundLeftView.setBackgroundResource(R.drawable.bg_coupon_left_used);
                } else {
                    viewHolder.leftBadge.setVisibility(View.GONE);
                    viewHolder.rightBadge.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Sets the text colour of the date, title, price, rule and condition views. For status 0, a
     * birthday coupon uses pink on all five; any other coupon uses the red head colour on title
     * and date and themeRed on the rest. Statuses 1 and 2 use the used colour on all five for a
     * birthday coupon, but only on title and date for any other coupon. Any other status changes
     * nothing.
     */
    private void applyStatusTextColors(CouponViewHolder view, boolean birthdayCoupon, int status) {
        switch (status) {
            case 0:
                if (birthdayCoupon) {
                    view.dateView.setTextColor(resources.getColor(R.color.coupon_pink_head_text));
                    view.titleView.setTextColor(resources.getColor(R.color.coupon_pink_head_text));
                    view.priceView.setTextColor(resources.getColor(R.color.coupon_pink_head_text));
                    view.ruleView.setTextColor(resources.getColor(R.color.coupon_pink_head_text));
                    view.conditionView.setTextColor(resources.getColor(R.color.coupon_pink_head_text));
                } else {
                    view.titleView.setTextColor(resources.getColor(R.color.coupon_red_head_text));
                    view.dateView.setTextColor(resources.getColor(R.color.coupon_red_head_text));
                    view.priceView.setTextColor(resources.getColor(R.color.themeRed));
                    view.ruleView.setTextColor(resources.getColor(R.color.themeRed));
                    view.conditionView.setTextColor(resources.getColor(R.color.themeRed));
                }
                break;
            case 1:
            case 2:
                if (birthdayCoupon) {
                    view.dateView.setTextColor(resources.getColor(R.color.coupon_head_text_used));
                    view.titleView.setTextColor(resources.getColor(R.color.coupon_head_text_used));
                    view.priceView.setTextColor(resources.getColor(R.color.coupon_head_text_used));
                    view.ruleView.setTextColor(resources.getColor(R.color.coupon_head_text_used));
                    view.conditionView.setTextColor(resources.getColor(R.color.coupon_head_text_used));
                } else {
                    view.titleView.setTextColor(resources.getColor(R.color.coupon_head_text_used));
                    view.dateView.setTextColor(resources.getColor(R.color.coupon_head_text_used));
                    view.ruleView.setTextColor(resources.getColor(R.color.themeRed));
                    view.priceView.setTextColor(resources.getColor(R.color.themeRed));
                    view.conditionView.setTextColor(resources.getColor(R.color.themeRed));
                }
                break;
        }
    }

    /**
     * True only for a non-null user whose userId is neither empty nor "0". An id of "0" counts as
     * no user, so the title falls back to the app name.
     */
    private boolean hasValidUser(Coupon coupon) {
        return coupon.user != null && !TextUtils.isEmpty(coupon.user.userId) && !"0".equals(coupon.user.userId);
    }
}
