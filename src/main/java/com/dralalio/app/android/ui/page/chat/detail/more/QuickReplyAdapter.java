/*
 * Adapter for the seller's quick-reply list. Each row is a QuickReplyItemLay built in code, and a
 * QuickReplyViewHolder stored in the row's tag binds the CYZSQuickReply at that position.
 */
package com.dralalio.app.android.ui.page.chat.detail.more;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.CYZSQuickReply;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;

import java.util.List;

/**
 * 显示快捷回复的列表所使用的适配器
 *
 */
public class QuickReplyAdapter extends AbstractListAdapter {


    public QuickReplyAdapter(Context context, List<?> list) {
        super(context, list);
    }

    @Override
    public View getCustomView(int position, View view, ViewGroup parent) {
        if (null == view) {
            view = new QuickReplyItemLay(super.context);
        }
        // A recycled row keeps its holder in the tag, so a holder is only created for a new row.
        QuickReplyViewHolder holder = (QuickReplyViewHolder) view.getTag();
        if (null == holder) {
            holder = new QuickReplyViewHolder(this, view);
            view.setTag(holder);
        }

        // getItem must return a CYZSQuickReply, so the list given to the constructor must contain
        // only that type.
        holder.bind((CYZSQuickReply) getItem(position));
        return view;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public int getDefaultCount() {
        // A null list counts as zero rows.
        return null == items ? 0 : items.size();
    }

    @Override
    protected void bindView(View convertView, int position) {

    }

    @Override
    protected void bindItem(Object item, Object holder, int position) {

    }
}
