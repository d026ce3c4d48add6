/*
 * Holds the single shared SuitTestRequestFactory that SuitTestPresenter uses for both of its
 * practice requests.
 */
package com.dralalio.app.android.ui.page.suit.test.practice;

import com.dralalio.app.android.controller.RequestManager;

public final class SuitTestApiRegistry extends RequestManager {
    public static final SuitTestRequestFactory factory = new SuitTestRequestFactory();
}
