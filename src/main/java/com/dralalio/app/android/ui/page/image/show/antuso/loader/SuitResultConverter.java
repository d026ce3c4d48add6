/*
 * Maps a suit page response into an adapter model and advances the parent's suitPage. It sets no
 * end flags, so each later load-more asks for the following suit page.
 */
package com.dralalio.app.android.ui.page.image.show.antuso.loader;

import com.dralalio.app.android.ui.page.image.show.antuso.model.AntusoAdapterModel;
import com.dralalio.app.android.ui.page.image.show.antuso.model.AntusoSuitModel;

import rx.functions.Func1;

class SuitResultConverter implements Func1<AntusoSuitModel, AntusoAdapterModel> {
    final AntusoMixedListLoader parent;

    SuitResultConverter(AntusoMixedListLoader antusoMixedListLoader) {
        this.parent = antusoMixedListLoader;
    }

    @Override
    public AntusoAdapterModel call(AntusoSuitModel antusoSuitModel) {
        this.parent.suitPage++;
        AntusoAdapterModel antusoAdapterModel = new AntusoAdapterModel();
        antusoAdapterModel.convert(antusoSuitModel);
        return antusoAdapterModel;
    }
}
