/*
 * Shows all goods categories: a column of category tabs and a list of tag cells under a header of
 * promotional images. loadCategories shows the loading state and asks CategoryTagsUtils for the
 * tags through GoodsSortCategoryCallback. postCategoryTags hands the result to
 * GoodsSortTagsUpdater on the UI thread. selectCategory highlights the chosen tab, then refills
 * the shared tags list and the header images. The "店铺" category is filled from recommended users,
 * either cached or requested, rather than from fixedTagsMap.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.TagGridAdapter;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.bean.DPTags;
import com.dralalio.app.android.controller.BusinessController;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.CategoryTagsUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.analytics.Analytics;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.app.android.widget.MyAutoCompleteTextView;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;

/**
 * 全部分类页面
 */
public class GoodsSortActivity extends BaseActivity {

    /**
     * mainContent and emptyContent are toggled by setLoadState. Their visibility shows content,
     * error or loading.
     */
    private View mainContent;
    private View emptyContent;

    private ListView tagListView;
    private LinearLayout headerLayout;
    /**
     * Tab children must be in the same order as categoryNames, because tabs are looked up by the
     * index of the name in that list.
     */
    LinearLayout tabContainer;

    TagGridAdapter sortAdapter;
    /**
     * A raw list shared with sortAdapter. It holds DPTags for normal categories or CYZSUser
     * entries for "店铺".
     */
    ArrayList tags = new ArrayList();
    DPTags.CategoryTagsListData tagsData;
    CYZSImage storeImage;
    /**
     * A cache of store users. While it is empty, choosing "店铺" issues a new request.
     */
    ArrayList<CYZSUser> storeUsers = new ArrayList<>();

    Drawable selectedIndicator;

    /**
     * Both start as "", so the first non-empty selection always differs from lastCategory and
     * triggers a refresh.
     */
    private String selectedCategory = "";
    private String lastCategory = "";
    ArrayList<String> categoryNames = new ArrayList<>();

    BusinessController businessController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_sort);
        businessController = BusinessController.getInstance(AppContext.baseContext);
        initViews();
        loadCategories();
    }

    private void initViews() {
        ((TextView) findViewById(R.id.title)).setText(R.string.goods_all_select_name);
        tagListView = (ListView) findViewById(R.id.list);
        initHeader();
        sortAdapter = new TagGridAdapter(this, tags);
        tagListView.setAdapter(sortAdapter);
        MyAutoCompleteTextView searchView = (MyAutoCompleteTextView) findViewById(R.id.search);
        // The search field is disabled and works only as a display. The separate search button
        // handles navigation.
        searchView.setEnabled(false);
        View searchBtn = findViewById(R.id.searchBtn);
        searchBtn.setVisibility(View.VISIBLE);
        //跳转到搜索首页
        searchBtn.setOnClickListener(new GoodsSortSearchClickListener(this));
        tabContainer = (LinearLayout) findViewById(R.id.tab_container);
        mainContent = findViewById(R.id.main_layout);
        emptyContent = findViewById(R.id.empty_layout);
        // Reload simply reruns loadCategories, which switches back to the loading state.
        emptyContent.findViewById(R.id.reload_btn).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                loadCategories();
            }
        });
        selectedIndicator = resources.getDrawable(R.drawable.sort_arrow);
        // Bounds of 2dp by 35dp are set, because setCompoundDrawables draws only drawables that
        // have bounds.
        selectedIndicator.setBounds(0, 0, ScreenUtils.dpToPx(2), ScreenUtils.dpToPx(35));
    }

    private void initHeader() {
        // Children are added in a fixed order: weekly image, category image, separator.
        // updateHotImage reads them by index 0, 1 and 2.
        headerLayout = new LinearLayout(GoodsSortActivity.this);
        headerLayout.setOrientation(LinearLayout.VERTICAL);
        headerLayout.setBackgroundColor(resources.getColor(R.color.white));
        headerLayout.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        int padding = ScreenUtils.dpToPx(10);
        FitImageView firstImage = new FitImageView(GoodsSortActivity.this);
        LinearLayout.LayoutParams firstParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        firstParams.setMargins(padding, 0, padding, padding);
        firstImage.setLayoutParams(firstParams);
        // Width is screen width minus 101dp, the same width used for the category image, with a
        // 469:122 ratio.
        firstImage.setWidthFromRatio(AppContext.getScreenWidth() - ScreenUtils.dpToPx(101), 469, 122);
        ImageLoadUtils.setPlaceholder(firstImage, R.drawable.sort_image_weekly_hot);
        firstImage.setOnClickListener(new GoodsSortWeeklyHotClickListener(this));
        headerLayout.addView(firstImage);

        FitImageView secondImage = new FitImageView(GoodsSortActivity.this);
        LinearLayout.LayoutParams secondParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        secondParams.setMargins(padding, 0, padding, padding);
        secondImage.setLayoutParams(secondParams);
        // Stays hidden until a selected category supplies a hot image or a store advert.
        secondImage.setVisibility(View.GONE);
        headerLayout.addView(secondImage);

        View sep = new View(GoodsSortActivity.this);
        // Height is padding / 10 in integer pixels, so 10dp at density 3 gives 30 / 10 = 3px.
        LinearLayout.LayoutParams sepParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, padding / 10);
        sepParams.setMargins(padding, 0, padding, 0);
        sep.setLayoutParams(sepParams);
        sep.setBackgroundResource(R.drawable.stocking_stripe);
        headerLayout.addView(sep);

        tagListView.addHeaderView(headerLayout);
    }

    final void loadCategories() {
        // State 2 shows the loader and hides both content and error views until the callback
        // reports back.
        setLoadState(2);
        CategoryTagsUtils.refreshCategoryTags(new GoodsSortCategoryCallback(this));
    }

    /**
     * Rebuilds the category tabs from a cache or server load on the UI thread.
     */
    void postCategoryTags(final DPTags.CategoryTagsListData categoryTags) {
        runOnUiThread(new GoodsSortTagsUpdater(this, categoryTags));
    }

    TextView createTagView(String name) {
        // Returns null for an empty name, so callers must skip null before adding the view to a
        // container.
        TextView tagView = null;
        if (!TextUtils.isEmpty(name)) {
            tagView = new TextView(GoodsSortActivity.this);
            tagView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(45)));
            tagView.setGravity(Gravity.CENTER);
            tagView.setMaxLines(1);
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tagView.setText(name);
            // The name is stored as the tag and read back on click, so the listener needs no
            // captured variable.
            tagView.setTag(name);
            setTagSelected(tagView, false);
            tagView.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    String category = (String) v.getTag();
                    selectCategory(category);
                }
            });
        }
        return tagView;
    }

    private void setTagSelected(TextView tagView, boolean isSelected) {
        if (null != tagView) {
            // Selected tabs are 18sp, use color_008c76 and show the arrow on the right. Unselected
            // tabs are 15sp primary text with no arrow.
            tagView.setTextColor(resources.getColor(isSelected ? R.color.color_008c76 : R.color.primary_text));
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, isSelected ? 18 : 15);
            tagView.setCompoundDrawables(null, null, isSelected ? selectedIndicator : null, null);
        }
    }

    void selectCategory(String category) {
        // Empty names are ignored. Reselecting the current category does nothing, because
        // lastCategory already matches.
        if (!TextUtils.isEmpty(category)) {
            this.selectedCategory = category;
            if (!this.selectedCategory.equals(lastCategory)) {
                updateTabSelection();
                refreshTags();
            }
        }
    }

    private void refreshTags() {
        // An index of -1 for an unknown name makes updateHotImage leave the header as it is.
        int index = categoryNames.indexOf(selectedCategory);
        // The list is cleared before refilling. While a store-user request is pending, the grid
        // has no new data until that callback runs.
        tags.clear();
        updateHotImage(index);

        if (null != tagsData) {
            if (!selectedCategory.equals("店铺")) {
                // A category missing from fixedTagsMap leaves the grid empty rather than failing.
                ArrayList<DPTags> subcategories = tagsData.fixedTagsMap.get(selectedCategory);
                if (null != subcategories) {
                    tags.addAll(subcategories);
                }
                sortAdapter.notifyDataSetInvalidated();
            } else {
                if (storeUsers.isEmpty()) {
                    //request
                    businessController.getRecommendUserList(createTagsCallback(index));
                } else {
                    tags.addAll(storeUsers);
                    sortAdapter.notifyDataSetInvalidated();
                }
            }
        }
        // lastCategory is set even while a request is pending, so tapping the same tab again does
        // not send a second request.
        lastCategory = selectedCategory;
    }

    private JsonResponseHandler createTagsCallback(int index) {
        return new GoodsSortUsersCallback(this, index);
    }

    void updateHotImage(int categoryIndex) {
        FitImageView image1 = (FitImageView) headerLayout.getChildAt(0);
        FitImageView image2 = (FitImageView) headerLayout.getChildAt(1);
        View separator = headerLayout.getChildAt(2);
        if (categoryIndex != -1) {
            // The weekly-hot image is shown only for the first category.
            if (categoryIndex == 0) {
                image1.setVisibility(View.VISIBLE);
            } else {
                image1.setVisibility(View.GONE);
            }

            if (!selectedCategory.equals("店铺")) {
                CYZSImage hotImage = null;
                int categoryId = 0;
                String categoryName = "";
                // An index past the end of any of the three lists throws. The catch hides the
                // category image, and categoryName stays "" unless it was already read.
                try {
                    hotImage = tagsData.hotImgList.get(categoryIndex);
                    categoryId = tagsData.categoryIdList.get(categoryIndex);
                    categoryName = tagsData.categoryList.get(categoryIndex);
                } catch (Exception ex) {
                    categoryId = 0;
                    hotImage = null;
                }
                final String category2Id = String.valueOf(categoryId);
                if (null != hotImage && !TextUtils.isEmpty(hotImage.image)) {
                    image2.setVisibility(View.VISIBLE);
                    if (hotImage.width > 0 && hotImage.height > 0) {
                        int width = AppContext.getScreenWidth() - ScreenUtils.dpToPx(101);
                        // For example, screen 1080px at density 3 gives width 1080 − 303 = 777. A
                        // 750×300 image gives height 300×777/750 = 310 by integer division.
                        int height = hotImage.height * width / hotImage.width;
                        image2.getLayoutParams().width = width;
                        image2.getLayoutParams().height = height;
                    }
                    ImageLoadUtils.loadImageSize600(hotImage.image, image2, null);
                    image2.setOnClickListener(new GoodsSortCategoryClickListener(this, category2Id, categoryName));
                } else {
                    image2.setVisibility(View.GONE);
                }
            } else {
                //展示店铺广告位图片
                if (storeImage == null || TextUtils.isEmpty(storeImage.image) || TextUtils.isEmpty(storeImage.link)) {
                    image2.setVisibility(View.GONE);
                } else {
                    image2.setVisibility(View.VISIBLE);
                    if (storeImage.width > 0 && storeImage.height > 0) {
                        int width = AppContext.getScreenWidth() - ScreenUtils.dpToPx(101);
                        int height = storeImage.height * width / storeImage.width;
                        image2.getLayoutParams().width = width;
                        image2.getLayoutParams().height = height;
                    }
                    ImageLoadUtils.loadImageSize600(storeImage.image, image2, null);
                    image2.setOnClickListener(new GoodsSortAdvertClickListener(this));
                }
            }

            // The separator is shown whenever at least one header image is visible.
            if (image1.getVisibility() == View.VISIBLE || image2.getVisibility() == View.VISIBLE) {
                separator.setVisibility(View.VISIBLE);
            } else {
                separator.setVisibility(View.GONE);
            }
        }

    }

    private void updateTabSelection() {
        int index = categoryNames.indexOf(selectedCategory);
        int lastIndex = categoryNames.indexOf(lastCategory);
        // Only a known new index is highlighted. The previous tab is cleared only if its name is
        // still in categoryNames.
        if (index != -1) {
            TextView tabView = (TextView) tabContainer.getChildAt(index);
            setTagSelected(tabView, true);
            if (lastIndex != -1) {
                TextView lastTabView = (TextView) tabContainer.getChildAt(lastIndex);
                setTagSelected(lastTabView, false);
            }
        }
    }

    private boolean areViewsReady() {
        // Guards against calls that arrive before initViews has found both layouts.
        return null != mainContent && null != emptyContent;
    }

    // 0: content, 1: error, 2 and others: loading
    void setLoadState(int state) {
        if (areViewsReady()) {
            switch (state) {
                case 0:
                    hideLoading();
                    mainContent.setVisibility(View.VISIBLE);
                    emptyContent.setVisibility(View.GONE);
                    break;
                case 1:
                    hideLoading();
                    mainContent.setVisibility(View.GONE);
                    emptyContent.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    showLoading();
                    mainContent.setVisibility(View.GONE);
                    emptyContent.setVisibility(View.GONE);
                    break;
                // Any unknown state behaves like loading.
                default:
                    showLoading();
                    mainContent.setVisibility(View.GONE);
                    emptyContent.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * 页面跳转
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, GoodsSortActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected String getPageUrlPath() {
        // Page path "categorygoods".
        return "categorygoods";
    }
}
