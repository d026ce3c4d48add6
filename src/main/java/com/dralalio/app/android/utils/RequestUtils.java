package com.dralalio.app.android.utils;

public class RequestUtils {

    /**
     * Does nothing for null; calls i_() only when b() returns false.
     */
    public static void cancelRequest(rx.Subscription subscription){

        if(subscription != null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }

    }
}
