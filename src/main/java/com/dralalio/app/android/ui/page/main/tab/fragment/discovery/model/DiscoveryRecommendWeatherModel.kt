package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model

import com.dralalio.app.android.bean.CYZSModel

/**
 *
 * @desc 发现天气建议模型
 *
 */
data class DiscoveryRecommendWeatherModel(
        val code: Int,
        val desc: String
) : CYZSModel()
