/*
 * Toggles one tag button. Its id is added to or removed from firstTypeIds or secondTypeIds, picked
 * by whether the tag's type equals ArticleTag.typeTag, and the view's selected state follows.
 * After each toggle it reapplies the fragment's start-up rule, so the next button matches the
 * lists.
 */
package com.dralalio.app.android.ui.page.launch.pager

import android.view.View
import android.widget.TextView
import com.dralalio.app.android.R
import com.dralalio.app.android.ui.page.launch.pager.model.ArticleTag

internal class TagClickListener(tagView: TextView, tag: ArticleTag, fragment: ArticleTagFragment) : View.OnClickListener {
    val tagView = tagView
    val tag = tag
    val fragment = fragment

    override fun onClick(v: View?) {
        // Buttons built with a null id never toggle.
        if (tagView.tag != null) {
            if (tag.type == ArticleTag.Companion.typeTag) {
                if (fragment.firstTypeIds.contains(tagView.tag as Int)) {
                    // Kotlin's remove with an Int element removes that value, not the item at that
                    // index.
                    fragment.firstTypeIds.remove(tagView.tag as Int)
                    tagView.isSelected = false
                } else {
                    fragment.firstTypeIds.add(tagView.tag as Int)
                    tagView.isSelected = true
                }
            } else {
                if (fragment.secondTypeIds.contains(tagView.tag as Int)) {
                    fragment.secondTypeIds.remove(tagView.tag as Int)
                    tagView.isSelected = false
                } else {
                    fragment.secondTypeIds.add(tagView.tag as Int)
                    tagView.isSelected = true
                }
            }
            // Example: with 4 tags, going from 3 selected to 2 gives 2 < 3 and 2 < 4, so the
            // button is disabled again.
            if (fragment.firstTypeIds.size + fragment.secondTypeIds.size < 3 && (fragment.firstTypeIds.size + fragment.secondTypeIds.size) < fragment.recommendModel?.tagTopics?.size!!) {
                fragment.nextButton.isEnabled = false
                fragment.nextButton.text = fragment.getString(R.string.update_complete_hint)
            } else {
                fragment.nextButton.isEnabled = true
                fragment.nextButton.text = fragment.getString(R.string.update_complete)
            }
        }
    }

}
