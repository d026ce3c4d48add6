package com.dralalio.app.android.ui.page.followed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UserFollowedFragmentFactory {
    /**
     * Creates and returns a new instance of {@link UserFollowedFragment}
     *
     * @return Returns a new instance of {@link UserFollowedFragment}
     */
    public final UserFollowedFragment createFragment() {
        return new UserFollowedFragment();
    }

    private UserFollowedFragmentFactory() {
    }

    /**
     * The h_2 argument is ignored; the static field in UserFollowedFragment passes null.
     */
    public UserFollowedFragmentFactory(DefaultConstructorMarker constructorMarker) {
        this();
    }

}
