// Stand-in for the China Merchants Bank payment SDK class cmb.pb.util.CMBKeyboardFunc (secure keyboard url hook).
package cmb.pb.util;

import android.app.Activity;
import android.webkit.WebView;

/** The bank's secure-keyboard hook for its payment web page; here it claims no url, so nothing is paid. */
public class CMBKeyboardFunc {
    public CMBKeyboardFunc(Activity activity) {
    }

    /** Returns true when the url was a keyboard call the SDK handled; the stand-in handles none. */
    public boolean HandleUrlCall(WebView view, String url) {
        return false;
    }
}
