/*
 * Callbacks fired after the server confirms a follow or an unfollow.
 */
package com.dralalio.app.android.utils;

public interface FollowActionListener {
    void onFollowed();

    void onUnfollowed();
}
