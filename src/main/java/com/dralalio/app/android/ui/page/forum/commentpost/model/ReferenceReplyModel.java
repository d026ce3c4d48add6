/*
 * Holds the reply quoted inside another reply. With no annotations, Gson matches JSON keys to
 * these field names, and convert copies every field into CYZSPostReply$ReferenceReply.
 */
package com.dralalio.app.android.ui.page.forum.commentpost.model;

import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSVideo;

import java.util.Map;

public class ReferenceReplyModel {
    public String avatarLink;/**< 头像按钮连接[String] */
    public String username;/**< 昵称[String] */
    public CYZSVideo video;
    public int userType;/**< 用户类型[int] */
    public int floor;/**< 楼层[int] */
    public String content;/**< 内容[String] */
    public Map<String, CYZSImage> images;/**< 图片 */
}
