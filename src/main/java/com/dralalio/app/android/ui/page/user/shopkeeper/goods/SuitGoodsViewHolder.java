/*
 * Row holder for the shopkeeper goods list. It looks up each child view once, when the row view is
 * created, and keeps it in a field. Binding code can then reach the views directly instead of
 * calling findViewById on every bind.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.ChuanyiTagView;

class SuitGoodsViewHolder extends RecyclerView.ViewHolder {
	final GoodsAdapter owner;
	CYZSDraweeView image;
	View suitLayout;
	View goodsLayout;
	/**
	 * Suit and goods sections each get their own collect layout, icon and count view, so one row
	 * layout serves both.
	 */
	View suitCollectLayout;
	View goodsCollectLayout;
	ImageView suitCollectIcon;
	ImageView goodsCollectIcon;
	TextView suitCollectCount;
	TextView goodsCollectCount;
	TextView goodsPriceView;
	View suitGoodsLayout;
	TextView itemsCountView;
	ChuanyiTagView chuanyiTag;

	/**
	 * The casts assume each id in the inflated layout is of the listed view type. findViewById
	 * returns null for any id that is absent, leaving that field null for later binding code.
	 */
	public SuitGoodsViewHolder(GoodsAdapter owner, View view) {
		super(view);
		this.owner = owner;
		this.image = (CYZSDraweeView) view.findViewById(R.id.img);
		this.suitLayout = view.findViewById(R.id.suit_lay);
		this.goodsLayout = view.findViewById(R.id.goods_lay);
		this.suitCollectLayout = view.findViewById(R.id.suit_collect_lay);
		this.goodsCollectLayout = view.findViewById(R.id.goods_collect_lay);
		this.suitCollectIcon = (ImageView) view.findViewById(R.id.suit_collect_icon);
		this.goodsCollectIcon = (ImageView) view.findViewById(R.id.goods_collect_icon);
		this.suitCollectCount = (TextView) view.findViewById(R.id.suit_collect_count);
		this.goodsCollectCount = (TextView) view.findViewById(R.id.goods_collect_count);
		this.goodsPriceView = (TextView) view.findViewById(R.id.goods_price_view);
		this.suitGoodsLayout = view.findViewById(R.id.suit_goods_lay);
		this.itemsCountView = (TextView) view.findViewById(R.id.items_count);
		this.chuanyiTag = (ChuanyiTagView) view.findViewById(R.id.chuanyi_tag);
	}
}
