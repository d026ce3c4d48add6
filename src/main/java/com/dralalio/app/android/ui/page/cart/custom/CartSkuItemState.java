/*
 * States of a cart sku item; EDIT_ values are edit-mode forms.
 */
package com.dralalio.app.android.ui.page.cart.custom;

public enum CartSkuItemState {

    DETAULT,
    EDIT,
    SELECT,
    SOLD_OUT,
    STOCK_OUT,
    EDIT_SELECT,
    EDIT_SOLD_OUT,
    EDIT_STOCK_OUT;
}
