/*
 * Maps one page of collected-thread results from the forum API into the list model that the
 * personal-content adapter displays, and runs as an Rx map step inside the loader's request chain.
 * It also writes the response's emptyLink back onto the loader that created it, so the fragment
 * and the empty-view click listener can read the link later from that loader. Each call returns a
 * new list model, and the loader reference is the only state it holds.
 */
package com.dralalio.app.android.ui.page.user.collect.thread;

import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.personal.PersonalContentDetailModel;
import com.dralalio.app.android.bean.personal.PersonalContentListModel;
import com.dralalio.app.android.ui.page.user.collect.thread.model.CollectThreadListModel;
import com.dralalio.app.android.ui.page.user.collect.thread.model.CollectThreadModel;

import rx.functions.Func1;

import java.util.ArrayList;

class CollectThreadConverter implements Func1<CollectThreadListModel, PersonalContentListModel> {
    final CollectThreadLoader loader;

    CollectThreadConverter(CollectThreadLoader loader) {
        this.loader = loader;
    }

    @Override
    public PersonalContentListModel call(CollectThreadListModel collectThreadListModel) {
        // Only a non-empty link overwrites the loader's value, so a later page without a link
        // keeps the one seen earlier.
        if (!TextUtils.isEmpty(collectThreadListModel.emptyLink)) {
            loader.emptyLink = collectThreadListModel.emptyLink;
        }

        PersonalContentListModel personalContentListModel = new PersonalContentListModel();
        personalContentListModel.list = new ArrayList();
        // The incoming list must be non-null, and its order carries over one-to-one, so item n of
        // the response becomes row n.
        for (CollectThreadModel threadModel : collectThreadListModel.list) {
            PersonalContentDetailModel contentDetailModel = new PersonalContentDetailModel();
            // threadId is an int in the response and a string in the display model, so 42 becomes
            // "42".
            contentDetailModel.threadId = String.valueOf(threadModel.threadId);
            contentDetailModel.title = threadModel.title;
            contentDetailModel.content = threadModel.content;
            contentDetailModel.clickCount = threadModel.clickCount;
            contentDetailModel.replyCount = threadModel.replyCount;
            contentDetailModel.type = threadModel.type;
            contentDetailModel.coverImage = threadModel.coverImage;
            // image is copied only when a cover exists, and otherwise it keeps the new model's
            // default.
            if (threadModel.coverImage != null) {
                CYZSImage adapterImageModel = threadModel.coverImage;
                contentDetailModel.image = adapterImageModel.image;
            }

            personalContentListModel.list.add(contentDetailModel);
        }
        return personalContentListModel;
    }
}
