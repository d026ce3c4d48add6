/*
 * Bottom tab bar with filter, sticker and tag buttons, each paired with an indicator view. Each
 * button gets a click listener built around this layout. setMode shows the indicator for the new
 * mode, hides the old one and reports the change to the registered listener.
 */
package com.dralalio.app.android.ui.page.forum.post.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dralalio.app.android.R;

public class FilterBottomLayout extends FrameLayout {
    private View filterIndicator;
    private View tagIndicator;
    private View stickerIndicator;
    private View stickerButton;
    private View tagButton;
    private View filterButton;
    private EditMode mode;
    private OnModeSelectedListener modeListener;

    public FilterBottomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public FilterBottomLayout(Context context) {
        super(context);
        initView();
    }

    public FilterBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    private void initView() {
        // Inflated without a parent and then added as the only child, so the tab views sit inside
        // this FrameLayout.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.filter_bottom, null);
        stickerButton = v.findViewById(R.id.sticker_btn);
        filterIndicator = v.findViewById(R.id.palette_indicator);
        tagButton = v.findViewById(R.id.tag_btn);
        stickerIndicator = v.findViewById(R.id.filter_indicator);
        filterButton = v.findViewById(R.id.filter_btn);
        tagIndicator = v.findViewById(R.id.tag_indicator);
        addView(v);
        bindClicks();
    }

    private void bindClicks() {
        stickerButton.setOnClickListener(new FilterClickListener(this));
        tagButton.setOnClickListener(new StickerTabClickListener(this));
        filterButton.setOnClickListener(new TagTabClickListener(this));
    }

    public void setMode(EditMode mode) {
        // Repeating the current mode does nothing, so the listener fires only on a change; the
        // first call has no old indicator to hide.
        if (this.mode == null || this.mode != mode) {
            if (this.mode != null) {
                updateIndicator(this.mode, false);
            }
            updateIndicator(mode, true);
            this.mode = mode;
            // A mode set before setModeListener updates the indicators but notifies no one.
            if (modeListener != null) {
                modeListener.onModeSelected(mode);
            }
        }
    }

    private void updateIndicator(EditMode mode, boolean show) {
        switch (mode) {
            case STICKER:
                // INVISIBLE rather than GONE keeps each indicator's space, so the bar does not
                // shift when the mode changes.
                stickerIndicator.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
                break;
            case FILTER:
                filterIndicator.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
                break;
            case TAG:
                tagIndicator.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
                break;
        }
    }

    public void setModeListener(OnModeSelectedListener listener) {
        modeListener = listener;
    }
}
