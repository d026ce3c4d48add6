/*
 * Handles a tap on a suit image: it converts the row's suit to a CYZSSuit, opens the suit detail
 * screen with that single suit, then logs a click statistic with the tag name.
 */
package com.dralalio.app.android.ui.page.suit.tag.viewholder;

import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.CYZSGSuitWithAvatar;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.page.suit.detail.DPYXNewDetailActivity;
import com.dralalio.app.android.utils.SuitUtils;

import java.util.ArrayList;
import java.util.List;

class SuitClickListener implements View.OnClickListener {
    final SuitVH suitVh;
    final CYZSGSuitWithAvatar avatar;

    SuitClickListener(SuitVH suitVh, CYZSGSuitWithAvatar avatar) {
        this.suitVh = suitVh;
        this.avatar = avatar;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        CYZSSuit suit = CYZSGSuitWithAvatar.converToSuit(avatar);
        List<CYZSSuit> suitList = new ArrayList<>();
        // The detail screen takes a list of suit keys, so the single suit is wrapped in a
        // one-element list and opened at index 0.
        suitList.add(suit);

        // A null or empty sourceSubType is passed on as an empty string.
        DPYXNewDetailActivity.startSuitList(suitVh.mContext, SuitUtils.toSuitKeyList(suitList, suitVh.sourceType, TextUtils.isEmpty(suitVh.sourceSubType) ? "" : suitVh.sourceSubType), 0);

        StatisticsController.getInstance(suitVh.mContext).statClickDefault(256, "", "" + suitVh.suitItemModel.tagName);
    }
}
