/*
 * Plain data holder for the dress manual page: a title, share text, image and link, a banner list,
 * and five sections. Each section type extends TitleModel for its heading and holds a list of
 * image subclasses that add an id, a tag list or a name. The nested classes are inner, not static,
 * so in Java creating one needs an enclosing DressManualModel instance.
 */
package com.dralalio.app.android.ui.page.fashion.dressmanual.model;

import com.dralalio.app.android.bean.CYZSGUserModel;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSModel;

import java.util.ArrayList;

public class DressManualModel extends CYZSModel {

    public String title;

    public String shareTitle;

    public String shareContent;

    public String shareImage;

    public String shareLink;

    public GuideTags guideTags;

    /**
     * Starts empty rather than null, so callers can iterate it without a null check unless it is
     * reassigned.
     */
    public ArrayList<CYZSImage> banners = new ArrayList<CYZSImage>();

    public Medias medias;

    public Topics topics;

    public OfficialAccounts officialAccounts;

    public Tags tags;

    /**
     * Shared base of every section type; it supplies the section heading.
     */
    public class TitleModel extends CYZSModel {

        public String title;

    }

    public class GuideTag extends CYZSModel {

        public int tagId;

        /** 标签名字 */
        public String tagName;

        /** 标签跳转链接 */
        public String link;

        /** 附加标签的图片 */
        public int parentId;

        /**
         * GuideTagsItemVH colours the tag green when this is above 0 and dark grey otherwise.
         */
        public int isHighlight;

    }

    public class GuideTagImage extends CYZSImage {

        public ArrayList<GuideTag> tags = new ArrayList<>();

    }

    public class GuideTags extends TitleModel {

        public ArrayList<GuideTagImage> list = new ArrayList<>();

    }

    public class MediaImage extends CYZSImage {

        public int mediaId;
    }

    public class Medias extends TitleModel {

        public ArrayList<MediaImage> list = new ArrayList<>();

        public String moreLink;

    }

    public class OfficialAccounts extends TitleModel {

        /**
         * Unlike the other section lists this starts null, so readers must check it before use.
         */
        public ArrayList<OfficialUserModel> list;

        public String moreLink;

        /**
         * Reports usable only for a non-null list with at least one entry; an empty list gives
         * false.
         */
        @Override
        public boolean dataCanUse() {
            return (list != null && list.size() > 0);
        }
    }

    public class OfficialUserModel extends CYZSGUserModel {

        public String content;

        public String link;

    }

    public class TagImage extends CYZSImage {

        public int tagId;

        public String tagName;
    }

    public class Tags extends TitleModel {

        public ArrayList<TagImage> list = new ArrayList<>();

    }

    public class TopicImage extends CYZSImage {

        public int topicId;

    }

    public class Topics extends TitleModel {

        public ArrayList<TopicImage> list = new ArrayList<>();

    }

}
