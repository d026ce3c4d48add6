/*
 * Handles the next button of ArticleTagFragment. When the fragment has a non-empty tag list, it
 * shows loading and sends the selection through saveRecommend, with SubmitCallback handling the
 * reply. Otherwise it only goes back.
 */
package com.dralalio.app.android.ui.page.launch.pager

import android.view.View
import com.dralalio.app.android.bean.CYZSModel
import com.dralalio.app.android.listener.DebouncedClickListener
import com.dralalio.app.android.ui.base.activity.BaseActivity
import com.dralalio.app.android.ui.page.launch.pager.api.RecommendApiHolder

class NextClickListener(fragment: ArticleTagFragment) : DebouncedClickListener() {
    /**
     * Kept public so SubmitCallback can reach the fragment and its activity.
     */
    val fragment = fragment

    override fun onDebouncedClick(v: View?) {
        if (fragment.recommendModel != null && fragment.recommendModel?.tagTopics != null && !fragment.recommendModel?.tagTopics?.isEmpty()!!) {
            (fragment.activity as BaseActivity).showLoading()
            // The first argument is null when the context is not a RecommendActivity.
            // secondTypeIds is passed before firstTypeIds.
            RecommendApiHolder.api.saveRecommend((fragment.context as? RecommendActivity)?.getSelectedIds(), fragment.secondTypeIds, fragment.firstTypeIds, CYZSModel::class.java).subscribe(SubmitCallback(this))
        } else {
            fragment.activity.onBackPressed()
        }
    }

}
