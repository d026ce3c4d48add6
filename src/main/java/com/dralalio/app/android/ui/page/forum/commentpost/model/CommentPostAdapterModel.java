/*
 * Turns a deserialized CommentPostModel into the flat list that the page's adapter reads through
 * findList. convert copies the page-level fields and then takes one of two paths. It either
 * records a fixed empty-state message and stops, or rebuilds each CYZSPostReplyModel as a
 * CYZSPostReply, flattening nested maps into lists and turning int flags into booleans. The list
 * is created once and only appended to, so calling convert again on the same instance adds a
 * second batch after the first.
 */
package com.dralalio.app.android.ui.page.forum.commentpost.model;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.bean.CYZSPostReply;
import com.dralalio.app.android.bean.CYZSTalent;

import java.util.ArrayList;
import java.util.List;

import com.dralalio.app.android.bean.CYZSPostReply$ReferenceReply;
import com.dralalio.app.android.bean.CYZSPostReply$ReplyLink;
/**
 * 该页面Adapter的model,并非网络请求相关
 */
public class CommentPostAdapterModel extends CYZSBaseListModel {
    /**
     * Shared between convert, which appends to it, and findList, which returns this same instance
     * rather than a copy.
     */
    private List<CYZSModel> list = new ArrayList<>();
    public int type;
    public int isReplied;
    public int isLocked;
    public int operationEnable;
    public long userId;
    public int recordCount;
    public String title;
    /**
     * Set only on the empty-list path of convert; otherwise it keeps its earlier value, which is
     * null on a new instance.
     */
    public String noReplyContent;//无回复内容


    @Override
    public List findList() {
        return list;
    }

    public void convert(CommentPostModel commentPostModel) {
        type = commentPostModel.getType();
        isReplied = commentPostModel.getIsReplied();
        isLocked = commentPostModel.getIsLocked();
        operationEnable = commentPostModel.getOperationEnable();
        userId = commentPostModel.getUserId();
        recordCount = commentPostModel.getRecordCount();
        title = commentPostModel.getTitle();
        // A null or empty reply map ends conversion here, after the page fields above have been
        // set.
        if ((commentPostModel.getList()==null ||commentPostModel.getList().size() <= 0)) {
            // For type 1 the message is set only when isReplied is not 1, so isReplied 0 sets it
            // and isReplied 1 leaves noReplyContent untouched.
            if (type == 1) {
                if (isReplied != 1)
                    noReplyContent = "\u8bc4\u8bba\u4ec5\u56de\u590d\u53ef\u89c1";
            } else {
                // For other types the message appears only when recordCount is 0, so an empty map
                // with recordCount 5 leaves it unset.
                if (recordCount == 0) {
                    noReplyContent = "\u8fd8\u6ca1\u4eba\u8bc4\u8bba\uff0c\u8981\u4e0d\u8981\u505a\u7b2c\u4e00\u4e2a ^^";
                }
            }
            return;
        }
        // The output order follows the map's iteration order, not the floor or the reply ID.
        for (CYZSPostReplyModel model : commentPostModel.getList().values()) {
            CYZSPostReply commentModel = new CYZSPostReply();
            List<CYZSImage> images = new ArrayList<>();
            List<CYZSPostReply$ReplyLink> links = new ArrayList<>();
            List<CYZSTalent> talents = new ArrayList<>();
            ArrayList<CYZSImage> refImages = new ArrayList<>();

            CYZSPostReply$ReferenceReply referenceModel = new CYZSPostReply$ReferenceReply();

            for (CYZSImage image : model.getImages().values()) {
                images.add(image);
            }
            for (CYZSPostReply$ReplyLink link : model.getLinks().values()) {
                links.add(link);
            }
            for (CYZSTalent talent : model.getTalents().values()) {
                //去掉talentId末尾两个字符
                String talentId = talent.talentId.substring(0, talent.talentId.length() - 2);
                // This changes the talent object from the source map in place, so the
                // CYZSPostReplyModel now also holds the shortened ID.
                talent.talentId = talentId;
                talents.add(talent);
            }
            // Only the quoted reply's images are null-checked, and the other referenceReply fields
            // are read directly.
            if (model.getReferenceReply().images != null && model.getReferenceReply().images.size() > 0) {
                for (CYZSImage image : model.getReferenceReply().images.values()) {
                    refImages.add(image);
                }
            }
            referenceModel.images = refImages;
            referenceModel.avatarLink = model.getReferenceReply().avatarLink;
            referenceModel.content = model.getReferenceReply().content;
            referenceModel.floor = model.getReferenceReply().floor;
            referenceModel.userType = model.getReferenceReply().userType;
            referenceModel.video = model.getReferenceReply().video;
            referenceModel.username = model.getReferenceReply().username;
            commentModel.avatar = model.getAvatar();
            commentModel.replyId = String.valueOf(model.getReplyId());
            commentModel.userId = model.getUserId();
            commentModel.avatarLink = model.getAvatarLink();
            commentModel.username = model.getUsername();
            commentModel.brandAuth = model.getBrandAuth();
            commentModel.userType = model.getUserType();
            commentModel.floor = model.getFloor();
            commentModel.isOwner = model.isOwner();
            commentModel.isModerator = model.isModerator();
            commentModel.createTime = model.getCreateTime();
            commentModel.content = model.getContent();
            commentModel.images = images;
            commentModel.links = links;
            commentModel.talents = talents;
            commentModel.referenceReply = referenceModel;
            commentModel.isPraise = model.getPraiseStatus() == 1 ? true : false;
            commentModel.praiseCount = model.getPraiseCount();
            commentModel.video = model.getVideo();
            commentModel.isTopReply = model.isTopReply();
            commentModel.replyTitleNote = model.getReplyTitleNote();
            commentModel.lookAllReply = model.getLookAllReply();
            commentModel.noReplayContent = model.getNoReplayContent();
            commentModel.isReported = model.isReported() != 0;
            commentModel.isHandled = model.isHandled() != 0;
            commentModel.isHotReply = model.isHotReply();
            list.add(commentModel);
        }
    }
}
