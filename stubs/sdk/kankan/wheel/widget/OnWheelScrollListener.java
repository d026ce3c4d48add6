// Small replacement for the android-wheel library interface kankan.wheel.widget.OnWheelScrollListener.
package kankan.wheel.widget;

/** Told when the user starts and stops dragging the wheel. */
public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
