package com.dralalio.app.android.ui.adapter.base;

import android.widget.BaseAdapter;

/**
 * 类介绍 使用{@link #isItemEnabled}判断部分items是否可以被点击
 */

public abstract class SelectableBaseAdapter extends BaseAdapter {

	/**
	 * 	ListItem被enable的状态. 默认是{@code true}, 即可以被选中 其子类需要根据具体需求重写此方法
	 * @param position	序列标志位
	 * @return boolean当前位置的ListItem是否可以被选中
	 */
	public boolean isItemEnabled(int position) {
		// Every position is enabled unless a subclass overrides this.
		return true;
	}
}
