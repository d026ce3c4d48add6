/*
 * Searches by keyword for suits (type 1) or goods (type 2). The type fixed in the constructor
 * picks the controller singleton that loadData casts to. Responses go to a SearchSuitCallback,
 * which reads type, currentPage and headData from this loader. It keeps no local cache and leaves
 * both load hooks empty.
 */
package com.dralalio.app.android.data;

import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.SearchSuitResultHeadData;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.controller.BaseController;
import com.dralalio.app.android.controller.GoodsController;
import com.dralalio.app.android.controller.SuitController;

import java.util.List;

/***
 * 搜索搭配模型与控制器
 */
public class SearchSuitLoader extends BaseDataLoader {

    private BaseController controller;
    private String keyword;
    /**
     * Package-visible so SearchSuitCallback can switch on it. Only 1 and 2 are handled; any other
     * value leaves the controller null and makes loadData send nothing.
     */
    int type;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Created only for type 1, and the callback touches it only in that case. For type 2 it stays
     * null.
     */
    public SearchSuitResultHeadData headData;

    private boolean filtered;

    public SearchSuitLoader(int type) {
        super();
        this.type = type;
        switch (this.type){
            case 1:
                controller = SuitController.getInstance(AppContext.baseContext);
                headData = new SearchSuitResultHeadData();
                break;
            case 2:
                controller = GoodsController.getInstance(AppContext.baseContext);
                break;
        }
    }

    @Override
    protected void loadData(ResultCallback listener, boolean refresh) {
        // An empty or null keyword sends no request, so the listener is not called. setKeyword
        // must run before loading.
        if(!TextUtils.isEmpty(keyword))
            switch (type){
                case 1:
                    ((SuitController)controller).searchSuits(keyword,getPage(refresh),getPageSize(),createCallback(listener, refresh));
                    break;
                case 2:
                    // Chooses between a plain goods search and a tag-based goods query with fixed
                    // extra arguments. Both share the same paging and callback.
                    if(!filtered){
                        ((GoodsController)controller).searchGoods(keyword,getPage(refresh),getPageSize(),createCallback(listener, refresh));
                    }else{
                        ((GoodsController)controller).getGoodsListByTag(keyword,0,-1,getPage(refresh),getPageSize(),-1.0,-1.0,createCallback(listener, refresh));
                    }
                    break;
            }
    }

    private JsonResponseHandler createCallback(final ResultCallback listener, final boolean byUp) {
        return new SearchSuitCallback(this, listener, byUp);
    }

    @Override
    protected boolean hasLocalData(ResultCallback listener) {
        return false;
    }

    @Override
    protected void onPreLoad(List data, int up) {
    }

    @Override
    protected void onPostLoad(List data, int up) {

    }
}
