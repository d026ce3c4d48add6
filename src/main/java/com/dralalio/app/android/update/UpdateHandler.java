/*
 * Dispatches update messages to the manager: 0 means a failed check, 1 carries the server's
 * Update, and 2 carries third-party UpgradeResponse data. It holds the manager only through a weak
 * reference and drops a message once the manager has been collected.
 */
package com.dralalio.app.android.update;

import android.os.Handler;
import android.os.Message;

import com.dralalio.app.android.upgrade.UpgradeResponse;
import com.dralalio.app.android.utils.LogUtil;

import java.lang.ref.WeakReference;

class UpdateHandler extends Handler {

    private final WeakReference<UpdateManager> ownerRef;

    UpdateHandler(UpdateManager owner) {
        this.ownerRef = new WeakReference<>(owner);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        UpdateManager owner = ownerRef.get();
        if(owner == null) {
            return;
        }
        switch (msg.what) {
            case 0: // 检查更新失败
                LogUtil.debug("CYZS_CHECK_UPDATE_FAILED");
                // Automatic checks fail silently with only a log line; only a manual check shows
                // the failure dialog.
                if(owner.userRequested) {
                    owner.showResultDialog(1);
                }
                break;

            case 1: // 检查更新成功
                LogUtil.debug("CYZS_CHECK_UPDATE_SUCCESS");
                owner.handleUpdateMessage(msg);

                break;

            case 2: // 萬豆更新
                LogUtil.debug("WANDOU_CHECK_UPDATE_SUCCESS");
                owner.applyWanDouInfo((UpgradeResponse) msg.obj);
				break;
            default:
                break;
        }
    }
}
