/*
 * Holds a user's id, type, name and avatar fields, and returns the id through
 * StringUtils.toPlainNumber.
 */
package com.dralalio.app.android.bean;

import com.dralalio.common.util.StringUtils;

public class CYZSGUserModel extends CYZSModel {
    private String userId;
    public int userType;
    public String username;
    public String avatar;
    public String avatarLink;
    public String getUserId() {
        return StringUtils.toPlainNumber(userId);
    }
}
