/*
 * Opens a connection to the given URL on the AsyncTask background thread and reads no response, so
 * nothing comes back to the caller. RequestManager.warmUpConnection starts it, and a failure is
 * only printed.
 */
package com.dralalio.app.android.controller;

import android.os.AsyncTask;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

final class ConnectionWarmUpTask extends AsyncTask<Void, Void, Void> {

    final String url;

    ConnectionWarmUpTask(String url) {
        this.url = url;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            final URL url = new URL(this.url);
            final URLConnection connection = url.openConnection();
            connection.connect();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
