/*
 * Holds the one shared VoteApi instance, created with a null marker.
 */
package com.dralalio.app.android.ui.page.blogger.api;

public final class VoteApiHolder {

    public static final VoteApi api = new VoteApi(null);
}
