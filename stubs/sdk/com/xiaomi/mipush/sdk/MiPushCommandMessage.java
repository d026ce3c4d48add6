// Stand-in for the Xiaomi push SDK class com.xiaomi.mipush.sdk.MiPushCommandMessage (a command's result).
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.List;

/** Result of a push command such as "register" or "set-alias". */
public class MiPushCommandMessage implements Serializable {
    private final String command;
    private final List<String> commandArguments;
    private final long resultCode;
    private final String reason;

    public MiPushCommandMessage(String command, List<String> commandArguments, long resultCode, String reason) {
        this.command = command;
        this.commandArguments = commandArguments;
        this.resultCode = resultCode;
        this.reason = reason;
    }

    public String getCommand() {
        return command;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }

    public long getResultCode() {
        return resultCode;
    }

    public String getReason() {
        return reason;
    }
}
