/*
 * Builds the request for one page of another user's personal-center tab and hands it to the shared
 * RequestManager instance. The caller gets back an Observable of PersonalContentListModel.
 */
package com.dralalio.app.android.controller.personal;

import com.dralalio.app.android.bean.personal.PersonalContentListModel;
import com.dralalio.app.android.controller.RequestManager;

import rx.Observable;

import java.util.HashMap;
import java.util.Map;

public class PersonalContentApi extends RequestManager {

    private static String userPathPrefix = "user.";

    /**
     * 获取他人个人中心数据列表
     *
     * @param viewUserId 他人ID
     * @param tabId   tabID
     * @param page    需要载入的页码
     */
    public static Observable<PersonalContentListModel> fetchPersonalContent(String viewUserId, String tabId, int page, int pageSize) {
        // Every value goes in as a string. String.valueOf turns a null viewUserId into the text
        // "null", while a null tabId is stored as null in the HashMap.
        Map<String, String> params = new HashMap<>();
        params.put("viewUserId", String.valueOf(viewUserId));
        params.put("tabId", tabId);
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        // The remote method name is "user." joined to "getTabInfo", so the call goes to
        // "user.getTabInfo".
        return getInstance().requestDefault(params, userPathPrefix + "getTabInfo", PersonalContentListModel.class);
    }

}
