/*
 * Receives the CYZSImage captured by an ImageCloseClickListener when that listener is clicked.
 */
package com.dralalio.app.android.ui.page.search.topics;

import com.dralalio.app.android.bean.CYZSImage;

public interface ImageClickListener {
    void onImageClick(CYZSImage image);
}
