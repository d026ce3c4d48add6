/*
 * Gson type token for a map of Integer keys to FollowShopKeeperModel values, used when parsing the
 * followUsers JSON.
 */
package com.dralalio.app.android.data;

import com.google.gson.reflect.TypeToken;
import com.dralalio.app.android.ui.page.main.followSuit.bean.FollowShopKeeperModel;

import java.util.Map;

class FollowShopKeeperTypeToken extends TypeToken<Map<Integer,FollowShopKeeperModel>> {
    final FollowResponseHandler handler;
    FollowShopKeeperTypeToken(FollowResponseHandler handler){
        this.handler = handler;
    }
}
