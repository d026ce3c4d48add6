/*
 * Patch description filled from JSON through the Gson names, with needDownloadPatch deciding
 * whether the patch fits this installed build. The check requires a positive version, a non-empty
 * script, enable equal to 1 and a version above the caller's current one. It then compares the
 * patch channel with the app channel after trimming both. As a side effect, that comparison writes
 * the trimmed value back into the channel field.
 */
package com.dralalio.app.android.utils.tinker;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * 修复补丁的数据模型
 */
public final class HotFix extends CYZSModel {

    //补丁是否应用该渠道
    @SerializedName("channel")
    private String channel;
    //补丁是否可用
    @SerializedName("enable")
    private int enable;
    //补丁的脚本
    @SerializedName("script")
    private String script;
    //补丁的版本
    @SerializedName("version")
    private int version;

    public HotFix() {

    }

    /**
     * 补丁是否可用：1：可用，0：不可用，用于控制是否使用补丁
     */
    public final int getEnable() {
        return enable;
    }

    /**
     * 补丁是否可用：1：可用，0：不可用，用于控制是否使用补丁
     */
    public final void setEnable(int enable) {
        this.enable = enable;
    }

    /**
     * 补丁内置版本的版本号
     */
    public final int getVersion() {
        return version;
    }

    /**
     * 补丁内置版本的版本号
     */
    public final void setVersion(int version) {
        this.version = version;
    }

    /**
     * 补丁的脚本
     */
    public final String getScript() {
        return script;
    }

    /**
     * 补丁的脚本
     */
    public final void setScript(String script) {
        this.script = script;
    }

    /**
     * 补丁应用渠道
     */
    public final String getChannel() {
        return channel;
    }

    /**
     * 补丁应用渠道
     */
    public final void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * 是否需要下载补丁
     *
     * @param currentBaseApkVersion 当前的版本号
     */
    public final boolean needDownloadPatch(int currentBaseApkVersion) {
        // Checks reject in this order: a non-positive version, an empty script, then an enable
        // value other than 1.
        if (version <= 0) {
            return false;
        }

        if (TextUtils.isEmpty(script)) {
            return false;
        }

        if (enable != 1) {
            return false;
        }

        //补丁的版本比当前内置版本号小
        if (currentBaseApkVersion >= version) {
            // Reached for patch version 5 when the current version is 5 or 6. A current version of
            // 4 goes on to the channel check.
            return false;
        }

        //根据channel，判断当前的包是否适用这个补丁
        String baseChannel = AppContext.getAppChannel();
        if (baseChannel != null) {
            // Trims every char at or below the space character from both ends. For example, " ab "
            // becomes "ab", and an all-blank string becomes empty because startIndex runs past
            // endIndex.
            CharSequence text = baseChannel;
            int startIndex = 0;
            int endIndex = text.length() - 1;
            boolean startFound = false;
            while (startIndex <= endIndex) {
                char c = text.charAt(!startFound ? startIndex : endIndex);
                boolean match = c <= ' ';
                if (!startFound) {
                    if (!match) {
                        startFound = true;
                    } else {
                        startIndex++;
                    }
                } else {
                    if (!match) {
                        break;
                    } else {
                        endIndex--;
                    }
                }
            }
            baseChannel = text.subSequence(startIndex, endIndex + 1).toString();
        }
        if (channel != null) {
            String text = channel;
            int startIndex = 0;
            int endIndex = text.length() - 1;
            boolean startFound = false;
            while (startIndex <= endIndex) {
                char c = text.charAt(!startFound ? startIndex : endIndex);
                boolean match = c <= ' ';
                if (!startFound) {
                    if (!match) {
                        startFound = true;
                    } else {
                        startIndex++;
                    }
                } else {
                    if (!match) {
                        break;
                    } else {
                        endIndex--;
                    }
                }
            }
            // The trimmed value replaces the field itself, so getChannel returns it after this
            // call.
            channel = text.substring(startIndex, endIndex + 1);
        }
        // A non-empty channel must equal the app channel, ignoring case. An empty or blank channel
        // skips both checks, so the patch applies to any channel. Kotlin's equals treats a null
        // app channel as unequal to any non-null channel.
        if (!TextUtils.isEmpty(channel) && !StringsKt.equals(channel, baseChannel, true)) {
            return false;
        }
        // This is reached only after the case-insensitive match above. Here the app channel is
        // exactly "unknown" and the channel is that word in some case. The answer then depends on
        // whether the device model contains the channel, ignoring case.
        if (!TextUtils.isEmpty(channel) && Intrinsics.areEqual("unknown", baseChannel)) {
            return StringsKt.contains(AppContext.getDeviceModel(), channel, true);
        }

        return true;
    }
}
