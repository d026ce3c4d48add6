/*
 * Builds parameter maps for the two practice endpoints and sends them through RequestManager's
 * default request, which returns an Observable of the given class. getPractice sends only the
 * practice id, while getPracticeWithOptions also sends one selected option.
 */
package com.dralalio.app.android.ui.page.suit.test.practice;

import com.dralalio.app.android.controller.RequestManager;
import com.dralalio.app.android.utils.LogUtil;

import rx.Observable;

import java.util.HashMap;
import java.util.List;

/**
 * 说明 搭配测试请求数据源控制器
 */
public final class SuitTestRequestFactory {
    public final <T> Observable<T> getPracticeWithOptions(int practiceId, List<Integer> selectedOptionIds, Class<T> tClass) {
        HashMap<String, String> map = new HashMap<>();
        map.put("practiceId", String.valueOf(practiceId));
        if(selectedOptionIds != null && !selectedOptionIds.isEmpty()) {
            // Only the first selected id is sent, under the key optionIds[]; for the ids [12, 15],
            // the value sent is "12".
            map.put("optionIds[]", String.valueOf(((Number)selectedOptionIds.get(0)).intValue()));
        } else {
            // When there is no selection, an error is logged under the endpoint name, and the
            // request is still sent without optionIds[].
            LogUtil.error("content.practice", new Throwable("selectedOptionIds[] is null , practice must be fail"));
        }

        return RequestManager.getInstance().requestDefault(map, "content.practice", tClass);
    }

    public final <T> Observable<T> getPractice(int practiceId, Class<T> tClass) {
        HashMap<String, String> map = new HashMap<>();
        map.put("practiceId", String.valueOf(practiceId));
        return RequestManager.getInstance().requestDefault(map, "content.getPractice", tClass);
    }
}
