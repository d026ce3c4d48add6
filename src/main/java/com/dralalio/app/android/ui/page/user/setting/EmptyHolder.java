/*
 * Declares a class with no fields, constructors or methods of its own.
 */
package com.dralalio.app.android.ui.page.user.setting;

class EmptyHolder {
}
