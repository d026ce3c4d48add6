/*
 * Countdown display built in code as eight TextViews in a row: day, hour, minute and second
 * values, each followed by a unit label. setTime loads the four values and tickCountdown steps
 * them down one second. Both then choose how many leading units to show, hiding the day pair and
 * possibly the hour pair. Minute and second views are never hidden.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;

/**
 * @file GoodOrSuitTimeTextView.java
 * @brief 商品或搭配倒计时器
 */
public class GoodOrSuitTimeTextView extends LinearLayout {

    /**
     * Display modes for applyDisplayMode: with days, from hours, or minutes and seconds only.
     */
    private static final int DISPLAY_DAYS = 1;
    private static final int DISPLAY_HOURS= 2;
    private static final int DISPLAY_MINUTES= 3;

	/**
	 * The values are kept in fields so tickCountdown can decrement them between setTime calls.
	 */
	private TextView dayText, dayLabel, hourText, hourLabel, minuteText, secondText;
	private int days, hours, minutes, seconds;

    public GoodOrSuitTimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GoodOrSuitTimeTextView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Values and labels share text size 14 but use different colors: new_coffee for values,
     * text_brown_cc for labels.
     */
    private void initViews() {

        dayText = new TextView(getContext());
        hourText = new TextView(getContext());
        minuteText = new TextView(getContext());
        secondText = new TextView(getContext());

        dayLabel = new TextView(getContext());
        hourLabel = new TextView(getContext());
        TextView minuteLabel= new TextView(getContext());
        TextView secondLabel= new TextView(getContext());
        dayLabel.setTextSize(14);
        hourLabel.setTextSize(14);
        minuteLabel.setTextSize(14);
        secondLabel.setTextSize(14);

        dayLabel.setText("天");
        hourLabel.setText("时");
        minuteLabel.setText("分");
        secondLabel.setText("秒");
        dayText.setTextSize(14);
        hourText.setTextSize(14);
        minuteText.setTextSize(14);
        secondText.setTextSize(14);
        dayText.setTextColor(getResources().getColor(R.color.new_coffee));
        hourText.setTextColor(getResources().getColor(R.color.new_coffee));
        minuteText.setTextColor(getResources().getColor(R.color.new_coffee));
        secondText.setTextColor(getResources().getColor(R.color.new_coffee));
        dayLabel.setTextColor(getResources().getColor(R.color.text_brown_cc));
        hourLabel.setTextColor(getResources().getColor(R.color.text_brown_cc));
        minuteLabel.setTextColor(getResources().getColor(R.color.text_brown_cc));
        secondLabel.setTextColor(getResources().getColor(R.color.text_brown_cc));

        setOrientation(LinearLayout.HORIZONTAL);

        addView(dayText);
        addView(dayLabel);
        addView(hourText);
        addView(hourLabel);
        addView(minuteText);
        addView(minuteLabel);
        addView(secondText);
        addView(secondLabel);
    }

    /**
     * Expects at least four entries in the order days, hours, minutes, seconds; a shorter array
     * throws ArrayIndexOutOfBoundsException.
     */
    public void setTime(int[] times) {
        this.days = times[0];
        this.hours = times[1];
        this.minutes= times[2];
        this.seconds = times[3];
        refreshVisibility();
    }

    private void refreshVisibility() {
        if (days > 0) {
            applyDisplayMode(DISPLAY_DAYS);
        } else if (hours > 0 || seconds < 0) {
            applyDisplayMode(DISPLAY_HOURS);
        } else {
            applyDisplayMode(DISPLAY_MINUTES);
        }
    }

    private void applyDisplayMode(int mode) {
        switch (mode) {
            // This mode only makes views visible and relies on the minute and second views never
            // being hidden.
            case DISPLAY_DAYS:
                dayText.setVisibility(VISIBLE);
                dayLabel.setVisibility(VISIBLE);
                hourText.setVisibility(VISIBLE);
                hourLabel.setVisibility(VISIBLE);

                dayText.setText(String.valueOf(days));
                hourText.setText(String.valueOf(hours));
                minuteText.setText(String.valueOf(minutes));
                secondText.setText(String.valueOf(seconds));
                break;
            case DISPLAY_HOURS:
                dayText.setVisibility(GONE);
                dayLabel.setVisibility(GONE);
                hourText.setVisibility(VISIBLE);
                hourLabel.setVisibility(VISIBLE);

                hourText.setText(String.valueOf(hours));
                minuteText.setText(String.valueOf(minutes));
                secondText.setText(String.valueOf(seconds));
                break;
            case DISPLAY_MINUTES:
                dayText.setVisibility(GONE);
                dayLabel.setVisibility(GONE);
                hourText.setVisibility(GONE);
                hourLabel.setVisibility(GONE);

                // Hour text keeps its previous value because it is hidden in this mode.
                minuteText.setText(String.valueOf(minutes));
                secondText.setText(String.valueOf(seconds));
                break;
            default:
                break;
        }
    }

    public void tickCountdown() {
        // Borrows like an odometer: 0 d 1 h 0 m 0 s becomes 0 d 0 h 59 m 59 s, which then shows
        // only minutes and seconds.
        seconds--;
			if (seconds < 0) {
				minutes--;
				seconds = 59;
				if (minutes < 0) {
					minutes = 59;
					hours--;
					// From all zeros the borrow runs through every unit, giving -1 days and 23
					// hours, which selects the hours view because days is not positive.
					if (hours < 0) {
						hours = 23;
						days--;
					}
				}
		}
        refreshVisibility();
    }
}
