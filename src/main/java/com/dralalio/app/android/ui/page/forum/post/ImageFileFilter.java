package com.dralalio.app.android.ui.page.forum.post;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Keeps the files of an album folder that have an image extension the chooser shows.
 */
class ImageFileFilter implements FilenameFilter {
    final MultiImageChooser chooser;

    ImageFileFilter(MultiImageChooser chooser) {
        this.chooser = chooser;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.endsWith(".jpg") || name.endsWith(".png") || name.endsWith(".jpeg");
    }
}
