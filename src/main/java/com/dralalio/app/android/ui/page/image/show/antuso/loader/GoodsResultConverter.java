/*
 * Runs between the goods fetch and delivery: it maps a goods response to an adapter model and
 * gives the parent loader a title.
 */
package com.dralalio.app.android.ui.page.image.show.antuso.loader;

import android.text.TextUtils;

import com.dralalio.app.android.ui.page.image.show.antuso.model.AntusoGoodsAdapterModel;
import com.dralalio.app.android.ui.page.image.show.antuso.model.AntusoGoodsModel;

import rx.functions.Func1;

class GoodsResultConverter implements Func1<AntusoGoodsModel, AntusoGoodsAdapterModel> {
    final AntusoGoodsListLoader parent;

    GoodsResultConverter(AntusoGoodsListLoader antusoGoodsListLoader) {
        this.parent = antusoGoodsListLoader;
    }

    @Override
    public AntusoGoodsAdapterModel call(AntusoGoodsModel antusoGoodsModel) {
        // Take the title from the first response only
        if (antusoGoodsModel != null && TextUtils.isEmpty(this.parent.title)) {
            this.parent.title = antusoGoodsModel.getTitle();
        }
        AntusoGoodsAdapterModel antusoGoodsAdapterModel = new AntusoGoodsAdapterModel();
        // The response goes to convert even when it is null; only the title step checks for null.
        antusoGoodsAdapterModel.convert(antusoGoodsModel);
        return antusoGoodsAdapterModel;
    }
}
