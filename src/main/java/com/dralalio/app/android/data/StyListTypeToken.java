/*
 * Gson type token that captures List<StyListWork>, so the JSON array is parsed into that generic
 * list type.
 */
package com.dralalio.app.android.data;

import com.google.gson.reflect.TypeToken;
import com.dralalio.app.android.bean.stylist.StyListWork;

import java.util.List;

class StyListTypeToken extends TypeToken<List<StyListWork>> {
    final StyListResponseHandler owner;

    StyListTypeToken(StyListResponseHandler handler) {
        super();
        owner = handler;
    }
}
