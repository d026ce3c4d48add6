/*
 * Loads article content page by page for the base list loader. loadData sends the request through
 * ArticleApiHelper on the io scheduler and runs each reply through ArticleContentCallback, which
 * fills this presenter's image, link, share info, content and position on a first load. Results
 * reach the observer on the Android main thread, and the subscription is kept so cancel can stop
 * the request.
 */
package com.dralalio.app.android.ui.page.original.article.presenter;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.ShareInfo;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.ui.page.original.article.model.ArticleContentModel;
import com.dralalio.app.android.utils.RequestUtils;

import rx.Observer;
import rx.Subscription;
import rx.functions.Func1;

import java.util.List;

public final class ArticleContentPresenter extends BaseListLoader {
    private ArticleContentModel content;
    private String articleId;
    private CYZSImage image;
    private String link;
    private ShareInfo shareInfo;
    /**
     * List position set from the first page's convert result; ArticleFocusRunnable and
     * ArticleScrollRunnable scroll to it.
     */
    private int position;
    /**
     * Latest request only. Each loadData call replaces it, so cancel reaches just the most recent
     * one.
     */
    private Subscription subscription;

    public ArticleContentPresenter(String articleId) {
        super();
        this.articleId = articleId;
    }

    /**
     * Returns a new empty model on each call; createListModel relies on it.
     */
    public ArticleContentModel createContentModel() {
        return new ArticleContentModel();
    }

    /**
     * Always returns false, and no cache lookup is done here.
     */
    @Override
    protected boolean loadFromCache(Observer observer) {
        return false;
    }

    public final void setImage(CYZSImage image) {
        this.image = image;
    }

    public final CYZSImage getImage() {
        return image;
    }

    public final void setLink(String link) {
        this.link = link;
    }

    public final String getLink() {
        return link;
    }

    public final void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public final ShareInfo getShareInfo() {
        return shareInfo;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final int getPosition() {
        return position;
    }


    public final void setContent(ArticleContentModel content) {
        this.content = content;
    }

    public final ArticleContentModel getContent() {
        return this.content;
    }

    /**
     * Empty on purpose: nothing extra happens when the list reports changed or added items.
     */
    @Override
    protected void onItemsChanged(List data, int position) {
    }

    @Override
    protected void onItemsAdded(List data, int position) {
    }

    @Override
    protected void loadData(Observer observer, boolean loadMore) {
        // The page number comes from the base loader's getPage for the given loadMore flag. The
        // map step sits before observeOn, so the callback's setters run before results are moved
        // to the main thread.
        this.subscription = ArticleApiHelper.companion.fetchArticle(getPage(loadMore),
                getPageSize(),
                articleId,
                ArticleContentModel.class)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .map((Func1) (new ArticleContentCallback(this, loadMore)))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    @Override
    public void cancel() {
        RequestUtils.cancelRequest(subscription);
    }

    /**
     * The list model is a fresh ArticleContentModel, and the cast relies on that type being a
     * CYZSBaseListModel.
     */
    @Override
    public CYZSBaseListModel createListModel() {
        return (CYZSBaseListModel)this.createContentModel();
    }
}
