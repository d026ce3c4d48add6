/*
 * Builds two recommendation requests through RequestManager's requestDefault call. One fetches
 * recommendations with no parameters, and the other saves the chosen blogger, topic and tag ids.
 * List arguments are flattened into indexed form keys before sending. Each call returns the
 * Observable typed by the given class.
 */
package com.dralalio.app.android.ui.page.launch.pager.api;

import com.dralalio.app.android.controller.RequestManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

@SuppressWarnings("unchecked")
public final class RecommendApi {
    public  <T> Observable<T> getRecommend(Class<T> tClass) {
        Intrinsics.checkParameterIsNotNull(tClass, "tClass");
        Observable<T> result = RequestManager.getInstance().requestDefault(new HashMap<String, String>(), "blogger.getRecommend", tClass);
        Intrinsics.checkExpressionValueIsNotNull(result, "getInstance().defaultPos…er.getRecommend\", tClass)");
        return (Observable) result;
    }


    /**
     * bloggerIds may be null and is then left out entirely. topicIds and tagIds are required and
     * throw on null, while an empty list just adds no keys.
     */
    public  <T> Observable<T> saveRecommend(List<Integer> bloggerIds, List<Integer> topicIds, List<Integer> tagIds, Class<T> tClass) {
        Intrinsics.checkParameterIsNotNull(topicIds, "topicIds");
        Intrinsics.checkParameterIsNotNull(tagIds, "tagIds");
        Intrinsics.checkParameterIsNotNull(tClass, "tClass");
        HashMap<String, String> params = new HashMap<>();
        if (bloggerIds != null) {
            int idx = 0;
            Iterator iterator = bloggerIds.iterator();

            while (iterator.hasNext()) {
                int it = ((Number) iterator.next()).intValue();
                // Each element gets an indexed key, so bloggerIds [3, 7] become bloggerIds[0]=3
                // and bloggerIds[1]=7.
                params.put("bloggerIds[" + idx + "]", String.valueOf(it));
                ++idx;
            }
        }

        int idx = 0;
        Iterator iterator = topicIds.iterator();

        while (iterator.hasNext()) {
            int it = ((Number) iterator.next()).intValue();
            params.put("topicIds[" + idx + "]", String.valueOf(it));
            ++idx;
        }

        // The counter restarts so that every list's keys begin at index 0.
        idx = 0;
        iterator = tagIds.iterator();

        while (iterator.hasNext()) {
            int it = ((Number) iterator.next()).intValue();
            params.put("tagIds[" + idx + "]", String.valueOf(it));
            ++idx;
        }

        Observable<T> result = RequestManager.getInstance().requestDefault(params, "blogger.saveRecommend", tClass);
        Intrinsics.checkExpressionValueIsNotNull(result, "getInstance().defaultPos…r.saveRecommend\", tClass)");
        return result;
    }

    private RecommendApi() {
    }

    /**
     * This is the only public constructor, and the marker argument is ignored.
     */
    public RecommendApi(DefaultConstructorMarker marker) {
        this();
    }
}
