/*
 * Subscriber for single CYZSModel responses. Each result goes first to an optional BaseModelLoader
 * and then to onData, and each error type from BaseSubscriber becomes a display text and return
 * code for onFailure.
 */
package com.dralalio.app.android.subscriber;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.controller.ControllerException;
import com.dralalio.app.android.data.BaseModelLoader;
import com.dralalio.app.android.network.error.AnalysisException;

public abstract class ModelSubscriber<T extends CYZSModel> extends BaseSubscriber<T> {
	/**
	 * Null when the no-argument constructor is used, and onNext then skips the loader and only
	 * calls onData.
	 */
	private BaseModelLoader<T> listener;
	public ModelSubscriber(BaseModelLoader<T> listener){
		this.listener=listener;
	}

	public ModelSubscriber(){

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
		// Uses the server's message and error code only when all parts are present and the message
		// is non-empty. Otherwise it sends a generic retry text with an empty code.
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
	public void onNext(T model) {
		if(this.listener!=null){
			// The loader receives the model before onData does, so anything the loader stores is
			// already in place when the subclass handles the data.
			this.listener.onLoaded(model);
		}
		onData(model);
	}


	public abstract void onFailure(String msg, String returnCode);
	public abstract void onData(T model);
}
