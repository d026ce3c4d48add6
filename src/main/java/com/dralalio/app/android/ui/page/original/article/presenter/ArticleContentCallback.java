/*
 * Rx map step applied to each article response. On a first-page load it copies the avatar, source
 * link, share info, the model itself and the position returned by convert into the presenter. On a
 * load-more it only runs convert, then passes the model on to the observer.
 */
package com.dralalio.app.android.ui.page.original.article.presenter;

import com.dralalio.app.android.bean.ShareInfo;
import com.dralalio.app.android.ui.page.blogger.model.BloggerSourceModel;
import com.dralalio.app.android.ui.page.original.article.model.ArticleContentModel;

import rx.functions.Func1;

final class ArticleContentCallback<T, R> implements Func1 {
    final ArticleContentPresenter owner;
    final boolean loadMore;

    @Override
    public Object call(Object value) {
        return this.handleContent((ArticleContentModel)value);
    }

    public final ArticleContentModel handleContent(ArticleContentModel model) {
        ShareInfo emptyShareInfo = null;
        if(!loadMore){
            owner.setImage(model.getAvatar());
        }
        if(!loadMore){
            BloggerSourceModel source;
            // A missing source gives a null link instead of an error.
            owner.setLink(model != null && (source = model.getSource()) != null ? source.getLink() : null);
        }
        if(!loadMore){
            owner.setShareInfo(model != null?model.getShareInfo():emptyShareInfo);
        }
        if(!loadMore){
            owner.setContent(model);
        }
        // convert runs for both kinds of load and receives the loadMore flag. Only a first load
        // keeps the position it returns.
        int position = model.convert(loadMore);
        if(!loadMore){
            owner.setPosition(position);
        }
        return model;
    }

    ArticleContentCallback(ArticleContentPresenter owner, boolean loadMore) {
        this.owner = owner;
        this.loadMore = loadMore;
    }
}
