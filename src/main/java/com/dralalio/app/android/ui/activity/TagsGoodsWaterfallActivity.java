/*
 * Shows goods for a category and tag in a waterfall pager, with a tag list that can expand under
 * the title. readIntent collects category, tag, data type, an inner-goods flag, an optional title
 * and optional price bounds, deriving the category from the tag when none is given. onCreate
 * finishes if category, tag and data type are all empty. Otherwise it puts a loading fragment in
 * the pager container and sets up the tag list. showTagsFragment later swaps in
 * TagsgoodsWaterfallViewPagerFragment, which onTagSelected and onActivityResult then use.
 */
package com.dralalio.app.android.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.DPTagsAdapter;
import com.dralalio.app.android.bean.DPTags;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.base.fragment.BaseWaterfallWithViewPagerFragment;
import com.dralalio.app.android.ui.fragment.LoadingFragment;
import com.dralalio.app.android.ui.fragment.TagsgoodsWaterfallViewPagerFragment;
import com.dralalio.app.android.utils.CategoryTagsUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类标签商品瀑布流页
 */
public class TagsGoodsWaterfallActivity extends BaseActivity {

    private String category;
    private String dataType;
    private String extraTitle;
    /**
     * -1 stands for "not given" here and in the two price fields, which keep it unless their
     * extras are present.
     */
    private int innerGoodsType = -1;
    private double lowerPrice = -1;
    private double topperPrice = -1;


    TextView titleView;
    ListView tagsListView;
    String selectedTags;
    /**
     * Tags of the current category; replaced in initTagsView, and an empty list means no tag
     * dropdown.
     */
    List<DPTags> tags = new ArrayList<>();
    DPTagsAdapter tagsAdapter;

    /**
     * Null until showTagsFragment runs; onTagSelected and onActivityResult dereference it.
     */
    private TagsgoodsWaterfallViewPagerFragment tagsFragment;

    boolean tagsExpanded;

    /**
     * Only these three extras are set. The other extras read in readIntent keep their defaults
     * when started this way.
     */
    public static void start(Context context, String category, String selectedTags, String dataType) {
        Intent intent = new Intent(context, TagsGoodsWaterfallActivity.class);
        intent.putExtra("category", category);
        intent.putExtra("selected_tags", selectedTags);
        intent.putExtra("data_type", dataType);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 33 with RESULT_OK and data. The current page's waterfall scrolls
        // to exit_position. Nothing changes when it is -1 or equals enter_position.
        if (requestCode == 33 && resultCode == Activity.RESULT_OK && data != null) {
            // Both default to -1 when absent; enter 5 and exit 12 scrolls the current page to
            // position 12, while enter 5 and exit 5 does nothing.
            int enterPosition = data.getIntExtra("enter_position", -1);
            int exitPosition = data.getIntExtra("exit_position", -1);
            if (enterPosition == exitPosition || exitPosition == -1) return;
            ((BaseWaterfallWithViewPagerFragment) tagsFragment.getCurrentFragment()).refreshView.getRefreshableView().setSelection(exitPosition);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tags_waterfall);

        // Read before the check below, so a category derived from selectedTags counts as present.
        readIntent();

        titleView = (TextView) findViewById(R.id.title);
        tagsListView = (ListView) findViewById(R.id.tags_list);

        // Finishes only when all three are empty. category may already have been derived from
        // selectedTags in readIntent.
        if (TextUtils.isEmpty(category) && TextUtils.isEmpty(selectedTags) && TextUtils.isEmpty(dataType)) {
            ImageLoadUtils.showToast("数据错误！");
            finish();
            return;
        }

        // The loading fragment goes in first; initTagsView then sets the title and tag list while
        // the pager still shows it.
        showLoadingFragment();
        initTagsView();

    }

    private void readIntent() {
        Intent intent = getIntent();
        category = intent.getStringExtra("category");
        selectedTags = intent.getStringExtra("selected_tags");
        dataType = intent.getStringExtra("data_type");
        // Passed on to the pager fragment in showTagsFragment.
        innerGoodsType = intent.getIntExtra("is_inner_goods", -1);
        if (intent.hasExtra("extra_title")) {
            extraTitle = intent.getStringExtra("extra_title");
        }
        // Price extras arrive as strings and are parsed here; a value that is not a number makes
        // parseDouble throw NumberFormatException.
        if (intent.hasExtra("good_lower_price"))
            lowerPrice = Double.parseDouble(intent.getStringExtra("good_lower_price"));
        if (intent.hasExtra("good_topper_price"))
            topperPrice = Double.parseDouble(intent.getStringExtra("good_topper_price"));

        // Only fills category when the intent left it empty; an explicit category always wins.
        if (TextUtils.isEmpty(category)) category = CategoryTagsUtils.getCategoryByTagName(selectedTags);
    }

    private void initTagsView() {
        updateTitle();
        tags = CategoryTagsUtils.getTagsByCategory(category);
        View tagsBtn = findViewById(R.id.tags_expand_view);
        // With tags, the expand button gets a pressable background, a visible arrow and click
        // handling; without them it is plain white with no arrow and no listener, so nothing
        // expands.
        if (!tags.isEmpty()) {
            tagsBtn.setBackgroundResource(R.drawable.selector_item_bg_gray_white);
            ImageView arrowView = (ImageView) tagsBtn.findViewById(R.id.tags_expand_arrow);
            arrowView.setVisibility(View.VISIBLE);
            tagsAdapter = new DPTagsAdapter(this, tags);
            // Marks the row matching selectedTags as chosen.
            tagsAdapter.setSelectedName(selectedTags);
            tagsListView.setAdapter(tagsAdapter);

            // The fade-out animation is built once and handed to the expand button's listener.
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_top_gone_out);
            animation.setAnimationListener(new ImageFadeAnimationListener(this, tagsBtn, arrowView));

            tagsListView.setOnItemClickListener(new TagsItemClickListener(this, arrowView));

            tagsBtn.setOnClickListener(new TagsPopupClickListener(this, animation, arrowView));
        } else {
            tagsBtn.setBackgroundColor(Color.WHITE);
            tagsBtn.findViewById(R.id.tags_expand_arrow).setVisibility(View.GONE);
        }
    }

    private void updateTitle() {
        // Title priority is extra_title, then the selected tag, then empty; with no extra_title
        // and tag "x" the title reads "x".
        if (!TextUtils.isEmpty(extraTitle)) {
            titleView.setText(extraTitle);
        } else if (!TextUtils.isEmpty(selectedTags)) {
            titleView.setText(selectedTags);
        } else {
            titleView.setText("");
        }
    }

    /**
     * 选中标签
     */
    final void onTagSelected(String selectedTag) {
        // tagsFragment is null until showTagsFragment has run.
        tagsFragment.setSelectedTag(selectedTag);
    }


    /**
     * 显示加载框
     */
    private void showLoadingFragment() {
        // The loading fragment fills the pager container until showTagsFragment replaces it.
        LoadingFragment loadingFragment = new LoadingFragment();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.add(R.id.tags_waterfall_view_pager, loadingFragment);
        // Allows the commit even after state is saved; such a commit may be lost if the activity
        // is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 显示标签商品瀑布流
     */
    public void showTagsFragment() {
        // category, selectedTags and innerGoodsType are read here, so they must be final when this
        // runs; dataType and the price bounds are not passed.
        tagsFragment = TagsgoodsWaterfallViewPagerFragment.newInstance(category, selectedTags, innerGoodsType);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // replace removes the loading fragment from the container in the same transaction.
        transaction.replace(R.id.tags_waterfall_view_pager, tagsFragment);
        transaction.commitAllowingStateLoss();
    }

}
