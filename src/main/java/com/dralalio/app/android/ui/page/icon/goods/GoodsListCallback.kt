/*
 * Takes list-loading results for RelatedGoodsActivity and writes them into its adapter through
 * static accessors on the activity. A failure clears the loading and first-page flags, shows the
 * error state only if the adapter was loading, and shows a toast. Data for the first page replaces
 * the adapter's items, loads the avatar and schedules a footer load. Later pages either merge into
 * the last group or add new groups, then the success state is rendered. Both paths do nothing once
 * the activity is finishing.
 */
package com.dralalio.app.android.ui.page.icon.goods

import android.view.View
import com.dralalio.app.android.R
import com.dralalio.app.android.data.BaseListLoader
import com.dralalio.app.android.data.DataMessage
import com.dralalio.app.android.subscriber.ListSubscriber
import com.dralalio.app.android.ui.page.icon.goods.model.GoodsListModel
import com.dralalio.app.android.ui.page.icon.goods.model.TagsAdapterModel
import com.dralalio.app.android.utils.ImageLoadUtils
import com.dralalio.app.android.widget.CYZSImageView

/**
 * Describe: 相关商品搭配列表接口回调
 */
class GoodsListCallback(val activity: RelatedGoodsActivity, loader: BaseListLoader) : ListSubscriber<GoodsListModel>(loader){
    override fun onFailure(msg: String?, detail: String?) {
       if(!activity.isFinishing) {
           RelatedGoodsActivity.setLoading(activity,false)
           RelatedGoodsActivity.setFirstPage(activity,false)
           // The error state replaces the content only while the adapter reports it is loading.
           if (RelatedGoodsActivity.getAdapter(activity)?.isLoading!!) {
               RelatedGoodsActivity.renderState(activity, RelatedGoodsActivity.getStateError(activity))
           }
           ImageLoadUtils.showToast(msg)
           activity.hideLoading()
           RelatedGoodsActivity.getAdapter(activity)?.setLoading(false, true)
       }
    }

    override fun onDataMessage(data: DataMessage<*>?) {
        if(data != null && !activity.isFinishing) {
            // Without an adapter the method returns before any flag changes, so the loading flag
            // keeps its current value.
            if (RelatedGoodsActivity.getAdapter(activity) == null) {
                return
            }
            RelatedGoodsActivity.setLoading(activity,false)  //不在请求数据
            activity.hideLoading()
            // The adapter receives whether this is the first page and whether the result held
            // data.
            RelatedGoodsActivity.getAdapter(activity)?.setLoading(RelatedGoodsActivity.isFirstPage(activity),!data.isEmptyResult)

            if(RelatedGoodsActivity.isFirstPage(activity)){
                // The avatar comes from the request model's goods list image and is loaded at size
                // 200.
                val avatar = RelatedGoodsActivity.getRequestModel(activity)?.getGoodsList()?.image?.image
                ImageLoadUtils.loadImageSized(avatar,activity.findViewById<View>(R.id.avatarImageView) as CYZSImageView,200)
                RelatedGoodsActivity.getAdapter(activity)?.clearItems()
                // The cast assumes every element of dataList is a TagsAdapterModel group.
                RelatedGoodsActivity.getAdapter(activity)?.addAllItems(data.dataList as MutableList<TagsAdapterModel>)
                RelatedGoodsActivity.getAdapter(activity)?.notifyDataChanged()
                // Clearing the first-page flag sends every later result into the append branch
                // below.
                RelatedGoodsActivity.setFirstPage(activity,false)
                RelatedGoodsActivity.getAdapter(activity)?.scheduleFooterLoad()
            }else{  //加载更多数据
                // The labelled run lets return@appendData skip the generic append once a merge has
                // happened.
                run appendData@{
                    //appendNum为1时,新数据合并到最后一组中
                    if(data.appendNum ==1) {
                        if(RelatedGoodsActivity.getAdapter(activity)!!.items!!.isNotEmpty()
                                && RelatedGoodsActivity.getAdapter(activity)!!.items!![RelatedGoodsActivity.getAdapter(activity)!!.items!!.size -1] is TagsAdapterModel) {
                            val selectTagsAdapterModel: TagsAdapterModel = data.dataList?.get(0) as TagsAdapterModel
                            val datas = selectTagsAdapterModel.dataList
                            RelatedGoodsActivity.getAdapter(activity)!!.items!![RelatedGoodsActivity.getAdapter(activity)!!.items!!.size -1].dataList.addAll(datas)
                            RelatedGoodsActivity.getAdapter(activity)?.notifyDataChanged()
                            return@appendData
                        }
                    }
                    // Otherwise each incoming group is added as a new section after the existing
                    // ones.
                    RelatedGoodsActivity.getAdapter(activity)?.addAllItems(data.dataList as MutableList<TagsAdapterModel>)
                    RelatedGoodsActivity.getAdapter(activity)?.notifyDataChanged()
                }
            }
            // The success state is rendered after both the first-page and the later-page path.
            RelatedGoodsActivity.renderState(activity, RelatedGoodsActivity.getStateSuccess(activity))
        }
    }


}
