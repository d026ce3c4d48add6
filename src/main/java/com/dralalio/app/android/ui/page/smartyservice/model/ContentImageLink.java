package com.dralalio.app.android.ui.page.smartyservice.model;

import com.dralalio.app.android.bean.CYZSModel;

/**
 * One link under a chat message: the text shown and the app link it opens.
 */
public class ContentImageLink extends CYZSModel {

    public String content;
    public String link;
}
