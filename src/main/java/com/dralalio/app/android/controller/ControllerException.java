package com.dralalio.app.android.controller;

/**
 * 自定义Controller层错误
 *
 */
public class ControllerException extends Throwable{
}
