/*
 * Shows the users who voted for one suit in a pull-to-refresh list built on BaseListActivity.
 * onCreate reads the suit id, the viewer id and the vote count from the Intent and builds a
 * VoteDataManager, and the VoteUserAdapter shows that manager's dataList directly. loadData,
 * loadMoreData and reloadData each give the manager a fresh VoteUserCallback. If either id is
 * missing, the screen shows an error toast and finishes, and the manager stays null.
 */
package com.dralalio.app.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.VoteUserAdapter;
import com.dralalio.app.android.bean.CYZSCollectUserInfo;
import com.dralalio.app.android.data.DataCallback;
import com.dralalio.app.android.data.VoteDataManager;
import com.dralalio.app.android.ui.activity.BaseListActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;

/**
 * 搭配优选投票列表页面
 */
public class DPYXVoteList extends BaseListActivity {

    /**
     * 获取数据对象
     */
    VoteDataManager voteDataManager;

    private String suitId;
    private String viewUserId;
    private int collectCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent in = getIntent();
        suitId = in.getStringExtra("suitId");
        viewUserId = in.getStringExtra("viewUserId");
        // collectCount defaults to 0 and is used only for the title text.
        collectCount = in.getIntExtra("collectCount", 0);
        if (TextUtils.isEmpty(suitId) || TextUtils.isEmpty(viewUserId)) {
            ImageLoadUtils.showToast("出错了！");
            finish();
            super.onCreate(savedInstanceState);
        } else {

            // The manager is built before super.onCreate so it is already set while the base class
            // initialises. On the error path it stays null, and initAdapter and loadData both
            // check for that.
            voteDataManager = new VoteDataManager(this, suitId, viewUserId);

            super.onCreate(savedInstanceState);

            // Preference name and page size are given to the manager after super.onCreate has run.
            voteDataManager.setPreferenceName(getPreferenceName());
            voteDataManager.setPageSize(getPageSize());
        }


    }

    @Override
    protected void onListItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // Rows are display-only, so taps do nothing.
        return;
    }

    @Override
    protected PullToRefreshBase.Mode getPullMode() {
        // Only pull-down refresh from the list head is offered.
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initTitleBar(RelativeLayout contentview) {
        View topBarBg = inflater.inflate(R.layout.title_has_back_cart_btn, null);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, (int) resources.getDimension(R.dimen.header_height));
        rlp.setMargins(0, 0, 0, (int) resources.getDimension(R.dimen.title_bg_margin_bottom));
        contentview.addView(topBarBg, rlp);
        topBarBg.findViewById(R.id.goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView title_text = ((TextView) topBarBg.findViewById(R.id.title_txt));
        // The title is the vote count passed in, so 12 gives "12人喜欢".
        title_text.setText(collectCount + "人喜欢");
    }

    @Override
    protected void initAdapter() {
        // The adapter is built only once, and it shares voteDataManager.dataList, so the manager's
        // loads change what the list shows.
        if (adapter == null && voteDataManager != null) {
            adapter = new VoteUserAdapter(this, voteDataManager.dataList);
            ((ListView) listView.getRefreshableView()).setDivider(resources.getDrawable(R.color.gray6));
            ((ListView) listView.getRefreshableView()).setDividerHeight(1);
        }
    }

    @Override
    protected AbsListView.OnScrollListener getScrollListener() {
        return defaultScrollListener;
    }

    @Override
    protected void loadData() {
        // The manager is null when an id was missing, so nothing is requested.
        if (voteDataManager == null) {
            return;
        }
        voteDataManager.loadData(createCallback());
    }

    @Override
    protected void loadMoreData() {
        voteDataManager.loadMoreData(createCallback());
    }

    @Override
    public void reloadData() {
        voteDataManager.reloadData(createCallback());
    }

    @Override
    protected String getPreferenceName() {
        return "dpyx_vote_sp";
    }

    public DataCallback<CYZSCollectUserInfo> createCallback() {
        return new VoteUserCallback(this);
    }

}
