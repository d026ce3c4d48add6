/*
 * Parses a JSON object of user entries into ForumPopularOne rows for an ORMLite table, each
 * carrying nested talent and thread lists. The nested data is kept twice: as raw JSON text in
 * talentsJson and threadsJson, which are table columns, and as parsed lists, which are not.
 * serverOrder comes from each entry's JSON key, so stored rows can be sorted back into server
 * order.
 */
package com.dralalio.app.android.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@DatabaseTable
public class ForumPopularOne {

	/**
	 * Matches the serverOrder field, which ORMLite uses as the default column name, for ordering
	 * queries.
	 */
	public static final String SORT_PARAM = "serverOrder";

	/**
	 * 达人用户Id
	 */
	@DatabaseField(id = true)
	public String userId;

	/**
	 * 达人用户名
	 */
	@DatabaseField
	public String username;

	@DatabaseField
	public String avatar;

	/**
	 * Not a database field, so rows read back from the table do not have it.
	 */
	public String avatarLink;

	/**
	 * 签名
	 */
	@DatabaseField
	public String signature;

	@DatabaseField
	public int userType;

	@DatabaseField
	public boolean isFollowed;

	@DatabaseField
	public boolean isFans;

	@DatabaseField
	public int threadCount;

	@DatabaseField
	public int replyCount;

	/**
	 * 达人的微博，知乎等账号
	 */
	@DatabaseField
	public String talentsJson;

	/**
	 * 主题数据
	 */
	@DatabaseField
	public String threadsJson;

	/**
	 * 达人的微博，知乎等账号
	 */
	public ArrayList<CYZSTalent> talents = new ArrayList<CYZSTalent>();

	/**
	 * 主题数据
	 */
	public ArrayList<Thread> threads = new ArrayList<Thread>();

	/**
	 * 服务器返回的顺序，下拉的时候该字段用来排序
	 */
	@DatabaseField
	public int serverOrder;

	/**
	 * Returns null for null input; otherwise it returns a list in key iteration order, not sorted
	 * by serverOrder, and skips values that are not objects.
	 */
	public static List<ForumPopularOne> parseJsonToList(JSONObject jsonObject) {
		if (jsonObject == null) {
			return null;
		}

		ArrayList<ForumPopularOne> popularList = new ArrayList<ForumPopularOne>();
		Iterable<String> keysIterable = CollectionUtils.toList(jsonObject.keys());
		for (String key : keysIterable) {
			JSONObject obj = jsonObject.optJSONObject(key);
			if (obj == null) {
				continue;
			}

			ForumPopularOne one = new ForumPopularOne();
			one.userId = obj.optString("userId");
			one.avatarLink = obj.optString("avatarLink");
			one.username = obj.optString("username");
			one.avatar = obj.optString("avatar");
			one.userType = obj.optInt("userType");
			one.signature = obj.optString("signature");
			one.isFollowed = obj.optBoolean("isFollowed");
			one.isFans = obj.optBoolean("isFans");
			one.threadCount = obj.optInt("threadCount");
			one.replyCount = obj.optInt("replyCount");
			JSONObject talentsObj = obj.optJSONObject("talents");
			if (talentsObj != null) {
                // This raw text is what gets stored; the talents list itself is not a column.
                one.talentsJson = talentsObj.toString();
				List<CYZSTalent> talents = CYZSTalent.parseToList(talentsObj);
				if (!talents.isEmpty()) {
					one.talents.addAll(talents);
				}
			}
			JSONObject threadsObj = obj.optJSONObject("threadList");
			if (threadsObj != null) {
                one.threadsJson = threadsObj.toString();
				List<Thread> threads = Thread.parseJsonToList(threadsObj);
				if (!threads.isEmpty()) {
					one.threads.addAll(threads);
				}
			}
			// The key must be an integer string such as "0"; it becomes the sort position.
			one.serverOrder = Integer.parseInt(key);

			popularList.add(one);
		}
		return popularList;
	}

	/**
	 * Inside this file, Thread names this nested class, not java.lang.Thread.
	 */
	public static class Thread {

		public String threadId;

		public String image;

		public String title;

		public int width;

		public int height;

		/**
		 * Returns null for null input; otherwise every object value becomes a Thread in key order,
		 * with missing fields set to "" or 0.
		 */
		public static List<Thread> parseJsonToList(JSONObject jsonObject) {
			if (jsonObject == null) {
				return null;
			}
			ArrayList<Thread> threadList = new ArrayList<Thread>();
			Iterable<String> keysIterable = CollectionUtils.toList(jsonObject.keys());
			for (String key : keysIterable) {
				JSONObject threadObj = jsonObject.optJSONObject(key);
				if (threadObj == null) {
					continue;
				}
				Thread one = new Thread();
				one.threadId = threadObj.optString("threadId");
				one.image = threadObj.optString("image");
				one.title = threadObj.optString("title");
				one.width = threadObj.optInt("width");
				one.height = threadObj.optInt("height");
				threadList.add(one);
			}
			return threadList;
		}
	}
}
