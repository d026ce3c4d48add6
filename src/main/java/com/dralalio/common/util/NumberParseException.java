/*
 * Checked Throwable holding a failed integer parse's message; callers must catch or declare it.
 */
package com.dralalio.common.util;

/**
 * Integer.parseInt 解析失败时抛出
 */
public class NumberParseException extends Throwable {

	public NumberParseException(String detailMessage) {
		super(detailMessage);
	}

	@Override
	public void printStackTrace() {
		super.printStackTrace();
	}
}
