/*
 * Holder base whose binding takes a third argument of type K; the two-argument bindTo called by
 * the adapters forwards with null for it.
 */
package com.dralalio.app.android.ui.recyclerAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class CYZSExtraViewHolder<V, K> extends BaseViewHolder<V> {
    public CYZSExtraViewHolder(Context context, ViewGroup parent, int layoutId) {
        super(context, parent, layoutId);
    }

    public CYZSExtraViewHolder(Context context, ViewGroup parent, View view) {
        super(context, parent, view);
    }

    @Override
    public void bindTo(V model, int position) {
        this.bindTo(model, position, null);
    }

    /**
     * Implementations must accept null for the third argument.
     */
    public abstract void bindTo(V model, int position, K k);
}
