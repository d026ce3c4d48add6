/*
 * A first load chains two requests. The account response becomes a title row plus one row per
 * account, then the post request adds its own title and post rows before a single result is
 * reported. A load with append skips the account request. Both stages deliver on the main thread
 * and share one subscription field, so starting any load cancels whichever request is still
 * pending. Page numbers, hasMore and dataList come from BaseDataLoader.
 */
package com.dralalio.app.android.ui.page.fashion.official.account;

import com.dralalio.app.android.controller.api.FashionApi;
import com.dralalio.app.android.data.BaseDataLoader;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultCallback;
import com.dralalio.app.android.ui.page.fashion.official.account.bean.OfficialAccountAdapterModel;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Page 1 is the list of official accounts (fashion.getOfficialAccounts) followed by the first page
 * of their posts; later pages are further posts (fashion.getOfficialAccountThreads).
 */
public class OfficialAccountLoader extends BaseDataLoader<OfficialAccountAdapterModel> {

    /**
     * Holds whichever of the two requests is in flight. loadThreads overwrites it, so once the
     * account stage succeeds it points at the post request.
     */
    private Subscription subscription;

    @Override
    protected void loadData(final ResultCallback<OfficialAccountAdapterModel> callback, final boolean append) {
        // Cancelling first keeps an older response from reporting after a newer load, for example
        // a refresh made while a page is still pending.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (append) {
            // Appending starts from an empty row list, so no account rows and no section titles
            // are added.
            loadThreads(new ArrayList<OfficialAccountAdapterModel>(), callback, true);
            return;
        }
        subscription = FashionApi.getOfficialAccounts(1, pageSize, OfficialAccountAdapterModel.UserListModel.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OfficialAccountAdapterModel.UserListModel>() {
                    @Override
                    public void onNext(OfficialAccountAdapterModel.UserListModel model) {
                        List<OfficialAccountAdapterModel> rows = new ArrayList<>();
                        // A missing or empty account list adds no rows, not even its title, yet
                        // the post stage still runs.
                        if (model.list != null && !model.list.isEmpty()) {
                            rows.add(OfficialAccountAdapterModel.ofTitle(model.title));
                            for (int i = 0; i < model.list.size(); i++) {
                                // Only index 0 is flagged. The flag is set on the response's own
                                // objects, which the user rows then wrap.
                                model.list.get(i).isFirstItem = i == 0;
                                rows.add(OfficialAccountAdapterModel.ofUser(model.list.get(i)));
                            }
                        }
                        loadThreads(rows, callback, false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If the account request fails, the error is reported and posts are never
                        // requested.
                        callback.onResult(DataMessage.<OfficialAccountAdapterModel>ofError(e.getMessage()));
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * Adds one page of posts to rows and reports them; on page 1 rows already hold the accounts.
     */
    private void loadThreads(final List<OfficialAccountAdapterModel> rows,
                             final ResultCallback<OfficialAccountAdapterModel> callback, final boolean append) {
        subscription = FashionApi.getOfficialAccountThreads(getPage(append), pageSize, OfficialAccountAdapterModel.ThreadListModel.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OfficialAccountAdapterModel.ThreadListModel>() {
                    @Override
                    public void onNext(OfficialAccountAdapterModel.ThreadListModel model) {
                        // threadCount counts posts only, so the account rows on page 1 never
                        // affect paging.
                        int threadCount = model.list == null ? 0 : model.list.size();
                        if (threadCount > 0) {
                            if (!append && model.title != null) {
                                rows.add(OfficialAccountAdapterModel.ofTitle(model.title));
                            }
                            for (OfficialAccountAdapterModel.OfficialAccountThreadModel thread : model.list) {
                                rows.add(OfficialAccountAdapterModel.ofThread(thread));
                            }
                        }
                        int appendNum = getAppendNum(append, rows, 1);
                        // More pages follow while a full page of posts came back (page 1 rows also hold the accounts).
                        hasMore = threadCount >= pageSize;
                        // hasMore is set just above so that it is current when this result is
                        // reported. For example, with pageSize 20, a page of 20 posts keeps paging
                        // on and 19 ends it.
                        callback.onResult(DataMessage.ofList(threadCount, appendNum, getTotalNum(), dataList));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On page 1 a post failure also discards the account rows already built,
                        // because only the error is reported.
                        callback.onResult(DataMessage.<OfficialAccountAdapterModel>ofError(e.getMessage()));
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    @Override
    protected boolean hasLocalData(ResultCallback<OfficialAccountAdapterModel> callback) {
        // Returning false means every load goes to the network.
        return false;
    }

    @Override
    protected void onPreLoad(List<OfficialAccountAdapterModel> list, int status) {
    }

    @Override
    protected void onPostLoad(List<OfficialAccountAdapterModel> list, int status) {
    }
}
