/*
 * Starts the app through Tinker's application shell with all patch types enabled, naming
 * AppContext as the delegate application class and TinkerLoader as the loader.
 */
package com.dralalio.app.android;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

public class ApplicationContext extends TinkerApplication {
    public ApplicationContext() {
        super(ShareConstants.TINKER_ENABLE_ALL, "com.dralalio.app.android.AppContext",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
