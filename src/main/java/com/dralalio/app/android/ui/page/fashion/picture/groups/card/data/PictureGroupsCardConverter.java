/*
 * Maps each raw PictureGroupsCardModel response into a new PictureGroupsCardAdapterModel. The
 * RxJava chain in PictureGroupsCardLoader.loadData uses it as its map step.
 */
package com.dralalio.app.android.ui.page.fashion.picture.groups.card.data;

import com.dralalio.app.android.ui.page.fashion.picture.groups.card.model.PictureGroupsCardAdapterModel;
import com.dralalio.app.android.ui.page.fashion.picture.groups.card.model.PictureGroupsCardModel;

import rx.functions.Func1;

class PictureGroupsCardConverter implements Func1<PictureGroupsCardModel,PictureGroupsCardAdapterModel> {
    final PictureGroupsCardLoader presenter;
    final boolean refresh;

    PictureGroupsCardConverter(PictureGroupsCardLoader presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public PictureGroupsCardAdapterModel call(PictureGroupsCardModel pictureGroupsCardModel) {
        PictureGroupsCardAdapterModel model = new PictureGroupsCardAdapterModel();
        // The card id is read from the loader at call time, while the refresh flag is the one
        // fixed when the load started.
        model.convert(pictureGroupsCardModel,refresh,presenter.cardId);
        return model;
    }
}
