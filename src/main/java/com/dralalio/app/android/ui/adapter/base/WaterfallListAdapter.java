/*
 * Adapts a list of WaterfallItem to a ListView-style widget. A subclass gives a layout id,
 * bindItemView prepares each inflated row, and fillItemView gets the row's tag plus its item on
 * each getView. With layout id 0, getEmptyView and getEmptyCount supply the rows and their count
 * instead.
 */
package com.dralalio.app.android.ui.adapter.base;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.waterfall.WaterfallItem;

import java.util.List;

public abstract class WaterfallListAdapter extends BaseAdapter {
    public Context context;
    public List<WaterfallItem> items;

    private int layoutResId;
    protected LayoutInflater inflater;
    protected Resources resources;

    public WaterfallListAdapter(Context context, List<WaterfallItem> items) {
        this.context = context;
        this.items = items;
        // Called from the constructor, so an override sees its own class's fields still
        // uninitialized.
        this.layoutResId = getLayoutType();
        this.inflater = LayoutInflater.from(context);
        this.resources = context.getResources();
    }

    @Override
    public boolean isEmpty() {
        return isDataEmpty();
    }

    @Override
    public int getCount() {
        return getDataCount();
    }

    @Override
    public Object getItem(int position) {
        return items != null && position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // a layout of 0 means the subclass builds its views itself
        if (getLayoutType() == 0) {
            v = getEmptyView(position, convertView, parent);
        } else {
            // Rows without a tag are treated as unbound and replaced by a newly inflated, bound
            // row.
            if (v == null || v.getTag() == null) {
                v = inflater.inflate(layoutResId, null);
                bindItemView(v, position);
            }
            Object item = getItem(position);
            // Refills the row every time, so a reused row never keeps its previous item; an
            // out-of-range position yields null.
            fillItemView(v.getTag(), item, position);
        }
        return v;
    }


    public int getDataCount() {
        int count = 0;
        if (items != null) {
            // Example: layout 0 and 5 items gives getEmptyCount() rows, 0 by default; a null list
            // gives 0.
            count += getLayoutType() == 0 ? getEmptyCount() : items.size();
        }
        return count;
    }

    protected abstract int getLayoutType();

    protected abstract void bindItemView(View view, int position);

    public boolean isDataEmpty() {
        return items == null || items.isEmpty();
    }

    protected abstract void fillItemView(Object tag, Object item, int position);

    public View getEmptyView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    public int getEmptyCount() {
        return 0;
    }

    public void clearItems() {
        // Clears in place; throws NullPointerException while the list is null.
        this.items.clear();
    }

}
