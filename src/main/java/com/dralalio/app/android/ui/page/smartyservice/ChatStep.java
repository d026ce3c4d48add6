/*
 * One stage of the chat send and load chains, run by execute.
 */
package com.dralalio.app.android.ui.page.smartyservice;

public interface ChatStep {
    public void execute();
}
