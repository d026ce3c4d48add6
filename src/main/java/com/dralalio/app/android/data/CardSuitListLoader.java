/*
 * Pages through the suits of one card code, ten per request, from the server. The card's title,
 * description, share fields and banner are filled in by CardSuitListCallback when page 1 arrives.
 */
package com.dralalio.app.android.data;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.controller.SuitController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

import java.util.List;

public class CardSuitListLoader extends BaseDataLoader<CYZSSuit> {

    private SuitController apiController = SuitController.getInstance(AppContext.baseContext);
    BaseActivity activity;
    private String channelCode;

    public String shareContent;

    public String shareImage;

    public String shareLink;

    public String description;

    public String title;

    public CYZSImage banner;

    /**
     * cardCode is sent as the channel code of every request. The activity, when set, is where
     * parsed results are posted.
     */
    public CardSuitListLoader(BaseActivity activity, String cardCode) {
        this.activity = activity;
        this.channelCode = cardCode;
    }

    /**
     * Leaves activity and channelCode null, so results go straight to the callback.
     */
    public CardSuitListLoader() {
    }

    @Override
    protected boolean hasLocalData(ResultCallback callback) {
        // Never reports local data, so nothing is served from a store.
        return false;
    }

    @Override
    public void loadData(final ResultCallback<CYZSSuit> callback, boolean refresh) {
        apiController.getListByCard(channelCode, getPage(refresh), 10, new CardSuitListCallback(this, refresh, callback));
    }

    @Override
    protected void onPostLoad(List<CYZSSuit> results, int total) {
    }

    @Override
    protected void onPreLoad(List<CYZSSuit> results, int total) {
    }

}
