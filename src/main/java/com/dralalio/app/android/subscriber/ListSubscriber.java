/*
 * Turns list responses into DataMessage objects and maps each error type from BaseSubscriber to a
 * display text and return code passed to onFailure. The refresh flag is set by the caller before
 * the data arrives. It decides how the BaseListLoader merges the new items and whether the model
 * is kept as lastModel.
 */
package com.dralalio.app.android.subscriber;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.controller.ControllerException;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.network.error.AnalysisException;

import java.util.ArrayList;
import java.util.List;

public abstract class ListSubscriber<T extends CYZSBaseListModel> extends BaseSubscriber<T> {

    private boolean refresh;
    /**
     * onNext reads this without a null check, so a subclass built with null must override onNext,
     * as ListModelSubscriber does.
     */
    private final BaseListLoader cache;


    public ListSubscriber(BaseListLoader cache) {
        super();
        this.cache = cache;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean getRefresh() {
        return this.refresh;
    }

    @Override
    public void onJsonError() {
        onFailure("数据解析出错！", "");
    }

    @Override
    public void onNotLogin(ControllerException e) {
        onFailure("您还没有登录！", "");
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        onFailure("菇凉!\n网络好像不给力呀~", "");
    }

    @Override
    public void onApiError(AnalysisException e) {
        // The server's text is used only when the analysis, its msg and a non-empty message all
        // exist, and msg.error then becomes the return code. Otherwise a generic retry text is
        // sent with an empty code.
        if (e.getAnalysis() != null && e.getAnalysis().msg != null && !TextUtils.isEmpty(e.getAnalysis().msg.message)) {
            onFailure(e.getAnalysis().msg.message, e.getAnalysis().msg.error);
        } else {
            onFailure("请求失败了，请重试~", "");
        }
    }

    @Override
    public void onOtherError(Throwable e) {
        onFailure("菇凉!\n网络好像不给力呀~", "");
    }

    @Override
    public void onNext(T listModel) {
        // Only non-refresh loads replace the cached lastModel, so a refresh keeps the previous
        // one.
        if (!refresh) {
            cache.lastModel = listModel;
        }
        DataMessage dataMessage = new DataMessage();

        // A copy of the model's list, or an empty one when it is null, so later changes to
        // dataList leave the model's own list untouched.
        List<Object> list = listModel.findList() == null ? new ArrayList<Object>() : new ArrayList<Object>(listModel
                .findList());

        dataMessage.status = 1;
        dataMessage.returnNum = list.size();
        // appendNum is the count the loader returns after it receives the refresh flag, the copied
        // list and the status. returnNum and totalNum stay the size of this response's list.
        dataMessage.appendNum = cache.appendList(refresh, list, dataMessage.status);

        dataMessage.totalNum = list.size();
        dataMessage.dataList = list;
        onDataMessage(dataMessage);
    }

    /**
     * 列表数据回调
     */
    public abstract void onDataMessage(DataMessage dataMessage);

    /**
     * 请求失败
     */
    public abstract void onFailure(String msg, String returnCode);


}
