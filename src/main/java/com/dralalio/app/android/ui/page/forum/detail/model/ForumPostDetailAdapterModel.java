/*
 * Builds the single flat row list that ForumPostDetailAdapter renders. Each convert method appends
 * to the same internal list and returns that list, so the order of calls sets the on-screen order,
 * and calling one twice repeats its rows. convertThreadInfo maps each post body to a row type and
 * surrounds it with spacer rows whose margins come from neighbour-type tables. It also records
 * linkless images into a path list, plus a map from row index to path index, and wraps both in
 * ForumPostPathInfo. convertRecommend and convertReplyList append recommendation and reply rows.
 */
package com.dralalio.app.android.ui.page.forum.detail.model;

import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.bean.CYZSPostReply;
import com.dralalio.app.android.bean.post.PostBody;
import com.dralalio.app.android.ui.page.forum.home.model.DividerInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ForumPostDetailAdapterModel extends CYZSBaseListModel {
    /**
     * Stays null until convertThreadInfo has run.
     */
    private ForumPostPathInfo mPathInfo;
    /**
     * The one accumulator all converters append to; findList and every convert method return this
     * same instance.
     */
    private List<CYZSModel> list = new ArrayList<CYZSModel>();
    /**
     * Maps the index of an image row in list to that image's index in paths.
     */
    private Map<Integer, Integer> map = new HashMap<Integer, Integer>();
    /**
     * Image values of linkless image bodies, kept in the order their rows were added.
     */
    private ArrayList<String> paths = new ArrayList<String>();
    /**
     * Row type ids written to adapterItemType and switched on by the adapter; each must stay
     * distinct.
     */
    public static final int POST_RECOMMEND_TITLE_TYPE = 1;
    public static final int POST_RECOMMEND_CONTENT_TYPE = 2;
    public static final int POST_DECORATION_TYPE = 3;
    public static final int POST_ARTICLE_TITLE_TYPE = 4;
    public static final int POST_SOURCE_TYPE = 5;
    public static final int BODY_OLD_TEXT_TYPE = 6;
    public static final int BODY_NEW_TEXT_TYPE = 7;
    public static final int BODY_OLD_IMAGE_TYPE = 8;
    public static final int BODY_NEW_IMAGE_TYPE = 9;
    public static final int BODY_LINK_TYPE = 10;
    public static final int BODY_VIDEO_TYPE = 11;
    public static final int BODY_QUOTE_TYPE = 12;
    public static final int POST_REPLAY_ITEM_TYPE = 20;


    /**
     * Returns the live list itself, so changes through the returned reference also change this
     * model.
     */
    @Override
    public List findList() {
        return list;
    }

    /**
     * A null or empty input adds nothing, not even the title row. Three recommendations give six
     * rows: title, r0, divider, r1, divider, r2, with no divider after the last. The passed models
     * get their adapterItemType overwritten.
     */
    public List<CYZSModel> convertRecommend(List<ForumPostRecommendModel> data) {
        if (data != null && data.size() > 0) {
            CYZSModel title = new CYZSModel();
            title.adapterItemType = POST_RECOMMEND_TITLE_TYPE;
            list.add(title);
            for (int i = 0; i < data.size(); i++) {
                ForumPostRecommendModel content = data.get(i);
                content.adapterItemType = POST_RECOMMEND_CONTENT_TYPE;
                list.add(content);
                if (i < data.size() - 1) {
                    /**
                     *
                     * 外边距左上右下
                     * <p>
                     * 颜色（背景色）
                     * <p>
                     * 行数
                     * <p>
                     * 颜色（线条）
                     *
                     */
                    DividerInfo divider = new DividerInfo(15, 5, 15, 10, 0xfff5f5f5, 1, 0xffffffff);
                    divider.adapterItemType = POST_DECORATION_TYPE;
                    list.add(divider);
                }
            }
        }
        return list;
    }

    /**
     * info.body must be non-null because its size is read directly. The ThreadInfo itself becomes
     * the first appended row, and a Source row always closes the block.
     */
    public List<CYZSModel> convertThreadInfo(ThreadInfo info) {
        info.adapterItemType = POST_ARTICLE_TITLE_TYPE;
        list.add(info);
        // Last old-style (below 10) body type seen, or -1 before the first one. New-style bodies
        // never update it.
        int tmp = -1;
        for (int i = 0; i < info.body.size(); i++) {
            PostBody body = info.body.get(i);

            switch (body.type) {
                case 0:
                    body.adapterItemType = BODY_OLD_TEXT_TYPE;
                    break;
                case 1:
                case 2:
                    body.adapterItemType = BODY_OLD_IMAGE_TYPE;
                    break;
                case 3:
                case 13:
                    body.adapterItemType = BODY_VIDEO_TYPE;
                    break;
                case 4:
                    body.adapterItemType = BODY_LINK_TYPE;
                    break;
                case 10:
                    body.adapterItemType = BODY_NEW_TEXT_TYPE;
                    break;
                case 11:
                case 12:
                    body.adapterItemType = BODY_NEW_IMAGE_TYPE;
                    break;
                case 14:
                    body.adapterItemType = BODY_QUOTE_TYPE;
                    break;
                // Skipping with continue means an unknown type gets no row, no spacer, and no
                // effect on tmp.
                default:
                    // unknown body types are not shown
                    continue;
            }
            // Old-style bodies get a spacer before them, whose top margin depends on the previous
            // old-style type. The first one gets 0 because tmp is still -1.
            if (body.type < 10) {
                int margin = resetMargin(tmp, body.type);
                tmp = body.type;
                /**
                 *
                 * 外边距左上右下
                 * <p>
                 * 颜色（背景色）
                 * <p>
                 * 行数
                 * <p>
                 * 颜色（线条）
                 *
                 */
                DividerInfo divider = new DividerInfo(0, margin, 0, 0, 0xffffffff, 0, 0xffffffff);
                divider.adapterItemType = POST_DECORATION_TYPE;
                list.add(divider);
            }
            list.add(body);
            // Must follow list.add(body), because list.size() - 1 is then the body's own row
            // index. Only images without a link are recorded. For example, the third such image
            // landing at row 7 maps 7 to 2.
            if (body.getAdapterItemType() == BODY_OLD_IMAGE_TYPE || body.getAdapterItemType() == BODY_NEW_IMAGE_TYPE) {
                if (TextUtils.isEmpty(body.link)) {
                    paths.add(body.image.image);
                    map.put(list.size() - 1, paths.size() - 1);
                }
            }

            // New-style bodies (10 and above) get a spacer after them instead, and only when their
            // own margin is 0 or less. Bodies with order 0 or more use the order-aware table; the
            // rest use the type table.
            if (body.type >= 10) {
                if (body.margin <= 0) {
                    if (body.order >= 0) {
                        int margin = getOrderTextMargin(info.body, i);
                        DividerInfo divider = new DividerInfo(0, 0, 0, margin, 0xffffffff, 0, 0xffffffff);
                        divider.adapterItemType = POST_DECORATION_TYPE;
                        list.add(divider);
                    } else {
                        int margin = getMarginBottom(info.body, i);
                        DividerInfo divider = new DividerInfo(0, 0, 0, margin, 0xffffffff, 0, 0xffffffff);
                        divider.adapterItemType = POST_DECORATION_TYPE;
                        list.add(divider);
                    }
                }

            }
        }
        // Built only after the loop, so it sees every recorded image.
        mPathInfo = new ForumPostPathInfo(this, paths, map);
        // Only title, column and tags are copied; link is left unset.
        Source source = new Source();
        source.title = info.source;
        source.column = info.column;
        source.tags = info.tags;
        source.adapterItemType = POST_SOURCE_TYPE;
        list.add(source);
        return list;
    }


    public ForumPostPathInfo getPathInfo() {
        return mPathInfo;
    }

    // top margin between two consecutive old-style bodies, indexed by [previous type][current type]
    private int resetMargin(int tmp, int type) {
        // Relies on old-style types being 0–4 to stay inside the 5×5 table. For example, a
        // previous text (0) followed by a video (3) gives -20, and a previous image (1) followed
        // by text (0) gives 30.
        if (tmp == -1) return 0;
        return new int[][]{{5, 5, 5, -20, 5}, {30, 5, 5, 5, 5}, {5, 5, 5, 5, 5}, {30, 5, 5, 5, 5},
                {5, 5, 5, 5, 5}}[tmp][type];
    }

    /**
     * The last body, or a null list, gives 0. Both order 0 gives 15; order 0 followed by an order
     * above 0 gives 30; both above 0 gives 15. Any other pair, such as 2 followed by -1, falls
     * back to getMarginBottom.
     */
    private int getOrderTextMargin(List<PostBody> data, int position) {
        if (data == null || data.size() <= position + 1) return 0;
        int order0 = data.get(position).order;
        int order1 = data.get(position + 1).order;
        if (order0 == 0) {
            if (order1 == 0) {
                return 15;
            } else if (order1 > 0) {
                return 30;
            } else {
                return getMarginBottom(data, position);
            }
        } else if (order0 > 0 && order1 > 0) {
            return 15;
        }
        return getMarginBottom(data, position);
    }


    /**
     * Looks up the bottom gap from the current and next types. For example, 10 followed by 14
     * gives 20, and 12 followed by 11 gives 25. Any pair not listed, including an old-style
     * current type or an unknown next type, gives 0, as does the last body.
     */
    private int getMarginBottom(List<PostBody> data, int position) {
        if (data == null || data.size() <= position + 1) return 0;
        if (data.get(position).type == 10) {
            switch (data.get(position + 1).type) {
                case 0:
                    return 0;
                case 10:
                    return 30;
                case 11:
                case 12:
                case 13:
                    return 30;
                case 14:
                    return 20;
            }

        } else if (data.get(position).type == 11 || data.get(position).type == 12 || data.get(position).type == 13) {
            switch (data.get(position + 1).type) {
                case 0:
                    return 0;
                case 10:
                case 14:
                    return 30;
                case 11:
                case 12:
                case 13:
                    return 25;
            }

        } else if (data.get(position).type == 14) {
            switch (data.get(position + 1).type) {
                case 0:
                    return 0;
                case 10:
                    return 20;
                case 11:
                case 12:
                case 13:
                    return 30;
                case 14:
                    return 15;
            }
        }
        return 0;
    }


    /**
     * A null response leaves the list unchanged. Placeholders and the title note apply only to the
     * first page, and load-more pages are appended as parsed.
     */
    public List<CYZSModel> convertReplyList(ThreadInfo info, JSONObject jsonObject, boolean sequenceFlag, boolean isLoadMore) {

        if (jsonObject == null) return list;
        List<CYZSPostReply> pageList = CYZSPostReply.parseToList(jsonObject.optJSONObject("list"), info, ForumPostDetailAdapterModel.POST_REPLAY_ITEM_TYPE);
        if (!isLoadMore) {
            // For type 1 threads the user hasn't replied to, the parsed page is replaced by a
            // single placeholder row telling them comments are visible only after replying.
            if (info.type == 1) {
                if (!info.isReplied) {
                    pageList.clear();
                    CYZSPostReply cyzsPostReply = new CYZSPostReply();
                    cyzsPostReply.noReplayContent = "评论仅回复可见";
                    cyzsPostReply.showAllComment = info.showAllComment;
                    cyzsPostReply.adapterItemType = POST_REPLAY_ITEM_TYPE;
                    pageList.add(cyzsPostReply);
                }
            } else {
                // With zero replies the page becomes one placeholder row inviting the first
                // comment.
                if (info.replyCount == 0) {
                    pageList.clear();
                    CYZSPostReply cyzsPostReply = new CYZSPostReply();
                    cyzsPostReply.noReplayContent = "还没人评论，要不要做第一个 ^^";
                    cyzsPostReply.showAllComment = info.showAllComment;
                    cyzsPostReply.adapterItemType = POST_REPLAY_ITEM_TYPE;
                    pageList.add(cyzsPostReply);
                }
            }
        }
        // Reverses in place through a copy, so pageList stays the same object. For example, a, b,
        // c becomes c, b, a.
        if (sequenceFlag) {
            List<CYZSPostReply> temLit = new ArrayList<>(pageList);
            Collections.reverse(temLit);
            pageList.clear();
            for (CYZSPostReply cyzsPostReply : temLit) {
                pageList.add(cyzsPostReply);
            }
        }
        // Runs after the reversal, so the "全部评论(N)" header lands on whichever row ends up first,
        // which may be a placeholder.
        if (!isLoadMore && !pageList.isEmpty()) {
            pageList.get(0).replyTitleNote = "全部评论(" + info.replyCount + ")";
            pageList.get(0).showAllComment = info.showAllComment;
        }
        list.addAll(pageList);
        return list;
    }
}
