/*
 * Single-page grid showing one work's detail, with a share dialog and links out to items. After
 * the first successful load, onLoadResult copies the loader's StyWorkDetailList into a
 * StyListWorkReturn and binds it to WorkShareDialog, which the adapter then also uses. A failed
 * load hides the top bar and covers the list with a "deleted" image, then posts a task after 3
 * seconds. When an item is chosen, its deep link gets shopping source parameters from the item
 * type or from the extras the screen was opened with.
 */
package com.dralalio.app.android.ui.page.stylist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.stylist.StyListWorkReturn;
import com.dralalio.app.android.bean.stylist.workdetail.StyWorkDetailList;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultHandler;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.base.activity.more.BaseGridRecyclerActivity;
import com.dralalio.app.android.ui.page.stylist.workdetail.adapter.WorkDetailAdapter;
import com.dralalio.app.android.ui.page.stylist.dialog.WorkShareDialog;
import com.dralalio.app.android.ui.page.stylist.listener.OnItemChosenListener;
import com.dralalio.app.android.ui.page.stylist.loader.WorkDetailLoader;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.LoginHelper;
import com.dralalio.app.android.utils.ShareUtils;
import com.dralalio.app.android.widget.loadmore.CYZSLoadMoreAbstractView;
import com.dralalio.app.android.widget.loadmore.LoadMoreEndFooterView;
import com.dralalio.app.android.widget.recycler.CYZSHeaderAndFooterRecyclerView;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StringUtils;

import java.util.ArrayList;

public class StyWorkDetailActivity extends BaseGridRecyclerActivity implements OnItemChosenListener {
    private String viewUserId;
    private String workId;
    /** Shopping source the screen was opened from (extras "sourceType", "sourceSubType"). */
    private int sourceType;
    /**
     * Null when the extra is absent; onItemChosen treats null and empty alike.
     */
    private String sourceSubType;
    WorkShareDialog progressDialog;
    /**
     * Built only on the first successful load, so later loads do not rebind the dialog.
     */
    StyListWorkReturn shareWorkReturn;

    @Override
    protected AbstractRecyclerAdapter createAdapter() {
        return buildWorkDetailAdapter();
    }

    @Override
    protected ResultHandler createDataModel() {
        return buildWorkDetailDataSource();
    }

    @Override
    protected CYZSLoadMoreAbstractView createLoadMoreView() {
        return newLoadMoreEndFooterView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        viewUserId = getIntent().getStringExtra("viewUserId");
        workId = getIntent().getStringExtra("workId");
        // Inherited field in the form viewUserId_workId, passed to ShareUtils.shareClick.
        source = viewUserId + "_" + workId;
        // Created before super.onCreate, so it exists before any load result arrives.
        progressDialog = new WorkShareDialog(this, R.style.BaseStackDialog_DarkBg);
        //记录来源信息
        sourceType = getIntent().getIntExtra("sourceType", 0);
        sourceSubType = getIntent().getStringExtra("sourceSubType");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean showBackToTop() {
        return false;
    }

    protected WorkDetailAdapter buildWorkDetailAdapter() {
        return new WorkDetailAdapter(this, new ArrayList<>(), this);
    }

    protected WorkDetailLoader buildWorkDetailDataSource() {
        return new WorkDetailLoader(viewUserId, workId);
    }

    @Override
    protected void configureRecyclerView(CYZSHeaderAndFooterRecyclerView recyclerView) {
        super.configureRecyclerView(recyclerView);
        // Only for a grid manager: 10dp padding on the left, top and right, none at the bottom,
        // and a decoration with the spacing and half of it (for example 30 and 15 px at density
        // 3).
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            manager.setSpanSizeLookup(new WorkDetailSpanSizeLookup(this, recyclerView, manager));

            int spacing = ScreenUtils.dpToPx(10.0F);
            this.recyclerView.setPadding(spacing, spacing, spacing, 0);
            this.recyclerView.setClipToPadding(false);

            this.recyclerView.addItemDecoration(new WorkDetailSpacingDecoration(this, manager, spacing, spacing / 2));
        }
    }

    @Override
    protected void setupTopLayout(RelativeLayout topLayout) {
        LayoutInflater.from(this).inflate(R.layout.top_stylist_work_detail, topLayout);
        TextView tvTitle = (TextView) findViewById(R.id.tv_sty_top_menu_title);
        tvTitle.setText(getString(R.string.top_work_detail_title));
        findViewById(R.id.topbar_back_home).setOnClickListener(new WorkDetailBackListener(this));
        findViewById(R.id.iv_title_share).setOnClickListener(new WorkDetailDialogClickListener(this));
    }

    public static void start(Context context, String viewUserId, String workId) {
        // Opens with source 0 and an empty subtype, so onItemChosen falls back to the item type.
        startWithSource(context, viewUserId, workId, 0, "");
    }

    /**
     * 带来源信息标记的启动方式
     */
    public static void startWithSource(Context context, String viewUserId, String workId, int sourceType, String sourceSubType) {
        Intent intent = new Intent(context, StyWorkDetailActivity.class);
        intent.putExtra("viewUserId", viewUserId);
        intent.putExtra("workId", workId);
        intent.putExtra("sourceType", sourceType);
        intent.putExtra("sourceSubType", sourceSubType);
        context.startActivity(intent);
    }

    @Override
    public boolean hasNextPage(DataMessage msg) {
        // Everything comes in one load, so paging never continues.
        return false;
    }

    protected LoadMoreEndFooterView newLoadMoreEndFooterView() {
        return new LoadMoreEndFooterView(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A share result (17 with RESULT_OK) is ignored; everything else goes to LoginHelper.
        if (requestCode != 17 || resultCode != RESULT_OK) {
            LoginHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onShareWxSucceed() {
        super.onShareWxSucceed();
        if (ShareUtils.lastShareType == 0) {
            ShareUtils.shareClick(102, 31, source);
        } else {
            ShareUtils.shareClick(104, 31, source);
        }
    }

    @Override
    protected void onLoadResult(boolean showLoading, DataMessage msg) {
        super.onLoadResult(showLoading, msg);
        StyWorkDetailList workDetailList = (StyWorkDetailList) ((WorkDetailLoader) dataModel).dataModel;
        if (workDetailList.isError()) {
            topLayout.setVisibility(View.GONE);
            showEmptyState();
        } else {
            if (shareWorkReturn == null) {
                StyWorkDetailList list = (StyWorkDetailList) ((WorkDetailLoader) dataModel).dataModel;
                shareWorkReturn = new StyListWorkReturn();
                shareWorkReturn.issueNumber = String.valueOf(list.issue.issueNumber);
                shareWorkReturn.title = list.shareInfo.shareTitle;
                shareWorkReturn.content = list.shareInfo.shareContent;
                shareWorkReturn.workId = StringUtils.toPlainNumber(list.workId);
                shareWorkReturn.qrLink = list.shareInfo.shareLink;
                shareWorkReturn.time = DateUtils.formatEnMonthDayYear((int) list.time).toUpperCase();
                shareWorkReturn.image = list.shareInfo.shareImage;
                shareWorkReturn.displayImage = list.image;
                shareWorkReturn.username = list.username;
                shareWorkReturn.viewUserId = StringUtils.toPlainNumber(list.userId);

                progressDialog.bindWork(shareWorkReturn);
                progressDialog.prepareShareParams();
                progressDialog.showUploadState(5, 0);

                ((WorkDetailAdapter) adapter).setDialog(progressDialog);
            }
        }
    }

    /**
     * The white overlay sits below layout_top with a -2 px top margin, so it overlaps the bar
     * slightly. Setting a click listener, even null, makes the view clickable, so taps do not
     * reach the list beneath it.
     */
    private void showEmptyState() {
        FrameLayout view = new FrameLayout(this);
        view.setBackgroundColor(Color.WHITE);
        FrameLayout.LayoutParams ivLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ivLp.gravity = Gravity.CENTER_HORIZONTAL;
        ivLp.setMargins(0, ScreenUtils.dpToPx(100.0F), 0, 0);
        ImageView iv = new ImageView(this);
        iv.setImageResource(R.drawable.stylist_work_deleted);
        iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        view.addView(iv, ivLp);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.BELOW, R.id.layout_top);
        lp.setMargins(0, -2, 0, 0);
        view.setOnClickListener(null);
        rootLayout.addView(view, lp);
        rootLayout.postDelayed(new WorkDetailFinishTask(this), 3000);
    }

    @Override
    public void onItemChosen(String deepLink, int type) {
        String newSourceType;
        String newSourceSubType;
        if (type == 41) {
            newSourceType = "shoppingSourceType=" + type;
            newSourceSubType = "shoppingSourceSubType=" + 0;
        } else {
            if (sourceType > 0) {
                newSourceType = "shoppingSourceType=" + sourceType;
            } else {
                newSourceType = "shoppingSourceType=" + type;
            }
            if (!TextUtils.isEmpty(sourceSubType)) {
                newSourceSubType = "shoppingSourceSubType=" + sourceSubType;
            } else {
                newSourceSubType = "";
            }
        }
        if (!deepLink.contains("?")) {
            deepLink = deepLink + "?" + newSourceType + "&" + newSourceSubType;
        } else {
            if (deepLink.contains("shoppingSourceType")) {
                deepLink = deepLink.replaceFirst("shoppingSourceType=[^&]*", newSourceType);
            } else {
                deepLink += "&" + newSourceType;
            }
            if (deepLink.contains("shoppingSourceSubType")) {
                deepLink = deepLink.replaceFirst("shoppingSourceSubType=[^&]*", newSourceSubType);
            } else if (!TextUtils.isEmpty(newSourceSubType)) {
                deepLink += "&" + newSourceSubType;
            }
        }
        DeepLinkRouter.openUri(deepLink, this, true);
    }
}
