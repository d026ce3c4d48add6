/*
 * Holds the text, download link, version and a stability flag for an update.
 */
package com.dralalio.app.android.bean;

public class Update {

    /**
     * 版本更新时的信息
     */

    public String title;
    public String updateLog;
    public String downloadUrl;
    public String versionCode;
    public boolean isStable;
}
