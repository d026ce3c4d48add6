/*
 * Carries one batch of home content from the config callback to the fragment and applies it when
 * run. It sets the state, stops refreshing, takes search keywords from the suits list, shows
 * items, tag suits, guide and banners, and finally refreshes the data source.
 */
package com.dralalio.app.android.ui.page.main.home;

import com.dralalio.app.android.bean.suithome.Guide;

import java.util.ArrayList;
import java.util.List;

class HomeSuitLoadRunnable implements Runnable{
    final List suits;
    final List items;
    final ArrayList tagSuits;
    final Guide guide;
    final List banners;
    final boolean forceReload;
    final HomeConfigCallback owner;

    HomeSuitLoadRunnable(HomeConfigCallback owner, List suits, List items, ArrayList tagSuits, Guide guide, List banners, boolean forceReload)
    {
        this.owner = owner;
        this.suits = suits;
        this.items = items;
        this.tagSuits = tagSuits;
        this.guide = guide;
        this.banners = banners;
        this.forceReload = forceReload;
    }

    @Override
    public void run()
    {
        HomeSuitLoadRunnable.this.owner.fragment.setState(1);
        HomeSuitLoadRunnable.this.owner.fragment.stopRefresh();
        // The suits list also serves as the search keyword source, with a fixed true flag.
        HomeSuitLoadRunnable.this.owner.fragment.setSearchKeywords(suits, true);
        HomeSuitLoadRunnable.this.owner.fragment.showHomeContent(items, tagSuits, guide, banners, forceReload);
        HomeSuitLoadRunnable.this.owner.fragment.refreshDataSource();
    }
}
