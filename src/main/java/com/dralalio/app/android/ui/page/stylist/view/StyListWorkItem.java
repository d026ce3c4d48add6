/*
 * Renders one work as a card with the same content and flow as the ranked card, but without rank
 * styling. It also installs a result callback on the price-mark layer each time it binds.
 * onFinishInflate caches the child views and creates one share dialog. bindWork fills the views
 * and wires listeners that receive this item. refreshFollow sends the praise request, and
 * onDetachedFromWindow cancels it.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.stylist.StyListWork;
import com.dralalio.app.android.bean.stylist.StyListWorkReturn;
import com.dralalio.app.android.controller.StylistApi;
import com.dralalio.app.android.listener.ResultCallback;
import com.dralalio.app.android.ui.page.stylist.dialog.WorkShareDialog;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.RequestUtils;
import com.dralalio.app.android.utils.SuitCollectHelper;
import com.dralalio.app.android.widget.CYZSCardView;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StringUtils;

public class StyListWorkItem extends CYZSCardView {

    private CYZSDraweeView avatarView;
    private TextView nameText;
    public StyListPriceMarkLay priceMarkLay;
    private TextView timeText;
    private CYZSDraweeView workImageView;
    ImageView followButton;
    private CYZSDraweeView fanAvatarView0;
    private CYZSDraweeView fanAvatarView1;
    private CYZSDraweeView fanAvatarView2;
    private CYZSDraweeView fanAvatarView3;
    private CYZSDraweeView fanAvatarView4;
    private TextView fansCountText;
    /**
     * Set through setCallback and kept for the listener objects that are given this item.
     */
    ResultCallback<Integer> callback;
    StyListWork work;
    /**
     * Holds only the latest follow request, so that onDetachedFromWindow can cancel it.
     */
    private rx.Subscription followRequest;
    private boolean showTime = true;
    private View goodBadgeView;

    private WorkShareDialog shareDialog;
    int sourceType;
    String sourceSubType;

    Context context;

    public StyListWorkItem(Context context) {
        this(context, null);
    }

    public StyListWorkItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Looks up the children only once inflation has finished; before that, every view field is
     * null and bindWork cannot run.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        avatarView = (CYZSDraweeView) findViewById(R.id.avatarView);
        nameText = (TextView) findViewById(R.id.nameText);
        timeText = (TextView) findViewById(R.id.timeText);
        workImageView = (CYZSDraweeView) findViewById(R.id.workImageView);
        fanAvatarView0 = (CYZSDraweeView) findViewById(R.id.fanAvatarView0);
        fanAvatarView1 = (CYZSDraweeView) findViewById(R.id.fanAvatarView1);
        fanAvatarView2 = (CYZSDraweeView) findViewById(R.id.fanAvatarView2);
        fanAvatarView3 = (CYZSDraweeView) findViewById(R.id.fanAvatarView3);
        fanAvatarView4 = (CYZSDraweeView) findViewById(R.id.fanAvatarView4);
        fansCountText = (TextView) findViewById(R.id.fansCountText);
        followButton = (ImageView) findViewById(R.id.follow);
        priceMarkLay = (StyListPriceMarkLay) findViewById(R.id.priceMarkLay);
        goodBadgeView = findViewById(R.id.artBadge);
        shareDialog = new WorkShareDialog(getContext(), R.style.YoungDialogStyle);
    }

    public void setSource(int sourceType, String sourceSubType) {
        this.sourceType = sourceType;
        this.sourceSubType = sourceSubType;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    /**
     * Needs onFinishInflate to have run, a non-null work, and a non-null work.shareInfo. It resets
     * every view on each call, so reusing the card for another work leaves nothing from the old
     * one.
     */
    public void bindWork(final StyListWork work) {
        this.work = work;

        StyListWorkReturn shareEntity = new StyListWorkReturn();
        shareEntity.issueNumber = this.work.issueNumber;
        shareEntity.title = this.work.title;
        shareEntity.content = this.work.shareInfo.shareContent;
        shareEntity.qrLink = this.work.shareInfo.shareLink;
        shareEntity.workId = this.work.workId;
        shareEntity.time = DateUtils.formatEnMonthDayYear(this.work.time).toUpperCase();
        shareEntity.image = this.work.shareInfo.shareImage;
        shareEntity.displayImage = this.work.image;
        shareEntity.username = this.work.username;
        shareEntity.viewUserId = String.valueOf(this.work.userId);
        shareDialog.bindWork(shareEntity);
        // Share parameters are prepared here, at bind time, from the entity just built, rather
        // than when the dialog is opened.
        shareDialog.prepareShareParams();
        shareDialog.showUploadState(5, 0);

        ImageLoadUtils.loadImageNoHolder(work.avatar, avatarView, 100);

        nameText.setText(work.username);

        if (showTime) {
            timeText.setVisibility(VISIBLE);
            timeText.setText(DateUtils.formatRelativeDays(DateUtils.toDate(work.time)));
        } else {
            timeText.setVisibility(GONE);
        }

        ImageLoadUtils.loadImageSized(work.image, workImageView, 600);
        bindFans();
        bindFansCount();

        // Only the value 1 shows the active icon.
        if (this.work.hasFollowed == 1) {
            followButton.setImageResource(R.drawable.suitdetail_like_active);
        } else {
            followButton.setImageResource(R.drawable.suitdetail_like_default);

        }

        followButton.setOnClickListener(new WorkFollowListener(this));

        // The mark layer is resized to screen width plus 6dp; if it has no layout params yet, it
        // is left as is.
        ViewGroup.LayoutParams params = priceMarkLay.getLayoutParams();
        if (params != null) {
            params.height = AppContext.getScreenWidth() + ScreenUtils.dpToPx(6f);
            priceMarkLay.setLayoutParams(params);
        }
        // setSource must come before this call for marks to carry the source; with a type of 0 or
        // less, plain addMarks is used.
        if (sourceType > 0) {
            priceMarkLay.addMarksWithSource(this.work.issueId, this.work.markList, false, sourceType, sourceSubType);
        } else {
            priceMarkLay.addMarks(this.work.issueId, this.work.markList, false);
        }
        // A new result callback bound to this item replaces whatever the layer held before.
        priceMarkLay.setCallback(new WorkItemResultCallback(this));

        workImageView.setOnClickListener(new WorkDetailClickListener(this));
        avatarView.setOnClickListener(new WorkItemAvatarListener(this));
        nameText.setOnClickListener(new WorkItemAvatarClickListener(this));

        // Only isGood equal to 1 shows the badge; any other value hides it, including a badge left
        // visible by a previous bind.
        if (work.isGood == 1) {
            goodBadgeView.setVisibility(VISIBLE);
        } else {
            goodBadgeView.setVisibility(GONE);
        }

    }

    final void bindFansCount() {
        // The count appears only when there are more than 5 fans, in short form.
        if (work.fansCount > 5) {
            fansCountText.setVisibility(VISIBLE);
            fansCountText.setText(StringUtils.formatCountShort(work.fansCount));
        } else {
            fansCountText.setVisibility(GONE);
        }
    }

    /**
     * A null fan list leaves the avatar views untouched. A non-null list hides all five, then
     * binds at most the first five fans in order.
     */
    final void bindFans() {
        if (work.fans != null) {
            fanAvatarView0.setVisibility(GONE);
            fanAvatarView1.setVisibility(GONE);
            fanAvatarView2.setVisibility(GONE);
            fanAvatarView3.setVisibility(GONE);
            fanAvatarView4.setVisibility(GONE);

            if (!work.fans.isEmpty()) {
                int count = work.fans.size();
                if (count > 5) {
                    count = 5;
                }
                for (int i = 0; i < count; i++) {
                    bindFan(i, work.fans.get(i));
                }
            }
        }
    }

    /**
     * An index outside 0 to 4 matches no view and is ignored. An empty avatar URL clears the image
     * controller, so no stale picture stays on a reused view.
     */
    private void bindFan(int index, final StyListWork.Fans fans) {
        CYZSDraweeView fanAvatar = null;
        switch (index) {
            case 0:
                fanAvatar = fanAvatarView0;
                break;
            case 1:
                fanAvatar = fanAvatarView1;
                break;
            case 2:
                fanAvatar = fanAvatarView2;
                break;
            case 3:
                fanAvatar = fanAvatarView3;
                break;
            case 4:
                fanAvatar = fanAvatarView4;
                break;
        }
        if (fanAvatar != null) {
            fanAvatar.setVisibility(VISIBLE);
            fanAvatar.setOnClickListener(new FansClickListener(this, fans));

            if (!TextUtils.isEmpty(fans.avatar)) {
                ImageLoadUtils.loadImageHolder(fans.avatar, fanAvatar, 100, R.drawable.default_user_head);
            } else {
                fanAvatar.setController((com.facebook.drawee.interfaces.DraweeController) null);
            }

        }
    }

    /**
     * Animates the icon to the opposite of the current state and requests that flipped value: 0
     * becomes 1, anything else becomes 0. hasFollowed itself is left unchanged here.
     */
    final void refreshFollow() {
        if (work.hasFollowed == 0) {
            SuitCollectHelper.playImageAnimation(followButton, R.drawable.suitdetail_like_active);
        } else {
            SuitCollectHelper.playImageAnimation(followButton, R.drawable.suitdetail_like_default);
        }
        final int target = work.hasFollowed == 0 ? 1 : 0;
        followRequest = StylistApi.praiseWork(work.userId, work.workId, target).subscribe(new ItemFollowCallback(this));
    }

    @Override
    protected void onDetachedFromWindow() {
        // The framework's own detach work runs first; then any pending follow request is
        // cancelled.
        super.onDetachedFromWindow();
        RequestUtils.cancelRequest(followRequest);
    }

    public void setCallback(ResultCallback<Integer> callback) {
        this.callback = callback;
    }
}
