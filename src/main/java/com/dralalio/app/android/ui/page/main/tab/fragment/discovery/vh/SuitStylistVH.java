/*
 * Binds a full-width stylist section: an optional title bar, a banner for the first entry of the
 * model's list with its join count and formatted title, a top divider and a top spacer. It keeps
 * no cached model, so every bindTo call redoes all views. A non-empty list fills the banner and
 * sets the item click listener. An empty list sizes the banner by screen width, passes an empty
 * string to the image loader and removes the listener.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.SuitStylistModel;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.SuitStylistModel.StylistImage;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.app.android.widget.MediumTextView;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.widget.ShapeTextView;
import kotlin.jvm.internal.Intrinsics;

public final class SuitStylistVH extends BaseViewHolder<SuitStylistModel> {

    public SuitStylistVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.discovery_layout_suit_stylist);
    }

    /**
     * Always true, so this section asks for the full span.
     */
    @Override public boolean getFullSpan() {
        return true;
    }

    @Override public void findView(View itemView) {
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    }

    @Override public void bindTo(SuitStylistModel model, int position) {
        // No earlier model is compared here, so binding the same model again repeats every step
        // below.
        if (model == null) return;

        // The title bar is hidden when isShowTitle is 0, or when both title and moreTitle are null
        // or empty; otherwise both texts are filled.
        if (model.getIsShowTitle() == 0 || (model.getTitle() == null || model.getTitle().length() == 0) && (model.getMoreTitle() == null || model.getMoreTitle().length() == 0)) {
            ((LinearLayout) this.itemView.findViewById(R.id.titleLayout)).setVisibility(View.GONE);
        } else {
            ((LinearLayout) this.itemView.findViewById(R.id.titleLayout)).setVisibility(View.VISIBLE);
            TextView moreTitleView = (TextView) this.itemView.findViewById(R.id.moreTitleTextView);
            if (moreTitleView != null) {
                moreTitleView.setText(model.getMoreTitle());
            }

            MediumTextView titleView = (MediumTextView) this.itemView.findViewById(R.id.titleTextView);
            if (titleView != null) titleView.setText(model.getTitle());
        }

        // The click listener is attached whatever the title bar's visibility.
        TextView moreView = (TextView) this.itemView.findViewById(R.id.moreTitleTextView);
        if (moreView != null) moreView.setOnClickListener(new SuitStylistMoreClickListener(this, model));
        ((ShapeTextView) this.itemView.findViewById(R.id.detailTextView)).setTypeface(MediumTextView.getMediumTypeface(mContext));
        ((ShapeTextView) this.itemView.findViewById(R.id.detailTextView)).setIncludeFontPadding(false);

        // The 343:160 ratio is applied on every bind, before the empty-list branch that sizes the
        // banner by screen width.
        FitImageView imageView = (FitImageView) this.itemView.findViewById(R.id.bannerImageView);
        if (imageView != null) imageView.setRatio(343, 160);

        // getList() must not return null here; only the first entry is ever shown.
        boolean isNotEmpty = !model.getList().isEmpty();

        if (isNotEmpty) {
            // A missing image passes null as the URL to the loader, at size 500.
            CYZSImage image = model.getList().get(0).getImage();
            ImageLoadUtils.loadImageSized(image != null ? image.image : null, (FitImageView) this.itemView.findViewById(R.id.bannerImageView),
                    500);

            MediumTextView textView = (MediumTextView) this.itemView.findViewById(R.id.joinCountTextView);
            // The join count is shown as its plain decimal string, e.g. 1203 becomes "1203".
            if (textView != null) textView.setText(String.valueOf(model.getList().get(0).getJoinCount()));

            textView = (MediumTextView) this.itemView.findViewById(R.id.contentTitleTextView);
            // A null or empty entry title leaves the text blank; otherwise the title is inserted
            // into the discovery_suit_stylist_title format string.
            if (textView != null) {
                textView.setText(TextUtils.isEmpty(model.getList().get(0).getTitle()) ? "" :
                        mContext.getString(R.string.discovery_suit_stylist_title, model.getList().get(0).getTitle()));
            }

            // The item listener is set only when the list has entries. With an empty list, any
            // listener from an earlier bind of this holder is cleared.
            setItemClickListener(new SuitStylistItemClickListener(this, model));
        } else {
            // The width passed is screen width minus 30 dp in pixels, with ratio arguments 1 and
            // 1; e.g. a 1080 px screen at density 3 gives 1080 - 90 = 990.
            FitImageView fitImageView = (FitImageView) this.itemView.findViewById(R.id.bannerImageView);
            if (fitImageView != null)
                fitImageView.setWidthFromRatio(AppContext.getScreenWidth() - ScreenUtils.dpToPx(30.0F), 1, 1);
            ImageLoadUtils.loadImageSized("", (FitImageView) this.itemView.findViewById(R.id.bannerImageView),
                    500);
            setItemClickListener(null);
        }

        View lineView = this.itemView.findViewById(R.id.lineView);
        int i = model.isShowTopLine == 1 ? View.VISIBLE : View.GONE;
        lineView.setVisibility(i);
        ViewGroup.LayoutParams layoutParams = ((LinearLayout) this.itemView.findViewById(R.id.marginTopLayout)).getLayoutParams();
        // Read straight from the model, since no cached copy exists, and converted from dp to
        // pixels for the spacer's height.
        float marginTop = model.getMarginTop();
        layoutParams.height = ScreenUtils.dpToPx(marginTop);
    }
}
