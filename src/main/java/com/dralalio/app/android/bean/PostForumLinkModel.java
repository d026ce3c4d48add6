/*
 * Serializable holder for a forum post link's type, extra ID and title, all set once through the
 * constructor.
 */
package com.dralalio.app.android.bean;

import java.io.Serializable;

public class PostForumLinkModel implements Serializable {
    public int type;
    public String extraId;
    public String title;
    
    public PostForumLinkModel(int type, String extraId, String title) {
        super();
        this.type = type;
        this.extraId = extraId;
        this.title = title;
    }

}
