/*
 * Loads the add-to-cart activity for one goods item and activity id. load subscribes the loader's
 * observer to the cart controller's request. Each result is cast and handed to onModelReceived,
 * which subclasses override. cancel stops the subscription kept from the last load.
 */
package com.dralalio.app.android.ui.page.goods.detail.comment;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.controller.CartController;
import com.dralalio.app.android.data.BaseModelLoader;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsAddCartActivityModel;
import com.dralalio.app.android.utils.RequestUtils;

import rx.Observer;
import rx.Subscription;

public class AddCartRequest extends BaseModelLoader {
    private int goodsId;
    private int activityId;
    private Subscription subscription;

    public AddCartRequest(int goodsId, int activityId) {
        this.goodsId = goodsId;
        this.activityId = activityId;
    }

    @Override
    public void load(Observer baseLoader) {
        // Keeps the subscription so cancel can stop it; a later load replaces it, so only the
        // newest request can be cancelled.
        subscription = CartController.getPrizeDraw(goodsId, activityId, GoodsAddCartActivityModel.class).subscribe(baseLoader);
    }

    @Override
    protected boolean loadFromCache(Observer baseLoader) {
        // Never serves from cache, so every load goes to the network.
        return false;
    }

    @Override
    protected void onModelLoaded(CYZSModel model) {
        // The cast relies on load asking for GoodsAddCartActivityModel.class.
        onModelReceived((GoodsAddCartActivityModel) model);
    }

    /**
     * Does nothing here; subclasses override it to use the result.
     */
    protected void onModelReceived(GoodsAddCartActivityModel model){

    }

    /**
     * Takes effect only on the next load, because load reads the fields when called; setGoodsId
     * below works the same way.
     */
    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    @Override
    public void cancel() {
        RequestUtils.cancelRequest(subscription);
    }
}
