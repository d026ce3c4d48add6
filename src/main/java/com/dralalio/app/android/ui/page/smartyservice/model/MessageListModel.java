package com.dralalio.app.android.ui.page.smartyservice.model;

import com.dralalio.app.android.bean.CYZSModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of smartservice.messageList and smartservice.readMoreMessage: messages newest first.
 * hasMore above 0 means the assistant has more to say (offered as a "more" row).
 */
public class MessageListModel extends CYZSModel {

    public List<Message> messageList = new ArrayList<>();
    public int hasMore;
}
