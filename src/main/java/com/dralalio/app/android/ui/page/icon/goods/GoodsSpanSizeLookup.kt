/*
 * Supplies span sizes and span indexes for the sticky header grid of the related goods page. It
 * reads the adapter's items through RelatedGoodsActivity: section indexes those items, and
 * position indexes the chosen TagsAdapterModel's dataList. getSpanIndex relies on getSpanSize, so
 * both stay consistent for the same item.
 */
package com.dralalio.app.android.ui.page.icon.goods

import com.dralalio.app.android.bean.CYZSModel
import com.dralalio.app.android.ui.page.icon.goods.adapter.RelatedGoodsAdapter
import com.dralalio.app.android.ui.page.icon.goods.model.TagsAdapterModel
import com.dralalio.app.android.utils.LogUtil
import com.dralalio.app.android.widget.contacts.SpanSizeLookup

/**
 * Describe: 相关商品搭配页面布局控制
 */
class GoodsSpanSizeLookup(val activity: RelatedGoodsActivity) : SpanSizeLookup() {
    override fun getSpanSize(section: Int, position: Int): Int {
        LogUtil.debug("rowan--section:${section},position:${position}")
        // Stays 2 when the adapter is missing, the section is out of range, the item is not a
        // TagsAdapterModel, or the position lies past its dataList.
        var spanSize: Int = 2
        if(RelatedGoodsActivity.getAdapter(activity) !=null && RelatedGoodsActivity.getAdapter(activity)!!.items!!.size > section && RelatedGoodsActivity.getAdapter(activity)!!.items!![section] is TagsAdapterModel &&
              (RelatedGoodsActivity.getAdapter(activity)!!.items!![section] as TagsAdapterModel).dataList.size > position){
            // Only entries whose adapterItemType equals typeChild take one span; any other type
            // takes two.
            spanSize = if(((RelatedGoodsActivity.getAdapter(activity)!!.items!![section] as TagsAdapterModel).dataList[position] as CYZSModel).adapterItemType == RelatedGoodsAdapter.typeIds.typeChild) 1 else 2
        }
        LogUtil.debug("rowan--spanSize:${spanSize}")
        return spanSize
    }

    override fun getSpanIndex(section: Int, position: Int, index: Int): Int {
        // Items two spans wide always start at index 0. One-span items get the index computed by
        // the base SpanSizeLookup.
        if(getSpanSize(section,position) == 2){
            LogUtil.debug("------rowan--index:0")
            return 0
        }else{
          var result: Int=  super.getSpanIndex(section, position, index)
            LogUtil.debug("------rowan--section:${section},position:${position},index:${result}")
            return result
        }
    }
}
