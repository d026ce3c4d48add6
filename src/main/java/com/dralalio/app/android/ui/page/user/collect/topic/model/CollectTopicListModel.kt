package com.dralalio.app.android.ui.page.user.collect.topic.model

import com.dralalio.app.android.bean.CYZSModel
import com.dralalio.app.android.ui.page.topic.list.model.TopicModel

/**
 * 收藏话题列表model
 * 主要字段：话题列表
 */
data class CollectTopicListModel(
        val topicList: List<TopicModel>
) : CYZSModel()
