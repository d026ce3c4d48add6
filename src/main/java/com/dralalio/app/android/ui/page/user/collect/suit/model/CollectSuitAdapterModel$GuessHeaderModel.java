/*
 * Row model for the guess section's header. Its ITEM_GUESS_HEADER type makes the adapter build a
 * CollectGuessHeaderVH laid out across the full span.
 */
package com.dralalio.app.android.ui.page.user.collect.suit.model;

public class CollectSuitAdapterModel$GuessHeaderModel extends CollectSuitAdapterModel$BaseModel {
	final CollectSuitAdapterModel outer$;

    public CollectSuitAdapterModel$GuessHeaderModel(final CollectSuitAdapterModel outer$) {
        super(outer$);
        this.outer$ = outer$;
    }

	@Override
	public int getItemType() {
		return CollectSuitAdapterModel.ITEM_GUESS_HEADER;
	}
}
