/*
 * Paged list of the users who praised one work. The viewUserId and workId extras are stored in
 * onCreate before the base class's onCreate runs, because buildDataSource builds the
 * WorkPraiseUserLoader from them. The adapter starts empty, and the base class fills it from the
 * loader. Paging goes on only while each page comes back full.
 */
package com.dralalio.app.android.ui.page.stylist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultHandler;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.base.activity.more.BaseRecyclerActivity;
import com.dralalio.app.android.ui.page.stylist.workdetail.adapter.PraiseUserAdapter;
import com.dralalio.app.android.ui.page.stylist.loader.WorkPraiseUserLoader;
import com.dralalio.app.android.widget.recycler.CYZSHeaderAndFooterRecyclerView;

import java.util.ArrayList;

public class StyPraiseUserListActivity extends BaseRecyclerActivity {
    private String viewUserId;
    private String workId;

    @Override
    protected AbstractRecyclerAdapter createAdapter() {
        return buildPraiseUserAdapter();
    }

    @Override
    protected ResultHandler createDataModel() {
        return buildDataSource();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        viewUserId = getIntent().getStringExtra("viewUserId");
        workId = getIntent().getStringExtra("workId");
        super.onCreate(savedInstanceState);
    }

    protected PraiseUserAdapter buildPraiseUserAdapter() {
        return new PraiseUserAdapter(this, new ArrayList<>());
    }

    protected WorkPraiseUserLoader buildDataSource() {
        return new WorkPraiseUserLoader(viewUserId, workId);
    }

    @Override
    protected void configureRecyclerView(CYZSHeaderAndFooterRecyclerView recyclerView) {
        this.recyclerView.createLinearLayoutManager(1, false);
    }
    /**
     * Starts the screen for one work; both ids are passed through as extras without checks.
     */
    public static void start(Context context, String viewUserId, String workId) {
        Intent intent = new Intent(context, StyPraiseUserListActivity.class);
        intent.putExtra("viewUserId", viewUserId);
        intent.putExtra("workId", workId);
        context.startActivity(intent);
    }

    @Override
    protected void setupTopLayout(RelativeLayout topLayout) {
        super.setupTopLayout(topLayout);
        LayoutInflater.from(this).inflate(R.layout.top_brand_simple, topLayout);
        TextView tvTitle = (TextView) findViewById(R.id.tv_sty_top_menu_title);
        tvTitle.setText(getString(R.string.top_similar_title));
        findViewById(R.id.topbar_back_home).setOnClickListener(new PraiseUserListBackListener(this));
    }

    @Override
    public boolean hasNextPage(DataMessage msg) {
        // A next page is expected only for a full page. Example: with page size 20, returnNum 20
        // gives true, while 13, or any error, gives false.
        return !msg.isError() && msg.returnNum == ((WorkPraiseUserLoader)dataModel).getPageSize();
    }
}
