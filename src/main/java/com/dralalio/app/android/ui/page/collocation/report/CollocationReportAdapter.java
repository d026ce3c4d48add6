/*
 * Shows one body report as a RecyclerView list with four row kinds: the body summary card first,
 * then one suit row per question, then a tag-group block, and a custom-suit stack last.
 * getItemCount and getItemViewType fix that order, and each bind method maps an adapter position
 * back to report data, so all three must change together. The summary card builds tappable option
 * rows whose listeners report the matching suit-row position to onSelectListener. Tags open their
 * link and log a click. The report reference is read on every bind.
 */
package com.dralalio.app.android.ui.page.collocation.report;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.PercentLinearLayout;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StringUtils;
import com.dralalio.app.android.widget.ShapeTextView;

import java.util.List;

/**
 * 搭配报告列表适配器
 */
public class CollocationReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Package-visible because the click listeners read it. BmiClickListener casts it to
     * BaseActivity.
     */
    Context context;
    private BodyReport report;
    private Resources resources;
    private LayoutInflater inflater;
    /**
     * A single drawable instance, shared as the right-hand compound drawable of every option text.
     */
    private Drawable divider;
    /**
     * Receives option taps through OptionClickListener and PairOptionClickListener. It may stay
     * null, and then taps do nothing.
     */
    OnOptionSelectedListener onSelectListener;

    public CollocationReportAdapter(Context context, BodyReport report) {
        this.context = context;
        this.report = report;
        this.resources = this.context.getResources();
        this.inflater = LayoutInflater.from(this.context);
        this.divider = resources.getDrawable(R.drawable.report_tag_group_item_divider);
        // setCompoundDrawables draws a drawable only within its bounds, so the intrinsic size is
        // set once here, before any option uses it.
        this.divider.setBounds(0, 0, divider.getIntrinsicWidth(), divider.getIntrinsicHeight());
    }

    public void setOnSelectListener(OnOptionSelectedListener l) {
        onSelectListener = l;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // View types come only from getItemViewType, which returns 0 to 3. Any other value would
        // return a null holder.
        switch (viewType) {
            case 0:
                holder = new BodyInfoViewHolder(this, LayoutInflater.from(context)
                        .inflate(R.layout.layout_collocation_report_item, parent, false));
                break;
            case 1:
                holder = new SuitItemViewHolder(this, LayoutInflater.from(context)
                        .inflate(R.layout.layout_collocation_report_item_suits, parent, false));
                break;
            case 2:
                holder = new TagGroupViewHolder(this, LayoutInflater.from(context)
                        .inflate(R.layout.tag_group_container_layout, parent, false));
                break;
            case 3:
                holder = new SuitStackViewHolder(this, LayoutInflater.from(context)
                        .inflate(R.layout.layout_collocation_report_item_suit_stack, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int type = getItemViewType(position);
        switch (type) {
            case 0:
                // Each cast relies on onCreateViewHolder having built the holder class paired with
                // the same type number.
                bindBodyInfo((BodyInfoViewHolder) holder, position);
                break;
            case 1:
                bindSuitRow((SuitItemViewHolder) holder, position);
                break;
            case 2:
                bindTagGroups((TagGroupViewHolder) holder, position);
                break;
            case 3:
                bindSuitStack((SuitStackViewHolder) holder, position);
                break;
        }
    }

    private void bindBodyInfo(BodyInfoViewHolder holder, int position) {
        // Measurements are shown as raw integers with unit suffixes: a height of 165 gives
        // "165CM", and a missing value shows "0CM".
        holder.heightText.setText(String.valueOf(report.height) + "CM");
        holder.weightText.setText(String.valueOf(report.weight) + "KG");
        // String.valueOf prints the float unrounded, so 21.5 gives "21.5".
        holder.bmiText.setText(String.valueOf(report.bmi));
        holder.faceShapeText.setText(report.faceShape);
        holder.bodyTypeText.setText(report.bodyType);
        ImageLoadUtils.loadImageSize600(report.bodyImage, holder.bodyImage, null);
        SpannableStringBuilder privacy = new SpannableStringBuilder("隐私声明：以上测试结果仅作为测试参考，穿衣助手承诺对你的隐私信息保密，绝不向外披露您的个人信息，分享测试不会透露您的信息！");
        // Bolds the first four characters, the heading before the colon.
        privacy.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.privacyText.setText(privacy);
        if (report.questions != null && report.questions.size() > 0) {
            // Clears rows left from an earlier bind of this recycled holder, so options are not
            // duplicated.
            if (holder.optionContainer.getChildCount() > 0) {
                holder.optionContainer.removeAllViews();
            }
            // Walks the questions two at a time and numbers rows from 1. With 5 questions, row 1
            // holds items 0 and 1, row 2 holds items 2 and 3, and row 3 holds item 4 alone with
            // right null.
            for (int i = 0, row = 0; i < report.questions.size(); i += 2) {
                ReportItem left = report.questions.get(i);
                ReportItem right = i + 1 < report.questions.size() ? report.questions.get(i + 1) : null;
                View pair = createOptionRow(left, right, ++row);
                holder.optionContainer.addView(pair);
            }
        }
        holder.bmiButton.setOnClickListener(new BmiClickListener(this));
    }

    /**
     * Builds one horizontal row of at most two option texts. Each takes 50% of the width through
     * PercentLinearLayout, with a base width of 0. position is the 1-based row number: the left
     * listener turns it into 2*position-1 and the right into 2*position, which are the adapter
     * positions of those two questions' suit rows. A null right leaves the row with a single
     * half-width option.
     */
    private View createOptionRow(ReportItem left, ReportItem right, int position) {
        PercentLinearLayout container = new PercentLinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setLayoutParams(lp);

        int padding = ScreenUtils.dpToPx(10.0f);

        TextView leftOption = new TextView(context);
        leftOption.setText(left.name + "方案");
        leftOption.setPadding(padding, padding, padding, padding);
        leftOption.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        leftOption.setTextColor(resources.getColor(R.color.c_999999));
        leftOption.setCompoundDrawables(null, null, divider, null);

        PercentLinearLayout.LayoutParams leftLp = new PercentLinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        leftLp.getPercentLayoutInfo().widthPercent = 0.5f;

        leftOption.setOnClickListener(new OptionClickListener(this,position));
        container.addView(leftOption, leftLp);

        if (right != null) {
            TextView rightOption = new TextView(context);
            rightOption.setText(right.name + "方案");
            rightOption.setPadding(padding, padding, padding, padding);
            rightOption.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            rightOption.setTextColor(resources.getColor(R.color.c_999999));
            rightOption.setCompoundDrawables(null, null, divider, null);

            PercentLinearLayout.LayoutParams rightLp = new PercentLinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            rightLp.getPercentLayoutInfo().widthPercent = 0.5f;

            rightOption.setOnClickListener(new PairOptionClickListener(this,position));
            container.addView(rightOption, rightLp);
        }

        return container;
    }

    /**
     * Fills one suit row for question position-1, because position 0 is the summary card. The
     * indicator counts only suit rows: with 4 questions getItemCount is 7, so position 2 shows
     * "2/4". Image slots are hidden first, so a recycled holder shows no images from its previous
     * question. Each side then turns on one slot per keyword.
     */
    private void bindSuitRow(SuitItemViewHolder holder, int position) {
        ReportItem reportItem = report.questions.get(position - 1);
        holder.title.setText(reportItem.name);
        holder.priceText.setText(StringUtils.fullWidthToHalfWidth(reportItem.description));
        holder.pageIndicator.setText(position + "/" + (getItemCount() - 3));
        hideAllImages(holder);

        //显示左边数据
        if (reportItem.goodKeywords != null && reportItem.goodKeywords.size() > 0) {
            holder.leftGroup.setVisibility(View.VISIBLE);
            holder.leftLabel.setVisibility(View.VISIBLE);
            final int num = reportItem.goodKeywords.size();
            // The more button appears from 5 keywords up, and at most 8 are drawn. So 10 good
            // keywords show slots 0 to 7 plus the button.
            if (num < 5) {
                holder.leftMoreButton.setVisibility(View.GONE);
            } else {
                holder.leftMoreButton.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < num && i <= 7; i++) {
                ImageNameItem item = reportItem.goodKeywords.get(i);
                bindSuitImage(i, item, holder, true);
            }
        } else {
            holder.leftLabel.setVisibility(View.GONE);
            holder.leftGroup.setVisibility(View.GONE);
            holder.leftMoreButton.setVisibility(View.GONE);
        }

        //显示右边数据
        if (reportItem.badKeywords != null && reportItem.badKeywords.size() > 0) {
            holder.rightGroup.setVisibility(View.VISIBLE);
            holder.rightLabel.setVisibility(View.VISIBLE);
            if (reportItem.badKeywords.size() < 5) {
                holder.rightMoreButton.setVisibility(View.GONE);
            } else {
                holder.rightMoreButton.setVisibility(View.VISIBLE);
            }

            // Same rules as the left side, applied to badKeywords, which bindSuitImage draws
            // dimmed.
            for (int i = 0; i < reportItem.badKeywords.size() && i <= 7; i++) {
                ImageNameItem item = reportItem.badKeywords.get(i);
                bindSuitImage(i, item, holder, false);
            }
        } else {
            holder.rightLabel.setVisibility(View.GONE);
            holder.rightGroup.setVisibility(View.GONE);
            holder.rightMoreButton.setVisibility(View.GONE);
        }
    }

    /**
     * Sets all sixteen slots to GONE. bindSuitImage makes visible only the ones it fills.
     */
    private void hideAllImages(SuitItemViewHolder holder) {
        holder.leftImage0.setVisibility(View.GONE);
        holder.leftImage1.setVisibility(View.GONE);
        holder.leftImage2.setVisibility(View.GONE);
        holder.leftImage3.setVisibility(View.GONE);
        holder.leftImage4.setVisibility(View.GONE);
        holder.leftImage5.setVisibility(View.GONE);
        holder.leftImage6.setVisibility(View.GONE);
        holder.leftImage7.setVisibility(View.GONE);

        holder.rightImage0.setVisibility(View.GONE);
        holder.rightImage1.setVisibility(View.GONE);
        holder.rightImage2.setVisibility(View.GONE);
        holder.rightImage3.setVisibility(View.GONE);
        holder.rightImage4.setVisibility(View.GONE);
        holder.rightImage5.setVisibility(View.GONE);
        holder.rightImage6.setVisibility(View.GONE);
        holder.rightImage7.setVisibility(View.GONE);
    }

    /**
     * Shows keyword pos in slot pos of the chosen side, and sizes it so four slots share the width
     * left after fixed margins. That reserve is 15dp*5 + 8dp*2 + 15dp*2 + 15dp*2, with each term
     * converted separately. If dpToPx gives 45 for 15dp and 24 for 8dp, a 1080-pixel screen
     * reserves 453 pixels and leaves 627. After integer division each image becomes 156 pixels
     * square, and the label is just as wide.
     */
    private void bindSuitImage(int pos, ImageNameItem attrItem, SuitItemViewHolder holder, boolean isLeft) {
        int tempSize = (ScreenUtils.dpToPx(15.0f) * 5 + ScreenUtils.dpToPx(8.0f) * 2
                + ScreenUtils.dpToPx(15.0f) * 2 + ScreenUtils.dpToPx(15.0f) * 2);
        int deliverSize = AppContext.mScreenWidth - tempSize;
        int singleItemSize = deliverSize / 4;
        View inflateView;
        switch (pos) {
            case 0:
                inflateView = isLeft ? holder.leftImage0 : holder.rightImage0;
                break;
            case 1:
                inflateView = isLeft ? holder.leftImage1 : holder.rightImage1;
                break;
            case 2:
                inflateView = isLeft ? holder.leftImage2 : holder.rightImage2;
                break;
            case 3:
                inflateView = isLeft ? holder.leftImage3 : holder.rightImage3;
                break;
            case 4:
                inflateView = isLeft ? holder.leftImage4 : holder.rightImage4;
                break;
            case 5:
                inflateView = isLeft ? holder.leftImage5 : holder.rightImage5;
                break;
            case 6:
                inflateView = isLeft ? holder.leftImage6 : holder.rightImage6;
                break;
            case 7:
                inflateView = isLeft ? holder.leftImage7 : holder.rightImage7;
                break;
            // Slots exist only for 0 to 7. The callers stop at 7; any other pos leaves inflateView
            // null and draws nothing.
            default:
                inflateView = null;
                break;
        }
        if (inflateView != null) {
            inflateView.setVisibility(View.VISIBLE);
            CYZSDraweeView image = (CYZSDraweeView) inflateView.findViewById(R.id.image);
            ShapeTextView label = (ShapeTextView) inflateView.findViewById(R.id.keywordTextView);
            ImageLoadUtils.loadImageNoHolder(attrItem.imageUrl, image, 200);
            // These casts need the image and the label to sit directly inside LinearLayouts in the
            // slot layout. The sizes are written into the existing params objects.
            LinearLayout.LayoutParams imgLp = (LinearLayout.LayoutParams) image.getLayoutParams();
            LinearLayout.LayoutParams labelLp = (LinearLayout.LayoutParams) label.getLayoutParams();
            labelLp.width = singleItemSize;
            imgLp.height = singleItemSize;
            imgLp.width = singleItemSize;
            if (!isLeft) {
                // Bad keywords on the right are drawn at half opacity. Left slots are separate
                // views and are not dimmed here.
                image.setAlpha(0.5f);
            }
            label.setText(attrItem.name);
            label.setCornerRadius(ScreenUtils.dpToPx(9.0f));
            // Good keywords get pink fill and text, bad ones gray.
            label.setFillColor(isLeft ? resources.getColor(R.color.tag_pink) : resources.getColor(R.color.tag_gray));
            label.setTextColor(isLeft ? resources.getColor(R.color.word_pink) : resources.getColor(R.color.c_999999));
            inflateView.setPadding(ScreenUtils.dpToPx(15.0f), 0, 0, 0);
        }
    }

    /**
     * Rebuilds the tag block from scratch on each bind. Groups with no tags are skipped, so no
     * group name appears without tags under it.
     */
    private void bindTagGroups(TagGroupViewHolder holder, int position) {
        if (report != null && !report.tagGroups.isEmpty()) {
            holder.tagContainer.removeAllViews();
            for (ReportTagGroup tagGroup : report.tagGroups) {
                if (!tagGroup.items.isEmpty()) {
                    View tagGroupV = createTagGroupView(tagGroup);
                    holder.tagContainer.addView(tagGroupV);
                }
            }
        }
    }

    /**
     * Draws one group as its name above rows of four tags, with 1-pixel dividers between rows.
     * rowCount rounds tagCount/4 up: 10 tags give 2 + 1 = 3 rows holding items 0-3, 4-7 and 8-9,
     * with dividers after the first two only. The last row takes whatever remains, from 1 to 4
     * tags.
     */
    private View createTagGroupView(ReportTagGroup tagGroup) {
        LinearLayout container = (LinearLayout) inflater.inflate(R.layout.tag_group_layout, null);
        TextView groupName = (TextView) container.findViewById(R.id.groupName);
        groupName.setText(tagGroup.groupName);
        LinearLayout tagContainer = (LinearLayout) container.findViewById(R.id.tagContainer);
        final int tagCount = tagGroup.items.size();
        final int rowCount = tagCount / 4 + (tagCount % 4 == 0 ? 0 : 1);
        for (int i = 0; i < rowCount; i++) {
            if (i != rowCount - 1) {
                tagContainer.addView(createTagRow(tagGroup.items.subList(i * 4, (i + 1) * 4)));
                View v = new View(context);
                int padding = ScreenUtils.dpToPx(3.0f);
                v.setPadding(padding,0,padding,0);
                v.setBackgroundColor(this.resources.getColor(R.color.tag_divider));
                // The height of 1 is in pixels, not dp.
                tagContainer.addView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            } else {
                tagContainer.addView(createTagRow(tagGroup.items.subList(i * 4, tagCount)));
            }
        }
        return container;
    }

    /**
     * Fills the tag0 to tag3 slots of an inflated row in order. Callers pass at most four tags; a
     * fifth would find no slot and be skipped. Slots past the list's size keep whatever the layout
     * defines, so a row of 2 tags leaves tag2 and tag3 untouched.
     */
    private View createTagRow(List<ReportTag> tags) {
        View row = inflater.inflate(R.layout.tag_item_row_layout, null);
        int size = tags.size();
        for (int i = 0; i < size; i++) {
            ReportTag item = tags.get(i);
            TextView tagText = null;
            switch (i) {
                case 0:
                    tagText = (TextView) row.findViewById(R.id.tag0);
                    break;
                case 1:
                    tagText = (TextView) row.findViewById(R.id.tag1);
                    break;
                case 2:
                    tagText = (TextView) row.findViewById(R.id.tag2);
                    break;
                case 3:
                    tagText = (TextView) row.findViewById(R.id.tag3);
                    break;
            }
            if (tagText != null) {
                tagText.setText(item.itemName);
                // Highlighted tags are pink and the rest light gray. A tap opens the tag's link
                // through TagClickListener.
                tagText.setTextColor(item.highlighted ? resources.getColor(R.color.tag_pink) : resources.getColor(R.color.c_cccccc));
                tagText.setOnClickListener(new TagClickListener(this, item));
            }
        }
        return row;
    }

    /**
     * Passes the report's own list to the stack view, and skips the call when the list is empty.
     */
    private void bindSuitStack(SuitStackViewHolder holder, int position) {
        if (!report.customSuits.isEmpty()) {
            holder.suitStack.setSuitList(report.customSuits);
        }
    }

    @Override
    public int getItemCount() {
        // Three fixed rows plus one per question. report must be non-null here. Null questions
        // count as zero, which gives 3 rows.
        return (report.questions == null ? 0 : report.questions.size()) + 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is checked first, then the last two. The count is at least 3, so these never
        // overlap. With no questions, positions 0, 1 and 2 map to types 0, 2 and 3, and no suit
        // row exists.
        if (position == 0) {
            return 0;
        } else if (position == getItemCount() - 1) {
            return 3;
        } else if (position == getItemCount() - 2) {
            return 2;
        } else {
            return 1;
        }
    }
}
