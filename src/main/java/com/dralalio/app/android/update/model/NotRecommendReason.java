/*
 * Serializable value built by ResultParser.parseNotRecommendReason. It has only setters, and
 * signatureMatch stays true unless a parsed value overrides it.
 */
package com.dralalio.app.android.update.model;

import java.io.Serializable;

public class NotRecommendReason implements Serializable
{

	private String type;
	private String description;
	private boolean signatureMatch = true;
	
	
	
	public void setType(String type) {
		this.type = type;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setSignatureMatch(boolean signatureMatch) {
		this.signatureMatch = signatureMatch;
	}

}
