/*
 * Shows a countdown row for a night market group. The holder's view is a NightMarketTimeLeftLay
 * created in code rather than inflated. On each bind the layout is registered with the shared
 * CountDownDispatcher. It then gets an update listener built from this holder and the model, and
 * finally its start and end times are set from the model.
 */
package com.dralalio.app.android.ui.page.night.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.TimeLeftModel;
import com.dralalio.app.android.ui.page.night.countdown.CountDownDispatcher;
import com.dralalio.app.android.ui.page.night.widget.NightMarketTimeLeftLay;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.common.util.ScreenUtils;

/**
 * 夜市组合倒计时
 */
public class NightMarketGroupTimeleftViewHolder extends BaseViewHolder<TimeLeftModel> {

    private NightMarketTimeLeftLay mTimeLeftLay;

    public NightMarketGroupTimeleftViewHolder(Context context,ViewGroup parent) {
        super(context,parent, new NightMarketTimeLeftLay(context));
    }

    @Override
    public void findView(View convertView) {
        mTimeLeftLay = (NightMarketTimeLeftLay)convertView;
        // Transparent background and 8dp top and 18dp bottom padding, all set once per holder.
        mTimeLeftLay.setBackgroundColor(Color.TRANSPARENT);
        mTimeLeftLay.setPadding(0,ScreenUtils.dpToPx(8.0F),0,ScreenUtils.dpToPx(18.0F));
    }

    @Override
    public void bindTo(final TimeLeftModel data,int position) {
        // Registration happens on every bind, and the same layout instance is passed each time
        // this holder is reused.
        CountDownDispatcher.getInstance().addListener(mTimeLeftLay);
        mTimeLeftLay.setListener(new NightMarketTimeLeftUpdateListener(this,data));
        mTimeLeftLay.setTimes(data.startTimeLeft,data.endTimeLeft);
    }

}
