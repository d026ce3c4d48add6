/*
 * The three modes the editor's bottom bar and activity switch between.
 */
package com.dralalio.app.android.ui.page.forum.post.filter;

public enum EditMode {
    STICKER, FILTER, TAG
}
