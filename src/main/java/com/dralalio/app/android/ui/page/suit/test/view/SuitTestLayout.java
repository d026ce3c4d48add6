/*
 * Renders one question of a suit test: a title, a description, a row of options, a main image,
 * ratio figures, a tip and an optional score block. bindModel stores the model and builds the
 * option views only when the model differs from the current one, and then always calls updateView
 * to refresh the rest. Option rows are inflated into optionsLayout, one per text option or one per
 * pair of image options. The click listeners reach back through the static selectOption bridge.
 * The first selection locks the model through its haveSelected flag, marks the answers and records
 * the chosen id in selectedOptionIds, which later updateView calls read.
 */
package com.dralalio.app.android.ui.page.suit.test.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.ui.page.suit.test.model.SuitTestListModel;
import com.dralalio.app.android.ui.page.suit.test.model.SuitTestOptionsModel;
import com.dralalio.app.android.ui.page.suit.test.model.SuitTestScoreModel;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.app.android.widget.MediumTextView;
import com.dralalio.app.android.widget.span.LineBackgroundRectSpan;
import com.dralalio.common.util.ScreenUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref;

import java.util.HashMap;
import java.util.List;

/**
 * A LinearLayout that inflates its own child layout on construction and keeps the bound model plus
 * a lookup cache of child views as its only state.
 */
public final class SuitTestLayout extends LinearLayout {

    /**
     * Set in the constructor after the child layout is inflated; addOptionViews uses it for every
     * option row, so options can only be built after construction has finished.
     */
    private LayoutInflater inflater;

    /**
     * The model currently on screen; bindModel compares new models against it, and selectOption
     * mutates its selection state in place.
     */
    private SuitTestListModel suitTestModel;

    /**
     * Raw map from view id to View, created lazily on the first lookup.
     */
    private HashMap viewCache;

    /**
     * Returns the child with the given id, using findViewById only on a cache miss. A null result
     * is stored too, but reads the same as a miss, so an id with no view is looked up again on
     * every call.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // The cache is keyed by the boxed id, so the lookup must box the same way as the put
        // below.
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    /**
     * Static accessor that lets code outside this class read the private model field.
     */
    public static final SuitTestListModel getModel(SuitTestLayout layout) {
        return layout.suitTestModel;
    }

    /**
     * Static bridge to the private selectOption, so that code outside this class can trigger a
     * selection.
     */
    public static final void selectOption(SuitTestLayout layout, Integer optionId) {
        layout.selectOption(optionId);
    }

    /**
     * Inflates the item layout with this view as the parent and attaches it, so every
     * findCachedView lookup searches inside it.
     */
    private final void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_suit_test_item, this);
    }

    /**
     * A null model is ignored. An equal model skips the title, description and option rebuild, so
     * existing option rows and their marks survive a refresh.
     */
    public final void bindModel(SuitTestListModel model) {
        if (model != null) {
            // Rebinds only when there is no current model or the new one is not equal to it by
            // equals.
            if (!(this.suitTestModel != null && this.suitTestModel.equals(model))) {
                this.suitTestModel = model;
                ((MediumTextView) findCachedView(R.id.titleTextView)).setText(model.getTitle());
                ((TextView) findCachedView(R.id.descriptionTextView)).setText(model.getDescription());
                addOptionViews();
                updateViewDefault(this, model, false, 2, null);
                return;
            }
            // Same model again: only the progress, image, tips, score and selection state are
            // refreshed.
            updateViewDefault(this, model, false, 2, null);
        }
    }

    /**
     * Rebuilds every option row from the current model's options, clearing optionsLayout first so
     * that repeated binds do not stack rows.
     */
    private final void addOptionViews() {
        ((LinearLayout) findCachedView(R.id.optionsLayout)).removeAllViews();
        if (this.suitTestModel != null) {
            // Holds the most recently inflated row across loop passes. An odd image option has no
            // row of its own and reuses the one inflated for the even option before it.
            Ref.ObjectRef objectRef = new Ref.ObjectRef();
            objectRef.element = null;
            SuitTestListModel suitTestListModel = this.suitTestModel;
            // A model without an option list leaves optionsLayout empty.
            List<SuitTestOptionsModel> options = suitTestListModel != null ? suitTestListModel.getOptions() : null;
            if (options != null) {
                int i = 0;
                for (Object next : options) {
                    int i2 = i + 1;
                    SuitTestOptionsModel suitTestOptionsModel = (SuitTestOptionsModel) next;
                    // Text questions get one full-width row per option, whatever the index.
                    if (this.suitTestModel.isTextQuestion()) {
                        objectRef.element = this.inflater.inflate(R.layout.layout_suit_test_text_question_option_item_layout, (LinearLayout) findCachedView(R.id.optionsLayout), false);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        View view = (View) objectRef.element;
                        if (view != null) {
                            // The listener receives the option, this layout and the shared row
                            // holder.
                            view.setOnClickListener(new OptionItemClickListener(suitTestOptionsModel, this, objectRef));
                        }
                        View view2 = (View) objectRef.element;
                        if (view2 != null) {
                            TextView textView = (TextView) view2.findViewById(R.id.contentTextView);
                            if (textView != null) {
                                textView.setText(suitTestOptionsModel.getOption());
                            }
                        }
                        ((LinearLayout) findCachedView(R.id.optionsLayout)).addView((View) objectRef.element, layoutParams);
                    } else if (i % 2 == 0) {
                        // Image options come in pairs: an even option starts a new row with its left half.
                        objectRef.element = this.inflater.inflate(R.layout.item_suit_test_layout, (LinearLayout) findCachedView(R.id.optionsLayout), false);
                        // Each two-option image row spans the full width; its left and right
                        // halves are filled on consecutive passes.
                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        CYZSImage leftImage = suitTestOptionsModel.getImage();
                        String leftImageUrl = leftImage != null ? leftImage.image : null;
                        View view3 = (View) objectRef.element;
                        // Options are counted from 0, so options 0, 2 and 4 each start a row. Five
                        // options give three rows, the last with only its left half filled. The
                        // left image is loaded at size 400.
                        ImageLoadUtils.loadImageSized(leftImageUrl, (CYZSDraweeView) (view3 != null ? (FitImageView) view3.findViewById(R.id.leftImageView) : null), 400);
                        ((LinearLayout) findCachedView(R.id.optionsLayout)).addView((View) objectRef.element, layoutParams2);
                        View view4 = (View) objectRef.element;
                        if (view4 != null) {
                            RelativeLayout relativeLayout = (RelativeLayout) view4.findViewById(R.id.leftOptionsItemLayout);
                            if (relativeLayout != null) {
                                // Only the left half's layout is clickable for this option.
                                relativeLayout.setOnClickListener(new OptionItemSelectListener(suitTestOptionsModel, this, objectRef));
                            }
                        }
                    } else {
                        // An odd option fills the right half of the row inflated for the previous one.
                        CYZSImage rightImage = suitTestOptionsModel.getImage();
                        // The right half belongs to the row still held in objectRef from the
                        // previous pass.
                        String rightImageUrl = rightImage != null ? rightImage.image : null;
                        View view5 = (View) objectRef.element;
                        ImageLoadUtils.loadImageSized(rightImageUrl, (CYZSDraweeView) (view5 != null ? (FitImageView) view5.findViewById(R.id.rightImageView) : null), 400);
                        View view6 = (View) objectRef.element;
                        if (view6 != null) {
                            RelativeLayout relativeLayout2 = (RelativeLayout) view6.findViewById(R.id.rightOptionsItemLayout);
                            if (relativeLayout2 != null) {
                                // The right half gets its own listener, built with the same
                                // option, layout and row holder arguments as the left one.
                                relativeLayout2.setOnClickListener(new OptionItemTapListener(suitTestOptionsModel, this, objectRef));
                            }
                        }
                    }
                    // i is the option's position in the list and decides the row and the half it
                    // lands in.
                    i = i2;
                }
            }
        }
    }

    /**
     * Default-argument helper. Bit 2 of the mask forces scroll to false whatever was passed, so
     * bindModel's calls with mask 2 never scroll. The final argument is not read.
     */
    public static void updateViewDefault(SuitTestLayout layout, SuitTestListModel model, boolean scroll, int i, Object obj) {
        // Only the mask decides the default; a caller passing mask 0 keeps its own scroll value.
        if ((i & 2) != 0) {
            scroll = false;
        }
        layout.updateView(model, scroll);
    }

    /**
     * Refreshes everything except the title, description and option rows from notifyData;
     * notifyData is dereferenced directly, so it must not be null.
     */
    public final void updateView(SuitTestListModel notifyData, boolean scroll) {
        ((ProgressBar) findCachedView(R.id.progressBar)).setProgress(100);
        ((ProgressBar) findCachedView(R.id.progressBar)).setSecondaryProgress(notifyData.getGlobalCorrectRatio());
        ((TextView) findCachedView(R.id.correctPercentTextView)).setText(getContext().getString(R.string.correct_rate_text, new Object[]{Integer.valueOf(notifyData.getGlobalCorrectRatio())}));
        ((TextView) findCachedView(R.id.inaccuratePercentTextView)).setText(getContext().getString(R.string.inaccurate_rate_text, new Object[]{Integer.valueOf(100 - notifyData.getGlobalCorrectRatio())}));
        // With no recorded selection the before image is shown; once an id has been recorded the
        // after image is shown. Both are loaded at size 600.
        if (notifyData.getSelectedOptionIds().isEmpty()) {
            CYZSImage beforeImage = notifyData.getBeforeImage();
            ImageLoadUtils.loadImageSized(beforeImage != null ? beforeImage.image : null, (FitImageView) findCachedView(R.id.suitTestImageView), 600);
            // The aspect ratio is applied only when image metadata exists; otherwise the view
            // keeps its previous ratio.
            if (notifyData.getBeforeImage() != null) {
                ((FitImageView) findCachedView(R.id.suitTestImageView)).setRatio(notifyData.getBeforeImage().width, notifyData.getBeforeImage().height);
            }
        } else {
            CYZSImage afterImage = notifyData.getAfterImage();
            ImageLoadUtils.loadImageSized(afterImage != null ? afterImage.image : null, (FitImageView) findCachedView(R.id.suitTestImageView), 600);
            if (notifyData.getAfterImage() != null) {
                ((FitImageView) findCachedView(R.id.suitTestImageView)).setRatio(notifyData.getAfterImage().width, notifyData.getAfterImage().height);
            }
        }
        // Missing or empty tips become the empty string, so buildTipsText always receives a
        // non-null string.
        TextView textView = (TextView) findCachedView(R.id.tipsContentTextView);
        String tips = "";
        if (!TextUtils.isEmpty(notifyData.getTips())) {
            tips = notifyData.getTips();
        }
        TextView textView2 = (TextView) findCachedView(R.id.tipsContentTextView);
        // The current text size of the tips view sets the size and offset of the highlight
        // rectangles.
        textView.setText(buildTipsText(tips, textView2.getTextSize()));
        ((LinearLayout) findCachedView(R.id.continueLayout)).setOnClickListener(new ActionClickListener(this));
        LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.continueLayout);
        // The continue row is hidden unless the next practice id is positive.
        linearLayout.setVisibility(notifyData.getNextPracticeId() <= 0 ? View.GONE : View.VISIBLE);
        // The score block is filled only when a score exists; otherwise its views keep earlier
        // text.
        if (notifyData.getScore() != null) {
            // Accuracy is correctCount * 100 / practiceCount in float, truncated to int; 7 correct
            // out of 9 gives 77.77, shown as 77.
            SuitTestScoreModel score = notifyData.getScore();
            ((TextView) findCachedView(R.id.practiceCountTextView)).setText(getContext().getString(R.string.score_practice_count_text, new Object[]{score.getPracticeCount()}));
            ((TextView) findCachedView(R.id.accuracyTextView)).setText(getContext().getString(R.string.score_accuracy_text, new Object[]{Integer.valueOf((int) ((((float) score.getCorrectCount().intValue()) * 100.0f) / ((float) score.getPracticeCount().intValue())))}));
            ((TextView) findCachedView(R.id.winningStreakTextView)).setText(getContext().getString(R.string.score_maximum_combo, new Object[]{Integer.valueOf(notifyData.getMaxCombo())}));
            // The score is fetched again here, and the defeat text is null-checked separately from
            // the branch above.
            SuitTestScoreModel defeatScore = notifyData.getScore();
            ((TextView) findCachedView(R.id.defeatTextView)).setText(defeatScore != null ? defeatScore.getDefeat() : null);
            ((TextView) findCachedView(R.id.scoreContentTextView)).setText(notifyData.getContent());
        }
        // The tip section is shown only after a selection exists. The first stored id is replayed
        // through selectOption so that the option rows show the marks for it.
        if (!notifyData.getSelectedOptionIds().isEmpty()) {
            LinearLayout linearLayout2 = (LinearLayout) findCachedView(R.id.tipInfoLayout);
            linearLayout2.setVisibility(View.VISIBLE);
            // The replay does nothing once haveSelected is already true on the model, so rows
            // marked earlier keep their state.
            selectOption(notifyData.getSelectedOptionIds().get(0));
        } else {
            LinearLayout linearLayout3 = (LinearLayout) findCachedView(R.id.tipInfoLayout);
            linearLayout3.setVisibility(View.GONE);
        }
        // Posting to tipInfoLayout delays the scroll until the view has been laid out, after the
        // visibility change above.
        if (scroll) {
            LinearLayout linearLayout4 = (LinearLayout) findCachedView(R.id.tipInfoLayout);
            if (linearLayout4 != null) {
                linearLayout4.post(new ScrollToOptionsRunnable(this));
            }
        }
    }

    /**
     * Applies a selection once per model. The null checks return silently, and haveSelected blocks
     * every later call. Correct options are always marked. The chosen option is marked wrong only
     * when it is not correct. The chosen id replaces selectedOptionIds and the after image is
     * loaded.
     */
    private final void selectOption(Integer optionId) {
        if (this.suitTestModel != null) {
            SuitTestListModel suitTestListModel = this.suitTestModel;
            if ((suitTestListModel != null ? suitTestListModel.getOptions() : null) != null && optionId != null) {
                // The flag is set before any view work, so a second tap or a replay from
                // updateView returns here without changes.
                if (!this.suitTestModel.getHaveSelected()) {
                    this.suitTestModel.setHaveSelected(true);
                    // The branch must match the layout used in addOptionViews, since child index i
                    // is paired with option index i.
                    if (this.suitTestModel.isTextQuestion()) {
                        ViewGroup optionsLayout = (LinearLayout) findCachedView(R.id.optionsLayout);
                        // An empty optionsLayout gives -1 here and skips the loop entirely.
                        int lastIndex = optionsLayout.getChildCount() - 1;
                        if (0 <= lastIndex) {
                            int i = 0;
                            while (true) {
                                View childAt = optionsLayout.getChildAt(i);
                                // Stops when the rows outnumber the options; with equal counts the
                                // loop ends at the break below instead.
                                if (i >= this.suitTestModel.getOptions().size()) {
                                    return;
                                }
                                SuitTestOptionsModel option = this.suitTestModel.getOptions().get(i);
                                // A correct option is marked whether or not it was chosen, so a
                                // wrong pick still shows which answer was right.
                                if (this.suitTestModel.getCorrectOptionIds() != null
                                        && this.suitTestModel.getCorrectOptionIds().contains(Integer.valueOf(option.getOptionId()))) {
                                    ((LinearLayout) childAt.findViewById(R.id.optionsItemLayout)).setBackground(createRoundDrawable(0xFFF6EFFF, 2));
                                    ((ImageView) childAt.findViewById(R.id.selectIconImageView)).setImageResource(R.drawable.icon_selected_true);
                                    ((TextView) childAt.findViewById(R.id.textView)).setText(getContext().getString(R.string.correct_title_text));
                                    ((TextView) childAt.findViewById(R.id.textView)).setTextColor(0xFF9547FD);
                                    // Only the chosen option updates the model and switches the
                                    // main image to the after image.
                                    if (optionId.intValue() == option.getOptionId()) {
                                        this.suitTestModel.getSelectedOptionIds().clear();
                                        this.suitTestModel.getSelectedOptionIds().add(Integer.valueOf(option.getOptionId()));
                                        CYZSImage afterImage = this.suitTestModel.getAfterImage();
                                        ImageLoadUtils.loadImageSized(afterImage != null ? afterImage.image : null, (FitImageView) findCachedView(R.id.suitTestImageView), 600);
                                        if (this.suitTestModel.getAfterImage() != null) {
                                            FitImageView fitImageView = (FitImageView) findCachedView(R.id.suitTestImageView);
                                            fitImageView.setRatio(this.suitTestModel.getAfterImage().width, this.suitTestModel.getAfterImage().height);
                                        }
                                    }
                                } else if (optionId.intValue() == option.getOptionId()) {
                                    ((LinearLayout) childAt.findViewById(R.id.optionsItemLayout)).setBackground(createRoundDrawable(0xFFFFD9D7, 2));
                                    ((ImageView) childAt.findViewById(R.id.selectIconImageView)).setImageResource(R.drawable.icon_selected_false);
                                    ((TextView) childAt.findViewById(R.id.textView)).setText(getContext().getString(R.string.error_title_text));
                                    ((TextView) childAt.findViewById(R.id.textView)).setTextColor(0xFFFF5777);
                                    // The selection list is cleared before the add, so it holds
                                    // exactly the one chosen id.
                                    this.suitTestModel.getSelectedOptionIds().clear();
                                    this.suitTestModel.getSelectedOptionIds().add(Integer.valueOf(option.getOptionId()));
                                    CYZSImage afterImage = this.suitTestModel.getAfterImage();
                                    ImageLoadUtils.loadImageSized(afterImage != null ? afterImage.image : null, (FitImageView) findCachedView(R.id.suitTestImageView), 600);
                                    if (this.suitTestModel.getAfterImage() != null) {
                                        FitImageView fitImageView = (FitImageView) findCachedView(R.id.suitTestImageView);
                                        fitImageView.setRatio(this.suitTestModel.getAfterImage().width, this.suitTestModel.getAfterImage().height);
                                    }
                                }
                                // The last child has been handled, which ends the loop.
                                if (i == lastIndex) {
                                    break;
                                }
                                i++;
                            }
                        }
                    } else {
                        // Each row holds two image options, left then right.
                        ViewGroup optionsLayout = (LinearLayout) findCachedView(R.id.optionsLayout);
                        // Each child here is a two-option row, so the child count is about half
                        // the option count.
                        int lastIndex = optionsLayout.getChildCount() - 1;
                        if (0 <= lastIndex) {
                            int i = 0;
                            // Starts at -1 so that the increment at the top of each pass yields 0
                            // for the first left option.
                            int optionIndex = -1;
                            while (true) {
                                View childAt = optionsLayout.getChildAt(i);
                                // Per row, the left option takes the next index and the right
                                // option the one after; with 4 options, row 0 uses 0 and 1 and row
                                // 1 uses 2 and 3.
                                optionIndex++;
                                // Runs out when there are more rows than option pairs.
                                if (optionIndex >= this.suitTestModel.getOptions().size()) {
                                    return;
                                }
                                SuitTestOptionsModel leftOption = this.suitTestModel.getOptions().get(optionIndex);
                                if (this.suitTestModel.getCorrectOptionIds() != null
                                        && this.suitTestModel.getCorrectOptionIds().contains(Integer.valueOf(leftOption.getOptionId()))) {
                                    ((RelativeLayout) childAt.findViewById(R.id.leftOptionsItemLayout)).setBackground(createRoundDrawable(0xFFF6EFFF, 2));
                                    ((ImageView) childAt.findViewById(R.id.leftSelectIconImageView)).setImageResource(R.drawable.icon_selected_true2);
                                    ((TextView) childAt.findViewById(R.id.leftTextView)).setText(getContext().getString(R.string.correct_title_text));
                                    ((TextView) childAt.findViewById(R.id.leftTextView)).setTextColor(0xFF9547FD);
                                    if (optionId.intValue() == leftOption.getOptionId()) {
                                        this.suitTestModel.getSelectedOptionIds().clear();
                                        this.suitTestModel.getSelectedOptionIds().add(Integer.valueOf(leftOption.getOptionId()));
                                        CYZSImage afterImage = this.suitTestModel.getAfterImage();
                                        ImageLoadUtils.loadImageSized(afterImage != null ? afterImage.image : null, (FitImageView) findCachedView(R.id.suitTestImageView), 600);
                                        if (this.suitTestModel.getAfterImage() != null) {
                                            FitImageView fitImageView = (FitImageView) findCachedView(R.id.suitTestImageView);
                                            fitImageView.setRatio(this.suitTestModel.getAfterImage().width, this.suitTestModel.getAfterImage().height);
                                        }
                                    }
                                } else if (optionId.intValue() == leftOption.getOptionId()) {
                                    ((RelativeLayout) childAt.findViewById(R.id.leftOptionsItemLayout)).setBackground(createRoundDrawable(0xFFFFD9D7, 2));
                                    ((ImageView) childAt.findViewById(R.id.leftSelectIconImageView)).setImageResource(R.drawable.icon_selected_false2);
                                    ((TextView) childAt.findViewById(R.id.leftTextView)).setText(getContext().getString(R.string.error_title_text));
                                    ((TextView) childAt.findViewById(R.id.leftTextView)).setTextColor(0xFFFF5777);
                                    this.suitTestModel.getSelectedOptionIds().clear();
                                    this.suitTestModel.getSelectedOptionIds().add(Integer.valueOf(leftOption.getOptionId()));
                                    CYZSImage afterImage = this.suitTestModel.getAfterImage();
                                    ImageLoadUtils.loadImageSized(afterImage != null ? afterImage.image : null, (FitImageView) findCachedView(R.id.suitTestImageView), 600);
                                    if (this.suitTestModel.getAfterImage() != null) {
                                        FitImageView fitImageView = (FitImageView) findCachedView(R.id.suitTestImageView);
                                        fitImageView.setRatio(this.suitTestModel.getAfterImage().width, this.suitTestModel.getAfterImage().height);
                                    }
                                }
                                // Moves to the right half of the same row.
                                optionIndex++;
                                // An odd option count leaves the last row with only a left option,
                                // so the method returns here after marking it.
                                if (optionIndex >= this.suitTestModel.getOptions().size()) {
                                    return;
                                }
                                SuitTestOptionsModel rightOption = this.suitTestModel.getOptions().get(optionIndex);
                                if (this.suitTestModel.getCorrectOptionIds() != null
                                        && this.suitTestModel.getCorrectOptionIds().contains(Integer.valueOf(rightOption.getOptionId()))) {
                                    ((RelativeLayout) childAt.findViewById(R.id.rightOptionsItemLayout)).setBackground(createRoundDrawable(0xFFF6EFFF, 2));
                                    ((ImageView) childAt.findViewById(R.id.rightSelectIconImageView)).setImageResource(R.drawable.icon_selected_true2);
                                    ((TextView) childAt.findViewById(R.id.rightTextView)).setText(getContext().getString(R.string.correct_title_text));
                                    ((TextView) childAt.findViewById(R.id.rightTextView)).setTextColor(0xFF9547FD);
                                    if (optionId.intValue() == rightOption.getOptionId()) {
                                        this.suitTestModel.getSelectedOptionIds().clear();
                                        this.suitTestModel.getSelectedOptionIds().add(Integer.valueOf(rightOption.getOptionId()));
                                        CYZSImage afterImage = this.suitTestModel.getAfterImage();
                                        ImageLoadUtils.loadImageSized(afterImage != null ? afterImage.image : null, (FitImageView) findCachedView(R.id.suitTestImageView), 600);
                                        if (this.suitTestModel.getAfterImage() != null) {
                                            FitImageView fitImageView = (FitImageView) findCachedView(R.id.suitTestImageView);
                                            fitImageView.setRatio(this.suitTestModel.getAfterImage().width, this.suitTestModel.getAfterImage().height);
                                        }
                                    }
                                } else if (optionId.intValue() == rightOption.getOptionId()) {
                                    ((RelativeLayout) childAt.findViewById(R.id.rightOptionsItemLayout)).setBackground(createRoundDrawable(0xFFFFD9D7, 2));
                                    ((ImageView) childAt.findViewById(R.id.rightSelectIconImageView)).setImageResource(R.drawable.icon_selected_false2);
                                    ((TextView) childAt.findViewById(R.id.rightTextView)).setText(getContext().getString(R.string.error_title_text));
                                    ((TextView) childAt.findViewById(R.id.rightTextView)).setTextColor(0xFFFF5777);
                                    CYZSImage afterImage = this.suitTestModel.getAfterImage();
                                    ImageLoadUtils.loadImageSized(afterImage != null ? afterImage.image : null, (FitImageView) findCachedView(R.id.suitTestImageView), 600);
                                    this.suitTestModel.getSelectedOptionIds().clear();
                                    this.suitTestModel.getSelectedOptionIds().add(Integer.valueOf(rightOption.getOptionId()));
                                    if (this.suitTestModel.getAfterImage() != null) {
                                        FitImageView fitImageView = (FitImageView) findCachedView(R.id.suitTestImageView);
                                        fitImageView.setRatio(this.suitTestModel.getAfterImage().width, this.suitTestModel.getAfterImage().height);
                                    }
                                }
                                // Row index i advances separately from optionIndex, by one per two
                                // options.
                                if (i == lastIndex) {
                                    break;
                                }
                                i++;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a solid-filled rounded rectangle used as the marked option background; radius is
     * passed through ScreenUtils.dpToPx, and the callers here use 2.
     */
    public final GradientDrawable createRoundDrawable(int color, int radius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        // Type 0 is the linear gradient type; with a single solid color set above, the fill is
        // flat.
        gradientDrawable.setGradientType(0);
        gradientDrawable.setCornerRadius(ScreenUtils.dpToPx(radius));
        return gradientDrawable;
    }

    // Text wrapped in braces is shown without the braces and highlighted with a background span.
    private final SpannableStringBuilder buildTipsText(String tips, float textSize) {
        // The shown text is tips with every brace removed, so span positions must be shifted left
        // by the number of braces that come before them in tips.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tips.replace("{", "").replace("}", ""));
        // Index in tips of the latest '{'. It is not reset after a '}'.
        int openIndex = -1;
        // Counts the braces seen so far, opening and closing, which is the shift between tips and
        // the stripped text.
        int braceCount = 0;
        for (int i = 0; i < tips.length(); i++) {
            char c = tips.charAt(i);
            if (c == '{') {
                braceCount++;
                openIndex = i;
            }
            if (c == '}' && openIndex >= 0) {
                // For "a{bc}d", '{' at 1 makes braceCount 1 and '}' at 4 gives start 1 and end 3,
                // covering "bc" in "abcd". A second pair in "a{bc}d{e}" gives start 6-3+1=4 and
                // end 8-3=5, covering "e" in "abcde".
                int start = (openIndex - braceCount) + 1;
                int end = i - braceCount;
                // With a text size of 40 px, the rectangle is 20 px and the offset is (40-20)/2 +
                // 4 = 14 px.
                int rectSize = (int) (0.5f * textSize);
                spannableStringBuilder.setSpan(new LineBackgroundRectSpan(ContextCompat.getColor(getContext(), R.color.color_theme_yellow), rectSize, (int) (((textSize - ((float) rectSize)) / 2.0f) + (0.1f * textSize)), start, end), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Counts the closing brace so that positions after it shift by one more.
                braceCount++;
            }
        }
        return spannableStringBuilder;
    }

    /**
     * Code-only constructor; mask 6 sets bits 2 and 4, so both the attribute set and the style
     * default to null and 0.
     */
    public SuitTestLayout(Context context) {
        this(context, null, 0, 6, (DefaultConstructorMarker) null);
    }

    /**
     * Kotlin default-argument bridge. Bit 2 of mask replaces attributeSet with null and bit 4
     * replaces defStyleAttr with 0; the marker argument is unused.
     */
    public SuitTestLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Constructor used for layout inflation; mask 4 defaults only the style attribute, keeping the
     * given attributes.
     */
    public SuitTestLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker) null);
    }

    /**
     * All constructors end here.
     */
    public SuitTestLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Inflation runs before the inflater field is set, which works only because inflateLayout
        // builds its own inflater from the context.
        inflateLayout();
        // Must be set before addOptionViews runs, which bindModel triggers only after
        // construction.
        this.inflater = LayoutInflater.from(context);
    }
}
