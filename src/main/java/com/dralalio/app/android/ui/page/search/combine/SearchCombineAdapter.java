/*
 * RecyclerView adapter for combined search results: each CombineItem's displayType (0 to 7) picks
 * the view type, the holder class and the bind method. HistoryResultTask sets the keyword,
 * replaces the items and calls notifyDataSetChanged. The keyword is passed to every row bind
 * except the header's. Fashion, user and community rows are also told whether the next row has the
 * same type.
 */
package com.dralalio.app.android.ui.page.search.combine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.page.search.combine.a.CombineItem;
import com.dralalio.app.android.ui.page.search.combine.views.SearchCombineCommunityView;
import com.dralalio.app.android.ui.page.search.combine.views.SearchCombineEmptyView;
import com.dralalio.app.android.ui.page.search.combine.views.SearchCombineFashionView;
import com.dralalio.app.android.ui.page.search.combine.views.SearchCombineGoodsView;
import com.dralalio.app.android.ui.page.search.combine.views.SearchCombineMoreView;
import com.dralalio.app.android.ui.page.search.combine.views.SearchCombineSuitsView;
import com.dralalio.app.android.ui.page.search.combine.views.SearchCombineUserView;

import java.util.List;

public class SearchCombineAdapter extends AbstractRecyclerAdapter<CombineItem> {

	/**
	 * Current search text, null until setKeyword is first called; the bind methods pass it to the
	 * row views.
	 */
	private String keyword;

	public SearchCombineAdapter(Context context, List<CombineItem> items) {
		super(context, items);
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	@Override
	public int getItemCount() {
		// Delegates unchanged to the base adapter's count.
		return super.getItemCount();
	}

	@Override
	public int getItemViewType(int position) {
		// The view type is the raw displayType, so onCreateViewHolder and onBindViewHolder must
		// keep the same 0 to 7 mapping.
		return items.get(position).displayType;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
		// Types 0 to 7 each get their own holder: header rows inflate a layout, while the others
		// build their custom view in code. Any other value reaches the null return.
		switch (type) {
			case 0:
				View headerView = this.inflater.inflate(R.layout.view_search_header_item, null);
				TextViewHolder headerViewHolder = new TextViewHolder(this, headerView);
				return headerViewHolder;
			case 1:
				SearchCombineMoreView moreView = new SearchCombineMoreView(this.context);
				MoreViewHolder moreViewHolder = new MoreViewHolder(this, moreView);
				return moreViewHolder;
			case 2:
				SearchCombineGoodsView goodsView = new SearchCombineGoodsView(this.context);
				GoodsViewHolder goodsViewHolder = new GoodsViewHolder(this, goodsView);
				return goodsViewHolder;
			case 3:
				SearchCombineSuitsView suitsView = new SearchCombineSuitsView(this.context);
				SuitViewHolder suitsViewHolder = new SuitViewHolder(this, suitsView);
				return suitsViewHolder;
			case 4:
				SearchCombineFashionView fashionView = new SearchCombineFashionView(this.context);
				FashionViewHolder fashionViewHolder = new FashionViewHolder(this, fashionView);
				return fashionViewHolder;
			case 5:
				SearchCombineUserView userView = new SearchCombineUserView(this.context);
				UserViewHolder userViewHolder = new UserViewHolder(this, userView);
				return userViewHolder;
			case 6:
				SearchCombineCommunityView communityView = new SearchCombineCommunityView(this.context);
				CommunityViewHolder communityViewHolder = new CommunityViewHolder(this, communityView);
				return communityViewHolder;
			case 7:
				SearchCombineEmptyView emptyView = new SearchCombineEmptyView(this.context);
				EmptyViewHolder emptyViewHolder = new EmptyViewHolder(this, emptyView);
				return emptyViewHolder;
		}
		return null;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		CombineItem item = this.items.get(position);
		// Switching on displayType again gives the same type RecyclerView used to create this
		// holder, which is what makes each cast hold.
		switch (item.displayType) {
			case 0:
				bindHeader((TextViewHolder) holder, item);
				break;
			case 1:
				bindMore((MoreViewHolder) holder, item);
				break;
			case 2:
				bindGoods((GoodsViewHolder) holder, item);
				break;
			case 3:
				bindSuits((SuitViewHolder) holder, item);
				break;
			case 4:
				bindFashion((FashionViewHolder) holder, item, position);
				break;
			case 5:
				bindUser((UserViewHolder) holder, item, position);
				break;
			case 6:
				bindCommunity((CommunityViewHolder) holder, item, position);
				break;
			case 7:
				bindEmpty((EmptyViewHolder) holder, item);
				break;
		}
	}

	private void bindHeader(TextViewHolder holder, CombineItem item) {
		// Header rows show only the item's title; the keyword is not used.
		holder.titleView.setText(item.title);
	}

	private void bindMore(MoreViewHolder holder, CombineItem item) {
		holder.moreView.bind(item, this.keyword);
	}

	private void bindEmpty(EmptyViewHolder holder, CombineItem item) {
		holder.emptyView.bind(item, this.keyword);
	}

	private void bindGoods(GoodsViewHolder holder, CombineItem item) {
		holder.goodsView.bind(item, this.keyword);
	}

	private void bindSuits(SuitViewHolder holder, CombineItem item) {
		holder.suitView.bindData(item, this.keyword);
	}

	private void bindFashion(FashionViewHolder holder, CombineItem item, int position) {
		holder.fashionView.bind(item, this.keyword, hasSameTypeNext(item, position));
	}

	private void bindUser(UserViewHolder holder, CombineItem item, int position) {
		holder.userView.bindData(item, this.keyword, hasSameTypeNext(item, position));
	}

	private void bindCommunity(CommunityViewHolder holder, CombineItem item, int position) {
		holder.communityView.bind(item, this.keyword, hasSameTypeNext(item, position));
	}

	/**
	 * True when a next item exists, is non-null and has the same displayType. Example with types
	 * [0, 4, 4, 1]: position 1 gives true; position 2 gives false because type 1 differs; position
	 * 3 gives false because index 4 is not below size 4.
	 */
	private boolean hasSameTypeNext(CombineItem item, int position) {
		return position + 1 < this.items.size() && this.items.get(position + 1) != null && this.items.get(position + 1).displayType == item.displayType;
	}
}
