/*
 * Loads the fashion weekly magazine through FashionController. Pages are chained by a
 * server-supplied timestamp, not by page numbers. FashionTopicResponseHandler writes each response
 * back into this loader's public fields (topics, timestamp, searchLink, hasMoreValue, hasMore), so
 * those fields are state shared between the loader, the handler and whoever reads them. No local
 * data is ever used.
 */
package com.dralalio.app.android.data;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.FashionController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.fashion.topic.FashionTopic;

import java.util.ArrayList;
import java.util.List;

public class FashionTopicLoader extends BaseDataLoader {

    private FashionController fashionController;
    /**
     * Filled by the response handler; an entry with sortIndex 5 is the "newest" topic, which
     * survives the handling of topicList.
     */
    public ArrayList<FashionTopic> topics = new ArrayList<FashionTopic>();
    public BaseActivity activity;
    public boolean hasMore;
    /**
     * Empty until a response carries a mediaList; each such response overwrites it, and the next
     * appending load sends it back.
     */
    public String timestamp = "";
    public String searchLink;
    /**
     * Raw "hasMore" value from the server; 1 is treated as true when hasMore is derived.
     */
    public int hasMoreValue;
    /**
     * Cleared once a page has been handled.
     */
    boolean loading;

    public FashionTopicLoader(BaseActivity activity) {
        fashionController = FashionController.getInstance(AppContext.baseContext);
        this.activity = activity;
    }

    @Override
    protected void loadData(ResultCallback callback, boolean refresh) {

        // Paging uses timestamp, not getPage(refresh). refresh is the append flag, so a first page
        // sends no timestamp.
        fashionController.getWeeklyMagazine(refresh ? timestamp : "", new FashionTopicResponseHandler(this, refresh, callback));

    }

    @Override
    protected boolean hasLocalData(ResultCallback callback) {
        // Always false, so every load goes to the network.
        return false;
    }

    @Override
    protected void onPreLoad(List list, int type) {
        loading = false;

    }

    @Override
    protected void onPostLoad(List list, int type) {
        loading = false;

    }
}
