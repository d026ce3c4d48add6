/*
 * Reads a category id and a sort type from its intent, then puts a CategoryFragment built from
 * them into content_lay. The static start helpers build that intent; the string form parses both
 * values and falls back to 0. onDataRefreshed updates the cart badge from
 * AppContext.userCartCount.
 */
package com.dralalio.app.android.ui.page.goods.category;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.activity.BaseActivity;
import com.dralalio.app.android.widget.CartTextView;

public class GoodsCategoryActivity extends BaseActivity {

    private int categoryId;
    private int sortType;

    @Override
    protected void onCreate(Bundle bundle) {
        // The extras are read before the fragment is built, since CategoryFragment.newInstance
        // needs both values.
        ensureDelegate();
        super.onCreate(bundle);
        setContentView(R.layout.activity_goods_category);
        reportPageDuration();
    }

    private void ensureDelegate() {
        Intent intent = getIntent();
        // A missing extra gives 0.
        categoryId = intent.getIntExtra("extra_category_id", 0);
        sortType = intent.getIntExtra("sortType", 0);
    }

    private void reportPageDuration() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace swaps out any fragment already in content_lay instead of stacking on it.
        fragmentTransaction.replace(R.id.content_lay, CategoryFragment.newInstance(categoryId,sortType));
        fragmentTransaction.commit();
    }

    /**
     * Any value that fails to parse becomes 0, and that includes null, since
     * Integer.parseInt(null) throws NumberFormatException. For example, "12" and "abc" give id 12
     * and sort 0.
     */
    public static void startFromStrings(Context context, String categoryId, String sortType) {
        int sort = 0;
        try {
            sort = Integer.parseInt(sortType);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        int id = 0;
        try {
            id = Integer.parseInt(categoryId);

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        start(context,id, sort);
    }

    /**
     * These extra keys must match the ones ensureDelegate reads.
     */
    public static void start(Context context, int categoryId, int sortType) {
        Intent intent = new Intent(context, GoodsCategoryActivity.class);
        intent.putExtra("extra_category_id", categoryId);
        intent.putExtra("sortType", sortType);
        context.startActivity(intent);
    }

    @Override
    public void onDataRefreshed() {
        // A count of 150 shows "99+" and a count of 5 shows "5". A count of 0 or less hides the
        // badge.
        View view = findViewById(R.id.cart_has_news_txt);
        if (view != null && view instanceof CartTextView) {
            CartTextView cartTxt = (CartTextView) view;
            if (AppContext.userCartCount > 0) {
                //有新消息
                cartTxt.setText(AppContext.userCartCount > 99 ? "99+" : String.valueOf(AppContext.userCartCount));
                cartTxt.setVisibility(View.VISIBLE);
            } else {
                cartTxt.setVisibility(View.GONE);
            }
        }
    }
}
