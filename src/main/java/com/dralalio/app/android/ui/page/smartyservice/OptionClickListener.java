/*
 * Debounced click handler for one chat option: while the chat model is loading the click does
 * nothing, otherwise the option's action code picks what happens.
 */
package com.dralalio.app.android.ui.page.smartyservice;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.smartyservice.model.Option;
import com.dralalio.app.android.ui.page.smartyservice.model.SmartYChatAdapterModel;

class OptionClickListener extends DebouncedClickListener {
    final SmartYChatActivity activity;
    final Option option;

    OptionClickListener(final SmartYChatActivity parent, final Option optionChosen) {
        activity = parent;
        option = optionChosen;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (!((SmartYChatAdapterModel) activity.chatDataHolder.dataModel).isLoading()) {
            if (option.action == 1) {
                // camera view
                activity.showCameraTip();
            } else if (option.action == 2) {// image view, pop up the image widget
                // Action 2 only clicks the smiley widget's displayCamera view and shows the
                // content view; it sends no text.
                activity.smileyWidget.displayCamera.performClick();
                activity.showContentView();
            }
            // Every action but 2 sends the option text with false as the second argument, so
            // action 1 shows the camera tip and also sends its text.
            if (option.action != 2) {
                activity.sendTextMessage(option.option, false);
                activity.showContentView();
            }
        }
    }
}
