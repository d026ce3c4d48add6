/*
 * Shows up to four account rows in fixed slot layouts, with an optional section title and "more"
 * link. bindTo hides all slots, then fills one per list entry through buildContentData. The title
 * area and the "more" text are hidden when their strings are null or empty.
 */
package com.dralalio.app.android.ui.page.fashion.dressmanual.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.fashion.dressmanual.model.DressManualAdapterModel.OfficialAccountsItemModel;
import com.dralalio.app.android.ui.page.fashion.dressmanual.model.DressManualModel.OfficialAccounts;
import com.dralalio.app.android.ui.page.fashion.dressmanual.model.DressManualModel.OfficialUserModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

public class OfficialAccountsItemVH extends BaseViewHolder<OfficialAccountsItemModel> {
    public OfficialAccountsItemVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_dress_manual_official_accounts);
    }

    private View titleLay;
    private TextView titleTxt;
    private View contentLay1,contentLay2,contentLay3,contentLay4;
    private TextView moreLinkTxt;
    /**
     * Bound data, compared by reference so rebinding the same instance is skipped.
     */
    private OfficialAccountsItemModel mData;

    @Override
    public void findView(View view) {
        titleLay = view.findViewById(R.id.recomanded_lay);
        titleTxt = (TextView)view.findViewById(R.id.title_text);

        contentLay1 = view.findViewById(R.id.content_lay_1);
        contentLay2 = view.findViewById(R.id.content_lay_2);
        contentLay3 = view.findViewById(R.id.content_lay_3);
        contentLay4 = view.findViewById(R.id.content_lay_4);

        moreLinkTxt = (TextView)view.findViewById(R.id.more_link_txt);
    }

    @Override
    public void bindTo(OfficialAccountsItemModel data, int position) {
        if (mData != data) {
            mData = data;
            // Requires officialAccounts and its list to be non-null; a null list throws at the
            // size() call below.
            final OfficialAccounts officialAccounts = mData.officialAccounts;

            if (!TextUtils.isEmpty(officialAccounts.title)){
                titleLay.setVisibility(View.VISIBLE);
                titleTxt.setText(officialAccounts.title);
            }else {
                titleLay.setVisibility(View.GONE);
            }

            //设置 内容视图
            resetContentView();
            // Entries past the fourth get a null view, which buildContentData skips; with six
            // accounts only the first four appear.
            for (int i = 0; i < officialAccounts.list.size(); i++) {
                buildContentData(officialAccounts.list.get(i), getContentViewByIndex(i));
            }

            //设置 加载更多
            if (!TextUtils.isEmpty(officialAccounts.moreLink)){
                moreLinkTxt.setVisibility(View.VISIBLE);
                // A new listener carrying the whole section is attached on each bind.
                moreLinkTxt.setOnClickListener(new OfficialAccountClickListener(this,officialAccounts));
            }else {
                moreLinkTxt.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills one slot with avatar, username and content, makes it visible, and attaches a click
     * listener holding that user. A null slot view is ignored.
     */
    private void buildContentData(final OfficialUserModel userModel, View contentView) {
        if (contentView != null) {
            contentView.setVisibility(View.VISIBLE);
            CYZSDraweeView avatarImg = (CYZSDraweeView) contentView.findViewById(R.id.avatar);
            TextView nickNameTxt = (TextView)contentView.findViewById(R.id.nick_name);
            TextView contentTxt = (TextView)contentView.findViewById(R.id.content);

            ImageLoadUtils.loadImageAlt(userModel.avatar, avatarImg);
            nickNameTxt.setText(userModel.username);
            contentTxt.setText(userModel.content);
            contentView.setOnClickListener(new OfficialUserClickListener(this, userModel));
        }
    }

    /**
     * Indices 0–3 map to the four slots; any other index returns null.
     */
    private View getContentViewByIndex(int i) {
        View contentView = null;
        switch (i) {
            case 0:
                contentView = contentLay1;
                break;
            case 1:
                contentView = contentLay2;
                break;
            case 2:
                contentView = contentLay3;
                break;
            case 3:
                contentView = contentLay4;
                break;
        }
        return contentView;
    }

    /**
     * INVISIBLE rather than GONE, so the layout keeps room for all four slots.
     */
    private void resetContentView() {
        contentLay1.setVisibility(View.INVISIBLE);
        contentLay2.setVisibility(View.INVISIBLE);
        contentLay3.setVisibility(View.INVISIBLE);
        contentLay4.setVisibility(View.INVISIBLE);
    }
}
