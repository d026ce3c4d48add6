/*
 * Base row model. A plain instance reports ITEM_NO_DATA, so it stands for the empty-collection
 * row, and each subclass overrides getItemType.
 */
package com.dralalio.app.android.ui.page.user.collect.suit.model;

import com.dralalio.app.android.bean.CYZSModel;

public class CollectSuitAdapterModel$BaseModel extends CYZSModel {
	final CollectSuitAdapterModel outer$;

	public CollectSuitAdapterModel$BaseModel(final CollectSuitAdapterModel outer$) {
        this.outer$ = outer$;
	}

	public int getItemType() {
		return CollectSuitAdapterModel.ITEM_NO_DATA;
	}
}
