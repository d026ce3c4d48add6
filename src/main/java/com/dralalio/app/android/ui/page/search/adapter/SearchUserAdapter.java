/*
 * Fills the rows of a search-user list. bindView caches the row's container, avatar, name and
 * description views in a SearchUserHolder set as the view tag, and bindItem writes one
 * HotSearchUser into them. The description joins the fan and goods counts, each shortened with K
 * or W, and falls back to the user's own desc when neither count is above zero. A tap on the
 * container goes to SearchUserClickListener.
 */
package com.dralalio.app.android.ui.page.search.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.HotSearchUser;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

import java.util.List;

/**
 * 搜索的用户列表 Adapter
 */
public class SearchUserAdapter extends AbstractListAdapter {

    public SearchUserAdapter(Context context, List<?> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_user_item_layout;
    }

    @Override
    protected void bindView(View v, int position) {
        SearchUserHolder holder = new SearchUserHolder();
        holder.container = v.findViewById(R.id.search_user_container);
        holder.avatarView = (CYZSDraweeView)v.findViewById(R.id.search_user_avatar);
        holder.nameView = (TextView)v.findViewById(R.id.search_user_name);
        holder.descView = (TextView)v.findViewById(R.id.search_user_desc);

        v.setTag(holder);
    }

    @Override
    protected void bindItem(Object holder, Object data, int position) {
        // Null or non-HotSearchUser items return early, so the row keeps whatever it showed
        // before.
        if(data == null || !(data instanceof HotSearchUser)) {
            return;
        }

        HotSearchUser user = (HotSearchUser)data;
        SearchUserHolder uHolder = (SearchUserHolder)holder;
        ImageLoadUtils.loadImageNoHolder(user.avatar, uHolder.avatarView, 100);

        uHolder.nameView.setText(user.username);

        StringBuilder desc = new StringBuilder("");
        if(user.fansCount > 0) {
            String fansCountStr = user.fansCount + "";
            if(user.fansCount >= 10000) {
                // Rounds to one decimal of ten thousands; 12345 gives 12.345 + 0.5 = 12.845,
                // truncated to 12, divided by 10f to 1.2, so "1.2W".
                fansCountStr = (int)((user.fansCount/1000f) + 0.5)/10f + "W";
            }else if(user.fansCount >= 1000) {
                // Rounds to one decimal of thousands; 1550 gives 15.5 + 0.5 = 16, so "1.6K", while
                // 9999 gives 100, so "10.0K" rather than a W value.
                fansCountStr = (int)((user.fansCount/100f) + 0.5)/10f + "K";
            }

            desc.append(context.getString(R.string.search_user_fansCount, fansCountStr));
            // Four spaces separate the fan part from the goods part, and they remain at the end
            // when there is no goods part.
            desc.append("    ");
        }

        if(user.goodCount > 0) {
            String goodCountStr = user.goodCount + "";
            // The goods count uses the same rounding as the fan count, so 20000 shows as "2.0W".
            if(user.goodCount >= 10000) {
                goodCountStr = (int)((user.goodCount/1000f) + 0.5)/10f + "W";
            }else if(user.goodCount >= 1000) {
                goodCountStr = (int)((user.goodCount/100f) + 0.5)/10f + "K";
            }

            desc.append(context.getString(R.string.search_user_goodCount, goodCountStr));
        }

        // Any count part, even a trailing separator alone, keeps the user's own desc from being
        // shown.
        if(!TextUtils.isEmpty(desc)) {
            uHolder.descView.setText(desc);
        }else  {
            uHolder.descView.setText(user.desc);
        }

        // A new listener on each bind, so a recycled row opens the user it now shows.
        uHolder.container.setOnClickListener(new SearchUserClickListener(this,user));
    }

}
