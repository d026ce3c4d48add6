/*
 * Shows one CategoryListModel as a history section: a title, an optional clear icon and a flow of
 * tappable category tags. Each bind rebuilds the tags from scratch and gives each one a
 * CategoryClickListener tied to its category. It also attaches a fresh HistoryClearClickListener
 * to the clear icon, which reads this holder's context and ClearListener when tapped.
 */
package com.dralalio.app.android.ui.page.search.topics.vh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.search.topics.ClearListener;
import com.dralalio.app.android.ui.page.search.topics.model.CategoryListModel;
import com.dralalio.app.android.ui.page.search.topics.model.CategoryModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.widget.FlowLayout;
import com.dralalio.app.android.widget.ShapeTextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryListVH extends BaseViewHolder<CategoryListModel> {
    /** Clear */
    private ClearListener clear;
    /**
     * Created once per holder and reused to inflate every tag.
     */
    private final LayoutInflater inflater;
    /**
     * Last model bound; a null bind leaves both this field and the views unchanged.
     */
    private CategoryListModel data;

    /**
     * Lets other classes replace the inherited mContext, which HistoryClearClickListener checks
     * for a SearchActivity.
     */
    public static final void access$setMContext$p(HistoryListVH holder, Context mContext) {
        holder.mContext = mContext;
    }

    /** Clear */
    public final ClearListener getClear() {
        return this.clear;
    }

    /** Clear */
    public final void setClear(ClearListener clearListener) {
        this.clear = clearListener;
    }

    @Override
    public void findView(View itemView) {
    }

    @Override
    public void bindTo(CategoryListModel data, int position) {
        if (data != null) {
            this.data = data;
            ((TextView) this.itemView.findViewById(R.id.categoryNameTextView))
                    .setText(data.getName());
            ((ImageView) this.itemView.findViewById(R.id.clearHistoryImageView))
                    .setVisibility(data.getDeleteAble() ? View.VISIBLE : View.INVISIBLE);
            // The clear icon above uses INVISIBLE and keeps its space, while this line uses GONE
            // and takes none.
            this.itemView.findViewById(R.id.bottomLineView)
                    .setVisibility(data.getDeleteAble() ? View.VISIBLE : View.GONE);
            ((FlowLayout) this.itemView.findViewById(R.id.flowLayout)).removeAllViews();
            // Old tags were removed just before, so a recycled row never keeps tags from its
            // previous model.
            for (CategoryModel categoryModel : data.getCategories()) {
                ((FlowLayout) this.itemView.findViewById(R.id.flowLayout)).setVisibility(View.VISIBLE);
                // attachToRoot is false, so the tag can be filled in before addView places it in
                // the flow.
                View view = this.inflater.inflate(R.layout.view_searchkind_tag,
                        (FlowLayout) this.itemView.findViewById(R.id.flowLayout), false);
                ((ShapeTextView) view.findViewById(R.id.textView)).setText(categoryModel.getName());
                // Each tag's listener captures its own category and this holder.
                view.setOnClickListener(new CategoryClickListener(categoryModel, this));
                ((FlowLayout) this.itemView.findViewById(R.id.flowLayout)).addView(view);
            }
            // With no categories the loop never ran, so the flow keeps whatever visibility it had
            // before. It is hidden here, and the bottom line is set again from deleteAble.
            if (data.getCategories().isEmpty()) {
                View findViewById = this.itemView.findViewById(R.id.bottomLineView);
                boolean deleteAble = data.getDeleteAble();
                // 8 is View.GONE and 0 is View.VISIBLE, matching the earlier bottom line rule.
                int i2 = 8;
                if (deleteAble) {
                    i2 = 0;
                }
                findViewById.setVisibility(i2);
                ((FlowLayout) this.itemView.findViewById(R.id.flowLayout)).setVisibility(View.GONE);
            }
            ImageView imageView = (ImageView) this.itemView.findViewById(R.id.clearHistoryImageView);
            // A new listener replaces the previous one on every bind.
            imageView.setOnClickListener(new HistoryClearClickListener(this));
        }
    }

    public HistoryListVH(Context context, ViewGroup parent, ClearListener clearListener) {
        super(context, parent, R.layout.item_search_history_list);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        this.clear = clearListener;
        this.inflater = LayoutInflater.from(this.mContext);
    }

    public HistoryListVH(Context context, ViewGroup parent, ClearListener clearListener, int i, DefaultConstructorMarker defaultConstruct) {
        // Bit 4 of i substitutes a null ClearListener; the adapter's plain history rows pass i =
        // 4, so their clear icon only empties the activity's list.
        this(context, parent, (i & 4) != 0 ? (ClearListener) null : clearListener);
    }
}
