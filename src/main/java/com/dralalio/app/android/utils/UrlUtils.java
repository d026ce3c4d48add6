/*
 * String helpers for URLs, built on android.net.Uri and regular expressions. They cover host and
 * scheme tests, extracting a page id or an image address, and adding, replacing or removing query
 * parameters, notably the session and userId values held in AppContext. The boolean tests parse
 * inside try blocks that swallow exceptions, so bad input returns false rather than throwing.
 */
package com.dralalio.app.android.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.dralalio.app.android.AppContext;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlUtils {

    /**
     * 替换url 的 host部分
     *
     * @param url
     * @return
     */
    public static String replaceHost(String url, String host) {
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            String oldHost = uri.getHost();
            return url.replace(oldHost, host);
        }
        return null;
    }

    /**
     * 判断一个url是否是淘宝页面，一般都是手机端的淘宝页面
     *
     * @param url
     * @return
     */
    public static boolean isTaobaoMobileUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        boolean isTaobaoUrl = false;
        try {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            if (!TextUtils.isEmpty(host)) {
                // Matches on a substring of the host, so any host containing either text, at any
                // position, counts.
                if (host.contains("a.m.taobao") || host.contains("a.m.tmall")) {
                    isTaobaoUrl = true;
                }
            }
        } catch (Exception e) {
        }
        return isTaobaoUrl;
    }

    /**
     * 判断一个url是否是淘宝的点击链接
     *
     * @param url
     * @return
     */
    public static boolean isTaobaoClickUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        boolean isTaobaoClickUrl = false;
        try {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            if (!TextUtils.isEmpty(host)) {
                if (host.contains("s.click.taobao.com")) {
                    isTaobaoClickUrl = true;
                }
            }
        } catch (Exception e) {
        }
        return isTaobaoClickUrl;
    }

    /**
     * 判断一个url是否是淘宝的页面
     *
     * @param url
     * @return
     */
    public static boolean isTaobaoUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        boolean isTaobaoUrl = false;
        try {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            if (!TextUtils.isEmpty(host)) {
                // A broader test than the mobile one: any host containing either word counts, so
                // the mobile and click hosts also pass.
                if (host.contains("taobao") || host.contains("tmall")) {
                    isTaobaoUrl = true;
                }
            }
        } catch (Exception e) {
        }
        return isTaobaoUrl;
    }

    /**
     * 判断是否是http的url
     *
     * @param url
     * @return
     */
    public static boolean isHttpUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        boolean isHttpUrl = false;
        try {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            if (!TextUtils.isEmpty(scheme)) {
                // The scheme comparison is case-sensitive: only lower-case http or https counts.
                if (scheme.equals("http") || scheme.equals("https")) {
                    isHttpUrl = true;
                }
            }
        } catch (Exception e) {
        }
        return isHttpUrl;
    }

    /**
     * 判断url是否是我们这边的服务器
     *
     * @param url
     * @return
     */
    public static boolean isOwnServerUrl(String url) {
        if (TextUtils.isEmpty(url))
            return false;
        boolean isOwnServerUrl = false;
        try {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            if (!TextUtils.isEmpty(host)) {
                // A host qualifies when it equals one of the four domains or is a subdomain of
                // one.
                if (isHostInDomain(host, "stylehub.example")
                        || isHostInDomain(host, "wardrobe-app.example")
                        || isHostInDomain(host, "wardrobe-app-net.example")
                        || isHostInDomain(host, "wardrobe-app-cn.example")) {
                    isOwnServerUrl = true;
                }
            }
        } catch (Exception e) {
        }
        return isOwnServerUrl;
    }

    private static boolean isHostInDomain(String host, String domain) {
        // Lower-casing with Locale.ROOT keeps the check independent of the device locale. The dot
        // before the domain means 'api.' plus the domain matches, while a host that merely ends
        // with the domain text, such as 'my' plus the domain, does not.
        String h = host.toLowerCase(Locale.ROOT);
        return h.equals(domain) || h.endsWith("." + domain);
    }

    /**
     * 不是登录页面
     *
     * @param url
     * @return
     */
    public static boolean isNotLoginUrl(String url) {
        if (TextUtils.isEmpty(url))
            return false;
        boolean isNotLoginUrl = false;
        try {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            if (!TextUtils.isEmpty(host)) {
                // True only when a host exists and contains no 'login' text. A URL without a host,
                // or one whose host contains 'login' anywhere, returns false.
                if (!host.contains("login")) {
                    isNotLoginUrl = true;
                }
            }
        } catch (Exception e) {
        }
        return isNotLoginUrl;
    }

    /**
     * 根据淘宝页面的url和正则表达式解析出pageId
     *
     * @param url
     * @param pattern 提取pageId的正则表达式，第一组为pageId
     * @return
     */
    public static String extractPageId(String url, String pattern) {
        if (TextUtils.isEmpty(url))
            return null;
        String pageId = null;
        try {
            // When a pattern is given and finds a match, its first group is returned directly, so
            // the pattern must define at least one group. With no match, the host-based parsing
            // below runs.
            if (!TextUtils.isEmpty(pattern)) {
                LogUtil.debug("pattern = " + pattern + "url = " + url);
                Pattern p = Pattern.compile(pattern);
                Matcher matcher = p.matcher(url);
                if (matcher.find()) {
                    LogUtil.debug("pattern = " + pattern + "url = " + url + " \n" + " matcher = "
                            + matcher.group(1));
                    return matcher.group(1);
                }
            }
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();

            String host = uri.getHost();
            List<String> paths = uri.getPathSegments();
            // The fallback needs a scheme and at least one path segment; non-http schemes fall
            // through and return null.
            if (TextUtils.isEmpty(scheme))
                return null;
            if (paths == null || paths.isEmpty())
                return null;
            if (scheme.equals("http") || scheme.equals("https")) {
                if (TextUtils.isEmpty(host))
                    return null;
                // Only the two mobile host texts are parsed; other http hosts return null.
                if (host.contains("a.m.taobao") || host.contains("a.m.tmall")) {
                    String path = paths.get(0);
                    if (!TextUtils.isEmpty(path)) {
                        int pathLength = path.length();
                        // Worked example: first segment 'i12345.htm' gives iIndex 1 (just after
                        // the first 'i') and htmIndex 6 (the dot before 'htm'), so the id is
                        // '12345'. A segment lacking an 'i' followed later by 'htm' yields null.
                        int iIndex = path.indexOf("i") + 1;
                        int htmIndex = path.indexOf("htm") - 1;
                        if (iIndex > 0 && htmIndex > iIndex && htmIndex <= pathLength) {
                            pageId = path.substring(iIndex, htmIndex);
                        }
                    }
                }
                return pageId;
            }
        } catch (Exception e) {
        }
        return pageId;
    }

    /**
     * 从一段带图片标签的html中提取出图片
     *
     * @param detail
     * @return
     */
    public static String extractImageUrl(String detail) {
        if (TextUtils.isEmpty(detail))
            return null;
        String imgUrl = "";
        Pattern pattern = Pattern.compile("<img.*src=(.*?)[^>]*?>");
        Matcher matcher = pattern.matcher(detail);
        if (matcher.find()) {
            Matcher matcher2 = Pattern.compile("https?:\"?(.*?)(\"|>|\\s+)").matcher(matcher.group());

            if (matcher2.find()) {
                imgUrl = matcher2.group().substring(0, matcher2.group().length() - 1);
            }
        }
        return imgUrl;
    }

    /**
     * 替换某个URL的session与userId,这两个参数存在于AppContext中
     *
     * @param url
     * @return
     */
    public static String replaceSessionAndUserId(String url) {
        if (TextUtils.isEmpty(url))
            return url;
        try {
            Uri uri = Uri.parse(url);
            String session = uri.getQueryParameter("session");
            String userId = uri.getQueryParameter("userId");
            // Rewrites only when both parameters are present and non-empty and at least one
            // differs from AppContext; then both are replaced with the current values.
            if (!TextUtils.isEmpty(session) && !TextUtils.isEmpty(userId)) {
                if (!(session.equals(AppContext.session) && (userId.equals(AppContext.userId)))) {
                    url = replaceQueryParam(url, "userId", AppContext.userId);
                    url = replaceQueryParam(url, "session", AppContext.session);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }


    /**
     * 自动添加session与userId参数,这两个参数存在于AppContext中
     *
     * @param initialUrl
     * @return
     */
    public static String appendSessionAndUserId(String initialUrl) {
        if (TextUtils.isEmpty(initialUrl))
            return initialUrl;
        try {
            Uri uri = Uri.parse(initialUrl);
            if (uri.getQueryParameterNames().contains("session")) {
                initialUrl = replaceQueryParam(initialUrl, "session", AppContext.session);
            } else {
                initialUrl = initialUrl + (uri.getQueryParameterNames().size() > 0 ? "&" : "?") + "session" + "=" + AppContext.session;
                uri = Uri.parse(initialUrl);
            }
            if (uri.getQueryParameterNames().contains("userId")) {
                initialUrl = replaceQueryParam(initialUrl, "userId", AppContext.userId);
            } else {
                initialUrl = initialUrl + (uri.getQueryParameterNames().size() > 0 ? "&" : "?") + "userId" + "=" + AppContext.userId;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return initialUrl;
    }

    /**
     * 替换URL中参数值
     *
     * @param url   原始URL
     * @param name  参数名称
     * @param value 参数值
     * @return
     */
    public static String replaceQueryParam(String url, String name, String value) {
        // Finds the first 'name=' text, keeps everything before it, writes name=value, and appends
        // the rest from the next '&'. When no '&' follows, the old value ran to the end and is
        // dropped. Example: 'p?session=old&x=1' becomes 'p?session=new&x=1'. An absent parameter
        // leaves the URL unchanged.
        int sessionIndexStart = url.indexOf(name + "=");
        if (sessionIndexStart != -1) {
            StringBuilder sb = new StringBuilder();
            sb.append(url.substring(0, sessionIndexStart)).append(name).append("=").append(value);

            int sessionEndIndex = url.indexOf("&", sessionIndexStart);
            if (sessionEndIndex != -1) {
                sb.append(url.substring(sessionEndIndex));
            }
            url = sb.toString();
        }
        return url;
    }

    /**
     * 给URL添加参数，如果url中已经包含f参数，不做处理
     *
     * @param url
     * @param param
     * @return
     */
    public static String appendQueryParam(String url, String param) {
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            // getEncodedQuery is empty or null when the URL has no query, so the parameter starts
            // the query with '?'.
            if (TextUtils.isEmpty(uri.getEncodedQuery())) {
                //url中没有参数，直接添加
                url += "?" + param;
            } else {
                // The skip depends only on whether an 'f' value is present, not on what param
                // holds.
                if (TextUtils.isEmpty(uri.getQueryParameter("f"))) {
                    //参数中没有"f"参数，才添加
                    url += "&" + param;
                }
            }
        }
        return url;
    }

    public static String removeSessionAndUserId(String url) {
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            String session = uri.getQueryParameter("session");
            String userId = uri.getQueryParameter("userId");
            // Removes the pair with its leading '&' when that form occurs, otherwise the bare
            // 'name=value' text. Example: 'p?a=1&session=s' becomes 'p?a=1'.
            if (!TextUtils.isEmpty(session)) {
                String temp = "&" + "session" + "=" + session;
                if (url.indexOf(temp) != -1) {
                    url = url.replace(temp, "");
                } else {
                    url = url.replace("session" + "=" + session, "");
                }
            }
            if (!TextUtils.isEmpty(userId)) {
                String temp = "&" + "userId" + "=" + userId;
                if (url.indexOf(temp) != -1) {
                    url = url.replace(temp, "");
                } else {
                    url = url.replace("userId" + "=" + userId, "");
                }
            }
        }
        return url;
    }

    /**
     * 获取URL中参数值
     *
     * @param url
     * @param name
     * @return
     */
    public static String getQueryParam(String url, String name) {
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(name)) {
            Uri uri = Uri.parse(url);
            // getQueryParameter decodes the value and returns null when the parameter is absent.
            String queryParameter = uri.getQueryParameter(name);
            return queryParameter;
        } else
            return null;
    }

    /**
     * 获取URL中linkId参数值
     *
     * @param url
     * @return
     */
    public static String getLinkId(String url) {
        if (!TextUtils.isEmpty(url)) {
            // Returns null for empty input or when no linkId parameter exists.
            String linkId = getQueryParam(url, "linkId");
            return linkId;
        } else return null;
    }

}
