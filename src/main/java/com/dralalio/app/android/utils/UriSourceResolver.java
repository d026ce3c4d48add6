package com.dralalio.app.android.utils;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Tells what a user's home-page link points to, for the profile link rows.
 */
public final class UriSourceResolver {

    private UriSourceResolver() {
    }

    /**
     * 0: no link, 1: a Taobao/Tmall shop, 2: a Weibo page, 3: any other page.
     */
    public static int resolveSourceType(String link) {
        if (TextUtils.isEmpty(link) || TextUtils.isEmpty(link.trim())) {
            return 0;
        }
        String url = link.trim();
        if (!url.contains("://")) {
            url = "http://" + url;
        }
        if (UrlUtils.isTaobaoUrl(url)) {
            return 1;
        }
        String host = Uri.parse(url).getHost();
        if (host != null && (host.contains("weibo.com") || host.contains("weibo.cn"))) {
            return 2;
        }
        return 3;
    }
}
