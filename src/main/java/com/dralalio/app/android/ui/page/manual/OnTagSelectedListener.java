package com.dralalio.app.android.ui.page.manual;

/**
 * 当选择的tag变化时的监听器
 */
public interface OnTagSelectedListener {

    /**
     * 选中的tag变化时回调
     * @param position 选中的tag位置
     */
    void onTagSelected(int position);
}
