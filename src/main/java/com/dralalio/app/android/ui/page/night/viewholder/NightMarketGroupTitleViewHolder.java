/*
 * Shows a group heading row with a title and an optional subtitle taken from
 * NightMarketGroupTitleModel. The title is always set, and the subtitle view is hidden whenever
 * the subtitle is empty.
 */
package com.dralalio.app.android.ui.page.night.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.night.bean.NightMarketGroupTitleModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

public class NightMarketGroupTitleViewHolder extends BaseViewHolder<NightMarketGroupTitleModel> {

    private TextView mTitleZhTxt, mTitleEnTxt;

    public NightMarketGroupTitleViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.layout_night_market_detail_title);
    }

    @Override
    public void findView(View convertView) {
        mTitleZhTxt = (TextView) convertView.findViewById(R.id.text_zh);
        mTitleEnTxt = (TextView) convertView.findViewById(R.id.text_en);
    }

    @Override
    public void bindTo(NightMarketGroupTitleModel data, int position) {
        mTitleZhTxt.setText(data.title);
        mTitleEnTxt.setText(data.subTitle);
        // Uses GONE rather than INVISIBLE, so a row with only a title takes up no space for the
        // subtitle.
        mTitleEnTxt.setVisibility(TextUtils.isEmpty(data.subTitle)?View.GONE:View.VISIBLE);
    }
}
