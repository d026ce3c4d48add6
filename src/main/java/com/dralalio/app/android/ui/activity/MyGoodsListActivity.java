/*
 * Shows, as a waterfall list, the goods of the user whose id arrives in the Intent, filling in the
 * hooks of the base waterfall activity. One GoodsListSource for that user is created and feeds
 * both the adapter's list and the load callbacks. The first page and later pages are requested
 * through that source, and a returning detail screen can scroll the list to the position where it
 * ended.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.data.GoodsListSource;
import com.dralalio.app.android.ui.adapter.WaterfallGoodsAdapter;
import com.dralalio.app.android.ui.base.activity.BaseWaterfallActivity;
import com.dralalio.common.util.AndroidUtils;

public class MyGoodsListActivity extends BaseWaterfallActivity  {

    private String viewUserId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 33 returns enter and exit positions. The list scrolls only when the exit
        // position is present and differs: enter 2 with exit 5 scrolls to 5, while a missing exit
        // (-1) leaves the list where it is.
        if(requestCode == 33 && resultCode == RESULT_OK){
            if( data != null ){
                int enterPosition = data.getIntExtra("enter_position", -1);
                int exitPosition = data.getIntExtra("exit_position", -1);
                if( enterPosition != exitPosition && exitPosition != -1 ){
                  scrollToPosition(exitPosition);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so viewUserId is set before any base-class setup that may
        // build the data source.
        parseIntent();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initAdapter() {
        initDataSource();
        if( adapter == null ){
            // The adapter shares the data source's list, which is why initDataSource runs first.
            adapter = new WaterfallGoodsAdapter(this,dataSource.dataList,0,"");
        }
    }


    /**初始化数据源*/
    private void initDataSource() {
        if( dataSource == null ){
            // viewUserId stays null when the Intent has no view_user_Id extra.
            dataSource = new GoodsListSource(viewUserId);
            dataSource.setDataListener(getLoadCallback());
        }
    }

    @Override
    protected void onInitComplete() {
        View mLoadView = layoutInflater.inflate(R.layout.layout_loading_view, null);
        // Loading footer as tall as the tab bar, raised from the bottom by the detail view height.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) resources.getDimension(R.dimen.main_tabbar_height));
        lp.setMargins(0, 0, 0, (int) resources.getDimension(R.dimen.detail_view_height));
        if( mLoadView != null ) {
            bottomLayout.addView(mLoadView, lp);
            TextView tv = (TextView) mLoadView.findViewById(R.id.loading_title);
            tv.setText(getResources().getString(R.string.loading_more_order));
        }
    }

    @Override
    protected void onViewsCreated() {
        if( emptyLayout != null ){
            View emptyView = layoutInflater.inflate(R.layout.view_no_data, null);
            if( emptyView != null ){
                AndroidUtils.setBackgroundResourceCompat(emptyView.findViewById(R.id.vw_bg),R.drawable.bg_empty);
                TextView textView = (TextView) emptyView.findViewById(R.id.tv_empty_reason);
                textView.setText(R.string.empty_goods);
                emptyLayout.addView(emptyView);
            }
        }
    }

    /**
     * 加载首页商品列表
     * */
    @Override
    protected void loadFirstPage() {
        setLoading(false);
        setState(2);
        dataSource.load(createLoadCallback(false));
    }


    /*加载更多*/
    @Override
    protected void loadNextPage(){
        // Skips the request while a load is running, so repeated triggers do not queue duplicate
        // pages.
        if( !isLoading() ){
            dataSource.loadMore(createLoadCallback(true));
        }
    }

    /*获取Intent参数*/
    private void parseIntent() {
        Intent intent = getIntent();
        if( intent.hasExtra("view_user_Id") ){
            viewUserId = intent.getStringExtra("view_user_Id");
        }
    }

}
