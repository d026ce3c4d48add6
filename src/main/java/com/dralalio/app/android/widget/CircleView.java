/*
 * Draws a filled anti-aliased circle, white unless setColor changes it, whose center and radius
 * both come from half the view's width.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleView extends View {
	
	private Paint paint;
	public CircleView(Context context) {
		super(context);
		initPaint();
	}
	
	public CircleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}
	
	public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initPaint();
	}
	
	private void initPaint() {
		paint=new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.WHITE);
	}
	
	public void setColor(int color){
		paint.setColor(color);
		invalidate();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// Height is never read. A width of 20 gives center (10, 10) and radius 10, so a view
		// shorter than it is wide clips the circle.
		super.onDraw(canvas);
		// 画布的宽度的一半，也就是小圆点在X轴的位置
		int cx = getWidth() / 2;
		// Y轴位置同样取宽度的一半
		int cy = cx;
		// radius :半径
		// paint：画笔
		canvas.drawCircle(cy, cx, cx, paint);
	}
}
