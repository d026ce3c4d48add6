/*
 * Fills RequestParams for goods requests and hands them, with a method name, to the base class's
 * postDefault or postShopping. The requests cover collecting, listing by tag, category, user or
 * card, comments, search, SKU and property lookups. Several optional filters are left out by
 * sentinel: -1 for isInnerGoods and the prices in getGoodsListByTag, 0 for sort and categoryId in
 * getGoodsListByUserId, and an empty subCategoryId. As in ForumController, one lazily created
 * instance keeps the Context from the first getInstance call.
 */
package com.dralalio.app.android.controller;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.dralalio.app.android.AppContext;

import java.util.List;

public class GoodsController extends BaseController {

	private static GoodsController instance = null;

	private GoodsController(Context context) {
		super(context);
	}

	/**
	 * Later calls return the existing instance and ignore their Context argument.
	 */
	public static GoodsController getInstance(Context context) {
		if (instance == null) {
			instance = new GoodsController(context);
		}
		return instance;
	}

	/**
	 * 收藏商品
	 *
	 * @param outerGoodsId 三方商品id
	 * @param callback     回调
	 */
	public void collectGoods(String outerGoodsId, JsonResponseHandler callback) {
		// The AppContext flag is raised before posting, so it stays set even if the request fails.
		AppContext.isNeedUpdateUserData = true;
		RequestParams p = new RequestParams();
		p.put("outerGoodsId", outerGoodsId);
		postDefault("goods.collect", p, callback);
	}

	/**
	 * Sets the same flag and sends the same outerGoodsId key as collectGoods, but posts to
	 * goods.decollect.
	 */
	public void decollectGoods(String outerGoodsId, JsonResponseHandler callback) {
		AppContext.isNeedUpdateUserData = true;
		RequestParams p = new RequestParams();
		p.put("outerGoodsId", outerGoodsId);
		postDefault("goods.decollect", p, callback);
	}

	/**
	 * 获取商品列表
	 *
	 * @param page
	 * @param pageSize
	 * @param callback
	 */
	public void getGoodsList(int page, int pageSize, JsonResponseHandler callback) {
		RequestParams p = new RequestParams();
		p.put("page", String.valueOf(page));
		p.put("pageSize", String.valueOf(pageSize));
		postDefault("goods.getList", p, callback);
	}

	/**
	 * 根据tag获取单品列表
	 *
	 * @param callback
	 */
	public void getGoodsListByTag(String tagId, int sort, int isInnerGoods, int page, int pageSize, double lowerPrice, double topperPrice, JsonResponseHandler callback) {
		RequestParams p = new RequestParams();
		p.put("tag", tagId);
		p.put("sort", sort);
		// -1 means no filter, so isInnerGoods=-1 omits the key, while any other value, such as 0
		// or 1, is sent as text.
		if (isInnerGoods != -1) p.put("isInnerGoods", String.valueOf(isInnerGoods));
		p.put("page", String.valueOf(page));
		p.put("pageSize", String.valueOf(pageSize));
		// The prices are compared exactly with -1. Passing -1.0 omits the key, and any other value
		// is sent in String.valueOf(double) form, so 0 becomes "0.0" and 99.5 becomes "99.5".
		if (lowerPrice != -1) p.put("lowerPrice", String.valueOf(lowerPrice));
		if (topperPrice != -1) p.put("topperPrice", String.valueOf(topperPrice));
		postDefault("goods.getListByTag", p, callback);
	}

	/**
	 * 商品评论
	 *
	 * @param outerGoodsId
	 * @param replyToUserId
	 * @param comment
	 * @param callback
	 */
	public void commentGoods(String outerGoodsId, String replyToUserId, String comment, JsonResponseHandler callback) {
		RequestParams p = new RequestParams();
		p.put("outerGoodsId", outerGoodsId);
		p.put("replyToUserId", replyToUserId);
		p.put("comment", comment);
		postDefault("goods.comment", p, callback);
	}

	/**
	 * 获取点赞或者评论列表
	 *
	 * @param goodsId
	 * @param voteType
	 * @param page
	 * @param pageSize
	 * @param callback
	 */
	public void getCommentList(String goodsId, int voteType, int page, int pageSize, JsonResponseHandler callback) {
		RequestParams p = new RequestParams();
		p.put("goodsId", goodsId);
		p.put("voteType", String.valueOf(voteType));
		p.put("page", String.valueOf(page));
		p.put("pageSize", String.valueOf(pageSize));
		postDefault("goods.getCommentList", p, callback);
	}

	/**
	 * @param page
	 * @param pageSize
	 * @param callback
	 */
	public void getWeeklyHot(int page, int pageSize, JsonResponseHandler callback) {
		RequestParams p = new RequestParams();
		p.put("page", String.valueOf(page));
		p.put("pageSize", String.valueOf(pageSize));
		postDefault("goods.getWeeklyHot", p, callback);
	}

	/**
	 * 获取某个分类的商品列表
	 *
	 * @param callback
	 */
	public void getGoodsListByCategory(String categoryId, int sort, int page, int pageSize, JsonResponseHandler callback) {
		RequestParams p = new RequestParams();
		p.put("categoryId", categoryId);
		p.put("sort", String.valueOf(sort));
		p.put("page", String.valueOf(page));
		p.put("pageSize", String.valueOf(pageSize));
		postDefault("goods.getListByCategory", p, callback);
	}

	/**
	 * 获取某个用户的商品列表
	 *
	 * @param viewUserId
	 * @param sort
	 * @param categoryId
	 * @param subCategoryId
	 * @param page
	 * @param pageSize
	 * @param callback
	 */
	public void getGoodsListByUserId(String viewUserId, int sort, int categoryId, String subCategoryId, int page, int pageSize, JsonResponseHandler callback) {
		RequestParams p = new RequestParams();
		p.put("viewUserId", viewUserId);
		// 0 means unset for both sort and categoryId, so sort=0 with categoryId=3 sends categoryId
		// but no sort key.
		if (sort != 0)
			p.put("sort", String.valueOf(sort));
		if (categoryId != 0)
			p.put("categoryId", String.valueOf(categoryId));
		if (!TextUtils.isEmpty(subCategoryId))
			p.put("subCategoryId", subCategoryId);
		p.put("page", String.valueOf(page));
		p.put("pageSize", String.valueOf(pageSize));
		postDefault("goods.getListByUserId", p, callback);
	}

	/**
	 * 获取三方单品的url
	 *
	 * @param callback
	 */
	public void getTaobaoUrlPattern(JsonResponseHandler callback) {
		postDefault("goods.getTaobaoGoodsUrlPattern", new RequestParams(), callback);
	}

	/**
	 * 根据商品关键字进行商品搜索
	 *
	 * @param keyword
	 * @param page
	 * @param pageSize
	 * @param callback
	 */
	public void searchGoods(String keyword, int page, int pageSize, JsonResponseHandler callback) {
		RequestParams p = new RequestParams();
		p.put("keyword", keyword);
		p.put("page", String.valueOf(page));
		p.put("pageSize", String.valueOf(pageSize));
		postDefault("goods.search", p, callback);
	}

	/**
	 * 获取某个用户的收藏商品标签
	 *
	 * @param viewUserId
	 * @param callback
	 */
	public void getCollectCategoryList(String viewUserId, JsonResponseHandler callback) {
		RequestParams p = new RequestParams();
		p.put("viewUserId", viewUserId);
		postDefault("goods.getCollectCategoryList", p, callback);
	}

	/**
	 * 获取某个商品信息
	 *
	 * @param goodsId
	 * @param callback
	 */
	public void getGoodsByGoodsId(String goodsId, JsonResponseHandler callback) {
		RequestParams p = new RequestParams();
		p.put("goodsId", goodsId);
		postDefault("goods.getListByGoodsId", p, callback);
	}

	/**
	 * 获取某个用户的商品数量
	 *
	 * @param viewUserId
	 * @param callback
	 */
	public void getGoodsCountByUserId(String viewUserId, JsonResponseHandler callback) {
		RequestParams p = new RequestParams();
		p.put("viewUserId", viewUserId);
		postDefault("goods.getCountByUserId", p, callback);
	}

	/**
	 * 获取卡片下的商品列表
	 * @param cardId
	 * @param page
	 * @param pageSize
	 * @param callback
	 */
	public void getGoodsListByCard(String cardId, int page, int pageSize, JsonResponseHandler callback){
		RequestParams p = new RequestParams();
		p.put("cardId", cardId);
		p.put("page", page);
		p.put("pageSize", pageSize);
		postDefault("goods.getListByCard", p, callback);
	}

	public void getCategories(JsonResponseHandler callback) {
		postDefault("goods.getCategories", new RequestParams(), callback);
	}

	public void getSkuInfo(String goodsId, JsonResponseHandler callback) {
		RequestParams p = new RequestParams();
		p.add("goodsId", goodsId);
		postDefault("goods.getSkuInfo", p, callback);
	}

	            /**
	 * @param keywords 商品搜索的关键词集合
	 * @param sortType
	 * @param lowerPrice 起始价格
	 * @param topperPrice 最高价格
	 * @param operator
	 * @param nonePreSell
	 * @param onlyFollow
	 * @param sizes         尺码筛选
	 * @param callback
	 */
	public void searchGoodsAdvanced(List<String> keywords, int sortType, int lowerPrice, int topperPrice, int sourceType, int page, int pageSize, int operator, int nonePreSell, int onlyFollow,List<String> sizes ,JsonResponseHandler callback) {
		// Each keyword becomes an indexed key, so ["coat","red"] gives keywords[0]=coat and
		// keywords[1]=red, and a null list adds none. Unlike getGoodsListByTag, the prices, sort
		// and flag ints are always sent, with no sentinel check. The request goes to the same
		// goods.search method that searchGoods uses.
		RequestParams p = new RequestParams();
		if (keywords != null) {
			for (int i =0;i<keywords.size();i++) {
				p.put("keywords["+i+"]", keywords.get(i));
			}
		}
		p.put("sourceType", sourceType);
		p.put("sortType", sortType);
		p.put("lowerPrice", lowerPrice);
		p.put("topperPrice", topperPrice);
		p.put("page", page);
		p.put("pageSize", pageSize);
		p.put("operator", operator);
		p.put("nonePreSell", nonePreSell);
		p.put("onlyFollow", onlyFollow);
		if(sizes!=null){
			for (int i =0;i<sizes.size();i++) {
				// Sizes use the key name sizeArray rather than sizes, indexed by list position the
				// same way as keywords.
				p.put("sizeArray["+i+"]", sizes.get(i));
			}
		}
		postDefault("goods.search", p, callback);
	}


	/**
	 * 通过标签获得对应的属性信息
	 * @param tagList
	 * @param callback
	 */
	public void getPropertiesByTags(List<String> tagList,JsonResponseHandler callback){
		RequestParams p = new RequestParams();
		if (tagList != null) {
			for (int i =0;i<tagList.size();i++) {
				p.put("tags["+i+"]", tagList.get(i));
			}
		}
		// This request and the two below are sent through postShopping rather than postDefault.
		postShopping("goods.getPropertiesByTags", p, callback);
	}

	/**
	 * 获取某个分类的商品列表
	 * @param categoryId
	 * @param sortType
	 * @param lowerPrice
	 * @param topperPrice
	 * @param page
	 * @param pageSize
	 * @param callback
	 */
	public void getGoodsListByCategoryId(int categoryId, int sortType, int lowerPrice, int topperPrice, int page, int pageSize,JsonResponseHandler callback) {
		RequestParams p = new RequestParams();
		p.put("categoryId", categoryId);
		p.put("sortType", sortType);
		p.put("lowerPrice", lowerPrice);
		p.put("topperPrice", topperPrice);
		p.put("page", page);
		p.put("pageSize", pageSize);
		// Names the same goods.getListByCategory method as getGoodsListByCategory. It differs by
		// using postShopping, an int categoryId, sortType instead of sort, and price bounds that
		// are always sent.
		postShopping("goods.getListByCategory", p, callback);
	}

	/**
	 * 查询组装搜索菜单的数据
	 * @param categoryId
	 * @param callback
	 */
	public void getMenuByCategory(int categoryId,JsonResponseHandler callback){
		RequestParams p = new RequestParams();
		p.put("categoryId", categoryId);
		postShopping("goods.getMenuByCategory", p, callback);
	}

}
