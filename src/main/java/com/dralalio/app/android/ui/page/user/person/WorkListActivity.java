/*
 * Full-screen list of one user's works, opened through start with the user id in the intent.
 * onCreate reads the id before calling super, so it is set before any base-class step that builds
 * the adapter or data source. The data comes from the personal content source with tab id 3. It
 * sets up a vertical list with 10 dp card spacing and a top bar with a title and a back button,
 * and reports successful shares.
 */
package com.dralalio.app.android.ui.page.user.person;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.personal.PersonalContentDetailModel;
import com.dralalio.app.android.data.ResultHandler;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.base.activity.more.BaseRecyclerActivity;
import com.dralalio.app.android.ui.page.user.person.data.PersonalContentDataSource;
import com.dralalio.app.android.utils.LoginHelper;
import com.dralalio.app.android.utils.ShareUtils;
import com.dralalio.app.android.widget.recycler.CYZSHeaderAndFooterRecyclerView;

import java.util.ArrayList;

public class WorkListActivity extends BaseRecyclerActivity {

    private String userId;

    @Override
    protected AbstractRecyclerAdapter createAdapter() {
        return createWorkListAdapter();
    }

    @Override
    protected ResultHandler createDataModel() {
        return createPersonalDataSource();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        userId = getIntent().getStringExtra("userId");
        super.onCreate(savedInstanceState);
    }
    protected WorkListAdapter createWorkListAdapter() {
        // Every card gets 38 and the tag "6". The work adapter adds its own scroll listener to
        // recyclerView, so the list must exist by this call.
        return new WorkListAdapter(this, new ArrayList<PersonalContentDetailModel>(), userId, recyclerView, 38, "6");
    }

    protected PersonalContentDataSource createPersonalDataSource() {
        // Tab id 3 is the id the personal page's list fragment maps to its works adapter.
        return new PersonalContentDataSource(userId, String.valueOf(3));
    }

    @Override
    protected void configureRecyclerView(CYZSHeaderAndFooterRecyclerView view) {
        recyclerView.createLinearLayoutManager(LinearLayoutManager.VERTICAL, false);
        recyclerView.addItemDecoration(new WorkItemDecoration(this));
    }

    @Override
    protected void setupTopLayout(RelativeLayout parent) {

        // The layout is inflated straight into parent, so the title and back views found below are
        // part of the activity's window.
        LayoutInflater.from(this).inflate(R.layout.layout_top_collect_page, parent);
        TextView title=(TextView)findViewById(R.id.tv_title);
        title.setText(getString(R.string.cyzs_app_works_act_title));

        View menuIcon=findViewById(R.id.iv_back);
        menuIcon.setOnClickListener(new WorkBackClickListener(this));
    }

    public static void start(Context from,String userId){
        Intent intent=new Intent(from,WorkListActivity.class);
        intent.putExtra("userId",userId);
        from.startActivity(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An OK result for request 17 is dropped here; every other result goes to LoginHelper.
        if (requestCode != 17 || resultCode != RESULT_OK) {
            LoginHelper.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onShareWxSucceed() {
        super.onShareWxSucceed();
        // A lastShareType of 0 reports with 102 and any other value with 104; both use 31 and the
        // activity's source.
        if(ShareUtils.lastShareType==0){
            ShareUtils.shareClick(102,31,source);
        }else {
            ShareUtils.shareClick(104,31,source);
        }
    }
}
