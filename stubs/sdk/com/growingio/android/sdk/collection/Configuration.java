// Stand-in for the GrowingIO SDK class com.growingio.android.sdk.collection.Configuration (start options).
package com.growingio.android.sdk.collection;

/** Start options for {@link GrowingIO}; kept only so the app's setup chain runs. */
public class Configuration {
    String channel;
    boolean debugMode;

    public Configuration useID() {
        return this;
    }

    public Configuration trackAllFragments() {
        return this;
    }

    public Configuration setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public Configuration disableCellularImp() {
        return this;
    }

    public Configuration setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        return this;
    }
}
