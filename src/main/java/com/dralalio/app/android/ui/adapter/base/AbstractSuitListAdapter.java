/*
 * A ListView adapter over waterfall ListItem entries that inflates a subclass-chosen layout per
 * row and binds it in two steps. bindView prepares a freshly inflated view, and bindItem then
 * fills the view's tag with the row's data. When getLayoutId returns 0, getCustomView builds rows
 * and getDefaultCount sets their number instead. Rows whose item is a CYZSSuit never reuse a
 * recycled view.
 */
package com.dralalio.app.android.ui.adapter.base;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.waterfall.ListItem;
import com.dralalio.app.android.bean.CYZSSuit;

import java.util.List;

public abstract class AbstractSuitListAdapter extends BaseAdapter {
    public List<ListItem> items;
    public String name;
    public Context context;
    protected LayoutInflater inflater;
    protected Resources resources;
    private int layoutId;

    public void setName( String name ) {
        this.name = name;
    }

    public AbstractSuitListAdapter( Context context, List<ListItem> items ) {
        this.context = context;
        this.items = items;
        // getLayoutId runs from the constructor, before subclass field initializers, so an
        // override must not depend on subclass fields.
        layoutId = getLayoutId();
        inflater = LayoutInflater.from( context );
        resources = context.getResources();
    }

    @Override
    public boolean isEmpty() {
        return isDataEmpty();
    }

    @Override
    public int getCount() {
        return computeCount();
    }

    @Override
    public Object getItem( int position ) {
        // Out-of-range positions and a null list give null instead of throwing.
        if ( ( items != null ) && ( position >= 0 ) && ( position < items.size() ) ) {
            return items.get( position );
        } else {
            return null;
        }
    }

    @Override
    public long getItemId( int position ) {
        return 0;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent ) {
        View view = null;
        if ( getLayoutId() == 0 ) {
            view = getCustomView( position, convertView, parent );
        } else {
            // A recycled view is reused only when it carries a tag; a null tag means bindView
            // never prepared it, so a new view is inflated.
            if ( ( convertView == null ) || ( convertView.getTag() == null ) ) {
                view = inflater.inflate( layoutId, null );
                bindView( view, position );
            } else {
                view = convertView;
            }
            // 搭配条目不复用convertView, 每次重新创建
            if ( getItem( position ) instanceof CYZSSuit ) {
                // This inflates again over whatever the branch above produced, so a suit row gets
                // a new view even when convertView was reused, and bindView can run twice for one
                // call.
                view = inflater.inflate( layoutId, null );
                bindView( view, position );
            }
            bindItem( view.getTag(), getItem( position ), position );
        }
        return view;
    }

    public int computeCount() {
        int count = 0;
        if ( items != null ) {
            // With layout id 0 the count comes from getDefaultCount, not the list size; a null
            // list gives 0 either way. Example: 5 items with layout 0 and the default override
            // give 0 rows.
            count += getLayoutId() == 0 ? getDefaultCount() : items.size();
        }
        return count;
    }

    public boolean isDataEmpty() {
        return items == null || items.isEmpty();
    }

    public View getCustomView( int position, View convertView, ViewGroup parent ) {
        return null;
    }

    public int getDefaultCount() {
        return 0;
    }

    public void clearItems() {
        // Requires items to be non-null.
        items.clear();
    }

    /**
     * 获取使用的layoutId
     * 
     * @return
     */
    protected abstract int getLayoutId();

    /**
     * bindView
     * 
     * @param view
     */
    protected abstract void bindView( View view, int position );

    protected abstract void bindItem( Object tag, Object item, int position );

}
