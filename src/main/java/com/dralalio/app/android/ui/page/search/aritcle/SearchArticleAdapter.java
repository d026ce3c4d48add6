/*
 * Binds the article-search row list, choosing a holder per row from the item's getItemType. Type
 * 23 gets article results, 24 blank rows, 100 the advertisement, and any other value the associate
 * holder. The ImageClickListener passed to the constructor goes only to advertisement holders.
 */
package com.dralalio.app.android.ui.page.search.aritcle;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.page.search.index.SearchActivity;
import com.dralalio.app.android.ui.page.search.topics.ImageClickListener;
import com.dralalio.app.android.ui.page.search.topics.vh.AdvertisementImageVH;

import java.util.List;

/**
 * 搜索适配器
 */
public class SearchArticleAdapter extends AbstractRecyclerAdapter<SearchItemBase> {
	private ImageClickListener listener;

	public SearchArticleAdapter(Context context, List<SearchItemBase> items, ImageClickListener listener) {
		super(context, items);
		this.listener = listener;
	}

	@Override
	public int getItemViewType(int position) {
		// The view type comes straight from the item, so each item class must report the number
		// its holder expects.
		return getItems().get(position).getItemType();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder = null;
		if (viewType == 23) {//文章主体
			holder = new SearchArticleResultViewHolder(context, parent);
		} else if (viewType == 24) {
			holder = new SearchArticleEmptyViewHolder(context, parent);
		} else if (viewType == 100) {//广告
			holder = new AdvertisementImageVH(context, parent, true, listener);
		} else {//文章联想
			holder = new SearchArticleAssociateViewHolder(context, parent);
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Binding dispatches on holder class and casts the item to the type that holder expects.
		if (holder instanceof SearchArticleResultViewHolder)
			((SearchArticleResultViewHolder) holder).bindTo((SearchArticleItem) getItems().get(position), position);
		else if (holder instanceof SearchArticleEmptyViewHolder)
			((SearchArticleEmptyViewHolder) holder).bindTo((SearchBlankItem) getItems().get(position), position);
		else if (holder instanceof AdvertisementImageVH) {
            ((AdvertisementImageVH) holder).bindTo(((SearchActivity) context).advertiseImage, position);
        } else{
			((SearchArticleAssociateViewHolder) holder).bindTo((SearchAssociateItem) getItems().get(position), position);
		}
	}
}
