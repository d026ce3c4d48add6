/*
 * Handles a user search response for SearchUserLoader. It parses users through the loader, and on
 * page 1 it also stores the recommendation info from the data object. The list message is built on
 * the activity's UI thread through SearchUserResultTask when an activity is set, and inline
 * otherwise. A non-empty result also records the keyword as a searched user in UserDb. Failures,
 * network errors and API errors each answer with an error message.
 */
package com.dralalio.app.android.data;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.bean.CategoryUser;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.controller.ControllerException;
import com.dralalio.app.android.db.UserDb;
import com.dralalio.app.android.ui.page.search.index.SearchResultData;

import java.util.ArrayList;

import org.json.JSONObject;

class SearchUserCallback extends JsonResponseHandler {
    final SearchUserLoader owner;
    final ResultCallback listener;
    final boolean refresh;

    SearchUserCallback(SearchUserLoader userloader, ResultCallback datacallback, boolean flag) {
        super();
        owner = userloader;
        listener = datacallback;
        refresh = flag;
    }

    @Override
    public void onSuccess(JSONObject jsonobject) {
        if(jsonobject != null){
            ArrayList<CategoryUser> list = owner.parseUsers(jsonobject);
            // Recommendation info is read only for the first page, so later pages keep the first
            // page's value.
            if(owner.currentPage==1) {
                JSONObject d = jsonobject.optJSONObject("data");
                if(d!=null)
                    owner.recommendInfo = SearchResultData.parseJson(d.optJSONObject("recommendInfo"));
            }
            // When posted to the UI thread, the message is built later, while the UserDb write
            // below runs right away on this thread.
            if (owner.activity != null) {
                owner.activity.runOnUiThread(new SearchUserResultTask(this, list));
            } else {
                DataMessage<CategoryUser> datamessage = DataMessage.ofListNoJson(list.size(), owner.getAppendNum(refresh, list, 1), owner.getTotalNum(), owner.dataList);
                listener.onResult(datamessage);
            }
            // The keyword is stored as both the user id and the nickname, flagged as searched. An
            // empty result records nothing.
            if (!list.isEmpty()) {
                CYZSUser cyzsuser = new CYZSUser();
                cyzsuser.userId = owner.keyword;
                cyzsuser.userNickName = owner.keyword;
                cyzsuser.searchFlag = true;
                UserDb.markUserSearched(cyzsuser);
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        String s1 = throwable.getMessage();
        DataMessage<CategoryUser> datamessage =
                DataMessage.ofError(TextUtils.isEmpty(s1) ? "请求失败了，请重试~" : s1);
        listener.onResult(datamessage);
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        DataMessage<CategoryUser> datamessage1 =
                DataMessage.ofError("你的网络不太给力哦~");
        listener.onResult(datamessage1);
    }

    @Override
    public void onApiError(ControllerException e) {
        DataMessage<CategoryUser> datamessage =
                DataMessage.ofError("您还没有登录！");
        listener.onResult(datamessage);
    }
}
