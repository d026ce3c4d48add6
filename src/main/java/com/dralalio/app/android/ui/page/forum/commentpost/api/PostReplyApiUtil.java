/*
 * Declares a package-private class with no members or behavior.
 */
package com.dralalio.app.android.ui.page.forum.commentpost.api;

class PostReplyApiUtil {
}
