/*
 * Holds an owner's profile fields. dataCanUse treats the model as usable only when username is
 * non-empty, whatever the other fields hold.
 */
package com.dralalio.app.android.ui.page.icy.bean;

import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSModel;

public class ICYOwnerInfoModel extends CYZSModel {

    public int userType;
    public String username;
    public String avatar;
    public String avatarLink;
    public String description;
    public String userId;

    @Override
    public boolean dataCanUse() {
        return !TextUtils.isEmpty(username);
    }
}
