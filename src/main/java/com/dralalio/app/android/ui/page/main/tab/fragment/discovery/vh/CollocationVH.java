/*
 * Binds the custom suit row. showTopView sets the divider and the top spacing, the title and
 * content text are filled, and then one of two layouts is shown: a horizontal strip of suits that
 * ends with a "more" cell, or a single image sized to the screen width. The image and reset-area
 * click listeners are attached on every bind, whichever layout is shown.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.adapter.CollocationAdapter;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.DiscoverSuitsModel;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.SuitModel;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSHorizontalRecyclerView;
import com.dralalio.app.android.widget.CYZSImageView;
import com.dralalio.app.android.widget.MediumTextView;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.common.util.ScreenUtils;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CollocationVH extends BaseViewHolder<DiscoverSuitsModel> {
    /**
     * Used to build the strip's adapter and layout manager on each bind.
     */
    private final Context context;
    private final ViewGroup parent;

    public CollocationVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_collocation);
        this.context = context;
        this.parent = parent;
    }

    public final Context getContext() {
        return this.context;
    }

    public final ViewGroup getParent() {
        return this.parent;
    }

    @Override
    public boolean getFullSpan() {
        // True for every instance, so this row asks to span the full width of the list.
        return true;
    }

    @Override
    public void findView(View view) {
    }

    @Override
    public void bindTo(DiscoverSuitsModel discoverSuitsModel, int position) {
        List<SuitModel> list;
        // A null model binds nothing, so a recycled view keeps the state from its previous
        // binding.
        if (discoverSuitsModel != null) {
            // showTopView is compared with areEqual, so null counts as false.
            this.itemView.findViewById(R.id.lineView).setVisibility(Intrinsics.areEqual((Object) discoverSuitsModel.getShowTopView(), (Object) true) ? View.VISIBLE : View.GONE);
            LinearLayout layoutParams = (LinearLayout) this.itemView.findViewById(R.id.marginTopLayout);
            // Changes the existing LayoutParams object in place: 48 dp when a weather row is
            // above, 0 otherwise.
            layoutParams.getLayoutParams().height = ScreenUtils.dpToPx((float) (Intrinsics.areEqual((Object) discoverSuitsModel.getShowTopView(), (Object) true) ? 48 : 0));
            MediumTextView title = (MediumTextView) this.itemView.findViewById(R.id.titleTextView);
            title.setText(discoverSuitsModel.getTitle());
            TextView contextTextView = (TextView) this.itemView.findViewById(R.id.contextTextView);
            contextTextView.setText(buildSpannableString(discoverSuitsModel.getContent()));
            // Reduces to a simple test: the list is non-null and non-empty.
            if (!(discoverSuitsModel.getList() == null || (list = discoverSuitsModel.getList()) == null || false == (!list.isEmpty()))) {
                RelativeLayout resetLayout = (RelativeLayout) this.itemView.findViewById(R.id.resetLayout);
                resetLayout.setVisibility(View.VISIBLE);
                CYZSHorizontalRecyclerView recyclerView = (CYZSHorizontalRecyclerView) this.itemView.findViewById(R.id.recyclerView);
                recyclerView.setVisibility(View.VISIBLE);
                CYZSImageView suitImageView = (CYZSImageView) this.itemView.findViewById(R.id.suitImageView);
                suitImageView.setVisibility(View.GONE);
                // A new adapter on each bind; the suits come first, then the model itself as the
                // last item, which is the type CollocationMoreItemVH binds.
                CollocationAdapter collocationAdapter = new CollocationAdapter(this.context, discoverSuitsModel.getTitle());
                collocationAdapter.addAllItems(discoverSuitsModel.getList());
                collocationAdapter.addItem(discoverSuitsModel);
                ((CYZSHorizontalRecyclerView) this.itemView.findViewById(R.id.recyclerView)).setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
                // Attaches the overscroll decoration to the strip before the adapter is set.
                me.everything.android.ui.overscroll.OverScrollDecoratorHelper.setUpOverScroll((CYZSHorizontalRecyclerView) this.itemView.findViewById(R.id.recyclerView), 1);
                ((CYZSHorizontalRecyclerView) this.itemView.findViewById(R.id.recyclerView)).setAdapter(collocationAdapter);
            } else if (discoverSuitsModel.getImage() != null) {
                RelativeLayout resetLayout = (RelativeLayout) this.itemView.findViewById(R.id.resetLayout);
                resetLayout.setVisibility(View.GONE);
                CYZSHorizontalRecyclerView recyclerView = (CYZSHorizontalRecyclerView) this.itemView.findViewById(R.id.recyclerView);
                recyclerView.setVisibility(View.GONE);
                CYZSImageView suitImageView = (CYZSImageView) this.itemView.findViewById(R.id.suitImageView);
                suitImageView.setVisibility(View.VISIBLE);
                CYZSImageView imageView = (CYZSImageView) this.itemView.findViewById(R.id.suitImageView);
                // Available width is the screen width less 32 dp; for example, a 1080 px screen at
                // density 3 gives 1080 - 96 = 984 px, passed with the image's own width and height
                // to setWidthFromRatio.
                int screenWidth = AppContext.getScreenWidth() - ScreenUtils.dpToPx((float) 32);
                CYZSImage image = discoverSuitsModel.getImage();
                if (image == null) {
                    Intrinsics.throwNpe();
                }
                int imageWidth = image.width;
                CYZSImage imageForHeight = discoverSuitsModel.getImage();
                if (imageForHeight == null) {
                    Intrinsics.throwNpe();
                }
                imageView.setWidthFromRatio(screenWidth, imageWidth, imageForHeight.height);
                CYZSImage imageForUrl = discoverSuitsModel.getImage();
                if (imageForUrl == null) {
                    Intrinsics.throwNpe();
                }
                String imageUrl = imageForUrl.image;
                // Uses the same 600 size argument as DiscoveryCollectionGoodsVH.
                ImageLoadUtils.loadImageSized(imageUrl, (CYZSImageView) this.itemView.findViewById(R.id.suitImageView), 600);
            }
            ((CYZSImageView) this.itemView.findViewById(R.id.suitImageView)).setOnClickListener(new CollocationNoncollectionListener(this, discoverSuitsModel));
            ((RelativeLayout) this.itemView.findViewById(R.id.resetLayout)).setOnClickListener(new RetestClickListener(this, discoverSuitsModel));
        }
    }

    // Removes the braces from the text and highlights the part that was enclosed by them
    private final SpannableString buildSpannableString(String text) {
        // null gives an empty string, and text without "{" is returned unchanged. Otherwise only
        // the first "{" and the first "}" set the span, while every brace is removed; an unmatched
        // "{" falls back to the original text with the brace still shown.
        SpannableString spannableString;
        if (text == null) {
            spannableString = new SpannableString("");
        } else {
            SpannableString defaultString = new SpannableString(text);
            if (StringsKt.contains((CharSequence) text, (CharSequence) "{", false)) {
                int openIndex = StringsKt.indexOf((CharSequence) text, "{", 0, false);
                // Both indexes are taken in the original text, before any brace is removed.
                int closeIndex = StringsKt.indexOf((CharSequence) text, "}", 0, false);
                String plainText = StringsKt.replace(StringsKt.replace(text, "{", "", false), "}", "", false);
                if (closeIndex >= 0 && openIndex >= 0) {
                    SpannableString highlightedString = new SpannableString(plainText);
                    // The span ends at closeIndex - 1, exclusive. For example, with the indices 2
                    // and 5 it covers positions 2 and 3.
                    highlightedString.setSpan(new ForegroundColorSpan(this.itemView.getResources().getColor(R.color.cyzs_text_special)), openIndex, closeIndex - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    return highlightedString;
                }
            }
            spannableString = defaultString;
        }
        return spannableString;
    }
}
