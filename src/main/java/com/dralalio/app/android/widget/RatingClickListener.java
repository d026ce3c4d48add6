/*
 * Click handler for one star of a five-star RingRatingBar, identified by its zero-based index. It
 * decides whether the click raises the rating to include this star or lowers it to stop just
 * before it. It then sets all five star states.
 */
package com.dralalio.app.android.widget;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class RatingClickListener implements View.OnClickListener {
    final RingRatingBar bar;
    final int index;

    RatingClickListener(RingRatingBar bar, int index) {
        this.bar = bar;
        this.index = index;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        boolean state = bar.states.get(index);
        boolean isMore = false;
        // The rating rises when this star is off, or when it is on and the next star is also on.
        // Example with stars 0-2 lit: clicking index 2 finds star 3 off, so only 0-1 stay lit.
        // Clicking index 1 instead finds star 2 on, so 0-1 stay lit and 2 goes off.
        if (!state) {
            isMore = true;
        } else {
            // Index 4 has no next star, so clicking a lit last star always lowers the rating to
            // stars 0-3.
            if (index != 4) {
                boolean prevState = bar.states.get(index + 1);
                if (prevState) {
                    isMore = true;
                }
            }
        }
        if (isMore) {
            for (int i = 0; i < 5; i++) {
                if (i <= index) {
                    bar.setStarState(i, true);
                } else {
                    bar.setStarState(i, false);
                }
            }
        } else {
            for (int i = 0; i < 5; i++) {
                if (i < index) {
                    bar.setStarState(i, true);
                } else {
                    bar.setStarState(i, false);
                }
            }
        }
    }

}
