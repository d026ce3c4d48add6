/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.model;

class ModelHelper {

}
