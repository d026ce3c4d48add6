/*
 * A serializable record of a type code, an extra id and a title, all set through its one
 * constructor and kept as public fields.
 */
package com.dralalio.app.android.bean;

import java.io.Serializable;

public class PostForumLink implements Serializable {

    public int type;
    public String extraId;
    public String title;

    public PostForumLink(int type, String extraId, String title) {
        this.type = type;
        this.extraId = extraId;
        this.title = title;
    }
}
