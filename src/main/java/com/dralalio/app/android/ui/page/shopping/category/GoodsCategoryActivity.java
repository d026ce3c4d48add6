/*
 * Opens a goods-category page. It is started with a category id and a sort type as intent extras
 * and reads them before the base onCreate runs. It then puts a GoodsCategoryViewPagerFragment
 * built from those two values into the frame layout. Two static starters build that intent, and
 * one of them first parses the values from strings. onPayWxNotify refreshes the cart count badge
 * in the header.
 */
package com.dralalio.app.android.ui.page.shopping.category;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.widget.CartTextView;

public class GoodsCategoryActivity extends BaseActivity {

    private int categoryId;
    private int sortType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // readIntent runs before super.onCreate, so categoryId, sortType and the inherited
        // queryParams are already set when the base class's onCreate runs.
        readIntent();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_category);

        showFragment();
    }

    private void readIntent() {
        Intent intent = getIntent();
        // A missing extra gives 0 for both values.
        categoryId = intent.getIntExtra("extra_category_id", 0);
        sortType = intent.getIntExtra("sortType", 0);
        // Example: category 12 with sort type 2 gives "categoryId=12&sortType=2".
        queryParams = "categoryId=" + categoryId + "&sortType=" + sortType;
    }


    private void showFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace drops any fragment already in frameLayout, so only one category pager is shown.
        transaction.replace(R.id.frameLayout, GoodsCategoryViewPagerFragment.newInstance(categoryId, sortType));
        transaction.commit();
    }


    /**
     * Each string is parsed on its own. A null or non-numeric value prints the stack trace and
     * leaves that value at 0. For example, ("abc", "3") opens category 0 with sort type 3.
     */
    public static void startFromStrings(Context context, String categoryId, String sortType) {
        int categoryInt = 0;
        int sortTypeInt = 0;
        try {
            sortTypeInt = Integer.parseInt(sortType);
        } catch (NumberFormatException e)
        {
            e.printStackTrace();
        }
        try {
            categoryInt = Integer.parseInt(categoryId);
        } catch (NumberFormatException e)
        {
            e.printStackTrace();
        }
        startWithIds(context, categoryInt, sortTypeInt);
    }

    public static void startWithIds(Context context, int categoryId, int sortType) {
        Intent intent = new Intent(context, GoodsCategoryActivity.class);
        intent.putExtra("extra_category_id", categoryId);
        intent.putExtra("sortType", sortType);
        context.startActivity(intent);
    }

    @Override
    public void onPayWxNotify(final boolean paySuccess) {

        // The badge view may not exist in this layout. A missing view, or one that is not a
        // CartTextView, is left alone.
        View dynamicViewById = findViewById(R.id.header_cart_number);
        if (dynamicViewById != null && dynamicViewById instanceof CartTextView) {

            final CartTextView dynamicView = (CartTextView) dynamicViewById;

            if (AppContext.userCartCount > 0) {
                // Counts above 99 show the more_than_99 string. For example, 150 shows that
                // string, 5 shows "5", and 0 or less hides the badge.
                String count = AppContext.userCartCount > 99 ? getString(R.string.more_than_99) : String
                        .valueOf(AppContext.userCartCount);
                dynamicView.setText(count);
                dynamicView.setVisibility(View.VISIBLE);
            } else {
                dynamicView.setVisibility(View.GONE);
            }

        }

    }

    @Override
    protected String getPageUrlPath() {
        return "fashionCategory";
    }
}
