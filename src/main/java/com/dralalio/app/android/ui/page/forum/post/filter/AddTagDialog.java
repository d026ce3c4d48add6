/*
 * Collects a tag name in a panel that slides up from the bottom and hands the finished tag to the
 * hosting EditPhotoActivity's tag layout. The host supplies the tag position through
 * setTagPosition and can supply the history list through setTagList. onActivityCreated then wires
 * the listeners, fills the list and parks the panel one screen height down. submitTag turns the
 * typed text into the tag, adds it and slides the panel away, and reset must be called before the
 * same dialog can submit again.
 */
package com.dralalio.app.android.ui.page.forum.post.filter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.dialog.BaseDialogStub;
import com.dralalio.app.android.ui.page.forum.post.filter.adapter.ImageDeleteAdapter;
import com.dralalio.app.android.ui.page.forum.post.filter.model.FilterSubItem;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class AddTagDialog extends BaseDialogStub {


    EditText tagInput;
    private View tagBackground;
    TextView countView;
    private View confirmView;
    private ListView tagListView;
    private View emptyView;


    /**
     * Set by a successful submitTag and cleared only by reset, so repeated taps or editor actions
     * add the tag at most once.
     */
    private boolean isSubmitting = false;
    private EditPhotoActivity editActivity;
    private FilterSubItem tagInfo;
    private List<FilterSubItem> tagList;

    @Override
    protected int getLayoutResId() {
        return R.layout.tag_input;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the dialog to be hosted by EditPhotoActivity, and submitTag reaches
        // the tag layout through it.
        editActivity = (EditPhotoActivity) getActivity();
    }

    @Override
    protected void initViews(View v) {
        tagBackground = v.findViewById(R.id.tag_background);
        tagInput = (EditText) v.findViewById(R.id.tag_name);
        countView = (TextView) v.findViewById(R.id.word_count);
        confirmView = v.findViewById(R.id.confirm_btn);
        tagListView = (ListView) v.findViewById(R.id.tag_list);
        emptyView = v.findViewById(R.id.tag_history);

        // ShowKeyboardRunnable is posted to run 500 ms after the views are bound.
        v.postDelayed(new ShowKeyboardRunnable(this), 500);

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindListeners();
        refreshTagList();
        // Parks the panel a full screen height below its resting place, so it begins off-screen at
        // full opacity.
        ViewHelper.setTranslationY(backgroundView, AppContext.mScreenHeight);
        ViewHelper.setAlpha(backgroundView, 1);
    }

    private void refreshTagList() {
        // Without setTagList an empty list is used, so the adapter never receives null.
        if (tagList == null) {
            tagList = new ArrayList<>();
        }
        countView.setText(getResources().getString(R.string.word_count, 0, 18));
        tagListView.setAdapter(new ImageDeleteAdapter(editActivity, emptyView, tagList));
        // The history view is shown only when the list has entries.
        emptyView.setVisibility((tagList.size() == 0) ? View.GONE : View.VISIBLE);
    }


    public void setTagPosition(float left, float top) {
        if (tagInfo == null) {
            tagInfo = new FilterSubItem();
        }
        // The left and top coordinates are kept in the item's minValue and maxValue fields, and
        // submitTag hands this same object to the tag layout.
        tagInfo.minValue = left;
        tagInfo.maxValue = top;
    }

    public void setTagList(List<FilterSubItem> list) {
        tagList = list;
    }


    private void bindListeners() {
        tagBackground.setOnClickListener(new ConfirmClickListener(this));
        confirmView.setOnClickListener(new CancelClickListener(this));
        tagInput.addTextChangedListener(new AddTagTextWatcher(this));
        tagInput.setOnEditorActionListener(new EditorActionListener(this));

    }

    final void submitTag() {
        if (isSubmitting) {
            return;
        }
        String s = tagInput.getText().toString();
        // Empty text only shows a toast and isSubmitting stays false, so the user can type and try
        // again.
        if (TextUtils.isEmpty(s)) {
            ImageLoadUtils.showToast(getResources().getString(R.string.no_word_input));
        } else {
            isSubmitting = true;
            tagInfo.name = s;
            tagInfo.value = "left";
            editActivity.getTagLayout().addTag(tagInfo);
            hideAnimation();
        }
    }

    @Override
    protected void showAnimation() {
        // Slides up from its own height to 0 in 150 ms; hideAnimation runs the reverse in 300 ms.
        ValueAnimator showAnimator = ObjectAnimator.ofFloat(backgroundView, "translationY", backgroundView.getHeight(), 0);
        showAnimator.setDuration(150);
        showAnimator.start();
    }

    @Override
    public void hideAnimation() {

        ValueAnimator hideAnimator = ObjectAnimator.ofFloat(backgroundView, "translationY", 0, backgroundView.getHeight());
        hideAnimator.addListener(new AnimationEndDismisser(this));
        hideAnimator.setDuration(300);
        hideAnimator.start();
    }

    public void reset() {
        // A fresh item drops the stored position, so setTagPosition has to be called again before
        // the next submit.
        tagInfo = new FilterSubItem();
        isSubmitting = false;
    }
}
