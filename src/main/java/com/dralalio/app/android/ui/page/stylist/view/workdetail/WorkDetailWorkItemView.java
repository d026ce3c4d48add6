/*
 * Main card of the work detail page. It holds the author's avatar, name, time and talent badges,
 * the cover image with price marks, a follow button, a good badge and a horizontal list of fan
 * avatars. onFinishInflate finds the children, sets up the fans RecyclerView and works out how
 * many avatars fit in a row. bind then fills everything from a WorkDetailViewModel and wires the
 * avatar, cover and follow listeners. toggleFollow animates the icon and sends the request through
 * StylistApi, and that request is cancelled on detach. updateFansVisibility and setupFansAdapter
 * switch between the fans list and an empty spacer, and create the adapter only once.
 */
package com.dralalio.app.android.ui.page.stylist.view.workdetail;

import android.content.Context;
import android.support.v4.widget.Space;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.stylist.workdetail.WorkDetailViewModel;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.controller.StylistApi;
import com.dralalio.app.android.ui.page.stylist.listener.OnItemChosenListener;
import com.dralalio.app.android.ui.page.stylist.dialog.WorkShareDialog;
import com.dralalio.app.android.ui.page.stylist.view.StyListPriceMarkLay;
import com.dralalio.app.android.ui.page.stylist.workdetail.adapter.FansListAdapter;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.RequestUtils;
import com.dralalio.app.android.utils.SuitCollectHelper;
import com.dralalio.app.android.widget.CYZSCardView;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.CYZSRecyclerView;
import com.dralalio.app.android.widget.ForumTalentView;
import com.dralalio.common.util.ScreenUtils;

import rx.Subscription;

public class WorkDetailWorkItemView extends CYZSCardView {

    private CYZSDraweeView avatar;
    /**
     * Read when bind passes it to the price marks, so it must be set before bind to take effect.
     */
    private OnItemChosenListener callback;

    private TextView dateText;
    /**
     * The latest follow request, which is cancelled in onDetachedFromWindow.
     */
    private Subscription followSubscription;

    View followButton;

    private ImageView followIcon;

    private View fansContainer;
    /**
     * Created lazily by setupFansAdapter and reused on later binds.
     */
    private FansListAdapter fansListAdapter;

    private CYZSRecyclerView fansListView;

    private CYZSDraweeView image;

    private StyListPriceMarkLay priceMarkLay;

    /**
     * Package-visible and set by bind. toggleFollow and updateFansVisibility read it, so they need
     * bind to have run first.
     */
    WorkDetailViewModel model;

    private TextView username;

    private View goodBadge;

    private Space emptyFansSpace;
    /**
     * Number of avatars per row passed to FansListAdapter. It stays 10 in edit mode, where no
     * screen width is used.
     */
    private int columnCount = 10;

    private ForumTalentView utView;

    public WorkDetailWorkItemView(Context context) {
        super(context);
    }

    public WorkDetailWorkItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setCallback(OnItemChosenListener onItemChosenListener) {
        this.callback = onItemChosenListener;
    }

    @Override // android.view.View
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.avatar = (CYZSDraweeView) findViewById(R.id.avatar);
        this.dateText = (TextView) findViewById(R.id.time);
        this.username = (TextView) findViewById(R.id.username);
        this.utView = (ForumTalentView) findViewById(R.id.talent);
        this.image = (CYZSDraweeView) findViewById(R.id.coverImage);
        this.priceMarkLay = (StyListPriceMarkLay) findViewById(R.id.priceMarkLay);
        this.followButton = findViewById(R.id.followButton);
        this.followIcon = (ImageView) findViewById(2131758535);
        this.fansContainer = findViewById(R.id.fansContainer);
        this.emptyFansSpace = (Space) findViewById(2131758804);
        this.goodBadge = findViewById(2131757333);
        this.fansListView = (CYZSRecyclerView) findViewById(R.id.fanslist);
        // 0 is LinearLayoutManager.HORIZONTAL, and the list is not reversed.
        this.fansListView.createLinearLayoutManager(0, false);
        this.fansListView.addItemDecoration(new FansItemDecoration(this));
        // Edit mode skips the computation, so the layout preview keeps the default of 10.
        if (!isInEditMode()) {
            int dpToPx = ScreenUtils.dpToPx(25.0f);
            // Each slot is a 25 dp avatar plus a 10 dp gap, and 10 dp plus 20 dp of the row are
            // margins. Example at 3 px per dp on a 1080 px screen: (1080 - 30 - 60) / (75 + 30) =
            // 990 / 105 = 9.43, which truncates to 9.
            int dpToPx2 = ScreenUtils.dpToPx(10.0f);
            // number of fan avatars that fit into one row
            this.columnCount = (int) (((AppContext.getScreenWidth() - dpToPx2) - ScreenUtils.dpToPx(20.0f)) * 1.0d / (dpToPx + dpToPx2));
        }
    }

    @Override // android.view.View
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the pending follow request through RequestUtils when the card leaves the window.
        RequestUtils.cancelRequest(this.followSubscription);
    }

    public void bind(WorkDetailViewModel workDetailViewModel, WorkShareDialog workShareDialog) {
        this.model = workDetailViewModel;
        ImageLoadUtils.loadImage(workDetailViewModel.avatar, this.avatar);
        // time is cast to int before DateUtils.toDate converts it for the relative-days text.
        this.dateText.setText(DateUtils.formatRelativeDays(DateUtils.toDate((int) workDetailViewModel.time)));
        this.username.setText(workDetailViewModel.username);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.username.getLayoutParams();
        // With talents present, the username is aligned to the avatar's top rather than centered.
        // Passing 0 to addRule removes a rule, so each branch clears the other's rule on a reused
        // view.
        if (workDetailViewModel.talents != null && !workDetailViewModel.talents.isEmpty()) {
            LogUtil.debug("lay width:" + this.utView.getRight() + "," + this.utView.getLeft());
            this.utView.setVisibility(View.VISIBLE);
            this.utView.setTalents(workDetailViewModel.talents);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.avatar);
        } else {
            this.utView.setVisibility(View.GONE);
            layoutParams.addRule(RelativeLayout.ALIGN_TOP, 0);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        }
        // This runs in both branches, including when talents is null or empty.
        this.utView.setTalentsWhenMeasured(workDetailViewModel.talents, ScreenUtils.dpToPx(12.0f));
        ImageLoadUtils.loadImageSized(workDetailViewModel.image, this.image, 600);
        // Only hasFollowed 1 shows the follow button as selected.
        if (this.model.hasFollowed == 1) {
            this.followButton.setSelected(true);
        } else {
            this.followButton.setSelected(false);
        }
        ViewGroup.LayoutParams markLayoutParams = this.priceMarkLay.getLayoutParams();
        // The mark layer is made as tall as the screen width plus 6 dp, for example 1080 + 18 =
        // 1098 px at 3 px per dp. If it has no layout params, its size is left alone.
        if (markLayoutParams != null) {
            markLayoutParams.height = AppContext.getScreenWidth() + ScreenUtils.dpToPx(6.0f);
            this.priceMarkLay.setLayoutParams(markLayoutParams);
        }
        // Statistic code 227 and the stored callback go to the mark layer together with issueId
        // and markList.
        this.priceMarkLay.addMarksWithListener(workDetailViewModel.issueId, workDetailViewModel.markList, false, 227, this.callback);
        this.followButton.setOnClickListener(new FollowClickListener(this));
        // On the first bind the adapter does not exist yet. updateFansVisibility below creates it
        // through setupFansAdapter when there are fans.
        if (this.fansListAdapter != null) {
            this.fansListAdapter.setItems(workDetailViewModel.fans);
        }
        if (workDetailViewModel.isGood == 1) {
            this.goodBadge.setVisibility(View.VISIBLE);
        } else {
            this.goodBadge.setVisibility(View.GONE);
        }
        // This must come after this.model is set, because it reads the model's fans.
        updateFansVisibility();
        // A new DialogClickListener on every bind, so the cover shows the dialog passed to the
        // latest bind.
        this.image.setOnClickListener(new DialogClickListener(this, workShareDialog));
        this.avatar.setOnClickListener(new AvatarClickListener(this, workDetailViewModel));
    }

    final void toggleFollow() {
        // Statistic 225 is recorded only on the branch where hasFollowed is 0.
        if (this.model.hasFollowed == 0) {
            SuitCollectHelper.playImageAnimation(this.followIcon, 2130838322);
            StatisticsController.getInstance(getContext()).statClickDefault(225, "", "");
        } else {
            SuitCollectHelper.playImageAnimation(this.followIcon, 2130838323);
        }
        // The request carries 1 when hasFollowed is 0 and 0 otherwise. userId and workId are sent
        // as strings, and the result goes to WorkDetailFollowCallback.
        this.followSubscription = StylistApi.praiseWork(String.valueOf(this.model.userId), String.valueOf(this.model.workId), this.model.hasFollowed == 0 ? 1 : 0).subscribe(new WorkDetailFollowCallback(this));
    }

    final void updateFansVisibility() {
        // With null or empty fans, the container and the list are hidden, the spacer is shown, and
        // the adapter is left untouched.
        if (this.model.fans == null || this.model.fans.isEmpty()) {
            this.fansContainer.setVisibility(View.GONE);
            this.fansListView.setVisibility(View.GONE);
            this.emptyFansSpace.setVisibility(View.VISIBLE);
            return;
        }
        // 8 is View.GONE, and below 0 and 4 are VISIBLE and INVISIBLE. Each view's visibility is
        // changed only when it is not already in the wanted state.
        if (this.fansContainer.getVisibility() == 8) {
            this.fansContainer.setVisibility(View.VISIBLE);
        }
        if (this.emptyFansSpace.getVisibility() == 0 || this.emptyFansSpace.getVisibility() == 4) {
            this.emptyFansSpace.setVisibility(View.GONE);
        }
        if (this.fansListView.getVisibility() == 8) {
            this.fansListView.setVisibility(View.VISIBLE);
        }
        // The adapter is built or refreshed only when there are fans.
        setupFansAdapter();
    }

    public void setupFansAdapter() {
        // The first call builds the adapter with the fans, columnCount, the ids and fansCount, so
        // columnCount is fixed from then on. Later calls only update the count and notify, because
        // bind already passed the new items through setItems.
        if (this.fansListAdapter == null) {
            this.fansListAdapter = new FansListAdapter(getContext(), this.model.fans, this.columnCount, this.model.userId, this.model.workId, this.model.fansCount);
            this.fansListView.setAdapter(this.fansListAdapter);
            this.fansListAdapter.notifyDataSetChanged();
            return;
        }
        this.fansListAdapter.setPraiseCount(this.model.fansCount);
        this.fansListAdapter.notifyDataSetChanged();
    }
}
