package com.dralalio.app.android.ui.page.smartyservice.model;

/**
 * Answer of smartservice.send: the assistant's replies (newest first) and an action, 1 meaning
 * the camera tip is shown once the replies are on screen.
 */
public class SendResModel extends MessageListModel {

    public int action;
}
