/*
 * Row model for one favorited suit, reporting ITEM_SUIT. Its public suitModel is null after
 * construction and is filled in by CollectSuitAdapterModel.addData.
 */
package com.dralalio.app.android.ui.page.user.collect.suit.model;

import com.dralalio.app.android.bean.CYZSGSuitWithAvatar;

public class CollectSuitAdapterModel$SuitModel extends CollectSuitAdapterModel$BaseModel {
	final CollectSuitAdapterModel outer$;

    public CYZSGSuitWithAvatar suitModel;

    public CollectSuitAdapterModel$SuitModel(final CollectSuitAdapterModel outer$) {
        super(outer$);
        this.outer$ = outer$;
    }

	@Override
	public int getItemType() {
		return CollectSuitAdapterModel.ITEM_SUIT;
	}
}
