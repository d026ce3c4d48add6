/*
 * Adapts a list to a ListView-style widget with a view-holder pattern: a subclass supplies a
 * layout id, bindItemView prepares each freshly inflated row, and fillItemView receives that row's
 * tag with the item on every getView. A layout id of 0 switches to a second mode, where
 * getEmptyView builds each row and getEmptyCount sets how many rows there are.
 */
package com.dralalio.app.android.ui.adapter.base;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class TaggedListAdapter extends BaseAdapter {
    public Context context;
    public List<?> items;

    private int layoutResId;
    protected LayoutInflater inflater;
    public Resources resources;

    public TaggedListAdapter(Context context, List<?> items) {
        this.context = context;
        this.items = items;
        // getLayoutType runs inside the constructor, before subclass fields are initialized, so an
        // override must not depend on them.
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
            // A recycled row with no tag was never bound, so a new row is inflated and bound
            // instead of being reused.
            if (v == null || v.getTag() == null) {
                v = inflater.inflate(layoutResId, null);
                bindItemView(v, position);
            }
            Object item = getItem(position);
            // Runs for both reused and new rows; an out-of-range position passes a null item.
            fillItemView(v.getTag(), item, position);
        }
        return v;
    }


    public int getDataCount() {
        int count = 0;
        if (items != null) {
            // With layout 0 the count comes from getEmptyCount (default 0), but a null list still
            // gives 0 in either mode.
            count += getLayoutType() == 0 ? getEmptyCount() : items.size();
        }
        return count;
    }

    protected abstract int getLayoutType();

    public List<?> getItems() {
        return items;
    }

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
        this.items.clear();
    }

    public void setItems(List items) {
        this.items = items;
    }

}
