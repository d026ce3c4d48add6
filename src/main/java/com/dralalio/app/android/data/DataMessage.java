/*
 * Result envelope that the loader callbacks here hand to ResultCallback. A status code tells list
 * refreshes, appended pages, single objects and errors apart, and the static factories set the
 * matching status and fields. List results carry counts and the list; single results set isList
 * false and use dataDetail; errors carry only msg. The fields are public and mutable, and
 * SuitListCallback fills them directly.
 */
package com.dralalio.app.android.data;

import java.util.List;

import org.json.JSONObject;

public class DataMessage<T> {

    /**
     * 追加 1
     * 正常 0
     * 无状态 2
     * 错误 3
     */
    public int status = 0;

    /**
     * 刷新到已显示在界面集合尾部的数量
     */
    public int appendNum;

    /**
     * 数据总量
     */
    public int totalNum;

    /**
     * 本次请求成功，返回的实际数量
     */
    public int returnNum;

    /**
     * for error message
     */
    public String msg = "";

    /**
     * 当前结果对象
     */
    public List<T> dataList;

    /**
     * 附加信息
     */
    public JSONObject jsonInfo;

    /**
     * 是否是一个集合
     */
    public boolean isList = true;

    /**
     * 非集合时的结果对象
     */
    public T dataDetail;

    public boolean isAppend() {
        return status == 1;
    }

    public boolean isNormal() {
        return status == 0;
    }

    public boolean isError() {
        return status == 3;
    }

    /**
     * Also true for error and single-object messages, since their dataList stays null.
     */
    public boolean isEmpty() {
        return dataList == null || dataList.isEmpty();
    }

    /**
     * A returnNum of zero or less means the request succeeded with nothing new. Errors never count
     * as empty results. A single-object message does count as empty, because its returnNum stays
     * 0.
     */
    public boolean isEmptyResult() {
        return !isError() && returnNum <= 0;
    }

    /**
     * Status 0 marks a normal list result; MediaListLoader uses this for pages read from the local
     * database.
     */
    public static <T> DataMessage<T> ofList(int resultNum, int appendNum, int totalNum, List<T> dataList) {
        DataMessage<T> msg = new DataMessage<T>();
        msg.status = 0;
        msg.returnNum = resultNum;
        msg.appendNum = appendNum;
        msg.totalNum = totalNum;
        msg.dataList = dataList;
        return msg;
    }

    /**
     * Status 1 marks an appended page, with the raw response kept in jsonInfo.
     */
    public static <T> DataMessage<T> ofJsonList(int resultNum, int appendNum, int totalNum, JSONObject jsonInfo, List<T> dataList) {
        DataMessage<T> msg = new DataMessage<T>();
        msg.status = 1;
        msg.returnNum = resultNum;
        msg.appendNum = appendNum;
        msg.totalNum = totalNum;
        msg.jsonInfo = jsonInfo;
        msg.dataList = dataList;
        return msg;
    }

    /**
     * Same as ofJsonList with jsonInfo null, so the status is still 1. The remote list callbacks
     * use it for every page, whatever their append flag.
     */
    public static <T> DataMessage<T> ofListNoJson(int resultNum, int appendNum, int totalNum, List<T> dataList) {
        return ofJsonList(resultNum, appendNum, totalNum, null, dataList);
    }

    public static <T> DataMessage<T> ofSingle(T data) {
        DataMessage<T> msg = new DataMessage<T>();
        msg.status = 2;
        msg.isList = false;
        msg.dataDetail = data;
        return msg;
    }

    /**
     * Lets the caller choose any status for a single object. For example, 3 marks a detail result
     * as an error while it still carries data.
     */
    public static <T> DataMessage<T> ofSingleWithStatus(T data, int status) {
        DataMessage<T> msg = new DataMessage<T>();
        msg.status = status;
        msg.isList = false;
        msg.dataDetail = data;
        return msg;
    }

    /**
     * Leaves dataList null and all counts at 0, so isEmpty is true and isEmptyResult is false.
     */
    public static <T> DataMessage<T> ofError(String errMsg) {
        DataMessage<T> msg = new DataMessage<T>();
        msg.status = 3;
        msg.msg = errMsg;
        return msg;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("DataMessage{");
        sb.append("status=").append(status);
        sb.append(", appendNum=").append(appendNum);
        sb.append(", totalNum=").append(totalNum);
        sb.append(", returnNum=").append(returnNum);
        sb.append(", msg='").append(msg).append('\'');
        sb.append(", data=").append(dataList);
        sb.append(", jsonInfo=").append(jsonInfo);
        sb.append(", isList=").append(isList);
        sb.append(", dataDetail=").append(dataDetail);
        sb.append('}');
        return sb.toString();
    }
}
