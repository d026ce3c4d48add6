/*
 * Holds a vote's state and applies option taps to a map from option index to option id. Tapping a
 * selected id removes it. Type 1 adds entries until selectCount is reached. Type 0 swaps the
 * single entry and records the replaced index in oldSelectedIndex.
 */
package com.dralalio.app.android.ui.page.blogger.model

import com.dralalio.app.android.bean.CYZSModel

data class BloggerVoteInfoModel(
        var oldSelectedIndex: Int,
        private var selectedOptionsId: Map<Int, Int>?,
        val selectCount: Int,
        var isFirstVote: Boolean,
        var isVoted: Int,
        val userCount: Int,
        val title: String,
        val type: Int,
        val voteId: Int,
        val options: List<BloggerVoteItemDetailModel>
) : CYZSModel() {

    /**
     * The map is created on first use, so callers never get null; the cast needs any map passed in
     * to be a HashMap.
     */
    fun getSelectedOptionsId(): HashMap<Int, Int> {
        if (selectedOptionsId == null) {
            selectedOptionsId = HashMap<Int, Int>()
        }
        return selectedOptionsId as HashMap<Int, Int>
    }

    fun findOptionsId(optionId: Int, optionIndex: Int): Boolean {
        // Reset on every call, so only a type 0 swap in this call reports a replaced index.
        oldSelectedIndex = -1
        when {
            getSelectedOptionsId().containsValue(optionId) -> {//如果里面包含了optionId就是取消选择
                getSelectedOptionsId().remove(optionIndex)
                return true
            }
            // With selectCount 2 and two entries already held, a new option falls through and the
            // method returns false.
            type == 1 && getSelectedOptionsId().size < selectCount -> {//如果里面没有包含item，就重新加入
                getSelectedOptionsId()[optionIndex] = optionId
                return true
            }
            type == 0 -> {
                // single choice: drop the previously selected entry first
                if (getSelectedOptionsId().size > 0) {
                    // Type 0 keeps at most one entry, so first() is the previous choice.
                    oldSelectedIndex = getSelectedOptionsId().keys.first()
                    getSelectedOptionsId().remove(oldSelectedIndex)
                }
                getSelectedOptionsId()[optionIndex] = optionId
                return true
            }
        }
        return false
    }
}
