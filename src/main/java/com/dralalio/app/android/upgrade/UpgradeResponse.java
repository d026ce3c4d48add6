/*
 * Plain holder for one check result, filled field by field by UpgradeCheckTask and delivered as
 * the handler message's obj. type and message are always set. The version, size and package fields
 * are filled only when the server offered an update; otherwise the strings stay null and both
 * sizes stay 0. Several fields have only setters and can be read only through toString.
 */
package com.dralalio.app.android.upgrade;

/**
 * 升级信息返回封装对象
 */
public class UpgradeResponse {
    private UpgradeType type; // 是否要升级
    private String packageName; // 应用包名
    private String message; // message提示
    private String versionName; // 版本的标示，用于显示给用户看
    private String versionCode; // 版本的内部名称，用于升级的区分
    private long size; // 升级包的大小
    private String title; // 升级的消息提醒。
    private String iconPath; // 应用的icon地址
    private String changeLog; // 服务器改更新内容提示语
    /**
     * Set to 0 when the server sent no patch size, so 0 means no patch size rather than an empty
     * patch.
     */
    private long patchSize; // 发生增量升级的包大小。

    public UpgradeType getType() {
        return type;
    }

    public void setType(UpgradeType type) {
        this.type = type;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String getChangeLog() {
        return changeLog;
    }

    public void setChangeLog(String changeLog) {
        this.changeLog = changeLog;
    }

    public void setPatchSize(long patchSize) {
        this.patchSize = patchSize;
    }

    @Override
    public String toString() {
        // Used by the task's debug log to print the whole result on one line.
        return "UpgradeResponse{" + "upgradeType=" + type + ", packageName='" + packageName + '\'' + ", message='" + message + '\'' + ", versionName='"
                + versionName + '\'' + ", versionCode='" + versionCode + '\'' + ", size=" + size + ", title='" + title + '\'' + ", iconPath='" + iconPath
                + '\'' + ", changeLog='" + changeLog + '\'' + ", patchSize=" + patchSize + '}';
    }
}
