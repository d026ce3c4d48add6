/*
 * An image view that draws its content through its own Matrix, so callers can zoom it around its
 * centre and later return to a saved state. setImageURI snapshots the current matrix into
 * preMatrix, setScale multiplies a scale into the live matrix, resetMatrix copies the snapshot
 * back, and onDraw applies the live matrix to the canvas. The two matrices, a float buffer and a
 * Rect are created lazily on first access and reused after that.
 */
package com.dralalio.app.android.kotlin.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.util.AttributeSet;

import com.dralalio.app.android.widget.CYZSImageView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class CYZSScaleImageView extends CYZSImageView {

    static final KProperty[] propertyDelegates;

    private float scaleX;
    private float scaleY;
    private final Lazy matrix;
    private final Lazy preMatrix;
    private final Lazy matrixValues;
    private final Lazy rect;

    /**
     * postScale multiplies onto the current matrix, so calls compound: setScale(2, 2) twice leaves
     * a 4x scale until resetMatrix. The pivot is the view's centre in its own coordinates.
     */
    public final void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.getGlobalVisibleRect(this.getRect());
        float pivotX = (float)this.getWidth() / 2;
        float pivotY = (float)this.getHeight() / 2;
        this.getMMatrix().postScale(this.scaleX, this.scaleY, pivotX, pivotY);
    }

    public final void resetMatrix() {
        // Copies through the shared buffer, which Matrix.getValues requires to hold at least nine
        // values. Before any setImageURI, the snapshot holds whatever preMatrix was created with.
        this.getPreMatrix().getValues(this.getMatrixValues());
        this.getMMatrix().setValues(this.getMatrixValues());
    }

    @Override
    public void setImageURI(Uri uri, Object tag) {
        super.setImageURI(uri, tag);
        // Snapshots after the new image is set, so resetMatrix returns to this state and drops any
        // setScale calls made since.
        this.getMMatrix().getValues(this.getMatrixValues());
        this.getPreMatrix().setValues(this.getMatrixValues());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saveCount = -1;
        if(canvas != null) {
            // Saving before concat and restoring after drawing keeps the zoom confined to this
            // view's content, not to later drawing on the same canvas.
            saveCount = canvas.save();
        }

        if(canvas != null) {
            canvas.concat(this.getMMatrix());
        }

        super.onDraw(canvas);
        if(canvas != null) {
            canvas.restoreToCount(saveCount);
        }
    }

   public CYZSScaleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.scaleX = 1.0F;
        this.scaleY = 1.0F;
        // LazyKt.lazy creates each object on its first getValue and returns the same instance
        // after that, so all methods share one live matrix, one snapshot and one buffer.
        this.matrix = LazyKt.lazy((Function0)MatrixFactory.instance);
        this.preMatrix = LazyKt.lazy((Function0)ScratchMatrixFactory.instance);
        this.matrixValues = LazyKt.lazy((Function0)FloatArrayFactory.instance);
        this.rect = LazyKt.lazy((Function0)RectFactory.instance);
        // Forces creation of the live matrix and passes it to ImageView as the image matrix.
        this.setImageMatrix(this.getMMatrix());
    }

    // mask 的位标记哪些参数取默认值
    public CYZSScaleImageView(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
        // Mask 6 nulls attrs and zeroes defStyle, and mask 4 zeroes only defStyle.
        this(context, (mask & 2) != 0 ? (AttributeSet)null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    public CYZSScaleImageView(Context context) {
        this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
    }

    public CYZSScaleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
    }

    public final Matrix getMMatrix() {
        Lazy lazy = this.matrix;
        KProperty property = propertyDelegates[0];
        return (Matrix)lazy.getValue();
    }

    public final Matrix getPreMatrix() {
        Lazy lazy = this.preMatrix;
        KProperty property = propertyDelegates[1];
        return (Matrix)lazy.getValue();
    }

    public final float[] getMatrixValues() {
        Lazy lazy = this.matrixValues;
        KProperty property = propertyDelegates[2];
        return (float[])lazy.getValue();
    }

    public final Rect getRect() {
        Lazy lazy = this.rect;
        KProperty property = propertyDelegates[3];
        return (Rect)lazy.getValue();
    }

    static {
        // Each getter indexes this array by position, 0 to 3, in the order matrix, preMatrix,
        // buffer, rect.
        KProperty[] properties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CYZSScaleImageView.class), "mMatrix", "getMMatrix()Landroid/graphics/Matrix;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CYZSScaleImageView.class), "mPreMatrix", "getMPreMatrix()Landroid/graphics/Matrix;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CYZSScaleImageView.class), "m", "getM()[F")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CYZSScaleImageView.class), "mRect", "getMRect()Landroid/graphics/Rect;"))};
        propertyDelegates = properties;
    }
}
