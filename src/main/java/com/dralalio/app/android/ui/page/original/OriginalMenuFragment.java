/*
 * Menu dialog whose buttons depend on a flag. newInstance stores showOriginalButton in the
 * arguments. initViews reads that flag to show either the full-size and like buttons, or only the
 * how-to-original button. The background panel slides in and out through tasks posted to it, and
 * MenuSlideOutListener completes the dismissal.
 */
package com.dralalio.app.android.ui.page.original;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nineoldandroids.view.ViewHelper;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.dialog.BaseDialogStub;

public class OriginalMenuFragment extends BaseDialogStub {

    public static OriginalMenuFragment newInstance(boolean showOriginalButton) {
        OriginalMenuFragment fragment = new OriginalMenuFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("showOriginalButton", showOriginalButton);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_original_menu;
    }

    @Override
    protected void initViews(View view) {
        View fullSizeButton = view.findViewById(R.id.full_size);
        View orginalButton = view.findViewById(R.id.how_to_original);
        View likeButton = view.findViewById(R.id.like_it);
        // With no arguments, none of the three visibilities is set and the layout defaults stay. A
        // missing flag counts as true.
        if (getArguments() != null) {
            if (getArguments().getBoolean("showOriginalButton", true)) {
                fullSizeButton.setVisibility(View.VISIBLE);
                likeButton.setVisibility(View.VISIBLE);
                orginalButton.setVisibility(View.GONE);
                return;
            }
            fullSizeButton.setVisibility(View.GONE);
            likeButton.setVisibility(View.GONE);
            orginalButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Places the panel a full screen height below its resting position before showAnimation
        // slides it up. Alpha is forced to fully opaque.
        ViewHelper.setTranslationY(backgroundView, (float) AppContext.mScreenHeight);
        ViewHelper.setAlpha(backgroundView, 1.0f);
    }

    @Override
    public void dismiss() {
        // super.dismiss runs first, then the slide-out is posted. Its listener calls
        // dismissAllowingStateLoss again if the fragment still has a context.
        super.dismiss();
        hideAnimation();
    }

    @Override
    public void showAnimation() {
        backgroundView.post(new MenuSlideInTask(this));
    }

    @Override
    public void hideAnimation() {
        backgroundView.post(new MenuSlideOutTask(this));
    }
}
