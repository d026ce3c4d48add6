package com.dralalio.app.android.ui.adapter.base;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/******************************************************************
 * 摘要:
 * 
 *使用此adapter时, 在继承的子类中实现如下几个方法. 
 *   重写{@link #getLayoutId()}获取listview的item使用的布局id, 返回0时使用{@link #getCustomView(int, View, ViewGroup)}
 *   重写{@link #bindView(View, int)}方法, 绑定布局中的各个初始值, 点击事件
 *   重写{@link #bindItem(Object, Object, int)}方法, 绑定数据
 *   
 * 可用方法:
 *  {@link #getItem(int)}返回{@link #items}中的对象
 *  {@link #getItemId(int)}返回0
 *  {@link #isEmpty()}返回{@link AbstractListAdapter#isDataEmpty()}的结果
 *  {@link #computeCount()} 获取可用的rowCount
 *  {@link #getItems()} 获取携带数据的{@link #items}
 *  {@link #isDataEmpty()}检查{@link #items}是否为空
 *  {@link #getDefaultCount()}返回默认的rowCount为0
 *  {@link #clearItems()}清空{@link #items}
 *
 ******************************************************************/

public abstract class AbstractListAdapter extends BaseAdapter {

    /**
     *  存放数据的变量
     */
    public List<?> items;
    /**
     * 上下文
     */
    public Context context;
    /**
     * 布局填充器
     */
    protected LayoutInflater inflater;
    /**
     *  资源
     */
    public Resources resources;

    /**
     *  layoutId
     */
    private int layoutId;

    /**
     * getLayoutId() runs in this constructor, before subclass fields are initialized, so it must
     * not read subclass state. The cached result is what getView inflates, so it must stay the
     * same for the adapter's life.
     */
    public AbstractListAdapter(Context context, List<?> items) {
        this.context = context;
        this.items = items;
        layoutId = getLayoutId();
        inflater = LayoutInflater.from(context);
        resources = context.getResources();
    }

    /**
     * 返回容器状态
     * @see {@link AbstractListAdapter#isDataEmpty()}
     */
    @Override
    public boolean isEmpty() {
        return isDataEmpty();
    }

    /**
     * @return 返回可用的RowCount
     * @see AbstractListAdapter#computeCount()
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount() {
        return computeCount();
    }

    /**
     * 返回对应位置的对象(非克隆, 可对其进行操作), 越界时返回null
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public Object getItem(int position) {
        // A null list or an out-of-range position yields null instead of throwing.
        if (items != null && (position >= 0) && (position < items.size())) {
            return items.get(position);
        } else {
            return null;
        }
    }

    /**
     * 此adapter, 此方法不起作用, 返回的是0
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    /**
     * @see android.widget.Adapter#getView(int, View, ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        // A layout id of 0 hands the whole row to getCustomView, with no inflation and no bindItem
        // call.
        if (getLayoutId() == 0) {
            view = getCustomView(position, convertView, parent);
        } else {
            // bindView must set a tag on the inflated view. A recycled view without a tag is
            // inflated again, and the tag is what bindItem receives as its holder.
            if ((convertView == null) || (convertView.getTag() == null)) {
                view = inflater.inflate(layoutId, null);
                bindView(view, position);
            } else {
                view = convertView;
            }
            bindItem(view.getTag(), getItem(position), position);
        }
        return view;
    }

    /**
     * 计算rowCount
     * @return rowCount
     */
    public int computeCount() {
        int rowCount = 0;
        if (items != null) {
            // With layout id 0 the row count comes from getDefaultCount, which is 0 unless
            // overridden, so a custom-view adapter shows no rows until it is.
            rowCount += getLayoutId() == 0 ? getDefaultCount() : items.size();
        }
        return rowCount;
    }

    /**
     * @return {@link #items}
     */
    public List<?> getItems() {
        return items;
    }

    /**
     * @return  {@link #items} 是否为空
     * @see {@link #isEmpty()}
     */
    public boolean isDataEmpty() {
        return items == null || items.isEmpty();
    }

    /**
     * @see #getView(int, View, ViewGroup)
     */
    public View getCustomView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    public int getDefaultCount() {
        return 0;
    }

    /**
     * 清空数据
     */
    public void clearItems() {
        items.clear();
    }

    public void setItems(List items) {
        this.items = items;
    }

    /**
     * 获取使用的layoutId
     * 
     * @return
     */
    protected abstract int getLayoutId();

    protected abstract void bindView(View convertView, int position);

    protected abstract void bindItem(Object holder, Object object, int position);
}
