/*
 * Screen that hosts the fashion week feed. onCreate wires the cart button and reads an optional
 * category id from the intent. If MediaCategoryCache already holds categories, it shows the tab
 * pager at once; otherwise it requests them and CategoryResponseHandler calls showCategoryFragment
 * later. showCategoryFragment maps the id to a tab index and adds one
 * FashionWeeklyViewPagerFragment to the container.
 */
package com.dralalio.app.android.ui.page.fashion.list;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.MediaCategory;
import com.dralalio.app.android.controller.MediaController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.cart.CYZSCartActivity;
import com.dralalio.app.android.utils.MediaCategoryCache;

import java.util.List;

/**
 * 时装周
 */
public class FashionWeeklyActivity extends BaseActivity {

    /**
     * Used as the intent extra key here and as the fragment argument key in
     * FashionWeeklyListFragment.
     */
    public static String cateIdKey = "media_cate_id"; // 取分类id的key

    /**
     * Null when the intent carries no category, in which case the first tab is selected.
     */
    private String cateId; // 分类id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fashion_weekly);

        findViewById(R.id.action_cart).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                CYZSCartActivity.start(FashionWeeklyActivity.this);
            }
        });

        // readCateId must run first, because loadCategories may call showCategoryFragment
        // synchronously, and that method reads cateId.
        readCateId();
        loadCategories();
    }

    private void readCateId() {
        if (getIntent() != null) {
            cateId = getIntent().getStringExtra(cateIdKey);
        }
    }

    /**
     * 载入分类信息
     */
    private void loadCategories() {
        if (MediaCategoryCache.getCategories().isEmpty()) {
            // 本地没有数据，请求网络
            MediaController.getInstance(this).getTabList(new CategoryResponseHandler(this));
        } else {
            // 本地缓存已有分类信息，直接载入界面
            showCategoryFragment();
        }
    }

    /**
     * 在界面上放一个 viewpager Fragment
     */
    final void showCategoryFragment() {
        // Index stays 0 when cateId is empty or matches no tabId.
        int index = 0;
        // 根据传过来的分类id，找到对应列表所在的index
        if (!TextUtils.isEmpty(cateId)) {
            List<MediaCategory> categoryModels = MediaCategoryCache.getCategories();
            int count = categoryModels.size();
            for (int i = 0; i < count; i++) {
                if (cateId.equals(categoryModels.get(i).tabId)) {
                    index = i;
                    break;
                }
            }
        }

        // The fragment is added only once, so a later call, such as one from a network response,
        // leaves an existing pager in place.
        if (getSupportFragmentManager().findFragmentById(R.id.fashion_category_container) != null) {
            return;
        }
        FashionWeeklyViewPagerFragment fragment = FashionWeeklyViewPagerFragment.newInstance(index);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fashion_category_container, fragment);
        // commitAllowingStateLoss lets the transaction go through even when it arrives after the
        // activity has saved its state, for example from a late network callback.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
