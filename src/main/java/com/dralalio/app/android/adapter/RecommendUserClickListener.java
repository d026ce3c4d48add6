/*
 * Debounced click handler that opens a user's personal page from the link, id and type it was
 * given when created, using the owning adapter's context.
 */
package com.dralalio.app.android.adapter;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ProfileNavigator;

class RecommendUserClickListener extends DebouncedClickListener {
    final RecommendUserAdapter adapter;

    final String avatarLink;

    final String userId;

    final int userType;

    RecommendUserClickListener( RecommendUserAdapter recommendUserAdapter, final String link, final String id, final int type ) {
        adapter = recommendUserAdapter;
        avatarLink = link;
        userId = id;
        userType = type;
    }

    @Override
    public void onDebouncedClick( final View view ) {
        // Every click passes the same fixed 0 and false between the user id and the type.
        ProfileNavigator.openPersonalPage(adapter.context, avatarLink, userId, 0 , false, userType );
    }
}
