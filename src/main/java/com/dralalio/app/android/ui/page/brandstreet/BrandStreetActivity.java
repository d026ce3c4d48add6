/*
 * Opens the brand street page for one card and picks its content fragment from a layout type.
 * Callers use start, which puts the card id and type into the intent. onCreate reads them back
 * before the base activity is created, then swaps the fragment chosen for that type into the
 * container. The three page hooks at the end report a fixed path, a fixed page type and the card
 * id.
 */
package com.dralalio.app.android.ui.page.brandstreet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.base.fragment.BaseFragment;
import com.dralalio.app.android.ui.fragment.DefaultPageFragment;

/**
 * 品牌街
 */
public class BrandStreetActivity extends BaseActivity {

    /**
     * 卡id
     */
    private String cardId;

    /**
     * 布局样式类型
     */
    private int type;

    /**
     * @param context
     * @param cardId  卡id
     * @param type    布局样式类型
     */
    public static void start(Context context, String cardId, int type) {
        // The extra keys "card_id" and "type" must match the ones readIntent reads back.
        Intent intent = new Intent();
        intent.setClass(context, BrandStreetActivity.class);
        intent.putExtra("card_id", cardId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * 获取Activity里面传递过来的参数
     */
    private void readIntent() {
        Intent intent = getIntent();
        this.cardId = intent.getStringExtra("card_id");
        this.type = intent.getIntExtra("type", 0);
        // queryParams is a base-class field built from both values; for card "a" and type 3 it
        // becomes "cardId=a&type=3".
        queryParams = "cardId=" + cardId + "&type=" + type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 获取传递过来的数据
        readIntent();
        // readIntent runs first, so cardId, type and queryParams are already set when the base
        // onCreate runs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common2);
        // 加载Fragment表
        showFragment();
    }

    /**
     * 添加Fragment
     */
    private void showFragment() {
        BaseFragment fragment = null;
        // Types 1 to 6 and 8 use the view-pager fragment and 7 uses the list fragment. Any other
        // value, including 0 when the extra is missing, gets DefaultPageFragment.
        switch (type) {
            case 1:
            case 2:
            case 4:
            case 6:
            case 8:
                // 添加Fragment表 带有Viewpager的Fragment
                fragment = BrandStreetViewPagerFragment.newInstance(cardId, type);
                break;
            case 3:
            case 5:
                // 瀑布流样式同样使用带有Viewpager的Fragment
                fragment = BrandStreetViewPagerFragment.newInstance(cardId, type);
                break;
            case 7:
                // 添加Fragment表 带有ListView的Fragment
                fragment = BrandStreetListFragment.newInstance(cardId, type);
                break;
            default:
                fragment = new DefaultPageFragment();
        }

        if (fragment != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // replace rather than add, so the container holds only the chosen fragment.
            ft.replace(R.id.fl_container, fragment);
            ft.commit();
        }
    }

    /**
     * The page hooks return the path "brandsListCard", page type 2 and the card id as the type id.
     */
    @Override
    protected String getPageUrlPath() {
        return "brandsListCard";
    }

    @Override
    protected int getPageType() {
        return 2;
    }

    @Override
    protected String getPageTypeId() {
        return cardId;
    }
}
