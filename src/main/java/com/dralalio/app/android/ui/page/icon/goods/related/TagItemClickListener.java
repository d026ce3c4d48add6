/*
 * Debounced click handler that TagsViewHolder.createTagView attaches to every tag view. It marks
 * the tapped tag as the single selected one. It walks the flow layout's children by index and
 * compares each child with the clicked view. The match gets the fg_bc1c1c1 colour, the medium font
 * and a TagModel selected value of 1, and the hosting RelatedGoodsActivity is asked to scroll to
 * it. Every other tag gets the fontPrimary colour, the default font and selected 0. View styling
 * and model flags change in the same pass.
 */
package com.dralalio.app.android.ui.page.icon.goods.related;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.icon.goods.RelatedGoodsActivity;
import com.dralalio.app.android.ui.page.icon.goods.model.TagModel;
import com.dralalio.app.android.ui.page.icon.goods.model.TagsAdapterModel;
import com.dralalio.app.android.widget.MediumTextView;
import com.dralalio.app.android.listener.DebouncedClickListener;

import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class TagItemClickListener extends DebouncedClickListener {
    final TagsViewHolder parent;

    @Override
    public void onDebouncedClick(View view) {
        // IntRange is inclusive, so indices run from 0 up to and including the child count. The
        // loop ends earlier, at the first index that is not below the tag count.
        Iterable range = (Iterable)(new kotlin.ranges.IntRange(0, ((LinearLayout)this.parent.itemView.findViewById(R.id.flowLayout)).getChildCount()));
        Iterator iterator = range.iterator();

        while(iterator.hasNext()) {
            int index = ((IntIterator)iterator).nextInt();
            TagsAdapterModel model = TagsViewHolder.getTagsModel(this.parent);
            List<TagModel> tags;
            Integer tagCount;
            if (model != null && (tags = model.getTags()) != null) {
                tagCount = tags.size();
            } else {
                tagCount = null;
            }
            // This throws a NullPointerException when the holder has no model or the model has no
            // tag list.
            if (tagCount == null) {
                Intrinsics.throwNpe();
            }

            // Example: with 3 tags and 3 children, indices 0, 1 and 2 are handled and index 3
            // breaks out.
            if (index >= tagCount) {
                break;
            }

            View child = ((LinearLayout)this.parent.itemView.findViewById(R.id.flowLayout)).getChildAt(index);
            // A null child leaves tagTextView null and fails the match below. For that index only
            // the model's selected value is set to 0.
            MediumTextView tagTextView = child != null ? (MediumTextView)child.findViewById(R.id.tagTextView) : null;
            if (Intrinsics.areEqual(view, ((LinearLayout)this.parent.itemView.findViewById(R.id.flowLayout)).getChildAt(index))) {
                if (tagTextView != null) {
                    tagTextView.setTextColor(ContextCompat.getColor(this.parent.getContext(), R.color.fg_bc1c1c1));
                }

                if (tagTextView != null) {
                    tagTextView.applyMediumFont();
                }

                TagsAdapterModel selectedModel = TagsViewHolder.getTagsModel(this.parent);
                List<TagModel> selectedTags = selectedModel != null ? selectedModel.getTags() : null;
                if (selectedTags == null) {
                    Intrinsics.throwNpe();
                }

                // Unlike TagsViewHolder.selectTag, this path does not update the holder's
                // selectedTextView.
                selectedTags.get(index).setSelected(1);
                Context context = this.parent.getContext();
                RelatedGoodsActivity activity = (RelatedGoodsActivity)(context instanceof RelatedGoodsActivity ? context : null);
                if (activity != null) {
                    activity.scrollToIndex(index);
                }
            } else {
                if (tagTextView != null) {
                    tagTextView.setTextColor(ContextCompat.getColor(this.parent.getContext(), R.color.fontPrimary));
                }

                if (tagTextView != null) {
                    tagTextView.useDefaultFont();
                }

                TagsAdapterModel otherModel = TagsViewHolder.getTagsModel(this.parent);
                List<TagModel> otherTags = otherModel != null ? otherModel.getTags() : null;
                if (otherTags == null) {
                    Intrinsics.throwNpe();
                }

                otherTags.get(index).setSelected(0);
            }
        }

    }

    TagItemClickListener(TagsViewHolder parent) {
        this.parent = parent;
    }
}
