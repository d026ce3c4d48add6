/*
 * Shows a product's buyer comments in four tabs (all, good, middle, bad) on a pull-to-load list
 * built on BaseListActivity. start() passes the product id, good rate and per-tab counts as Intent
 * extras. readExtras turns them into fields and "no data" flags before the base setup runs. Each
 * onStart calls reload, which resets to the all tab through switchTab. switchTab points the shared
 * adapter at that tab's own list and requests a first page only when that list is still empty and
 * its count was nonzero. loadMore then asks CommentController for the current tab's page, 20
 * comments at a time, using tab codes 0, 1, 2 and 4.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.GoodBuyCommentAdapter;
import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.controller.CommentController;
import com.dralalio.app.android.util.NumberUtil;

import java.util.ArrayList;

/**
 * 
 * 商品评论列表
 *
 */
public class GoodBuyCommentListActivity extends BaseListActivity{
       /**商品ID**/
       private String goodId;
       /**好评率**/
       private double goodPercent;
       /**全部评论数量**/
       private int allCount;
       /**好评数量**/
       private int goodCount;
       /**中评数量**/
       private int middleCount;
       /**差评数量**/
       private int badCount; 
       /**全部tab**/
       private TextView allTab;
       /**好评tab**/
       private TextView goodTab;
       /**中评tab**/
       private TextView middleTab;
       /**差评tab**/
       private TextView badTab;
       /**
        * 当前显示的评论列表类型0全部1好评2中评4差评
        **/
       int currentTab = 0;
       
       /**全部评论没有数据**/
       boolean allEmpty;
       /**好评没有数据**/
       boolean goodEmpty;
       /**中评没有数据**/
       boolean middleEmpty;
       /**差评没有数据**/
       boolean badEmpty;
       
       /**好评下一页**/
       int goodPage = 1;
       /**中评下一页**/
       int middlePage = 1;
       /**差评下一页**/
       int badPage = 1;
       
       /**全部评论**/
       ArrayList<CYZSComment> allComments = new ArrayList<CYZSComment>();
       /**好评**/
       ArrayList<CYZSComment> goodComments = new ArrayList<CYZSComment>();
       /**中评**/
       ArrayList<CYZSComment> middleComments = new ArrayList<CYZSComment>();
       /**差评**/
       ArrayList<CYZSComment> badComments = new ArrayList<CYZSComment>();
       
       /**暂无tips**/
       private View noTipsView;
       
       /**
        * Handed to the base class through reportPageDuration; it is built with this activity as
        * its argument.
        */
       protected AbsListView.OnScrollListener commentScrollListener = new CommentScrollListener(this);
       
	   /**
	    * 打开页面
	    * @param context	上下文
	    * @param goodId	商品id
	    * @param goodPercent	好评率
	    * @param allCount	全部
	    * @param goodCount	好评
	    * @param middleCount	中评
	    * @param badCount	差评
	    */
       public static void start(Context context , String goodId , double goodPercent , int allCount , int goodCount , int middleCount , int badCount){
    	   // With an empty or null id no activity is started, so the page never opens without a
    	   // product to query.
    	   if(!TextUtils.isEmpty(goodId)){
    		   Intent intent = new Intent(context , GoodBuyCommentListActivity.class);
    		   intent.putExtra("good_id",goodId);
    		   intent.putExtra("good_percent",goodPercent);
    		   intent.putExtra("all_count",allCount);
    		   intent.putExtra("good_count",goodCount);
    		   intent.putExtra("middle_count",middleCount);
    		   intent.putExtra("bad_count",badCount);
    		   context.startActivity(intent);
    	   }
       }

       /**
	    * 初始化变量和UI
	    * @param savedInstanceState 
	    */
    	@Override
    	public void onCreate(Bundle savedInstanceState) {
    		// Extras are read before super.onCreate, so goodId, the counts and the empty flags are
    		// already set when the base setup builds the list, header and adapter.
    		readExtras();
    		super.onCreate(savedInstanceState);
    		((ListView) listView.getRefreshableView()).setDivider(null);
    	}
    	
    	@Override
    	protected boolean usesCustomHeader() {
    		return false;
    	}
    	
        /**
         * 第一次加载全部列表
         */
    	@Override
    	public void onStart() {
    		super.onStart();
    		// Runs on every start, including a return from another screen; lists already loaded
    		// are kept, so switchTab(0) only re-fetches when allComments is empty and allCount is
    		// nonzero.
    		reload();
    	}
    
    	/**
         * 读取数据
         */
        private void readExtras() {
            goodId = getIntent().getStringExtra("good_id");
            // Missing extras default to 0, which makes that tab's empty flag true. For example,
            // with no "bad_count" extra, badEmpty is true and switching to the bad tab never sends
            // a request.
            goodPercent = getIntent().getDoubleExtra("good_percent", 0);
            allCount = getIntent().getIntExtra("all_count", 0);
            goodCount = getIntent().getIntExtra("good_count", 0);
            middleCount = getIntent().getIntExtra("middle_count", 0);
            badCount = getIntent().getIntExtra("bad_count", 0);
            allEmpty = allCount == 0;
            goodEmpty = goodCount == 0;
            middleEmpty = middleCount == 0;
            badEmpty = badCount == 0;
        }
        
        @Override
        protected PullToRefreshBase.Mode ensureDelegate() {
        	// Only pulling from the bottom is enabled, which drives loadMore; onRefresh for a top
        	// pull is empty.
        	return PullToRefreshBase.Mode.PULL_FROM_END;
        }
        
        @Override
        protected void onPageEmpty(int pageEmpty) {
        	//空页面状态不做处理
        }
        
        @Override
        protected AbsListView.OnScrollListener reportPageDuration() {
        	return commentScrollListener;
        }
        
        @Override
        protected void initAdapter() {
            if (adapter == null) {
                // The adapter starts on allComments; switchTab later swaps in the list for
                // whichever tab is selected.
                adapter = new GoodBuyCommentAdapter(this, allComments);
            }
        }
        
       @Override
       protected void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
           //do nothing
       }
       
       /**
        * 自己维护当前列表的空状态
        * @return true为当前列表为空，false为不空
        */
       public boolean isCurrentTabEmpty() {
           // Stays true for any code outside 0, 1, 2 and 4, such as the -1 that reload sets
           // briefly.
           boolean isEmpty = true;
           switch (currentTab) {
               case 0:
                   isEmpty = allEmpty;
                   break;
               case 1:
                   isEmpty = goodEmpty;
                   break;
               case 2:
                   isEmpty = middleEmpty;
                   break;
               case 4:
                   isEmpty = badEmpty;
                   break;
               default:
                   break;
           }
           return isEmpty;
       }
       
       /**
        * 刷新默认展示全部
        */
       @Override
       protected void reload() {
           // -1 matches no tab, so switchTab(0) gets past its "already on this tab" early exit and
           // reapplies the colors and adapter data even when tab 0 was already shown.
           currentTab = -1;
           switchTab(0);
       }
       
       /**
        * 加载更多
        */
       @Override
       protected void loadMore() {
           loadComments();
       }
       
       /**
        * 下拉
        */
       @Override
        public void onRefresh() {
       }
       
       /**
        * 请求评论列表
        */
       private void loadComments() {
           // The tab code doubles as the comment type in the request. Because switchTab sets
           // currentTab before calling here, the request and getCurrentPage use the new tab, not
           // the one being left.
           CommentController.getInstance(this).requestComments(goodId, currentTab, getCurrentPage(), 20,
                   new CommentLoadCallback(this));
       }
       
       /**
        * 得到当前页数
        * @return int 页数
        */
       private int getCurrentPage() {
           int page;
           switch (currentTab) {
              case 0:
                  // The all tab uses the base class's page field, while the other tabs keep their
                  // own counters starting at 1. This class only reads the counters and never
                  // advances them.
                  page = this.page;
                  break;
              case 1:
                   page = goodPage;
                   break;
               case 2:
                   page = middlePage;
                   break;
               case 4:
                   page = badPage;
                   break;
               default:
                   page = this.page;
                   break;
           }
           return page;
       }

       /**
        * 添加头部
        */
       @Override
       protected void addHeader(ListView listView) {
           View headerView = inflater.inflate(R.layout.good_buy_comment_head, null);
           TextView statistics = ((TextView) headerView.findViewById(R.id.comment_statistics));
           allTab = ((TextView) headerView.findViewById(R.id.comment_good_all));
           goodTab = ((TextView) headerView.findViewById(R.id.comment_good_good));
           middleTab = ((TextView) headerView.findViewById(R.id.comment_good_middle));
           badTab = ((TextView) headerView.findViewById(R.id.comment_good_bad));
           noTipsView = headerView.findViewById(R.id.comment_good_no_tips);
           // With fewer than 10 comments the good-rate line is hidden. For example, allCount 9
           // hides it and allCount 10 shows it.
           if (allCount < 10) {
               // 评论少于10条时不显示好评率
               statistics.setVisibility(View.GONE);
           } else {
               statistics.setVisibility(View.VISIBLE);
               String percent = NumberUtil.formatDouble(goodPercent, 2);
               String statisticsTip = resources.getString(R.string.good_percent_tips, percent);
               SpannableStringBuilder style = new SpannableStringBuilder(statisticsTip);
               // Colors everything from the seventh character of the formatted tip to its end, so
               // the tip string must be at least six characters long.
               style.setSpan(new ForegroundColorSpan(resources.getColor(R.color.cyzs_purple_D075EA)), 6,
                       statisticsTip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
               statistics.setText(style);
           }
           allTab.setText(resources.getString(R.string.good_comment_all, allCount));
           goodTab.setText(resources.getString(R.string.good_comment_good, goodCount));
           middleTab.setText(resources.getString(R.string.good_comment_middle, middleCount));
           badTab.setText(resources.getString(R.string.good_comment_bad, badCount));
           // Each listener gets the activity so a tap can reach switchTab with the matching code.
           allTab.setOnClickListener(new AllTabClickListener(this));
           goodTab.setOnClickListener(new GoodTabClickListener(this));
           middleTab.setOnClickListener(new MiddleTabClickListener(this));
           badTab.setOnClickListener(new BadTabClickListener(this));
           // The header is added inside the list, so the tabs and the no-data tips scroll together
           // with the comments.
           listView.addHeaderView(headerView);
       }
       
       /**
        * 切换tab
        * @param commentType	评论列表类型0全部1好评2中评4差评
        */
       private void switchTab(int commentType) {
           // Every case follows the same order. First the no-data tips are set from that tab's
           // count. Tapping the current tab again stops there. Otherwise the tab is highlighted,
           // the adapter is pointed at that tab's list, and a first page is requested only if the
           // list is empty and the count was nonzero. For example, tab 1 with goodCount 5 and no
           // loaded comments calls loadComments with currentTab 1 and goodPage.
           switch (commentType) {
               case 0:
                   // 显示或隐藏暂无tips
                   if (allCount > 0) {
                       noTipsView.setVisibility(View.GONE);
                   } else {
                       noTipsView.setVisibility(View.VISIBLE);
                   }
                   if (currentTab == 0) {
                       break;
                   }
                   currentTab = 0;
                   allTab.setTextColor(resources.getColor(R.color.cyzs_purple_D075EA));
                   goodTab.setTextColor(resources.getColor(R.color.cyzs_gray_999999));
                   middleTab.setTextColor(resources.getColor(R.color.cyzs_gray_999999));
                   badTab.setTextColor(resources.getColor(R.color.cyzs_gray_999999));
                   adapter.setData(allComments);
                   adapter.notifyDataSetChanged();
                   // A tab whose count was 0 is never requested, even though its list stays empty.
                   if (!allComments.isEmpty()||allEmpty) {
                       break;
                   }
                   loadComments();
                   break;
               case 1:
                   // 显示或隐藏暂无tips
                   if (goodCount > 0) {
                       noTipsView.setVisibility(View.GONE);
                   } else {
                       noTipsView.setVisibility(View.VISIBLE);
                   }
                   if (currentTab == 1) {
                       break;
                   }
                   currentTab = 1;
                   allTab.setTextColor(resources.getColor(R.color.cyzs_gray_999999));
                   goodTab.setTextColor(resources.getColor(R.color.cyzs_purple_D075EA));
                   middleTab.setTextColor(resources.getColor(R.color.cyzs_gray_999999));
                   badTab.setTextColor(resources.getColor(R.color.cyzs_gray_999999));
                   adapter.setData(goodComments);
                   adapter.notifyDataSetChanged();
                   if (!goodComments.isEmpty()||goodEmpty) {
                       break;
                   }
                   loadComments();
                   break;
               case 2:
                   // 显示或隐藏暂无tips
                   if (middleCount > 0) {
                       noTipsView.setVisibility(View.GONE);
                   } else {
                       noTipsView.setVisibility(View.VISIBLE);
                   }
                   if (currentTab == 2) {
                       break;
                   }
                   currentTab = 2;
                   allTab.setTextColor(resources.getColor(R.color.cyzs_gray_999999));
                   goodTab.setTextColor(resources.getColor(R.color.cyzs_gray_999999));
                   middleTab.setTextColor(resources.getColor(R.color.cyzs_purple_D075EA));
                   badTab.setTextColor(resources.getColor(R.color.cyzs_gray_999999));
                   adapter.setData(middleComments);
                   adapter.notifyDataSetChanged();
                   if (!middleComments.isEmpty()||middleEmpty) {
                       break;
                   }
                   loadComments();
                   break;
               case 4:
                   // 显示或隐藏暂无tips
                   if (badCount > 0) {
                       noTipsView.setVisibility(View.GONE);
                   } else {
                       noTipsView.setVisibility(View.VISIBLE);
                   }
                   if (currentTab == 4) {
                       break;
                   }
                   currentTab = 4;
                   allTab.setTextColor(resources.getColor(R.color.cyzs_gray_999999));
                   goodTab.setTextColor(resources.getColor(R.color.cyzs_gray_999999));
                   middleTab.setTextColor(resources.getColor(R.color.cyzs_gray_999999));
                   badTab.setTextColor(resources.getColor(R.color.cyzs_purple_D075EA));
                   adapter.setData(badComments);
                   adapter.notifyDataSetChanged();
                   if (!badComments.isEmpty()||badEmpty) {
                       break;
                   }
                   loadComments();
                   break;
               default:
                   break;
           }
       }

       /**
        * 添加顶部
        */
       @Override
       protected void addTitle(RelativeLayout parent) {
           View titleBar = inflater.inflate(R.layout.title_has_back_cart_btn, null);
           RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                   (int) resources.getDimension(R.dimen.header_height));
           // The title is added only if inflation returned a view.
           if (null != titleBar) {

               ((TextView) titleBar.findViewById(R.id.title_txt)).setText(R.string.suit_buy_comment);
               parent.addView(titleBar, params);
           }
       }
       
}
