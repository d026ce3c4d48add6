/*
 * Delivers an API error to the parent task's handler: the message is wrapped in an Exception and
 * the result code is passed as text, e.g. 7907 becomes "7907".
 */
package com.dralalio.app.android.controller;

/**
 * 通知使用者请求已经处理，返回错误数据
 */
class ErrorNotifyTask implements Runnable {

    final JsonResponseTask parent;
    final String message;
    final int code;

    ErrorNotifyTask(JsonResponseTask taskParent, String text, int errorCode) {
        parent = taskParent;
        message = text;
        code = errorCode;
    }

    @Override
    public void run() {
        parent.handler.onFailure(new Exception(message), String.valueOf(code));
    }
}
