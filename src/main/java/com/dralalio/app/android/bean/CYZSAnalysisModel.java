/*
 * Holder pairing a server message with a method name, result code and data.
 */
package com.dralalio.app.android.bean;

public class CYZSAnalysisModel {

    public CYZSServerMsgModel msg;
    public String method;
    public int result;
    public Object data;

    public CYZSAnalysisModel(CYZSServerMsgModel msg) {
        this.msg = msg;
    }
}
