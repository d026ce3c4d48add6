package com.dralalio.app.android.ui.page.smartyservice.model;

import com.dralalio.app.android.bean.CYZSModel;

/**
 * A quick reply offered under a message. action 1 shows the camera tip, 2 opens the image picker;
 * other values just send the option text.
 */
public class Option extends CYZSModel {

    public String option;
    public int action;
}
