/*
 * Shows the buyer's purchase records in a pull-to-refresh list backed by GoodsBuyRecordData.
 * initAdapter creates the data object and an adapter that share recordData.records. onCreate then
 * loads cached data by getSpName, sets the request parameters, and adds goods parsed from an
 * Intent string to the adapter's items. reload, loadMore and onRefresh each pass buildParams
 * results to recordData. onDataChanged makes the adapter rebuild its data. The page is opened for
 * a result with request code 14 and has a bottom bar with an add-goods button.
 */
package com.dralalio.app.android.ui.activity;

import android.app.Activity;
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
import com.dralalio.app.android.adapter.GoodsBuyRecordAdapter;
import com.dralalio.app.android.data.GoodsBuyRecordData;
import com.dralalio.app.android.util.BundleUtils;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.util.NumberUtil;

public class GoodsBuyRecordListActivity extends BaseListActivity {
    private GoodsBuyRecordData recordData;

    private View addButton;

	StringBuilder goodsIdBuilder = new StringBuilder();
	private String goodsListStr;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ListView) listView.getRefreshableView()).setDivider(null);
        // The cache is loaded under "goods_buy_record_sp" before the parameters are set.
        recordData.loadSp(getSpName());
        recordData.setParams(getParams());
        loadGoodsList();
    }

    
    private void loadGoodsList() {
		goodsListStr = getIntent().getStringExtra("extra_goods_list_str");
		// Goods parsed from the extra are appended to the adapter's items, not to
		// recordData.records. With no extra or an empty string, nothing is added.
		if (goodsListStr != null && !TextUtils.isEmpty(goodsListStr)) {
			((GoodsBuyRecordAdapter) adapter).items.addAll(NumberUtil.parseGoodsList(goodsListStr));
		}
	}
    
    @Override
    protected void addEmptyView(RelativeLayout parent) {
        View emptyView = inflater.inflate(R.layout.tip_no_data, null);
        emptyView.setEnabled(false);
        BundleUtils.setImageRes(emptyView.findViewById(R.id.no_data_img), R.drawable.no_data);
        ((TextView) emptyView.findViewById(R.id.no_data_text)).setText(R.string.goods_buy_record_none_good);
        emptyLayout.addView(emptyView);
    }
    
    @Override
    protected PullToRefreshBase.Mode ensureDelegate() {
        // Only pulling down from the top is enabled, which leads to onRefresh.
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    protected AbsListView.OnScrollListener reportPageDuration() {
        return defaultScrollListener;
    }

    @Override
    protected void initAdapter() {
        // Both objects are created only once, so the adapter and recordData keep sharing one
        // records list.
        if (recordData == null) {
            recordData = new GoodsBuyRecordData(this);
        }
        if (adapter == null) {
            adapter = new GoodsBuyRecordAdapter(this, recordData.records);
        }
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    protected void reload() {
        // reload only replaces the request parameters, passing true as the extra buildParams
        // argument. Paging and pull-down instead go through fetchMore and refresh.
        recordData.setParams(buildParams(recordData, true));
    }

    @Override
    protected void loadMore() {
        recordData.fetchMore(buildParams(recordData));
    }

    @Override
    public void onRefresh() {
        recordData.refresh(buildParams(recordData));
    }
    
    @Override
    protected void onDataChanged() {
        super.onDataChanged();
        ((GoodsBuyRecordAdapter) adapter).reloadData();
    }
    
    @Override
    protected void hideProgress(boolean isCache) {
        // The progress view is hidden here only for cached results. For other results this
        // override leaves it as it is.
        if (isCache) {
            progressView.setVisibility(View.GONE);
        }
    }
    
    @Override
    protected String getSpName() {
        return "goods_buy_record_sp";
    }

    @Override
    protected void addTitle(RelativeLayout parent) {
        View titleBar = inflater.inflate(R.layout.title_has_back_cart_btn, null);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                (int) resources.getDimension(R.dimen.header_height));
        ((TextView) titleBar.findViewById(R.id.title_txt)).setText(R.string.goods_buy_record_title);
        parent.addView(titleBar, params);
    }
    
    @Override
    protected void addBottomBar(RelativeLayout parent) {
        View bottomView = inflater.inflate(R.layout.good_buy_record_activity_bottom, null);
        addButton = bottomView.findViewById(R.id.goods_record_add_goods);
        addButton.setOnClickListener(new AddGoodsClickListener(this));
        
        // The bottom bar is full width and 60dp high, converted to pixels.
        parent.addView(bottomView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtils
                .dpToPx(60.0F)));
    }
    
    @Override
    public void goBack(View backBtn) {
        super.goBack(backBtn);
    }


    /**
     * 打开购买记录页面
     * @param goodsList 商品列表字符串
     */
    public static void start(Activity act , String goodsList){
    	Intent i = new Intent(act , GoodsBuyRecordListActivity.class);
    	i.putExtra("extra_goods_list_str", goodsList);
    	// Started for a result, so the calling activity gets the outcome in onActivityResult under
    	// request code 14.
    	act.startActivityForResult(i, 14);
    }
}
