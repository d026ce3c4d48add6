/*
 * Hosts a category waterfall for one category id under a title bar. start refuses an empty id.
 * onCreate reads the id and name from the intent, shows the name as the title, and places a
 * CateGoodsWaterfallViewPagerFragment for the id into the base container. A result for request
 * code 33 scrolls the current page's list to the position the user left from. setTitle lets other
 * code replace the title after creation.
 */
package com.dralalio.app.android.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.base.fragment.BaseWaterfallWithViewPagerFragment;
import com.dralalio.app.android.ui.fragment.CateGoodsWaterfallViewPagerFragment;

/**
 * 商品分类—热门活动
 */
public class GoodsCategoryHotActivity extends BaseActivity {

    /** 分类名称 */
    private String categoryName;

    /** 分类id */
    private String categoryId;

    /**
     * Looked up in onCreate. setTitle assumes onCreate has run.
     */
    private TextView titleView;

    /**
     * Kept so onActivityResult can reach the page that is currently showing.
     */
    private CateGoodsWaterfallViewPagerFragment waterfallFragment;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only code 33 with RESULT_OK and extras is handled. Other results pass through to the
        // base class alone.
        if (requestCode == 33
                && resultCode == Activity.RESULT_OK
                && data != null) {
            // Both positions default to -1 when missing, so a result without exit_position never
            // scrolls.
            int originalIndex = data.getIntExtra("enter_position", -1);
            int exitIndex = data.getIntExtra("exit_position", -1);
            if (originalIndex != exitIndex && exitIndex != -1) {
                // The waterfall of the fragment returned by getCurrentFragment scrolls to the
                // reported exit position.
                BaseWaterfallWithViewPagerFragment fragment = (BaseWaterfallWithViewPagerFragment) waterfallFragment.getCurrentFragment();
                // setSelection jumps to exitIndex without animating.
                fragment.refreshView.getRefreshableView().setSelection(exitIndex);
            }
        }
    }

    @Override
    public void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);

        // The shared activity_base layout supplies both the title view and the fragment container.
        setContentView(R.layout.activity_base);

        // 读取INTENT参数
        readIntentExtras();

        // 初始化VIEW
        titleView = (TextView) findViewById(R.id.title);
        // An empty or missing name leaves the layout's default title text.
        if (!TextUtils.isEmpty(categoryName)) {
            titleView.setText(categoryName);
        }

        waterfallFragment = CateGoodsWaterfallViewPagerFragment.newInstance(categoryId);
        android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.base_activity_container, waterfallFragment);
        // With commitAllowingStateLoss, the commit does not throw if the activity state has
        // already been saved.
        fragmentTransaction.commitAllowingStateLoss();

        // For example, id "12" gives "categoryId=12". A missing extra gives "categoryId=null".
        queryParams = "categoryId=" + categoryId;
    }

    /**
     * 设置header标题
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }

    private void readIntentExtras() {
        //接受分类id
        if (this.getIntent().hasExtra("category_id")) {
            categoryId = getIntent().getStringExtra("category_id");
        }
        //接受分类名称
        if (this.getIntent().hasExtra("category_name")) {
            categoryName = getIntent().getStringExtra("category_name");
        }
    }

    /**
     * 跳转到商品分类-热门活动
     */
    public static void start(Context context, String categoryId, String name) {
        // An empty or null id silently opens nothing.
        if (TextUtils.isEmpty(categoryId)) {
            return;
        }
        Intent intent = new Intent(context, GoodsCategoryHotActivity.class);
        intent.putExtra("category_id", categoryId);
        intent.putExtra("category_name", name);
        context.startActivity(intent);
    }

    @Override
    protected String getPageUrlPath() {
        // Page path "goodscategory".
        return "goodscategory";
    }
}
