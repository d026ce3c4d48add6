/*
 * Maps a dressing response into an adapter model and moves the parent's dressIndex on. It then
 * sets hasEmptyResult if dressings remain, or dressEnded if not.
 */
package com.dralalio.app.android.ui.page.image.show.antuso.loader;

import com.dralalio.app.android.ui.page.image.show.antuso.model.AntusoAdapterModel;
import com.dralalio.app.android.ui.page.image.show.antuso.model.AntusoDressModel;

import rx.functions.Func1;

class DressResultConverter implements Func1<AntusoDressModel, AntusoAdapterModel> {
    final AntusoMixedListLoader parent;

    DressResultConverter(AntusoMixedListLoader antusoMixedListLoader) {
        this.parent = antusoMixedListLoader;
    }

    @Override
    public AntusoAdapterModel call(AntusoDressModel antusoDressModel) {
        // Incremented before the size check: with 3 dressings and dressIndex 2, it becomes 3 and
        // dressEnded is set.
        this.parent.dressIndex++;
        AntusoAdapterModel antusoAdapterModel = new AntusoAdapterModel();
        antusoAdapterModel.convert(antusoDressModel);
        if (this.parent.dressIndex < ((AntusoAdapterModel) this.parent.dataModel).mDressings.size()) {
            this.parent.hasEmptyResult = true;
        } else {
            this.parent.dressEnded = true;
        }
        return antusoAdapterModel;
    }
}
