package com.dralalio.app.android.utils;

/**
 * Called after login with the auth data's login type and source type, in that order.
 */
public interface PageCountListener
{

    public abstract void onPageChanged(int i, int j);
}
