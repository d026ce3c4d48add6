// Small replacement for the channel-reader library class com.channel.reader.util.ChannelReader
// (reads the distribution channel a packaging tool wrote into the APK).
package com.channel.reader.util;

import android.content.Context;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** Reads the channel from an empty marker entry {@code META-INF/channel_NAME} in the installed APK. */
public final class ChannelReader {
    private static final String PREFIX = "META-INF/channel_";

    private ChannelReader() {
    }

    /** The channel name, or "" when the APK carries none or cannot be read. */
    public static String getChannel(Context context) {
        if (context == null || context.getApplicationInfo() == null) {
            return "";
        }
        String apk = context.getApplicationInfo().sourceDir;
        if (apk == null) {
            return "";
        }
        try (ZipFile zip = new ZipFile(apk)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.startsWith(PREFIX) && name.length() > PREFIX.length()) {
                    return name.substring(PREFIX.length());
                }
            }
        } catch (IOException e) {
            return "";
        }
        return "";
    }
}
