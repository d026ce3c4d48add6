/*
 * A bottom tab bar with filter, sticker and tag tabs, each with an underline. A tap calls
 * selectMode, which keeps the current FilterMode, moves the underline from the old tab to the new
 * one, and reports the change to the listener set with setModeListener. Picking the mode that is
 * already current does nothing, so the listener hears each change only once.
 */
package com.dralalio.app.android.ui.page.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dralalio.app.android.R;

public class FilterBottomLayout extends FrameLayout {

    private View tabFilter;

    private View filterLine;

    private View tabSticker;

    private View stickerLine;

    private View tabTag;

    private View tagLine;

    private FilterMode mode;

    private FilterModeListener modeListener;

    public FilterBottomLayout(Context context) {
        super(context);
        initView();
    }

    public FilterBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FilterBottomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflated without a parent, so the root's XML layout params are dropped and addView
        // applies FrameLayout defaults.
        View topLayout = LayoutInflater.from(getContext()).inflate(R.layout.edit_photo_bottom, null);

        tabFilter = topLayout.findViewById(R.id.tab_filter);
        filterLine = topLayout.findViewById(R.id.tab_filter_line);
        tabSticker = topLayout.findViewById(R.id.tab_sticker);
        stickerLine = topLayout.findViewById(R.id.tab_sticker_line);
        tabTag = topLayout.findViewById(R.id.tab_tag);
        tagLine = topLayout.findViewById(R.id.tab_tag_line);

        addView(topLayout);
        bindTabs();
    }

    private void bindTabs() {
        tabFilter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMode(FilterMode.FILTER);
            }
        });
        tabSticker.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMode(FilterMode.STICKER);
            }
        });
        tabTag.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMode(FilterMode.TAG);
            }
        });
    }

    public void selectMode(FilterMode m) {
        // mode is null until the first selection, so the first call only shows the new underline.
        if (mode == null || mode != m) {
            if (mode != null) {
                updateTabLine(mode, false);
            }
            updateTabLine(m, true);
            mode = m;

            // A change made before any listener is set is not reported. Selecting the same mode
            // again later will not repeat it either, because the mode is already current.
            if (modeListener != null) {
                modeListener.onModeChanged(m);
            }
        }
    }

    private void updateTabLine(FilterMode mode2, boolean toSelect) {
        switch (mode2) {
            case STICKER:
                // INVISIBLE rather than GONE keeps each underline's space, so the tabs do not
                // shift as the selection moves.
                stickerLine.setVisibility(toSelect ? View.VISIBLE : View.INVISIBLE);
                break;
            case FILTER:
                filterLine.setVisibility(toSelect ? View.VISIBLE : View.INVISIBLE);
                break;
            case TAG:
                tagLine.setVisibility(toSelect ? View.VISIBLE : View.INVISIBLE);
                break;
        }
    }

    public void setModeListener(FilterModeListener l) {
        modeListener = l;
    }

}
