/*
 * Shows an hours:minutes:seconds countdown that the caller seeds with setTime and then advances by
 * one second per countDown call. The view runs no timer of its own.
 */
package com.dralalio.app.android.ui.page.goods.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class GoodsUserPriceTimeoutTextView extends TextView {

	private int hours;
	private int minutes;
	private int seconds;

	public GoodsUserPriceTimeoutTextView(Context context) {
		super(context);
	}

	public GoodsUserPriceTimeoutTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GoodsUserPriceTimeoutTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 *
	 * @param time
	 * 		0时，1分，2秒
	 */
	public void setTime(int[] time){
		hours   = time[0];
		minutes = time[1];
		seconds = time[2];
		updateText();
	}

	//更新时间文字
	private void updateText(){
		// The fields are joined without zero padding, so 1 hour 5 minutes 3 seconds displays as
		// 1:5:3.
		setText(hours + ":" + minutes + ":" + seconds);
	}
	/**
	 * 倒数计时，需要主动触发
	 */
	public void countDown(){
		seconds--;
		// Borrowing works from seconds up to hours: starting from 1:0:0, a single call gives
		// 0:59:59.
		if(seconds < 0){
			minutes--;
			seconds = 59;
			if (minutes < 0){
				minutes = 59;
				hours--;
			}
		}
		updateText();
	}
}
