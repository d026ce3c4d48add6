/*
 * Row view for a collected stylist work. onFinishInflate looks up the child views, and bind fills
 * them from a StyListWork and attaches click listeners for the avatar, name and fan count.
 * toggleFollow animates the favourite icon and sends the opposite follow state through StylistApi.
 * Only one such request is held at a time, in subscription, and onDetachedFromWindow cancels it.
 * bind needs inflation to have finished, because it uses the views found there.
 */
package com.dralalio.app.android.ui.page.user.collect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.stylist.StyListWork;
import com.dralalio.app.android.controller.StylistApi;
import com.dralalio.app.android.ui.page.stylist.view.StyListPriceMarkLay;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.RequestUtils;
import com.dralalio.app.android.utils.SuitCollectHelper;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.widget.ShapeTextView;

import java.util.Date;

import rx.Subscription;

public class CollectWorkItem extends FrameLayout {
    private CYZSDraweeView avatarView;
    private TextView nameView;
    private TextView timeView;
    private CYZSDraweeView coverView;
    public StyListPriceMarkLay priceMarkLay;
    ShapeTextView fansView;
    ImageView followIcon;

    /**
     * Handle of the latest praiseWork request; null until the first toggle.
     */
    private Subscription subscription;

    public CollectWorkItem(Context context) {
        super(context);
    }

    public CollectWorkItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        avatarView = (CYZSDraweeView) findViewById(R.id.item_avatar_imageView);
        nameView = (TextView) findViewById(R.id.item_nickname_textView);
        timeView = (TextView) findViewById(R.id.item_time_textView);
        coverView = (CYZSDraweeView) findViewById(R.id.item_cover_imageView);
        priceMarkLay = (StyListPriceMarkLay) findViewById(R.id.view_price_mark_lay);
        fansView = (ShapeTextView) findViewById(R.id.item_fans_textView);
        followIcon = (ImageView) findViewById(R.id.item_follow_imageView);
    }

    /**
     * Each call replaces all three click listeners with new ones capturing data, so a reused view
     * acts on the item it was last bound to.
     */
    public void bind(StyListWork data) {

        //头像;
        ImageLoadUtils.loadImageNoHolder(data.avatar, avatarView, 100);

        avatarView.setOnClickListener(new WorkAvatarClickListener(this, data));

        //昵称
        nameView.setOnClickListener(new WorkNameClickListener(this, data));
        nameView.setText(data.username);
        //时间
        Date date = DateUtils.toDate(data.time);
        // data.time is parsed to a Date and shown as a relative day string by DateUtils.
        String time = DateUtils.formatRelativeDays(date);
        timeView.setText(time);

        //封面和定价标签
        ImageLoadUtils.loadImageSized(data.image, coverView, 600);

        ViewGroup.LayoutParams lp = priceMarkLay.getLayoutParams();
        if (null != lp) {
            // The mark layer is set to one screen width plus 6dp, e.g. 1080 + 18 = 1098px at
            // density 3; if it has no layout params it keeps its current size.
            lp.height = AppContext.getScreenWidth() + ScreenUtils.dpToPx(6.0F);
            priceMarkLay.setLayoutParams(lp);
        }
        // addMarks receives the work's issueId and markList.
        priceMarkLay.addMarks(data.issueId, data.markList, false);

        //收藏状态
        followIcon.setImageResource(data.hasFollowed == 1 ? R.drawable.post_button_favorite_selected : R.drawable.post_button_favorite_unselect);
        fansView.setText(String.valueOf(data.fansCount));

        fansView.setOnClickListener(new WorkCollectClickListener(this, data));
    }

    final void toggleFollow(final StyListWork data) {
        // The animation targets the icon for the opposite state, so it shows the new state before
        // the request returns.
        SuitCollectHelper.playImageAnimation(followIcon, data.hasFollowed == 1 ? R.drawable.post_button_favorite_unselect : R.drawable.post_button_favorite_selected);
        // The handle is kept so onDetachedFromWindow can cancel it. A new toggle cancels the
        // previous request before replacing the handle.
        RequestUtils.cancelRequest(subscription);
        // The requested value is 1 when hasFollowed is 0 and 0 for any other value; data itself is
        // not changed in this method.
        subscription = StylistApi.praiseWork(data.userId, data.workId, data.hasFollowed == 0 ? 1 : 0).subscribe(new WorkFollowCallback(this,data));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RequestUtils.cancelRequest(subscription);
    }
}
