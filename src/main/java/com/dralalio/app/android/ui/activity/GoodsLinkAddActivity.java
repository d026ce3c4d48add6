/*
 * Collects up to six goods for the user, from links or ids typed in the search box or passed in
 * "extra_goods_list_str", and shows them in a two-row grid. Each input is reduced to a key by
 * UrlUtils and sent to CommentController.parseTaobaoGoods with a ParseGoodsCallback; addedGoods is
 * the shared list the callbacks and receiver feed and refreshResults redraws. Leaving by back or
 * confirm returns the comma-joined goods ids as an OK result.
 */
package com.dralalio.app.android.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.controller.BusinessController;
import com.dralalio.app.android.controller.CommentController;
import com.dralalio.app.android.util.ActivityResultHelper;
import com.dralalio.app.android.util.AppContextHolder;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.util.NumberUtil;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.util.UrlUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

import java.util.ArrayList;

/**
 * 宝贝链接添加
 */

public class GoodsLinkAddActivity extends BaseActivity{
	
	
	private CommentController goodsParseController;
	private BusinessController businessController;
	
	//搜索部分
	EditText searchEdit;
	
	//结果部分
	private View resultView;
	private TextView countText;
	private ArrayList<ResultItemHolder> resultHolders = new ArrayList<ResultItemHolder>();
	
	/**
	 * List order decides both the grid slot of each goods and the order of ids returned by
	 * confirm.
	 */
	ArrayList<CYZSGoods> addedGoods = new ArrayList<CYZSGoods>();
	
	/**
	 * Static, so one value is shared by every instance of this activity and outlives each of them;
	 * -1 is the empty value.
	 */
	static int pendingIndex = -1;
	private int editingIndex = -1;
	
    /**
     * Registered in onCreate for "cyzs_add_goods_link" and unregistered in onDestroy.
     */
    private BroadcastReceiver addGoodsReceiver = new AddGoodsReceiver(this);

	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		goodsParseController = CommentController.getInstance(AppContext.instance);
		businessController = BusinessController.getInstance(AppContext.baseContext);
		
		
		//如果是列表传过来的话，要先加上
		String link = getIntent().getStringExtra("extra_goods_list_str");
		// Prefilled links are sent for parsing with animate false before the layout is set;
		// refreshResults below draws whatever addedGoods holds at that point.
		if(!TextUtils.isEmpty(link)){
			//逐个解析
			String[] links = NumberUtil.splitToArray(link);
			if(links != null){
				for(String aLink : links){
					parseGoodsLink(aLink,false);
				}
			}
		}
		
		setContentView(R.layout.goods_link_add_lay);
		initViews();
		
		refreshResults();
		AppContextHolder.getBroadcastManager().registerReceiver(addGoodsReceiver, new IntentFilter("cyzs_add_goods_link"));

	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppContextHolder.getBroadcastManager().unregisterReceiver(addGoodsReceiver);
	}
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Every result is handed to ActivityResultHelper without checking the request code.
		ActivityResultHelper.handleActivityResult(requestCode, resultCode, intent);
	}
	
	private void initViews(){
		searchEdit = (EditText) findViewById(R.id.search_goods_link_edit);
		// Focus is requested by a task posted 200 ms later rather than immediately.
		new Handler().postDelayed(new DelayedFocusTask(this) , 200);
		//添加按钮
		findViewById(R.id.goods_link_add_btn).setOnClickListener(new AddLinkClickListener(this));
		//添加结果部分
		resultView = findViewById(R.id.goods_link_add_result);
		countText = (TextView) findViewById(R.id.goods_link_count);
		LinearLayout line1 = (LinearLayout) resultView.findViewById(R.id.line0);
		LinearLayout line2 = (LinearLayout) resultView.findViewById(R.id.line1);
		// Three holders per row make six slots, indices 0-2 in the first row and 3-5 in the
		// second, matching the six-goods limit.
		for(int i = 0; i < 3; i++){
			resultHolders.add(createItemHolder(line1, i));
		}
		for(int i = 0; i < 3; i++){
			resultHolders.add(createItemHolder(line2, i));
		} 
	}
	
	
	private ResultItemHolder createItemHolder(LinearLayout lay,int indexInLine){
		
		ResultItemHolder holder = null;
		
		if(lay != null){
			
			holder = new ResultItemHolder(this);
			
			View item = inflater.inflate(R.layout.goods_link_add_result_item, null);
			
			// Example: screen 1080px and 20dp = 60px give (1080 - 240) / 3 = 280px square items.
			int imgSize = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(20) * 4) / 3;
	    	item.setLayoutParams(new LinearLayout.LayoutParams(imgSize,imgSize));
			lay.addView(item);
			
			// Weighted spacers after the first two items split the leftover row width evenly
			// between them.
			if(indexInLine != 2){
				View space = new View(this);
				LinearLayout.LayoutParams spaceParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
				spaceParams.weight = 1;
				space.setLayoutParams(spaceParams);
				lay.addView(space);
			}
			
			holder.image = (CYZSDraweeView) item.findViewById(R.id.link_img);
			holder.cancelView = (ImageView) item.findViewById(R.id.link_cancel);
			holder.priceView = (TextView) item.findViewById(R.id.link_price);
			
			
		}
		
		return holder;
	}
	
	final void onAddClick(){
		Editable content =  searchEdit.getText();
		// Whitespace-only input is rejected with a toast before the limit is checked.
		if(content == null || content.toString().trim().length() == 0){
			ImageLoadUtils.showToast("你还没输入淘宝链接或商品ID哦~");
			return;
		}
		if(canAddMore()){
			submitLink(content.toString());
		}
	}
	
	/**
	 * Clears the box and shows loading before parsing; these results are parsed with animate true.
	 */
	private void submitLink(String link){
		if(!TextUtils.isEmpty(link)){
			showLoading();
			searchEdit.setText("");
			parseGoodsLink(link,true);
		}
	}


	private void parseGoodsLink(String content, boolean animate) {
		String key = UrlUtils.extractGoodsKey(content);
		LogUtil.debug("商品链接 parseTaobaoGoods key = " + key);
		goodsParseController.parseTaobaoGoods(key, new ParseGoodsCallback(this,animate,content));
	}
	

	/**
	 * Returns false and shows a toast once six goods are held.
	 */
	final boolean canAddMore() {
		boolean canAddMore = addedGoods.size() < 6;
		if(!canAddMore){
			ImageLoadUtils.showToast("最多只能添加6件商品哦~");
		}
		return canAddMore;
	}
	
	/**
	 * Above six it only toasts and leaves the grid as it was; at zero it hides the grid; otherwise
	 * it clears all six slots and binds the first count of them in list order.
	 */
	final void refreshResults(){
		int count = addedGoods.size();
		if(count > 6){
			ImageLoadUtils.showToast("最多只能添加6件商品哦~");
		}else if(count == 0){
			resultView.setVisibility(View.GONE);
		}else{
			
			resultView.setVisibility(View.VISIBLE);
			countText.setText("已添加搭配相关单品: " + count + "件 (最多6件)");
			
			for(ResultItemHolder holder:resultHolders){
				resetItem(holder, false);
			}
			for(int i = 0;i<count;i++ ){
				CYZSGoods goods = addedGoods.get(i);
				bindItem(resultHolders.get(i), goods);
			}
		}
	}
	
	/**
	 * With removeGoods true the slot's goods is also dropped from addedGoods; refreshResults
	 * passes false.
	 */
	private void resetItem(ResultItemHolder holder,boolean removeGoods){
		if(holder != null){
			ImageLoadUtils.setImageRes(holder.image, Integer.valueOf(R.drawable.empty_img_bg));
			holder.cancelView.setVisibility(View.GONE);
			holder.priceView.setVisibility(View.GONE);
			
			if(removeGoods && holder.goods != null){
				addedGoods.remove(holder.goods);
			}
			
			holder.goods = null;
		}
	}
	
	private void bindItem(ResultItemHolder holder,CYZSGoods goods){
		if(holder != null && goods != null){
			if(!TextUtils.isEmpty(goods.image)){
	        	// Goods without an image leave the slot in its reset state; binding of the slot
	        	// finishes in the image callback.
	        	ImageLoadUtils.loadImageIntListener(goods.image, holder.image,200, null, new GoodsImageLoadCallback(this, holder, goods));
	        }
		}
	}
	
	/**
	 * Example: "129.90" gives "129"; a leading dot, as in ".5", or no dot returns the text
	 * unchanged.
	 */
	private String cutAtDot(String price){
		int dotIndex = price.indexOf('.');
		if(dotIndex > 0){
			return price.substring(0,dotIndex);
		}
		return price;
	}
	
	
	/**
	 * Back goes through confirm, so leaving always returns an OK result with the current list.
	 */
	@Override
	public void goBack(View v) {
		confirm(v);
	}

	/**
	 * Example: ids a, b, c give "a,b,c"; an empty list gives an empty string. The same extra key
	 * as the input lets a caller feed the result back in.
	 */
	public void confirm(View v){
		LogUtil.debug("添加单品链接 CONFIRM == " + addedGoods);
		int count = addedGoods.size();
		StringBuilder sb = new StringBuilder();
		for(int i=0;i<count;i++){
			sb.append(addedGoods.get(i).goodsId);
			if(i != count -1){
				sb.append(",");
			}
		}
		Intent goodsIntent = new Intent();
		goodsIntent.putExtra("extra_goods_list_str", sb.toString());
		setResult(Activity.RESULT_OK, goodsIntent);
		finish();
	}
	
}
