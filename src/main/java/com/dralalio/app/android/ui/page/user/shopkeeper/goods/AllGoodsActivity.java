/*
 * Shows one shop user's goods in a four-tab sort pager, under a title label that can open a
 * category filter popup. onCreate reads the user, start tab, category and optional subcategory
 * from the intent and adds a GoodsViewPagerFragment. Unless a subcategory was given, it then asks
 * GoodsController for per-category counts, and CategoryLoadCallback builds the popup rows on the
 * UI thread. The popup, its row labels in categoryViews and selectedCategory are shared state that
 * the listener classes in this package read and change. A row click passes the new category down
 * to the pager fragment. With a subcategory, the label just shows its title and no popup is built.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.goods;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSCategory;
import com.dralalio.app.android.controller.GoodsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.common.util.ScreenUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class AllGoodsActivity extends BaseActivity {

    /**
     * Pager fragment that category changes are pushed into; showGoodsFragment sets it to either
     * the restored fragment or a new one.
     */
    public GoodsViewPagerFragment goodsFragment;

    /**
     * Categories keyed by categoryId, in the order the response keys were read; null in
     * subcategory mode because loadCategories is skipped.
     */
    LinkedHashMap<Integer, CYZSCategory> categories;
    View popupAnchor;
    PopupWindow categoryPopup;
    /**
     * Popup row labels keyed by category id, with 0 for the all-categories row, so its keys are 0
     * plus the keys of categories.
     */
    private SparseArray<TextView> categoryViews;
    /**
     * Id of the highlighted category, where 0 means all; it starts from the intent extra and is
     * changed by CategoryItemClickListener.
     */
    int selectedCategory = 0;
    private Drawable selectedIndicator;
    private Drawable arrowDown;
    private Drawable arrowUp;
    /**
     * True when the intent carried a non-empty subcategory; then no category list, row views or
     * popup exist.
     */
    private boolean hasSubcategory;
    private String subcategory;
    private String subcategoryTitle;
    private String userId;
    private TextView categoryLabel;

    // Lets the listener classes reach the private highlight helper.
    static void setCategoryHighlight(AllGoodsActivity activity, int category, boolean state) {
        activity.highlightCategory(category, state);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_goods);

        // These keys must match the ones written by startWithCategory and startWithSubcategory.
        // Missing extras give tab 0, category 0 and null strings.
        Intent intent = getIntent();
        userId = intent.getStringExtra("cyzs_userid");
        int userTab = intent.getIntExtra("tab", 0);
        selectedCategory = intent.getIntExtra("category", 0);
        subcategory = intent.getStringExtra("subcategory");
        subcategoryTitle = intent.getStringExtra("subcategorytitle");

        // initViews must run first because it sets hasSubcategory, which the check below reads,
        // and binds categoryLabel.
        initViews();
        showGoodsFragment(userTab, selectedCategory);

        if (!hasSubcategory) {
            loadCategories();
        }

        // Query string for queryParams from the base class, built from the values read above; for
        // example user u1, category 3 and subcategory s give
        // viewUserId=u1&categoryId=3&subCategoryId=s.
        queryParams = "viewUserId=" + userId + "&categoryId=" + selectedCategory + "&subCategoryId=" + subcategory;

    }

    @Override
    protected String getPageUrlPath() {
        return "businessusergoodslist";
    }

    /**
     * Sets hasSubcategory and styles the title label. It shows either the fixed subcategory title
     * or the all-goods text styled as a spinner whose click toggles the popup.
     */
    private void initViews() {
        if (!TextUtils.isEmpty(subcategory)) {
            hasSubcategory = true;
        }

        popupAnchor = findViewById(R.id.popup_anchor);
        categoryLabel = (TextView) findViewById(R.id.category_label);

        categoryLabel.setTextColor(resources.getColor(R.color.rose_red));

        if (hasSubcategory) {
            categoryLabel.setText(subcategoryTitle);
        } else {
            categoryLabel.setText(R.string.all_goods);
            categoryLabel.setBackgroundResource(R.drawable.all_mix_style_spinner);
            categoryLabel.setCompoundDrawablePadding(ScreenUtils.dpToPx(6.0F));
            // setPadding takes raw pixels, unlike the dp-based drawable padding above.
            categoryLabel.setPadding(50, 2, 50, 2);

            categoryLabel.setOnClickListener(new CategoryPopupToggleListener(this));
        }
    }

    /**
     * Builds the category popup after categories has been filled; CategoryPopulateRunnable calls
     * it on the UI thread, and until then categoryPopup stays null. It adds an all-categories row
     * with tag 0, then one row per category labelled with its name and count, so name A with count
     * 12 reads "A (12)".
     */
    final void populateCategoryPopup() {
        View categoryView = layoutInflater.inflate(R.layout.popup_goods_category_list, null);
        // -1 is MATCH_PARENT, so the popup's content fills the window in both directions.
        categoryPopup = new PopupWindow(categoryView, -1, -1);
        // Focusable so the popup takes key input such as back; the translucent background fills
        // the area around the list.
        categoryPopup.setFocusable(true);

        categoryPopup.setBackgroundDrawable(new ColorDrawable(resources.getColor(R.color.common_black_10alpha)));
        categoryView.findViewById(R.id.close_btn).setOnClickListener(new PopupCloseClickListener(this));
        categoryPopup.setOnDismissListener(new PopupOnDismissListener(this));

        LinearLayout categoryHolder = (LinearLayout) categoryView.findViewById(R.id.category_holder);

        // setCompoundDrawables draws at the bounds already set on each drawable, so every drawable
        // gets its intrinsic size here.
        selectedIndicator = resources.getDrawable(R.drawable.ic_selected_category);
        selectedIndicator.setBounds(0, 0, selectedIndicator.getIntrinsicWidth(), selectedIndicator.getIntrinsicHeight());

        arrowDown = resources.getDrawable(R.drawable.arrow_down_rose_red);
        arrowDown.setBounds(0, 0, arrowDown.getIntrinsicWidth(), arrowDown.getIntrinsicHeight());

        arrowUp = resources.getDrawable(R.drawable.arrow_up_black);
        arrowUp.setBounds(0, 0, arrowUp.getIntrinsicWidth(), arrowUp.getIntrinsicHeight());

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(50.0F));

        View itemView = layoutInflater.inflate(R.layout.list_goods_category_item, null);
        TextView label = (TextView) itemView.findViewById(R.id.label);
        // The all-categories row is registered under id 0, the same value as its tag, which
        // CategoryItemClickListener parses.
        categoryViews.put(0, label);

        label.setText(getString(R.string.all_categories));
        label.setTag(0);
        label.setOnClickListener(createCategoryClickListener());

        categoryHolder.addView(itemView, layoutParams);
        // The selected row is highlighted once every row exists, after the loop below.

        for (Map.Entry<Integer, CYZSCategory> entry : categories.entrySet()) {
            itemView = layoutInflater.inflate(R.layout.list_goods_category_item, null);
            label = (TextView) itemView.findViewById(R.id.label);
            label.setText(entry.getValue().name + " (" + entry.getValue().count + ")");
            label.setTextColor(resources.getColor(R.color.common_gray));
            // The tag carries the category id that the click listener parses back into an int.
            label.setTag(entry.getKey());

            categoryViews.put(entry.getKey(), label);

            label.setOnClickListener(createCategoryClickListener());
            categoryHolder.addView(itemView, layoutParams);

            // This compares categoryId, which is also the map key, so the title takes the
            // preselected category's name.
            if (entry.getValue().categoryId == selectedCategory) {
                categoryLabel.setText(entry.getValue().name);
            }
        }

        // Highlighting runs after the loop so the selected row exists wherever it sits. If
        // selectedCategory matches no row, highlightCategory returns and nothing is highlighted.
        highlightCategory(selectedCategory, true);

        // Hides the divider on the bottom row, whichever category that is.
        View dotLine = categoryHolder.getChildAt(categoryHolder.getChildCount() - 1).findViewById(R.id.dot_line);
        dotLine.setVisibility(View.GONE);

        // The arrow points down while the popup is closed.
        updateTitleArrow(true);
    }

    /**
     * true gives the rose-red down arrow for a closed popup, and false gives the black up arrow
     * for an open one.
     */
    final void updateTitleArrow(boolean down) {
        categoryLabel.setCompoundDrawables(null, null, down ? arrowDown : arrowUp, null);
    }

    /**
     * Sets or clears one row's selected look and, when setting, retitles the label. It does
     * nothing while categoryViews is null (subcategory mode) or has no row for the id. Because
     * categoryViews keys are 0 plus the keys of categories, a non-zero id that passes the check is
     * also in categories.
     */
    private void highlightCategory(int category, boolean state) {
        if (categoryViews == null || categoryViews.get(category) == null) {
            return;
        }

        if (state) {
            categoryViews.get(category).setCompoundDrawables(null, null, selectedIndicator, null);
            categoryViews.get(category).setTextColor(resources.getColor(R.color.rose_red));

            if (category == 0) {
                categoryLabel.setText(R.string.all_goods);
            } else {
                categoryLabel.setText(categories.get(category).name);
            }
        } else {
            categoryViews.get(category).setCompoundDrawables(null, null, null, null);
            categoryViews.get(category).setTextColor(resources.getColor(R.color.common_gray));
        }
    }

    private DebouncedClickListener createCategoryClickListener() {
        return new CategoryItemClickListener(this);
    }

    /**
     * Creates the empty containers before the request so CategoryLoadCallback can fill categories
     * and populateCategoryPopup can fill categoryViews.
     */
    private void loadCategories() {
        categories = new LinkedHashMap<>();
        categoryViews = new SparseArray<>();

        GoodsController.getInstance(AppContext.baseContext).getGoodsCountByUserId(userId, new CategoryLoadCallback(this));
    }

    /**
     * The start tab and category go into the pager fragment's arguments.
     */
    private void showGoodsFragment(int userTab, int selectedCategory) {
        // A fragment restored with the saved state is kept, not added a second time.
        if (getSupportFragmentManager().findFragmentById(R.id.goods_fragment_holder) instanceof GoodsViewPagerFragment) {
            goodsFragment = (GoodsViewPagerFragment) getSupportFragmentManager().findFragmentById(R.id.goods_fragment_holder);
            return;
        }
        goodsFragment = GoodsViewPagerFragment.newInstance(userId, userTab, selectedCategory, subcategory);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.goods_fragment_holder, goodsFragment);
        // commitAllowingStateLoss lets the add go through even after the activity state has been
        // saved.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Opens the first tab with all categories, which is category 0.
     */
    public static void start(Context context, String userId) {
        startWithCategory(context, userId, 0, 0);
    }

    public static void startWithCategory(Context context, String userId, int tab, int category) {
        Intent intent = new Intent(context, AllGoodsActivity.class);
        intent.putExtra("cyzs_userid", userId);
        intent.putExtra("tab", tab);
        intent.putExtra("category", category);
        context.startActivity(intent);
    }

    /**
     * A non-empty subcategory switches the screen to fixed-title mode without the category popup.
     */
    public static void startWithSubcategory(Context context, String userId, int tab, int category
            , String subcategory, String subcategoryTitle) {
        Intent intent = new Intent(context, AllGoodsActivity.class);
        intent.putExtra("cyzs_userid", userId);
        intent.putExtra("tab", tab);
        intent.putExtra("category", category);
        intent.putExtra("subcategory", subcategory);
        intent.putExtra("subcategorytitle", subcategoryTitle);
        context.startActivity(intent);
    }
}
