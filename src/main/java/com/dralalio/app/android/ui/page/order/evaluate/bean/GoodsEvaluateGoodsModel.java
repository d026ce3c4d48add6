/*
 * Holds one purchased item's evaluation state: the vote level, comment text, chosen local image
 * paths and images to upload, plus any existing appended comment. It normalizes id fields through
 * StringUtils, maps the vote to a label, and tests whether the input is enough to submit or
 * whether an appended comment already exists.
 */
package com.dralalio.app.android.ui.page.order.evaluate.bean;

import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSGGoodsModel;
import com.dralalio.app.android.bean.CYZSUploadImage;
import com.dralalio.common.util.StringUtils;

import java.util.ArrayList;

public class GoodsEvaluateGoodsModel extends CYZSGGoodsModel
{
    public static final int EVALUATE_LEVEL_BAD = 4;
    public static final int EVALUATE_LEVEL_GOOD = 1;
    public static final int EVALUATE_LEVEL_MIDDLE = 2;
    public String appendComment;
    public ArrayList<String> appendImages;
    public String color;
    public String comment;
    public String commentContent;
    public ArrayList<String> commentImages;
    public String commentId;
    public int count;
    public long createTime;
    public ArrayList<String> images;
    public String size;
    public String skuId;
    public ArrayList<CYZSUploadImage> uploadImages;
    public int vote;

    public GoodsEvaluateGoodsModel()
    {
        // Only commentImages is created here; the other lists stay null unless assigned elsewhere.
        commentImages = new ArrayList<>();
    }

    public String getSkuId()
    {
        return StringUtils.toPlainNumber(skuId);
    }

    public String getCommentId()
    {
        return StringUtils.toPlainNumber(commentId);
    }

    public String getLevelStr()
    {
        // Any vote other than 1, 2 or 4, including the default 0 and the unused 3, returns the
        // empty string.
        String s = "";
        switch (vote)
        {
        case 1:
            s = "\u597D\u8BC4";
            break;
        case 2:
            s = "\u4E2D\u8BC4";
            break;
        case 4:
            s = "\u5DEE\u8BC4";
            break;
        default:
            break;
        }
        return s;
    }

    public boolean inputValid()
    {
        // Valid when there is comment text or at least one chosen image; e.g. empty text with one
        // image passes.
        return !TextUtils.isEmpty(commentContent) || commentImages.size() != 0;
    }

    public boolean isCommentComplete()
    {
        // Complete when appended text exists or appendImages is non-null and non-empty; such goods
        // are left out of the adapter list.
        return !TextUtils.isEmpty(appendComment) || appendImages != null && appendImages.size() > 0;
    }
}
