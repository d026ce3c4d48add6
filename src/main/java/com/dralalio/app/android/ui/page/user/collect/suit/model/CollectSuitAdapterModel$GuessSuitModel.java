/*
 * Row model for a guess suit, reporting ITEM_GUESS_SUIT. When suitModel is set, it equals another
 * GuessSuitModel only if both wrap the very same suit object, and hashCode is taken from that
 * object to match.
 */
package com.dralalio.app.android.ui.page.user.collect.suit.model;

public class CollectSuitAdapterModel$GuessSuitModel extends CollectSuitAdapterModel$SuitModel {
	final CollectSuitAdapterModel outer$;

	public CollectSuitAdapterModel$GuessSuitModel(final CollectSuitAdapterModel outer$) {
        super(outer$);
		this.outer$ = outer$;
	}

	@Override
	public int getItemType() {
		return CollectSuitAdapterModel.ITEM_GUESS_SUIT;
	}

	@Override
	public boolean equals(Object obj) {
		// For example, two GuessSuitModel rows built around one suit instance are equal, while a
		// SuitModel around that instance is not, because it fails the instanceof test.
		if (suitModel != null) {
			return obj instanceof CollectSuitAdapterModel$GuessSuitModel && ((CollectSuitAdapterModel$GuessSuitModel) obj).suitModel == suitModel;
		}
		return super.equals(obj);
	}

	@Override
	public int hashCode() {
		return suitModel != null ? suitModel.hashCode() : super.hashCode();
	}
}
