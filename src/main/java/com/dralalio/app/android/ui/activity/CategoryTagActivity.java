/*
 * Lets the user pick a tag category and search all tags. onCreate finds its views, shows progress
 * and starts CategoryTagsUtil.load; onTagsLoaded then builds a column of category entries
 * separated by dividers, selects the first category and fills the search suggestions. selectTag
 * highlights the chosen entry and, when the category changes, shows its CategoryTagsFragment in
 * body_fragment under the category name as tag while detaching the previous one. The last shown
 * state is kept in a static field and reapplied on resume; launchWithKeyboard adds an extra that
 * makes the search field open with the keyboard and drop-down.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.TagSuggestAdapter;
import com.dralalio.app.android.bean.DPTags;
import com.dralalio.app.android.ui.fragment.CategoryTagsFragment;
import com.dralalio.app.android.ui.fragment.TagsFragment;
import com.dralalio.app.android.util.CategoryTagsUtil;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.ArrayList;

/**
 * 标签页搜索Activity
 */
public class CategoryTagActivity extends BaseActivity {
    private ArrayList<TagsFragment> fragments = new ArrayList<TagsFragment>();
    LinearLayout tagContainer;
    AutoCompleteTextView searchEdit;
    private TextView titleText;
    DPTags.CategoryTagsListData tagsData;
    /**
     * Starts empty, so the first selectTag call with a real category always counts as a change and
     * creates that category's fragment.
     */
    private String currentTag = "";
    private View contentView;
    private View errorView;
    private View progressView;
    /**
     * Intent extra key read in onWindowFocusChanged; set only by launchWithKeyboard.
     */
    public static String showKeyboardExtra = "show_keyboard";
    /**
     * Static, so it is shared by every instance; holds the last state passed to showState without
     * force and is reapplied in onResume.
     */
    public static int selectedState;
    ArrayList<String> categories = new ArrayList<String>();

    /**
     * Only non-null, non-empty data replaces tagsData and categories; otherwise the previous
     * categories (initially none) are rebuilt, and the content state is shown either way.
     */
    static void onTagsLoaded(CategoryTagActivity activity, DPTags.CategoryTagsListData data) {
        if (data != null && !data.isEmpty()) {
            activity.tagsData = data;
            activity.categories = data.categoryList;
        }
        // Entries are added as pairs of text view then divider, so entries sit at even child
        // indexes; selectTag depends on this. Empty category names add neither.
        activity.tagContainer.removeAllViews();
        int size = activity.categories.size();
        for (int i = 0; i < size; i++) {
            String category = activity.categories.get(i);
            if (!TextUtils.isEmpty(category)) {
                TextView textView;
                if (TextUtils.isEmpty(category)) {
                    textView = null;
                } else {
                    textView = new TextView(activity);
                    textView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                    textView.setGravity(1);
                    textView.setSingleLine(true);
                    // 15dp vertical padding; gravity 1 centres horizontally and size unit 1 is dp.
                    // The category string is stored as the view's tag for selectTag to compare.
                    int padding = ScreenUtils.dpToPx(15.0F);
                    textView.setPadding(0, padding, 0, padding);
                    textView.setTextSize(1, 14.0F);
                    textView.setText(category);
                    activity.highlightTag(textView, false);
                    textView.setTag(category);
                    textView.setOnClickListener(new CategoryTagClickListener(activity));
                }
                activity.tagContainer.addView(textView);
                // divider between tags
                View divider = new View(activity);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1,
                        ScreenUtils.dpToPx(0.5F));
                params.leftMargin = ScreenUtils.dpToPx(10.0F);
                params.rightMargin = ScreenUtils.dpToPx(10.0F);
                divider.setLayoutParams(params);
                divider.setBackgroundColor(activity.resources.getColor(R.color.gray7));
                activity.tagContainer.addView(divider);
            }
        }
        if (!activity.categories.isEmpty()) {
            activity.selectTag(activity.categories.get(0));
        }
        activity.showState(0, false);
        // Set only when tagsData is non-null; while it is null the search field has no adapter, so
        // onWindowFocusChanged will not open the drop-down.
        if (activity.searchEdit != null && activity.tagsData != null) {
            ArrayList<DPTags> allTagsList = activity.tagsData.getAllTagsList();
            activity.searchEdit.setAdapter(new TagSuggestAdapter(activity, allTagsList));
        }
    }

    static void onTagSelected(CategoryTagActivity activity, String tagName) {
        activity.selectTag(tagName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category_tag_lay);
        titleText = (TextView) findViewById(R.id.title_txt);
        titleText.setText(R.string.title_category_tag);
        searchEdit = (AutoCompleteTextView) findViewById(R.id.edit);
        searchEdit.setOnClickListener(new TagSearchClickListener(this));
        tagContainer = (LinearLayout) findViewById(R.id.category_tag_container);
        contentView = findViewById(R.id.content_lay);
        errorView = findViewById(R.id.request_bad);
        progressView = findViewById(R.id.progress_lay);
        titleText.setFocusable(true);
        titleText.setFocusableInTouchMode(true);
        titleText.requestFocus();
        // Unforced, so progress is recorded as selectedState and onResume, which runs after
        // onCreate, re-shows progress rather than an older state.
        showState(2, false);
        CategoryTagsUtil.load(this, new CategoryTagsCallback(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forced, so reapplying the stored state does not change it.
        showState(selectedState, true);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change, gained or lost. The keyboard and drop-down open only when
        // the activity was started with the extra and suggestions are ready; in all other cases
        // the keyboard is hidden.
        if (getIntent().getBooleanExtra(showKeyboardExtra, false) && searchEdit != null && searchEdit.getAdapter() != null) {
            ImageLoadUtils.showSoftInput(this, searchEdit);
            searchEdit.requestFocus();
            searchEdit.showDropDown();
        } else
            ImageLoadUtils.hideKeyboard(this);
    }

    /**
     * Same two-pass highlight as for brand tags: the matching entry is highlighted and its
     * neighbouring dividers hidden, with child index 0 used when nothing matches.
     */
    private void selectTag(String tagName) {
        if (!TextUtils.isEmpty(tagName)) {
            String lastTag = currentTag;
            currentTag = tagName;

            int _tagIndex = 0;
            int tagCount = tagContainer.getChildCount();
            for (int i = 0; i < tagCount; i = i + 2) {
                TextView txtView = (TextView) tagContainer.getChildAt(i);
                String sHighlight = (txtView.getTag() == null) ? null : txtView.getTag().toString();
                boolean bTemp = false;
                if (!TextUtils.isEmpty(sHighlight) && sHighlight.equals(currentTag))
                    bTemp = true;

                highlightTag(txtView, bTemp);

                if (bTemp) {
                    _tagIndex = i;
                }

                View _view = tagContainer.getChildAt(i + 1);
                _view.setVisibility(View.VISIBLE);
            }
            // hide the dividers around the selected tag
            for (int i = 0; i < tagCount; i = i + 2) {
                if (i == _tagIndex) {
                    if (i == 0) {
                        tagContainer.getChildAt(i + 1).setVisibility(View.INVISIBLE);
                    }else{
                        tagContainer.getChildAt(i + 1).setVisibility(View.INVISIBLE);
                        tagContainer.getChildAt(i - 1).setVisibility(View.INVISIBLE);
                    }
                }
            }

            if (!tagName.equals(lastTag)) {
                FragmentManager fm = getSupportFragmentManager();
                int fragmentCount = categories.size();
                fragments.clear();
                for(int i = 0; i < fragmentCount; i++){
                    TagsFragment fragment = (TagsFragment) fm.findFragmentByTag(categories.get(i));
                    fragments.add(i,fragment);
                }
                FragmentTransaction transaction = fm.beginTransaction();
                int index = categories.indexOf(currentTag);
                if (index != -1 && index < fragments.size()) {
                    TagsFragment fragment = fragments.get(index);
                    if (fragment == null) {
                        // The new fragment receives the flow and fixed tag maps for the category,
                        // null when no data has loaded, and whether this is the first category.
                        transaction.add(R.id.body_fragment, CategoryTagsFragment.newInstance(
                                        tagsData == null ? null : tagsData.flowTagsMap.get(currentTag),
                                        tagsData == null ? null : tagsData.fixedTagsMap.get(currentTag), index == 0
                                ),
                                currentTag);
                    } else if (fragment.isDetached()) {
                        transaction.attach(fragment);
                    }
                }
                transaction.commitAllowingStateLoss();

                // The first transaction is only scheduled, so fragments it adds or attaches are
                // not yet visible; this pass detaches the ones shown before.
                transaction = fm.beginTransaction();
                for (TagsFragment f : fragments) {
                    if (f != null && f.isVisible()) {
                        transaction.detach(f);
                    }
                }
                transaction.commitAllowingStateLoss();
            }


            // The soft keyboard is hidden after every non-empty selection, changed or not.
            ImageLoadUtils.hideSoftInput(this, searchEdit);
        }
    }

    /**
     * Selected: gray4 background with blue1 text; otherwise transparent with gray1 text.
     */
    private void highlightTag(TextView textView, boolean selected) {
        if (textView != null) {
            textView.setBackgroundColor(resources.getColor(selected ? R.color.gray4 : android.R.color.transparent));
            textView.setTextColor(resources.getColor(selected ? R.color.blue1 : R.color.gray1));
        }
    }

    /**
     * bForce true applies the state without storing it in selectedState.
     */
    public final void showState(int state, Boolean bForce) {
        boolean valid = (contentView != null) && (errorView != null) && (progressView != null);
        if (!valid)
            return;

        // State 0 shows content, 1 the error view, and 2 or any other value the progress view; it
        // returns early, without recording, if any view is missing.
        switch (state) {
            case 0:
                contentView.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
                progressView.setVisibility(View.GONE);
                break;
            case 1:
                contentView.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
                break;
            case 2:
                contentView.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
                progressView.setVisibility(View.VISIBLE);
                break;
            default:
                contentView.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
                progressView.setVisibility(View.VISIBLE);
                break;
        }

        if (!bForce)
            selectedState = state;
    }

    public static void launch(Context context){
        Intent it = new Intent(context, CategoryTagActivity.class);
        context.startActivity(it);

    }

    public static void launchWithKeyboard(Context context) {
        Intent intent = new Intent(context, CategoryTagActivity.class);
        intent.putExtra(showKeyboardExtra, true);
        context.startActivity(intent);
    }
}
