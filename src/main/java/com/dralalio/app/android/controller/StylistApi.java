/*
 * Static wrappers for the stylist endpoints. Each method puts its arguments into a string map,
 * builds the endpoint name as pathPrefix plus a suffix, and returns the Observable from
 * requestDefault on the RequestManager singleton, typed by the given model class. Numeric
 * arguments such as page and pageSize are sent as decimal strings. praiseWork is the one call with
 * a local side effect: the first collect made while MyCollectActivity is not on top shows
 * FirstCollectDialog and clears a stored flag, so the dialog appears only once.
 */
package com.dralalio.app.android.controller;

import android.app.Activity;
import android.app.Dialog;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dralalio.app.android.ActivityStack;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.bean.stylist.MaterialGroupList;
import com.dralalio.app.android.bean.stylist.PreMaterial;
import com.dralalio.app.android.bean.stylist.StyListIssue;
import com.dralalio.app.android.bean.stylist.StyListIssueList;
import com.dralalio.app.android.bean.stylist.StyListWorkList;
import com.dralalio.app.android.bean.stylist.workdetail.StyWorkDetailList;
import com.dralalio.app.android.bean.stylist.workdetail.WorkPraiseUserList;
import com.dralalio.app.android.ui.page.stylist.dialog.FirstCollectDialog;
import com.dralalio.app.android.ui.page.user.collect.MyCollectActivity;
import com.dralalio.app.android.utils.PrefsUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class StylistApi extends RequestManager {
    /**
     * Public and non-final, so every endpoint name is built from its current value at call time,
     * e.g. "stylist." + "getIssue" gives "stylist.getIssue".
     */
    public static String pathPrefix = "stylist.";

    public static Observable<StyListIssue> getIssue(String issueId) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("issueId", issueId);
        return RequestManager.getInstance().requestDefault(param, pathPrefix + "getIssue", StyListIssue.class);
    }

    public static Observable<StyListWorkList> getWorkList(String issueId, int page, int pageSize, int type) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("issueId", issueId);
        param.put("page", String.valueOf(page));
        param.put("pageSize", String.valueOf(pageSize));
        param.put("type", String.valueOf(type));
        return RequestManager.getInstance().requestDefault(param, pathPrefix + "getWorkList", StyListWorkList.class);
    }

    /**
     * Returns a raw Observable whose parsed type is whatever clazz the caller passes. The endpoint
     * suffix is getListByCard, not the method's own name.
     */
    public static Observable getWorkListByCard(String cardId, int page, int pageSize, Class clazz) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("cardId", cardId);
        param.put("page", String.valueOf(page));
        param.put("pageSize", String.valueOf(pageSize));
        return RequestManager.getInstance().requestDefault(param, pathPrefix + "getListByCard", clazz);
    }

    public static Observable<StyListIssueList> getIssueList(int page, int pageSize) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("page", String.valueOf(page));
        param.put("pageSize", String.valueOf(pageSize));
        return RequestManager.getInstance().requestDefault(param, pathPrefix + "getIssueList", StyListIssueList.class);
    }

    public static Observable<PreMaterial> getPreMaterials(String issueId) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("issueId", issueId);
        return RequestManager.getInstance().requestDefault(param, pathPrefix + "getPreMaterials", PreMaterial.class);
    }

    public static Observable<MaterialGroupList> getMaterialGroups(String issueId) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("issueId", issueId);
        return RequestManager.getInstance().requestDefault(param, pathPrefix + "getMaterialGroups", MaterialGroupList.class);
    }

    /**
     * As with getWorkListByCard, the result type follows clazz. groupId and subGroupId go into the
     * map as given.
     */
    public static Observable getMaterials(String groupId, String subGroupId, int page, int pageSize, Class clazz) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("groupId", groupId);
        param.put("subGroupId", subGroupId);
        param.put("page", String.valueOf(page));
        param.put("pageSize", String.valueOf(pageSize));
        return RequestManager.getInstance().requestDefault(param, pathPrefix + "getMaterials", clazz);
    }

    /**
     * type is sent as a decimal string, and only type 1 can trigger the one-time collect dialog.
     */
    public static Observable<CYZSModel> praiseWork(String userId, String workId, int type) {
        // Defaults to true, so a user who has never collected a work gets the dialog on their
        // first collect.
        boolean firstCollect = PrefsUtils.getBooleanOrDefault("first_collect_work", true);
        Activity activity = ActivityStack.getInstance().peekTopActivity();
        if(type == 1 && firstCollect && !(activity instanceof MyCollectActivity)) {
            // The flag is cleared before the dialog is shown, so it is not offered again even if
            // showing it fails.
            PrefsUtils.putBoolean("first_collect_work", false);

            FirstCollectDialog firstCollectDialog = FirstCollectDialog.getInstance();
            // A Dialog instance is shown through VdsAgent.showDialog, the GrowingIO agent's
            // wrapper; any other instance uses its own show().
            if (firstCollectDialog instanceof Dialog) {
                VdsAgent.showDialog((Dialog) firstCollectDialog);
            } else {
                firstCollectDialog.show();
            }
        }

        // The praise request is built whether or not the dialog was shown, and userId goes out as
        // viewUserId.
        Map<String, String> param = new HashMap<String, String>();
        param.put("workId", workId);
        param.put("viewUserId", userId);
        param.put("type", String.valueOf(type));
        return RequestManager.getInstance().requestDefault(param, pathPrefix + "praise", CYZSModel.class);
    }

    /**
     * 删除作品
     */
    public static Observable<CYZSModel> deleteWork(String userId, String workId) {
        Map<String, String> param = new HashMap<String, String>();
        // String.valueOf turns a null userId into the text "null" instead of leaving the value
        // null; getWorkDetail and getWorkFans do the same.
        param.put("viewUserId", String.valueOf(userId));
        param.put("workId", workId);
        return RequestManager.getInstance().requestDefault(param, pathPrefix + "delWork", CYZSModel.class);
    }

    /**
     * 获取作品详情
     */
    public static Observable<StyWorkDetailList> getWorkDetail(String userId, String workId) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("viewUserId", String.valueOf(userId));
        param.put("workId", workId);
        return RequestManager.getInstance().requestDefault(param, pathPrefix + "getWork", StyWorkDetailList.class);
    }

    /**
     * 获取某个作品的的被收藏者列表
     * @param userId  当前用户id
     * @param workId  点赞的作品Id.
     * @param page    页码
     * @param pageSize 每页的大小
     */
    public static Observable<WorkPraiseUserList> getWorkFans(String userId, String workId, int page, int pageSize) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("viewUserId", String.valueOf(userId));
        param.put("workId", workId);
        param.put("page", String.valueOf(page));
        param.put("pageSize", String.valueOf(pageSize));
        return RequestManager.getInstance().requestDefault(param, pathPrefix + "getWorkFans", WorkPraiseUserList.class);
    }

    /**
     * 获取我在某一问题下的作品
     * @param isssueId 问题ID
     */
    public static Observable<StyListWorkList> getMyWork(String isssueId, int page, int pageSize) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("issueId", isssueId);
        param.put("page", String.valueOf(page));
        param.put("pageSize", String.valueOf(pageSize));
        return RequestManager.getInstance().requestDefault(param, pathPrefix + "getMyWork", StyListWorkList.class);
    }
}
