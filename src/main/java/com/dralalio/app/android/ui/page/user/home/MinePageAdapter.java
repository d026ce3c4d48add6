/*
 * Creates the view holders for the mine page list by mapping each integer view type to a holder
 * class, while item storage and binding come from CYZSBaseAdapter. These integers must agree with
 * the view type reported for each item. A type with no case, including 4 and anything above 12,
 * gets CYZSDefaultViewHolder instead of failing.
 */
package com.dralalio.app.android.ui.page.user.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.adapter.base.CYZSBaseAdapter;
import com.dralalio.app.android.ui.page.user.home.vh.CfgVH;
import com.dralalio.app.android.ui.page.user.home.vh.DivideVH;
import com.dralalio.app.android.ui.page.user.home.vh.MineSettingVH;
import com.dralalio.app.android.ui.page.user.home.vh.MyAdvertisementVH;
import com.dralalio.app.android.ui.page.user.home.vh.OrderVH;
import com.dralalio.app.android.ui.page.user.home.vh.QuickEntryVH;
import com.dralalio.app.android.ui.page.user.home.vh.RecommendVH;
import com.dralalio.app.android.ui.page.user.home.vh.ServiceOnlineVH;
import com.dralalio.app.android.ui.page.user.home.vh.ServicePhoneVH;
import com.dralalio.app.android.ui.page.user.home.vh.ShopkeeperVH;
import com.dralalio.app.android.ui.page.user.home.vh.UserInfoVH;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.ui.recyclerAdapter.CYZSDefaultViewHolder;

public class MinePageAdapter extends CYZSBaseAdapter<CYZSModel> {

    public MinePageAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Starts as null, but every branch of the switch assigns it, including the default, so the
        // returned holder is never null.
        BaseViewHolder holder = null;
        switch (viewType) {
            case 1:
                holder = new UserInfoVH(context, parent);
                break;
            case 2:
                holder = new QuickEntryVH(context, parent);
                break;
            case 3:
                holder = new MyAdvertisementVH(context,parent);
                break;
            // No case exists for type 4, so that value falls through to the default holder like
            // any other unlisted number.
            case 5:
                holder = new OrderVH(context, parent);
                break;
            case 6:
                holder =new CfgVH(context,parent);
                break;
            case 7:
                holder = new ServiceOnlineVH(context, parent);
                break;
            case 8:
                holder = new ServicePhoneVH(context, parent);
                break;
            case 9:
                holder = new RecommendVH(context,parent);
                break;

            case 10:
                holder =new DivideVH(context,parent);
                break;

            case 11:
                holder = new ShopkeeperVH(context,parent);
                break;

            case 12:
                holder = new MineSettingVH(context,parent);
                break;

            // Unknown types produce a generic holder rather than null, so a mistyped view type
            // from an item still yields a holder RecyclerView can use.
            default:
                holder = new CYZSDefaultViewHolder(context, parent);
        }
        return holder;
    }

}
