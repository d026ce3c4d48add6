/*
 * Plain data holder for an owner's profile in the evaluation response: identity, avatar, follow
 * state, counts and service scores.
 */
package com.dralalio.app.android.ui.page.order.evaluate.bean;

import com.dralalio.app.android.bean.CYZSModel;

public class GoodsEvaluateOwnerInfoModel extends CYZSModel
{
    public String avatar;
    public int fansCount;
    public int goodCount;
    public boolean isFans;
    public boolean isFollowed;
    public float serviceDelta;
    public float servicePoint;
    public String userId;
    public int userType;
    public String username;
}
