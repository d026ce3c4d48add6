/*
 * Shows one bitmap sticker that the user can drag, rotate and scale by touch, and keeps its pose
 * in a PriceRange so the pose can be restored later. setSticker stores the bitmap and pose, then
 * calls updateMatrix, which rebuilds a Matrix from that pose. onDraw maps the corner and center
 * points through the matrix and draws the bitmap, plus a border with rotate and delete icons.
 * onTouchEvent changes the matrix and the pose together, using the mapped points left by the last
 * onDraw, so the drawn image and the stored pose stay in step. Deleting clears the sticker and
 * calls the listener.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.forum.post.filter.model.PriceRange;
import com.dralalio.common.util.ScreenUtils;

/**
 * 贴纸视图
 */
public class StickerView extends View {

    private Paint bitmapPaint;
    private Paint borderPaint;
    private Matrix matrix;
    /**
     * Five x,y pairs in bitmap space: the four corners clockwise from top-left, then the center.
     */
    private float[] originalPoints;
    /**
     * originalPoints mapped through matrix. Pairs 2-3 place the rotate handle, 6-7 the delete
     * handle, and 8-9 the center used as pivot.
     */
    private float[] mappedPoints;
    private RectF bitmapBounds;
    private RectF mappedBounds;

    /**
     * Area the sticker center must stay inside while dragging. It is built from the measured size
     * on the first touch and not rebuilt after that.
     */
    private RectF viewBounds;
    private Bitmap bitmap;
    private Bitmap rotateIcon;
    private float rotateIconWidth;
    private float rotateIconHeight;
    private float deleteIconWidth;
    private float deleteIconHeight;
    private Bitmap deleteIcon;
    /**
     * Previous touch position, used as the start point for rotation and drag deltas. It is reset
     * to 0 when a gesture ends.
     */
    private float lastX;
    private float lastY;

    private boolean rotating;
    private boolean deleting;
    private boolean moving;

    /**
     * Current scale factor. The rotate handle keeps it between 0.4 and 2.2, and each new sticker
     * starts it at 0.5.
     */
    private float scale = 0.5f;
    private boolean controlsVisible = true;
    /**
     * Set on each touch down and cleared when the touch hits a handle or the sticker, so a tap
     * elsewhere hides the controls on release.
     */
    private boolean pendingHide;
    private PriceRange stickerData;

    private OnFinishListener listener;



    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setFilterBitmap(true);
        bitmapPaint.setStyle(Paint.Style.STROKE);
        bitmapPaint.setStrokeWidth(4);
        bitmapPaint.setColor(Color.WHITE);

        // Copies bitmapPaint's settings, then changes colour and width and adds a soft shadow;
        // used for the border and both icons.
        borderPaint = new Paint(bitmapPaint);
        borderPaint.setColor(Color.parseColor("#C4BBB7"));
        borderPaint.setStrokeWidth(ScreenUtils.dpToPx(1f));
        borderPaint.setShadowLayer(ScreenUtils.dpToPx(2f) , 0 , 0 , Color.parseColor("#33000000"));

        rotateIcon = BitmapFactory.decodeResource(getResources(), R.drawable.pk_rotate);
        // Icon sizes are cached for centering the icons on corners and for the handle hit boxes.
        rotateIconWidth = rotateIcon.getWidth();
        rotateIconHeight = rotateIcon.getHeight();

        deleteIcon = BitmapFactory.decodeResource(getResources(), R.drawable.pk_delete);
        deleteIconWidth = deleteIcon.getWidth();
        deleteIconHeight = deleteIcon.getHeight();
    }


    /**
     * 给视图设置贴纸
     * @param input 贴纸图片
     * @param priceRange 贴纸的位置、旋转与缩放数据
     */
    public void setSticker(Bitmap input, PriceRange priceRange) {
        bitmap = input;
        stickerData = priceRange;
        // Reset so that a pose without a stored scale starts at half size.
        scale = 0.5f;
        setFocusable(true);
        setControlsVisible(true);

        // With a null bitmap the size lookups throw and the exception is dropped, so points and
        // matrix keep their old values; onDraw then draws nothing because bitmap is null.
        try {

            float iw = bitmap.getWidth();
            float ih = bitmap.getHeight();

            // p0------p1
            // |   p4   |
            // p3------p2
            // p4 is the center point
            originalPoints = new float[] { 0.0f, 0.0f, iw, 0.0f, iw, ih, 0.0f, ih, iw / 2, ih / 2 };
            bitmapBounds = new RectF(0f, 0f, iw, ih);
            mappedPoints = new float[10];
            mappedBounds = new RectF();

            // updateMatrix reads the view's width and height, so centering only gives a sensible
            // offset once the view has been laid out.
            updateMatrix();

        }catch (Exception e){}

        postInvalidate();
    }


    private void updateMatrix(){
        matrix = new Matrix();

        // Zero x and y offsets mean no stored position, so the sticker is centered and the offset
        // is saved back into the pose. For example, a 400x200 bitmap in a 1000x800 view gets dx
        // 300 and dy 300. The math is integer, so an odd remainder is dropped.
        if(stickerData.getMinRange() == 0 && stickerData.getMaxRange() == 0){
            float dx = (getWidth() - bitmap.getWidth())/2;
            float dy = (getHeight() - bitmap.getHeight())/2;
            stickerData.setMinRange(dx);
            stickerData.setMaxRange(dy);
            matrix.postTranslate(dx,dy);
        }else{
            matrix.postTranslate(stickerData.getMinRange(),stickerData.getMaxRange());
        }

        // Maps the points after translation only, so pair 8-9 gives the translated center that
        // serves as pivot for both rotation and scale.
        matrix.mapPoints(mappedPoints, originalPoints);

        if(stickerData.getMaxLimit() != 0){
            matrix.postRotate(stickerData.getMaxLimit() , mappedPoints[8] , mappedPoints[9]);
        }

        // A stored scale wins over the field. Otherwise the field's scale is applied and written
        // to the pose, so after this the pose holds a nonzero scale.
        if(stickerData.getMinLimit() != 0){
            matrix.postScale(stickerData.getMinLimit(), stickerData.getMinLimit() , mappedPoints[8] , mappedPoints[9]);
            scale = stickerData.getMinLimit();
        }else{
            matrix.postScale(scale, scale , mappedPoints[8] , mappedPoints[9]);
            stickerData.setMinLimit(scale);
        }

    }


    public void setStickerData(PriceRange stickerData){
        this.stickerData = stickerData;
    }

    public PriceRange getStickerData(){
        return stickerData;
    }

    @Override
    public void setFocusable(boolean focuable){
        // Repaints because onDraw hides the controls while the view is not focusable.
        super.setFocusable(focuable);
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(bitmap == null || matrix == null){
            return;
        }


        // Refreshing the mapped points and bounds here keeps the hit tests and pivots in
        // onTouchEvent in line with what is on screen.
        matrix.mapPoints(mappedPoints, originalPoints);
        matrix.mapRect(mappedBounds, bitmapBounds);

        canvas.drawBitmap(bitmap, matrix, bitmapPaint);

        // 绘制编辑元素
        if (controlsVisible && isFocusable()) {
            // The border joins the four transformed corners, so it tilts with the sticker. The
            // rotate icon is centered on corner p2 and the delete icon on corner p3.
            canvas.drawLine(mappedPoints[0], mappedPoints[1], mappedPoints[2], mappedPoints[3], borderPaint);
            canvas.drawLine(mappedPoints[2], mappedPoints[3], mappedPoints[4], mappedPoints[5], borderPaint);
            canvas.drawLine(mappedPoints[4], mappedPoints[5], mappedPoints[6], mappedPoints[7], borderPaint);
            canvas.drawLine(mappedPoints[6], mappedPoints[7], mappedPoints[0], mappedPoints[1], borderPaint);
            canvas.drawBitmap(rotateIcon, mappedPoints[2] - rotateIconWidth / 2, mappedPoints[3] - rotateIconHeight / 2, borderPaint);
            canvas.drawBitmap(deleteIcon, mappedPoints[6] - deleteIconWidth / 2, mappedPoints[7] - deleteIconHeight / 2, borderPaint);
        }


    }

    /**
     * 设置是否显示编辑边框与按钮
     * @param controlsVisible 是否显示
     */
    public void setControlsVisible(boolean controlsVisible) {
        this.controlsVisible = controlsVisible;
    }

    private boolean isInRotateHandle(float rx, float ry) {
        float x = mappedPoints[2];
        float y = mappedPoints[3];
        // The hit box is icon-sized and axis-aligned around the corner; it does not turn with the
        // sticker.
        RectF rect = new RectF(x - rotateIconWidth / 2, y - rotateIconHeight / 2, x + rotateIconWidth / 2, y + rotateIconHeight / 2);
        return rect.contains(rx, ry);
    }

    private boolean isInDeleteHandle(float rx, float ry) {
        float x = mappedPoints[6];
        float y = mappedPoints[7];

        RectF rect = new RectF(x - deleteIconWidth / 2, y - deleteIconHeight / 2, x + deleteIconWidth / 2, y + deleteIconHeight / 2);
        return rect.contains(rx, ry);
    }


    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // A non-focusable view gets the default handling, so the sticker can't be edited.
        if (!isFocusable()) {
            return super.onTouchEvent(e);
        }

        if (bitmap == null) {
            return true;
        }

        if(viewBounds == null){
            viewBounds = new RectF(0,0,getMeasuredWidth(),getMeasuredHeight());
        }

        float cx = e.getX();
        float cy = e.getY();

        switch (e.getAction()) {

            case MotionEvent.ACTION_DOWN:
                pendingHide = true;
                // Handles are tested before the body, so a touch on an icon overlapping the
                // sticker picks the handle. Hidden handles can't be hit.
                if (isInRotateHandle(cx, cy) && controlsVisible) {
                    rotating = true;
                    pendingHide = false;
                    lastX = cx;
                    lastY = cy;
                    return true;
                }
                if (isInDeleteHandle(cx, cy) && controlsVisible) {
                    deleting = true;
                    pendingHide = false;
                    return true;
                }
                if (mappedBounds.contains(cx, cy)) {
                    lastX = cx;
                    lastY = cy;
                    moving = true;
                    pendingHide = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (rotating) {
                    // Finger angle change around the center since the last event. Adding it to the
                    // stored angle and rotating the matrix by it keeps both in step.
                    float deltaAngle = getRotationDelta(e);

                    stickerData.setMaxLimit(stickerData.getMaxLimit() + deltaAngle);
                    matrix.postRotate(deltaAngle, mappedPoints[8], mappedPoints[9]);

                    // Compares the finger's distance from the center with corner p0's distance,
                    // using points from the last draw. For example, corner 100 px away and finger
                    // 150 px away gives wantedScale 1.5, so scale 0.5 becomes 0.75. That is inside
                    // 0.4 to 2.2, so it is applied; a result outside the range leaves the scale
                    // unchanged.
                    double oldDistToCenter = distanceToCenter(mappedPoints[0], mappedPoints[1]);
                    double newDistToCenter = distanceToCenter(e.getX(), e.getY());
                    // This is just the absolute difference of the two distances, so any change at
                    // all allows scaling.
                    double change = Math.sqrt((oldDistToCenter - newDistToCenter)
                            * (oldDistToCenter - newDistToCenter));

                    if (change > 0) {
                        double wantedScale = newDistToCenter / oldDistToCenter;
                        double newScale = scale * wantedScale;

                        // check for scaling too small or too large
                        // then do not allow dragging handle closer
                        if (newScale >= 0.4f && newScale <= 2.2f) {
                            stickerData.setMinLimit((float)(stickerData.getMinLimit() * wantedScale));
                            matrix.postScale((float) wantedScale, (float) wantedScale, mappedPoints[8], mappedPoints[9]);
                            scale = (float) newScale;
                        }
                    }
                    invalidate();
                    lastX = cx;
                    lastY = cy;
                    return true;
                }
                if (moving && controlsVisible) {

                    float deltaX = cx - lastX;
                    float deltaY = cy - lastY;

                    rotating = false;

                    double dist = Math.sqrt(deltaX * deltaX + deltaY * deltaY);
                    // Moves of 2 px or less are skipped and lastX/lastY are kept, so small steps
                    // add up until they pass the threshold. A move is also dropped if it would put
                    // the center outside viewBounds.
                    if (dist > 2) {
                        if (isInsideView(deltaX, deltaY)) {
                            stickerData.setMinRange(stickerData.getMinRange() + deltaX);
                            stickerData.setMaxRange(stickerData.getMaxRange() + deltaY);
                            matrix.postTranslate(deltaX, deltaY);
                            postInvalidate();
                            lastX = cx;
                            lastY = cy;
                            return true;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Deleting needs both the press to start on the delete icon and the release to end
                // on it.
                if (isInDeleteHandle(cx, cy) && deleting) {
                    deleteSticker();
                }

                // Releasing a drag over the sticker keeps the controls shown. A release after a
                // tap on neither the sticker nor a handle hides them.
                if (mappedBounds.contains(cx, cy) && moving){
                    setControlsVisible(true);
                    postInvalidate();
                } else if(pendingHide){
                    setControlsVisible(false);
                    pendingHide = false;
                    postInvalidate();
                }
                // fall through to reset the touch state

            case MotionEvent.ACTION_CANCEL:
                // Runs for both ACTION_UP and ACTION_CANCEL, so each gesture starts from a clean
                // state.
                lastX = 0;
                lastY = 0;
                rotating = false;
                moving = false;
                deleting = false;
                break;
        }
        return true;
    }

    private void deleteSticker(){
        // Clearing the bitmap makes onDraw and onTouchEvent stop working on the sticker; the
        // listener is then told it is gone.
        setSticker(null , null);
        if(listener != null)
            listener.onFinish();
    }

    private boolean isInsideView(float deltaX, float deltaY){
        // Only the center after the proposed shift is checked, so the sticker may hang partly
        // outside the view as long as its center stays in.
        if(viewBounds.contains(mappedPoints[8] + deltaX , mappedPoints[9] + deltaY)) return true;
        return false;
    }

    private double distanceToCenter(float x, float y) {
        float mx = mappedPoints[8];
        float my = mappedPoints[9];
        float dx = x - mx;
        float dy = y - my;
        return Math.sqrt(dx * dx + dy * dy);
    }

    private float getRotationDelta(MotionEvent e) {
        // atan2 angles run from -180 to 180 degrees. Because screen y grows downward, going from
        // 10 to 40 degrees gives +30, a clockwise turn, which matches postRotate's direction.
        float fromRotation = angleToCenter(lastX, lastY);
        float toRotation = angleToCenter(e.getX(), e.getY());
        return toRotation - fromRotation;
    }

    private float angleToCenter(float x, float y) {
        float px = mappedPoints[8];
        float py = mappedPoints[9];
        return (float) Math.toDegrees(Math.atan2(y - py, x - px));
    }


    public void setListener(OnFinishListener listener){
        // Called from deleteSticker after the sticker is cleared; it may stay null.
        this.listener = listener;
    }



}
