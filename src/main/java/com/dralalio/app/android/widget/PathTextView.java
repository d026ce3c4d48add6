/*
 * Draws a text string along a straight diagonal on top of the ImageView's content, with colour,
 * size and offset taken from XML attributes or dp defaults. The path is rebuilt from the current
 * width on every onDraw and stroked with a transparent paint, so only the text shows.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.common.util.AndroidUtils;
import com.dralalio.common.util.ScreenUtils;

public class PathTextView extends ImageView {

    private String text = "";// 路径上显示的字体

    private Path textPath;// 字体的路径

    private int textColor;// 字体的颜色

    private int textSize; // 字体的大小

    private Paint textPaint;// 画字体的画笔

    private Paint pathPaint;// 画路径的画笔

    private int width;// 控件的宽度

    private int pathOffset;// 路径的位移量

    /**
     * 构造器1
     * 使用构造器1，无法从xml中获取属性，使用默认值
     *
     * @param context
     */
    public PathTextView(Context context) {
        super(context);
        init(context, null);
    }

    /**
     * 构造器2
     * 可以获取xml中的属性
     *
     * @param context
     * @param attrs
     */
    public PathTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * 构造器3
     * @param context
     * @param attrs
     * @param defStyle
     */
    public PathTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (AndroidUtils.isSdkAtLeast(11)) {
            // Software layer keeps text-on-path drawing off the hardware renderer.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        pathOffset = ScreenUtils.dpToPx(7f);
        textSize = ScreenUtils.dpToPx(14f);
        textColor = Color.WHITE;
        if (null != attrs) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PathTextView);
            // getDimension returns pixels, truncated here; the dp defaults above apply when an
            // attribute is absent.
            pathOffset = (int) a.getDimension(R.styleable.PathTextView_path_offset, pathOffset);//从xml取出来的px值
            textSize = (int) a.getDimension(R.styleable.PathTextView_text_size, textSize);
            textColor = a.getColor(R.styleable.PathTextView_text_color, textColor);
            // May be null when the attribute is missing; onDraw then draws an empty string.
            text = a.getString(R.styleable.PathTextView_text);
            a.recycle();
        }

        textPath = new Path();
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(Typeface.SERIF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(textColor);

        pathPaint = new Paint();
        pathPaint.setColor(Color.TRANSPARENT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Width is read at draw time, so a resize moves the path without any other code.
        width = getWidth();
        makePath(textPath);

        // 画路径
        canvas.drawPath(textPath, pathPaint);

        // 画路径上的字体
        textPaint.setColor(textColor);
        canvas.drawTextOnPath(TextUtils.isEmpty(text) ? "" : text, textPath, 0, 0, textPaint);
    }

    /**
     * Line from (pathOffset, 0) to (width, width - pathOffset), a 45-degree diagonal; e.g. width
     * 100 and offset 20 give (20, 0) to (100, 80). The end's y depends only on width, so a view
     * shorter than that cuts off the lower part of the text.
     */
    private void makePath(Path path) {

        LogUtil.debug("PATH TEXT MAKEPATH size = " + width + ", txt = " + text + ", pathOffset = " + pathOffset);

        path.reset();
        path.moveTo(pathOffset, 0);
        path.lineTo(width, width - pathOffset);
    }
}
