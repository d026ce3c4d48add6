/*
 * Copies a goods item's collect count and collected flag from a broadcast into the fragment's
 * list, but only while the fragment is not resumed. The receiving page takes a resumed fragment to
 * be the sender and leaves its data alone.
 */
package com.dralalio.app.android.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.utils.LogUtil;

class CateGoodsCollectReceiver extends BroadcastReceiver {
    final CateGoodsWaterfallFragment fragment;

    CateGoodsCollectReceiver(CateGoodsWaterfallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.debug("搭配页面，是否从自己接受广播：" + fragment.resumed);

        // 如果是从其他页面进来的广播，更新数据
        if (!fragment.resumed) {
            fragment.initLoader();
            // Missing extras fall back to a count of 0 and a not-collected flag.
            int collectCount = intent.getIntExtra("collect_count", 0);
            boolean isCollect = intent.getBooleanExtra("collect_is_collect", false);
            String goodsId = intent.getStringExtra("collect_goods_id");

            int size = fragment.dataLoader.dataList.size();
            for (int i = 0; i < size; i++) {
                CYZSGoods goods = (CYZSGoods) fragment.dataLoader.dataList.get(i);
                // Only the first matching item is updated before the loop returns; a null or
                // unknown id matches nothing, so the list and adapter stay untouched.
                if (goods.goodsId.equals(goodsId)) {
                    goods.collectCount = collectCount;
                    goods.isCollected = isCollect;
                    fragment.adapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }
}
