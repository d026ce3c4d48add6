// Stand-in for the UnionPay payment SDK class com.unionpay.UPPayAssistEx. Payment answers cancelled.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

/** Starts the UnionPay payment page for a trade number; the stand-in page answers "cancel". */
public class UPPayAssistEx {
    /** Request code the payment page answers under, as in the real SDK. */
    public static final int REQUEST_CODE = 10;

    public static int startPayByJAR(Activity activity, Class<?> payActivity, String spId, String sysProvider,
                                    String orderInfo, String mode) {
        Intent intent = new Intent(activity, payActivity);
        intent.putExtra("tn", orderInfo);
        intent.putExtra("mode", mode);
        activity.startActivityForResult(intent, REQUEST_CODE);
        return 0;
    }
}
