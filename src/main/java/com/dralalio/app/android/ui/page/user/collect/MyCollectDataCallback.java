/*
 * Handles the result of loading the collection tab types for MyCollectActivity. On success it
 * stores the loaded list in the activity. It then picks the tab to open: from the activity's tag
 * text when set, otherwise from the model's selected tab. Finally it builds the pager and tabs and
 * shows that page. On failure it shows the message as a toast and builds the same views on the
 * first page.
 */
package com.dralalio.app.android.ui.page.user.collect;

import android.text.TextUtils;

import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.subscriber.ListSubscriber;
import com.dralalio.app.android.ui.page.user.collect.bean.MyCollectAdapterModel;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.ArrayList;

class MyCollectDataCallback extends ListSubscriber<MyCollectAdapterModel> {
    final MyCollectActivity activity;

    MyCollectDataCallback(MyCollectActivity activity, BaseListLoader listLoader) {
        super(listLoader);
        this.activity = activity;
    }

    @Override
    public void onDataMessage(DataMessage s) {
        // Stays 0 when the loaded list is empty, so the first page is shown.
        int position = 0;
        if (activity.collectPresenter.dataModel.findList().size() > 0) {
            // The cast assumes findList returns an ArrayList of Integer. Any other list type
            // throws ClassCastException here.
            activity.tabTypes = (ArrayList<Integer>) activity.collectPresenter.dataModel.findList();
            if (!TextUtils.isEmpty(activity.tag)) {
                // tab type matching the requested tag
                int selectIndex = 5;
                if ("动态".equals(activity.tag)) {
                    selectIndex = 5;
                } else if ("搭配".equals(activity.tag)) {
                    selectIndex = 0;
                } else if ("宝贝".equals(activity.tag)) {
                    selectIndex = 1;
                } else if ("主题".equals(activity.tag)) {
                    selectIndex = 3;
                } else if ("作品".equals(activity.tag)) {
                    selectIndex = 2;
                } else if ("帖子".equals(activity.tag)) {
                    selectIndex = 4;
                } else if ("专题".equals(activity.tag)) {
                    selectIndex = 6;
                }
                // This looks up the tab type, not a page index. For tag "搭配" the type is 0; with
                // tabTypes [5, 0, 1] the position is 1. If the type is absent the result is -1,
                // which ViewPager clamps to the first page.
                position = activity.tabTypes.indexOf(selectIndex);
            } else {
                position = activity.tabTypes.indexOf(((MyCollectAdapterModel) activity.collectPresenter.dataModel).getSelectTab());
            }
        }
        // The pager and tabs must exist before a page can be selected. The tab strip then reads
        // the pager's actual current item, so the two agree even after clamping.
        activity.setupViewPager();
        activity.setupTabs();
        activity.viewPager.setCurrentItem(position);
        activity.tabLayout.setCurrentTab(activity.viewPager.getCurrentItem());
    }

    @Override
    public void onFailure(String message, String code) {
        ImageLoadUtils.showToast(message);
        activity.setupViewPager();
        activity.setupTabs();
        activity.viewPager.setCurrentItem(0);
        activity.tabLayout.setCurrentTab(activity.viewPager.getCurrentItem());
    }
}
