/*
 * Loads one user's personal content list page by page for the shared list loader. loadData asks
 * the base class for the start offset of a refresh or of the next page, requests that slice
 * through PersonalContentApi, and subscribes the loader's observer to the result. The subscription
 * is kept so that cancel can stop the request in flight, and no cache is ever read.
 */
package com.dralalio.app.android.ui.page.user.person.data;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.bean.personal.PersonalContentListModel;
import com.dralalio.app.android.controller.personal.PersonalContentApi;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.utils.RequestUtils;

import rx.Observer;
import rx.Subscription;

import java.util.List;

/**
 * 个人内容列表数据.
 *
 */
public class PersonalContentDataSource extends BaseListLoader {

    /**
     * Holds the subscription of the latest request. Each loadData call replaces it, so cancel only
     * stops the most recent request.
     */
    private Subscription call;

    private String userId;
    private String contentType;

    @Override
    public CYZSBaseListModel createListModel() {
        return createModel();
    }

    /**
     * 构造函数.
     */
    public PersonalContentDataSource(String contentType, String userId) {
        super();

        this.userId = userId;
        this.contentType = contentType;
    }

    /**
     * 创建一个新的模型.
     *
     * @return
     */
    public PersonalContentListModel createModel() {
        return new PersonalContentListModel();
    }

    @Override
    protected void loadData(final Observer loader, boolean isRefreshOperate) {
        final int start = getPageStart(isRefreshOperate);
        call = PersonalContentApi.fetchPersonalContent(contentType, userId, start, pageSize).subscribe(loader);
    }

    @Override
    protected void onItemsAdded(List result, int currentOffset) {
    }

    @Override
    protected void onItemsChanged(List result, int currentOffset) {
    }

    @Override
    public void cancel() {
        RequestUtils.cancelRequest(call);
    }

    @Override
    protected boolean loadFromCache(Observer loader) {
        return false;
    }
}
