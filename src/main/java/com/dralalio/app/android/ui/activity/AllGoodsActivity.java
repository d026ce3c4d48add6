/*
 * Hosts an AllGoodsFragment for one user, opened at a given tab, category and optional subcategory
 * taken from the launch intent. With a subcategory the title is a fixed label. Without one, the
 * title is a tappable pill that drops down a category popup, with an arrow showing whether the
 * popup is open. loadCategories creates the categories map and the tabViews array and asks
 * CommentController for the list through CategoriesCallback. reportPageDuration builds the popup
 * rows from whatever categories then holds, so both containers must exist before it runs. Popup
 * rows are keyed by category key, with key 0 for "all", and updateTabState uses the same keys to
 * mark a row checked or unchecked.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.dralalio.app.android.controller.CommentController;
import com.dralalio.app.android.listener.ItemClickListener;
import com.dralalio.app.android.ui.fragment.AllGoodsFragment;
import com.dralalio.common.util.ScreenUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class AllGoodsActivity extends BaseActivity {
    public AllGoodsFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.all_goods_lay);

        Intent intent = getIntent();
        // The extra names match those written by startWithTab and startWithSubcategory; missing
        // int extras default to 0.
        userId = intent.getStringExtra("cyzs_userid");
        int tab = intent.getIntExtra("tab", 0);
        categoryId = intent.getIntExtra("category", 0);

        subcategory = intent.getStringExtra("subcategory");
        subcategoryTitle = intent.getStringExtra("subcategorytitle");

        // Must run before the check below, because it sets hasSubcategory from the subcategory
        // extra.
        ensureDelegate();

        showFragment(tab, categoryId);

        // With a subcategory no categories are requested, so categories, tabViews and
        // categoryPopup stay null and the title has no click listener.
        if (!hasSubcategory) {
            loadCategories();
        }

    }

    private boolean hasSubcategory;
    private String subcategory;
    private String subcategoryTitle;
    private String userId;

    View headerView;
    private TextView titleText;

    private Drawable checkedIcon;
    private Drawable triangleUpIcon;
    private Drawable triangleDownIcon;
    private SparseArray<TextView> tabViews;

    /**
     * Sets up the title as a plain subcategory label or as the clickable "all goods" pill that
     * opens the category popup.
     */
    private void ensureDelegate() {
        if (!TextUtils.isEmpty(subcategory)) {
            hasSubcategory = true;
        }

        headerView = findViewById(R.id.header);

        titleText = (TextView) findViewById(R.id.title_txt);
        titleText.setTextColor(resources.getColor(R.color.cyzs_purple_D075EA));

        if (hasSubcategory) {
            titleText.setText(subcategoryTitle);
        } else {
            titleText.setText(R.string.all_goods);
            titleText.setBackgroundResource(R.drawable.pink_corner_bg);
            titleText.setCompoundDrawablePadding(ScreenUtils.dpToPx(6));
            // These padding values are raw pixels, while the drawable padding above is converted
            // from dp.
            titleText.setPadding(50, 2, 50, 2);
            titleText.setOnClickListener(new TitleClickListener2());
        }
    }

    private class TitleClickListener2 implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The popup exists only after reportPageDuration has built it, so taps before then do
            // nothing.
            if (categoryPopup == null) {
                return;
            }
            categoryPopup.showAsDropDown(headerView);
            // Opening the popup flips the arrow up; the dismiss listener flips it back down.
            updateTitleArrow(false);
        }
    }

    PopupWindow categoryPopup;

    /**
     * Builds the category popup: a full-screen window over a translucent background, an "all" row
     * with key 0, then one row per category in map order. It needs tabViews and categories to be
     * non-null, which loadCategories provides.
     */
    final void reportPageDuration() {
        View contentView = inflater.inflate(R.layout.broadcast_cate_pop_lay,
                null);
        categoryPopup = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // Making the popup focusable lets it take touches and the back key so it can be dismissed.
        categoryPopup.setFocusable(true);

        categoryPopup.setBackgroundDrawable(new ColorDrawable(resources
                .getColor(R.color.black_transparent_50)));
        // Tapping the backdrop area closes the popup.
        contentView.findViewById(R.id.title_bg).setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        categoryPopup.dismiss();
                    }
                });

        categoryPopup
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    public void onDismiss() {
                        updateTitleArrow(true);
                    }
                });

        LinearLayout linearLayout = (LinearLayout) contentView
                .findViewById(R.id.broadcast_cate_pop_container);

        checkedIcon = resources.getDrawable(R.drawable.icon_sure_pink);
        checkedIcon.setBounds(0, 0, checkedIcon.getIntrinsicWidth(),
                checkedIcon.getIntrinsicHeight());

        triangleUpIcon = resources.getDrawable(R.drawable.triangle_up_pink);
        triangleUpIcon.setBounds(0, 0, triangleUpIcon.getIntrinsicWidth(),
                triangleUpIcon.getIntrinsicHeight());
        triangleDownIcon = resources.getDrawable(R.drawable.triangle_down_pink);
        triangleDownIcon.setBounds(0, 0,
                triangleDownIcon.getIntrinsicWidth(),
                triangleDownIcon.getIntrinsicHeight());

        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(50));

        View convertView = inflater.inflate(R.layout.broadcast_cate_pop_item,
                null);
        TextView tv = (TextView) convertView
                .findViewById(R.id.broadcast_cate_pop_item_tv);
        // Each row's tag and its tabViews key are the same value, so the shared item listener can
        // map a tapped row back to its category.
        tabViews.put(0, tv);
        tv.setText(getString(R.string.order_all));
        tv.setTag(0);
        tv.setOnClickListener(createItemListener());
        linearLayout.addView(convertView, itemParams);

        // Starts with "all" checked, which also resets the title to the "all goods" text.
        updateTabState(0, true);

        for (Map.Entry<Integer, CYZSCategory> entry : categories.entrySet()) {
            convertView = inflater.inflate(R.layout.broadcast_cate_pop_item,
                    null);
            tv = (TextView) convertView
                    .findViewById(R.id.broadcast_cate_pop_item_tv);
            // A category named Shoes with count 12 is shown as "Shoes (12)".
            tv.setText(entry.getValue().name + " (" + entry.getValue().count
                    + ")");
            tv.setTextColor(resources.getColor(R.color.gray2));
            tv.setTag(entry.getKey());
            tabViews.put(entry.getKey(), tv);
            tv.setOnClickListener(createItemListener());
            linearLayout.addView(convertView, itemParams);

            // If the category passed in the intent is in the list, the title is replaced with its
            // name, overriding the text set by updateTabState above.
            if (entry.getValue().categoryId == categoryId) {
                titleText.setText(entry.getValue().name);
            }
        }
        // Hides the divider on the last row. There is always at least the "all" row, so the child
        // count is at least 1.
        linearLayout.getChildAt(linearLayout.getChildCount() - 1).findViewById(
                R.id.broadcast_cate_pop_item_line).setVisibility(View.GONE);
        updateTitleArrow(true);
    }

    /**
     * true shows the down arrow (popup closed); false shows the up arrow (popup open).
     */
    private void updateTitleArrow(boolean downArrow) {
        Drawable lastIcon;
        if (downArrow) {
            lastIcon = triangleDownIcon;
        } else {
            lastIcon = triangleUpIcon;
        }

        titleText.setCompoundDrawables(null, null, lastIcon, null);
    }

    /**
     * flag true marks the row with the check icon and purple text and sets the title; flag false
     * clears the icon and greys the text. The key must be present in tabViews, and a non-zero key
     * must also be in categories, or the lookups return null.
     */
    private void updateTabState(int lastChecked, boolean flag) {
        if (flag) {
            tabViews.get(lastChecked).setCompoundDrawables(null, null,
                    checkedIcon, null);
            tabViews.get(lastChecked).setTextColor(
                    resources.getColor(R.color.cyzs_purple_D075EA));

            if (0 == lastChecked) {
                titleText.setText(R.string.all_goods);
            } else {
                titleText.setText(categories.get(lastChecked).name);
            }
        } else {
            tabViews.get(lastChecked)
                    .setCompoundDrawables(null, null, null, null);
            tabViews.get(lastChecked).setTextColor(
                    resources.getColor(R.color.gray2));
        }
    }

    private ItemClickListener createItemListener() {
        return new CategoryItemListener(this);
    }

    LinkedHashMap<Integer, CYZSCategory> categories;
    int categoryId = 0;

    /**
     * Fresh containers are created before the request so the callback and reportPageDuration have
     * somewhere to write and read.
     */
    private void loadCategories() {
        categories = new LinkedHashMap<Integer, CYZSCategory>();
        tabViews = new SparseArray<TextView>();
        CommentController.getInstance(AppContext.instance).loadCategories(userId,
                new CategoriesCallback(this));
    }

    private void showFragment(int selection, int categoryId) {
        // When the activity is recreated, the fragment manager has already restored the fragment,
        // so it is reused instead of adding a second one.
        Fragment existing = getSupportFragmentManager().findFragmentById(R.id.body_fragment);
        if (existing instanceof AllGoodsFragment) {
            fragment = (AllGoodsFragment) existing;
            return;
        }
        fragment = AllGoodsFragment.newInstance(userId, selection, categoryId,
                subcategory);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        fragmentTransaction.add(R.id.body_fragment, fragment);
        // commitAllowingStateLoss does not throw if the activity state has already been saved.
        fragmentTransaction.commitAllowingStateLoss();

    }

    /**
     * Opens with tab 0 and category 0.
     */
    public static void start(Context context, String userId) {
        startWithTab(context, userId, 0, 0);
    }

    public static void startWithTab(Context context, String userId, int tab,
                                    int categoryId) {
        Intent intent = new Intent(context, AllGoodsActivity.class);
        intent.putExtra("cyzs_userid", userId);
        intent.putExtra("tab", tab);
        intent.putExtra("category", categoryId);
        context.startActivity(intent);
    }

    /**
     * director is stored as the "tab" extra and tab as the "category" extra; a non-empty
     * subcategoryId switches the screen into fixed-title mode.
     */
    public static void startWithSubcategory(Context context, String userId,
                                            int director, int tab, String subcategoryId,
                                            String subcategoryTitle) {
        Intent intent = new Intent(context, AllGoodsActivity.class);
        intent.putExtra("cyzs_userid", userId);
        intent.putExtra("tab", director);
        intent.putExtra("category", tab);
        intent.putExtra("subcategory", subcategoryId);
        intent.putExtra("subcategorytitle", subcategoryTitle);
        context.startActivity(intent);
    }
}
