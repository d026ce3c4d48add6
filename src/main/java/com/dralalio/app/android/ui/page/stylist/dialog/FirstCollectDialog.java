package com.dralalio.app.android.ui.page.stylist.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.dralalio.app.android.ActivityStack;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;

/**
 * Dialog kept as one lazily created instance, built on whichever activity is on top of the stack
 * at the first call after the last one was dismissed.
 */
public class FirstCollectDialog extends Dialog {

    private static FirstCollectDialog instance;
    View closeButton;
    View myCollectButton;

    /**
     * Double-checked creation. Later calls return the same dialog until it is dismissed; dismiss
     * drops it, so it does not keep its activity once closed.
     */
    public static FirstCollectDialog getInstance() {
        if (instance == null) {
            synchronized (FirstCollectDialog.class) {
                if (instance == null) {
                    instance = new FirstCollectDialog(ActivityStack.getInstance().peekTopActivity());
                }
            }
        }
        return instance;
    }

    public FirstCollectDialog(Context context) {
        this(context, R.style.Theme_Dralalio_Dialog);
    }

    public FirstCollectDialog(Context context, int theme) {
        super(context, theme);
        initViews();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        instance = null;
    }


    private void initViews() {

        setContentView(R.layout.dialog_first_collect);

        getWindow().setGravity(Gravity.CENTER);
        // Stretches the dialog to the full screen width by editing the window attributes in place.
        getWindow().getAttributes().width = AppContext.getScreenWidth();
        setCancelable(true);

        closeButton = findViewById(R.id.dialog_btn_close);
        myCollectButton = findViewById(R.id.bt_collect_checked);

        // Both buttons dismiss the dialog; the collect button also opens the collection screen
        // first.
        closeButton.setOnClickListener(new FirstCollectDismissListener(this));
        myCollectButton.setOnClickListener(new CollectClickListener(this));
    }

}
