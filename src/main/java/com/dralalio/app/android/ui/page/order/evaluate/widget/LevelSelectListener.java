package com.dralalio.app.android.ui.page.order.evaluate.widget;

/**
 * 商品好评等级选择监听
 */
public interface LevelSelectListener {

    /**
     * @param level 选中的等级，取值 1、2 或 4
     */
    void onLevelSelected(int level);

}
