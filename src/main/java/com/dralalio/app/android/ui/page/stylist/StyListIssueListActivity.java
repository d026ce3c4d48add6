/*
 * Shows a list of issues on top of BaseRecyclerActivity. createAdapter and createDataModel
 * delegate to the typed factories createListAdapter and createLoader, which subclasses can
 * override to swap in their own IssueListAdapter or IssueListLoader. The top layout gets an
 * inflated header with a title, a back button and a share button, and the list gets a linear
 * layout manager and a ListSpacingDecoration.
 */
package com.dralalio.app.android.ui.page.stylist;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.base.activity.more.BaseRecyclerActivity;
import com.dralalio.app.android.ui.page.stylist.adapter.IssueListAdapter;
import com.dralalio.app.android.ui.page.stylist.loader.IssueListLoader;
import com.dralalio.app.android.utils.LoginHelper;
import com.dralalio.app.android.utils.ShareUtils;
import com.dralalio.app.android.widget.recycler.CYZSHeaderAndFooterRecyclerView;

import java.util.ArrayList;

public class StyListIssueListActivity extends BaseRecyclerActivity {
    @Override
    protected AbstractRecyclerAdapter createAdapter() {
        return createListAdapter();
    }

    @Override
    protected BaseListLoader createDataModel() {
        return createLoader();
    }

    /**
     * Protected so that a subclass can return its own adapter; the adapter starts from an empty
     * list.
     */
    protected IssueListAdapter createListAdapter() {
        return new IssueListAdapter(this, new ArrayList<>());
    }

    protected IssueListLoader createLoader() {
        return new IssueListLoader();
    }

    @Override
    protected void configureRecyclerView(CYZSHeaderAndFooterRecyclerView recyclerView) {
        this.recyclerView.createLinearLayoutManager(1, false);
        this.recyclerView.addItemDecoration(new ListSpacingDecoration(this));
    }

    @Override
    protected void setupTopLayout(RelativeLayout layout) {
        LayoutInflater.from(this).inflate(R.layout.view_activity_issue_list_header, layout);
        // These views are looked up on the whole activity after inflating into layout, so their
        // ids must be unique on the screen.
        TextView textView = (TextView) findViewById(R.id.issue_list_header_title);
        textView.setText(getString(R.string.smarty_booking_list_title));
        findViewById(R.id.back).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.share).setOnClickListener(new ShareClickListener(this));
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, StyListIssueListActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the result to LoginHelper unless the request is 17 and succeeded. A request 17
        // with RESULT_OK is dropped, while a non-OK 17 or any other code is forwarded.
        if (requestCode != 17 || resultCode != RESULT_OK) {
            LoginHelper.onActivityResult(requestCode, resultCode, data);
        }
    }
    @Override
    public void onShareWxSucceed() {
        super.onShareWxSucceed();
        // Uses the same reporting as the issue detail screen: 102 when lastShareType is 0,
        // otherwise 104, with 31 and this screen's source.
        if (ShareUtils.lastShareType == 0) {
            ShareUtils.shareClick(102, 31, this.source);
        } else {
            ShareUtils.shareClick(104, 31, this.source);
        }
    }

}
