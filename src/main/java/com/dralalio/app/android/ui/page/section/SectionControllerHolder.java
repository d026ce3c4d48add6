/*
 * Holds the single SectionContentController, created when the JVM initializes this holder class.
 */
package com.dralalio.app.android.ui.page.section;

class SectionControllerHolder {
    static final SectionContentController instance = new SectionContentController();
}
