/*
 * Binds one item of a suit test section: a banner image, title and subtitle text, and a click
 * listener on the whole item. The parent SuitTestModel comes from the constructor and is exposed
 * through a getter and setter. bindTo returns early for an image model equal to the one already
 * bound.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.SuitTestModel;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.SuitTestModel.SuitImageModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.app.android.widget.MediumTextView;
import kotlin.jvm.internal.Intrinsics;

public final class SuitTestSubVH extends BaseViewHolder<SuitImageModel> {


    private SuitTestModel suitTestModel;

    public final SuitTestModel getSuitTestModel() {
        return suitTestModel;
    }

    public final void setSuitTestModel(SuitTestModel suitTestModel) {
        this.suitTestModel = suitTestModel;
    }

    /**
     * Last bound item, package-private; compared in bindTo for the early return.
     */
    SuitImageModel data;

    public SuitTestSubVH(Context context, ViewGroup parent, SuitTestModel suitTestModel) {
        super(context, parent, R.layout.discovery_layout_suit_test_item);
        this.suitTestModel = suitTestModel;
    }

    @Override public void findView(View itemView) {
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    }

    @Override public void bindTo(SuitImageModel imageModel, int position) {
        if (imageModel == null) return;
        if (Intrinsics.areEqual(this.data, imageModel)) return;

        this.data = imageModel;
        CYZSImage image = imageModel.getImage();
        // A null image passes a null URL to the loader at size 300; the title and subtitle views
        // below are used without null checks, so the layout must contain both.
        ImageLoadUtils.loadImageSized(image != null ? image.image : null, (FitImageView) this.itemView.findViewById(R.id.bannerImageView),
                300);

        ((MediumTextView) this.itemView.findViewById(R.id.titleTextView)).setText(imageModel.getTitle());
        ((TextView) this.itemView.findViewById(R.id.subTitleTextView)).setText(imageModel.getSubTitle());
        // The listener holds this holder and the new image model, replacing the one from the
        // previous bind.
        itemView.setOnClickListener(new SuitTestSubImageClickListener(this, imageModel));
    }
}
