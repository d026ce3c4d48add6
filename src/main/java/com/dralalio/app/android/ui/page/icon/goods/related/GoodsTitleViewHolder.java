/*
 * Shows a section title row in the related-goods list: the constructor inflates the label layout
 * without attaching it to the parent, and bind writes the model's name into the title text view.
 * Handing bind a model equal to the one it already holds leaves the view untouched.
 */
package com.dralalio.app.android.ui.page.icon.goods.related;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.icon.goods.model.GoodsTitleModel;
import com.dralalio.app.android.widget.MediumTextView;
import com.dralalio.app.android.widget.contacts.ChildViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class GoodsTitleViewHolder extends ChildViewHolder {
    private GoodsTitleModel goodsTitleModel;

    public GoodsTitleViewHolder(Context context, ViewGroup viewGroup) {
        super(LayoutInflater.from(context).inflate(R.layout.item_related_goods_label, viewGroup, false));
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
    }

    public final void bind(GoodsTitleModel titleModel) {
        // A null model still gets through when the held one is non-null, and it then sets the
        // title text to null, which clears it.
        if (!Intrinsics.areEqual(this.goodsTitleModel, titleModel)) {
            this.goodsTitleModel = titleModel;
            ((MediumTextView)this.itemView.findViewById(R.id.goodsTitleTextView)).setText((CharSequence) (titleModel != null ? titleModel.getName() : null));
        }

    }
}
