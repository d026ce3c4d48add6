package com.dralalio.app.android.ui.page.stylist;

import android.view.View;

import com.dralalio.app.android.bean.stylist.StyListWorkList;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.stylist.datasource.MyWorkDataSource;
import com.dralalio.app.android.utils.DeepLinkRouter;

/**
 * 点击后打开作品列表返回的链接
 */
class MyWorkShareClickListener extends DebouncedClickListener {

    /**
     * 维护一个主对象引用
     */
    final StyListMyWorkActivity activity;

    /**
     * 主构造函数
     * @param activity 主对象
     */
    MyWorkShareClickListener(StyListMyWorkActivity activity) {
        this.activity = activity;
    }

    /**
     * 处理点击事件
     * @param view view
     */
    @Override
    public void onDebouncedClick(View view) {
        // The casts assume the activity's accessor is a MyWorkDataSource whose data is a
        // StyListWorkList; any other type throws ClassCastException. The work list's link is
        // opened through DeepLinkRouter with this activity.
        DeepLinkRouter.openUri(((StyListWorkList) ((MyWorkDataSource) activity.accessor).data).link, activity, true);
    }
}
