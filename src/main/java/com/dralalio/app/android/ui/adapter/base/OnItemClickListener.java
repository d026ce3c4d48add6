package com.dralalio.app.android.ui.adapter.base;

import android.view.View;

/**
 * item点击事件
 *
 */
public interface OnItemClickListener {

    /**
     * 某item被点击
     * @param view
     * @param position
     */
    void onItemClick(View view, int position);

}
