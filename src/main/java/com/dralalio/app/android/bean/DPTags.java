/*
 * Parses server JSON of tag categories and keywords into DPTags objects and a CategoryTagsListData
 * holder; DPTags is also an ORMLite row keyed by name and a Parcelable. parseCategoryTagsListData
 * reads each category with parseToObject and fills the holder's flow and fixed maps through
 * parseTagsList. Lists are sorted by serverOrder, which is taken from the numeric JSON keys. Suit
 * keywords go into the shared SuitTagUtils.suitTags list instead of the holder. Equality and
 * hashing depend only on the fields printed by toString.
 */
package com.dralalio.app.android.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.dralalio.app.android.utils.SuitTagUtils;
import com.dralalio.common.util.CollectionUtils;
import com.dralalio.common.util.Md5Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map.Entry;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 水瓶标签
 */
@DatabaseTable
public class DPTags implements Parcelable {

	/**
	 * Matches the hasSearched field name, which ORMLite uses as the column name by default;
	 * SEARCH_TIME_PARAM does the same for searchTime.
	 */
	public static final String HAS_SEARCHED = "hasSearched";

	public static final String SEARCH_TIME_PARAM = "searchTime";

	/**
	 * 标签英文id
	 */
	@DatabaseField(id = true)
	public String name;

	/**
	 * 标签中文名称
	 */
	@DatabaseField
	public String showSearchName;

	@DatabaseField
	public String pic;

	@DatabaseField
	public String tagId;

	/**
	 * 是否固定标签
	 */
	@DatabaseField
	public boolean isFixed;

	/**
	 * 是否同为标签当做关键字搜索，
	 * true:当关键字搜索
	 * false：当标签提交到服务器
	 */
	@DatabaseField
	public boolean isNotTag;

	@DatabaseField
	public int searchTime;

	@DatabaseField
	public boolean hasSearched;

	/**
	 * 服务端返回顺序
	 */
	@DatabaseField
	public int serverOrder;

	/**
	 * This field and the four below are not database fields and are not parceled, so a tag read
	 * from the table or from a Parcel has aliasList empty and the others at their defaults.
	 */
	public ArrayList<String> aliasList = new ArrayList<String>();

	public CYZSImage hotImg;

	public String bgImage;

	public int categoryId;

	public int typeId;

	public DPTags() {
	}

	public DPTags(String showSearchName) {
		this.showSearchName = showSearchName;
	}

	public DPTags(String name, String showSearchName, boolean isNotTag) {
		this.name = name;
		this.showSearchName = showSearchName;
		this.isNotTag = isNotTag;
	}

	/**
	 * The five lists from categoryList to bgImgList are parallel: index i in each of them
	 * describes the same category, so they are always appended together.
	 */
	public static class CategoryTagsListData {
		public ArrayList<String> categoryList;
		public ArrayList<CYZSImage> hotImgList;
		public ArrayList<Integer> categoryIdList;
		public ArrayList<Integer> typeIdList;
		public ArrayList<String> bgImgList;
		
		/**
		 * Keyed by category name in the order the categories were read from JSON, not by
		 * serverOrder; each value list comes from parseTagsList.
		 */
		public LinkedHashMap<String, ArrayList<DPTags>> flowTagsMap;
		public LinkedHashMap<String, ArrayList<DPTags>> fixedTagsMap;
		public ArrayList<DPTags> keywordsList;

		public CategoryTagsListData() {
			categoryList = new ArrayList<String>();
			hotImgList = new ArrayList<CYZSImage>();
			categoryIdList = new ArrayList<Integer>();
			typeIdList = new ArrayList<Integer>();
			bgImgList = new ArrayList<String>();
			
			flowTagsMap = new LinkedHashMap<String, ArrayList<DPTags>>();
			fixedTagsMap = new LinkedHashMap<String, ArrayList<DPTags>>();
			keywordsList = new ArrayList<DPTags>();
		}

		/**
		 * 获取所有关键字map，标签在前，关键字在后
		 * @return Map
		 */
		public HashMap<String, ArrayList<DPTags>> getAllTagsMap() {
			// A category in fixedTagsMap gets a new list holding its flow tags and then its fixed
			// tags, while a category found only in flowTagsMap reuses its flow list. For example,
			// flow {a:[x], c:[w]} and fixed {a:[y], b:[z]} give {a:[x,y], b:[z], c:[w]}. The
			// HashMap does not keep category order.
			HashMap<String, ArrayList<DPTags>> tagsMap = new HashMap<String, ArrayList<DPTags>>();
			if (fixedTagsMap != null) {
				Set<Entry<String, ArrayList<DPTags>>> fixedSet = fixedTagsMap.entrySet();
				for (Entry<String, ArrayList<DPTags>> entry : fixedSet) {
					String key = entry.getKey();
					ArrayList<DPTags> values = new ArrayList<DPTags>();
					if (flowTagsMap != null && flowTagsMap.get(key) != null) {
						values.addAll(flowTagsMap.get(key));
					}
					values.addAll(entry.getValue());
					tagsMap.put(key, values);
				}
			}

			if (flowTagsMap != null) {
				Set<Entry<String, ArrayList<DPTags>>> flowSet = flowTagsMap.entrySet();
				for (Entry<String, ArrayList<DPTags>> entry : flowSet) {
					String key = entry.getKey();
					// Skips categories merged above, so their combined list is not replaced by the
					// flow list alone.
					if (tagsMap != null && tagsMap.get(key) == null) {
						tagsMap.put(key, entry.getValue());
					}
				}
			}

			return tagsMap;
		}

		/**
		 * 获取所有关键字list，标签在前，关键字在后
		 * @return list
		 */
		public ArrayList<DPTags> getAllTagsList() {
			ArrayList<DPTags> tagsList = new ArrayList<DPTags>();
			// Tags of one category stay together, flow before fixed, but categories follow HashMap
			// order; null lists are skipped.
			Set<Entry<String, ArrayList<DPTags>>> fixedSet = getAllTagsMap().entrySet();
			for (Entry<String, ArrayList<DPTags>> entry : fixedSet) {
				ArrayList<DPTags> values = entry.getValue();
				if (values != null) {
					tagsList.addAll(values);
				}
			}
			return tagsList;
		}

		public boolean isEmpty() {
			// Ignores keywordsList and the category lists, so a holder with only keywords reports
			// empty.
			return flowTagsMap.isEmpty() && fixedTagsMap.isEmpty();
		}
	}

	/**
	 * A JSONException stops parsing where it occurs, but the finally block still copies the
	 * categories read so far into the parallel lists. Partial data is returned instead of an
	 * error, and it is unsorted if the failure came before sortTags.
	 */
	public static CategoryTagsListData parseCategoryTagsListData(JSONObject jsonObj) {
		CategoryTagsListData data = new CategoryTagsListData();
		ArrayList<DPTags> categoryList = new ArrayList<DPTags>();

		if (jsonObj != null) {
			try {
				if (jsonObj.optJSONObject("tags") != null) {
					JSONObject tagsObj = jsonObj.optJSONObject("tags");
					Iterator<String> keysIterator = tagsObj.keys();
					while (keysIterator.hasNext()) {
						String key = keysIterator.next();
						JSONObject tagObj = (JSONObject) tagsObj.get(key);
						DPTags category = parseToObject(tagObj);
						if (category != null) {
							// The JSON key gives the sort position, so key "3" sorts after key "1"
							// whatever order the keys are iterated in.
							category.serverOrder = Integer.parseInt(key);
							categoryList.add(category);
							if (tagObj.optJSONObject("tags") != null) {
								JSONObject childTagsObj = tagObj.optJSONObject("tags");
								if (childTagsObj.has("flowTags")) {
									JSONObject flowTagsObj = childTagsObj.optJSONObject("flowTags");
									ArrayList<DPTags> flowTagsList = parseTagsList(flowTagsObj);
									// Two categories with the same name overwrite each other's
									// entries in these maps.
									data.flowTagsMap.put(category.name, flowTagsList);
								}
								if (childTagsObj.has("fixedTags")) {
									JSONObject fixedTagsObj = childTagsObj.optJSONObject("fixedTags");
									ArrayList<DPTags> fixedTagsList = parseTagsList(fixedTagsObj);
									data.fixedTagsMap.put(category.name, fixedTagsList);
								}
							}
						}
					}
					sortTags(categoryList);
				}

				if (jsonObj.optJSONObject("keywords") != null) {
					JSONObject keywordsObj = jsonObj.optJSONObject("keywords");
					JSONObject suitTagsObj = keywordsObj.optJSONObject("suit");
					JSONObject goodsTagsObj = keywordsObj.optJSONObject("goods");

					// Suit keywords are added only while SuitTagUtils.updating is false. A suit
					// object with any key sets it to true, so later calls skip suit keywords for
					// as long as it stays true. Entries go to the shared list, not to data.
					if (suitTagsObj != null && !SuitTagUtils.updating) {
						Iterator<String> keysIterator = suitTagsObj.keys();
						SuitTagUtils.updating = keysIterator.hasNext();
						while (keysIterator.hasNext()) {
							String keywords = suitTagsObj.optString(keysIterator.next());
							if (!TextUtils.isEmpty(keywords)) {
								SuitTag suitTag = new SuitTag();
								suitTag.name = keywords;
								suitTag.showName = keywords;
								suitTag.searchName = keywords;
								suitTag.keywords = keywords;
								SuitTagUtils.suitTags.add(suitTag);
							}
						}
					}

					// Goods keywords become DPTags with only name and showSearchName set, kept in
					// key order and not sorted.
					if (goodsTagsObj != null) {
						Iterator<String> keysIterator = goodsTagsObj.keys();
						while (keysIterator.hasNext()) {
							String keywords = goodsTagsObj.optString(keysIterator.next());
							if (!TextUtils.isEmpty(keywords)) {
								DPTags keywordsTag = new DPTags();
								keywordsTag.name = keywords;
								keywordsTag.showSearchName = keywords;
								data.keywordsList.add(keywordsTag);
							}
						}
					}
				}
			} catch (JSONException e) {
			} finally {
				// Categories with an empty name are left out. Using "" for a missing bgImage and
				// null for a missing hotImg keeps the five lists the same length.
				for (DPTags category : categoryList) {
					if (!TextUtils.isEmpty(category.name)) {
						data.categoryList.add(category.name);
						data.typeIdList.add(category.typeId);
						data.bgImgList.add(TextUtils.isEmpty(category.bgImage) ? "" : category.bgImage);
						data.categoryIdList.add(category.categoryId);
						if (category.hotImg != null) {
							data.hotImgList.add(category.hotImg);
						} else {
							data.hotImgList.add(null);
						}
					}
				}
			}
		} else {
			// categoryList is still empty here, so the loop adds nothing and an empty holder is
			// returned.
			for (DPTags category : categoryList) {
				if (!TextUtils.isEmpty(category.name)) {
					data.categoryList.add(category.name);
					data.typeIdList.add(category.typeId);
					data.bgImgList.add(TextUtils.isEmpty(category.bgImage) ? "" : category.bgImage);
					data.categoryIdList.add(category.categoryId);
					if (category.hotImg != null) {
						data.hotImgList.add(category.hotImg);
					} else {
						data.hotImgList.add(null);
					}
				}
			}
		}
		return data;
	}

	/**
	 * A null object yields an empty list; a JSONException ends the loop and returns the tags read
	 * so far, unsorted.
	 */
	private static ArrayList<DPTags> parseTagsList(JSONObject tagsObj) {
		ArrayList<DPTags> tagsList = new ArrayList<DPTags>();
		try {
			if (tagsObj != null) {
				Iterator<String> flowKeysIterator = tagsObj.keys();
				while (flowKeysIterator.hasNext()) {
					String key = flowKeysIterator.next();
					JSONObject flowTagObj = (JSONObject) tagsObj.get(key);
					DPTags tag = parseToObject(flowTagObj);
					if (tag != null) {
						tag.serverOrder = Integer.parseInt(key);
						tagsList.add(tag);
					}
				}
				sortTags(tagsList);
			}
		} catch (JSONException e) {
		}
		return tagsList;
	}

	/**
	 * Missing string keys become "" and missing ints become 0; showSearchName, isFixed, isNotTag
	 * and serverOrder are left for callers to set.
	 */
	private static DPTags parseToObject(JSONObject jsonObject) {
		if (jsonObject == null) {
			return null;
		}
		DPTags dpTags = new DPTags();
		dpTags.name = jsonObject.optString("name");
		dpTags.pic = jsonObject.optString("pic");
		dpTags.tagId = jsonObject.optString("tagId");
		dpTags.typeId = jsonObject.optInt("typeId");
		dpTags.bgImage = jsonObject.optString("bgImage");

		JSONObject aliasObj = jsonObject.optJSONObject("alias");
		if (aliasObj != null) {
			Iterable<String> keysIterable = CollectionUtils.toList(aliasObj.keys());
			for (String key : keysIterable) {
				dpTags.aliasList.add(aliasObj.optString(key));
			}
		}

		JSONObject weeklyHotImageObj = jsonObject.optJSONObject("weeklyHotImage");
		if (weeklyHotImageObj != null) {
			dpTags.hotImg = CYZSImage.parseObjectFromJSON(weeklyHotImageObj);
		}
		dpTags.categoryId = jsonObject.optInt("categoryId");
		return dpTags;
	}

	private static void sortTags(List<DPTags> tagsList) {
		if (tagsList == null) {
			return;
		}
		Collections.sort(tagsList, new Comparator<DPTags>() {
			@Override
			public int compare(DPTags lhs, DPTags rhs) {
				// For orders 1 and 3 this returns -2, so the tag with order 1 comes first.
				return lhs.serverOrder - rhs.serverOrder;
			}
		});
	}

	/**
	 * Two objects are equal when the MD5 digests of their toString outputs match, so tags that
	 * differ only in showSearchName, isNotTag or other unprinted fields count as equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		String self = Md5Utils.md5Hex(toString());
		String other = Md5Utils.md5Hex(obj.toString());
		return self.equals(other);
	}

	@Override
	public int hashCode() {
		return Md5Utils.md5Hex(toString()).hashCode();
	}

	@Override
	public String toString() {
		return "DPTags{" +
				"name='" + name + '\'' +
				", pic='" + pic + '\'' +
				", tagId='" + tagId + '\'' +
				", isFixed=" + isFixed +
				", serverOrder=" + serverOrder +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes six fields in an order that CREATOR must read back identically; isNotTag and other
	 * unwritten fields come back at their defaults.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.name);
		dest.writeString(this.showSearchName);
		dest.writeString(this.pic);
		dest.writeString(this.tagId);
		dest.writeInt(this.isFixed ? 1 : 0);
		dest.writeInt(this.serverOrder);
	}

	public static final Creator<DPTags> CREATOR = new Creator<DPTags>() {
		@Override
		public DPTags createFromParcel(Parcel source) {
			DPTags dpTags = new DPTags();
			dpTags.name = source.readString();
			dpTags.showSearchName = source.readString();
			dpTags.pic = source.readString();
			dpTags.tagId = source.readString();
			dpTags.isFixed = source.readInt() == 1;
			dpTags.serverOrder = source.readInt();
			return dpTags;
		}

		@Override
		public DPTags[] newArray(int size) {
			return new DPTags[size];
		}
	};

}
