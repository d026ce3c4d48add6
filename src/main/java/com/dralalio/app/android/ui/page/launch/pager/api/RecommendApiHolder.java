package com.dralalio.app.android.ui.page.launch.pager.api;

import com.dralalio.app.android.controller.RequestManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RecommendApiHolder extends RequestManager {
    /**
     * Shared RecommendApi instance. RecommendApi's no-argument constructor is private.
     */
    public static final RecommendApi api = new RecommendApi((DefaultConstructorMarker) null);
}
