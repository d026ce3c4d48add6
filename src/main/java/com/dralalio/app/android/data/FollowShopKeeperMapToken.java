/*
 * Gson TypeToken that captures Map<Integer, FollowShopKeeperModel> at runtime, so Gson can
 * deserialize JSON into a map with those key and value types.
 */
package com.dralalio.app.android.data;

import com.google.gson.reflect.TypeToken;
import com.dralalio.app.android.ui.page.main.followSuit.bean.FollowShopKeeperModel;

import java.util.Map;

class FollowShopKeeperMapToken extends TypeToken<Map<Integer, FollowShopKeeperModel>> {
    final FollowLoader outer;

    FollowShopKeeperMapToken(FollowLoader loader) {
        this.outer = loader;
    }
}
