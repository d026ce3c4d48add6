/*
 * Wraps a list of images as one CYZSModel. The constructor and setter store the given list
 * reference as is.
 */
package com.dralalio.app.android.ui.page.blogger.model;

import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSModel;

import java.util.List;

public class BloggerDynamicImageModel extends CYZSModel {

    public List<CYZSImage> getImages() {
        return images;
    }

    public void setImages(List<CYZSImage> images) {
        this.images = images;
    }

    private List<CYZSImage> images;

    public BloggerDynamicImageModel(List<CYZSImage> images) {
        this.images = images;
    }

}
