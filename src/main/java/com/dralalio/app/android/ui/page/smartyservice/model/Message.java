package com.dralalio.app.android.ui.page.smartyservice.model;

import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSModel;

import java.util.List;

/**
 * One chat message, from the user or from the assistant. type tells how it is shown
 * (see the TYPE_ constants, which are the chat adapter's view types).
 */
public class Message extends CYZSModel {

    /** Sent by the user. */
    public static final int TYPE_USER = 1;
    /** Assistant text, image and links. */
    public static final int TYPE_TEXT = 2;
    /** Hand-over to a human service; content marks the highlighted part with braces. */
    public static final int TYPE_JUMP_SERVICE = 3;
    /** Recommendation card with image, title and links. */
    public static final int TYPE_RECOMMEND = 8;

    public int messageId;
    public int type;
    public String content;
    public String title;
    public String link;
    public String reason;
    public CYZSImage image;
    public List<ContentImageLink> links;
    public List<Option> options;

    /**
     * Builds the message the user just sent, shown before the server answers.
     */
    public static Message UserMessage(String content, String imageUrl, int width, int height) {
        Message message = new Message();
        message.type = TYPE_USER;
        message.content = content;
        if (imageUrl != null && imageUrl.length() > 0) {
            message.image = new CYZSImage();
            message.image.image = imageUrl;
            message.image.width = width;
            message.image.height = height;
        }
        return message;
    }

    public boolean isUser() {
        return type == TYPE_USER;
    }
}
