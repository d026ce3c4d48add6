package com.dralalio.app.android.bean;

/**
 * Ordinals follow declaration order; reordering changes ordinal() results.
 */
public enum GroupInfo$FinalStatus {
    DEFAULT,
    OPENING, //正在拼团
    SUCCESS, //拼团成功
    FAILURE  //拼团失败
}
