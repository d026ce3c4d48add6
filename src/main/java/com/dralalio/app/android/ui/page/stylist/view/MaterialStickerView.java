/*
 * Draws one sticker bitmap through a Matrix and lets the user drag, rotate, scale, mirror and
 * delete it by touch. setImage must run first: it sizes the Material, sets its starting position,
 * scale and limits, and builds the matrix with updateMatrix. Touch handling posts changes straight
 * onto the matrix. Each onDraw remaps the corner and center points the hit tests read, then
 * commitMaterial writes scale, rotation and center back into the Material. Once a gesture strays
 * past the touch slop, the state is committed and handed to the work layout's pushStickerSetup,
 * and a delete tap goes to the StickerRemoveListener.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.stylist.Material;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.common.util.ScreenUtils;

/**
 * 素材贴图的视图
 */
public class MaterialStickerView extends View {

    /**
     * 画笔
     */
    private Paint borderPaint, linePaint;
    /**
     * Source image, drawn as it is while mirrorStatus is 0.
     */
    private Bitmap bitmap;

    /**
     * 素材源
     */
    private Material material;
    /**
     * Set by setFocusable and cleared by resetTouchState; removal is reported only while it is
     * false.
     */
    private boolean focused;//是否获取了焦点

    // 触摸事件监听
    private int touchSlop; // 触摸消息的容差
    private float downX; // 按下事件的 X
    private float downY; // 按下事件的 Y
    private boolean tapPending; // 标志位,超过触摸容差后提交一次操作

    /**
     * setImage replaces both values for each image; rotate-handle resizing checks only minScale,
     * while two-finger zoom checks both.
     */
    public float minScale = 0.5f;//缩放最小
    public float maxScale = 2.0f;//缩放最大

    /**
     * Indices 2,3 anchor the rotate handle, 6,7 the delete handle, and 8,9 the center used as
     * pivot and for drag bounds.
     */
    private float[] basePoints; // 四个顶点的缓存 8 个值和中心坐标 2 个值
    /**
     * Refreshed on each onDraw, so hit tests between frames read the last drawn positions.
     */
    private float[] mappedPoints; // 转换后的坐标点
    private RectF bounds; // 图片边界
    private RectF mappedBounds; // 转换后的图片边界
    /**
     * Captured once, on the first handled touch, from the measured size.
     */
    private RectF viewBounds; // 容器边界
    private Matrix matrix; // 转换图片的矩阵
    private boolean editable = false; // 是否可编辑(绘制边框)

    // drawable
    private Bitmap rotateHandleBitmap; // 旋转图标
    private Bitmap deleteHandleBitmap; // 删除
    private float rotateHandleWidth, rotateHandleHeight; // 旋转节点宽高
    private float deleteHandleWidth, deleteHandleHeight; // 删除节点宽高

    // 触摸事件
    private float lastX, lastY; // 旋转,删除,拖动时候的事件坐标
    private boolean rotating; // 标记是否正在旋转图片
    private boolean dragging; // 标记是否正在拖动图片
    private boolean deleteTouched; // 标记是否触摸到删除节点
    private boolean selectPending;// 标志位,点击贴图以外区域时取消编辑状态

    /**
     * Set when a second finger lands and cleared on each ACTION_DOWN; it stops the release of a
     * two-finger gesture from leaving edit mode.
     */
    private boolean moved;

    private StickerRemoveListener listener;

    /**
     * Seeds material.scale when that is zero and is multiplied during rotate-handle resizing;
     * two-finger zoom leaves it untouched.
     */
    private float scale = 1f;// 缩放因子

    // 触摸事件(多点触摸)
    private int mode = 0;// 当前触摸模式
    /**
     * mode is 0 when idle, modeDrag after ACTION_DOWN, and modeZoom once a second finger lands.
     */
    private int modeDrag = 1;// 拖动
    private int modeZoom = 2; // 缩放和旋转(只针对两个手指)
    private float minZoomDistance = 20f;// 操作的开手指模式的最小值
    private double lastDistance;// 记录的上次两手指的距离
    private double lastAngle;// 上次角度

    private StyListCreateWorkLay workLay;

    public MaterialStickerView(Context context) {
        this(context, null);
    }

    public MaterialStickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialStickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaintsAndBitmaps();
    }

    /**
     * linePaint copies borderPaint's stroke and antialias settings before taking its own color and
     * width; the handle sizes are cached for drawing and for hit tests.
     */
    private void initPaintsAndBitmaps() {
        // 设置触摸事件的监听参数
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setFilterBitmap(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(4);
        borderPaint.setColor(Color.WHITE);
        linePaint = new Paint(borderPaint);
        linePaint.setColor(this.getResources().getColor(
                R.color.color_9b9b9b));
        linePaint.setStrokeWidth(ScreenUtils.dpToPx(1.0F));
        // 旋转图标
        rotateHandleBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.icon_create_edit_rotate_btn);
        rotateHandleWidth = rotateHandleBitmap.getWidth();
        rotateHandleHeight = rotateHandleBitmap.getHeight();
        // 删除图标
        deleteHandleBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.icon_create_edit_delete_btn);
        deleteHandleWidth = deleteHandleBitmap.getWidth();
        deleteHandleHeight = deleteHandleBitmap.getHeight();

    }

    /**
     * Left-right flipped copy built in setImage, drawn while mirrorStatus is nonzero.
     */
    private Bitmap mirroredBitmap;

    /**
     * 设置图片
     */
    public void setImage(Bitmap bitmap, Material material,
                         StyListCreateWorkLay workLay) {
        // 设置material
        if (this.material == null) {
            // Only a view without a Material takes the argument here.
            this.material = material;
        }
        // 设置bitmap
        if (this.bitmap != bitmap)
            this.bitmap = bitmap;

        Matrix matrixM = new Matrix();
        // Scaling x by -1 flips the image, and createBitmap returns a same-size copy.
        matrixM.postScale(-1f, 1f);

        mirroredBitmap = Bitmap.createBitmap(this.bitmap, 0, 0,
                this.bitmap.getWidth(), this.bitmap.getHeight(), matrixM, false);

        this.workLay = workLay;
        try {

            float width = bitmap.getWidth();
            float height = bitmap.getHeight();

            // A size change recenters the image at percentX and percentY percent, with both axes
            // measured against the screen width. Example: screen 1080, percentX 50 and width 200
            // give x = 540 - 100 = 440.
            if (material.width != width || material.height != height) {
                material.width = (int) width;
                material.height = (int) height;
                material.x = AppContext.getScreenWidth()
                        * material.percentX / 100.0F - material.width / 2;
                material.y = AppContext.getScreenWidth()
                        * material.percentY / 100.0F - material.height / 2;
            }

            // w becomes the shorter side and h the longer one.
            float w = 0, h = 0;

            if (width >= height) {
                w = height;
                h = width;
            } else {
                h = height;
                w = width;
            }

            // 顶点坐标顺序左上,右上,右下,左下 ,中心坐标
            basePoints = new float[]{0, 0, width, 0, width, height, 0,
                    height, width / 2, height / 2};
            bounds = new RectF(0, 0, width, height);

            // 建立变换后的坐标点的空间
            mappedPoints = new float[10];
            mappedBounds = new RectF();

            // 起始缩放值
            if(!material.hasLoadImage && !material.isPre){
                // 设置一下图片的缩放值,为了确保每个素材一出来都尽可能处在同一个比例的范围内
                float originW = h;
                // Only a first load outside preview mode is auto-scaled against half the screen
                // width. Example: a longer side of 810 on a 1080 screen gives 1.5, so scale
                // becomes about 0.67; ratios of 1 or less keep the stored scale.
                float compareW = AppContext.getScreenWidth()/2;
                float aitoScale = originW/compareW * 1.00f;

                if(aitoScale > 1.0f){
                    material.scale = 1/aitoScale;
                }
            }

            // 设置一下图片的最大放大和最小缩小
            if (w >= AppContext.getScreenWidth()) {
                maxScale = (float) 1;
            } else {
                // Lets the shorter side grow to the screen width: a side of 270 on a 1080 screen
                // allows 4, and a side already that wide caps the scale at 1.
                maxScale = (float) AppContext.getScreenWidth() / w;
            }

            // Lets the longer side shrink to 50 px: a 200 px side gives 0.25, and a side under 50
            // px cannot shrink.
            minScale = h < 50 ? (float) 1.0 : 50/h;

            updateMatrix();
            // Later setImage calls then keep the stored scale.
            material.hasLoadImage = true;

        } catch (Exception e) {

        }

        postInvalidate();
    }

    /**
     * 设置素材
     */
    public void setMaterial(Material material) {
        this.material = material;

    }

    public Material getMaterial() {
        return this.material;
    }


    /**
     * 更新图像矩阵
     */
    private void updateMatrix() {
        // Rebuilds the matrix from the Material alone: translate to x,y, then scale and rotate
        // around the translated center. mappedPoints is mapped after the translate only, so its
        // center is that pivot; onDraw later remaps it with the full matrix. A zero material.scale
        // takes the view's scale field instead.
        if (matrix == null) {
            matrix = new Matrix();
        } else {
            matrix.reset();
        }
        /**
         * 在basePoints的起始坐标只是0,0,使用translate设置偏移
         */
        matrix.postTranslate(material.x, material.y);

        /**
         * 当前矩阵变换之后的坐标集合算出来.
         */
        matrix.mapPoints(mappedPoints,basePoints);

        /**
         * 当前添加了缩放和旋转的矩阵也是按照translate里面做的一样，以中心坐标为参照点
         */
        if (material.scale != 0) {
            matrix.postScale(material.scale, material.scale, mappedPoints[8], mappedPoints[9]);
            scale = material.scale;
        } else {
            matrix.postScale(scale, scale, mappedPoints[8], mappedPoints[9]);
            material.scale = scale;
        }

        if (material.rotation != 0) {
            matrix.postRotate(material.rotation, mappedPoints[8], mappedPoints[9]);
        }
    }

    /**
     * 更新material
     */
    public void updateMaterial(Material material) {
        this.material = material;
        // Before setImage has run there is no bitmap or point buffer, so the Material is only
        // stored.
        if (bitmap == null || mappedPoints == null) {
            return;
        }
        updateMatrix();
        postInvalidate();
    }

    /**
     * 是否用两个手指操作过贴图
     */
    public boolean isMoved() {
        return moved;
    }

    /**
     * 重写获取焦点
     */
    @Override
    public void setFocusable(boolean focusable) {
        super.setFocusable(focusable);
        focused = focusable;
        postInvalidate();
    }

    /**
     * Remaps corners and bounds every frame and draws the plain or mirrored bitmap. It adds the
     * frame and handles when editable and focusable, and ends by committing the matrix, so the
     * Material follows each drawn frame.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (bitmap == null || matrix == null) {
            return;
        }

        // 更新映射后的控制点
        matrix.mapPoints(mappedPoints, basePoints);
        matrix.mapRect(mappedBounds, bounds);

        Bitmap mirroredBitmap;
        if (material.mirrorStatus == 0) {
            mirroredBitmap = bitmap;
        } else {
            mirroredBitmap = this.mirroredBitmap;
        }

        // 绘制图片
        canvas.drawBitmap(mirroredBitmap, matrix, borderPaint);

        // 绘制边框
        if (editable &&isFocusable() ) {

            // 绘制线的边框
            canvas.drawLine(mappedPoints[0], mappedPoints[1], mappedPoints[2],
                    mappedPoints[3], linePaint);
            canvas.drawLine(mappedPoints[2], mappedPoints[3], mappedPoints[4],
                    mappedPoints[5], linePaint);
            canvas.drawLine(mappedPoints[4], mappedPoints[5], mappedPoints[6],
                    mappedPoints[7], linePaint);
            canvas.drawLine(mappedPoints[6], mappedPoints[7], mappedPoints[0],
                    mappedPoints[1], linePaint);
            // 绘制位于右上角的旋转图标
            canvas.drawBitmap(rotateHandleBitmap, mappedPoints[2]
                            - rotateHandleWidth / 2, mappedPoints[3] - rotateHandleHeight / 2,
                    linePaint);
            // 绘制位于左下角的删除图标
            if (!isPreviewMode()) {
                // Preview mode hides the delete handle; its area is still hit-tested, but
                // notifyStickerClick rejects preview materials.
                canvas.drawBitmap(deleteHandleBitmap, mappedPoints[6]
                                - deleteHandleWidth / 2, mappedPoints[7] - deleteHandleHeight / 2,
                        linePaint);
            }

        }
        // 将变换的矩阵保存起来
        commitMaterial();

    }

    /**
     * 镜像翻转图片
     */
    public void toggleMirror() {
        // Commits and pushes before flipping, so the Material passed along still holds the old
        // mirrorStatus at push time.
        if (material != null) {
            commitMaterial();// 提交改变
            workLay.pushStickerSetup(0, this);
            material.mirrorStatus = material.mirrorStatus == 0 ? 1 : 0;
            postInvalidate();
        }
    }

    /**
     * 设置是否可编辑
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * 是否触摸到旋转的节点
     */
    public boolean isOnRotateHandle(float x, float y) {
        // The hit area is a square on the mapped top-right corner with a half-side of 1.25 handle
        // widths: a 40 px handle gives a 100 px square.
        if (material == null) {
            return false;
        }
        // 实际的可触区域的宽度
        final float range = rotateHandleWidth * 1.25f;
        float xx = mappedPoints[2];
        float yy = mappedPoints[3];
        // 以节点为中心的方形区域
        RectF r = new RectF(xx - range, yy - range, xx + range, yy + range);
        return r.contains(x, y);

    }

    public boolean isPointInSticker(float x, float y) {

        if (material == null)
            return false;

        // 判断点是否在素材贴图内部
        return isPointInImage(x, y);
    }

    /**
     * 是否是预览模式
     */
    private boolean isPreviewMode() {
        return material == null || material.isPre;
    }

    /**
     * 是否触摸到删除节点
     */
    public boolean isOnDeleteHandle(float x, float y) {

        if (material == null)
            return false;

        // The hit area is the drawn handle rectangle around the mapped bottom-left corner, grown
        // by 10 dp on each side.
        float xx = mappedPoints[6];
        float yy = mappedPoints[7];
        // 增大可触控区域
        RectF r = new RectF(xx - deleteHandleWidth / 2 - ScreenUtils.dpToPx(10f),
                yy - deleteHandleHeight / 2 - ScreenUtils.dpToPx(10f),
                xx + deleteHandleWidth / 2 + ScreenUtils.dpToPx(10f),
                yy + deleteHandleHeight / 2 + ScreenUtils.dpToPx(10f));
        return r.contains(x, y);

    }

    /**
     * Returns false without a Material, or when focusable with no bitmap. A non-focusable view
     * defers to View, and otherwise every event is consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (material == null) {
            return false;
        }
        if (!isFocusable()) {
            return super.onTouchEvent(event);
        }
        if (bitmap == null) {
            return false;
        }
        if (viewBounds == null) {
            viewBounds = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        }

        float x = event.getX();
        float y = event.getY();
        int action = MotionEventCompat.getActionMasked(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN:

                this.downX = x;
                this.downY = y;

                // 确定模式为拖动
                mode = modeDrag;

                // selectPending survives only if the press misses both handles and the image,
                // which marks a tap on empty space.
                selectPending = true;
                tapPending = true;

                moved = false;

                // Handles are checked before the image body, so a press on a handle that overlaps
                // the image rotates or deletes; both handles need edit mode.
                if (isOnRotateHandle(x, y) && editable) {
                    this.rotating = true;
                    this.selectPending = false;
                    this.lastX = x;
                    this.lastY = y;
                } else if (isOnDeleteHandle(x, y) && editable) {
                    this.deleteTouched = true;
                    this.selectPending = false;
                } else if (isPointInImage(x, y)) {
                    this.lastX = x;
                    this.lastY = y;
                    this.dragging = true;
                    this.selectPending = false;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                material.hasMoved = true;
                if (mode == modeDrag) {
                    // 单手指选择模式

                    if (rotating) {
                        // 解析是否启动拖动模式
                        checkDragStart(event);

                        // 旋转
                        float delta = getRotationDelta(event);
                        // The pivot is the center saved by the last commit, while the angle is
                        // measured around the mapped center from the last draw.
                        matrix.postRotate(delta, material.centerX,
                                material.centerY);

                        // 根据触摸点与顶点到中心的距离之比缩放
                        double eventDiagonal = distanceToCenter(mappedPoints[0], mappedPoints[1]);
                        // Resizing follows the pointer's distance from center relative to the
                        // top-left corner's: a corner 100 px away and a pointer 120 px away give
                        // 1.2.
                        double pointerDiagonal = distanceToCenter(event.getX(), event.getY());
                        double offset = Math.sqrt(
                                (eventDiagonal - pointerDiagonal) *
                                        (eventDiagonal - pointerDiagonal));

                        if (offset > 0) {
                            double pinch_scale = pointerDiagonal / eventDiagonal;

                            // Only the lower limit applies here; a step that would go below
                            // minScale is skipped whole.
                            if (this.scale * pinch_scale >= minScale) {
                                matrix.postScale((float) pinch_scale, (float) pinch_scale,
                                        material.centerX, material.centerY);
                                this.scale = (float) (this.scale * pinch_scale);
                            }

                        }
                        invalidate();
                        this.lastX = x;
                        this.lastY = y;
                    } else if (this.dragging && editable) {
                        // 拖动模式

                        // 解析是否启动拖动模式
                        checkDragStart(event);
                        float dx = x - lastX;
                        float dy = y - lastY;

                        rotating = false;
                        double distance = Math.sqrt((dx * dx) + (dy * dy));
                        // Steps of 2 px or less, or steps that carry the center outside the view,
                        // leave lastX and lastY unchanged, so small moves add up until one exceeds
                        // 2 px.
                        if (distance > 2 && this.isInsideBounds(dx, dy)) {
                            // 确保图片不会被拖出界外
                            material.x += dx;
                            material.y += dy;
                            // The Material position and the matrix move together, so updateMatrix
                            // can rebuild this translation.
                            matrix.postTranslate(dx, dy);

                            postInvalidate();
                            this.lastX = x;
                            this.lastY = y;
                        }
                    }
                } else if (mode == modeZoom) {
                    // 两个手指都触摸到屏幕之后触发,旋转并缩放

                    // 解析是否启动拖动模式
                    checkDragStart(event);

                    double fingerDistance = getFingerDistance(event);
                    double fingerAngle = getFingerAngle(event);

                    // Below minZoomDistance the baselines stay, so the next qualifying move
                    // applies all change since then.
                    if (fingerDistance > minZoomDistance) {
                        // 旋转
                        float addAngle = (float) (fingerAngle - lastAngle);
                        matrix.postRotate(addAngle, material.centerX,
                                material.centerY);
                        // 更新角度为当前的角度
                        lastAngle = fingerAngle;

                        // 下面是缩放
                        float scale = (float) (fingerDistance / lastDistance);

                        // The limits test material.scale, which is refreshed on each draw; at a
                        // limit only steps back toward the range apply. Example: scale 2.0 with
                        // maxScale 2.0 and fingers spreading 10% applies nothing.
                        if (material.scale >= maxScale) {

                            // 如果是这种情况，就限制只能缩小
                            if(scale < 1){
                                matrix.postScale(scale, scale, material.centerX, material.centerY);
                            }

                        } else if (material.scale <= minScale) {
                            // 如果是这种情况，就限制只能放大

                            if(scale > 1){
                                matrix.postScale(scale, scale, material.centerX, material.centerY);
                            }
                        } else {
                            // 否则双向都可以
                            matrix.postScale(scale, scale, material.centerX, material.centerY);
                        }

                        lastDistance = fingerDistance;
                        postInvalidate();
                    }

                }
                break;

            case MotionEvent.ACTION_POINTER_DOWN:// 第二个手指按下的监听

                // Indices 0 and 1 start two-finger mode; later pointers leave the baselines alone.
                if (event.getActionIndex() <= 1) {// 如果按下的手指索引不超过1
                    // 设置当前的滑动模式为两只手指的手势模式
                    mode = modeZoom;
                    lastDistance = getFingerDistance(event);
                    lastAngle = getFingerAngle(event);
                    moved = true;

                }
                break;

            // Lifting any finger ends the gesture, so a finger still down moves nothing until the
            // next ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP:
                // 抬起手指就释放事件
                resetTouchState();
                break;
            case MotionEvent.ACTION_UP:
                // Delete fires only if the press started and ended on the delete handle. A release
                // inside the image after pressing on it enters edit mode, and a tap on empty space
                // leaves it unless two fingers were used.
                if (isOnDeleteHandle(x, y) && deleteTouched) {
                    notifyStickerClick();
                    resetTouchState();
                } else if (isPointInImage(x, y) && this.dragging) {

                    setEditable(true);
                    postInvalidate();

                } else if (selectPending && !moved) {
                    setEditable(false);
                    selectPending = false;
                    postInvalidate();
                }
                resetTouchState();

                break;
            case MotionEvent.ACTION_CANCEL:
                resetTouchState();
                break;
        }
        return true;
    }

    /**
     * 检测是否启动拖动模式
     */
    private void checkDragStart(MotionEvent mv) {

        // Commits and pushes once per gesture, on the first move past the system touch slop from
        // the press point.
        if (this.tapPending) {
            // 监听容差
            if (Math.abs(downX - mv.getX()) > touchSlop
                    || Math.abs(downY - mv.getY()) > touchSlop) {
                // 容差检测通过之后
                // 提交当前 Matrix 矩阵到素材之中
                commitMaterial();
                // 推入到操作栈之中
                workLay.pushStickerSetup(0, this);
                tapPending = false;
            }
        }

    }

    /**
     * 获取两个手指之间的距离,用来计算缩放的尺寸
     */
    private double getFingerDistance(MotionEvent event) {
        // 计算两个点的距离
        float x = event.getX(1) - event.getX(0);
        float y = event.getY(1) - event.getY(0);
        // Reads pointers 0 and 1, which both exist on ACTION_POINTER_DOWN and in modeZoom.
        return Math.sqrt(x * x + y * y);
    }

    /**
     * 获取两个手指连线的角度
     */
    private double getFingerAngle(MotionEvent event) {
        // Direction from the second pointer to the first, in degrees from -180 to 180.
        float dx = event.getX(0) - event.getX(1);
        return Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), dx));
    }


    /**
     * 取消所有点击事件的状态并且释放
     */
    private void resetTouchState() {
        // 释放，删除,旋转,拖动状态
        lastX = 0;
        lastY = 0;
        rotating = false;
        dragging = false;
        deleteTouched = false;
        // Clearing focused lets later removals through; tapPending, selectPending and moved wait
        // for the next ACTION_DOWN.
        focused = false;

        mode = 0;

        lastAngle = 0;
        lastDistance = 0;

    }

    /**
     * 通知贴图被删除
     */
    private void notifyStickerClick() {
        if (listener != null && !material.isPre && !focused) {
            listener.onStickerRemoved(this);
        }
    }

    /**
     * 移动后的中心点是否在容器内
     */
    private boolean isInsideBounds(float dx, float dy) {
        // Tests where the mapped center would land after the step against the bounds captured at
        // first touch.
        float _x = mappedPoints[8] + dx;
        float _y = mappedPoints[9] + dy;
        if (viewBounds.contains(_x, _y)) {
            return true;
        }
        return false;
    }

    /**
     * 点到中心点的距离
     */
    private double distanceToCenter(float x, float y) {
        float dx = x - mappedPoints[8];
        float dy = y - mappedPoints[9];
        return Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * 获取旋转方向的角度
     */
    private float getRotationDelta(MotionEvent event) {
        // Angle swept around the mapped center from the last stored touch to this one, in degrees.
        float angle1 = getAngleToCenter(lastX, lastY);
        float angle2 = getAngleToCenter(event.getX(), event.getY());
        return angle2 - angle1;
    }

    /**
     * 获取当前坐标跟中心点的角度
     */
    private float getAngleToCenter(float x, float y) {
        double xx = x - mappedPoints[8];
        double yy = y - mappedPoints[9];
        return (float) Math.toDegrees(Math.atan2(yy, xx));
    }

    /**
     * 贴图删除的事件监听
     */
    public void setOnStickerListener(StickerRemoveListener l) {
        listener = l;
    }

    /**
     * 提交改变至素材，写入数据
     */
    public void commitMaterial() {
        // Scale and rotation come from the matrix values. Index 0 is scale·cos and index 3 is
        // scale·sin, so their hypotenuse is the scale. Index 1 is -scale·sin, so atan2 yields the
        // negated angle, which is rounded to whole degrees and flipped back. Example: scale 2
        // rotated 30 gives 1.732 and 1, hence scale 2, and atan2(-1, 1.732) = -30 is stored as 30.
        if (matrix == null || material == null) {
            return;
        }

        float[] mappedPoint = new float[9];
        // 获取改变后的 Matrix 矩阵
        matrix.getValues(mappedPoint);

        float offsetX = mappedPoint[2];
        float offsetY = mappedPoint[5];
        float scaleX = mappedPoint[0];
        float skewX = mappedPoint[3];
        float scale = (float) Math.sqrt(scaleX * scaleX + skewX * skewX);
        float rotation = (float) Math.round(Math.atan2(mappedPoint[1],
                mappedPoint[0]) * (180 / Math.PI));
        // centerX, centerY 是因为旋转的顶点角度缺失了，这是矩阵的缺陷之处。所以，根据这个中心坐标来进行旋转，强制旋转到应该
        // 旋转在真正位置上才重合。
        PointF center = new PointF();
        computeCenter(center);

        material.centerX = center.x;
        material.centerY = center.y;
        material.scale = scale;
        material.rotation = -rotation;

        // 下面坐标是真正的坐标，也是重新创建编辑界面时候要用的真实的坐标
        material.rotationX = mappedPoints[2];
        material.rotationY = mappedPoints[3];

        LogUtil.info("--------setOnStickerDeleteListener-----------scale="
                + scale);
    }

    /**
     * Maps the top-left and bottom-right corners through the affine values and averages them; a
     * diagonal's midpoint stays the image center under scale, rotation and translation.
     */
    private void computeCenter(PointF center) {
        float[] mappedPoint = new float[9];
        // 获取改变后的 Matrix 矩阵
        matrix.getValues(mappedPoint);

        float left = 0 * mappedPoint[0] + 0 * mappedPoint[1] + mappedPoint[2];
        float top = 0 * mappedPoint[3] + 0 * mappedPoint[4] + mappedPoint[5];
        float right = bitmap.getWidth() * mappedPoint[0] + bitmap.getHeight()
                * mappedPoint[1] + mappedPoint[2];
        float bottom = bitmap.getWidth() * mappedPoint[3] + bitmap.getHeight()
                * mappedPoint[4] + mappedPoint[5];

        center.set((left + right) / 2, (top + bottom) / 2);
    }

    /**
     * Maps all four corners from the live matrix rather than the cached points, ordered top-left,
     * top-right, bottom-right, bottom-left so that neighbours form the edges isInsideQuad expects.
     */
    private boolean isPointInImage(float x, float y) {
        if (matrix == null) {
            return false;
        }

        float[] mappedPoint = new float[9];
        // 获取改变后的 Matrix 矩阵
        matrix.getValues(mappedPoint);

        float x1 = 0 * mappedPoint[0] + 0 * mappedPoint[1] + mappedPoint[2];
        float y1 = 0 * mappedPoint[3] + 0 * mappedPoint[4] + mappedPoint[5];

        float x2 = 0 * mappedPoint[0] + bitmap.getHeight() * mappedPoint[1]
                + mappedPoint[2];
        float y2 = 0 * mappedPoint[3] + bitmap.getHeight() * mappedPoint[4]
                + mappedPoint[5];

        float x3 = bitmap.getWidth() * mappedPoint[0] + 0 * mappedPoint[1]
                + mappedPoint[2];
        float y3 = bitmap.getWidth() * mappedPoint[3] + 0 * mappedPoint[4]
                + mappedPoint[5];

        float x4 = bitmap.getWidth() * mappedPoint[0] + bitmap.getHeight()
                * mappedPoint[1] + mappedPoint[2];
        float y4 = bitmap.getWidth() * mappedPoint[3] + bitmap.getHeight()
                * mappedPoint[4] + mappedPoint[5];

        return isInsideQuad(new float[]{x1, x3, x4, x2},
                new float[]{y1, y3, y4, y2}, x, y);
    }

    /**
     * 点与四个顶点组成的四个三角形面积之和等于矩形面积时，点在矩形内
     */
    private boolean isInsideQuad(float[] x, float[] y, float x0, float y0) {
        double side1 = Math.hypot(x[0] - x[1], y[0] - y[1]);
        double side2 = Math.hypot(x[1] - x[2], y[1] - y[2]);
        double side3 = Math.hypot(x[3] - x[2], y[3] - y[2]);
        double side4 = Math.hypot(x[0] - x[3], y[0] - y[3]);

        double dist1 = Math.hypot(x0 - x[0], y0 - y[0]);
        double dist2 = Math.hypot(x0 - x[1], y0 - y[1]);
        double dist3 = Math.hypot(x0 - x[2], y0 - y[2]);
        double dist4 = Math.hypot(x0 - x[3], y0 - y[3]);

        // 海伦公式
        double s1 = (side1 + dist1 + dist2) / 2;
        double s2 = (side2 + dist2 + dist3) / 2;
        double s3 = (side3 + dist3 + dist4) / 2;
        double s4 = (side4 + dist4 + dist1) / 2;
        double totalArea = Math.sqrt((s1 - side1) * s1 * (s1 - dist1) * (s1 - dist2)) + Math.sqrt((s2 - side2) * s2 * (s2 - dist2) * (s2 - dist3))
                + Math.sqrt((s3 - side3) * s3 * (s3 - dist3) * (s3 - dist4)) + Math.sqrt((s4 - side4) * s4 * (s4 - dist4) * (s4 - dist1));

        // side1·side2 is the rectangle's area. Example: the center of a 100×50 rectangle forms
        // four triangles of 1250 each, for a total of 5000 and a delta of 0.
        double delta = Math.abs(side1 * side2 - totalArea);

        // The tolerance is in square pixels; a Heron term driven negative by rounding gives NaN,
        // the comparison fails and the point counts as outside.
        return delta < 0.5;
    }

}
