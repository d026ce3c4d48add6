/*
 * Builds a bottom-anchored, full-width sheet of four text options in code and routes each tap by
 * comparing the clicked view with the stored option views. The constructor creates every row
 * through addOption, which also registers this dialog as that row's click listener. onClick then
 * calls the matching listener method, while cancel only dismisses.
 */
package com.dralalio.app.android.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.image.show.ImageDialogListener;
import com.dralalio.common.util.ScreenUtils;

/**
 * Bottom list shown on a long press of an image: save it, recognise the QR code in it, find the
 * same goods, or cancel. Each choice is handed to the {@link ImageDialogListener}; the listener
 * dismisses the dialog itself.
 */
public class ActionDialog extends Dialog implements View.OnClickListener {

    private final ImageDialogListener listener;
    private final TextView saveView;
    private final TextView codeView;
    private final TextView sameGoodsView;
    private final TextView cancelView;

    public ActionDialog(Context context, int theme, ImageDialogListener listener) {
        super(context, theme);
        this.listener = listener;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xffffffff);
        saveView = addOption(root, context.getString(R.string.action_save_image));
        codeView = addOption(root, context.getString(R.string.action_recognize_code));
        sameGoodsView = addOption(root, context.getString(R.string.action_same_goods));
        cancelView = addOption(root, context.getString(R.string.cancel));
        setContentView(root);
        setCanceledOnTouchOutside(true);
        // Window settings come after setContentView so the sheet sits at the screen bottom, spans
        // the full width, and is only as tall as its visible rows.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView addOption(LinearLayout root, String text) {
        TextView option = new TextView(getContext());
        option.setText(text);
        option.setGravity(Gravity.CENTER);
        option.setTextSize(16);
        // Keeps each row at least 48dp tall, whatever the text size.
        option.setMinHeight(ScreenUtils.dpToPx(48));
        option.setOnClickListener(this);
        root.addView(option, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return option;
    }

    /**
     * Shows or hides the QR code option, for images that hold no code.
     */
    public void setCodeOptionVisible(boolean visible) {
        // GONE, not INVISIBLE, removes the row from the vertical layout, so the other three close
        // up and the sheet shrinks.
        codeView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Identity comparison works because each option view is created once and kept in a final
        // field; a click from any other view falls through and does nothing.
        if (v == saveView) {
            listener.dialogSaveImage();
        } else if (v == codeView) {
            listener.dialogReconitionCode();
        } else if (v == sameGoodsView) {
            listener.dialogReconitionSameGoods();
        } else if (v == cancelView) {
            // Cancel is the only choice the dialog closes itself.
            dismiss();
        }
    }
}
