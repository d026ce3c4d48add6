package com.dralalio.app.android.utils;

public class RequestUtils {

    /**
     * Does nothing for null; calls i_() only when b() returns false.
     */
    public static void cancelRequest(j.x subscription){

        if(subscription != null && !subscription.b()){
            subscription.i_();
        }

    }
}
