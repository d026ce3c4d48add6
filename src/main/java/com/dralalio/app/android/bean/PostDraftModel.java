/*
 * Holds the four parts of a forum post draft behind plain getters and setters; each is null until
 * set.
 */
package com.dralalio.app.android.bean;

import com.dralalio.app.android.ui.page.forum.post.filter.model.FilterItem;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Unsent forum post kept as a draft: title, text, chosen photos and forum links. Written to a
 * file with Java serialization by PostDraftStore.
 */
public class PostDraftModel implements Serializable {

    /**
     * Fixed at 1L so drafts already written still deserialize; changing it makes them fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String postTitle;
    private String postContent;
    /**
     * For the draft to serialize, the objects in both lists must be serializable too.
     */
    private ArrayList<FilterItem> selectPhotos;
    private ArrayList<PostForumLinkModel> postForumLinks;

    public String getPostTitle() {
        return postTitle;
    }

    public void setPostTitle(String postTitle) {
        this.postTitle = postTitle;
    }

    public String getPostContent() {
        return postContent;
    }

    public void setPostContent(String postContent) {
        this.postContent = postContent;
    }

    /**
     * Returns the stored list itself, so changes made by the caller change the draft.
     */
    public ArrayList<FilterItem> getSelectPhotos() {
        return selectPhotos;
    }

    public void setSelectPhotos(ArrayList<FilterItem> selectPhotos) {
        this.selectPhotos = selectPhotos;
    }

    public ArrayList<PostForumLinkModel> getPostForumLinks() {
        return postForumLinks;
    }

    public void setPostForumLinks(ArrayList<PostForumLinkModel> postForumLinks) {
        this.postForumLinks = postForumLinks;
    }
}
