/*
 * Plain holder with no logic for a post draft together with its share link, thread ID, post type
 * and reply fields.
 */
package com.dralalio.app.android.bean;

public class PostProgressBean {
	public String shareLink;
	public PostDraftModel postDraft;
	public String threadId; //分享出去后id
	public boolean isBuyerShow = false; //是否是买手贴
	public int type;//1--买手贴，2--心情贴 3--话题贴
	public String replyId; //回复时使用的参数
	public String replyName; //回复时使用的参数
	public String replyTitle;
}
