package com.dralalio.app.android.utils;

/**
 * Gallery paging events: reset, page change, scroll, and the first and last page edges.
 */
public interface GalleryListener {

	/**
	 * 恢复到初始状态的事件
	 */
	void onReset();

	/**
	 * gallery滑动到某页的事件
	 * 
	 * @param position
	 *            : 页数
	 */
	void onPageChanged(int position);

	/**
	 * gallery滑动ing事件
	 * 
	 * @param position
	 *            : 页数
	 * @param positionOffsetPixels
	 *            ：偏移量
	 */
	void onPageScrolled(int position, int positionOffsetPixels);

	/**
	 * 当页数为第一页时不能向前滑动
	 * 
	 */
	void onPageStart();

	/**
	 * 当页数为最后一页时不能向后滑动
	 * 
	 */
	void onPageEnd();

}
