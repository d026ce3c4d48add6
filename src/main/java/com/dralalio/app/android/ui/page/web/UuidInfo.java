/*
 * Payload that carries the device UUID; Gson writes it under key a.
 */
package com.dralalio.app.android.ui.page.web;

import com.google.gson.annotations.SerializedName;

class UuidInfo {

    @SerializedName("a")
    public String uuid;

    public UuidInfo(String uuid) {
        this.uuid = uuid;
    }
}
