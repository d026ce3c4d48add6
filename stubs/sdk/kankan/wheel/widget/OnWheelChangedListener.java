// Small replacement for the android-wheel library interface kankan.wheel.widget.OnWheelChangedListener.
package kankan.wheel.widget;

/** Told when the wheel's current item changes. */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
