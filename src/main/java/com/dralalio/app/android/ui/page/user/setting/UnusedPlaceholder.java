/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.dralalio.app.android.ui.page.user.setting;

class UnusedPlaceholder {
}
