/*
 * Builds the tag topic page as a row of toggle buttons, one per entry in recommendModel.tagTopics.
 * Preselected tags seed firstTypeIds or secondTypeIds, split by whether the tag's type equals
 * ArticleTag.typeTag. TagClickListener changes these two lists on each tap, and NextClickListener
 * sends them. recommendModel must be set before onActivityCreated, because the model is read only
 * there.
 */
package com.dralalio.app.android.ui.page.launch.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dralalio.app.android.R
import com.dralalio.app.android.ui.base.fragment.BaseFragment
import com.dralalio.app.android.ui.page.launch.pager.model.ArticleTag
import com.dralalio.app.android.ui.page.launch.pager.model.RecommendModel

// Views of view_flow_item_layout, looked up in the fragment's view.
internal val ArticleTagFragment.flowLayout get() = view!!.findViewById<ViewGroup>(R.id.flowLayout)!!
/**
 * Each access repeats the lookup and forces a non-null view, so these work only while the fragment
 * has its view.
 */
internal val ArticleTagFragment.nextButton get() = view!!.findViewById<TextView>(R.id.nextButton)!!

/**
 * 标签话题页面
 */
class ArticleTagFragment : BaseFragment() {

    /**
     * When this is null or has no tags, no buttons are built and the next button is enabled.
     */
    var recommendModel: RecommendModel? = null
    /**
     * Each list holds the ids of selected tags of one type, in tap order. Both lists are shared
     * with TagClickListener and NextClickListener.
     */
    val firstTypeIds = ArrayList<Int>()
    val secondTypeIds = ArrayList<Int>()

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup): View = layoutInflater.inflate(R.layout.view_flow_item_layout, container, false);

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Buttons are added in tagTopics order, so the flow shows the list order.
        recommendModel?.tagTopics?.forEachIndexed { index, tag ->
            val flowBtn = layoutInflater.inflate(R.layout.item_flow_item, flowLayout, false) as TextView
            flowBtn.text = tag.name;
            // The id stored in the view tag is read back as Int by TagClickListener. A null id
            // makes that button ignore taps.
            flowBtn.tag = recommendModel?.tagTopics?.get(index)?.id;
            flowLayout.addView(flowBtn)
            // A tag starts selected only when isSelected is 1 and its id is non-null.
            if (tag.isSelected == 1) {
                var id: Int? = recommendModel?.tagTopics?.get(index)?.id
                if (id != null) {
                    if (tag.type == ArticleTag.Companion.typeTag) {
                        firstTypeIds.add(recommendModel?.tagTopics?.get(index)?.id!!)
                    } else {
                        secondTypeIds.add(recommendModel?.tagTopics?.get(index)?.id!!)
                    }
                    flowBtn.isSelected = true
                } else {
                    flowBtn.isSelected = false
                }

            } else {
                flowBtn.isSelected = false
            }
            flowBtn.setOnClickListener(TagClickListener(flowBtn, tag, this))
        }


        if (recommendModel?.tagTopics != null) {
            // 选中不足3个且未选全部标签时不可点击
            if ((firstTypeIds.size + secondTypeIds.size) < 3 && (firstTypeIds.size + secondTypeIds.size) < recommendModel?.tagTopics?.size!!) {
                nextButton.isEnabled = false
                nextButton.text = getString(R.string.update_complete_hint)
            } else {
                nextButton.isEnabled = true
                nextButton.text = getString(R.string.update_complete)
            }
        }
        nextButton.setOnClickListener(NextClickListener(this))

        // With no tags to choose, the button stays usable so NextClickListener takes its back
        // path.
        if (recommendModel == null || recommendModel?.tagTopics == null || recommendModel?.tagTopics?.isEmpty()!!) {
            nextButton.isEnabled = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
