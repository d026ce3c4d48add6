/*
 * Holds and fills the views of one shopkeeper broadcast item. init must run first: it stores the
 * context, root view and broadcast and looks up the child views that the other methods use. bind
 * fills the header and builds one share-parameter map, which five buttons share through their
 * click listeners. setBroadcast rebuilds the content list, with coupon rows first, and setCount
 * writes the count label.
 */
package com.dralalio.app.android.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.Coupon;
import com.dralalio.app.android.bean.ShopkeeperBroadcast;
import com.dralalio.app.android.widget.ActivityCouponLay;
import com.dralalio.app.android.widget.BroadcastContentView;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class BroadcastViewHolder
{

    private View avatarContainer;
    private CYZSDraweeView avatarView;
    private TextView briefView;
    /**
     * Set by init and replaced by setBroadcast; bind takes its broadcast as an argument and
     * neither reads nor changes this field.
     */
    private ShopkeeperBroadcast broadcast;
    /**
     * Package-visible because the click listeners read it; the share listeners cast it to
     * BroadcastDetailActivity, so a holder built with any other context throws ClassCastException
     * when one of those buttons is clicked.
     */
    Context context;
    private TextView countView;
    /**
     * Serves as the null check before countView is written and as the anchor whose top
     * getContentTop returns.
     */
    private View countContainer;
    private LinearLayout contentLayout;
    private TextView nameView;
    private View followView;
    private Resources resources;
    private View rootView;
    private TextView timeView;
    private TextView titleView;
    private ImageView verifiedIcon;

    public BroadcastViewHolder()
    {
    }

    /**
     * Appends one ActivityCouponLay per coupon, each full width and 55dp tall with a 10dp bottom
     * margin; only the first row also gets a 10dp top margin. For two coupons the block takes
     * 10+55+10+55+10 = 140dp. An empty list adds nothing, and a null list throws on size().
     */
    private void addCoupons(LinearLayout linearlayout, ArrayList<Coupon> arraylist)
    {
        int i = arraylist.size();
        int j = 0;
        int k = ScreenUtils.dpToPx(10F);
        int l = ScreenUtils.dpToPx(55F);
        while(j < i) 
        {
            ActivityCouponLay activitycouponlay = new ActivityCouponLay(context);
            activitycouponlay.bind(arraylist.get(j));
            android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, l);
            if(j == 0)
                layoutparams.topMargin = k;
            layoutparams.bottomMargin = k;
            linearlayout.addView(activitycouponlay, layoutparams);
            j++;
        }
    }

    /**
     * Needs rootView set by init. Lookups that return null are kept as null, and only
     * contentLayout and countContainer are null-checked later; bind uses the other views directly.
     */
    private void findViews()
    {
        contentLayout = (LinearLayout)rootView.findViewById(2131755689);
        titleView = (TextView)rootView.findViewById(R.id.title);
        timeView = (TextView)rootView.findViewById(R.id.time);
        briefView = (TextView)rootView.findViewById(2131755688);
        avatarContainer = rootView.findViewById(R.id.user_recommend_lay);
        avatarView = (CYZSDraweeView)rootView.findViewById(R.id.user_avatar);
        verifiedIcon = (ImageView)rootView.findViewById(2131755685);
        nameView = (TextView)rootView.findViewById(R.id.user_name);
        followView = rootView.findViewById(2131756220);
        countContainer = rootView.findViewById(2131755690);
        countView = (TextView)rootView.findViewById(2131755691);
    }

    /**
     * Clears the layout and rebuilds it, coupons first, then one BroadcastContentView per content
     * entry. The first entry always gets alignDividerToBottom, plus the left icon unless its type
     * is 1. The last entry gets the right icon, or alignDivider(true) when its type is 1. A single
     * entry is both first and last and gets both treatments.
     */
    private void renderContents(Context context1)
    {
        // Before init, or without a broadcast, nothing is cleared or drawn.
        if(broadcast != null && contentLayout != null)
        {
            int i = broadcast.contentList.size();
            contentLayout.removeAllViews();
            // The coupon list must be non-null here, since addCoupons calls size() on it.
            addCoupons(contentLayout, broadcast.coupons);
            for(int j = 0; j < i; j++)
            {
                ShopkeeperBroadcast.Content content = broadcast.contentList.get(j);
                BroadcastContentView broadcastcontentview = new BroadcastContentView(context1);
                broadcastcontentview.bindContent(content);
                if(j == 0)
                    if(content.type != 1)
                    {
                        broadcastcontentview.showLeftIcon();
                        broadcastcontentview.alignDividerToBottom();
                    } else
                    {
                        broadcastcontentview.alignDividerToBottom();
                    }
                if(i - 1 == j)
                    if(content.type != 1)
                        broadcastcontentview.showRightIcon();
                    else
                        broadcastcontentview.alignDivider(true);
                contentLayout.addView(broadcastcontentview);
            }

        }
    }

    /**
     * Returns the count container's top within its parent, or 0 when init found no such view;
     * before layout, getTop also gives 0.
     */
    public int getContentTop()
    {
        if(countContainer != null)
            return countContainer.getTop();
        else
            return 0;
    }

    /**
     * Must run before bind, setBroadcast or setCount, since they rely on the context and views
     * captured here.
     */
    public void init(Context context1, View view, ShopkeeperBroadcast shopkeeperbroadcast)
    {
        context = context1;
        rootView = view;
        broadcast = shopkeeperbroadcast;
        resources = context.getResources();
        findViews();
    }

    /**
     * Redraws only the content area; the header views that bind filled stay as they are.
     */
    public void setBroadcast(Context context1, ShopkeeperBroadcast shopkeeperbroadcast)
    {
        broadcast = shopkeeperbroadcast;
        renderContents(context1);
    }

    /**
     * Formats the count into a string resource with one integer argument; nothing happens when
     * init found no count container.
     */
    public void setCount(int i)
    {
        if(countContainer != null)
            countView.setText(context.getResources().getString(2131231054, new Object[] {
                Integer.valueOf(i)
            }));
    }

    /**
     * The second argument is an optional share image; when it is empty, the map gets no "image"
     * key.
     */
    public void bind(ShopkeeperBroadcast shopkeeperbroadcast, String s)
    {
        int visible = View.VISIBLE;
        if(!TextUtils.isEmpty(shopkeeperbroadcast.title))
        {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(shopkeeperbroadcast.title);
        } else
        {
            titleView.setVisibility(View.GONE);
        }
        // publishTime is turned into a Date by DateUtils.toDate before formatRelativeDays renders
        // it.
        timeView.setText(DateUtils.formatRelativeDays(DateUtils.toDate(shopkeeperbroadcast.publishTime)));
        briefView.setText(shopkeeperbroadcast.brief);
        avatarContainer.setVisibility(View.VISIBLE);
        ImageLoadUtils.loadImage(shopkeeperbroadcast.avatar, avatarView);
        avatarContainer.setOnClickListener(new AvatarClickListener(this, shopkeeperbroadcast));
        ImageView imageview = verifiedIcon;
        int visibility;
        // The verified icon shows only when brandAuth equals 1; any other value hides it with
        // GONE.
        if(shopkeeperbroadcast.brandAuth == 1)
            visibility = visible;
        else
            visibility = View.GONE;
        imageview.setVisibility(visibility);
        nameView.setText(shopkeeperbroadcast.username);
        // The BroadcastFollowListener captures this broadcast object, so follow changes update it
        // in memory as well as in the store.
        FollowViewUtils.bindFollowButton(context, followView, shopkeeperbroadcast.userId, shopkeeperbroadcast.isFollowed, shopkeeperbroadcast.isFans, new BroadcastFollowListener(this, shopkeeperbroadcast), null);
        // The same map object goes to all five listeners; the two swap listeners copy it before
        // changing it, so the others still see the original title and content.
        HashMap hashmap = new HashMap();
        // The "type" entry "14" matches the share type 14 that the click listeners pass to
        // ShareUtils.
        hashmap.put("type", "14");
        hashmap.put("broadcastId", shopkeeperbroadcast.broadcastId);
        hashmap.put("shareLink", shopkeeperbroadcast.shareLink);
        // The title is a fixed prefix followed by the poster's username.
        hashmap.put("title", (new StringBuilder()).append("\u6765\u81EA\u7A7F\u8863\u52A9\u624B ").append(shopkeeperbroadcast.username).toString());
        hashmap.put("content", ShareUtils.buildShareText(14, shopkeeperbroadcast.title, shopkeeperbroadcast.categoryName));
        if(!TextUtils.isEmpty(s))
            hashmap.put("image", s);
        rootView.findViewById(R.id.weixinButton).setOnClickListener(new ShareClickListener(this, hashmap));
        rootView.findViewById(2131755060).setOnClickListener(new WeixinShareClickListener(this, hashmap));
        rootView.findViewById(2131755042).setOnClickListener(new SwapShareClickListener(this, hashmap));
        rootView.findViewById(2131755041).setOnClickListener(new SwapShareCallbackClickListener(this, hashmap));
        rootView.findViewById(R.id.sinaButton).setOnClickListener(new BroadcastJoinClickListener(this, hashmap));
    }
}
