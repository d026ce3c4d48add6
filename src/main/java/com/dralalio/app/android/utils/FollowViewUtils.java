/*
 * Binds the shared follow button layout and sends follow and unfollow requests. A bind sets the
 * background, icon, text and colour for either the followed or the not-followed state and installs
 * a click listener for the opposite action. That listener rebinds the button to the new state at
 * once and then calls followUser or unfollowUser, whose callbacks notify the FollowActionListener
 * and broadcast the change once the server confirms. The WithPage variants also carry a page id,
 * which is placed in AppContext.fromPageId only while the request is issued.
 */
package com.dralalio.app.android.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.SocialController;

public class FollowViewUtils {

    /**
     * initial true means the user is already followed: grey hollow background, tick icon and an
     * unfollow listener. False gives the orange background, the plus icon and a follow listener.
     * white selects the white icon variants and is passed on to the listener so that rebinding
     * keeps it.
     */
    public static void bindFollowButton(Context context, View view, String userId, boolean initial, boolean white, FollowActionListener listener, String category) {
        TextView tvFollow = (TextView) view.findViewById(R.id.tv_follow);
        TextView tvReached = (TextView) view.findViewById(R.id.matched_person);

        // For the signed-in user's own id the button shows the matched_person text instead and is
        // disabled, so clicks do nothing; no new listener is set.
        if (!TextUtils.isEmpty(userId) && userId.equals(AppContext.userId)) {
            view.setBackgroundResource(R.drawable.bg_hollow_rounded_gray_corner);
            tvFollow.setVisibility(View.GONE);
            tvReached.setVisibility(View.VISIBLE);
            view.setEnabled(false);
        } else {
            Resources res = context.getResources();
            tvFollow.setVisibility(View.VISIBLE);
            tvReached.setVisibility(View.GONE);
            view.setEnabled(true);
            if (!initial) {
                view.setBackgroundResource(R.drawable.selector_bg_orage_rounded_corner);
                if (white) {
                    tvFollow.setCompoundDrawablesWithIntrinsicBounds(res.getDrawable(R.drawable.com_ic_plus_white), null, null, null);
                } else {
                    tvFollow.setCompoundDrawablesWithIntrinsicBounds(res.getDrawable(R.drawable.com_ic_plus), null, null, null);
                }
                tvFollow.setText(R.string.common_follow_text);
                tvFollow.setTextColor(res.getColor(R.color.cm_orange));
                view.setOnClickListener(new FollowClickListener(context, view, userId, white, listener));
            } else {
                view.setBackgroundResource(R.drawable.bg_hollow_rounded_gray_corner);
                if (white) {
                    tvFollow.setCompoundDrawablesWithIntrinsicBounds(res.getDrawable(R.drawable.com_ic_tick_white), null, null, null);
                } else {
                    tvFollow.setCompoundDrawablesWithIntrinsicBounds(res.getDrawable(R.drawable.com_ic_tick), null, null, null);
                }
                tvFollow.setText(R.string.common_followed_text);
                tvFollow.setTextColor(res.getColor(R.color.cm_gray_666666));
                view.setOnClickListener(new UnfollowClickListener(context, view, userId, white, listener));
            }
        }
    }

    /**
     * Same layout logic as bindFollowButton; the only difference is that the installed listeners
     * carry pageId, so requests go through the WithPage calls.
     */
    public static void bindFollowButtonWithPage(Context context, View view, String userId, boolean initial, boolean white, FollowActionListener listener, int pageId) {
        TextView tvFollow = (TextView) view.findViewById(R.id.tv_follow);
        TextView tvReached = (TextView) view.findViewById(R.id.matched_person);

        if (!TextUtils.isEmpty(userId) && userId.equals(AppContext.userId)) {
            view.setBackgroundResource(R.drawable.bg_hollow_rounded_gray_corner);
            tvFollow.setVisibility(View.GONE);
            tvReached.setVisibility(View.VISIBLE);
            view.setEnabled(false);
        } else {
            Resources res = context.getResources();
            tvFollow.setVisibility(View.VISIBLE);
            tvReached.setVisibility(View.GONE);
            view.setEnabled(true);
            if (!initial) {
                view.setBackgroundResource(R.drawable.selector_bg_orage_rounded_corner);
                if (white) {
                    tvFollow.setCompoundDrawablesWithIntrinsicBounds(res.getDrawable(R.drawable.com_ic_plus_white), null, null, null);
                } else {
                    tvFollow.setCompoundDrawablesWithIntrinsicBounds(res.getDrawable(R.drawable.com_ic_plus), null, null, null);
                }
                tvFollow.setText(R.string.common_follow_text);
                tvFollow.setTextColor(res.getColor(R.color.cm_orange));
                view.setOnClickListener(new FollowWithPageClickListener(context, view, userId, white, listener, pageId));
            } else {
                view.setBackgroundResource(R.drawable.bg_hollow_rounded_gray_corner);
                if (white) {
                    tvFollow.setCompoundDrawablesWithIntrinsicBounds(res.getDrawable(R.drawable.com_ic_tick_white), null, null, null);
                } else {
                    tvFollow.setCompoundDrawablesWithIntrinsicBounds(res.getDrawable(R.drawable.com_ic_tick), null, null, null);
                }
                tvFollow.setText(R.string.common_followed_text);
                tvFollow.setTextColor(res.getColor(R.color.cm_gray_666666));
                view.setOnClickListener(new UnfollowWithPageClickListener(context, view, userId, white, listener, pageId));
            }
        }
    }

    /**
     * Styles a separate container and text view rather than the tv_follow layout, and sets no
     * click listener; unlike bindFollowButton, the followed state uses white text with the
     * non-white tick icon.
     */
    public static void updateFollowButtonState(Context context, View bgContainer, TextView button, boolean initial) {
        Resources res = context.getResources();
        if (initial) {
            bgContainer.setBackgroundResource(R.drawable.bg_hollow_rounded_gray_corner);
            button.setCompoundDrawablesWithIntrinsicBounds(res.getDrawable(R.drawable.com_ic_tick), null, null, null);
            button.setText(R.string.common_followed_text);
            button.setTextColor(res.getColor(R.color.cm_white_ffffff));
        } else {
            bgContainer.setBackgroundResource(R.drawable.selector_bg_orage_rounded_corner);
            button.setCompoundDrawablesWithIntrinsicBounds(res.getDrawable(R.drawable.com_ic_plus), null, null, null);
            button.setText(R.string.common_follow_text);
            button.setTextColor(res.getColor(R.color.cm_orange));
        }
    }

    public static void followUserWithPage(Context context, String userId, FollowActionListener listener, int pageId) {
        // fromPageId must be set before followUser runs, because followUser resets it to 0 right
        // after handing the request to SocialController.
        AppContext.fromPageId = pageId;
        followUser(context, userId, listener, true);
    }

    public static void unfollowUserWithPage(Context context, String userId, FollowActionListener listener, int pageId) {
        AppContext.fromPageId = pageId;
        unfollowUser(context, userId, listener, true);
    }

    /**
     * fromPageId is reset to 0 after follow() returns, so a page id set by followUserWithPage
     * applies only to this one call. userId is passed to the callback so it can broadcast the
     * change.
     */
    public static void followUser(Context context, String userId, FollowActionListener listener, boolean showToast) {
        SocialController.getInstance(context).follow(userId, new FollowCallback(showToast, listener, userId));
        AppContext.fromPageId = 0;
    }

    /**
     * Mirrors followUser with UnfollowCallback, which calls onUnfollowed and broadcasts false on
     * success.
     */
    public static void unfollowUser(Context context, String userId, FollowActionListener listener, boolean showToast) {
        SocialController.getInstance(context).unfollow(userId, new UnfollowCallback(showToast, listener, userId));
        AppContext.fromPageId = 0;
    }
}
