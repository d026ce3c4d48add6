/*
 * One vote option: its id, name, vote count, share, and an Int flag for the user's own vote.
 */
package com.dralalio.app.android.ui.page.blogger.model

import com.dralalio.app.android.bean.CYZSModel

data class BloggerVoteItemDetailModel(
        var isSelected: Int,//自己是否投票
        val optionId: Int,//选项id
        val name: String,//选项
        val voteCount: Int,//选项票数
        val rate: Int//占比
) : CYZSModel()
