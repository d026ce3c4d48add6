/*
 * Binds rows of hot search keywords, where each list item is itself a list of up to three keyword
 * strings shown in three text views. bindView builds a HotKeywordHolder once per row view and
 * stores it as the view tag; bindItem then shows the views by list size and gives each keyword a
 * debounced click listener that searches for it.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;

import java.util.List;

/**
 * 热门搜索时使用的adapter
 */
public class HotKeywordAdapter extends AbstractListAdapter {

    public HotKeywordAdapter(Context context, List<?> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_hot_keyword;
    }

    @Override
    protected void bindView(View convertView, int position) {
        HotKeywordHolder holder = new HotKeywordHolder();
        holder.firstView = (TextView) convertView.findViewById(R.id.tv_first_keyword);
        holder.secondView = (TextView) convertView.findViewById(R.id.tv_second_keyword);
        holder.thirdView = (TextView) convertView.findViewById(R.id.tv_third_keyword);

        convertView.setTag(holder);
    }

    @Override
    protected void bindItem(Object view, Object item, int position) {
        // Items that are null or not lists leave the row as it was bound before.
        if (item != null && item instanceof List) {
            @SuppressWarnings("unchecked")
            List<String> keywordList = (List<String>) item;

            HotKeywordHolder holder = (HotKeywordHolder) view;
            int size = keywordList.size();
            // Unused slots become INVISIBLE rather than GONE, so they keep their space; their
            // listeners are cleared so a recycled row cannot fire a keyword from an earlier bind.
            // Sizes other than 1 to 3 leave visibility unchanged.
            switch (size) {
                case 1:
                    holder.firstView.setVisibility(View.VISIBLE);
                    holder.secondView.setVisibility(View.INVISIBLE);
                    holder.thirdView.setVisibility(View.INVISIBLE);
                    holder.secondView.setOnClickListener(null);
                    holder.thirdView.setOnClickListener(null);
                    break;
                case 2:
                    holder.firstView.setVisibility(View.VISIBLE);
                    holder.secondView.setVisibility(View.VISIBLE);
                    holder.thirdView.setVisibility(View.INVISIBLE);
                    holder.thirdView.setOnClickListener(null);
                    break;
                case 3:
                    holder.firstView.setVisibility(View.VISIBLE);
                    holder.secondView.setVisibility(View.VISIBLE);
                    holder.thirdView.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;

            }

            // Entries past the third fall to default and are not shown; e.g. a list of four fills
            // the three views and drops the last.
            for (int i = 0; i < size; i++) {
                String keyword = keywordList.get(i);
                switch (i) {
                    case 0:
                        holder.firstView.setText(keyword);
                        holder.firstView.setOnClickListener(createClickListener(keyword));
                        break;
                    case 1:
                        holder.secondView.setText(keyword);
                        holder.secondView.setOnClickListener(createClickListener(keyword));
                        break;
                    case 2:
                        holder.thirdView.setText(keyword);
                        holder.thirdView.setOnClickListener(createClickListener(keyword));
                        break;
                    default:
                        break;
                }

            }
        }
    }

    /**
     * Each call makes a new listener bound to this adapter, which the listener uses to reach the
     * hosting context.
     */
    DebouncedClickListener createClickListener(String text) {
        return new HotKeywordClickListener(this, text);
    }
}
