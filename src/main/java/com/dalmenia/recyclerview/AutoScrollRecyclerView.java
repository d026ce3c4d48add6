/*
 * Extends InfiniteRecyclerView with a timed auto-advance that smoothly scrolls one item forward or
 * back on each tick. AutoScrollHandler delivers message 0 after each interval; it calls
 * scrollToNextItem and then scheduleScroll again, so ticks repeat until stopAutoScroll removes the
 * pending message. Attaching to a window or becoming visible starts the cycle, and detaching or
 * hiding stops it. When stopOnTouch is set, a touch pauses a running cycle and release resumes it.
 * While the list is dragging or settling, onTouchEvent decides whether the parent may intercept
 * the gesture.
 */
package com.dalmenia.recyclerview;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dalmenia.CustomDurationScroller;
import com.dralalio.app.android.widget.InfiniteRecyclerView.InfiniteRecyclerView;

public class AutoScrollRecyclerView extends InfiniteRecyclerView {
	/**
	 * Both constructors call initHandler, so this is set before any start or stop call.
	 */
	private Handler handler;
	private int direction = 1;  //0为向前滚动，其余为向后滚动
	private boolean wrapAround = true;
	private boolean stopOnTouch = true;
	/**
	 * Last RecyclerView scroll state; onTouchEvent treats 1 (dragging) and 2 (settling) specially.
	 */
	private int scrollState = 0;
	/**
	 * Milliseconds, because sendEmptyMessageDelayed takes a delay in ms; AutoScrollHandler reads
	 * it for every reschedule.
	 */
	long interval = 5 * 1000;  //自动滚动间隔
	private boolean autoStart = true;
	/**
	 * True between startAutoScroll and stopAutoScroll; touch handling only pauses the cycle when
	 * this is set.
	 */
	private boolean running = false;
	/**
	 * Marks that the current touch paused a running cycle, so only that touch's UP or CANCEL
	 * restarts it.
	 */
	private boolean resumeAfterTouch = false;
	private float touchX = 0.0f;  //手指所在的x坐标
	private float touchDownX = 0.0f;  //按下去时的x坐标
	private CustomDurationScroller scroller = null;
	
	public AutoScrollRecyclerView(Context context) {
		super(context);
		initHandler();
	}
	
	public AutoScrollRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initHandler();
	}
	
	private void initHandler(){
		handler = new AutoScrollHandler(this);
	}
	
	/**
	 * 开始自动滚动，间隔interval后滚动到下一个
	 */
	public void startAutoScroll(){
	    running = true;
	    // Calling this while already running restarts the full interval, because scheduleScroll
	    // drops the pending tick first.
	    scheduleScroll(interval);
	}

	// 添加到当前界面后启动自动滚动
	@Override
	protected void onAttachedToWindow() {
	    super.onAttachedToWindow();
	    startAutoScroll();
	}
	
	// 从当前界面移除后终止自动滚动
	@Override
	protected void onDetachedFromWindow() {
	    super.onDetachedFromWindow();
	    stopAutoScroll();
	}
	
	// 界面可见性变化后启动或终止自动滚动
	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
	    super.onVisibilityChanged(changedView, visibility);
	    // changedView may be this view or an ancestor, so hiding a parent also stops the cycle.
	    if (visibility == VISIBLE) {
	        startAutoScroll();
	    } else {
	        stopAutoScroll();
	    }
	}
	
	public void stopAutoScroll(){
	    running = false;
	    // Removing message 0 cancels the queued tick, so AutoScrollHandler gets nothing more to
	    // reschedule.
	    handler.removeMessages(0);
	}

	@Override
	public void onScrollStateChanged(int state) {
	    super.onScrollStateChanged(state);
	    // Kept so onTouchEvent can tell dragging and settling from idle.
	    scrollState = state;
	}
	
	/**
	 * 准备好延时，再加入消息队列
	 * @param delayDuration  延迟期
	 */
	void scheduleScroll(long delayDuration){
		// Dropping any pending tick first keeps at most one tick queued.
		handler.removeMessages(0);
		handler.sendEmptyMessageDelayed(0,delayDuration);
	}

	/**
	 * 自动滚动到下一个view
	 */
	public void scrollToNextItem(){
		RecyclerView.Adapter adapter = getAdapter();
		
		int index=getCurrentPosition();
		
		if(adapter != null ){
			int count = adapter.getItemCount();
			// With a null adapter or one item or fewer, nothing scrolls.
			if(count > 1){
				if(direction == 0)index--;
				else index++;
				// Example with count 5: index 0 moving back gives -1 and wraps to 4; index 4
				// moving forward gives 5 and wraps to 0. With wrapAround off, both cases leave the
				// list where it is.
				if(index < 0){
		            if (wrapAround) {
		        		smoothScrollToPosition(count-1);
		        	}
				}else if(index == count){
					if (wrapAround) {
						smoothScrollToPosition(0);
					}
				}else{
					smoothScrollToPosition(index);
				}
			}
		}
	}

	  
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		//用来判断是否手指触摸事件停止自动滚动
	    if (stopOnTouch) {
	        // Any event other than UP or CANCEL pauses a running scroll. UP or CANCEL restarts it
	        // only if this touch paused it.
	        boolean touchEnded = ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL;
	        if (!touchEnded && running) {
	        	resumeAfterTouch=true;
	            stopAutoScroll();
	        } else if (touchEnded && resumeAfterTouch) {
	            resumeAfterTouch=false;
	            startAutoScroll();
	        }
	    }
	    
	    // Edge handling only applies while the list is dragging or settling; otherwise the parent
	    // is always kept from intercepting.
	    if (scrollState == 2 || scrollState == 1) {
	        touchX = ev.getX();
	        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
	            touchDownX = touchX;
	        }
	        
	        int currentItem = getCurrentPosition();
	        RecyclerView.Adapter adapter = getAdapter();
	        int pageCount = adapter == null ? 0 : adapter.getItemCount();
	        	                                                                         		                	        
	        // 如果下面条件满足不让父节点拦截Touch事件
	        if (!(currentItem == 0 && touchDownX <= touchX) && !(currentItem == pageCount - 1 && touchDownX >= touchX)) {
	            getParent().requestDisallowInterceptTouchEvent(true);
	            return super.onTouchEvent(ev);
	        }
	        
	        // 已到边界，允许父节点拦截事件
	        if (scrollState == 2) {
	            // While settling at an edge, the parent is allowed to take the gesture.
	            getParent().requestDisallowInterceptTouchEvent(false);
	        } 

	        else {
	        	
	        	// 已到边界，跳转到另一端的ITEM
	            if (pageCount > 1) {
	            	// While dragging at an edge, jump to the mirrored item; with 5 items, item 0
	            	// goes to 4 and item 4 goes to 0.
	            	smoothScrollToPosition(pageCount - currentItem - 1);
	            }
	            getParent().requestDisallowInterceptTouchEvent(true);
	        }

	        return super.onTouchEvent(ev);
	    }
	    getParent().requestDisallowInterceptTouchEvent(true);
	    return super.onTouchEvent(ev);
	}
}
