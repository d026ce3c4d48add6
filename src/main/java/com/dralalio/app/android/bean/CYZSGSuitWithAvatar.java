/*
 * Extends the suit model with the poster's avatar, name, user type and brand flag. converToSuit
 * copies them onto the CYZSSuit that the base conversion builds, and setIsCollect treats any
 * positive value as collected.
 */
package com.dralalio.app.android.bean;

public class CYZSGSuitWithAvatar extends CYZSGSuitModel {
    public int brandAuth;
    public String avatar;
    public int userType;
    public String avatarLink;
    public String username;

    public static CYZSSuit converToSuit(CYZSGSuitWithAvatar model) {
        CYZSSuit suit = CYZSGSuitModel.convertToSuit(model);
        // A null from the base conversion is returned at once, so the avatar fields are only
        // copied onto a real suit.
        if (suit == null) return suit;

        suit.avatar = model.avatar;
        suit.username = model.username;
        suit.brandAuth = model.brandAuth;
        suit.avatarLink = model.avatarLink;
        suit.userType = model.userType;
        return suit;
    }

    @Override
    public void setIsCollect(int isCollected) {
        if(isCollected > 0)   {
            this.isCollected = true;
        } else {
            this.isCollected = false;
        }
    }

    @Override
    public boolean isCollect() {
        return this.isCollected;
    }
}
