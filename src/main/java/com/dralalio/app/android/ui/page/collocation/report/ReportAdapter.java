/*
 * Renders a BodyReport as a RecyclerView list. The list has a header with the body measurements,
 * an image and a two-column catalog of report sections, then one detail card per section, a card
 * of tag groups, and a final card of custom suits. getItemViewType maps each position to one of
 * four view types, onCreateViewHolder inflates the matching holder, and onBindViewHolder sends
 * each holder to its own bind method. Listeners built here receive the adapter itself together
 * with a row number or a tag item. The report given to the constructor is read on every bind and
 * is not reassigned afterwards.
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
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StringUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.PercentLinearLayout;
import com.dralalio.app.android.widget.ShapeTextView;

import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    Context context;

    private LayoutInflater inflater;
    private BodyReport report;
    private Resources resources;
    /**
     * One drawable instance is shared by every catalog cell as its right-hand compound drawable.
     */
    private Drawable triangleIcon;
    /**
     * Stored through setScrollListener; the show-report runnables register the activity here.
     */
    OnCountChangeListener scrollListener;

    public ReportAdapter(Context context, BodyReport report) {
        this.context = context;
        this.report = report;
        resources =  this.context.getResources();
        inflater = LayoutInflater.from(context);
        triangleIcon = resources.getDrawable(R.drawable.collocation_icon_triangle);
        // setCompoundDrawables draws with the drawable's current bounds, so they are set once here
        // to the intrinsic size; without them the triangle would have zero size.
        triangleIcon.setBounds(0, 0, triangleIcon.getIntrinsicWidth(), triangleIcon.getIntrinsicHeight());
    }

    public void setScrollListener(OnCountChangeListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only types 0 to 3 come from getItemViewType, so every requested type matches a case.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                viewHolder = new ReportHeaderViewHolder(this, LayoutInflater.from(context).inflate(R.layout.collocation_report_first_item, parent, false));
                break;
            case 1:
                viewHolder = new ReportDetailViewHolder(this, LayoutInflater.from(context).inflate(R.layout.collocation_report_detail_item, parent, false));
                break;
            case 2:
                viewHolder = new TagGroupsViewHolder(this, LayoutInflater.from(context).inflate(R.layout.collocation_report_last_item, parent, false));
                break;
            case 3:
                viewHolder = new FavoriteTagViewHolder(this, LayoutInflater.from(context).inflate(R.layout.collocation_report_exclusive_suit_item, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                bindFirstItem((ReportHeaderViewHolder) holder, position);
                break;
            case 1:
                bindDetailItem((ReportDetailViewHolder) holder, position);
                break;
            case 2:
                bindLastItem((TagGroupsViewHolder) holder, position);
                break;
            case 3:
                bindExclusiveSuit((FavoriteTagViewHolder) holder, position);
                break;
        }
    }

    private void bindFirstItem(ReportHeaderViewHolder holder, int position) {

        holder.txtHeight.setText(report.height + "CM");
        holder.txtWeight.setText(report.weight + "KG");
        holder.txtBmi.setText(String.valueOf(report.bmi));
        holder.txtFace.setText(report.faceShape);
        holder.txtBody.setText(report.bodyType);
        ImageLoadUtils.loadImageSize600(report.bodyImage, holder.imageModule, null);
        SpannableStringBuilder ssb = new SpannableStringBuilder("隐私声明：以上测试结果仅作为测试参考，穿衣助手承诺对你的隐私信息保密，绝不向外披露您的个人信息，分享测试不会透露您的信息！");
        // Bolds the first four characters of the privacy notice.
        ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.privacyPolicy.setText(ssb);

        if (report.questionList != null && report.questionList.size() > 0) {
            // A recycled header may still hold rows from an earlier bind, so they are cleared
            // first to avoid duplicate catalog rows.
            if (holder.catalogContent.getChildCount() > 0) {
                holder.catalogContent.removeAllViews();
            }

            ReportSection question1;
            ReportSection question2;
            int count = 0;
            // Sections are laid out two per row. For example, five sections give rows (0,1), (2,3)
            // and (4, none), with counts 1, 2 and 3; the last row has only a left cell.
            for (int i = 0; i < report.questionList.size(); i += 2) {

                question1 = report.questionList.get(i);
                question2 = null;
                if (i + 1 < report.questionList.size()) {
                    question2 = report.questionList.get(i + 1);
                }

                // count is the 1-based row number passed to the cell click listeners.
                count++;
                holder.catalogContent.addView(createCollocationRow(question1, question2, count));
            }
        }

        holder.iconAsk.setOnClickListener(new BmiClickListener(this));
    }

    private View createCollocationRow(ReportSection question1, ReportSection question2, int count) {
        PercentLinearLayout linearLayout = new PercentLinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setLayoutParams(params);
        int padding = ScreenUtils.dpToPx(10);

        TextView leftText = new TextView(context);
        leftText.setText(question1.name + "方案");
        leftText.setPadding(padding, padding, padding, padding);
        leftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        leftText.setTextColor(resources.getColor(R.color.black6));
        leftText.setCompoundDrawables(null, null, triangleIcon, null);
        // A width of 0 lets the 0.5 width percent decide the size, so each cell takes half the row
        // even when the right cell is absent.
        PercentLinearLayout.LayoutParams layoutParams = new PercentLinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.getPercentLayoutInfo().widthPercent = 0.5f;
        leftText.setOnClickListener(new StepDownClickListener(this, count));
        linearLayout.addView(leftText, layoutParams);

        // An odd trailing section leaves the right half of the row empty.
        if (question2 != null) {
            TextView rightText = new TextView(context);
            rightText.setText(question2.name + "方案");
            rightText.setPadding(padding, padding, padding, padding);
            rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            rightText.setTextColor(resources.getColor(R.color.black6));
            rightText.setCompoundDrawables(null, null, triangleIcon, null);
            PercentLinearLayout.LayoutParams layoutParams2 = new PercentLinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams2.getPercentLayoutInfo().widthPercent = 0.5f;
            rightText.setOnClickListener(new StepUpClickListener(this, count));
            linearLayout.addView(rightText, layoutParams2);
        }

        return linearLayout;
    }

    private void bindDetailItem(ReportDetailViewHolder holder, int position) {

        // Position 0 is the header, so detail position p shows section p - 1.
        ReportSection question = report.questionList.get(position - 1);

        holder.title.setText(question.name);
        holder.suitContent.setText(StringUtils.formatText(question.description));
        // getItemCount minus the three fixed items is the number of sections, so with four
        // sections position 2 reads "2/4".
        holder.numTxt.setText(position + "/" + (getItemCount() - 3));
        // All sixteen keyword slots are hidden first, so slots left visible by an earlier bind of
        // this recycled holder do not show stale items; bindImage then reveals only the slots in
        // use.
        hideAllImages(holder);

        int size;
        if (question.goodKeywords != null && question.goodKeywords.size() > 0) {
            holder.questionLay.setVisibility(View.VISIBLE);
            holder.questionTitle.setVisibility(View.VISIBLE);
            size = question.goodKeywords.size();

            // The second keyword row is shown only with five or more keywords. For example, three
            // keywords hide it and six keywords show it.
            if (size < 5) {
                holder.questionLay2.setVisibility(View.GONE);
            } else {
                holder.questionLay2.setVisibility(View.VISIBLE);
            }

            for (int i = 0; i < size; i++) {
                // There are only eight slots per list, so keywords after index 7 are dropped.
                if (i > 7) break;
                bindImage(i, question.goodKeywords.get(i), holder, true);
            }
        } else {
            holder.questionTitle.setVisibility(View.GONE);
            holder.questionLay.setVisibility(View.GONE);
            holder.questionLay2.setVisibility(View.GONE);
        }

        if (question.badKeywords != null && question.badKeywords.size() > 0) {
            holder.forbiddenLay.setVisibility(View.VISIBLE);
            holder.forbiddenTitle.setVisibility(View.VISIBLE);

            // Same five-keyword threshold as the good keywords, applied to the forbidden row.
            if (question.badKeywords.size() < 5) {
                holder.forbiddenLay2.setVisibility(View.GONE);
            } else {
                holder.forbiddenLay2.setVisibility(View.VISIBLE);
            }

            for (int i = 0; i < question.badKeywords.size(); i++) {
                if (i > 7) break;
                bindImage(i, question.badKeywords.get(i), holder, false);
            }
        } else {
            holder.forbiddenTitle.setVisibility(View.GONE);
            holder.forbiddenLay.setVisibility(View.GONE);
            holder.forbiddenLay2.setVisibility(View.GONE);
        }
    }

    private void hideAllImages(ReportDetailViewHolder holder) {
        holder.questionItem1.setVisibility(View.GONE);
        holder.questionItem2.setVisibility(View.GONE);
        holder.questionItem3.setVisibility(View.GONE);
        holder.questionItem4.setVisibility(View.GONE);
        holder.questionItem5.setVisibility(View.GONE);
        holder.questionItem6.setVisibility(View.GONE);
        holder.questionItem7.setVisibility(View.GONE);
        holder.questionItem8.setVisibility(View.GONE);

        holder.forbiddenItem1.setVisibility(View.GONE);
        holder.forbiddenItem2.setVisibility(View.GONE);
        holder.forbiddenItem3.setVisibility(View.GONE);
        holder.forbiddenItem4.setVisibility(View.GONE);
        holder.forbiddenItem5.setVisibility(View.GONE);
        holder.forbiddenItem6.setVisibility(View.GONE);
        holder.forbiddenItem7.setVisibility(View.GONE);
        holder.forbiddenItem8.setVisibility(View.GONE);
    }

    private void bindImage(int pos, KeywordItem item, ReportDetailViewHolder holder, boolean main) {

        // The item width is a quarter of the screen width left after gaps and margins. For
        // example, if one dp equals one pixel, gap = 15*5 + 8*2 = 91 and margin = 15*4 = 60, so a
        // 720-pixel screen gives (720 - 91 - 60) / 4 = 142 after integer division.
        int itemGap = ScreenUtils.dpToPx(15) * 5 + ScreenUtils.dpToPx(8) * 2;
        int itemMargin = ScreenUtils.dpToPx(15) * 2 + ScreenUtils.dpToPx(15) * 2;
        int itemWidth = (AppContext.getScreenWidth() - itemGap - itemMargin) / 4;

        View targetView = null;
        // main chooses the good-keyword slots, otherwise the forbidden slots; pos picks one of the
        // eight.
        switch (pos) {
            case 0:
                targetView = main ? holder.questionItem1 : holder.forbiddenItem1;
                break;
            case 1:
                targetView = main ? holder.questionItem2 : holder.forbiddenItem2;
                break;
            case 2:
                targetView = main ? holder.questionItem3 : holder.forbiddenItem3;
                break;
            case 3:
                targetView = main ? holder.questionItem4 : holder.forbiddenItem4;
                break;
            case 4:
                targetView = main ? holder.questionItem5 : holder.forbiddenItem5;
                break;
            case 5:
                targetView = main ? holder.questionItem6 : holder.forbiddenItem6;
                break;
            case 6:
                targetView = main ? holder.questionItem7 : holder.forbiddenItem7;
                break;
            case 7:
                targetView = main ? holder.questionItem8 : holder.forbiddenItem8;
                break;
        }

        // targetView stays null when pos is outside 0 to 7, and then nothing is bound.
        if (targetView != null) {
            targetView.setVisibility(View.VISIBLE);

            CYZSDraweeView imageView = (CYZSDraweeView) targetView.findViewById(R.id.image);
            ShapeTextView textView = (ShapeTextView) targetView.findViewById(R.id.txt_item);

            ImageLoadUtils.loadImageSized(item.image, imageView, 200);
            // The existing layout params objects are changed in place, so the image becomes a
            // square and the label matches its width.
            LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            LinearLayout.LayoutParams textParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
            textParams.width = itemWidth;
            imageParams.height = itemWidth;
            imageParams.width = itemWidth;

            // Forbidden keyword images are drawn at half opacity.
            if (!main) {
                imageView.setAlpha(0.5f);
            }

            textView.setText(item.name);
            textView.setCornerRadius( ScreenUtils.dpToPx(9));
            // Good keywords get a pink fill with white text, and forbidden ones a gray fill with
            // dark text.
            textView.setFillColor(resources.getColor(main ? R.color.pink11 : R.color.gray19));
            textView.setTextColor(resources.getColor(main ? R.color.white : R.color.black6));
            targetView.setPadding(ScreenUtils.dpToPx(15), 0, 0, 0);
        }
    }

    private void bindLastItem(TagGroupsViewHolder holder, int position) {
        // Nothing is rebuilt when there are no tag groups.
        if (report == null || report.tags.isEmpty()) {
            return;
        }

        // Cleared before rebuilding so rebinding does not duplicate groups.
        holder.tagGroupsLay.removeAllViews();

        for (ReportGroup group : report.tags) {
            // Groups with no items are skipped entirely, including their name.
            if (!group.items.isEmpty()) {
                holder.tagGroupsLay.addView(createTagGroup(group));
            }
        }
    }

    private View createTagGroup(ReportGroup group) {
        LinearLayout lay = (LinearLayout) inflater.inflate(R.layout.collocation_tag_group_lay, null);
        TextView nameTxt = (TextView) lay.findViewById(R.id.group_name);
        LinearLayout tagsLay = (LinearLayout) lay.findViewById(R.id.tags_lay);

        nameTxt.setText(group.name);
        int size = group.items.size();
        // Rounds up to whole lines of four tags. For example, ten items give 2 + 1 = 3 lines,
        // covering subList(0,4), (4,8) and (8,10).
        int lines = (size / 4) + (size % 4 == 0 ? 0 : 1);

        for (int i = 0; i < lines; i++) {
            // Every line except the last is full and is followed by a one-pixel gray divider; the
            // last line has no divider.
            if (i != (lines - 1)) {
                tagsLay.addView(createTagLine(group.items.subList(i * 4, (i + 1) * 4)));

                View lineView = new View(context);
                int dival = ScreenUtils.dpToPx(3);
                lineView.setPadding(dival, 0, dival, 0);
                lineView.setBackgroundColor(resources.getColor(R.color.gray39));
                tagsLay.addView(lineView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            } else {
                // The last line runs to size, so it may hold fewer than four tags.
                tagsLay.addView(createTagLine(group.items.subList(i * 4, size)));
            }
        }

        return lay;
    }

    private View createTagLine(List<ReportItem> items) {
        View lineView = inflater.inflate(R.layout.collocation_tag_group_line, null);
        int count = items.size();
        // Items are placed into the four fixed tag slots by index. Slots beyond the item count
        // keep the layout's own content, and a fifth item would find no slot.
        for (int i = 0; i < count; i++) {
            ReportItem item = items.get(i);
            TextView tagView = null;
            switch (i) {
                case 0:
                    tagView = (TextView) lineView.findViewById(R.id.tag_one);
                    break;
                case 1:
                    tagView = (TextView) lineView.findViewById(R.id.tag_two);
                    break;
                case 2:
                    tagView = (TextView) lineView.findViewById(R.id.tag_three);
                    break;
                case 3:
                    tagView = (TextView) lineView.findViewById(R.id.tag_four);
                    break;
            }
            if (tagView != null) {
                tagView.setText(item.name);
                // Highlighted tags are shown in pink; the others use the default text color.
                tagView.setTextColor(item.highlight ? resources.getColor(R.color.pink11) : resources.getColor(R.color.app_tv_color));
                tagView.setOnClickListener(new FavoriteClickListener(this, item));
            }
        }

        return lineView;
    }

    private void bindExclusiveSuit(FavoriteTagViewHolder holder, int position) {
        // When there are no custom suits, the holder is left as it is.
        if (report.customSuits.isEmpty()) {
            return;
        }

        holder.stackLay.setSuits(report.customSuits);
    }

    @Override
    public int getItemCount() {
        // Adds three fixed items (header, tag groups and suits) to the section count. A null
        // section list still yields three items.
        return (report.questionList != null ? report.questionList.size() : 0) + 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header, the last position is the suits card, the one before it is the
        // tag groups, and everything between is a detail card. With no sections, position 1
        // becomes type 2 and position 2 becomes type 3.
        return position == 0 ? 0 :
                (position == getItemCount() - 1 ? 3 :
                        (position == getItemCount() - 2 ? 2 : 1));
    }
}
