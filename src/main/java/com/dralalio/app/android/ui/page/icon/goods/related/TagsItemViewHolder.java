/*
 * Group header holder for the tag label row. The constructor inflates the label layout and keeps
 * the context, which TagImageClickListener reads through getContext to start the image screen.
 * Each bind replaces the content view's click listener with one built for the new model. There is
 * no equality check, so the most recent model is the one a tap uses.
 */
package com.dralalio.app.android.ui.page.icon.goods.related;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.icon.goods.model.TagsAdapterModel;
import com.dralalio.app.android.widget.contacts.GroupViewHolder;
import com.dralalio.app.android.widget.ShapeTextView;

import kotlin.jvm.internal.Intrinsics;

public final class TagsItemViewHolder extends GroupViewHolder {
    private Context context;

    public final Context getContext() {
        return this.context;
    }

    public TagsItemViewHolder(Context context, ViewGroup viewGroup) {
        super(LayoutInflater.from(context).inflate(R.layout.item_collocation_tag_label, viewGroup, false));
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        this.context = context;
    }

    public final void bind(TagsAdapterModel value) {
        Intrinsics.checkParameterIsNotNull(value, "value");

        ((ShapeTextView) this.itemView.findViewById(R.id.content)).setOnClickListener((View.OnClickListener) (new TagImageClickListener(this, value)));
    }
}
