/*
 * Computes points on a cubic Bezier curve for a ValueAnimator. The animated start and end values
 * are the curve's endpoints, and the two points given to the constructor bend the path between
 * them.
 */
package com.dralalio.app.android.kotlin.custom;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public final class BezierEvaluator implements TypeEvaluator {

    private final PointF startPoint;
    private final PointF endPoint;

    // 三阶贝塞尔曲线，startPoint 和 endPoint 作为两个控制点
    public PointF evaluateBezier(final float t, PointF startValue, PointF endValue) {
        double oneMinusT = 1.0D - (double)t;
        PointF point = new PointF();
        // The weights (1-t)^3, 3(1-t)^2 t, 3(1-t) t^2 and t^3 always sum to 1. At t = 0.5 they are
        // 0.125, 0.375, 0.375 and 0.125, and t = 0 or 1 returns that endpoint exactly.
        point.x = (float)(Math.pow(oneMinusT, 3.0D) * (double)startValue.x + (double)3 * Math.pow(oneMinusT, 2.0D) * (double)t * (double)this.startPoint.x + (double)3 * oneMinusT * Math.pow((double)t, 2.0D) * (double)this.endPoint.x + Math.pow((double)t, 3.0D) * (double)endValue.x);
        point.y = (float)(Math.pow(oneMinusT, 3.0D) * (double)startValue.y + (double)3 * Math.pow(oneMinusT, 2.0D) * (double)t * (double)this.startPoint.y + (double)3 * oneMinusT * Math.pow((double)t, 2.0D) * (double)this.endPoint.y + Math.pow((double)t, 3.0D) * (double)endValue.y);
        return point;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        // Both values must be PointF, or the cast throws ClassCastException.
        return this.evaluateBezier(fraction, (PointF)startValue, (PointF)endValue);
    }

   public BezierEvaluator(PointF startPoint, PointF endPoint) {
        this.startPoint = startPoint;
        this.endPoint = endPoint;
    }
}
