/*
 * Handles the sticker response for StickerLoader. It parses the data object into stickers and
 * delivers a list message on the loader's activity UI thread through StickerResultTask, or
 * directly when there is no activity. A failure reports the throwable's message or a fixed retry
 * text.
 */
package com.dralalio.app.android.data;

import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSSticker;
import com.dralalio.app.android.controller.JsonResponseHandler;

import java.util.List;

import org.json.JSONObject;

class StickerCallback extends JsonResponseHandler {

    final StickerLoader owner;
    final boolean refresh;
    final ResultCallback listener;

    StickerCallback(StickerLoader loader, boolean flag, ResultCallback resultcallback) {
        super();
        owner = loader;
        refresh = flag;
        listener = resultcallback;
    }

    @Override
    public void onSuccess(JSONObject jsonobject) {
        // A null body or a null sticker list delivers nothing, so the listener is not called.
        if(jsonobject != null){
            List<CYZSSticker> stickers = CYZSSticker.parseToList(jsonobject.optJSONObject("data"));
            if(stickers!=null){
                if(owner.activity != null) {
                    owner.activity.runOnUiThread(new StickerResultTask(this, stickers));
                }else {
                    // The message carries the list size, the append count for the refresh
                    // direction, the total and the loader's shared dataList.
                    DataMessage datamessage = DataMessage.ofListNoJson(stickers.size(), owner.getAppendNum(refresh, stickers, 1), owner.getTotalNum(), owner.dataList);
                    listener.onResult(datamessage);
                }
            }
        }

    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        String s1 = throwable.getMessage();
        DataMessage datamessage = DataMessage.ofError(TextUtils.isEmpty(s1) ? "请求失败了，请重试~" : s1);
        listener.onResult(datamessage);
    }
}
