/*
 * Local broadcast receiver for the shopping fragment. On a goods-collect broadcast received while
 * the fragment is not visible, it searches the daily goods lists inside the fragment's loaded
 * data. It updates the collect count and state of the first goods item whose id matches, then
 * refreshes the menu adapter. On a keyword-search broadcast it asks the fragment to switch the
 * search-bar keyword.
 */
package com.dralalio.app.android.ui.page.shopping.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dralalio.app.android.ui.page.shopping.daily.bean.GoodsDailyListModel;
import com.dralalio.app.android.ui.page.shopping.daily.bean.ShoppingGoodsModel;
import com.dralalio.app.android.ui.page.shopping.home.bean.GoodsAdapterModel;
import com.dralalio.app.android.ui.page.shopping.home.bean.GoodsMenuAndDailyModel;
import com.dralalio.app.android.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

class GoodsCollectReceiver extends BroadcastReceiver {

    /**
     * Gives access to the fragment's visible flag, loader data, adapter and keyword switching.
     */
    final ShoppingGoodsFragment fragment;

    GoodsCollectReceiver(ShoppingGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Only the two actions registered by the fragment are handled; any other action is
        // ignored.
        if ("cyzs_collect_goods".equals(action)) {
            LogUtil.debug("搭配页面，是否从自己接受广播：" + fragment.visible);
            if (!fragment.visible) {
                //这个广播不从自身发送， 判断商品id是否在列表中，如果有，更新收藏状态，收藏数
                final int count = intent.getIntExtra("collect_count", 0);
                final boolean isCollected = intent.getBooleanExtra("collect_is_collect", false);
                String id = intent.getStringExtra("collect_goods_id");

                // Collects daily models from every menu entry. Since a daily model's findList
                // returns only itself, this list ends up holding each entry's daily model.
                List<GoodsDailyListModel> list = new ArrayList<>();
                // Assumes the loader's dataModel is a GoodsAdapterModel; any other type throws
                // ClassCastException.
                List<GoodsMenuAndDailyModel> modelList = ((GoodsAdapterModel) fragment.loader.dataModel).findList();
                for (GoodsMenuAndDailyModel menuAndDailyModel : modelList) {
                    if (menuAndDailyModel.getGoodsDailyListModel() == null) {
                        continue;
                    }
                    // Entries with no daily model were already skipped above.
                    if (menuAndDailyModel.getGoodsDailyListModel().findList().size() > 0) {
                        list.addAll(menuAndDailyModel.getGoodsDailyListModel().findList());
                    }
                }
                for (GoodsDailyListModel model : list) {
                    if (model.goodsList == null) {
                        continue;
                    }
                    for (ShoppingGoodsModel m : model.goodsList) {
                        // Goods ids are compared as strings with equals, so a null id from the
                        // intent never matches.
                        if (m.goodsId.equals(id)) {
                            m.collectCount = count;
                            m.isCollected = isCollected;
                            //page更新商品列表，通知adapter更新数据
                            if (fragment.adapter != null) {
                                ((GoodsMenuAdapter) fragment.adapter).notifyDataSetChanged();
                            }
                            // Stops at the first match. If the same goods id appears in several
                            // daily lists, only the first one is updated.
                            return;
                        }
                    }
                }
            }
        } else if ("search_keyword_success".equals(action)) {
            //取出关键词id
            String eid = intent.getStringExtra("search_keyword_id");
            //处理关键词指定
            fragment.switchKeyword(eid);

        }
    }
}
