/*
 * Acts as one step in an Rx chain on the work-creation page. It takes the loaded preMaterial,
 * hides the error view, stores the preMaterial and pushes its materials into the work layout, then
 * returns the observable that loads material groups for the activity's issueId.
 */
package com.dralalio.app.android.ui.page.stylist;

import android.view.View;

import com.dralalio.app.android.bean.stylist.MaterialGroupList;
import com.dralalio.app.android.bean.stylist.PreMaterial;
import com.dralalio.app.android.controller.StylistApi;

import rx.Observable;

/**
 * 使用一个preMaterial映射对应的group
 */
class PreMaterialFunc implements rx.functions.Func1<PreMaterial, Observable<MaterialGroupList>> {

    final StyListWorkCreateActivity activity;

    PreMaterialFunc(StyListWorkCreateActivity activity) {
        this.activity = activity;
    }

    /**
     * 适配需要填充的对象
     *
     * @param response 接受的对象
     * @return 返回加载素材分组的请求
     */
    @Override
    public Observable<MaterialGroupList> call(PreMaterial response) {

        // 5. 隐藏错误
        activity.errorView.setVisibility(View.GONE);

        // 6. 赋值
        if (response != null) {
            // A null response keeps the earlier preMaterial and materials, but the group request
            // is still returned, so the chain continues.
            activity.preMaterial = response;

            // 7. 加载素材
            activity.workLayout.setMaterials(response.materials);
        }

        // 8. 加载组合
        return StylistApi.getMaterialGroups(activity.issueId);
    }
}
