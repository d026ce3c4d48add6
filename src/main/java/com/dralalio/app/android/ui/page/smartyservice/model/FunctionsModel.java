package com.dralalio.app.android.ui.page.smartyservice.model;

import com.dralalio.app.android.bean.CYZSModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of smartservice.getFunctions: the function cards shown above the input, and whether the
 * camera button is offered.
 */
public class FunctionsModel extends CYZSModel {

    public List<NameModel> list = new ArrayList<>();
    /** Above 0 shows the camera button. */
    public int isOpenCamera;

    /**
     * One function card. type 1 asks for the location before sending; others send the name.
     */
    public static class NameModel extends CYZSModel {
        public String name;
        public int type;
    }
}
