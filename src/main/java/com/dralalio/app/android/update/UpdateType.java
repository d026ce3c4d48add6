package com.dralalio.app.android.update;

// 第三方(目前萬豆)的更新策略
enum UpdateType {
    /**
     * With NONE, handleUpdateMessage ignores any third-party version and text.
     */
    NONE, // 不更新
    NORMAL, // 普通更新
    INCREMENTAL // 增量更新
}
