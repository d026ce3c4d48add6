// Stand-in for the Xiaomi push SDK class com.xiaomi.mipush.sdk.MiPushMessage (a received push message).
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

/** A push message as handed to the app's {@link PushMessageReceiver}. */
public class MiPushMessage implements Serializable {
    private String messageId;
    private String content;
    private String alias;
    private String topic;
    private boolean notified;

    public MiPushMessage(String messageId, String content, String alias, String topic, boolean notified) {
        this.messageId = messageId;
        this.content = content;
        this.alias = alias;
        this.topic = topic;
        this.notified = notified;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getContent() {
        return content;
    }

    public String getAlias() {
        return alias;
    }

    public String getTopic() {
        return topic;
    }

    /** True when the message came as a notification the user opened. */
    public boolean isNotified() {
        return notified;
    }

    @Override
    public String toString() {
        return "MiPushMessage{messageId=" + messageId + ", content=" + content + ", alias=" + alias
                + ", topic=" + topic + ", notified=" + notified + "}";
    }
}
