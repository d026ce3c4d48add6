/*
 * Builds one goods group: a title, a brief text and a grid of goods cells. bindGroup sets the
 * title and brief, adjusts the brief's top margin, clears the grid container and passes the goods
 * list to fillGoodsRows. That method lays out the first three goods as one wide cell beside a
 * column of up to two narrow cells, then whole rows of three, then a shorter row for any goods
 * left over. Every cell comes from buildGoodsCell, which sizes it from getCellWidth so that wide
 * cells, stacked columns and rows of three line up.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.common.util.AndroidUtils;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 影集——分组Item
 */
public class MediaGroupGoodsListItemView extends LinearLayout {
	
	private LayoutInflater inflater;
	private Resources resources;
	
	Context context;
	
	private TextView titleView;
	private TextView briefView;
	
	//包含所有Goods的Container
	private LinearLayout goodsContainer;

	String groupId;

	public MediaGroupGoodsListItemView(Context context) {
		super(context);
		init(context);
	}
	
	public MediaGroupGoodsListItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public MediaGroupGoodsListItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	private void init(Context context){
		this.context = context;
		inflater = LayoutInflater.from(context);
		resources = context.getResources();

		// The layout is inflated without a parent, so its own root layout params from XML are not
		// applied.
		addView(inflater.inflate(R.layout.item_media_suit_group_goods, null));
		
		findViews();
	}
	
	private void findViews(){
		
		titleView = (TextView) findViewById(R.id.group_title);
		briefView = (TextView) findViewById(R.id.txt);
		
		goodsContainer = (LinearLayout) findViewById(R.id.group_goods_container);
		
		
		
	}
	
	public void bindGroup(String groupId, CYZSGoods.GroupGoods group){
		// A null group leaves every view as it was.
		if(group != null){

			this.groupId = groupId;
			
			if(!TextUtils.isEmpty(group.title)){
				titleView.setVisibility(View.VISIBLE);
				// The brief's top margin comes from a different dimension depending on whether the
				// title is shown. The params object is changed in place.
				int margin = (int) resources.getDimension(R.dimen.media_group_goods_txt_margin_has_tag);
				LinearLayout.LayoutParams lP = (LayoutParams) briefView.getLayoutParams();
				lP.setMargins(0, margin, 0, 0);
				
				titleView.setText(group.title);
			}else{
				titleView.setVisibility(View.GONE);
				int margin = (int) resources.getDimension(R.dimen.media_group_goods_txt_margin_no_tag);
				LinearLayout.LayoutParams lP = (LayoutParams) briefView.getLayoutParams();
				lP.setMargins(0, margin, 0, 0);
				
			}
			
			if(!TextUtils.isEmpty(group.brief)){
				briefView.setVisibility(View.VISIBLE);
				briefView.setText(group.brief);
			}else{
				briefView.setVisibility(View.GONE);
			}
			
			// The grid is only rebuilt when the group has goods; otherwise it is hidden and its
			// old rows are left inside it.
			if(!group.goodsList.isEmpty()){
				goodsContainer.setVisibility(View.VISIBLE);
				// The container is cleared first so that rebinding a reused view does not append
				// new rows after the old ones.
				goodsContainer.removeAllViews();
				
				boolean hasData = fillGoodsRows(group.goodsList, goodsContainer);
				goodsContainer.setVisibility(hasData ? View.VISIBLE : View.GONE);
				
				
			}else{
				goodsContainer.setVisibility(View.GONE);
			}
			
			
		}
		
	}
	
	/**
	 * Returns false without adding anything when the list or container is null or empty. Example
	 * for 8 goods: remainder = 5 % 3 = 2 and rows = 5 / 3 = 1. Group 1 adds the header row with
	 * goods 0 to 2 and a row of goods 3 to 5, then a partial row adds goods 6 and 7.
	 */
	private boolean fillGoodsRows(ArrayList<CYZSGoods> list, LinearLayout container){
		if(list == null || container == null) return false;
		
		int num = list.size();
		if(num <= 0) return false;
		
		// With up to three goods, the whole list goes into the header row; buildGoodsRow picks the
		// shape from the list size.
		if(num <= 3){
			container.addView(buildGoodsRow(list));
		}else{//二级
			//剩余item
			int remainder = (num - 3) % 3;
			int rows = (num - 3)/3;
			// rows is 0 only for 4 or 5 goods. Then only the header row is built here, and goods 3
			// and 4 fall to the partial row below.
			if(rows != 0){
				for(int i=1; i<=rows; i++){
					container.addView(buildRowGroup(list, i));
				}
			}else{
				container.addView(buildGoodsRow(list));
			}
			
			if(remainder != 0){
				// The leftover goods start after the header's 3 goods and the rows of 3. With 5
				// goods, rows is 0, so this takes indexes 3 to 5, which are goods 3 and 4.
				container.addView(buildPartialRow(list.subList(3+rows*3, 3+rows*3+remainder), list, remainder));
			}
			
		}
		
		return true;
	}
	
	/**
	 * 第一个商品为大图，其后最多两个竖排在右侧
	 */
	private LinearLayout buildGoodsRow(ArrayList<CYZSGoods> list){
		// The row spans the full width. Its wide cell is 2 cell widths plus 2 gaps high, and the
		// side column holds at most two narrow cells, each 1 cell width plus 1 gap high, so the
		// two sides end level.
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layout.setLayoutParams(params);
		
		if(list != null && list.size() == 1){
			
			layout.addView(buildGoodsCell(list.get(0), true, false, list));
			
			
		}else if(list != null && list.size() == 2){
			
			layout.addView(buildGoodsCell(list.get(0), true, false, list));
			
			LinearLayout cellLay = new LinearLayout(context);
			cellLay.setOrientation(LinearLayout.VERTICAL);
			// The column is one cell wide, matching the narrow cells inside it, which are built as
			// last and so carry no right padding.
			cellLay.setLayoutParams(new ViewGroup.LayoutParams(getCellWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
			
			layout.addView(cellLay);
			 
			cellLay.addView(buildGoodsCell(list.get(1), false, true, list));
			
		}else if(list != null && list.size() == 3){
			
			layout.addView(buildGoodsCell(list.get(0), true, false, list));
			
			LinearLayout cellLay = new LinearLayout(context);
			cellLay.setOrientation(LinearLayout.VERTICAL);
			cellLay.setLayoutParams(new ViewGroup.LayoutParams(getCellWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
			
			layout.addView(cellLay);
			 
			cellLay.addView(buildGoodsCell(list.get(1), false, true, list));
			cellLay.addView(buildGoodsCell(list.get(2), false, true, list));			
			
		}else{
			
			// More than three goods: only the first three are placed in this row, and the caller
			// lays out the rest.
			layout.addView(buildGoodsCell(list.get(0), true, false, list));
			
			LinearLayout cellLay = new LinearLayout(context);
			cellLay.setOrientation(LinearLayout.VERTICAL);
			cellLay.setLayoutParams(new ViewGroup.LayoutParams(getCellWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
			
			layout.addView(cellLay);
			 
			cellLay.addView(buildGoodsCell(list.get(1), false, true, list));
			cellLay.addView(buildGoodsCell(list.get(2), false, true, list));			
		}
		
		return layout;
		
	}
	
	/**
	 * 构建一般情况的3列
	 */
	private LinearLayout buildRowGroup(ArrayList<CYZSGoods> list, int loopTime){
		// Each block holds one row of three, at indexes 3 * loopTime to 3 * loopTime + 2. For
		// example, loopTime 2 takes goods 6 to 8. Only block 1 also carries the header row above
		// its goods 3 to 5.
		LinearLayout rowContainer = new LinearLayout(context);
		rowContainer.setOrientation(LinearLayout.VERTICAL);
		rowContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		
		//每个分组有多种类型的列组合
		if(loopTime == 1){
			rowContainer.addView(buildGoodsRow(list));
		}
		
		if(list != null && list.size() > 3){
			rowContainer.addView(buildTripleRow(list.subList(3*loopTime, 3*loopTime+3), list));
		}
		
		return rowContainer;
	}
	
	/**
	 * 3列功能
	 * @return LinearLayout
	 */
	private LinearLayout buildTripleRow(List<CYZSGoods> subList, ArrayList<CYZSGoods> totalList){
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layout.setLayoutParams(params);
		
		// A sublist shorter than three yields an empty row.
		if(subList != null && subList.size() >= 3){
			for(int i=0; i<3; i++){
				// Only the third cell is marked last and drops its right padding, so the row adds
				// up to three cell widths plus two gaps.
				layout.addView(buildGoodsCell(subList.get(i), false, i == 2, totalList));
			}
		}
		
		return layout;
	}
	
	/**
	 * 处理不足三个Cell的情况
	 */
	private LinearLayout buildPartialRow(List<CYZSGoods> subList, ArrayList<CYZSGoods> totalList, int remainder){
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layout.setLayoutParams(params);
		
		if(subList != null){
			// remainder is 1 or 2 here, so i never reaches 2 and every cell in this row keeps its
			// right padding.
			for(int i=0; i<remainder; i++){
				layout.addView(buildGoodsCell(subList.get(i), false, i == 2, totalList));
			}
		}
		
		return layout;
	}
	
	/**
	 * 单个Cell布局
	 */
	private RelativeLayout buildGoodsCell(CYZSGoods goods, boolean wide, boolean last, ArrayList<CYZSGoods> totalList){
		// A null goods gives a null cell, which the caller passes straight to addView.
		if(goods == null) return null;
		final int marginScale = ScreenUtils.dpToPx(5);//间距
		final int strokeWidth = ScreenUtils.dpToPx(0.5f);//stroke
		final int imgScale = ScreenUtils.dpToPx(40);//img
		
		final int cellWidth = getCellWidth();
		
		// Worked example with a 100px cell and a 10px gap: a wide cell is 210 wide, plus the gap
		// gives 220 wide by 220 high. A narrow last cell is 100 wide by 110 high.
		final int tWidth = wide ? cellWidth * 2 + marginScale : cellWidth;
		final int realWidth = last ? tWidth : (tWidth + marginScale);
		int realHeight = tWidth + marginScale;
		
		//cell
		final RelativeLayout cellLayout = new RelativeLayout(context);
		LinearLayout.LayoutParams imgLay = new LinearLayout.LayoutParams(realWidth, realHeight);
		cellLayout.setLayoutParams(imgLay);
		// The right and bottom padding make the gaps between cells. The gaps are inside each
		// cell's size, not layout margins.
		cellLayout.setPadding(0, 0, last ? 0 : marginScale, marginScale);
		
		//bg
		final RelativeLayout bgLayout = new RelativeLayout(context);
		bgLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));
		// Insetting the content by the stroke width keeps the border drawable visible around the
		// image.
		bgLayout.setPadding(strokeWidth, strokeWidth, strokeWidth, strokeWidth);
		AndroidUtils.setBackgroundResourceCompat(bgLayout, R.drawable.dp_stroke_bg);
		cellLayout.addView(bgLayout);
		
		//img
		CYZSDraweeView imgView = new CYZSDraweeView(context);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		imgView.setLayoutParams(params);
		bgLayout.addView(imgView);
		
		//已下架
		ImageView soldOutImage = new ImageView(context);
		RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
				imgScale,
				imgScale);
		// The sold-out badge is a 40dp square pinned to the bottom-right corner of the image.
		relativeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		relativeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		soldOutImage.setLayoutParams(relativeParams);
		soldOutImage.setImageResource(R.drawable.media_group_goods_soldout_bg);
		bgLayout.addView(soldOutImage);
		
		// The image is loaded only when the goods has an image URL, with 600 as the requested
		// size.
		if(!TextUtils.isEmpty(goods.image)){
			ImageLoadUtils.loadImageSized(goods.image, imgView, 600);
		}
		
		// Taps on the image open nothing unless the goods has a buy link.
		if(!TextUtils.isEmpty(goods.buyLink)){
			imgView.setOnClickListener(new GoodsItemClickListener(this, goods));
		}

        soldOutImage.setVisibility(goods.isSoldOut ? View.VISIBLE : View.GONE);

		return cellLayout;
	}
	
	private int getCellWidth(){
		// The screen width minus 19dp on each side and two 5dp gaps, split in three. For a 720px
		// screen at density 2: (720 - 76 - 20) / 3 = 208px.
		return (AppContext.getScreenWidth() - ScreenUtils.dpToPx(19) * 2 - ScreenUtils.dpToPx(5) * 2)/3;
	}

}
