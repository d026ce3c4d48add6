/*
 * Card view for one of the user's works. bindWork fills the cover, fan count, follow icon,
 * owner-only delete control, price markers and a reusable share dialog, and wires click listeners
 * that call back into this view. toggleFollow and showDeleteConfirm start requests whose
 * subscriptions are kept in fields so that onDetachedFromWindow can cancel them, while the
 * callbacks update the views or notify the ItemRemovedListener.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.stylist.StyListWork;
import com.dralalio.app.android.bean.stylist.StyListWorkReturn;
import com.dralalio.app.android.controller.StylistApi;
import com.dralalio.app.android.listener.CountCallback;
import com.dralalio.app.android.ui.page.stylist.dialog.WorkShareDialog;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.RequestUtils;
import com.dralalio.app.android.utils.SuitCollectHelper;
import com.dralalio.app.android.widget.CYZSCardView;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StringUtils;

/**
 * 我的作品item
 */
public class StyMyWorkItemView extends CYZSCardView implements CountCallback{
    private View followView;
    ImageView followIcon;
    private CYZSDraweeView coverImage;
    private View moreView;
    private View ownerView;
    TextView fansCountText;
    /**
     * Created once in initViews and rebound on every bindWork, so one dialog serves every work
     * shown in this view.
     */
    WorkShareDialog shareDialog;
    private StyListPriceMarkLay priceMarkLayout;
    private View goodBadge;
    /**
     * Told the bound position by DeleteRequestCallback once a delete succeeds; when it is null, a
     * successful delete only shows a toast.
     */
    public ItemRemovedListener listener;
    private rx.Subscription followSubscription;
    /**
     * Package-private so that DeleteConfirmListener can store the delete request here.
     */
    rx.Subscription deleteSubscription;

    public StyMyWorkItemView(Context context) {
        super(context);
        initViews();
    }

    public StyMyWorkItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // The card spans the parent's width and wraps its height, and the layout is inflated into
        // this view itself.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(lp);
        LayoutInflater.from(getContext()).inflate(R.layout.sty_layout_my_work_item, this);
        fansCountText = (TextView) findViewById(R.id.txt_fans_count);
        coverImage = (CYZSDraweeView) findViewById(R.id.img_work_cover);
        ownerView = findViewById(R.id.layout_owner);
        moreView = findViewById(R.id.layout_more);
        followView = findViewById(R.id.layout_fans);
        followIcon = (ImageView) findViewById(R.id.img_fans_icon);
        shareDialog = new WorkShareDialog(getContext(), R.style.ContentOverlay);
        priceMarkLayout = (StyListPriceMarkLay) findViewById(R.id.layout_markers);
        goodBadge = findViewById(R.id.img_good);
    }

    public void bindWork(final StyListWork work, final int position, final String pageTag, final int sourceType, final String sourceSubType){
        // work.shareInfo must be non-null because its fields are read without a check; the time is
        // formatted and upper-cased for the dialog.
        StyListWorkReturn workReturn = new StyListWorkReturn();
        workReturn.issueNumber = work.issueNumber;
        workReturn.title = work.shareInfo.shareTitle;
        workReturn.content = work.shareInfo.shareContent;
        workReturn.workId = work.workId;
        workReturn.qrLink = work.shareInfo.shareLink;
        workReturn.time = DateUtils.formatEnMonthDayYear(work.time).toUpperCase();
        workReturn.image = work.shareInfo.shareImage;
        workReturn.displayImage = work.image;
        workReturn.username = work.username;
        workReturn.viewUserId = work.userId;
        shareDialog.bindWork(workReturn);
        shareDialog.prepareShareParams();
        shareDialog.showUploadState(5, 0);
        // Only a hasFollowed of 1 shows the followed icon; any other value shows the follow icon.
        if(work.hasFollowed == 1){
            followIcon.setImageResource(R.drawable.sty_icon_my_work_item_followed);
        }else{
            followIcon.setImageResource(R.drawable.sty_icon_my_work_item_follow);
        }
        fansCountText.setText(StringUtils.formatCountWan(work.fansCount));
        // New listeners are built on every bind, so each one captures the current work, position
        // and page tag.
        followView.setOnClickListener(new ToggleFollowClickListener(this, work, pageTag));
        ImageLoadUtils.loadImageSized(work.image, coverImage, 600);
        coverImage.setOnClickListener(new OpenWorkDetailClickListener(this, work, sourceType, sourceSubType));
        // The delete control shows only when the work's userId, written as a plain number, equals
        // AppContext.userId; its listener is set either way.
        if(StringUtils.toPlainNumber(work.userId).equals(AppContext.userId)){
            ownerView.setVisibility(VISIBLE);
        }else{
            ownerView.setVisibility(GONE);
        }
        ownerView.setOnClickListener(new ShowDeleteConfirmClickListener(this, position, work, pageTag));
        moreView.setOnClickListener(new ShowShareDialogClickListener(this));
        ViewGroup.LayoutParams layoutParams = priceMarkLayout.getLayoutParams();
        if(layoutParams != null){
            // The marker layer is made as tall as the screen width minus 20dp; e.g. 1080 px wide
            // at 3 px per dp gives 1020 px.
            layoutParams.height = AppContext.getScreenWidth() - ScreenUtils.dpToPx(20.0F);
            priceMarkLayout.setLayoutParams(layoutParams);
        }
        priceMarkLayout.addMarksWithSource(work.issueId, work.markList, false, sourceType, sourceSubType);
        if(work.isGood == 1){
            goodBadge.setVisibility(VISIBLE);
        }else{
            goodBadge.setVisibility(GONE);
        }
    }

    public void setListener(ItemRemovedListener listener) {
        this.listener = listener;
    }

    /**
     * Builds the confirmation dialog with a DeleteConfirmListener that starts the delete for this
     * position and work.
     */
    final void showDeleteConfirm(int position, StyListWork work, final String pageTag) {
        ImageLoadUtils.createDialogResIdsShort(getContext(),
                null, R.string.dialog_delete_title, R.string.cancel,
                R.string.confirm,
                null,
                new DeleteConfirmListener(this, pageTag, work, position));
    }

    /**
     * The icon animates to the target state before the request is sent; work.hasFollowed and the
     * count change only in ViewFollowCallback after a successful reply.
     */
    final void toggleFollow(StyListWork work, String pageTag) {
        if (work.hasFollowed == 0) {
            SuitCollectHelper.playImageAnimation(followIcon, R.drawable.sty_icon_my_work_item_followed);
        } else {
            SuitCollectHelper.playImageAnimation(followIcon, R.drawable.sty_icon_my_work_item_follow);
        }
        // The value sent is 1 when the work is not yet followed and 0 otherwise, e.g. hasFollowed
        // 0 sends 1.
        followSubscription = StylistApi.praiseWork(pageTag, work.workId, work.hasFollowed == 0 ? 1 : 0)
                .subscribe(new ViewFollowCallback(this, work));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Both pending requests are cancelled on detach, so their callbacks do not act on a view
        // that has left the window.
        RequestUtils.cancelRequest(deleteSubscription);
        RequestUtils.cancelRequest(followSubscription);
    }

    @Override
    public void onIndex(int index) {
        if(index == 0){
            priceMarkLayout.animateIn();
        }else{
            priceMarkLayout.hideAll();
        }
    }
}
