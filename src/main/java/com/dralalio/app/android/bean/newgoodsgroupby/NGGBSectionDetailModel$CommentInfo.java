/*
 * One comment attached to a section item: the commenter's name and avatar and the text, bound to
 * the model passed in.
 */
package com.dralalio.app.android.bean.newgoodsgroupby;

public class NGGBSectionDetailModel$CommentInfo {
    public String username;

    public String avatar;

    public String comment;

    final NGGBSectionDetailModel sectionDetailModel;

    public NGGBSectionDetailModel$CommentInfo(NGGBSectionDetailModel model) {
        sectionDetailModel = model;
    }
}
