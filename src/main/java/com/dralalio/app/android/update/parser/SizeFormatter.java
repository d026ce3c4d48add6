/*
 * Two static utilities. signParams hashes timestamp, params and app key with MD5. formatSize and
 * toSizeText turn a byte count into a short value and a KB, MB or GB unit.
 */
package com.dralalio.app.android.update.parser;

import com.dralalio.common.util.Md5Utils;

import java.io.IOException;
import java.text.DecimalFormat;

public class SizeFormatter {
	/**
	 * Formats with one decimal place, rounding half-even by default.
	 */
	private static final DecimalFormat decimalFormat = new DecimalFormat("0.0");

	/***
	 * 使用App的Secret加盐使用MD5获取签名数据
	 */
	public static String signParams(String appKey, String timeStamp,
			String params) {
		try {

			// Concatenated in the order timestamp, params, appKey; changing the order changes the
			// hash. The method returns null if hashing throws IOException or UnsatisfiedLinkError.
			String key = timeStamp + params + appKey;
			return Md5Utils.md5String(key);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (UnsatisfiedLinkError e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 格式化尺寸
	 */
	public static String formatSize(long size) {
		SizeText sizeText = toSizeText(size);
		if (sizeText == null)
			return null;
		else
			return sizeText.getValue() + " " + sizeText.getUnit();
	}

	/**
	 * 将得到的尺寸信息进行文本化并分段
	 */
	public static SizeText toSizeText(long size) {
		// Units are powers of 1024. 51 bytes (0.05 KB) gives "<0.1" KB. 512 bytes gives "0.5" KB.
		// 204800 bytes is 200 KB, shown truncated as "200". 1000 KB or more switches to MB, so
		// 5242880 bytes gives "5.0" MB. Negative sizes return null.
		if (size < 0)
			return null;

		SizeText sizeText = new SizeText();
		sizeText.setUnit("KB");
		double sizeDouble = (size / 1024.0);
		if (sizeDouble < 0.1) {
			sizeText.setValue("<0.1");
		} else if (sizeDouble < 100) {
			sizeText.setValue(decimalFormat.format(sizeDouble));
		} else if (sizeDouble < 1000) {
			sizeText.setValue(String.valueOf((int) sizeDouble));
		} else {
			sizeText.setUnit("MB");
			sizeDouble = (sizeDouble / 1024);
			if (sizeDouble < 100) {
				sizeText.setValue(decimalFormat.format(sizeDouble));
			} else if (sizeDouble < 1000) {
				sizeText.setValue(String.valueOf((int) sizeDouble));
			} else if (true) {
				// Reached from 1000 MB up: 2048 MB becomes "2.0" GB.
				sizeDouble = (sizeDouble / 1024);
				sizeText.setValue(decimalFormat.format(sizeDouble));
				sizeText.setUnit("GB");
			}
		}
		return sizeText;
	}
}
