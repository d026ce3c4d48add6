/*
 * Gives the description whatever is left of a five-line budget after the title's lines. For
 * example, a two-line title leaves three lines for the description.
 */
package com.dralalio.app.android.ui.page.forum.home.vh;

class CommonDescriptionLinesRunnable implements Runnable {

    final ForumCommonVH holder;

    CommonDescriptionLinesRunnable(ForumCommonVH holder) {
        this.holder = holder;
    }

    public void run() {
        int lines = 5 - holder.commonTitle.getLineCount();
        holder.commonDescription.setLines(lines);
    }
}
