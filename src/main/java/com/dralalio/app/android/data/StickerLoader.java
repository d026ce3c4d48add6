/*
 * Loads the full sticker set through the ForumController singleton, without paging.
 * CYZSStickerStore acts as a local cache in both directions. hasLocalData answers from the store
 * when it holds stickers. Both load hooks replace the stored set when up is 1. Network results
 * come back through StickerCallback.
 */
package com.dralalio.app.android.data;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSSticker;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.controller.ForumController;
import com.dralalio.app.android.db.CYZSStickerStore;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

import java.util.List;

public class StickerLoader extends BaseDataLoader<CYZSSticker> {

    private ForumController controller = ForumController.getInstance(AppContext.baseContext);

    public BaseActivity activity;

    public StickerLoader(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void loadData(ResultCallback<CYZSSticker> listener, boolean byUp) {
        // getStickers takes no page arguments, so the refresh flag only reaches the callback's
        // append count.
        controller.getStickers(createCallback(listener,byUp));
    }

    private JsonResponseHandler createCallback(final ResultCallback<CYZSSticker> listener, final boolean byUp) {
        return new StickerCallback(this,byUp,listener);
    }

    @Override
    protected boolean hasLocalData(ResultCallback<CYZSSticker> listener) {
        // A non-empty store is delivered at once with status 0 and true is returned. An empty
        // store delivers nothing and returns false.
        boolean flag = false;
        List<CYZSSticker> datasticker = CYZSStickerStore.getAll();
        if (!datasticker.isEmpty()) {
            int status = 0;
            int appendNum = getAppendNum(true, datasticker, status);
            // Uses ofList here, while the network path uses ofListNoJson.
            final DataMessage datamessage = DataMessage.ofList(datasticker.size(), appendNum, getTotalNum(), dataList);

            listener.onResult(datamessage);
            flag = true;
        }
        return flag;
    }

    @Override
    protected void onPreLoad(List<CYZSSticker> stickers, int up) {
        // Only up equal to 1 writes to the store, and the write replaces every stored sticker with
        // this list.
        if (up == 1) {
            CYZSStickerStore.replaceAll(stickers);
        }
    }

    @Override
    protected void onPostLoad(List<CYZSSticker> stickers, int up) {
        if (up == 1) {
            CYZSStickerStore.replaceAll(stickers);
        }
    }

    @Override
    protected boolean isPaged() {
        // Marks stickers as a single unpaged list.
        return false;
    }
}
