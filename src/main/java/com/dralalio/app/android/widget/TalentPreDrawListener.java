package com.dralalio.app.android.widget;

import android.view.ViewTreeObserver;

import com.dralalio.app.android.bean.CYZSTalent;

import java.util.List;

/**
 * Lays out the talent badges of a ForumTalentView once it has a width (just before its first draw),
 * then stops listening.
 */
class TalentPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final ForumTalentView view;
    final List<CYZSTalent> talents;
    final int imageSize;

    TalentPreDrawListener(ForumTalentView view, List<CYZSTalent> talents, int imageSize) {
        this.view = view;
        this.talents = talents;
        this.imageSize = imageSize;
    }

    @Override
    public boolean onPreDraw() {
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        view.layoutTalents(talents, imageSize, view.getWidth());
        return true;
    }
}
