/*
 * Applies a goods search page to SearchGoodsDataAccessor. The accessor's pageIndex is set from the
 * operator field. A page that counts as empty triggers a rollback, and nothing is delivered.
 * Otherwise the keyword filters, image ratio, shop info and size-based brand list are stored on
 * the accessor, and the list message is delivered. After delivery the current page is committed as
 * fixedPageSize and the combine state is saved. cachedTags tracks the tags of the last handled
 * response on both paths.
 */
package com.dralalio.app.android.data;

import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.bean.CYZSGoodsList;
import com.dralalio.app.android.bean.CYZSImageRatio;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.ui.page.search.goods.BrandInfo;
import com.dralalio.app.android.ui.page.search.goods.GoodsImageInfo;

import java.util.List;

import org.json.JSONObject;

class SearchGoodsCallback extends JsonResponseHandler{
    final SearchGoodsDataAccessor owner;
    final ResultCallback listener;
    final boolean refresh;

    SearchGoodsCallback(SearchGoodsDataAccessor goodssearchloader, ResultCallback resultcallback, boolean flag) {
        super();
        owner = goodssearchloader;
        listener = resultcallback;
        refresh = flag;
    }

    @Override
    public void onSuccess(JSONObject jsonobject) {
        JSONObject jsonobject1 = jsonobject.optJSONObject("data");
        final List<CYZSGoods> goodsList = CYZSGoodsList.getGoodsList(CYZSGoodsList.parseListFromJson(jsonobject1.optJSONObject("goodsList")));
        owner.pageIndex = jsonobject1.optInt("operator");
        // Treated as empty when hasMore is set and either operator is 1 or the goods list is null
        // or empty. In that case the accessor rolls back: for example, with fixedPageSize 3,
        // currentPage returns to 3 and pageIndex to 0.
        if(owner.hasMore&&(owner.pageIndex==1||goodsList==null||goodsList.size()<=0)){
            // The rollback runs only when a filter listener is set, but cachedTags is updated and
            // the method returns either way.
            if(owner.filterListener!=null){
                owner.filterListener.onEmptyResult();
                owner.restoreCombineState();
                owner.pageIndex=0;
                owner.currentPage=owner.fixedPageSize;
            }
            owner.cachedTags = owner.filterTags;
            return;
        }
        owner.goodsFilters = GoodsImageInfo.parseList(jsonobject1.optJSONObject("recommendKeywords"));
        owner.imageRatio=CYZSImageRatio.parseObjectFromJSON(jsonobject1.optJSONObject("aspectRatio"));
        owner.goodsView = BrandInfo.parse(jsonobject1.optJSONObject("shopInfo"));
        List sizeList =
                owner.parseKeywords(jsonobject1.optJSONObject("sizeArray"));
        // A non-empty size list replaces the brand list. An empty one clears the brand list only
        // when the filter tags have changed since the last response.
        if(sizeList.size() > 0)
            owner.setBrandList(sizeList);
        else if(!owner.cachedTags.equals(owner.filterTags))
            owner.setBrandList(null);
        // Drops a response whose listener is no longer the accessor's current one. The fields
        // stored above are still kept.
        if(listener!=owner.currentData) {
            return;
        }

        DataMessage<CYZSGoods> goodsDataMessage = DataMessage.ofListNoJson(goodsList.size(), owner.getAppendNum(refresh, goodsList, 1), owner.getTotalNum(), owner.dataList);
        listener.onResult(goodsDataMessage);
        // Recorded only after a delivered page, so a later empty response rolls back to this page.
        owner.fixedPageSize = owner.currentPage;
        owner.saveCombineState();
        owner.cachedTags = owner.filterTags;
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        String s1 = throwable.getMessage();
        DataMessage datamessage =
                DataMessage.ofError(TextUtils.isEmpty(s1) ? "请求失败了，请重试~" : s1);
        listener.onResult(datamessage);
    }
}
