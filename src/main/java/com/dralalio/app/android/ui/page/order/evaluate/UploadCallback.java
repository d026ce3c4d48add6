/*
 * Handles the response to one image upload: on success it records the remote key and size on the
 * current image and moves the activity on to the next image; on any failure or message it goes
 * straight to submitting the goods.
 */
package com.dralalio.app.android.ui.page.order.evaluate;

import com.dralalio.app.android.bean.CYZSUploadImage;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.controller.ControllerError;
import com.dralalio.app.android.ui.page.order.evaluate.bean.GoodsEvaluateGoodsModel;

import org.json.JSONObject;

class UploadCallback extends JsonResponseHandler
{
    final GoodsEvaluateActivity activity;

    UploadCallback(GoodsEvaluateActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response)
    {
        // Only the first goods item's uploadImages are updated, and uploadImageIndex must point
        // into that list.
        GoodsEvaluateGoodsModel goodsModel = activity.goodsList.get(0);
        CYZSUploadImage image = goodsModel.uploadImages.get(activity.uploadImageIndex);
        // Takes the key ImageUploadTask stored on the activity, so that field must still hold this
        // upload's key.
        image.remoteImage = activity.unusedString;
        image.width = response.optInt("width");
        image.height = response.optInt("height");
        // The index is advanced before uploadNextImage runs, e.g. index 0 becomes 1 for the next
        // upload.
        activity.uploadImageIndex = 1 + activity.uploadImageIndex;
        // The next step is moved onto the UI thread, while the failure handlers below call
        // submitGoods directly on the calling thread.
        activity.runOnUiThread(new RefreshUiRunnable(this));
    }

    @Override
    public void onFailure(Throwable throwable, String message)
    {
        activity.submitGoods();
    }

    @Override
    public void onNetworkFailure(ControllerError error)
    {
        activity.submitGoods();
    }

    @Override
    public void onMessage(String message)
    {
        activity.submitGoods();
    }
}
