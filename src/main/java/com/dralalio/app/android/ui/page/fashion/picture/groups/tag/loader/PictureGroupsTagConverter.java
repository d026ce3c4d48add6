/*
 * Turns each response on the loader's stream into an adapter model. It reads the firstPage flag
 * that loadData sets before the request, and writes the loader's title when a first page has one.
 */
package com.dralalio.app.android.ui.page.fashion.picture.groups.tag.loader;

import android.text.TextUtils;

import com.dralalio.app.android.ui.page.fashion.picture.groups.tag.model.PictureGroupsTagAdapterModel;
import com.dralalio.app.android.ui.page.fashion.picture.groups.tag.model.PictureGroupsTagModel;

import rx.functions.Func1;

class PictureGroupsTagConverter implements Func1<PictureGroupsTagModel, PictureGroupsTagAdapterModel> {

    final PictureGroupsTagLoader loader;

    PictureGroupsTagConverter(PictureGroupsTagLoader loader){
        this.loader = loader;
    }

    @Override
    public PictureGroupsTagAdapterModel call(PictureGroupsTagModel model) {
        PictureGroupsTagAdapterModel value = new PictureGroupsTagAdapterModel();

        //第一页时设置Title
        if(loader.firstPage && !TextUtils.isEmpty(model.getTitle()))
            loader.title = model.getTitle();

        // firstPage decides whether banner and title items are added ahead of the entries.
        value.convert(model,loader.firstPage);

        return value;
    }
}
