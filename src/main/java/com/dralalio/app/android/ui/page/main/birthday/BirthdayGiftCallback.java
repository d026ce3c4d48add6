/*
 * Receives the birthday gift data for the activity. On error it shows the given message, or a
 * no-network fallback when the message is empty, then closes the screen. On success it hides the
 * loading indicator, keeps the first item, records that the birthday dialog was shown, and
 * displays the gift.
 */
package com.dralalio.app.android.ui.page.main.birthday;

import android.text.TextUtils;

import com.dralalio.app.android.AppConfig;
import com.dralalio.app.android.R;
import com.dralalio.app.android.callback.ListDataCallback;
import com.dralalio.app.android.data.DataResult;
import com.dralalio.app.android.utils.ImageLoadUtils;

/**
 * 拉取数据回调
 */
class BirthdayGiftCallback extends ListDataCallback<BirthdayGiftModel> {
    final BirthdayGiftActivity activity;

    BirthdayGiftCallback(BirthdayGiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showError(String error, String code) {
        ImageLoadUtils.showToast(TextUtils.isEmpty(error) ? activity.resources.getString(R.string.network_not_connect)
                : error);
        activity.hideLoading();
        activity.finish();
    }

    @Override
    public void onResult(DataResult result) {
        activity.hideLoading();
        // An empty result is handled like a failure: it shows a toast and closes the screen.
        if (result.count > 0) {
            activity.giftModel = (BirthdayGiftModel) result.items.get(0);
            // The flag is stored only when a gift actually arrived, so an error or an empty result
            // leaves it unset.
            AppConfig.getInstance().putBoolean("birthday_dialog_showed", true);
            activity.showGift(activity.giftModel);
        } else {
            ImageLoadUtils.showToast(R.string.network_not_connect);
            activity.finish();
        }
    }
}
