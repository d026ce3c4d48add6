/*
 * Handles the async save result. It hides the activity's loading indicator and shows a success or
 * failure toast. Only what 1 is handled, and the saved path is read from the "uri" key of the
 * message data.
 */
package com.dralalio.app.android.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;

class SavePicHandler extends Handler {

    final SavePicClickListener parent;

    SavePicHandler(SavePicClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 1: {
                Bundle b = msg.getData();
                String path = b.getString("uri");
                LogUtil.debug("save pic to " + path);

                // The indicator is hidden before the toast, whether the save worked or not.
                parent.fragment.activity.hideLoading();

                // A null path means the save failed.
                if (path != null) {
                    ImageLoadUtils.showToast("已保存到本地相册！");
                } else {
                    ImageLoadUtils.showToast("保存失败！");
                }

            }
            break;
        }
    }

}
