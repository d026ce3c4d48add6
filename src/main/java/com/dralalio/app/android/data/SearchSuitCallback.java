/*
 * Parses a search page for SearchSuitLoader by the loader's type. Type 1 reads suits from the
 * whole response and, on page 1, sets or clears the head data board. Type 2 reads goods from the
 * data object's goodsList. Any other type builds no message, so the listener is not called.
 * Failures report the throwable's message or a fixed retry text.
 */
package com.dralalio.app.android.data;

import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSBoard;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.controller.JsonResponseHandler;

import java.util.List;

import org.json.JSONObject;

class SearchSuitCallback extends JsonResponseHandler{
    final SearchSuitLoader owner;
    final ResultCallback listener;
    final boolean refresh;

    SearchSuitCallback(SearchSuitLoader searchsuitloader,ResultCallback listener, boolean refresh) {
        super();
        this.owner = searchsuitloader;
        this.listener = listener;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(JSONObject datas) {
        JSONObject jsonobject = datas.optJSONObject("data");
        DataMessage datamessage;
        switch (owner.type){
            case 1:
                // Suits are parsed from the full response object, not from the data object that
                // type 2 and the board use.
                List<CYZSSuit>arraysuit = CYZSSuit.parseListFromJson(datas, -1, owner.currentPage);
                // The board is refreshed only on the first page. A page-1 response without a board
                // clears any earlier one, so it does not carry over to a new search.
                if(owner.currentPage==1){
                    if(jsonobject.has("board")){
                        owner.headData.board = CYZSBoard.parseToObject(jsonobject.optJSONObject("board"));
                    }else{
                        owner.headData.board = null;
                    }
                }
                datamessage = DataMessage.ofListNoJson(arraysuit.size(), owner.getAppendNum(refresh, arraysuit, 1), owner.getTotalNum(), owner.dataList);
                listener.onResult(datamessage);
                break;
            case 2:
                // Goods come from the goodsList object inside data; the fixed 8 and the current
                // page are passed to the parser.
                List<CYZSGoods> goodslist = CYZSGoods.parseListFromJson(jsonobject.optJSONObject("goodsList"),
                        8, owner.currentPage);
                datamessage = DataMessage.ofListNoJson(goodslist.size(), owner.getAppendNum(refresh, goodslist, 1), owner.getTotalNum(), owner.dataList);
                listener.onResult(datamessage);
                break;
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        String msg = error.getMessage();
        DataMessage datamessage =
                DataMessage.ofError(TextUtils.isEmpty(msg) ? "请求失败了，请重试~" : msg);
        listener.onResult(datamessage);
    }

}
