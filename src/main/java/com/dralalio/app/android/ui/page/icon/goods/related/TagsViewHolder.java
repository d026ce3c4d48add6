/*
 * Builds and maintains a horizontal row of tag chips for a TagsAdapterModel and tracks which chip
 * is selected. bind stores a changed model and rebuilds the flow layout's children through
 * bindTags and createTagView, one inflated view per TagModel in list order. Because of that order,
 * child index i matches tag i. Selection is kept in two places: each TagModel's selected value (1
 * or 0) and the chip styling. selectedTextView remembers the highlighted chip for
 * scrollToSelected. selectTag changes the selection from outside, and TagItemClickListener changes
 * it on tap, reading the model through getTagsModel.
 */
package com.dralalio.app.android.ui.page.icon.goods.related;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.ui.page.icon.goods.model.TagModel;
import com.dralalio.app.android.ui.page.icon.goods.model.TagsAdapterModel;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSImageView;
import com.dralalio.app.android.widget.MediumTextView;
import com.dralalio.app.android.widget.contacts.GroupViewHolder;
import com.dralalio.common.util.ScreenUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TagsViewHolder extends GroupViewHolder {
    private Context context;
    /**
     * The model from the last bind that differed from the held one. It is null before that or
     * after a null bind.
     */
    private TagsAdapterModel tagsModel;
    /**
     * Created once from the holder context and reused for every tag view.
     */
    private final LayoutInflater inflater;
    /**
     * Text view of the last tag bound or selected with selected == 1. It stays null until such a tag is
     * created.
     */
    private TextView selectedTextView;

    public final Context getContext() {
        return this.context;
    }

    public TagsViewHolder(Context context, ViewGroup viewGroup) {
        super(LayoutInflater.from(context).inflate(R.layout.item_related_tags, viewGroup, false));
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    /**
     * Static accessor that TagItemClickListener uses to read the private model. It returns null
     * until a non-null model is bound.
     */
    public static final TagsAdapterModel getTagsModel(TagsViewHolder holder) {
        return holder.tagsModel;
    }

    public final void bind(TagsAdapterModel tagsModel) {
        // An equal model skips the rebuild, so binding the same model again keeps the current
        // children and their styling.
        if (!Intrinsics.areEqual(this.tagsModel, tagsModel)) {
            this.tagsModel = tagsModel;
            // A null model passes null tags, which makes bindTags hide the flow layout.
            List tags = this.tagsModel != null ? this.tagsModel.getTags() : null;
            View view = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            bindTags(tags, view);
        }
    }

    public final void scrollToSelected() {
        // Does nothing until some tag has been highlighted, or when the layout has no scroll view.
        if (this.selectedTextView != null) {
            View view = this.itemView;
            if (view != null) {
                HorizontalScrollView scrollView = (HorizontalScrollView)view.findViewById(R.id.scrollView);
                if (scrollView != null) {
                    TextView selected = this.selectedTextView;
                    if (selected == null) {
                        Intrinsics.throwNpe();
                    }

                    // center the selected tag on screen
                    int scrollX = (int)selected.getX() - AppContext.mScreenWidth / 2 + ScreenUtils.dpToPx(19.0F);
                    // Example: a chip at x = 600 on a 1080 px wide screen, where 19 dp converts to
                    // 57 px, gives 600 - 540 + 57 = 117.
                    scrollView.scrollTo(scrollX, 0);
                }
            }
        }

    }

    /**
     * Highlights the tag at index and clears the others, in both the views and the models. A null
     * model, an index at or past the tag count, or a tag already at 1 leaves everything unchanged.
     */
    public final void selectTag(int index) {
        if (this.tagsModel != null) {
            TagsAdapterModel model = this.tagsModel;
            if (model == null) {
                Intrinsics.throwNpe();
            }

            if (index < model.getTags().size()) {
                model = this.tagsModel;
                if (model == null) {
                    Intrinsics.throwNpe();
                }

                // Selecting the tag that is already marked 1 returns early, so the other tags'
                // styling and flags are not touched.
                if (model.getTags().get(index).getSelected() != 1) {
                    View view = this.itemView;
                    if (view != null) {
                        LinearLayout flowLayout = (LinearLayout)view.findViewById(R.id.flowLayout);
                        if (flowLayout != null) {
                            for (int i = 0; i < flowLayout.getChildCount(); ++i) {
                                View child = flowLayout.getChildAt(i);
                                Intrinsics.checkExpressionValueIsNotNull(child, "getChildAt(i)");
                                MediumTextView tagTextView = (MediumTextView)child.findViewById(R.id.tagTextView);
                                // The loop stops at the first child without a tagTextView, and
                                // later children and their models keep their state.
                                if (tagTextView == null) {
                                    break;
                                }

                                if (i == index) {
                                    tagTextView = (MediumTextView)child.findViewById(R.id.tagTextView);
                                    if (tagTextView != null) {
                                        tagTextView.setTextColor(ContextCompat.getColor(this.context, R.color.fg_bc1c1c1));
                                    }

                                    tagTextView = (MediumTextView)child.findViewById(R.id.tagTextView);
                                    if (tagTextView != null) {
                                        tagTextView.applyMediumFont();
                                        // Only the highlighted chip is remembered, so a later
                                        // scrollToSelected targets it.
                                        this.selectedTextView = tagTextView;
                                    }

                                    model = this.tagsModel;
                                    List<TagModel> tags = model != null ? model.getTags() : null;
                                    if (tags == null) {
                                        Intrinsics.throwNpe();
                                    }

                                    // Child index i is used as the tag index. This matches because
                                    // bindTags adds one view per tag in list order.
                                    tags.get(i).setSelected(1);
                                } else {
                                    tagTextView = (MediumTextView)child.findViewById(R.id.tagTextView);
                                    if (tagTextView != null) {
                                        tagTextView.setTextColor(ContextCompat.getColor(this.context, R.color.fontPrimary));
                                    }

                                    tagTextView = (MediumTextView)child.findViewById(R.id.tagTextView);
                                    if (tagTextView != null) {
                                        tagTextView.useDefaultFont();
                                    }

                                    model = this.tagsModel;
                                    List<TagModel> tags = model != null ? model.getTags() : null;
                                    if (tags == null) {
                                        Intrinsics.throwNpe();
                                    }

                                    tags.get(i).setSelected(0);
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    private void bindTags(List<TagModel> tags, View view) {
        // A null or empty list hides the flow layout. Otherwise the layout gets the no-op listener
        // and its old chips are removed first, so each rebuild starts from an empty row instead of
        // appending.
        if (tags != null && (!tags.isEmpty())) {
            ((LinearLayout)view.findViewById(R.id.flowLayout)).setVisibility(View.VISIBLE);
            ((LinearLayout)view.findViewById(R.id.flowLayout)).setOnClickListener((View.OnClickListener) NoOpClickListener.INSTANCE);
            ((LinearLayout)view.findViewById(R.id.flowLayout)).removeAllViews();
            int i = 0;
            int lastIndex = tags.size() - 1;
            if (0 <= lastIndex) {
                do {
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    ((LinearLayout)view.findViewById(R.id.flowLayout)).addView(this.createTagView((TagModel) ((List) tags).get(i)), layoutParams);
                    if (((TagModel)((List) tags).get(i)).getSelected() == 1) {
                        // The scroll request is deferred 16 ms instead of running during bind. If
                        // several tags are selected, one runnable is posted for each of them, in
                        // list order.
                        view.postDelayed((Runnable) (new ScrollToTagRunnable(i, view, this, tags, view)), 16L);
                    }

                    if (i == lastIndex) {
                        break;
                    }

                    ++i;
                } while(true);
            }
        } else {
            ((LinearLayout)view.findViewById(R.id.flowLayout)).setVisibility(View.GONE);
        }

    }

    private View createTagView(TagModel value) {
        // Inflates against the flow layout only for its layout parameters, without attaching.
        // bindTags adds the view itself with wrap_content parameters.
        View tagView = inflater.inflate(R.layout.tag_item, (LinearLayout)itemView.findViewById(R.id.flowLayout), false);
        CYZSImage image = value.getImage();
        // A null image passes a null URL. The value 200 is the size passed to ImageLoadUtils.
        ImageLoadUtils.loadImageSized(image != null ? image.image : null, (CYZSImageView) tagView.findViewById(R.id.tagImageView), 200);
        ((MediumTextView) tagView.findViewById(R.id.tagTextView)).setText((CharSequence) value.originName());
        // When several tags have selected 1, each one is styled as highlighted, and
        // selectedTextView ends on the last of them.
        if (value.getSelected() == 1) {
            ((MediumTextView)tagView.findViewById(R.id.tagTextView)).setTextColor(ContextCompat.getColor(this.context, R.color.fg_bc1c1c1));
            ((MediumTextView)tagView.findViewById(R.id.tagTextView)).applyMediumFont();
            this.selectedTextView = (TextView) ((MediumTextView)tagView.findViewById(R.id.tagTextView));
        } else {
            ((MediumTextView)tagView.findViewById(R.id.tagTextView)).setTextColor(ContextCompat.getColor(this.context, R.color.fontPrimary));
            ((MediumTextView)tagView.findViewById(R.id.tagTextView)).useDefaultFont();
        }

        // Every chip gets its own listener that points back at this holder, so a tap restyles the
        // whole row.
        tagView.setOnClickListener((View.OnClickListener) (new TagItemClickListener(this)));
        return tagView;
    }
}
