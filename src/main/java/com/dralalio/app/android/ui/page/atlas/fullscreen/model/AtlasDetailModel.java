package com.dralalio.app.android.ui.page.atlas.fullscreen.model;

/**
 * One page of the full-screen atlas: the image URL and its group's text.
 */
public class AtlasDetailModel {
    private String url;
    private String content;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
