/*
 * Four outcomes of one update check; each response carries exactly one.
 */
package com.dralalio.app.android.upgrade;

/**
 * 检查更新要显示信息类型：NONE(不升级)，NORMAL(普通升级)，INCREMENTAL(增量升级)，ERROR(错误)
 */
public enum UpgradeType {
    NONE, NORMAL, INCREMENTAL, ERROR
}
