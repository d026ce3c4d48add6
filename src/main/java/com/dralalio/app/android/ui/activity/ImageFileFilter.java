package com.dralalio.app.android.ui.activity;

import android.app.Activity;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Keeps the files of an album folder that have an image extension the image choosers show.
 */
class ImageFileFilter implements FilenameFilter {
    final Activity chooser;

    ImageFileFilter(Activity chooser) {
        this.chooser = chooser;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.endsWith(".jpg") || name.endsWith(".png") || name.endsWith(".jpeg");
    }
}
