/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.dralalio.app.android.ui.page.atlas.fullscreen;

class AtlasEmptyHolder {

}
