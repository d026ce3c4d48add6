/*
 * Routes the app's "cyzs" deep links (scheme cyzs, host naming a screen, query parameters as
 * arguments) to the matching activities, and can turn known http(s) web page paths into such links
 * first. A static table maps each host to an integer route code. `openUri` parses the string,
 * optionally converts a web URL through `pathToRouteHost`, and hands hosts missing from the table
 * to `LinkController` or a `redirectUrl`. Before a large switch on the code starts the target
 * screen, it records the shopping-source and ydCustom query values in public static fields.
 * Several switch cases then pass those fields into goods and suit keys, so the fields hold the
 * values of the most recently dispatched link. `getRouteCode` and `getUriParam` inspect a cyzs
 * link without opening it.
 */
package com.dralalio.app.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.bean.CYZSBoard;
import com.dralalio.app.android.bean.CYZSSearchKeyword;
import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.controller.LinkController;
import com.dralalio.app.android.service.CYZSService;
import com.dralalio.app.android.ui.activity.AgeSuitActivity;
import com.dralalio.app.android.ui.activity.BrandDetailActivity;
import com.dralalio.app.android.ui.activity.DPSortingActivity;
import com.dralalio.app.android.ui.activity.DefaultPageActivity;
import com.dralalio.app.android.ui.activity.GoodsCardActivity;
import com.dralalio.app.android.ui.activity.GoodsCategoryHotActivity;
import com.dralalio.app.android.ui.activity.GoodsSortActivity;
import com.dralalio.app.android.ui.activity.GoodsWaterfallActivity;
import com.dralalio.app.android.ui.activity.GoodsWeeklyHotListActivity;
import com.dralalio.app.android.ui.activity.LoginRegistActivity;
import com.dralalio.app.android.ui.activity.MediaPlayerActivity;
import com.dralalio.app.android.ui.activity.SearchInterestedListActivity;
import com.dralalio.app.android.ui.activity.SuitWaterfallActivity;
import com.dralalio.app.android.ui.activity.SuitsCardActivity;
import com.dralalio.app.android.ui.activity.UserFansListActivity;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.blogger.BloggerActivity;
import com.dralalio.app.android.ui.page.brandstreet.BrandStreetActivity;
import com.dralalio.app.android.ui.page.broadcast.BroadcastDetailActivity;
import com.dralalio.app.android.ui.page.broadcast.ShopKeeperBroadcastActivity;
import com.dralalio.app.android.ui.page.cart.CYZSCartActivity;
import com.dralalio.app.android.ui.page.chat.detail.MessageBoardActivity;
import com.dralalio.app.android.ui.page.chat.list.UserChatListActivity;
import com.dralalio.app.android.ui.page.chooser.CYZSShareViewChooser;
import com.dralalio.app.android.ui.page.collocation.CollocationActivity;
import com.dralalio.app.android.ui.page.comment.CommentMediaListActivity;
import com.dralalio.app.android.ui.page.comment.CommentUserListActivity;
import com.dralalio.app.android.ui.page.fashion.detail.FashionTopicViewPagerActivity;
import com.dralalio.app.android.ui.page.fashion.dressmanual.DressManualActivity;
import com.dralalio.app.android.ui.page.fashion.mostin.SingleCategoryDpActivity;
import com.dralalio.app.android.ui.page.fashion.official.account.OfficialAccountActivity;
import com.dralalio.app.android.ui.page.fashion.official.userdetail.UserDetailActivity;
import com.dralalio.app.android.ui.page.fashion.picture.groups.card.PictureGroupsCardActivity;
import com.dralalio.app.android.ui.page.fashion.picture.groups.tag.PictureGroupsTagActivity;
import com.dralalio.app.android.ui.page.fashion.topic.FashionTopicDetailActivity;
import com.dralalio.app.android.ui.page.fashion.topic.FashionTopicListActivity;
import com.dralalio.app.android.ui.page.feedback.FeedbackListActivity;
import com.dralalio.app.android.ui.page.followed.UserFollowedActivity;
import com.dralalio.app.android.ui.page.forum.board.ForumBoardActivity;
import com.dralalio.app.android.ui.page.forum.channel.ForumChannelActivity;
import com.dralalio.app.android.ui.page.forum.commentpost.CommentPostListActivity;
import com.dralalio.app.android.ui.page.forum.detail.ForumPostDetailActivity;
import com.dralalio.app.android.ui.page.forum.post.PostActivity;
import com.dralalio.app.android.ui.page.forum.queen.ForumQueenActivity;
import com.dralalio.app.android.ui.page.forum.select.ForumSelectActivity;
import com.dralalio.app.android.ui.page.forum.tags.ForumTagsPostListActivity;
import com.dralalio.app.android.ui.page.forum.top.ForumTopActivity;
import com.dralalio.app.android.ui.page.goods.detail.GoodsDetailActivity;
import com.dralalio.app.android.ui.page.icon.all.IconAllActivity;
import com.dralalio.app.android.ui.page.icon.goods.RelatedGoodsActivity;
import com.dralalio.app.android.ui.page.icon.list.IconListActivity;
import com.dralalio.app.android.ui.page.icon.transition.TaobaoTransitionActivity;
import com.dralalio.app.android.ui.page.icy.home.ICYActivity;
import com.dralalio.app.android.ui.page.icy.series.ICYSeriesActivity;
import com.dralalio.app.android.ui.page.icy.suits.ICYSuitActivity;
import com.dralalio.app.android.ui.page.image.show.antuso.AntusoActivity;
import com.dralalio.app.android.ui.page.main.MainActivity;
import com.dralalio.app.android.ui.page.main.birthday.BirthdayGiftActivity;
import com.dralalio.app.android.ui.page.main.followSuit.FollowSuitActivity;
import com.dralalio.app.android.ui.page.manual.SuitManualActivity;
import com.dralalio.app.android.ui.page.manual.SuitManualDetailActivity;
import com.dralalio.app.android.ui.page.newgoodsgroupbuy.NewGoodsGroupBuyActivity;
import com.dralalio.app.android.ui.page.night.NightMarketListActivity;
import com.dralalio.app.android.ui.page.order.detail.CYZSOrderDetailActivity;
import com.dralalio.app.android.ui.page.order.evaluate.GoodsEvaluateActivity;
import com.dralalio.app.android.ui.page.order.list.MyOrderActivity;
import com.dralalio.app.android.ui.page.order.list.refund.RefundOrderListActivity;
import com.dralalio.app.android.ui.page.order.pay.MyPayActivity;
import com.dralalio.app.android.ui.page.order.pay.PayResultActivity;
import com.dralalio.app.android.ui.page.original.article.ArticleActivity;
import com.dralalio.app.android.ui.page.original.tag.TagListActivity;
import com.dralalio.app.android.ui.page.profile.ProfilePersonalActivity;
import com.dralalio.app.android.ui.page.relatedsuit.RelatedSuitActivity;
import com.dralalio.app.android.ui.page.search.combine.SearchCombineActivity;
import com.dralalio.app.android.ui.page.search.goods.SearchGoodsActivity;
import com.dralalio.app.android.ui.page.search.index.SearchActivity;
import com.dralalio.app.android.ui.page.search.shopGoods.SearchShopGoodsActivity;
import com.dralalio.app.android.ui.page.search.suit.SearchSuitActivity;
import com.dralalio.app.android.ui.page.search.user.SearchUserActivity;
import com.dralalio.app.android.ui.page.section.SectionActivity;
import com.dralalio.app.android.ui.page.shopping.category.GoodsCategoryActivity;
import com.dralalio.app.android.ui.page.shopping.daily.GoodsDailyActivity;
import com.dralalio.app.android.ui.page.smartyservice.SmartYChatActivity;
import com.dralalio.app.android.ui.page.smartyservice.bodyinfo.SureBodyInfoActivity;
import com.dralalio.app.android.ui.page.smartyservice.goods.SmartyServiceGoodsActivity;
import com.dralalio.app.android.ui.page.smartyservice.suit.SmartyServiceSuitActivity;
import com.dralalio.app.android.ui.page.stylist.StyListIssueDetailActivity;
import com.dralalio.app.android.ui.page.stylist.StyListIssueListActivity;
import com.dralalio.app.android.ui.page.stylist.StyListWorkCardListActivity;
import com.dralalio.app.android.ui.page.stylist.StyWorkDetailActivity;
import com.dralalio.app.android.ui.page.suit.chooser.GoodsSizeChooserActivity;
import com.dralalio.app.android.ui.page.suit.commet.SuitBuyCommentListActivity;
import com.dralalio.app.android.ui.page.suit.detail.DPYXNewDetailActivity;
import com.dralalio.app.android.ui.page.suit.tag.SuitListByTagActivity;
import com.dralalio.app.android.ui.page.suit.test.SuitTestActivity;
import com.dralalio.app.android.ui.page.trade.TradeManager;
import com.dralalio.app.android.ui.page.tomorrow.WhatToWearActivity;
import com.dralalio.app.android.ui.page.topic.detail.TopicDetailActivity;
import com.dralalio.app.android.ui.page.topic.list.TopicListActivity;
import com.dralalio.app.android.ui.page.user.collect.MyCollectActivity;
import com.dralalio.app.android.ui.page.user.coupon.MyCouponAcitvity;
import com.dralalio.app.android.ui.page.user.forum.ForumMyCollocationListActivity;
import com.dralalio.app.android.ui.page.user.forum.ForumMyPostListActivity;
import com.dralalio.app.android.ui.page.user.forum.ForumMyReplyListActivity;
import com.dralalio.app.android.ui.page.user.login.Register;
import com.dralalio.app.android.ui.page.user.message.MessageCenterListActivity;
import com.dralalio.app.android.ui.page.user.message.MessageCommonListActivity;
import com.dralalio.app.android.ui.page.user.person.edit.MySettingUserInfoActivity;
import com.dralalio.app.android.ui.page.user.setting.BindPhoneActivity;
import com.dralalio.app.android.ui.page.user.setting.HelpWebViewActivity;
import com.dralalio.app.android.ui.page.user.setting.MySettingActivity;
import com.dralalio.app.android.ui.page.user.shopkeeper.desc.ShopkeeperDescriptionActivity;
import com.dralalio.app.android.ui.page.user.shopkeeper.goods.AllGoodsActivity;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.goodsGroup.GoodsGroupListActivity;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.suit.ShopKeeperSuitActivity;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.suitTagList.SuitTagListActivity;
import com.dralalio.app.android.ui.page.user.track.UserTrackActivity;
import com.dralalio.app.android.ui.page.web.CyzsWebActivity;
import com.dralalio.common.util.IntentUtils;
import com.dralalio.common.util.NumberParseException;
import com.dralalio.common.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds only static members and is used without instances; every entry point works on a URI string
 * plus the caller's Context.
 */
public class DeepLinkRouter {

	/**
	 * Shared mutable state written by `openUri` just before its switch: the parsed
	 * `shoppingSourceType` query value, or -1 when the link has none. Cases 4, 28, 29, 37, 130 and
	 * 131 read it, so it always reflects the link being dispatched at that moment.
	 */
	public static int shoppingSourceType;
	/**
	 * Set together with `shoppingSourceType`: "" when that type is absent. When the type is
	 * present but the subtype is not, `getQueryParameter` leaves this null.
	 */
	public static String shoppingSourceSubType;
	/**
	 * Raw `ydCustom` query value of the last dispatched cyzs link, or "" when it is missing or
	 * empty; appended to goods and suit keys by several cases.
	 */
	public static String ydCustom;

	/**
	 * Host name to route code. The lookup is an exact, case-sensitive string match, so "forumAll"
	 * and "forumall" are different hosts. Codes are not contiguous. A code whose number has no
	 * case in the `openUri` switch falls to its default branch, e.g. "applytalent" (12), the
	 * "talent*" hosts (19–25), "male" (49), "activity" (69) and "stylistWorkList" (125).
	 */
	private static Map<String, Integer> routeCodes = new HashMap<>();

	static {
		// Filled once when the class is initialised. A second `put` for the same host would
		// silently replace the earlier code, so every host string must stay unique.
		routeCodes.put("media", 0);
		routeCodes.put("profile", 1);
		routeCodes.put("pfeednewly", 2);
		routeCodes.put("pfeedhot", 3);
		routeCodes.put("pfeed", 4);
		routeCodes.put("tag", 5);
		routeCodes.put("link", 7);
		routeCodes.put("modifyprofile", 8);
		routeCodes.put("takephoto", 9);
		routeCodes.put("weixinshare", 11);
		routeCodes.put("applytalent", 12);
		routeCodes.put("pfeedfollowed", 13);
		routeCodes.put("followedlist", 14);
		routeCodes.put("fanslist", 15);
		routeCodes.put("profileinfo", 16);
		routeCodes.put("login", 17);
		routeCodes.put("talentnew", 19);
		routeCodes.put("talentweekly", 20);
		routeCodes.put("talentdaily", 21);
		routeCodes.put("talentoveral", 22);
		routeCodes.put("talentpopular", 23);
		routeCodes.put("talentshopkeeper", 24);
		routeCodes.put("talentstyle", 25);
		routeCodes.put("feedback", 26);
		routeCodes.put("shopping", 27);
		routeCodes.put("goods", 28);
		routeCodes.put("suit", 29);
		routeCodes.put("notifystatus", 30);
		routeCodes.put("mediacommentlist", 31);
		routeCodes.put("shoppingcategory", 33);
		routeCodes.put("profilesuitcollect", 35);
		routeCodes.put("profilegoodscollect", 36);
		routeCodes.put("profileworkcollect", 132);
		routeCodes.put("suitcategorylist", 37);
		routeCodes.put("findinterest", 38);
		routeCodes.put("sso", 39);
		routeCodes.put("profilecomment", 40);
		// The hex literals are ordinary ints that must line up with the decimal case labels in
		// `openUri`: 0x2a is 42 ("help"), 0x2b is 43, 0x2c is 44, 0x2e is 46, up to 0x3a which is
		// 58 ("dialog").
		routeCodes.put("help", 0x2a);
		routeCodes.put("discovery", 0x2b);//discovery
		routeCodes.put("dressplanning", 0x2c);//dressplan
		routeCodes.put("halfprice", 0x2e);
		routeCodes.put("howtodress", 0x2f);
		routeCodes.put("suitlistbytag", 0x30);
		routeCodes.put("male", 0x31);
		routeCodes.put("share", 0x32);
		routeCodes.put("weeklyhotgoods", 0x38);
		routeCodes.put("closewebview", 0x39);
		routeCodes.put("dialog", 0x3a);
		routeCodes.put("orderpay", 60);
		routeCodes.put("orderview", 61);
		routeCodes.put("ordervote", 62);
		routeCodes.put("orderlist", 63);
		routeCodes.put("cartlist", 64);
		routeCodes.put("suitbuy", 65);
		routeCodes.put("activity", 69);
		routeCodes.put("brandgroupon", 70);
		routeCodes.put("goodscategory", 71);
		routeCodes.put("impresshomecategory", 72);
		routeCodes.put("impresshomeshopkeeperrank", 73);
		routeCodes.put("coupon", 75);
		routeCodes.put("orderappendcomment", 76);
		routeCodes.put("search", 77);
		routeCodes.put("broadcast", 78);
		routeCodes.put("nightmarket", 79);
		routeCodes.put("payresult", 80);
		routeCodes.put("customsuit", 81);
		routeCodes.put("webviewlink", 82);
		routeCodes.put("categorysuit", 84);
		routeCodes.put("categorygoods", 85);
		routeCodes.put("profilemediacollect", 86);
		routeCodes.put("refundorder", 87);
		routeCodes.put("bindphone", 88);
		routeCodes.put("agecategorysuit", 89);
		routeCodes.put("register", 90);
		routeCodes.put("businessusergoodslist", 91);
		routeCodes.put("mobileregister", 92);
		routeCodes.put("forumAll", 93);
		routeCodes.put("forumMyThread", 94);
		routeCodes.put("forumMyReply", 95);
		routeCodes.put("forumBoard", 96);
		routeCodes.put("forumThread", 97);
		routeCodes.put("forumPost", 98);
		routeCodes.put("goodsListCard", 99);
		routeCodes.put("chatlist", 100);
		routeCodes.put("notifylist", 101);
		routeCodes.put("suitsListCard", 102);
		routeCodes.put("forumRefined", 103);
		routeCodes.put("forumTopUsers", 106);
		routeCodes.put("brandsListCard", 104);
		routeCodes.put("suitCommentList", 105);
		routeCodes.put("video", 107);
		routeCodes.put("forumChannel", 108);
		routeCodes.put("forumTopThread", 109);
		routeCodes.put("forumMyCollect", 110);
		routeCodes.put("getSubIndexDetail", 111);
		routeCodes.put("forumTag", 112);
		routeCodes.put("searchGoods", 113);
		routeCodes.put("fashionCategory", 114);
		routeCodes.put("mediaTopic", 115);
		routeCodes.put("comprehensiveSearch", 116);
		routeCodes.put("searchSuit", 117);
		routeCodes.put("searchUser", 118);
		routeCodes.put("topicList", 119);
		routeCodes.put("newGoodsGroupBuy", 120);
		routeCodes.put("dailyChoiceness", 121);
		routeCodes.put("personalPage", 123);
		routeCodes.put("stylistIssueList", 122);
		routeCodes.put("stylistIssue", 124);
		routeCodes.put("stylistWorkList", 125);
		routeCodes.put("searchShopGoods", 126);
		routeCodes.put("businessgoodsgroup", 127);
		routeCodes.put("shopKeeperSuitListByTag", 128);
		routeCodes.put("birthdayDialog", 129);
		routeCodes.put("stylistWorkCard", 130);
		routeCodes.put("stylistWorkDetail", 131);
		routeCodes.put("icySuitList", 133);
		routeCodes.put("collectionstore", 134);
		routeCodes.put("icySeries", 135);
		routeCodes.put("shopSuitList", 136);// 首页店主穿搭
		routeCodes.put("dressManual", 137);
		routeCodes.put("customsuittest", 138);
		routeCodes.put("forumTab", 142);
		routeCodes.put("officialAccount", 139);
		routeCodes.put("smartServiceRecommendSuit", 140);
		routeCodes.put("smartServiceRecommendGoods", 141);
		routeCodes.put("officialAccountUserDetail", 143);
		routeCodes.put("smartService", 144);
		routeCodes.put("smartServiceSureBodyInfo", 145);
		routeCodes.put("browsingHistory", 146);//用户足迹


		//【我的收藏】
		routeCodes.put("profileforumcollect", 147);

		routeCodes.put("column", 148);//专栏

		//图片组标签详情
		routeCodes.put("tagPicGroups", 149);

		//图片组名片详情
		routeCodes.put("pictureGroupCard", 150);

		routeCodes.put("goodsRelatedSuits", 151);//相关搭配列表

		routeCodes.put("antuso", 152);//图片长按菜单

		//首页5个tab跳转到各个tab
		routeCodes.put("firsttab", 153);
		routeCodes.put("secondtab", 154);
		routeCodes.put("thirdtab", 155);
		routeCodes.put("fourthtab", 156);
		routeCodes.put("fifthtab", 157);

		routeCodes.put("blogger_categories", 158);//大牌列表
		routeCodes.put("blogger_category", 159);//某个大牌列表下面属性的列表
		routeCodes.put("topic_categories", 160);//专题列表
		routeCodes.put("topic_category", 161);//某个专题列表下面的分类列表
		routeCodes.put("article", 162);//文章详情页
		routeCodes.put("blogger", 163);//大牌页
		routeCodes.put("topic", 164);//专题详情页

		routeCodes.put("similary_goods", 165);//垂直购物通系列「同款（原商品）页」

		routeCodes.put("taobao_goods", 166);//垂直购物通系列「淘宝商品页」
		routeCodes.put("article_tag", 167);//标签tag对应的文章列表页

		routeCodes.put("transition_goods", 168);//垂直购物通系列「过渡页」
		// Highest code in the table; adding a host means adding a new key here and, for it to open
		// anything, a matching case in the `openUri` switch.
		routeCodes.put("practice", 169);
	}

	public static int getRouteCode(String uriString) {
		int routeCode = -1;
		if (!TextUtils.isEmpty(uriString)) {
			Uri uri = Uri.parse(uriString);
			String scheme = uri.getScheme();
			String host = uri.getHost();
			if ("cyzs".equals(scheme)) {
				routeCode = getCodeForHost(host);
			}
		}
		return routeCode;
	}

	/**
	 * Maps a web page path to the matching cyzs route host, or null when the path is not known.
	 */
	private static String pathToRouteHost(String urlPath) {
		// Every key carries both a leading and a trailing slash, which is why the path is
		// normalised before lookup. The argument must be non-null: `startsWith` on null throws,
		// and `openUri` catches that exception.
		Map<String, String> urlHostMap = new HashMap<>();
		// Normalisation example: "m/page/media" becomes "/m/page/media/" and matches the "media"
		// entry, while "/goods.show" becomes "/goods.show/" and maps to "goods".
		if (!urlPath.startsWith("/")) {
			urlPath = "/" + urlPath;
		}
		if (!urlPath.endsWith("/")) {
			urlPath = urlPath + "/";
		}
		urlHostMap.put("/m/page/activity/night_market_eight/index.html/", "nightmarket");
		urlHostMap.put("/m/page/media/", "media");//展示页
		urlHostMap.put("/m/page/core/suit/index.html/", "suit");
		urlHostMap.put("/m/page/core/goods/index.html/", "goods");
		urlHostMap.put("/m/page/forum_stylist/index.html/", "stylistIssue");//发布会详情页
		urlHostMap.put("/m/page/forum_stylist/detail.html/", "stylistWorkDetail");//作品详情页
		urlHostMap.put("/m/page/shop_owner/index.html/", "profile");
		urlHostMap.put("/m/page/thread/index.html/", "forumThread");
		urlHostMap.put("/suit.show/", "suit");
		urlHostMap.put("/goods.show/", "goods");
		if (urlHostMap.containsKey(String.valueOf(urlPath))) {
			return urlHostMap.get(String.valueOf(urlPath));
		}

		// Because the path now always ends with "/", the optional slash in the pattern always
		// finds one. "/suit/12/34" becomes "/suit/12/34/" and matches. The captured numbers are
		// not returned; only the host name leaves this method, and `openUri` copies across just
		// the original query parameters.
		Pattern suitRegex = Pattern.compile("^/suit/(\\d+)/(\\d+)/?$");
		Matcher regexMatcher = suitRegex.matcher(urlPath);
		if (regexMatcher.matches()) {
			return "suit";
		}

		// Matches a single numeric segment: "/goods/77/" gives "goods", while "/goods/abc/" or
		// "/goods/1/2/" fall through to null.
		Pattern goodsRegex = Pattern.compile("^/goods/(\\d+)/?$");
		regexMatcher = goodsRegex.matcher(urlPath);
		if (regexMatcher.matches()) {
			return "goods";
		}

		// Null tells `openUri` the page has no native screen, so it opens the original URL in
		// `CyzsWebActivity` instead.
		return null;
	}

	/**
	 * @param uriString  待跳转地址
	 * @param context    上下文
	 * @param convertUrl 是否将http地址转换为cyzs地址
	 * @param addToStack 是否加入栈中
	 * @param isFromPush 是否来自push
	 * @return 是否已处理
	 */
	public static boolean openUri(String uriString, Context context, boolean convertUrl, boolean addToStack, boolean isFromPush) {
		// Stays false for every early return. Each switch case sets it, and the value reaches the
		// caller only when the switch is reached.
		boolean processed = false;
		// A null context or an empty string makes the whole method a no-op that returns false.
		if (!TextUtils.isEmpty(uriString) && context != null) {
			Uri uri = Uri.parse(uriString);
			String scheme = uri.getScheme();
			String host = uri.getHost();

			LogUtil.debugFormat("uri scheme is %s, query is %s,total uri is %s", scheme, host, uriString);

			// A string without a scheme (for example "goods?goodsId=1") is not routed and returns
			// false.
			if (!TextUtils.isEmpty(scheme)) {

				// map known web paths to cyzs routes; unknown pages are opened in the web view
				if (convertUrl && (scheme.equals("http") || scheme.equals("https"))) {
					// If anything in the conversion throws, `uri`, `scheme` and `host` keep their
					// http values. The check below then sees a non-cyzs scheme and returns false.
					try{
						Uri.Builder builder = new Uri.Builder();

						String path = uri.getPath();

						String routeHost = pathToRouteHost(path);

						// An unrecognised web path opens in the in-app web view and returns true
						// at once. This skips the shopping-source reset and stat tracking further
						// down, so the static fields keep the previous link's values.
						if (TextUtils.isEmpty(routeHost)) {
							CyzsWebActivity.start(context, uriString, addToStack, isFromPush);
							return true;
						}
						builder.scheme("cyzs").authority(routeHost);

						// `getQueryParameterNames` lists each distinct name once and
						// `getQueryParameter` returns the first value. A key repeated in the web
						// URL therefore keeps only its first value in the rebuilt link.
						Set<String> querySet = uri.getQueryParameterNames();
						for (String key : querySet) {
							builder.appendQueryParameter(key, uri.getQueryParameter(key));
						}
						uri = builder.build();
						// Refreshed so that the cyzs check and `getCodeForHost` below use the
						// converted link. `uriString` itself still holds the original web URL.
						scheme = uri.getScheme();
						host = uri.getHost();
					}catch (Exception e){
						e.printStackTrace();
					}
				}

				// With `convertUrl` false, an http(s) link reaches this test with its original
				// scheme and returns false, unhandled.
				if (scheme.equals("cyzs")) {
					// Every host that `pathToRouteHost` can produce is in the table, so a
					// converted web link never enters this branch; only cyzs links written with an
					// unknown host do.
					if (!routeCodes.containsKey(host)) {
						// A cyzs link with an unknown host may carry a fallback target. It is
						// opened recursively with conversion on, so a web fallback is mapped or
						// shown in the web view.
						String redirectUrl = uri.getQueryParameter("redirectUrl");
						if (!TextUtils.isEmpty(redirectUrl)) {
							// The three-argument overload passes false for `addToStack` and
							// `isFromPush`, so this call's own values for those flags are not
							// forwarded.
							openUri(redirectUrl, context, true);
						} else {
							if (context instanceof BaseActivity) {
								((BaseActivity) context).runOnUiThread(new BaseActivityCallRunnable(context));
							}
							// Without a fallback, the original string is sent to `LinkController`
							// for asynchronous resolution. The result arrives in a
							// `LinkOpenCallback` bound to the same context.
							new LinkController(context).resolveLink(uriString, new LinkOpenCallback(context));
						}
						// Returns false even though a redirect or resolution may still open a
						// screen; callers cannot treat false as "nothing happened".
						return false;
					}
				} else {
					return false;
				}
			} else {
				return false;
			}

			// The host is known at this point, so this is the table's code. It can still be one
			// that has no case and ends in the default branch.
			int code = getCodeForHost(host);

			// The statics are rewritten for every dispatched link, so values cannot leak from one
			// link to the next. For example, "shoppingSourceType=3&shoppingSourceSubType=a" sets 3
			// and "a"; a following link without them resets to -1 and "".
			if (!TextUtils.isEmpty(uri.getQueryParameter("shoppingSourceType"))) {
				shoppingSourceType = StringUtils.parseIntOrZero(uri.getQueryParameter("shoppingSourceType"));
				shoppingSourceSubType = uri.getQueryParameter("shoppingSourceSubType");
			} else {
				shoppingSourceType = -1;
				shoppingSourceSubType = "";
			}

			// Same reset rule as above: the `ydCustom` value when present and non-empty, otherwise
			// "".
			if (!TextUtils.isEmpty(uri.getQueryParameter("ydCustom"))) {
				ydCustom = uri.getQueryParameter("ydCustom");
			} else {
				ydCustom = "";
			}

			// The optional `stat` parameter is a JSON object of string values reported through
			// `EventStats` before navigation, so the event fires even if the target case later
			// opens nothing.
			String stat = uri.getQueryParameter("stat");
			if (!TextUtils.isEmpty(stat)) {
				Gson gson = new Gson();
				try {
					// Malformed JSON is only logged; navigation continues with the switch below.
					Map<String, String> statMap = gson.fromJson(stat, new StringMapTypeToken().getType());
					EventStats.trackEvent(statMap);
				} catch (JsonSyntaxException e) {
					LogUtil.debug(e.getLocalizedMessage());
				}
			}

			// Each case reads its own query parameters and starts one screen. Most set `processed`
			// to true even when a required parameter is missing and nothing is opened.
			switch (code) {
				// "media": opens the topic pager only when `mediaId` is non-empty. `type` is
				// parsed to an int and `topicId` may be null.
				case 0: {
					String mediaId = uri.getQueryParameter("mediaId");
					String type = uri.getQueryParameter("type");
					String topicId = uri.getQueryParameter("topicId");
					// SmartService 大Y 埋点上报
					if (context instanceof SmartYChatActivity) {
						// When the link was tapped inside the smart-service chat, a click event
						// keyed by `mediaId` is reported. Cases 48, 77, 97 and 113 repeat this
						// pattern with their own keys.
						Map<String, String> map = new HashMap<>();
						map.put("mediaId", mediaId);
						EventStats.trackEventWithType("Y", "", "media", "click", map);
					}

					if (!TextUtils.isEmpty(mediaId)) {
						FashionTopicViewPagerActivity.start(context, topicId, mediaId, StringUtils.parseIntOrZero(type));
					}
					processed = true;
					break;
				}

				// "profile": `type` defaults to 1 when missing. A null `userId` opens main tab 3
				// instead of a profile, while an empty `userId` still goes down the profile path.
				case 1: {
					String userId = uri.getQueryParameter("userId");
					int type2 = StringUtils.parseIntOrDefault(uri.getQueryParameter("type"), 1);
					if (userId != null) {

						// For user ids that `CYZSUser.isCYZSUser` accepts, no page is opened, yet
						// the link counts as handled.
						if (CYZSUser.isCYZSUser(userId)) {
							processed = true;
							break;
						}

						int defaultTabId;
						// Type 16 takes its tab from `currentTab` and every other type from
						// `defaultTabId`. For example "type=16&currentTab=2" gives tab 2, and
						// "type=3&defaultTabId=0" gives 0.
						if (type2 == 16) {
							defaultTabId = StringUtils.parseIntOrZero(uri.getQueryParameter("currentTab"));
						} else {
							defaultTabId = StringUtils.parseIntOrZero(uri.getQueryParameter("defaultTabId"));
						}
						int fromPayeId = StringUtils.parseIntOrZero(uri.getQueryParameter("fromPageId"));
						// Only a positive tab selects the overload that takes a tab. For 0 or an
						// unparsable value the page opens with the overload that has no tab
						// argument.
						if (defaultTabId > 0) {
							ProfileNavigator.openPersonalPage(context, "", userId, fromPayeId, addToStack, defaultTabId, type2);
						} else {
							ProfileNavigator.openPersonalPage(context, "", userId, fromPayeId, addToStack, type2);
						}
					} else {
						MainActivity.startWithTab(context, 3);
					}
					processed = true;
					break;
				}

				// Both "pfeednewly" (2) and "pfeedhot" (3) open main tab 2, the same tab as
				// "thirdtab" (155).
				case 2:
					MainActivity.startWithTab(context, 2);
					processed = true;
					break;

				case 3:
					MainActivity.startWithTab(context, 2);
					processed = true;
					break;

				// "pfeed": opens a suit detail only when both `userId` and `pfeedId` are present.
				// It builds a one-element key list and starts at index 0.
				case 4: {
					String pfeedUserId = uri.getQueryParameter("userId");
					String pfeedId = uri.getQueryParameter("pfeedId");
					if (pfeedUserId != null && pfeedId != null) {
						ArrayList<String> keyList = new ArrayList<String>();
						// The key embeds the shopping-source statics assigned above for this same
						// link, so the order "assign statics, then switch" matters here.
						keyList.add(SuitUtils.joinKey(pfeedId, pfeedUserId, shoppingSourceType, shoppingSourceSubType, ydCustom));
						DPYXNewDetailActivity.startSuitList(context, keyList, 0);
					}
					processed = true;
					break;
				}

				// "tag": searches goods by tag only when `tag` is present; `sortType` may be null
				// and is passed as is.
				case 5: {
					String searchTag = uri.getQueryParameter("tag");
					String sortType = uri.getQueryParameter("sortType");
					if (searchTag != null) {
						SearchGoodsActivity.startByTag(context, searchTag, sortType);
					}
					processed = true;
					break;
				}

				// "link" has three outcomes: a package download, a browser view, or no action.
				// When `link` is not an http URL, the case returns false without opening anything.
				case 7: {
					String link = uri.getQueryParameter("link");
					String directDownload = uri.getQueryParameter("directDownload");
					// a package is downloaded only from the app's own servers; the browser opens only web links
					if (!TextUtils.isEmpty(directDownload) && "1".equals(directDownload) && UrlUtils.isOwnServerUrl(link)) {
						CYZSService.startApkDownload(AppContext.baseContext, link, "external_app_", true);
						processed = true;
						break;
					}
					// This check is reached when the download condition fails, including
					// `directDownload` = "1" with a link outside the app's servers, so such a link
					// is opened in the browser if it is http.
					if (!UrlUtils.isHttpUrl(link)) {
						processed = false;
						break;
					}
					// A plain `ACTION_VIEW` intent lets the system pick an app for the http link.
					Intent intent = new Intent("android.intent.action.VIEW");
					intent.setData(Uri.parse(link));
					context.startActivity(intent);
					processed = true;
					break;
				}

				case 8:
					MySettingUserInfoActivity.start(context);
					processed = true;
					break;

				// "takephoto" only works when the caller context is the web activity itself; from
				// any other context it returns false.
				case 9: {
					if (!(context instanceof CyzsWebActivity)) {
						processed = false;
						break;
					}
					CyzsWebActivity webActivity = (CyzsWebActivity) context;
					// A user who is not logged in gets the login prompt from `checkLogin`. The
					// link still counts as handled, and no image chooser opens.
					if (!webActivity.checkLogin("登录后才能发搭配哦~")) {
						processed = true;
						break;
					}
					// Missing `suitFrom` becomes "0", so the tag is always an Integer.
					int suitFrom = StringUtils.parseIntOrZero(TextUtils.isEmpty(uri.getQueryParameter("suitFrom"))
							? "0" : uri.getQueryParameter("suitFrom"));
					// The tag is set on `chooseImageView` before `chooseNewImg` is called with
					// that same view.
					webActivity.chooseImageView.setTag(Integer.valueOf(suitFrom));
					webActivity.chooseNewImg(webActivity.chooseImageView);
					processed = true;
					break;
				}

				// "weixinshare": logs all three values, then shares only when `imageUrl`, `webUrl`
				// and `AppContext.baseContext` are all non-null. `content` may be null.
				case 11: {
					String imgUrl = uri.getQueryParameter("imageUrl");
					String shareContent = uri.getQueryParameter("content");
					String webUrl = uri.getQueryParameter("webUrl");
					LogUtil.debug("navigate weixin share: imageUrl = " + imgUrl + ", content = " + shareContent + ", webUrl = " + webUrl);
					if (imgUrl != null && webUrl != null && AppContext.baseContext != null) {
						WeixinShareManager.getInstance().shareWebPage(webUrl, null, shareContent, imgUrl, 1, null, true);
					}
					processed = true;
					break;
				}

				case 13:
					FollowSuitActivity.start(context);
					processed = true;
					break;

				// "followedlist": a missing or empty `userId` falls back to `AppContext.userId`,
				// so the current user's list opens.
				case 14: {
					String userId2 = uri.getQueryParameter("userId");
					String username = uri.getQueryParameter("username");
					UserFollowedActivity.start(context, TextUtils.isEmpty(userId2) ? AppContext.userId : userId2);
					processed = true;
					break;
				}

				// "fanslist": same fallback to the current user; `username` is passed through and
				// may be null.
				case 15: {
					String userId3 = uri.getQueryParameter("userId");
					String username2 = uri.getQueryParameter("username");
					UserFansListActivity.start(context, TextUtils.isEmpty(userId3) ? AppContext.userId : userId3, username2);
					processed = true;
					break;
				}

				// "profileinfo": an empty `userId` opens main tab 3. Otherwise type 16 opens the
				// shopkeeper description and any other type, including the default 1, the personal
				// profile.
				case 16: {
					String userId4 = uri.getQueryParameter("userId");
					int type3 = StringUtils.parseIntOrDefault(uri.getQueryParameter("type"), 1);
					if (TextUtils.isEmpty(userId4)) {
						MainActivity.startWithTab(context, 3);
					} else {
						if (16 == type3) {
							ShopkeeperDescriptionActivity.start(context, userId4);
						} else {
							ProfilePersonalActivity.startPersonalProfile(context, userId4);
						}
					}
					processed = true;
					break;
				}

				// "login": only acts for anonymous users; a logged-in user gets a toast and the
				// link is still treated as handled.
				case 17: {
					String refresh = uri.getQueryParameter("refresh");
					if (AppContext.isAnoymouseUser()) {
						if ("1".equals(refresh)) {
							String[] fieldsName = {"Register_Way"};
							String[] fieldsStr = {"BaseActivity"};
							// `refresh=1` starts login for a result with request code 35, so the
							// calling activity gets the result back. Any other value starts it
							// without a result.
							IntentUtils.startActivityForResult(context, LoginRegistActivity.class, fieldsName, fieldsStr, 35);
						} else {
							IntentUtils.startActivity(context, LoginRegistActivity.class, new String[]{"Register_Way", "from_page"}, new String[]{"BaseActivity", null});
						}
					} else {
						ImageLoadUtils.showToast("您已经登录了！");
					}
					processed = true;
					break;
				}

				// "feedback": raises `AppContext.hasNewFeedback` before opening. A non-empty
				// `reserve` value is forwarded as the first argument in both branches.
				case 26: {
					String sound = uri.getQueryParameter("reserve");
					String goodsId = uri.getQueryParameter("goodsId");
					String suitId = uri.getQueryParameter("suitId");
					String uid = uri.getQueryParameter("userId");
					String orderId = uri.getQueryParameter("orderId");

					AppContext.hasNewFeedback = true;
					if(!TextUtils.isEmpty(sound)){
						// The generic list opens only when `goodsId` and `orderId` are both absent
						// and the suit pair is incomplete. A suit needs both `suitId` and
						// `userId`: `suitId=5` alone gives the generic list, `suitId=5&userId=9`
						// the targeted one.
						if((goodsId == null) && (orderId == null) && ( (suitId == null) || (uid==null))){
							FeedbackListActivity.start(context, sound);
						}else {
							FeedbackListActivity.start(context, sound, orderId, goodsId, suitId, uid);
						}
					}else{
						if((goodsId == null) && (orderId == null) && ( (suitId == null) || (uid==null))){
							FeedbackListActivity.start(context);
						}else {
							FeedbackListActivity.start(context, orderId, goodsId, suitId, uid);
						}
					}
					processed = true;
					break;
				}

				// "shopping": main tab 0, child 0. Compare "halfprice" (46) for tab 0 child 1 and
				// "shoppingcategory" (33) for tab 1 child 1.
				case 27:
					MainActivity.startWithTabChild(context, 0, 0);
					processed = true;
					break;

				// "goods": a missing or empty `location` becomes "0". With no `goodsId` nothing
				// opens, yet the case reports true.
				case 28: {
					String gId = uri.getQueryParameter("goodsId");
					String location = TextUtils.isEmpty(uri.getQueryParameter("location")) ? "0" : uri.getQueryParameter("location");
					if (!TextUtils.isEmpty(gId)) {
						ArrayList<String> keyList = new ArrayList<String>();
						// Builds a one-element goods key from the id plus this link's
						// shopping-source statics and `ydCustom`. `AppContext.fromPageId` is
						// passed as the origin page.
						keyList.add(GoodsKeyBuilder.joinKey(gId, shoppingSourceType, shoppingSourceSubType, ydCustom));
						GoodsDetailActivity.startWithFrom(context, 0, keyList, StringUtils.parseIntOrZero(location), AppContext.fromPageId);
					}
					processed = true;
					break;
				}

				// "suit": needs both `userId` and `suitId` non-empty; the key is built the same
				// way as in "pfeed".
				case 29: {
					String suitUserId = uri.getQueryParameter("userId");
					String sId = uri.getQueryParameter("suitId");

					if (!TextUtils.isEmpty(suitUserId) && !TextUtils.isEmpty(sId)) {
						ArrayList<String> keyList = new ArrayList<String>();
						keyList.add(SuitUtils.joinKey(sId, suitUserId, shoppingSourceType, shoppingSourceSubType, ydCustom));
						DPYXNewDetailActivity.startSuitList(context, keyList, 0);
					}
					processed = true;
					break;
				}

				case 30:
					context.startActivity(new Intent(context, MySettingActivity.class));
					processed = true;
					break;

				// "mediacommentlist": the keyboard opens only for `showKeyboard=1`, and `mediaId`
				// may be null.
				case 31: {
					String mId = uri.getQueryParameter("mediaId");
					String title = uri.getQueryParameter("title");
					String showSoftKeyboardStr = uri.getQueryParameter("showKeyboard");
					boolean showSoftKeyboard = "1".equals(showSoftKeyboardStr);
					if (title != null) {
						// Strips the "的评论" suffix so a title such as "X的评论" becomes "X". A missing
						// title falls back to "评论".
						title = title.replace("的评论", "");
					}
					CommentMediaListActivity.startMediaComments(context, mId, title != null ? title : "评论", showSoftKeyboard);
					processed = true;
					break;
				}

				case 33:
					MainActivity.startWithTabChild(context, 1, 1);
					processed = true;
					break;

				case 35:
					MyCollectActivity.start(context, "搭配", null);
					processed = true;
					break;

				case 36:
					MyCollectActivity.start(context, "宝贝", null);
					processed = true;
					break;

				// "suitcategorylist": without a category it opens `DefaultPageActivity` and
				// returns false. "sso" and "profilecomment" follow the same fallback rule.
				case 37: {
					String category = uri.getQueryParameter("category");
					if (!TextUtils.isEmpty(category)) {
						SingleCategoryDpActivity.launchWithSource(context, category, shoppingSourceType, shoppingSourceSubType);

						processed = true;
						break;
					}
					openDefaultPage(context);
					processed = false;
					break;
				}

				// "findinterest": the list opens only when `category` is absent or empty. A link
				// that carries a category opens nothing but still returns true.
				case 38:
					if (TextUtils.isEmpty(uri.getQueryParameter("category"))) {
						SearchInterestedListActivity.start(context);
					}
					processed = true;
					break;

				// "sso": maps `platform` "sina" to 1 and "qq" to 2. Any other value, or a context
				// that is not a `BaseActivity`, ends in the default page with false.
				case 39: {
					String ssoType = uri.getQueryParameter("platform");

					if (!TextUtils.isEmpty(ssoType)) {
						int buSsoType = -1;

						if (ssoType.equals("sina")) {
							buSsoType = 1;
						} else if (ssoType.equals("qq")) {
							buSsoType = 2;
						}

						if (buSsoType != -1 && context instanceof BaseActivity) {
							// The second argument is 0 when `AppContext.userId` is empty and 1
							// otherwise.
							LoginHelper.login((BaseActivity) context, buSsoType, TextUtils.isEmpty(AppContext.userId) ? 0 : 1,
									-1, null, true);

							processed = true;
							break;
						}
					}

					openDefaultPage(context);
					processed = false;
					break;
				}

				case 40: {
					String userId9 = uri.getQueryParameter("userId");

					if(!TextUtils.isEmpty(userId9)){
						CommentUserListActivity.startUserComments(context, userId9);
						processed = true;
						break;
					}
					openDefaultPage(context);
					processed = false;
					break;
				}

				// "help" is the only case whose result comes from the started activity: it is
				// whatever `HelpWebViewActivity.start` returns.
				case 42:
					processed = HelpWebViewActivity.start(context);
					break;

				// "discovery" opens nothing and reports the link as handled;
				// "impresshomeshopkeeperrank" (73) does the same.
				case 43:
					processed = true;
					break;

				case 44:
					WhatToWearActivity.launch(context);
					processed = true;
					break;

				case 46:
					MainActivity.startWithTabChild(context, 0, 1);
					processed = true;
					break;

				case 47:
					SuitManualActivity.launch(context);
					processed = true;
					break;

				// "suitlistbytag": the tag is reported for the smart-service chat even when null,
				// but the list opens only for a non-null tag.
				case 48: {
					String tagSuit = uri.getQueryParameter("tag");
					if (context instanceof SmartYChatActivity) {
						Map<String, String> map = new HashMap<>();
						map.put("tag", tagSuit);
						EventStats.trackEventWithType("Y", "", "suitTag", "click", map);
					}
					if (tagSuit != null) {
						SuitListByTagActivity.start(context, tagSuit);
					}
					processed = true;
					break;
				}

				// "share": all three values go to the share chooser; any of them may be null.
				case 50:
					CYZSShareViewChooser.startImageShare(context, uri.getQueryParameter("shareLink"),
							uri.getQueryParameter("content"), uri.getQueryParameter("image"));
					processed = true;
					break;

				case 56:
					GoodsWeeklyHotListActivity.start(context);
					processed = true;
					break;

				// "closewebview": asks `CyzsWebActivity` to finish its instance rather than
				// opening a screen.
				case 57:
					CyzsWebActivity.finishInstance();
					processed = true;
					break;

				// "dialog": opens a chat only for a non-empty `viewUserId`.
				case 58: {
					String viewUserId = uri.getQueryParameter("viewUserId");
					String viewUserType = uri.getQueryParameter("viewUserType");
					if(!TextUtils.isEmpty(viewUserId)) {
						// A present `viewUserType` is parsed with -1 as the fallback and selects
						// the named-chat entry. Without it, the plain chat starts.
						if (!TextUtils.isEmpty(viewUserType)) {
							MessageBoardActivity.startChatWithName(context, viewUserId, "", StringUtils.parseIntOrDefault(viewUserType, -1));
						} else {
							MessageBoardActivity.startChat(context, viewUserId);
						}
					}
					processed = true;
					break;
				}

				// "orderpay": an existing order is paid by `orderId`. Without one, a new payment
				// is built from the `goods` JSON SKU list; `resultUrl` is passed in both branches.
				case 60: {
					String orderId = uri.getQueryParameter("orderId");
					String resultUrl = uri.getQueryParameter("resultUrl");

					if (!TextUtils.isEmpty(orderId)) {
						MyPayActivity.startWithUrl(context, orderId, null, 0, resultUrl);
					} else {
						// In the SKU branch an empty string takes the place of the order id.
						final String goodsUrl = "";
						String goods = uri.getQueryParameter("goods");

						try {
							Gson gson = new Gson();
							// Gson returns null for a null `goods` string, so the pay screen then
							// receives a null list. A parse failure is only logged, nothing opens,
							// and the case still reports true.
							ArrayList parentSkuList = gson.fromJson(goods, new OrderSkuListTypeToken().getType());
							MyPayActivity.startWithUrl(context, goodsUrl, parentSkuList, 0, resultUrl);
						} catch (Exception e) {
							LogUtil.debug(e.getLocalizedMessage());
						}
					}

					processed = true;
					break;
				}

				// "orderview": the detail screen opens even when `orderId` is null.
				case 61: {
					String orderDetailId = uri.getQueryParameter("orderId");

					CYZSOrderDetailActivity.start(context, orderDetailId, false);
					processed = true;
					break;
				}

				case 62: {
					String orderCommitVote = uri.getQueryParameter("orderId");

					// Evaluation mode 8 is used for "ordervote" and 16 for "orderappendcomment"
					// below. Both read `orderId`.
					GoodsEvaluateActivity.start(context, orderCommitVote, 8);
					processed = true;
					break;
				}

				case 63:
					MyOrderActivity.start(context);
					processed = true;
					break;

				case 64:
					CYZSCartActivity.start(context);
					processed = true;
					break;

				case 65: {
					String buySuitId = uri.getQueryParameter("suitId");
					GoodsSizeChooserActivity.startChooser(context, uri.getQueryParameter("viewUserId"), buySuitId, 0, "", "");
					processed = true;
					break;
				}

				// "brandgroupon": `brandGrouponId` is passed without an emptiness check.
				case 70: {
					String brandId = uri.getQueryParameter("brandGrouponId");
					BrandDetailActivity.start(context, brandId);

					processed = true;
					break;
				}

				// "goodscategory": a null `categoryId` is passed through, with an empty second
				// argument.
				case 71: {
					String categoryId = uri.getQueryParameter("categoryId");
					GoodsCategoryHotActivity.start(context, categoryId, "");
					processed = true;
					break;
				}

				// "impresshomecategory": main tab 2, child 0.
				case 72:
					MainActivity.startWithTabChild(context, 2, 0);
					processed = true;
					break;

				case 73:
					processed = true;
					break;

				case 75:
					MyCouponAcitvity.start(context);
					processed = true;
					break;

				case 76: {
					String orderCommitId = uri.getQueryParameter("orderId");

					GoodsEvaluateActivity.start(context, orderCommitId, 16);
					processed = true;
					break;
				}

				// "search": type "1" runs a plain goods keyword search. Any other type, null
				// included, goes to the general search screen with the type, keywords and the
				// keyword item from `CYZSSearchKeyword`.
				case 77: {
					String searchType = uri.getQueryParameter("type");
					String keywords = uri.getQueryParameter("keywords");
					// Fetched before the branch, though only the general-search branch passes it
					// on.
					CYZSSearchKeyword keywordFromApp = CYZSSearchKeyword.getKeywordFromApp();
					if (TextUtils.equals(searchType, "1")) {
						if (context instanceof SmartYChatActivity) {
							Map<String, String> map = new HashMap<>();
							map.put("keyword", keywords);
							EventStats.trackEventWithType("Y", "", "search", "goods", map);
						}
						SearchGoodsActivity.startByKeyword(context, keywords);
					} else {
						SearchActivity.startWithKeywordItem(context, searchType, keywords, keywordFromApp);
					}
					processed = true;
					break;
				}

				// "broadcast": without `broadcastId`, it raises `AppContext.hasNewBroadcast` and
				// opens the shopkeeper broadcast list for `userId`/`categoryId`. With an id, it
				// opens that broadcast's detail.
				case 78: {
					String broadcastId = uri.getQueryParameter("broadcastId");
					String broadcastUserId = uri.getQueryParameter("userId");
					String broadcastCategoryId = uri.getQueryParameter("categoryId");
					if (TextUtils.isEmpty(broadcastId)) {
						AppContext.hasNewBroadcast = true;
						ShopKeeperBroadcastActivity.launchWithCategory(context, broadcastUserId, broadcastCategoryId);
					} else {
						BroadcastDetailActivity.launch(context, broadcastId);
					}
					processed = true;
					break;
				}

				// "nightmarket": opens the list only for a non-empty id, and reports true either
				// way.
				case 79: {
					String nightMarketId = uri.getQueryParameter("nightMarketId");

					if (!TextUtils.isEmpty(nightMarketId)) {
						NightMarketListActivity.start(context, nightMarketId);
					}
					processed = true;
					break;
				}

				// "payresult": without `orderId` nothing opens. Otherwise only the exact string
				// "1" for `success` counts as success; "true" or "0" show the failure result.
				case 80: {
					String payOrderId = uri.getQueryParameter("orderId");
					String success = uri.getQueryParameter("success");
					if (TextUtils.isEmpty(payOrderId)) {
						processed = true;
						break;
					}
					if ("1".equals(success)) {
						PayResultActivity.start(context, payOrderId, true);
					} else {
						PayResultActivity.start(context, payOrderId, false);
					}
					processed = true;
					break;
				}

				// "customsuit": opens the collocation screen in mode 0, scrolling to suits only
				// for `scrollToSuit=1`. "customsuittest" (138) uses mode 1.
				case 81:
					CollocationActivity.start(context, 0, TextUtils.equals(uri.getQueryParameter("scrollToSuit"), "1"));
					processed = true;
					break;

				// "webviewlink": opens the `link` parameter in the in-app web view. Unlike "link"
				// (7), the URL is not checked first.
				case 82:
					CyzsWebActivity.start(context, uri.getQueryParameter("link"));
					processed = true;
					break;

				case 84:
					DPSortingActivity.start(context);
					processed = true;
					break;

				case 85:
					GoodsSortActivity.start(context);
					processed = true;
					break;

				case 86:
					MyCollectActivity.start(context, "主题", null);
					processed = true;
					break;

				case 87:
					RefundOrderListActivity.launch(context);
					processed = true;
					break;

				// "bindphone": anonymous users are sent to login/register first; others go
				// straight to phone binding.
				case 88:
					if (AppContext.isAnoymouseUser()) {
						IntentUtils.startActivity(context, LoginRegistActivity.class);
					} else {
						BindPhoneActivity.start(context);
					}
					processed = true;
					break;

				// "agecategorysuit": `type` is parsed to an int and passed as the age category.
				case 89:
					AgeSuitActivity.start(context, StringUtils.parseIntOrZero(uri.getQueryParameter("type")));
					processed = true;
					break;

				case 90:
					Register.start(context, false);
					processed = true;
					break;

				// "businessusergoodslist": opens a shopkeeper's goods list on a tab chosen from
				// `sort`, with category, subcategory and title passed along.
				case 91: {
					String goodsViewUserId = uri.getQueryParameter("viewUserId");
					String goodsCategoryId = uri.getQueryParameter("categoryId");
					String sort = uri.getQueryParameter("sort");
					String subCategoryId = uri.getQueryParameter("subCategoryId");
					String goodsTitle = uri.getQueryParameter("title");
					try {
						// `categoryId` is parsed to an int here, while `subCategoryId` is passed
						// on as a string.
						int categoryIdInt = StringUtils.parseIntOrZero(goodsCategoryId);
						// sort flags map to the tab index of the goods list
						switch (StringUtils.parseIntOrZero(sort)) {
							// Example: `sort=4` opens tab 2 and `sort=8` tab 3. A missing or
							// unrecognised sort such as 3 behaves like 1 and opens tab 0.
							case 1:
								AllGoodsActivity.startWithSubcategory(context, goodsViewUserId, 0, categoryIdInt, subCategoryId, goodsTitle);
								break;
							case 2:
								AllGoodsActivity.startWithSubcategory(context, goodsViewUserId, 1, categoryIdInt, subCategoryId, goodsTitle);
								break;
							case 4:
								AllGoodsActivity.startWithSubcategory(context, goodsViewUserId, 2, categoryIdInt, subCategoryId, goodsTitle);
								break;
							case 8:
								AllGoodsActivity.startWithSubcategory(context, goodsViewUserId, 3, categoryIdInt, subCategoryId, goodsTitle);
								break;
							default:
								AllGoodsActivity.startWithSubcategory(context, goodsViewUserId, 0, categoryIdInt, subCategoryId, goodsTitle);
								break;
						}
					} catch (Exception e) {
						e.printStackTrace();
						// Fallback when anything above throws: the shopkeeper's goods list without
						// category or tab.
						AllGoodsActivity.start(context, goodsViewUserId);
					}
					processed = true;
					break;
				}

				// "mobileregister": anonymous users get login/register. A logged-in user whose
				// profile lacks a phone number gets phone binding, and anyone else gets the
				// "already logged in" toast.
				case 92: {
					String refresh = uri.getQueryParameter("refresh");
					String phoneOnly = uri.getQueryParameter("phoneOnly");
					if (AppContext.isAnoymouseUser()) {
						if ("1".equals(refresh)) {
							String[] fieldsName = {"phoneOnly"};
							// `phoneOnly` is re-serialised from its parsed int, so a non-numeric
							// value is sent on as a number string instead of the raw text.
							String[] fieldsStr = {"" + StringUtils.parseIntOrZero(phoneOnly)};
							IntentUtils.startActivityForResult(context, LoginRegistActivity.class, fieldsName, fieldsStr, 35);
						} else {
							IntentUtils.startActivity(context, LoginRegistActivity.class, new String[]{"Register_Way", "from_page", "phoneOnly"}, new String[]{"BaseActivity", null, StringUtils.parseIntOrDefault(phoneOnly, 0) + ""});
						}
					} else if (AppContext.user != null && !AppContext.user.hadPhoneNumber) {
						// Only reached for a logged-in user with a loaded `AppContext.user`. When
						// that user object is null the toast branch runs.
						BindPhoneActivity.start(context);
					} else {
						ImageLoadUtils.showToast("您已经登录了！");
					}
					processed = true;
					break;
				}

				// "forumAll": main tab 1, the same tab as "secondtab" (154).
				case 93:
					MainActivity.startWithTab(context, 1);
					processed = true;
					break;

				case 94:
					ForumMyPostListActivity.start(context);
					processed = true;
					break;

				case 95:
					ForumMyReplyListActivity.start(context);
					processed = true;
					break;

				// "forumBoard": opens only for a non-empty `boardId`.
				case 96: {
					String boardId = uri.getQueryParameter("boardId");
					if (!TextUtils.isEmpty(boardId)) {
						ForumBoardActivity.start(context, boardId, false);
					}
					processed = true;
					break;
				}

				// "forumThread": the web thread page is converted to this host. Nothing opens
				// without a `threadId`.
				case 97: {
					String threadId = uri.getQueryParameter("threadId");
					String replyId = uri.getQueryParameter("replyId");
					String threadSortType = "";
					// The raw query is checked for the substring "sortType" before reading it. A
					// missing or empty value later becomes "0".
					if (uri.getQuery() != null && uri.getQuery().contains("sortType")) {
						threadSortType = uri.getQueryParameter("sortType");
					}
					if (context instanceof SmartYChatActivity) {
						Map<String, String> map = new HashMap<>();
						map.put("postId", threadId);
						EventStats.trackEventWithType("Y", "", "post", "click", map);
					}
					if (!TextUtils.isEmpty(threadId)) {
						// A reply id other than empty or "0" opens the comment list positioned at
						// that reply. Otherwise the thread detail opens with "0" as its second
						// argument.
						if (!TextUtils.isEmpty(replyId) && !"0".equals(replyId)) {
							CommentPostListActivity.start(context, threadId, replyId, true);
						} else {
							ForumPostDetailActivity.start(context, threadId, "0",
									TextUtils.isEmpty(threadSortType) ? "0" : threadSortType);
						}
					}
					processed = true;
					break;
				}

				// "forumPost": type "1" opens a new post on a board and type "2" a reply. Any
				// other type does nothing, and all types report true.
				case 98: {
					String postType = uri.getQueryParameter("type");
					if ("1".equals(postType)) {
						String boardName = uri.getQueryParameter("title");
						String postBoardId = uri.getQueryParameter("boardId");
						// A new board post needs `boardId` and `title` plus a `BaseActivity`
						// caller. Because `&&` short-circuits, `checkLogin` runs last and only
						// when the others hold.
						if (!TextUtils.isEmpty(postBoardId) && !TextUtils.isEmpty(boardName)
								&& context instanceof BaseActivity && ((BaseActivity) context).checkLogin()) {
							CYZSBoard board = new CYZSBoard();
							board.name = boardName;
							board.boardId = postBoardId;
							PostActivity.start(context, 1, board);
						}
					} else if ("2".equals(postType)) {
						String postTitle = uri.getQueryParameter("title");
						String postThreadId = uri.getQueryParameter("threadId");
						String referenceReplyId = uri.getQueryParameter("referenceReplyId");
						String replyedName = uri.getQueryParameter("replyedName");
						// Replies need only a `BaseActivity` caller and a logged-in user; title,
						// thread and reply ids may be null.
						if (context instanceof BaseActivity && ((BaseActivity) context).checkLogin()) {
							PostActivity.startReply(context, 2, postTitle, postThreadId, referenceReplyId, replyedName);
						}
					}
					processed = true;
					break;
				}

				// "goodsListCard": a missing `type` becomes 0. Type 3 opens the waterfall layout
				// and every other type the card layout.
				case 99: {
					String goodsCardId = uri.getQueryParameter("cardId");
					int cardType = StringUtils.parseIntOrZero(TextUtils.isEmpty(uri.getQueryParameter("type"))
							? "0" : uri.getQueryParameter("type"));
					if (cardType != 3) {
						GoodsCardActivity.start(context, goodsCardId, cardType);
					} else {
						GoodsWaterfallActivity.start(context, goodsCardId, cardType);
					}
					processed = true;
					break;
				}

				case 100:
					UserChatListActivity.start(context);
					processed = true;
					break;

				// "notifylist": `type` defaults to 1, which opens the message center. Types 2–4
				// open the common list for that type, and any other number opens nothing.
				case 101: {
					int feedbackType = StringUtils.parseIntOrDefault(uri.getQueryParameter("type"), 1);
					switch (feedbackType) {
						case 1:
							MessageCenterListActivity.start(context);
							break;
						case 2:
						case 3:
						case 4:
							MessageCommonListActivity.start(context, feedbackType);
							break;
						default:
							break;
					}
					processed = true;
					break;
				}

				case 102: {
					String suitsCardId = uri.getQueryParameter("cardId");
					int suitsCardType = StringUtils.parseIntOrZero(uri.getQueryParameter("type"));
					// "suitsListCard" is one of the few cases that returns false: with no `cardId`
					// nothing opens.
					if (TextUtils.isEmpty(suitsCardId)) {
						processed = false;
						break;
					}
					// Type 2 opens the card view and type 1 the waterfall. Any other type,
					// including a missing one, opens nothing but still reports true.
					if (suitsCardType == 2) {
						SuitsCardActivity.start(context, suitsCardId);
					} else if (suitsCardType == 1) {
						SuitWaterfallActivity.start(context, suitsCardId);
					}
					processed = true;
					break;
				}

				case 103:
					ForumSelectActivity.start(context);
					processed = true;
					break;

				// "brandsListCard": a missing `type` becomes "0" before parsing; `cardId` is
				// passed unchecked.
				case 104:
					BrandStreetActivity.start(context, uri.getQueryParameter("cardId"),
							StringUtils.parseIntOrZero(TextUtils.isEmpty(uri.getQueryParameter("type")) ? "0"
									: uri.getQueryParameter("type")));
					processed = true;
					break;

				// "suitCommentList": both ids are passed as strings and may be null.
				case 105:
					SuitBuyCommentListActivity.start(context, uri.getQueryParameter("suitId"), uri.getQueryParameter("userId"));
					processed = true;
					break;

				case 106:
					ForumQueenActivity.start(context);
					processed = true;
					break;

				// "video": plays `url` with `title`; neither is checked here.
				case 107:
					MediaPlayerActivity.launchWithFormat(context, uri.getQueryParameter("url"), uri.getQueryParameter("title"));
					processed = true;
					break;

				// "forumChannel": channel, sort type and board id are forwarded, each possibly
				// null.
				case 108: {
					String channelId = uri.getQueryParameter("channelId");
					String channelBoardId = uri.getQueryParameter("boardId");
					ForumChannelActivity.start(context, channelId, uri.getQueryParameter("sortType"), channelBoardId);
					processed = true;
					break;
				}

				case 109:
					ForumTopActivity.start(context);
					processed = true;
					break;

				case 110:
					ForumMyCollocationListActivity.start(context);
					processed = true;
					break;

				// "getSubIndexDetail": forwards `indexId` and `subIndexId` as strings.
				case 111:
					SuitManualDetailActivity.launch(context, uri.getQueryParameter("indexId"), uri.getQueryParameter("subIndexId"));
					processed = true;
					break;

				// "forumTag": `tagIds` is passed as one raw string.
				case 112:
					ForumTagsPostListActivity.start(context, uri.getQueryParameter("tagIds"));
					processed = true;
					break;

				// "searchGoods": price bounds default to 0 and 800, and `nonePreSell` and
				// `onlyFollow` default to 0. A missing or empty `sortType` becomes "0".
				case 113: {
					String keyword = uri.getQueryParameter("keyword");
					String goodsSortType = uri.getQueryParameter("sortType");
					String lowerPrice = uri.getQueryParameter("lowerPrice");
					String topperPrice = uri.getQueryParameter("topperPrice");
					String nonePreSell = uri.getQueryParameter("nonePreSell");
					String onlyFollow = uri.getQueryParameter("onlyFollow");
					String sizeArray = uri.getQueryParameter("sizeArray");
					ArrayList sizeList = null;
					Map sizeMap = null;
					// `sizeArray` is a JSON object; only its values are kept, in map iteration
					// order. For example {"a":"S","b":"M"} gives the list [S, M].
					if (!TextUtils.isEmpty(sizeArray)) {
						sizeMap = new Gson().fromJson(sizeArray, new StringMapTypeTokenCopy().getType());
					}
					if (sizeMap != null) {
						sizeList = new ArrayList<>(sizeMap.values());
					}
					// Without a `keyword` nothing opens, but the case still reports true.
					if (keyword != null) {
						if (context instanceof SmartYChatActivity) {
							Map<String, String> map = new HashMap<>();
							map.put("keyword", keyword);
							EventStats.trackEventWithType("Y", "", "search", "goods", map);
						}
						SearchGoodsActivity.startWithSortAndFilters(context, keyword,
								TextUtils.isEmpty(goodsSortType) ? "0" : goodsSortType,
								StringUtils.parseIntOrDefault(lowerPrice, 0),
								StringUtils.parseIntOrDefault(topperPrice, 800),
								StringUtils.parseIntOrDefault(nonePreSell, 0),
								StringUtils.parseIntOrDefault(onlyFollow, 0), sizeList);
					}
					processed = true;
					break;
				}

				// "fashionCategory": category id and sort type are forwarded as strings.
				case 114:
					GoodsCategoryActivity.startFromStrings(context, uri.getQueryParameter("categoryId"), uri.getQueryParameter("sortType"));
					processed = true;
					break;

				// "mediaTopic": opens the topic detail only for a non-empty `topicId`.
				case 115: {
					String fashionTopicId = uri.getQueryParameter("topicId");
					if (!TextUtils.isEmpty(fashionTopicId)) {
						FashionTopicDetailActivity.start(context, fashionTopicId);
					}
					processed = true;
					break;
				}

				case 116:
					try {
						// `types` must be numeric. A missing or malformed value throws
						// `NumberParseException`, so nothing opens, though the case still reports
						// true.
						int searchTypes = StringUtils.parseIntOrThrow(uri.getQueryParameter("types"));
						String combineKeyword = uri.getQueryParameter("keyword");
						SearchCombineActivity.start(context, searchTypes, TextUtils.isEmpty(combineKeyword) ? "" : combineKeyword);
					} catch (NumberParseException e) {
						e.printStackTrace();
					}
					processed = true;
					break;

				// "searchSuit" and "searchUser" below turn a missing keyword into "" before
				// starting the search.
				case 117: {
					String suitKeyword = uri.getQueryParameter("keyword");
					SearchSuitActivity.startWithKeyword(context, TextUtils.isEmpty(suitKeyword) ? "" : suitKeyword);
					processed = true;
					break;
				}

				case 118: {
					String userKeyword = uri.getQueryParameter("keyword");
					SearchUserActivity.start(context, TextUtils.isEmpty(userKeyword) ? "" : userKeyword);
					processed = true;
					break;
				}

				case 119:
					FashionTopicListActivity.start(context);
					processed = true;
					break;

				// "newGoodsGroupBuy": a non-empty `couponId` is passed as both arguments,
				// otherwise `activityId` and "". For example "activityId=7&couponId=3" launches
				// with ("3", "3"), and "activityId=7" with ("7", "").
				case 120: {
					final String activityId = uri.getQueryParameter("activityId");
					final String couponId = uri.getQueryParameter("couponId");
					NewGoodsGroupBuyActivity.launch(context, TextUtils.isEmpty(couponId) ? activityId : couponId, TextUtils.isEmpty(couponId) ? "" : couponId);
					processed = true;
					break;
				}

				case 121:
					GoodsDailyActivity.start(context);
					processed = true;
					break;

				case 122:
					StyListIssueListActivity.start(context);
					processed = true;
					break;

				// "personalPage": unlike "profile", the page is opened with `fromPageId` 0 and
				// `addToStack` false, whatever this call's `addToStack` is.
				case 123: {
					String profile = uri.getQueryParameter("userId");
					String defaultTab = uri.getQueryParameter("defaultTabId");
					String userType = uri.getQueryParameter("userType");
					ProfileNavigator.openPersonalPage(context, "", profile, 0, false, StringUtils.parseIntOrZero(defaultTab),StringUtils.parseIntOrZero(userType));
					processed = true;
					break;
				}

				// "stylistIssue": the web issue page is converted to this host. A missing `type`
				// becomes -1.
				case 124: {
					String issueId = uri.getQueryParameter("issueId");
					int issueType = StringUtils.parseIntOrDefault(uri.getQueryParameter("type"), -1);
					StyListIssueDetailActivity.start(context, issueId, issueType);
					processed = true;
					break;
				}

				// "searchShopGoods": goods are forced to show only for `forceShowGoods=1`.
				case 126: {
					String shopgoodsUserId =  uri.getQueryParameter("viewUserId");
					SearchShopGoodsActivity.launchFromStrings(context,  uri.getQueryParameter("keyword"),shopgoodsUserId, uri.getQueryParameter("sortType"),
							"1".equals(uri.getQueryParameter("forceShowGoods")));
					processed = true;
					break;
				}

				// "businessgoodsgroup": user, group id and title are forwarded as strings.
				case 127:
					GoodsGroupListActivity.startFromStringGroupId(context, uri.getQueryParameter("userId"),
							uri.getQueryParameter("groupId"), uri.getQueryParameter("title"));
					processed = true;
					break;

				// "shopKeeperSuitListByTag": forwards `viewUserId` and `tagName`.
				case 128:
					SuitTagListActivity.start(context, uri.getQueryParameter("viewUserId"), uri.getQueryParameter("tagName"));
					processed = true;
					break;

				case 129:
					BirthdayGiftActivity.start(context);
					processed = true;
					break;

				// "stylistWorkCard" and "stylistWorkDetail" below forward the shopping-source
				// statics set for this link.
				case 130: {
					String workCardId = uri.getQueryParameter("cardId");
					StyListWorkCardListActivity.start(context, workCardId, shoppingSourceType, shoppingSourceSubType);
					processed = true;
					break;
				}

				case 131:
					StyWorkDetailActivity.startWithSource(context,
							uri.getQueryParameter("viewUserId"),
							uri.getQueryParameter("workId"),
							shoppingSourceType,
							shoppingSourceSubType);
					processed = true;
					break;

				// "profileworkcollect" uses code 132, placed out of numeric order in the table.
				// Like 35, 36, 86 and 147, it opens the collection screen with a different tab
				// label.
				case 132:
					MyCollectActivity.start(context, "作品", null);
					processed = true;
					break;

				// "icySuitList", "collectionstore" and "icySeries" all read the store owner from
				// `collectionStoreUserId`.
				case 133: {
					String userIds = uri.getQueryParameter("collectionStoreUserId");
					ICYSuitActivity.start(context, userIds);
					processed = true;
					break;
				}

				case 134: {
					String userIdsd = uri.getQueryParameter("collectionStoreUserId");
					ICYActivity.start(context, userIdsd, uri.getQueryParameter("tabType"));
					processed = true;
					break;
				}

				case 135:
					ICYSeriesActivity.start(context,
							uri.getQueryParameter("collectionStoreUserId"), uri.getQueryParameter("seriesId"));
					processed = true;
					break;

				// "shopSuitList": opens the shopkeeper suits for `viewUserId`.
				case 136:
					ShopKeeperSuitActivity.start(context, uri.getQueryParameter("viewUserId"));
					processed = true;
					break;

				case 137:
					DressManualActivity.start(context);
					processed = true;
					break;

				// "customsuittest": collocation screen in mode 1, without the scroll flag.
				case 138:
					CollocationActivity.start(context, 1);
					processed = true;
					break;

				case 139:
					OfficialAccountActivity.start(context);
					processed = true;
					break;

				// The smart-service screens take the `userContextId` first and the context second,
				// the reverse of most calls here.
				case 140:
					SmartyServiceSuitActivity.start(uri.getQueryParameter("userContextId"),context);
					processed = true;
					break;

				case 141:
					SmartyServiceGoodsActivity.start(uri.getQueryParameter("userContextId"),context);
					processed = true;
					break;

				// "forumTab": main tab 1 with the child tab chosen by the raw `tabId` string.
				case 142:
					MainActivity.startWithTabChildId(context, 1, uri.getQueryParameter("tabId"));
					processed = true;
					break;

				case 143:
					UserDetailActivity.open(context, uri.getQueryParameter("viewUserId"));
					processed = true;
					break;

				// "smartService": opens the chat with the `ext` parameter.
				case 144:
					SmartYChatActivity.start(context, uri.getQueryParameter("ext"));
					processed = true;
					break;

				case 145:
					SureBodyInfoActivity.start(context);
					processed = true;
					break;

				case 146: {
					// "browsingHistory": a missing `tab` becomes 0. User id, tab and context are
					// passed in that order.
					int tab = StringUtils.parseIntOrZero(TextUtils.isEmpty(uri.getQueryParameter("tab")) ? "0" : uri.getQueryParameter("tab"));
					UserTrackActivity.start(uri.getQueryParameter("viewUserId"), tab, context);
					processed = true;
					break;
				}

				case 147:
					MyCollectActivity.start(context, "帖子", null);
					processed = true;
					break;

				// "column": opens the column only for a non-empty `columnId`; true either way.
				case 148: {
					//专栏id 跳转专栏详情页
					String columnId = uri.getQueryParameter("columnId");

					if(!TextUtils.isEmpty(columnId)){
						SectionActivity.start(columnId,context);
					}
					processed = true;

					break;
				}

				// "tagPicGroups" reads the tag name from the `tag` parameter.
				case 149: {
					//图片组标签详情页
					String categoryName = uri.getQueryParameter("tag");
					if(!TextUtils.isEmpty(categoryName)){
						PictureGroupsTagActivity.start(context,categoryName);
					}
					processed = true;
					break;
				}

				case 150: {
					//图片组名片详情页
					String cardIdP = uri.getQueryParameter("cardId");
					if(!TextUtils.isEmpty(cardIdP)){
						PictureGroupsCardActivity.start(context,cardIdP);
					}
					processed = true;
					break;
				}

				// "goodsRelatedSuits": `goodsId` may be null.
				case 151: {
					String goodsIdRelateSuits = uri.getQueryParameter("goodsId");
					RelatedSuitActivity.start(context,goodsIdRelateSuits);
					processed = true;
					break;
				}

				// "antuso": the image path and a display height go to the long-press screen.
				case 152: {
					String picUrl = uri.getQueryParameter("path");
					String heightStr = uri.getQueryParameter("height");

					// A missing `height` defaults to a third of the screen height, e.g. 1920 gives
					// "640". A present but non-numeric value falls back to 100.
					AntusoActivity.start(context, picUrl, StringUtils.parseIntOrDefault(heightStr == null
							? "" + AppContext.getScreenHeight() / 3 : heightStr, 100));
					processed = true;
					break;
				}

				// "firsttab" through "fifthtab" select main tabs 0 to 4 in order.
				case 153:
					MainActivity.startWithTab(context, 0);
					processed = true;
					break;

				case 154:
					MainActivity.startWithTab(context, 1);
					processed = true;
					break;

				case 155:
					MainActivity.startWithTab(context, 2);
					processed = true;
					break;

				case 156:
					MainActivity.startWithTab(context, 3);
					processed = true;
					break;

				case 157:
					MainActivity.startWithTab(context, 4);
					processed = true;
					break;

				// "blogger_categories" opens the full list with no arguments.
				case 158:
					IconAllActivity.Companion.start(context);
					processed = true;
					break;

				// "blogger_category" passes the category id with an empty second argument;
				// "topic_category" below passes them the other way round.
				case 159: {
					String bloggerListCategoryID = uri.getQueryParameter("categoryId");
					IconListActivity.Companion.start(context, bloggerListCategoryID, "");
					processed = true;
					break;
				}

				case 160:
					TopicListActivity.Companion.start(context);
					processed = true;
					break;

				case 161: {
					String topicLists = uri.getQueryParameter("categoryId");
					TopicListActivity.Companion.start(context, "", topicLists);
					processed = true;
					break;
				}

				// "article": `location` is parsed to an int, and the final argument is always
				// false here.
				case 162: {
					//文章id 跳转文章详情页
					String articleId = uri.getQueryParameter("articleId");
					String locationArt = uri.getQueryParameter("location");
					ArticleActivity.KEYS.goToPage(context,articleId,StringUtils.parseIntOrZero(locationArt),false);
					processed = true;
					break;
				}

				// "blogger": the id is parsed to an int, so a missing id is passed as the parser's
				// fallback rather than null.
				case 163: {
					String bloggerId = uri.getQueryParameter("bloggerId");
					BloggerActivity.Companion.start(context,StringUtils.parseIntOrZero(bloggerId));
					processed = true;
					break;
				}

				// "topic": a missing or non-numeric `topicId` becomes 0; the other two arguments
				// are null.
				case 164: {
					String topicId = uri.getQueryParameter("topicId");
					int topicIdInt = StringUtils.parseIntOrDefault(topicId, 0);
					TopicDetailActivity.Companion.start(context, topicIdInt, null, null);
					processed = true;
					break;
				}

				// "similary_goods": `tabName`, `topicName` and `articleId` are read only when
				// their names occur in the raw query. Otherwise they default to "", "" and 0.
				case 165: {
					String keyUrl = uri.getQueryParameter("image");
					String keyWords =uri.getQueryParameter("tagName");
					String query = uri.getQuery() == null ? "" : uri.getQuery();
					String tabName = query.contains("tabName") ? uri.getQueryParameter("tabName") : "";
					String topicName = query.contains("topicName") ? uri.getQueryParameter("topicName") : "";
					int articleIdSim = query.contains("articleId") ? StringUtils.parseIntOrZero(uri.getQueryParameter("articleId")) : 0;

					RelatedGoodsActivity.extras.launch(context, keyUrl, articleIdSim, keyWords, tabName, topicName);
					processed = true;
					break;
				}

				// "taobao_goods": the detail needs an `Activity`. From any other context nothing
				// opens, yet the case still reports true.
				case 166: {
					String taobaoId = uri.getQueryParameter("goodsId");
					String nativeUrl = uri.getQueryParameter("image");
					int articleIdTao = StringUtils.parseIntOrZero(uri.getQueryParameter("articleId"));
					if (context instanceof Activity) {
						TradeManager.create().showTaobaoGoodsDetail((Activity) context, taobaoId, nativeUrl, articleIdTao, new HashMap<String, String>());
					}
					processed = true;
					break;
				}

				// "article_tag": forwards `tag` unchecked.
				case 167: {
					String tag1 = uri.getQueryParameter("tag");
					TagListActivity.launcher.startPage(context, tag1);
					processed = true;
					break;
				}

				// "transition_goods": image, goods id, tag name and parsed article id go to the
				// transition screen.
				case 168: {
					String keyUrls = uri.getQueryParameter("image");
					String taobaoIds = uri.getQueryParameter("goodsId");
					String keywords = uri.getQueryParameter("tagName");
					int articleIds = StringUtils.parseIntOrZero(uri.getQueryParameter("articleId"));
					TaobaoTransitionActivity.Companion.start(context, keyUrls, taobaoIds, keywords, articleIds);
					processed = true;
					break;
				}

				// "practice": `practiceId` is parsed to an int.
				case 169: {
					int practiceId = StringUtils.parseIntOrZero(uri.getQueryParameter("practiceId"));
					SuitTestActivity.Companion.start(context, practiceId);
					processed = true;
					break;
				}

				// Reached by known hosts whose code has no case here, such as "applytalent" (12)
				// or "male" (49). A `BaseActivity` caller shows its loading state first.
				default:
					if (context instanceof BaseActivity) {
						((BaseActivity) context).showLoading();
					}
					// Unlike the unknown-host path, resolution uses a `LinkOnlyCallback`, and
					// `uriString` is the original string even when it was a converted web URL.
					new LinkController(context).resolveLink(uriString, new LinkOnlyCallback(context));
					processed = false;
					break;
			}
		}
		return processed;
	}

	/**
	 * Returns -1 for any host not in the table, including null since the map allows null lookups.
	 * For example "pfeed" gives 4 and "nosuchhost" gives -1.
	 */
	public static int getCodeForHost(String host) {
		Integer code = routeCodes.get(host);
		return code == null ? -1 : code;
	}

	/**
	 * Fallback screen for routes missing a required parameter ("suitcategorylist", "sso",
	 * "profilecomment"); those cases then report false.
	 */
	private static void openDefaultPage(Context context){
		context.startActivity(new Intent(context, DefaultPageActivity.class));
	}

	/**
	 * Convenience overload that passes false for both `addToStack` and `isFromPush`; the
	 * `redirectUrl` recursion uses it.
	 */
	public static boolean openUri(String uriString, Context context, boolean convertUrl) {
		return openUri(uriString, context, convertUrl, false, false);
	}

	/**
	 * Overload that keeps the stack choice and passes false for `isFromPush`.
	 */
	public static boolean openUri(String url, Context context, boolean convertHttp, boolean addToStack){
		return openUri(url, context, convertHttp, addToStack, false);
	}

	/**
	 * Reads one query value only when the string is a cyzs link whose host maps to `routeCode`.
	 * Web URLs are not converted here.
	 */
	public static String getUriParam(String uriString, int routeCode, String key) {
		if (!TextUtils.isEmpty(uriString) && !TextUtils.isEmpty(key)) {
			Uri uri = Uri.parse(uriString);
			String scheme = uri.getScheme();
			String host = uri.getHost();
			if (TextUtils.equals(scheme, "cyzs") && getCodeForHost(host) == routeCode) {
				return uri.getQueryParameter(key);
			}
		}
		// Empty input, a foreign scheme or a different route code all give "".
		return "";
	}
}
