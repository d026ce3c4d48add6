/*
 * Gson shape for replies sent to the page; the fields serialize under the short keys a through d,
 * not under their Java names.
 */
package com.dralalio.app.android.ui.page.web;

import com.google.gson.annotations.SerializedName;

class JsResponse {

    @SerializedName("a")
    public int result;
    @SerializedName("b")
    public String msg;
    @SerializedName("c")
    public UuidInfo data;
    @SerializedName("d")
    public String callbackName;
}
