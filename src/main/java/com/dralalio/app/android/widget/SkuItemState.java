/*
 * Lists the four states that an SKU item can be in.
 */
package com.dralalio.app.android.widget;

public enum SkuItemState {
    DETAULT,
    EDIT,
    SELECT,
    SOLD_OUT; // 缺货
}
