/*
 * Mutable value and unit pair produced by SizeFormatter.toSizeText. value is already-formatted
 * text such as "<0.1" or "12.5".
 */
package com.dralalio.app.android.update.parser;

public class SizeText {
	private String value;
	private String unit;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

}
