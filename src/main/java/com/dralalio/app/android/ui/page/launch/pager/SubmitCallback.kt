/*
 * Handles the saveRecommend reply for one NextClickListener. Both outcomes hide the loading that
 * NextClickListener showed.
 */
package com.dralalio.app.android.ui.page.launch.pager

import android.text.TextUtils
import com.dralalio.app.android.bean.CYZSModel
import com.dralalio.app.android.subscriber.ModelSubscriber
import com.dralalio.app.android.ui.base.activity.BaseActivity
import com.dralalio.app.android.utils.ImageLoadUtils

class SubmitCallback(parentListener: NextClickListener) : ModelSubscriber<CYZSModel>() {

    private val parentListener = parentListener
    override fun onFailure(code: String?, msg: String?) {
        (parentListener.fragment.activity as BaseActivity).hideLoading()
        if (!TextUtils.isEmpty(code)) {
            // The toast text is the code argument, and it is shown only when that code is
            // non-empty.
            ImageLoadUtils.showToast(code)
        }
    }

    override fun onData(data: CYZSModel?) {
        (parentListener.fragment.activity as BaseActivity).hideLoading()
        // A null reply or a success value other than 1 keeps the page open with no message.
        if (data != null && data.success == 1) {
            parentListener.fragment.activity.onBackPressed()
        }
    }
}
