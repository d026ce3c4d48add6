/*
 * Listens on the local broadcast bus for the two actions ShoppingHomeFragment registers. For a
 * goods collect change it updates the matching daily goods item's collect count and state in the
 * loader's model and refreshes the list, but only while the fragment is not resumed. For a keyword
 * search success it asks the fragment to move its search title to a new keyword.
 */
package com.dralalio.app.android.ui.page.shopping.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dralalio.app.android.ui.page.shopping.daily.GoodsDailyAdapter;
import com.dralalio.app.android.ui.page.shopping.daily.bean.GoodsDailyListModel;
import com.dralalio.app.android.ui.page.shopping.daily.bean.ShoppingGoodsModel;
import com.dralalio.app.android.ui.page.shopping.daily.loader.GoodsDailyListLoader;
import com.dralalio.app.android.utils.LogUtil;

import java.util.List;

/**
 * 接收广播事件
 * 收藏商品状态变化、搜索关键字变化
 */
class KeywordReceiver extends BroadcastReceiver {
    final ShoppingHomeFragment fragment;

    KeywordReceiver(ShoppingHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // monitor collect state changed
        if ("cyzs_collect_goods".equals(action)) {
            LogUtil.debug("搭配页面，是否从自己接受广播：" + this.fragment.resumed);
            // 如果自己接收到收藏广播，则不进行处理
            if (this.fragment.resumed) {
                return;
            }

            // Missing extras fall back to 0 and false; a missing goods id is null, which equals no
            // item's id, so nothing changes.
            int count = intent.getIntExtra("collect_count", 0);
            boolean isCollect = intent.getBooleanExtra("collect_is_collect", false);
            String goodsId = intent.getStringExtra("collect_goods_id");

            // Walks every page model the daily loader holds; pages whose goodsList is null are
            // skipped.
            List<GoodsDailyListModel> list = ((GoodsDailyListModel) ((GoodsDailyListLoader) this.fragment.dataAccessor).dataModel).findList();
            for (GoodsDailyListModel model : list) {
                if (model.goodsList == null) {
                    continue;
                }
                for (ShoppingGoodsModel item : model.goodsList) {
                    if (item.goodsId.equals(goodsId)) {
                        item.collectCount = count;
                        item.isCollected = isCollect;
                        if (this.fragment.adapter != null) {
                            ((GoodsDailyAdapter) this.fragment.adapter).notifyDataSetChanged();
                        }
                        // Stops at the first match, so if the same goods id appears in several
                        // pages only the first copy is updated and the list is refreshed once.
                        return;
                    }
                }
            }
            //设置关键字，选中关键字
        } else if ("search_keyword_success".equals(action)) {
            String separateKeywordId = intent.getStringExtra("search_keyword_id");
            // The fragment selects the keyword after this id, wrapping to the first, and saves
            // that choice.
            this.fragment.selectKeywordById(separateKeywordId);
        }
    }

}
