/*
 * Name and id pair for one tag, filled by ManualDetail.parse; it implements Serializable.
 */
package com.dralalio.app.android.ui.page.manual;

import java.io.Serializable;

public class TagItem implements Serializable {
    public String name;
    public String tagId;
}
