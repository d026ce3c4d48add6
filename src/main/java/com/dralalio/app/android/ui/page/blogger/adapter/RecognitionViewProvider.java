/*
 * Callback returning a list of views; the image adapters hand it to each holder.
 */
package com.dralalio.app.android.ui.page.blogger.adapter;

import android.view.View;

import java.util.ArrayList;

public interface RecognitionViewProvider {
    ArrayList<View> buildRecognitionViews();
}
