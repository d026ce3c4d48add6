package com.dralalio.app.android;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dralalio.app.android.kotlin.banner.BloggerHeader;
import com.dralalio.app.android.ui.page.atlas.fullscreen.AtlasActivity;
import com.dralalio.app.android.ui.page.blogger.model.BloggerContentModel;
import com.dralalio.app.android.ui.page.blogger.viewholder.BloggerDynamicNewVH;
import com.dralalio.app.android.ui.page.blogger.viewholder.LinkClickableSpan;
import com.dralalio.app.android.ui.page.fashion.detail.FashionTopicViewPagerActivity;
import com.dralalio.app.android.ui.page.fashion.picture.groups.tag.PictureGroupsTagActivity;
import com.dralalio.app.android.ui.page.original.article.ArticleActivity;
import com.dralalio.app.android.ui.page.original.article.model.ArticleContentModel;
import com.dralalio.app.android.ui.page.original.article.vh.ArticleContentViewHolder;
import com.dralalio.app.android.ui.page.user.collect.MyCollectActivity;
import com.dralalio.app.android.ui.page.user.collect.article.CollectArticleFragment;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.PrefsUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Fashion articles, topics, official accounts, picture groups, bloggers and their articles. */
public class ArticleJobsTest extends AppTest {

    /** A media opens in its pager between its neighbours, shows its title and is collected. */
    @Test
    public void mediaOpensWithNeighboursAndIsCollected() throws Exception {
        FashionTopicViewPagerActivity media = (FashionTopicViewPagerActivity) openLink("cyzs://media?mediaId=12");
        assertEquals(3, ((ViewPager) media.findViewById(R.id.media_content_view)).getAdapter().getCount());
        assertEquals(1, ((ViewPager) media.findViewById(R.id.media_content_view)).getCurrentItem());
        assertTrue(shownTexts(media).toString(), shownTexts(media).contains("白衬衫的五种穿法"));
        media.onFirstIconClick(new ImageView(media));
        settle(1000);
        assertEquals(1, apiData("media.getMedia", "mediaId", "12").getAsJsonObject("media").get("isCollected").getAsInt());
    }

    /** A media first in its topic (no page change) opens with its like and comment bar. */
    @Test
    public void firstMediaShowsCommentBar() throws Exception {
        Activity media = openLink("cyzs://media?mediaId=11");
        assertTrue(media.findViewById(R.id.bottom_bar).isShown());
    }

    /** Fashion topics list and a topic's medias (a row opens its media), the topic followed; blogger topics by category and a topic's page. */
    @Test
    public void topicsListsAndDetail() throws Exception {
        List<String> texts = listedTexts(openLink("cyzs://topicList"));
        assertTrue(texts.toString(), texts.contains("通勤穿搭"));
        closeScreens();
        // as after a stop without network: the next start sends user.init, whose follow switch shows the follow control
        PrefsUtils.putBoolean("config_init", true);
        Activity topic = openLink("cyzs://mediaTopic?topicId=21");
        texts = listedTexts(topic);
        assertTrue(texts.toString(), texts.contains("小个子牛仔裤指南"));
        topic.findViewById(R.id.item_follow).performClick();
        settle(1000);
        assertEquals(1, apiData("fashion.getTopic", "topicId", "21").get("isCollected").getAsInt());
        // the app reads the answer as a success (not 操作失败, which flips the control back)
        assertEquals("关注成功", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_textview)).getText().toString());
        // a media row opens its media
        View row = findText(topic.getWindow().getDecorView(), "小个子牛仔裤指南");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        assertEquals(FashionTopicViewPagerActivity.class, follow(topic).getClass());
        closeScreens();
        Activity topics = openLink("cyzs://topic_categories");
        // the category section (title, banner) and the topics section (title, two topics as topic rows)
        RecyclerView rows = topics.findViewById(R.id.cyzs_recycler_view);
        assertTrue(rows.getAdapter().getItemCount() >= 6);
        assertTrue(listedTexts(topics).toString(), listedTexts(topics).contains("春季通勤"));
        closeScreens();
        // topic 2's article (a blogger's goods tab article) is a post row of the topic's 文章 tab (0), showing its text
        Activity topic2 = openLink("cyzs://topic?topicId=2");
        assertTrue(shownTexts(topic2).toString(), shownTexts(topic2).contains("约会穿搭") && shownTexts(topic2).contains("温柔又显瘦"));
        assertTrue(listedTexts(topic2).toString(), listedTexts(topic2).contains("小个子牛仔裤指南"));
    }

    /** A topic opened from its banner shows itself even when the banner's picture does not load. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void topicShownWhenBannerPictureFails() throws Exception {
        Activity main = startApp();
        com.dralalio.app.android.ui.page.topic.detail.TopicDetailActivity.Companion.start(main, 2,
                new int[]{0, 300, 720, 400}, server.baseUrl() + "none.png");
        Activity topic = follow(main);
        settle(1000);
        assertTrue(shownTexts(topic).toString(), shownTexts(topic).contains("约会穿搭"));
    }

    /** The dress manual shows its title, its topics section and its media pictures from the server. */
    @Test
    public void dressManualShowsSections() throws Exception {
        Activity manual = openLink("cyzs://dressManual");
        // the media section's pictures take its strip's height (the strip sets it from the first picture)
        RecyclerView medias = manual.findViewById(R.id.list);
        assertEquals(medias.getHeight(), medias.getChildAt(0).getHeight());
        List<String> texts = listedTexts(manual);
        assertTrue(texts.toString(), texts.contains("穿搭手册") && texts.contains("专题"));
    }

    /** The official accounts with their posts, and one account's page. */
    @Test
    public void officialAccountsAndAccountPage() throws Exception {
        List<String> texts = listedTexts(openLink("cyzs://officialAccount"));
        assertTrue(texts.toString(), texts.contains("搭配师Lin") && texts.contains("本周穿搭合集"));
        closeScreens();
        texts = shownTexts(openLink("cyzs://officialAccountUserDetail?viewUserId=2"));
        assertTrue(texts.toString(), texts.contains("搭配师Lin") && texts.toString().contains("本周穿搭合集"));
    }

    /** A card's picture groups; a tapped group opens in the atlas viewer with its pictures. */
    @Test
    public void pictureGroupsOpenInAtlas() throws Exception {
        Activity card = openLink("cyzs://pictureGroupCard?cardId=1");
        assertTrue(listedTexts(card).contains("通勤灵感"));
        RecyclerView list = card.findViewById(R.id.cyzs_recycler_view);
        View group = null;
        for (int i = 0; i < list.getAdapter().getItemCount() && group == null; i++) {
            list.scrollToPosition(i);
            settle(200);
            RecyclerView.ViewHolder vh = list.findViewHolderForAdapterPosition(i);
            if (vh != null && vh.itemView.findViewById(R.id.pictureGroupsCardImageView) != null) {
                group = vh.itemView;
            }
        }
        assertNotNull("no picture group shown", group);
        group.performClick();
        Activity atlas = follow(card);
        assertEquals(AtlasActivity.class, atlas.getClass());
        assertTrue(listedTexts(atlas).toString(), listedTexts(atlas).contains("白衬衫通勤"));
        // a tap on the description shows all of it; the arrow beside it closes the viewer
        settle(600);
        atlas.findViewById(R.id.atlas_desc).performClick();
        assertEquals(100, ((TextView) atlas.findViewById(R.id.atlas_desc)).getMaxLines());
        settle(600);
        atlas.findViewById(R.id.previous_button).performClick();
        assertTrue(atlas.isFinishing());
    }

    /** A tag's picture groups, refreshed after another tag's page was opened, are still its own tag's. */
    @Test
    public void pictureGroupsTagRefreshKeepsItsTag() throws Exception {
        PictureGroupsTagActivity first = (PictureGroupsTagActivity) openLink("cyzs://tagPicGroups?tag=通勤");
        DeepLinkRouter.openUri("cyzs://tagPicGroups?tag=牛仔", first, true);
        follow(first);
        first.onRefreshRequested();
        settle(1500);
        // the page's title row names the tag it lists
        List<String> texts = listedTexts(first);
        assertTrue(texts.toString(), texts.contains("通勤") && !texts.contains("牛仔"));
    }

    /** Bloggers by category; a blogger's page, followed and liked (its like count shown), and a vote among its posts. */
    @Test
    public void bloggerFollowAndLike() throws Exception {
        assertTrue(listedTexts(openLink("cyzs://blogger_categories")).contains("搭配师Lin"));
        closeScreens();
        Activity blogger = openLink("cyzs://blogger?bloggerId=1");
        assertTrue(shownTexts(blogger).contains("搭配师Lin") && shownTexts(blogger).contains("3"));
        blogger.findViewById(R.id.followImage).performClick();
        blogger.findViewById(R.id.attitudeImage).performClick();
        settle(1500);
        // the like count on screen follows the like
        assertTrue(shownTexts(blogger).toString(), shownTexts(blogger).contains("4"));
        JsonObject profile = apiData("blogger.getProfile", "bloggerId", "1");
        assertEquals(1, profile.get("isFollowed").getAsInt());
        assertEquals(4, profile.get("attitudeCount").getAsInt());
        // the vote among the blogger's posts: an option picked and sent, then the card shows the result
        View vote = voteCard(blogger);
        ViewGroup options = vote.findViewById(R.id.voteContent);
        assertEquals("碎花", ((android.widget.TextView) options.getChildAt(0)).getText().toString());
        options.getChildAt(0).performClick();
        ShadowToast.reset();
        vote.findViewById(R.id.sendVote).performClick();
        settle(1500);
        // a first vote is not told it voted already
        assertNull(ShadowToast.getLatestToast());
        assertEquals(1, apiData("blogger.getArticle", "articleId", "301").getAsJsonObject("voteInfo").get("isVoted").getAsInt());
        List<String> voted = listedTexts(blogger);
        assertTrue(voted.toString(), voted.contains("100%") && voted.contains("1人参与投票") && voted.contains("已投票"));
    }

    /** Pulled down at its top, a blogger's page stretches its header. */
    @Test
    public void bloggerPagePullsAtTop() throws Exception {
        Activity blogger = openLink("cyzs://blogger?bloggerId=1");
        View sticky = blogger.findViewById(R.id.sticky_nav_layout);
        BloggerHeader header = (BloggerHeader) blogger.findViewById(R.id.sticky_layout_top_view);
        int height = header.getTopImageHeight();
        long now = SystemClock.uptimeMillis();
        sticky.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 300, 0));
        sticky.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 450, 0));
        assertTrue(header.getTopImageHeight() > height);
    }

    /** A collected article's pictures stay with it in my collections after a blogger's page opened and closed. */
    @Test
    public void collectedPicturesOutliveBloggerPage() throws Exception {
        Activity article = openLink("cyzs://article?articleId=301");
        article.findViewById(R.id.likeImageView).performClick();
        settle(1000);
        MyCollectActivity.start(article, null, null);
        Activity collect = follow(article);
        ViewPager pager = collect.findViewById(R.id.view_pager);
        CollectArticleFragment articles = (CollectArticleFragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        BloggerContentModel pictures = (BloggerContentModel) articles.adapter.getItems().get(0);
        assertEquals(1, pictures.getPaths().size());
        DeepLinkRouter.openUri("cyzs://blogger?bloggerId=1", collect, true);
        follow(collect);
        closeScreens();
        assertEquals(1, pictures.getPaths().size());
    }

    /** A blogger's post carrying more links than its text marks shows its text, the marked words linked. */
    @Test
    public void postWithMoreLinksThanMarksShows() throws Exception {
        Activity blogger = openLink("cyzs://blogger?bloggerId=1");
        BloggerDynamicNewVH row = new BloggerDynamicNewVH(blogger, new FrameLayout(blogger), false, new StringBuffer(), new StringBuffer());
        SpannableString text = row.contentInsertLink("看{这条}和那条", Arrays.asList("cyzs://blogger?bloggerId=1", "cyzs://topic?topicId=1", "cyzs://blogger?bloggerId=2"));
        assertEquals("看这条和那条", text.toString());
        assertEquals(1, text.getSpans(0, text.length(), LinkClickableSpan.class).length);
    }

    /** A blogger topic's page (its header bound once, not rebuilt) sends a picked vote, which counts once. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void topicPageVoteCountedOnce() throws Exception {
        Activity topic = openLink("cyzs://topic?topicId=1");
        JsonObject before = apiData("blogger.getArticle", "articleId", "301").getAsJsonObject("voteInfo");
        int plain = before.getAsJsonArray("options").get(1).getAsJsonObject().get("voteCount").getAsInt();
        View vote = voteCard(topic);
        ((ViewGroup) vote.findViewById(R.id.voteContent)).getChildAt(1).performClick();
        // 投票 tapped a moment later on the card shown then: the page was not rebuilt meanwhile (which dropped the pick)
        settle(500);
        ShadowToast.reset();
        voteCard(topic).findViewById(R.id.sendVote).performClick();
        settle(1500);
        assertNull(ShadowToast.getLatestToast());
        String voters = (before.get("userCount").getAsInt() + 1) + "人参与投票";
        assertTrue(listedTexts(topic).toString(), listedTexts(topic).contains(voters));
        // a repeat vote by the same user is told so and not counted
        JsonObject again = apiData("fashion.vote", "voteId", "41", "optionIds[0]", "2");
        assertFalse(again.get("isFirstVote").getAsBoolean());
        assertEquals(plain + 1, again.getAsJsonArray("options").get(1).getAsJsonObject().get("voteCount").getAsInt());
    }

    /** A blogger's article with its tags, collected and listed in my collections; the articles of a tag. */
    @Test
    public void articleCollectedAndArticlesByTag() throws Exception {
        ArticleActivity article = (ArticleActivity) openLink("cyzs://article?articleId=303");
        List<String> texts = shownTexts(article);
        assertTrue(texts.toString(), texts.contains("小个子牛仔裤指南") && texts.contains("牛仔裤"));
        article.findViewById(R.id.likeImageView).performClick();
        settle(1000);
        assertEquals(1, apiData("blogger.getArticle", "articleId", "303").get("isCollected").getAsInt());
        // my collections open at the articles tab, which lists it (the article is of the blogger's goods tab, 2)
        MyCollectActivity.start(article, null, null);
        Activity collect = follow(article);
        ViewPager pager = collect.findViewById(R.id.view_pager);
        CollectArticleFragment articles = (CollectArticleFragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        assertEquals(303, ((BloggerContentModel) articles.adapter.getItems().get(0)).getArticleId());
        closeScreens();
        Activity tag = openLink("cyzs://article_tag?tag=%E8%A1%AC%E8%A1%AB");
        assertTrue(shownTexts(tag).toString(), shownTexts(tag).toString().contains("衬衫"));
        // the one article that carries the tag, as a post row
        assertTrue(listedTexts(tag).toString(), listedTexts(tag).contains("白衬衫的五种穿法"));
        // the tag names the page once, in its title
        assertEquals(shownTexts(tag).toString(), 1, shownTexts(tag).stream().filter("#衬衫#"::equals).count());
    }

    /** An article's content row bound again to an article without pictures shows none of the earlier one's. */
    @Test
    public void articleRowWithoutPicturesShowsNone() throws Exception {
        RecyclerView rows = openLink("cyzs://article?articleId=301").findViewById(R.id.cyzs_recycler_view);
        ArticleContentViewHolder row = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildViewHolder(rows.getChildAt(i)) instanceof ArticleContentViewHolder) {
                row = (ArticleContentViewHolder) rows.getChildViewHolder(rows.getChildAt(i));
            }
        }
        assertTrue(row.itemView.findViewById(R.id.multiImageLay).isShown());
        row.bindArticle(new ArticleContentModel());
        assertFalse(row.itemView.findViewById(R.id.multiImageLay).isShown());
    }

    /** The shop broadcasts list shows its rows; a row opens its detail, where a signed-in user comments. */
    @Test
    public void broadcastsListDetailAndComment() throws Exception {
        Activity list = openLink("cyzs://broadcast");
        assertTrue(listedTexts(list).toString(), listedTexts(list).containsAll(Arrays.asList("衬衫八折", "春装上新")));
        ListView rows = list.findViewById(android.R.id.list);
        // the second row, after the list's own header: the older broadcast
        rows.performItemClick(null, rows.getHeaderViewsCount() + 1, 0);
        Activity detail = follow(list);
        assertTrue(shownTexts(detail).toString(), shownTexts(detail).contains("法式碎花连衣裙今日到货"));
        ((EditText) detail.findViewById(R.id.editText)).setText("好看");
        detail.findViewById(R.id.sendButton).performClick();
        signIn(detail);
        detail.findViewById(R.id.sendButton).performClick();
        settle(1500);
        assertEquals(1, apiData("broadcast.getInfo", "broadcastId", "801").get("commentCount").getAsInt());
        assertTrue(listedTexts(detail).toString(), listedTexts(detail).contains("好看"));
    }

    /** A link to the broadcasts of a category the server does not list opens the list, with no category marked. */
    @Test
    public void broadcastsLinkWithUnlistedCategoryOpens() throws Exception {
        Activity list = openLink("cyzs://broadcast?categoryId=9");
        settle(1500);
        assertFalse(list.isFinishing());
    }

    /** A broadcast without a picture (no banner in its answer) is listed beside the others. */
    @Test
    public void broadcastWithoutBannerIsListed() throws Exception {
        startApp();
        org.json.JSONObject list = api("broadcast.getList").getJSONObject("data").getJSONObject("list");
        list.getJSONObject("0").remove("banner");
        assertEquals(2, com.dralalio.app.android.bean.ShopkeeperBroadcast.parseListFromJson(list, 0).size());
    }

    /** Texts shown by a screen while each of its lists is scrolled through all its rows. */
    static List<String> listedTexts(Activity activity) throws Exception {
        List<String> out = new ArrayList<>(shownTexts(activity));
        for (RecyclerView list : recyclers(activity.getWindow().getDecorView(), new ArrayList<>())) {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                settle(150);
                for (String t : shownTexts(activity)) {
                    if (!out.contains(t)) {
                        out.add(t);
                    }
                }
            }
        }
        for (ListView list : lists(activity.getWindow().getDecorView(), new ArrayList<>())) {
            // rows below the fold are laid out once the list is scrolled to them
            for (int i = 0; i < list.getCount(); i++) {
                list.setSelection(i);
                settle(150);
                for (String t : shownTexts(activity)) {
                    if (!out.contains(t)) {
                        out.add(t);
                    }
                }
            }
        }
        return out;
    }

    /** The first vote card (a row with a send button) among the screen's lists, scrolled to. */
    private static View voteCard(Activity activity) throws Exception {
        for (RecyclerView list : recyclers(activity.getWindow().getDecorView(), new ArrayList<>())) {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                settle(200);
                RecyclerView.ViewHolder vh = list.findViewHolderForAdapterPosition(i);
                if (vh != null && vh.itemView.findViewById(R.id.sendVote) != null) {
                    return vh.itemView;
                }
            }
        }
        throw new AssertionError("no vote shown");
    }

    private static List<ListView> lists(View view, List<ListView> into) {
        return shown(view, ListView.class, into);
    }

    private static List<RecyclerView> recyclers(View view, List<RecyclerView> into) {
        return shown(view, RecyclerView.class, into);
    }

    /** The shown views of a kind in the tree under view. */
    private static <T extends View> List<T> shown(View view, Class<T> kind, List<T> into) {
        if (kind.isInstance(view) && view.isShown()) {
            into.add(kind.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shown(((ViewGroup) view).getChildAt(i), kind, into);
            }
        }
        return into;
    }
}
