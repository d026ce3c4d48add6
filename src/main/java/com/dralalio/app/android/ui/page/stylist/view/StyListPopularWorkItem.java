/*
 * Renders one ranked work as a card: author avatar and name, an optional relative time, the work
 * image, up to five fan avatars, a fan count, a follow toggle, tappable price marks, a badge and
 * rank-dependent colours. onFinishInflate must run first, because it looks up every child view
 * that bindWork and the bind helpers write to. bindWork stores the work, fills all views, and
 * passes this item to the click listener objects it creates. refreshFollow plays the toggle
 * animation and sends the praise request. The request's subscription is kept so
 * onDetachedFromWindow can cancel it.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.stylist.StyListWork;
import com.dralalio.app.android.bean.stylist.StyListWorkReturn;
import com.dralalio.app.android.controller.StylistApi;
import com.dralalio.app.android.ui.page.stylist.dialog.WorkShareDialog;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.RequestUtils;
import com.dralalio.app.android.utils.SuitCollectHelper;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.ChanceryTextView;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StringUtils;

public class StyListPopularWorkItem extends FrameLayout {
    private CYZSDraweeView avatarView;
    private TextView nameText;
    private TextView timeText;
    private CYZSDraweeView workImageView;
    /**
     * Public so owners can reach the mark layer directly; bindWork resizes it and refills its
     * marks on every bind.
     */
    public StyListPriceMarkLay priceMarkLay;
    private CYZSDraweeView fanAvatarView0;
    private CYZSDraweeView fanAvatarView1;
    private CYZSDraweeView fanAvatarView2;
    private CYZSDraweeView fanAvatarView3;
    private CYZSDraweeView fanAvatarView4;
    private TextView fansCountText;
    ImageView followButton;
    /**
     * Set only by bindWork; bindFans, bindFansCount and refreshFollow read it, so they need a
     * prior bindWork.
     */
    StyListWork work;
    /**
     * Read only inside bindWork, so a setShowTime call takes effect on the next bind, not on the
     * views already shown.
     */
    private boolean showTime = true;


    private WorkShareDialog shareDialog;
    /**
     * A value above 0 makes bindWork attach marks with source tracking; the default 0 uses plain
     * addMarks.
     */
    int sourceType;
    String sourceSubType;

    Context context;
    private View rankBackgroundView;
    private View rankBarView;

    public StyListPopularWorkItem(Context context) {
        this(context, null);
    }

    public StyListPopularWorkItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Child lookups happen here rather than in the constructor because the inflated children only
     * exist after inflation finishes. One share dialog is created per item and reused by every
     * later bindWork.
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

        rankBackgroundView = findViewById(R.id.rankBackgroundView);
        rankBarView = findViewById(R.id.rankBarView);

        goodBadgeView = findViewById(R.id.artBadge);
        shareDialog = new WorkShareDialog(getContext(), R.style.YoungDialogStyle);
    }

    /**
     * Only affects marks added afterwards, so call it before bindWork.
     */
    public void setSource(int sourceType, String sourceSubType) {
        this.sourceType = sourceType;
        this.sourceSubType = sourceSubType;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    /**
     * Expects a non-null work with non-null shareInfo; a missing shareInfo fails on the first
     * share field. Every visible field, listener and badge is reset on each call, so a recycled
     * item shows no data from its previous work.
     */
    public void bindWork(final StyListWork work) {

        this.work = work;

        // The share entity is rebuilt from the work on every bind so the reused dialog always
        // shares the current work. Its time is the month-day-year text in upper case.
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
        shareDialog.prepareShareParams();
        shareDialog.showUploadState(5, 0);


        ImageLoadUtils.loadImageNoHolder(work.avatar,avatarView,100);

        nameText.setText(work.username);

        if (showTime) {
            timeText.setVisibility(VISIBLE);
            // Converts the raw time to a date, then to text relative to today.
            timeText.setText(DateUtils.formatRelativeDays(DateUtils.toDate(work.time)));
        } else {
            timeText.setVisibility(GONE);
        }

        ImageLoadUtils.loadImageSized(work.image, workImageView, 600);
        bindFans();
        bindFansCount();

        // Only the value 1 counts as followed; 0 or any other value shows the default icon.
        if (this.work.hasFollowed == 1) {
            followButton.setImageResource(R.drawable.suitdetail_like_active);
        } else {
            followButton.setImageResource(R.drawable.suitdetail_like_default);

        }

        followButton.setOnClickListener(new PopularItemClickListener(this));

        // The mark layer's height becomes screen width plus 6dp. For example, on a 1080px-wide
        // screen where 6dp is 18px, the height is 1098px. If the layer has no layout params yet,
        // its size is left unchanged.
        ViewGroup.LayoutParams params = priceMarkLay.getLayoutParams();
        if (params != null) {
            params.height = AppContext.getScreenWidth() + ScreenUtils.dpToPx(6f);
            priceMarkLay.setLayoutParams(params);
        }
        // Marks are rebuilt from issueId and markList; the third argument false selects absolute
        // placement, which adds the layer's fixed offsets.
        if (sourceType > 0) {
            priceMarkLay.addMarksWithSource(this.work.issueId, this.work.markList, false, sourceType, sourceSubType);
        } else {
            priceMarkLay.addMarks(this.work.issueId, this.work.markList, false);
        }

        workImageView.setOnClickListener(new PopularItemDetailClickListener(this));
        avatarView.setOnClickListener(new PopularItemProfileListener(this));
        nameText.setOnClickListener(new PopularItemAvatarListener(this));

        if (work.isGood == 1) {
            goodBadgeView.setVisibility(VISIBLE);
        } else {
            goodBadgeView.setVisibility(GONE);
        }

        // The rank views are looked up on every bind instead of being cached in onFinishInflate.
        TextView rankNameText = (TextView) findViewById(R.id.rankNameText);
        ChanceryTextView rankTextView = (ChanceryTextView) findViewById(R.id.rankTextView);
        // For example, rank 3 shows "NO.3".
        rankTextView.setText("NO." + String.valueOf(work.rank));
        // Subtracting 1 maps ranks 1, 2 and 3 onto cases 0, 1 and 2. Rank 0, a negative rank, or
        // any rank of 4 or more falls to the default style with gold text. Every branch sets all
        // four properties, so no style from an earlier bind survives.
        switch (work.rank - 1) {
            case 0:
                rankNameText.setTextColor(getResources().getColor(R.color.purple_fa75d2));
                rankTextView.setTextColor(getResources().getColor(R.color.purple_fa75d2));
                rankBackgroundView.setBackgroundResource(R.drawable.work_rank_1);
                rankBarView.setBackgroundColor(getResources().getColor(R.color.text_gold_ff9e23));
                break;
            case 1:
                rankNameText.setTextColor(getResources().getColor(R.color.purple_fa75d2));
                rankTextView.setTextColor(getResources().getColor(R.color.purple_fa75d2));
                rankBackgroundView.setBackgroundResource(R.drawable.work_rank_2);
                rankBarView.setBackgroundColor(Color.parseColor("#ad80ba"));
                break;
            case 2:
                rankNameText.setTextColor(getResources().getColor(R.color.purple_fa75d2));
                rankTextView.setTextColor(getResources().getColor(R.color.purple_fa75d2));
                rankBackgroundView.setBackgroundResource(R.drawable.work_rank_3);
                rankBarView.setBackgroundColor(Color.parseColor("#c7a3d2"));
                break;
            default:
                rankNameText.setTextColor(getResources().getColor(R.color.text_gold_ff9e23));
                rankTextView.setTextColor(getResources().getColor(R.color.text_gold_ff9e23));
                rankBackgroundView.setBackgroundResource(R.drawable.work_rank_nomul);
                rankBarView.setBackgroundColor(getResources().getColor(R.color.purple_fa75d2));
                break;
        }

    }

    /**
     * The count text appears only above 5 fans, in short form. A count of 0 to 5 hides it, leaving
     * only the avatars.
     */
    final void bindFansCount() {
        if (work.fansCount > 5) {
            fansCountText.setVisibility(VISIBLE);
            fansCountText.setText(StringUtils.formatCountShort(work.fansCount));
        } else {
            fansCountText.setVisibility(GONE);
        }
    }

    /**
     * A null list leaves the five avatar views exactly as the previous bind left them. A non-null
     * list hides all five first, then shows at most the first five fans. For example, 7 fans bind
     * indices 0 to 4, and 2 fans leave views 2 to 4 hidden.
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
     * Maps index 0 to 4 onto the fixed avatar views; any other index matches no case and does
     * nothing. An empty avatar URL clears the controller, so a reused view drops the previous
     * fan's image instead of keeping it.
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
            fanAvatar.setOnClickListener(new PopularItemFansClickListener(this, fans));
            if (!TextUtils.isEmpty(fans.avatar)) {
                ImageLoadUtils.loadImageHolder(fans.avatar, fanAvatar, 100, R.drawable.default_user_head);
            } else {
                fanAvatar.setController((com.facebook.drawee.interfaces.DraweeController) null);
            }
        }
    }

    /**
     * The icon is animated to the new state before the server answers. The target flips 0 to 1,
     * and any other value to 0. work.hasFollowed is not changed here.
     */
    final void refreshFollow() {
        if (work.hasFollowed == 0) {
            SuitCollectHelper.playImageAnimation(followButton, R.drawable.suitdetail_like_active);

        } else {
            SuitCollectHelper.playImageAnimation(followButton, R.drawable.suitdetail_like_default);
        }
        final int target = work.hasFollowed == 0 ? 1 : 0;
        // Each tap replaces the stored subscription, so only the most recent request can be
        // cancelled on detach.
        followRequest = StylistApi.praiseWork(work.userId, work.workId, target).subscribe(new PopularItemFollowCallback(this));
    }

    private rx.Subscription followRequest;
    private View goodBadgeView;

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a pending follow request from delivering its result after the view has left the
        // window.
        RequestUtils.cancelRequest(followRequest);
    }
}
