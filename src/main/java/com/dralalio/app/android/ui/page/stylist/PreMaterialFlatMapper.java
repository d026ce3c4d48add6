/*
 * RxJava flatMap step on the work-creation page: it stores the pre-material result on the
 * activity, loads its materials into the work layout, then switches to the material group request
 * for the current issue.
 */
package com.dralalio.app.android.ui.page.stylist;

import android.view.View;

import com.dralalio.app.android.bean.stylist.MaterialGroupList;
import com.dralalio.app.android.bean.stylist.PreMaterial;
import com.dralalio.app.android.controller.StylistApi;

import rx.Observable;
import rx.functions.Func1;

class PreMaterialFlatMapper implements Func1<PreMaterial, Observable<MaterialGroupList>> {
    final StyListWorkCreateActivity activity;

    PreMaterialFlatMapper(StyListWorkCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public Observable<MaterialGroupList> call(PreMaterial preMaterial) {
        // Hides the publish button before the group request.
        // WorkCreateMaterialGroupErrorCallback shows it again on error.
        this.activity.publishButton.setVisibility(View.GONE);
        // A null pre-material skips storing and loading but still requests the groups, so the
        // earlier preMaterial value stays as it was.
        if (preMaterial != null) {
            this.activity.preMaterial = preMaterial;
            this.activity.workLayout.loadPreMaterials(preMaterial.materials);
        }
        return StylistApi.getMaterialGroups(this.activity.issueId);
    }
}
