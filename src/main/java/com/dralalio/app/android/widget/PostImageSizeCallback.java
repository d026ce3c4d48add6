/*
 * Handles the upload result for the photo at index. On success it fills in any missing width or
 * height from the response, sets the label to the layout's uploadKey, and sends what 104 so the
 * handler moves on. Each failure callback instead calls layout.postContent with this index.
 */
package com.dralalio.app.android.widget;

import android.accounts.NetworkErrorException;
import android.os.Message;

import com.dralalio.app.android.controller.ControllerError;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.ui.page.forum.post.filter.model.FilterItem;

import org.json.JSONObject;

class PostImageSizeCallback extends JsonResponseHandler {

    final PostProgressLayout layout;
    final int index;

    PostImageSizeCallback(PostProgressLayout layout, int index) {
        this.layout = layout;
        this.index = index;
    }

    @Override
    public void onSuccess(JSONObject response) {
        FilterItem item = layout.selectedPhotos.get(index);
        int width = item.getMinValue();
        int height = item.getMaxValue();
        if (response != null) {
            // Locally decoded sizes take priority. A server value replaces one only when it is 0
            // or less, as with the -1 a failed bounds decode leaves.
            if (width <= 0) {
                width = response.optInt("width");
            }
            if (height <= 0) {
                height = response.optInt("height");
            }
        }
        item.setMinValue(width);
        item.setMaxValue(height);
        // uploadKey is read from the layout when the response arrives, so it must hold this
        // image's key by then.
        item.setLabel(layout.uploadKey);

        Message m = Message.obtain();
        m.what = 104;
        // arg1 carries this index, so case 104 continues with index + 1.
        m.arg1 = index;
        layout.handler.sendMessage(m);
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // A failed upload skips the remaining image steps and calls postContent with this index,
        // the same call case 104 makes after the last image.
        layout.postContent(index);
    }

    @Override
    public void onNetworkFailure(ControllerError error) {
        layout.postContent(index);
    }

    @Override
    public void onMessage(String message) {
        layout.postContent(index);
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        layout.postContent(index);
    }
}
