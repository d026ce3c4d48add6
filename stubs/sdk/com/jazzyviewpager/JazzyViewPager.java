// Small replacement for the JazzyViewPager library view com.jazzyviewpager.JazzyViewPager: a ViewPager that
// turns its pages with a transition effect.
package com.jazzyviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/** ViewPager with page-turn effects. */
public class JazzyViewPager extends ViewPager {
    /** Page-turn effects. */
    public enum TransitionEffect {
        Standard, CubeOut
    }

    private TransitionEffect effect = TransitionEffect.Standard;

    public JazzyViewPager(Context context) {
        this(context, null);
    }

    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TransitionEffect getTransitionEffect() {
        return effect;
    }

    /** CubeOut turns each page about its outer edge, as on the outside of a cube. */
    public void setTransitionEffect(TransitionEffect transitionEffect) {
        effect = transitionEffect;
        setPageTransformer(false, effect == TransitionEffect.CubeOut ? new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                if (position <= -1 || position >= 1) {
                    page.setRotationY(0);
                    return;
                }
                page.setPivotX(position < 0 ? page.getWidth() : 0);
                page.setPivotY(page.getHeight() * 0.5f);
                page.setRotationY(90f * position);
            }
        } : null);
    }
}
