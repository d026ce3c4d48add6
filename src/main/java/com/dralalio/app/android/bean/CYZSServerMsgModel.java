package com.dralalio.app.android.bean;

/**
 * The "msg" object of an API response (CYZSAnalysisModel.msg): the text shown to the user and the
 * server's error code.
 */
public class CYZSServerMsgModel {

    public String message;
    public String error;

    public CYZSServerMsgModel(String message, String error) {
        this.message = message;
        this.error = error;
    }
}
