/*
 * List loader for the forum content feed, built on BaseListLoader. A refresh requests a content
 * page straight away. A non-refresh load first fetches the recommend list into a fresh adapter
 * model and then, whether that request succeeds or fails, requests a content page that is
 * converted into the same model. On refresh, the previous model's recommend map is carried into
 * the new model. Page requests run on the io scheduler, record a listGet event with the item
 * count, and deliver the model to the caller's observer on the main thread.
 */
package com.dralalio.app.android.ui.page.forum.home.loader;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.ui.page.forum.home.api.ForumContentApi;
import com.dralalio.app.android.ui.page.forum.home.model.ForumContentAdapterModel;
import com.dralalio.app.android.ui.page.forum.home.model.ForumContentModel;
import com.dralalio.app.android.utils.RequestUtils;

import rx.functions.Func1;
import rx.Observer;
import rx.Subscription;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 页面说明:广场内容列表加载器
 */


public class ForumContentLoader extends BaseListLoader
{
    /**
     * Shared between the recommend step and loadPage: a non-refresh load creates it fresh, a
     * refresh replaces it, and it is changed on the io thread inside map().
     */
    ForumContentAdapterModel adapterModel;
    /**
     * Overwritten by each request, so once the recommend request hands off to loadPage it refers
     * to the page request, and cancel() reaches only that one.
     */
    private Subscription subscription;
    /**
     * Both are copied only from the recommend response, so a refresh-only load leaves them at
     * their earlier values, which start as null and 0.
     */
    public String searchLink;
    public int canSendThread;

    @Override
    public CYZSBaseListModel createListModel()
    {
        return createAdapterModel();
    }

    public ForumContentAdapterModel createAdapterModel()
    {
        return new ForumContentAdapterModel();
    }

    @Override
    protected void loadData(final Observer observer, final boolean refresh)
    {
        // A refresh skips the recommend request entirely and relies on loadPage to carry over the
        // old recommend map.
        if (refresh)
        {
            loadPage(refresh, observer);
        } else
        {
            // Recommend items are appended to this new model first; loadPage then converts the
            // content page into the same instance.
            adapterModel = new ForumContentAdapterModel();
            subscription = ForumContentApi.createSecondaryApiService().getRecommendList(ForumContentModel.class)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .map(new Func1<ForumContentModel, ForumContentAdapterModel>()
                    {
                        @Override
                        public ForumContentAdapterModel call(ForumContentModel forumContentModel)
                        {
                            searchLink = forumContentModel.getSearchLink();
                            canSendThread = forumContentModel.getCanSendThread();
                            adapterModel.convertAppendRecommend(forumContentModel);
                            List<CYZSModel> list = adapterModel.findList();
                            if (list != null)
                            {
                                Map<String, String> map = new HashMap<>();
                                map.put("count", String.valueOf(list.size()));
                                EventStats.trackEventWithType("", "", "inspire", "listGet", map);
                            }
                            return adapterModel;
                        }
                    })
                    .subscribe(new Observer<ForumContentAdapterModel>()
                    {
                        @Override
                        public void onCompleted()
                        {

                        }

                        // A failed recommend request is swallowed and the content page is loaded
                        // anyway; the observer never sees this error.
                        @Override
                        public void onError(Throwable e)
                        {
                            loadPage(refresh, observer);
                        }

                        // The page load is started from onNext, and onCompleted does nothing, so
                        // the page request starts once per recommend emission.
                        @Override
                        public void onNext(ForumContentAdapterModel forumContentAdapterModel)
                        {
                            loadPage(refresh, observer);
                        }
                    });
        }
    }

    private void loadPage(final boolean refresh, Observer<ForumContentAdapterModel> observer)
    {
        // Page size is fixed at 20; getPage(refresh) chooses which page.
        subscription = ForumContentApi.createSecondaryApiService().getContentList(getPage(refresh), 20, ForumContentModel.class)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .map(new Func1<ForumContentModel, ForumContentAdapterModel>()
                {
                    @Override
                    public ForumContentAdapterModel call(ForumContentModel forumContentModel)
                    {
                        Map<String, String> map = null;
                        // The recommend map from the previous model, if there is one, is moved
                        // into a brand-new model, so a refreshed list keeps its recommend entries
                        // without fetching them again.
                        if (refresh)
                        {

                            if (adapterModel != null)
                            {
                                map = adapterModel.getRecommend();
                            }
                            adapterModel = new ForumContentAdapterModel();
                            if (map != null)
                            {
                                adapterModel.addRecommend(map);
                            }
                        }
                        // Without refresh, this appends to the model loadData() created; adapterModel
                        // must already be set.
                        adapterModel.convert(forumContentModel);

                        List<CYZSModel> list = adapterModel.findList();
                        if (list != null)
                        {
                            Map<String, String> params = new HashMap<>();
                            params.put("count", String.valueOf(list.size()));
                            EventStats.trackEventWithType("", "", "inspire", "listGet", params);
                        }

                        return adapterModel;
                    }
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    protected void onItemsChanged(List list, int start)
    {

    }

    @Override
    protected void onItemsAdded(List list, int start)
    {

    }

    @Override
    protected boolean loadFromCache(Observer observer)
    {
        return false;
    }

    @Override
    public void cancel()
    {
        RequestUtils.cancelRequest(subscription);
    }
}
