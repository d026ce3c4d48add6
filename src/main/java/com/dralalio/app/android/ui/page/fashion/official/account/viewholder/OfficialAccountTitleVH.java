/*
 * Fills a plain section title row: findView looks up the one TextView, and bindTo copies the
 * model's title into it.
 */
package com.dralalio.app.android.ui.page.fashion.official.account.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.fashion.official.account.bean.OfficialAccountAdapterModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

public class OfficialAccountTitleVH extends BaseViewHolder<OfficialAccountAdapterModel> {
    private TextView titleTxt;
    private OfficialAccountAdapterModel mData;

    public OfficialAccountTitleVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.adapter_item_official_account_title);
    }

    @Override
    public void findView(View convertView) {
        titleTxt = (TextView) convertView.findViewById(R.id.adapter_item_official_account_title_txt);
    }

    @Override
    public void bindTo(OfficialAccountAdapterModel data, int position) {
        // This is a reference check, not equals. The text is set only when a different model
        // object arrives, so rebinding the same object leaves the row as it is.
        if (mData != data) {
            mData = data;
            titleTxt.setText(mData.title);
        }
    }
}
