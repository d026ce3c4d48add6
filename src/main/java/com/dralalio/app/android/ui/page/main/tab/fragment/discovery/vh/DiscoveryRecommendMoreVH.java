/*
 * The trailing "more" card of the outfit list. Binding only installs an item click listener built
 * from this holder and the model. The title passed at construction is kept and read through
 * getTitle.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.DiscoveryRecommendMoreModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

public final class DiscoveryRecommendMoreVH extends BaseViewHolder<DiscoveryRecommendMoreModel> {
    private final String title;

    public final String getTitle() {
        return this.title;
    }

    public DiscoveryRecommendMoreVH(Context context, ViewGroup parent, String title) {
        super(context, parent, R.layout.discovery_today_wear_more_layout);
        this.title = title;
    }

    @Override
    public void findView(View itemView) {
    }

    @Override
    public void bindTo(DiscoveryRecommendMoreModel value, int index) {
        setItemClickListener(new DiscoveryRecommendMoreClickListener(this, value));
    }
}
