/*
 * Draws a list of strings as wrapped lines, painted directly on the canvas with an 11 dp paint.
 * setText copies the list and calls wrapLines, which packs whole items end to end into lines of at
 * most maxWidth where it can. wrapLines then sets contentHeight and requests layout. onMeasure
 * reports maxWidth by contentHeight, and onDraw paints from the top-left corner. setMaxWidth has
 * to come before setText, because wrapping uses the width held at that time.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.Vector;

/**
 * 自动换行文本
 */
public class AutoLineText extends View{
    /**
     * 文本画笔
     */
    private Paint textPaint = null;

    /**
     * A copy of the last list given to setText, which only wrapLines reads.
     */
    private ArrayList<String> textList = new ArrayList<String>();

    /**
     * 换行距离
     */
    private int lineSpacing = ScreenUtils.dpToPx(2);

    /**
     * 最大宽度
     */
    private int maxWidth = 0;

    /**
     * 内容高度
     */
    private int contentHeight = 0;

    /**
     * 行高
     */
    private float lineHeight;

    /**
     * 分行数据
     */
    private Vector<String> wrappedLines = new Vector<String>();

    /**
     * 构建自动换行视图
     * @param context
     */
    public AutoLineText(Context context) {
        super(context);
        initPaint();
    }

    public AutoLineText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public AutoLineText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }
    /**
     * 设置能够显示的最大宽度
     * @param maxWidth 最大长度，以像素计算
     */
    public void setMaxWidth(int maxWidth){
        // Only the width is stored, and the current lines are not rewrapped until the next
        // setText.
        this.maxWidth = maxWidth;
    }

    /**
     * 初始化画笔
     */
    private void initPaint(){
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(ScreenUtils.dpToPx(11));
        textPaint.setColor(getResources().getColor(R.color.text_common_detail));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The full top-to-bottom height, used only for contentHeight. Drawing instead steps by
        // descent minus ascent, plus leading and lineSpacing.
        lineHeight = fm.bottom - fm.top;
    }

    /**
     * 设置文本列表,默认字体大小为11dp
     * @param list
     */
    public void setText(ArrayList<String> list){
        // A null or empty list is ignored, so the previous lines stay on screen.
        if(list==null || list.isEmpty())
            return;
        textList.clear();
        textList.addAll(list);
        wrapLines(textPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The specs are ignored, and the size is maxWidth (0 until it is set) by the height
        // computed in wrapLines.
        setMeasuredDimension(maxWidth, contentHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawLines(canvas, 0, 0);
    }

    /**
     * 绘制多行，基于画布与绘制的初始坐标
     * @param canvas 画布
     * @param x 默认起始的x坐标
     * @param y 默认起始的y坐标
     */
    public void drawLines(Canvas canvas, float x, float y){
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The first baseline is placed one text height below y, so the first line starts below y.
        float offSet = fm.descent - fm.ascent;
        float startX = x + 0;
        y += offSet;
        for(String line : wrappedLines){
            canvas.drawText(line, startX, y, textPaint);
            // Each following baseline moves by the text height plus the font leading and the 2 dp
            // lineSpacing.
            y += (offSet + fm.leading+lineSpacing);
        }

    }

    /**
     * 自动换行
     * @param paint
     */
    private void wrapLines(Paint paint){
        wrappedLines.clear();
        StringBuilder sb = new StringBuilder();
        int lineWidth = 0;
        for(int i=0; i < textList.size(); i++){
            String hotName = textList.get(i);
            float nameLength = paint.measureText(hotName);
            // An item that does not fit the remaining width starts a new line, unless the current
            // line is empty, so an item wider than maxWidth sits alone and is never split.
            // Example: maxWidth 100 and widths 60, 50, 30 give the lines [60] and [50 30].
            if(nameLength > maxWidth - lineWidth && !TextUtils.isEmpty(sb)){
                wrappedLines.add(sb.toString());
                sb.delete(0, sb.length());
                lineWidth = 0;
            }
            sb.append(hotName);
            lineWidth +=  nameLength;
            // The last item always closes the current line, so each item ends up in exactly one
            // line.
            if(i == textList.size() - 1){ //最后一行
                wrappedLines.add(sb.toString());
                sb.delete(0, sb.length());
                lineWidth = 0;
            }
        }
        // Example: 3 lines with a 15 px lineHeight give 45 px plus 5 dp. requestLayout then lets
        // onMeasure pick up the new height.
        contentHeight = (int) (wrappedLines.size()*lineHeight) + ScreenUtils.dpToPx(5);
        requestLayout();
        invalidate();
    }
}
