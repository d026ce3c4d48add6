/*
 * Handles the birthday banner response for BirthdayGiftActivity. When the result has items, it
 * stores and binds the first model and sets a settings flag. When the result is empty or the
 * request fails, it shows a toast, hides the loading state and closes the activity.
 */
package com.dralalio.app.android.ui.page.main.birthday;

import android.text.TextUtils;

import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.R;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.subscriber.ListModelSubscriber;
import com.dralalio.app.android.utils.ImageLoadUtils;

class BirthdayGiftLoadCallback extends ListModelSubscriber<BirthdayGiftModel> {

    final BirthdayGiftActivity activity;

    BirthdayGiftLoadCallback(BirthdayGiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errCode, String errMsg) {
        // An empty errCode falls back to the common_error string. Otherwise the errCode itself is
        // shown, not errMsg.
        ImageLoadUtils.showToast(TextUtils.isEmpty(errCode) ? activity.resources.getString(R.string.common_error) : errCode);
        activity.hideLoading();
        activity.finish();
    }

    @Override
    public void onDataMessage(DataMessage dataMessage) {
        activity.hideLoading();

        // Only index 0 of dataList is used, even when appendNum is greater than one.
        if (dataMessage.appendNum > 0) {
            activity.giftModel = (BirthdayGiftModel) dataMessage.dataList.get(0);
            // The "birthday_dialog_showed" flag is written only after a successful fetch, never on
            // failure or an empty result.
            AppSettings.getInstance().putBoolean("birthday_dialog_showed", true);

            activity.bindModel(activity.giftModel);
        } else {
            ImageLoadUtils.showResToast(R.string.common_error);
            activity.finish();
        }
    }
}
