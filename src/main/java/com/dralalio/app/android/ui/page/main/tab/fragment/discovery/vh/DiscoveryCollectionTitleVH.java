/*
 * Binds the header row above a collection list. The title row is hidden when the model turns it
 * off or has neither a title nor "more" text. Otherwise both texts are filled, and the arrow shows
 * only when the "more" text is non-empty. The top line and the top spacing are set on every bind.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.DiscoveryCollectionListTitleModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.widget.MediumTextView;
import com.dralalio.common.util.ScreenUtils;

public final class DiscoveryCollectionTitleVH extends BaseViewHolder<DiscoveryCollectionListTitleModel> {
    public DiscoveryCollectionTitleVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.discovery_collection_title_layout);
    }

    @Override
    public void findView(View itemView) {
    }

    @Override
    public void bindTo(DiscoveryCollectionListTitleModel value, int index) {
        // A null model changes nothing, so the views keep whatever they showed for the previous
        // model.
        if (value != null) {
            View itemView = this.itemView;
            // An isShowTitle of 0 hides the row outright. Any other value still hides it when both
            // texts are empty, for example when the title is "" and the more title is null.
            if (value.getIsShowTitle() == 0 || (TextUtils.isEmpty((CharSequence) value.getTitle()) && TextUtils.isEmpty((CharSequence) value.getMoreTitle()))) {
                ((LinearLayout) itemView.findViewById(R.id.titleLayout)).setVisibility(View.GONE);
            } else {
                ((LinearLayout) itemView.findViewById(R.id.titleLayout)).setVisibility(View.VISIBLE);
                MediumTextView titleTextView = (MediumTextView) itemView.findViewById(R.id.titleTextView);
                if (titleTextView != null) {
                    titleTextView.setText(value.getTitle());
                }
                TextView moreTitle = (TextView) itemView.findViewById(R.id.moreTitleTextView);
                if (moreTitle != null) {
                    moreTitle.setText(value.getMoreTitle());
                }
                ((ImageView) itemView.findViewById(R.id.right_arrow)).setVisibility(!TextUtils.isEmpty(value.getMoreTitle()) ? View.VISIBLE : View.GONE);
            }
            // The click listener is attached even when the title row was hidden, and it receives
            // the holder and the model.
            TextView moreTitleTextView = (TextView) itemView.findViewById(R.id.moreTitleTextView);
            if (moreTitleTextView != null) {
                moreTitleTextView.setOnClickListener(new DiscoveryListTitleClickListener(this, value));
            }
            // Only isShowTopLine == 1 shows the line. On the next line, a marginTop of 0 falls
            // back to 32dp, so 0 gives 32dp and 8 gives 8dp.
            itemView.findViewById(R.id.lineView).setVisibility(value.isShowTopLine == 1 ? View.VISIBLE : View.GONE);
            ((LinearLayout) itemView.findViewById(R.id.marginTopLayout)).getLayoutParams().height = ScreenUtils.dpToPx(value.getMarginTop() == 0.0f ? 32.0f : value.getMarginTop());
        }
    }
}
