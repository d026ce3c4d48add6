/*
 * Displays the phone-service row with the support phone and support hours from AppContext, caching
 * both to avoid redundant setText calls; the bound model is not read. Taps go to a
 * ServicePhoneClickListener. displayLeaveMessageTips shows a dialog whose second button is handled
 * by LeaveMessageDialogListener.
 */
package com.dralalio.app.android.ui.page.user.home.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.user.home.model.MinePageAdapterModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;

public class ServicePhoneVH extends BaseViewHolder<MinePageAdapterModel.ServicePhoneVHModel> {
    private TextView descTextView;
    private TextView timeTextView;
    private String supportPhone;
    private String supportTime;

    public ServicePhoneVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_mine_phone_service);
    }

    @Override
    public void findView(View view) {
        descTextView = (TextView) view.findViewById(R.id.desc);
        timeTextView = (TextView) view.findViewById(R.id.time);
        setItemClickListener(new ServicePhoneClickListener(this));
    }

    /**
     * Shows a dialog with an empty title, a fixed message, and two fixed button labels; this
     * holder is passed to LeaveMessageDialogListener.
     */
    public void displayLeaveMessageTips() {

        ImageLoadUtils.createDialogText(mContext, "", "客服MM不在线,亲有啥问题,亲直接给我留言,我们会尽快与你联系的~", "取消", "去留言", null,
                new LeaveMessageDialogListener(this));
    }

    @Override
    public void bindTo(MinePageAdapterModel.ServicePhoneVHModel servicePhoneVHModel, int position) {
        // Redraws when either global value is null or differs from the cached copy, so a null
        // value causes a redraw on every bind and the text is set to null.
        if (AppContext.supportPhone == null
                || !AppContext.supportPhone.equals(supportPhone)
                || AppContext.supportTime == null
                || !AppContext.supportTime.equals(supportTime)) {
            supportPhone = AppContext.supportPhone;
            supportTime = AppContext.supportTime;
            descTextView.setText(supportPhone);
            timeTextView.setText(supportTime);
        }
    }


}
