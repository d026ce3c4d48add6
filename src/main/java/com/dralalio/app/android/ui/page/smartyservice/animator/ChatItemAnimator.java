/*
 * Fade-in-up item animator that runs the add animation only for BaseVH holders whose model has
 * animate set. preAnimateAdd checks the flag without clearing it; if it cleared the flag,
 * animateAddImpl would then see false and skip the main step after the setup step had already run.
 */
package com.dralalio.app.android.ui.page.smartyservice.animator;

import android.support.v7.widget.RecyclerView.ViewHolder;

import com.dralalio.app.android.ui.page.smartyservice.model.SmartYChatAdapterModel.BaseModel;
import com.dralalio.app.android.ui.page.smartyservice.vh.BaseVH;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

public class ChatItemAnimator extends FadeInUpAnimator {
    @Override
    protected void animateAddImpl(ViewHolder viewHolder) {
        if (shouldAnimate(viewHolder, true)) {
            super.animateAddImpl(viewHolder);
        }
    }

    @Override
    protected void preAnimateAdd(ViewHolder viewHolder) {
        if (shouldAnimate(viewHolder, false)) {
            super.preAnimateAdd(viewHolder);
        }
    }

    // A model animates only once; the flag is cleared when the add animation runs.
    public boolean shouldAnimate(ViewHolder viewHolder, boolean consume) {
        // Holders that are not BaseVH, or that have no model, are never animated.
        if (viewHolder instanceof BaseVH) {
            BaseModel model = ((BaseVH) viewHolder).getModel();
            if (model != null && model.animate) {
                if (consume) {
                    model.animate = false;
                }
                return true;
            }
        }
        return false;
    }
}
