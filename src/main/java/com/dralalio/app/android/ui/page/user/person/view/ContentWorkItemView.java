/*
 * Renders one stylist work as a card: cover, title, subtitle, praise state and count, price marks
 * over the cover, a badge, and an edit view for the owner. bind fills the card and attaches fresh
 * listeners for the current model. Those listeners call back into togglePraise and
 * showDeleteConfirm, whose subscriptions are kept in fields that onDetachedFromWindow cancels. A
 * delete runs from the edit tap through the confirmation dialog and DeleteConfirmCallback to
 * DeleteCallback, which reports to listener. onIndex from CountCallback shows or hides the price
 * marks.
 */
package com.dralalio.app.android.ui.page.user.person.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.personal.PersonalContentDetailModel;
import com.dralalio.app.android.bean.stylist.StyListWorkReturn;
import com.dralalio.app.android.controller.StylistApi;
import com.dralalio.app.android.listener.CountCallback;
import com.dralalio.app.android.ui.page.stylist.dialog.WorkShareDialog;
import com.dralalio.app.android.ui.page.stylist.view.StyListPriceMarkLay;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.RequestUtils;
import com.dralalio.app.android.utils.SuitCollectHelper;
import com.dralalio.app.android.widget.CYZSCardView;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StringUtils;

import rx.Subscription;

public class ContentWorkItemView extends CYZSCardView implements CountCallback {
    private TextView titleView;
    private TextView subTitleView;
    /**
     * Package-visible, like praiseIcon, so PraiseCallback can update the count and icon after the
     * server answers.
     */
    TextView praiseCountView;
    private CYZSDraweeView coverView;
    /**
     * May stay null; DeleteCallback then shows the failure toast even when the server reports
     * success.
     */
    public PriceMarkListener listener;
    private View editView;
    private View praiseButton;
    private View moreView;
    ImageView praiseIcon;
    private View detailView;
    /**
     * Assigned by DeleteConfirmCallback when the delete request starts; cancelled on detach.
     */
    Subscription deleteRequest;
    private Subscription praiseRequest;
    /**
     * One dialog per card, built at construction; every bind re-binds it to the current work.
     */
    WorkShareDialog shareDialog;
    private StyListPriceMarkLay priceMarkLay;
    private View goodBadge;

    public ContentWorkItemView(Context context) {
        super(context);
        initView();
    }

    public ContentWorkItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(getContext()).inflate(R.layout.person_page_data_new_work, this);
        titleView = (TextView) findViewById(R.id.title_view);
        subTitleView = (TextView) findViewById(R.id.sub_title_view);
        praiseCountView = (TextView) findViewById(R.id.work_praise_count_below);
        coverView = (CYZSDraweeView) findViewById(R.id.work_cover_view);
        editView = findViewById(R.id.work_edit_view);
        moreView = findViewById(R.id.work_more_view);
        praiseButton = findViewById(R.id.praise_button);
        praiseIcon = (ImageView) findViewById(R.id.praise_icon_image);
        detailView = findViewById(R.id.sub_title_detail_view);
        shareDialog = new WorkShareDialog(getContext(), R.style.ShopkeeperCouponDialog);
        priceMarkLay = (StyListPriceMarkLay) findViewById(R.id.price_mark_lay);
        goodBadge = findViewById(R.id.work_good_badge);
    }


    /**
     * position and token go to the edit and praise listeners, while sourcePosition and source go
     * to the cover listener and the price marks. model.shareInfo is read without a null check, so
     * it must be set.
     */
    public void bind(PersonalContentDetailModel model, int position, String token, int sourcePosition, String source) {
        // Share data is prepared on every bind so the dialog is ready when the more view opens it.
        StyListWorkReturn workReturn = new StyListWorkReturn();
        workReturn.issueNumber = model.issueNumber;
        workReturn.title = model.shareInfo.shareTitle;
        workReturn.content = model.shareInfo.shareContent;
        workReturn.workId = StringUtils.toPlainNumber(model.workId);
        workReturn.qrLink = model.shareInfo.shareLink;
        workReturn.time = DateUtils.formatEnMonthDayYear((int)model.createTime).toUpperCase();
        workReturn.image = model.shareInfo.shareImage;
        workReturn.displayImage = model.image;
        workReturn.username = model.username;
        workReturn.viewUserId = StringUtils.toPlainNumber(model.userId);

        shareDialog.bindWork(workReturn);
        shareDialog.prepareShareParams();
        shareDialog.showUploadState(5, 0);
        if (!TextUtils.isEmpty(model.title)) {
            titleView.setText(model.title);
        } else {
            titleView.setText("");
        }
        if (!TextUtils.isEmpty(model.subTitle)) {
            subTitleView.setText(model.subTitle);
        } else {
            subTitleView.setText("");
        }
        // Only isPraised == 1 counts as praised; any other value shows the plain icon.
        if (model.isPraised == 1) {
            praiseIcon.setImageResource(R.drawable.ic_recommend_praised);
        } else {
            praiseIcon.setImageResource(R.drawable.ic_recommend_praise);
        }
        praiseCountView.setText(StringUtils.formatCountWan(model.praiseCount));
        // The listener keeps this model object, which PraiseCallback changes on success, so later
        // taps see the updated praise state.
        praiseButton.setOnClickListener(new WorkPraiseClickListener(this, model, token));
        ImageLoadUtils.loadImageSized(model.image, coverView, 600);
        coverView.setOnClickListener(new WorkCoverClickListener(this, model, sourcePosition, source));
        String userId = StringUtils.toPlainNumber(model.userId);
        // userId is passed through toPlainNumber before the comparison; only the logged-in user's
        // own works show the edit view.
        if (userId.equals(AppContext.userId)) {
            editView.setVisibility(VISIBLE);
        } else {
            editView.setVisibility(GONE);
        }
        // Edit leads to the delete confirmation. The deleted work is later handed to
        // PriceMarkListener.onDeleted.
        editView.setOnClickListener(new WorkEditClickListener(this, position, model, token));
        detailView.setOnClickListener(new IssueClickListener(this, model));
        moreView.setOnClickListener(new MoreClickListener(this));


        // 给价格标识容器设置高度
        ViewGroup.LayoutParams containerParams = priceMarkLay.getLayoutParams();
        // Skipped while the container has no layout params. The height is screen width minus 20
        // dp. On a 1080 px screen where 20 dp is 60 px, it becomes 1020 px.
        if (containerParams != null) {
            containerParams.height = AppContext.getScreenWidth() - ScreenUtils.dpToPx(20.0F);
            priceMarkLay.setLayoutParams(containerParams);
        }
        priceMarkLay.addMarksWithSource(model.issueId, model.markList, false, sourcePosition, source);
        // Only isGood == 1 shows the badge.
        if (model.isGood == 1) {
            goodBadge.setVisibility(VISIBLE);
        } else {
            goodBadge.setVisibility(GONE);
        }
    }


    public void setListener(PriceMarkListener listener) {
        this.listener = listener;
    }

    /**
     * Shows a confirm and cancel dialog for deleting the work. DeleteConfirmCallback, built from
     * token, model and position, starts the request when the dialog reports the click.
     */
    final void showDeleteConfirm(int position, PersonalContentDetailModel model, String token) {
        ImageLoadUtils.createDialogResIdsShort(getContext(), null, R.string.confirm_delete_work, R.string.cancel, R.string.confirm, null, new DeleteConfirmCallback(this, token, model, position));
    }

    /**
     * The icon animates to the opposite state at once, before any reply. model.isPraised and
     * praiseCount change only in PraiseCallback after success. The request sends 1 when isPraised
     * is 0, and 0 otherwise.
     */
    final void togglePraise(PersonalContentDetailModel model, String token) {
        if (model.isPraised == 0) {
            SuitCollectHelper.playImageAnimation(praiseIcon, R.drawable.ic_recommend_praised);
        } else {
            SuitCollectHelper.playImageAnimation(praiseIcon, R.drawable.ic_recommend_praise);
        }
        // Kept so onDetachedFromWindow can cancel it.
        praiseRequest = StylistApi.praiseWork(token, StringUtils.toPlainNumber(model.workId), model.isPraised == 0 ? 1 : 0).subscribe(new PraiseCallback(this, model));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Either subscription field may still be null if no request was made; both are passed to
        // RequestUtils.cancelRequest when the card leaves the window.
        RequestUtils.cancelRequest(deleteRequest);
        RequestUtils.cancelRequest(praiseRequest);
    }

    @Override
    public void onIndex(int index) {
        // Index 0 animates the price marks in; every other index hides them.
        if (index == 0) {
            priceMarkLay.animateIn();
        } else {
            priceMarkLay.hideAll();
        }
    }
}
