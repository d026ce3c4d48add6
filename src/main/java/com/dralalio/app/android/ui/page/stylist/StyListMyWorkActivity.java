/*
 * Lists the works of AppContext.userId for one issue, loaded through WorkListLoader into
 * MyWorkAdapter with paging turned off. After the first page arrives, onLoadResult copies the
 * loaded StyListWorkList's title into the top bar. It also adds a header bound to myWork and
 * defeat, and appends a footer link. headerAdded and footerAdded stop either one from being added
 * twice. The adapter reports deletions back through onItemRemoved, which updates the list and the
 * header's counts. onItemRemoved uses headerView directly, so it expects the header to have been
 * added already.
 */
package com.dralalio.app.android.ui.page.stylist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.stylist.StyListWork;
import com.dralalio.app.android.bean.stylist.StyListWorkList;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultHandler;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.base.activity.more.BaseRecyclerActivity;
import com.dralalio.app.android.ui.page.stylist.loader.WorkListLoader;
import com.dralalio.app.android.ui.page.stylist.adapter.MyWorkAdapter;
import com.dralalio.app.android.ui.page.stylist.view.ItemRemovedListener;
import com.dralalio.app.android.ui.page.stylist.view.MyWorkHeaderView;
import com.dralalio.app.android.utils.LoginHelper;
import com.dralalio.app.android.utils.ShareUtils;
import com.dralalio.app.android.widget.recycler.CYZSHeaderAndFooterRecyclerView;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.widget.ShapeTextView;

import java.util.ArrayList;

public class StyListMyWorkActivity extends BaseRecyclerActivity implements ItemRemovedListener {

    private TextView titleView;
    private String issueId;
    private MyWorkHeaderView headerView;
    private boolean headerAdded = false;
    private boolean footerAdded = false;

    @Override
    protected AbstractRecyclerAdapter createAdapter() {
        return createListAdapter();
    }

    @Override
    protected ResultHandler createDataModel() {
        return createLoader();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // issueId is set before super.onCreate, so it is already available if the base class
        // builds the loader during that call.
        this.issueId = getIntent().getStringExtra("issueId");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        // Load-more is off, so no pages after the first are requested.
        return false;
    }

    protected MyWorkAdapter createListAdapter() {
        // Besides userId, the adapter gets statusCode and statusMessage from the base activity.
        // This activity registers as its removal listener, so deletions reach onItemRemoved.
        adapter = new MyWorkAdapter(this, new ArrayList<StyListWork>(), AppContext.userId, recyclerView, statusCode, statusMessage);
        ((MyWorkAdapter)adapter).setWorkItemListener(this);
        return (MyWorkAdapter) adapter;
    }

    protected WorkListLoader createLoader(){
        return new WorkListLoader(this.issueId);
    }

    @Override
    protected void configureRecyclerView(CYZSHeaderAndFooterRecyclerView recycler) {
        recyclerView.createLinearLayoutManager(1, false);
        int pl = ScreenUtils.dpToPx(12);
        int margin = ScreenUtils.dpToPx(10);
        // Adds 12dp of padding on both sides, and FixedTopSpacingDecoration receives a 10dp
        // spacing value.
        recyclerView.setPadding(pl, 0, pl, 0);
        recyclerView.addItemDecoration(new FixedTopSpacingDecoration(this, margin));
    }

    @Override
    protected void setupTopLayout(RelativeLayout topLayout) {
        LayoutInflater.from(this).inflate(R.layout.v_recyclerview_top_ting, topLayout);
        // These views are found on the activity after inflating into topLayout, so the ids must
        // exist in v_recyclerview_top_ting.
        titleView = (TextView) findViewById(R.id.title);
        View backLinkView = findViewById(R.id.back_link);
        backLinkView.setOnClickListener(new MyWorkBackListener(this));
    }

    private void onBlogPageShown(){
        // Reads the loader's parsed StyListWorkList, so it can only run after a first page has
        // loaded. The flag keeps a reload from stacking a second header.
        if(!headerAdded) {
            headerAdded = true;
            headerView = (MyWorkHeaderView) getLayoutInflater().inflate(R.layout.v_work_blog_blog_link_header_view, null);
            headerView.bindWork(((StyListWorkList) ((WorkListLoader) dataModel).dataModel).myWork,
                    ((StyListWorkList) ((WorkListLoader) dataModel).dataModel).defeat);
            headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            recyclerView.addHeaderView(headerView);
        }
    }

    private void onBlogPageHidden(){
        if(!footerAdded) {
            footerAdded = true;
            // Builds a full-width frame holding a centered, rounded 140x29dp label, with a 20dp
            // margin above it and 30dp below. The click listener is on the whole frame, not just
            // the label, so a tap anywhere in that row reaches WorkLinkClickListener.
            int margintop = ScreenUtils.dpToPx(20);
            int marginbottom = ScreenUtils.dpToPx(30);

            FrameLayout layout = new FrameLayout(this);

            ShapeTextView textView = new ShapeTextView(this);
            textView.setFillColor(getResources().getColor(R.color.m_label_white));
            textView.setCornerRadius(ScreenUtils.dpToPx(2));
            textView.setTextSize(14);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(getResources().getColor(R.color.color_626262));
            textView.setText(getString(R.string.stylist_mywork_check_lataest_publish));

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ScreenUtils.dpToPx(140), ScreenUtils.dpToPx(29));
            layoutParams.setMargins(0, margintop, 0, marginbottom);
            layoutParams.gravity = Gravity.CENTER;

            layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layout.setOnClickListener(new WorkLinkClickListener(this));
            layout.addView(textView, layoutParams);
            recyclerView.insertFooterView(layout);
        }
    }

    @Override
    protected void onLoadResult(boolean nextPage, DataMessage data) {
        super.onLoadResult(nextPage, data);
        // The title, header and footer are changed only for the first page; loads with nextPage
        // set leave them as they are.
        if(!nextPage){
            titleView.setText(((StyListWorkList) ((WorkListLoader) dataModel).dataModel).title);
            onBlogPageShown();
            onBlogPageHidden();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 请求码17且成功返回时不做处理
        if (requestCode != 17 || resultCode != RESULT_OK) {
            LoginHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onShareWxSucceed() {
        super.onShareWxSucceed();
        // A lastShareType of 0 sends the 102 share-click code and any other value sends 104. Both
        // calls pass 31 and this activity's source.
        if(ShareUtils.lastShareType == 0)
            ShareUtils.shareClick(102, 31, this.source);
        else
            ShareUtils.shareClick(104, 31, this.source);
    }

    public static void start(Context context,String issueId) {
            Intent intent = new Intent(context, StyListMyWorkActivity.class);
            intent.putExtra("issueId", issueId);
            context.startActivity(intent);
    }

    @Override
    public void onItemRemoved(int position) {
        // The removed element is kept so its flags can adjust the header after the list changes.
        // Example: with 5 rows and position 1 removed, row 1 is announced gone, then 3 rows
        // starting at position 1 are marked changed, covering the rest of the 4 left.
        StyListWork item = (StyListWork) ((MyWorkAdapter)adapter).getItems().remove(position);
        ((MyWorkAdapter)adapter).notifyItemRemoved(position);
        // The later rows are rebound, so each holds its new position for its own delete.
        ((MyWorkAdapter)adapter).notifyItemRangeChanged(position, ((MyWorkAdapter)adapter).getItems().size() - position);
        // A null item counts as neither flag, so it passes false for both. hasFollowed and isGood
        // count only when they equal 1.
        headerView.decrementCounts((item != null && item.hasFollowed == 1), item != null && item.isGood == 1);
    }
}
