/*
 * Rx map step for blogger-list responses: it runs the model's own convert() in place and passes
 * the same instance on. A single shared instance serves every caller.
 */
package com.dralalio.app.android.ui.page.icon.all.loader;

import com.dralalio.app.android.ui.page.icon.all.model.IconAllListModel;

import rx.functions.Func1;

final class IconAllConverter<T, R> implements Func1 {
	public static final IconAllConverter INSTANCE = new IconAllConverter<>();

	@Override
	public Object call(Object model) {
		return convert((IconAllListModel) model);
	}

	public final IconAllListModel convert(IconAllListModel model) {
		model.convert();
		return model;
	}
}
