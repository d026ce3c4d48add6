/*
 * Holds one user's profile and account data in a single object that is filled from server JSON,
 * stored as an ORMLite table row, passed between Android components as a Parcelable, and switched
 * through the Followable follow interface. Each static parse method builds a new instance from a
 * JSONObject: parseToObject reads the full profile, including nested follow, fan, third-party,
 * shop-owner and banner data; parseLoginToObject reads a smaller login subset; and
 * parseToTagShopUser reads only five fields. Only fields marked @DatabaseField become table
 * columns. writeToParcel and the Parcel constructor keep their own field list, and the two must
 * walk it in exactly the same order. Nested static classes model shop owners, recommended users,
 * shop banners, followable content entries and lightweight social users, and each one parses its
 * own JSON.
 */
package com.dralalio.app.android.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.loopj.android.http.RequestParams;
import com.dralalio.app.android.ui.page.user.home.model.NewGiftModel;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.widget.follow.Followable;
import com.dralalio.common.util.CollectionUtils;

import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@DatabaseTable
public class CYZSUser implements Parcelable, Followable {

    /**
     * 用户未选择类型
     */
    public static final int NONE = 0;

    /**
     * 用户为男性
     */
    public static final int MALE = 1;

    /**
     * 用户为女性
     */
    public static final int FEMALE = 2;

    /**
     * 用户唯一ID，由于是直接从Json中解析出来的，因此这里是String型，而不是int类型，这点需要注意
     */
    @DatabaseField(id = true)
    public String userId;

    /**
     * 用户昵称
     */
    @DatabaseField
    public String userNickName;

    /**
     * 头像图片URL
     */
    @DatabaseField
    public String userAvatarUrl;

    /**
     * 头像图片背景URL
     */
    @DatabaseField
    public String userAvatarBackgroundUrl;

    /**
     * 个人主页URL
     */
    @DatabaseField
    public String homePage;

    /**
     * 粉丝数量
     */
    @DatabaseField
    public int fansCount;

    /**
     * 用户类型，1：普通用户，2：红人用户，4、8：品牌用户
     */
    @DatabaseField
    public int userType;

    /**
     * 作品数量
     */
    @DatabaseField
    public int suitCount;

    /**
     * 红人头衔
     */
    @DatabaseField
    public String title;

    /**
     * email地址
     */
    @DatabaseField
    public String userEmail;

    /**
     * 性别
     *
     * @link NONE 性别未选择
     * @link MALE 男性
     * @link FEMALE 女性
     */
    @DatabaseField
    public int userSex = FEMALE;

    /**
     * 用户手机号码
     */
    @DatabaseField
    public String userMobile;

    /**
     * 用户生日
     */
    @DatabaseField
    public int userBirthday = 0;

    /**
     * 用户个性签名
     */
    @DatabaseField
    public String userSignature;

    /**
     * Feed数量
     */
    @DatabaseField
    public int pfeedCount;

    /**
     * Feed数量
     */
    @DatabaseField
    public int feedCount;

    /**
     * 评论数量
     */
    @DatabaseField
    public int commentCount;

    /**
     * 用户的设备
     */
    @DatabaseField
    public String device;

    /**
     * 关注数量
     */
    @DatabaseField
    public int followCount;

    /**
     * 收到赞数量
     */
    @DatabaseField
    public int goodCount;

    /**
     * 喜欢数量
     */
    @DatabaseField
    public int likeCount;

    /**
     * 收藏单品数量
     */
    @DatabaseField
    public int collectCount;

    /**
     * 收藏搭配数量
     */
    @DatabaseField
    public int collectSuitCount;

    /**
     * parseToObject reads this total straight from the allCollectCount key. It is not summed from
     * collectCount and collectSuitCount, so it can differ from them if the server sends different
     * numbers.
     */
    @DatabaseField
    public int allCollectCount;

    public int discountCollectCount;

    /**
     * 收到踩数量
     */
    @DatabaseField
    public int badCount;

    /**
     * 未读粉丝数量
     */
    @DatabaseField
    public int unreadFansCount;

    /**
     * 未读搭配数量
     */
    @DatabaseField
    public int unreadCollectSuitCount;

    /**
     * 注册时间
     */
    @DatabaseField
    public int created;

    /**
     * 地址
     */
    @DatabaseField
    public String location;

    /**
     * qq
     */
    @DatabaseField
    public String qq;

    /**
     * 职位
     */
    @DatabaseField
    public String job;

    /**
     * 身高
     */
    @DatabaseField
    public int height;

    /**
     * 体重
     */
    @DatabaseField
    public int weight;

    /**
     * 关注列表JSON
     */
    @DatabaseField
    public String followListJson;

    /**
     * 关注列表
     */
    public LinkedList<SocialUser> followList = new LinkedList<SocialUser>();

    /**
     * 粉丝列表JSON
     */
    @DatabaseField
    public String fansListJson;

    /**
     * 粉丝列表，这里不进行持久化
     */
    public LinkedList<SocialUser> fansList = new LinkedList<SocialUser>();

    /**
     * 会话ID
     */
    @DatabaseField
    public String session;

    /**
     * 用户密码明文
     */
    public String userPassword;

    /**
     * 是否是粉丝
     */
    public boolean isFans;

    /**
     * 是否被关注
     */
    public boolean isFollowed;


    /**
     * 匿名用户
     */
    @DatabaseField
    public int isAnonymousUser = 1;

    /**
     * 第三方平台账号信息，以平台类型为键
     */
    public SparseArray<UserPlatFormInfo> oauthInfo = new SparseArray<UserPlatFormInfo>();

    /**
     * 密码是否为空
     */
    @DatabaseField
    public boolean isNonPassword;

    /**
     * Stored as text exactly as the server sends it under homepageClick. It is also written to and
     * read from the parcel, between isNonPassword and hasSearched.
     */
    @DatabaseField
    public String homepageClick;

    /**
     * This field is neither persisted nor parcelled. Only parseToObject sets it, from avatarLink,
     * so a user rebuilt from the database or from a Parcel has it null.
     */
    public String avatarLink;

    /**
     * 用户简介
     */
    @DatabaseField
    public String alias;

    /**
     * 成立时间
     */
    @DatabaseField
    public String createYear;

    /**
     * 创始人
     */
    @DatabaseField
    public String creator;

    /**
     * 首席设计师
     */
    @DatabaseField
    public String cdo;

    /**
     * 品牌描述
     */
    @DatabaseField
    public String description;
    /*
     * 血型
     */
    @DatabaseField
    public int bloodType;

    /**
     * 胸围
     */
    @DatabaseField
    public int bust;
    /**
     * 腰围
     */
    @DatabaseField
    public int waistline;

    /**
     * 臀围
     */
    @DatabaseField
    public int hipline;

    /**
     * 讨论数量
     */
    @DatabaseField
    public int discussCount;
    /**
     * Copied from categoryId only when that key is present, so otherwise it keeps the int default
     * 0. It is a column and is carried through the parcel.
     */
    @DatabaseField
    public int categoryId;

    /**
     * 评论
     */
    public CYZSComment comment;

    /**
     * 商品数量
     */
    @DatabaseField
    public int goodsCount;

    /**
     * 微信号
     */
    @DatabaseField
    public String weixin;

    /**
     * 风格
     */
    @DatabaseField
    public String style;

    /**
     * Persisted link read unconditionally from shareLink. org.json optString returns an empty
     * string rather than null when the key is missing.
     */
    @DatabaseField
    public String shareLink;

    /**
     * 店主信息
     */
    public OwnerInfo ownerInfo;

    /**
     * These constants spell userId, searchTime, searchFlag and hasSearched, which are also field
     * names in this class. ORMLite takes column names from field names by default, so renaming one
     * of those fields would make it stop matching its constant.
     */
    public static final String USER_ID_PARAM = "userId";
    public static final String SEARCH_TIME_PARAM = "searchTime";
    public static final String SEARCH_FLAG = "searchFlag";
    public static final String HAS_SEARCHED = "hasSearched";

    /**
     * 订单数量
     */
    @DatabaseField
    public int orderCount;

    /**
     * 订单列表URL
     */
    @DatabaseField
    public String orderListURL;

    /**
     * 购物车数量
     */
    @DatabaseField
    public int cartCount;

    /**
     * 优惠券数量
     */
    @DatabaseField
    public int couponCount;

    /**
     * 优惠码列表链接
     */
    @DatabaseField
    public String couponLink;

    /**
     * 品牌认证
     */
    @DatabaseField
    public int brandAuth;

    /**
     * 品牌认证名称
     */
    public String brandAuthName;

    /**
     * 商品好评率
     */
    public double goodPercent;

    /**
     * 展示的商品图片集合
     */
    public ArrayList<String> goodsImages;

    /**
     * 是否是商品发布者
     */
    public boolean isGoodsPublisher;

    /**
     * Starts as an empty list so it can be iterated without a null check. parseToObject only
     * appends banners taken from ownerInfo.banners, and the list is neither persisted nor
     * parcelled.
     */
    public ArrayList<ShopkeeperBanner> banners = new ArrayList<ShopkeeperBanner>();

    /**
     * Both counts are set unconditionally with optInt in parseToObject, so a missing key resets
     * them to 0. Neither is a column or part of the parcel.
     */
    public int threadCount;

    public int workCount;

    /**
     * 注册时提交的手机号、验证码及头像，以及默认收货人名称
     */
    public String phoneNumber;
    public String validateCode;
    public String defaultShippingName;
    /**
     * Avatar and background image streams supplied before registration. buildRegisterParams
     * attaches each one as a file part only when it is non-null. Neither is persisted nor
     * parcelled.
     */
    public InputStream userAvatarStream;
    public InputStream userAvatarBackgroundStream;

    @DatabaseField
    public boolean searchFlag;

    /**
     * A persisted flag that both parsers fill. parseToObject changes it only when the key is
     * present; parseLoginToObject assigns it unconditionally.
     */
    @DatabaseField
    public boolean hadPhoneNumber;


    public int willExpireCouponCount;


    /**
     * hasSearched and searchTime travel through the parcel as a byte flag followed by an int, and
     * both are columns. None of the JSON parsers here set them.
     */
    @DatabaseField
    public boolean hasSearched;

    @DatabaseField
    public int searchTime;

    /**
     * 是不是平台用户
     */
    public boolean isPlatformUser;

    /**
     * 是否存在论坛数据
     */
    public boolean hasForumData;

    /**
     * Both link fields are read with optString in parseToObject, so they become empty strings
     * rather than null when the server leaves them out.
     */
    @DatabaseField
    public String faqLink;

    @DatabaseField
    public String todayDataLink;

    /**
     * 判断是不是品牌用户
     */
    public boolean isBrandUser() {
        // Two type codes count as brand users, 4 and 8. Any value outside 1, 2, 4 and 8 makes all
        // three type checks false, for example 0 when userType is missing from the JSON.
        return userType == 4 || userType == 8;
    }

    /**
     * 判断是不是红人用户
     */
    public boolean isStarUser() {
        return userType == 2;
    }

    /**
     * 判断是不是普通用户
     */
    public boolean isNormalUser() {
        return userType == 1;
    }

    /**
     * 获取血型的描述字符串
     */
    public String getBoodTypeStr() {
        // Maps bloodType codes 1 to 4 to their labels, for example 3 gives the AB label. Any other
        // value, including the default 0, falls through the switch and returns null, so callers
        // that display the result must handle null.
        String str = null;
        switch (bloodType) {
            case 1:
                str = "A型";
                break;
            case 2:
                str = "B型";
                break;
            case 3:
                str = "AB型";
                break;
            case 4:
                str = "O型";
                break;
        }
        return str;
    }

    @DatabaseField
    public String checkinLink;

    /**
     * Order-state counters stored as columns. None of the parse methods here assign them, and they
     * are not in the parcel.
     */
    @DatabaseField
    public int notPaid;

    @DatabaseField
    public int shipped;

    @DatabaseField
    public int notShipped;

    @DatabaseField
    public int canComment;

    /**
     * The checkinTip flag that follows comes from the integer key checkInTip, and only the value 1
     * makes it true.
     */
    @DatabaseField
    public int canRefund;
    /**
     * 是否显示签到的小红点
     */
    @DatabaseField
    public boolean checkinTip;

    /**
     * parseToObject sets this only when hasNewRecommend is present, so a missing key leaves it
     * false on a new object.
     */
    public boolean hasNewRecommend;

    public int defaultTabId;

    /**
     * Stays null unless the tabList key exists. When it does, CYZSPagerTab parses the nested
     * object.
     */
    public List<CYZSPagerTab> tabList;

    /**
     * parseToObject assigns this every time. When newGift is missing or not an object,
     * optJSONObject hands null to NewGiftModel.parseToObject.
     */
    public NewGiftModel newGift;


    /**
     * Builds the multipart request for registration. Nickname, email, password and birthday are
     * always put, with birthday as its decimal string, so an unset birthday is sent as "0". The
     * phone number and validation code are added only when non-empty. Each avatar stream is added
     * only when non-null, under the fixed file names userAvatar.jpg and userBG.jpg. The streams
     * are handed over unread, so they must still be open when the request is sent.
     */
    public RequestParams buildRegisterParams() {
        RequestParams params = new RequestParams();
        params.put("username", userNickName);
        params.put("email", userEmail);
        params.put("password", userPassword);
        params.put("userBirthday", String.valueOf(userBirthday));
        if (!TextUtils.isEmpty(phoneNumber)) {
            params.put("phoneNumber", phoneNumber);
        }
        if (!TextUtils.isEmpty(validateCode)) {
            params.put("validateCode", validateCode);
        }
        if (userAvatarStream != null) {
            params.put("userAvatar", userAvatarStream, "userAvatar.jpg");
        }
        if (userAvatarBackgroundStream != null) {
            params.put("userAvatarBackground", userAvatarBackgroundStream, "userBG.jpg");
        }
        return params;
    }

    /**
     * The public no-argument constructor is what ORMLite needs to create users it reads from the
     * table. Field initializers supply defaults such as userSex FEMALE, userBirthday 0 and
     * isAnonymousUser 1.
     */
    public CYZSUser() {
        super();
    }

    /**
     * Builds a full user from a profile JSON object and returns null for null input. Most keys are
     * guarded by has(), so an absent key keeps the field initializer. Some keys are assigned
     * unconditionally with optString, optInt, optBoolean or optDouble defaults. Nested objects are
     * parsed in separate try blocks, so a JSONException in one of them is logged and the remaining
     * fields are still read.
     */
    public static CYZSUser parseToObject(JSONObject json) {
        CYZSUser user = null;
        if (json != null) {
            user = new CYZSUser();
            user.userId = json.optString("userId");
            user.avatarLink = json.optString("avatarLink");
            user.userNickName = json.optString("username");
            user.userAvatarUrl = json.optString("avatar");
            user.userAvatarBackgroundUrl = json.optString("background");
            user.homePage = json.optString("homepage", "");
            user.fansCount = json.optInt("fansCount");
            user.userType = json.optInt("userType");
            user.suitCount = json.optInt("suitCount");
            user.title = json.optString("title");

            if (json.has("email")) {
                user.userEmail = json.optString("email");
            }

            // gender overrides the FEMALE default only when it is present. parseLoginToObject
            // reads the same field from the userSex key instead.
            if (json.has("gender")) {
                user.userSex = json.optInt("gender");
            }

            if (json.has("hadPhoneNumber")) {
                user.hadPhoneNumber = json.optBoolean("hadPhoneNumber");
            }

            // When both keys exist, phoneNumber is used. userMobile is consulted only as a
            // fallback.
            if (json.has("phoneNumber")) {
                user.userMobile = json.optString("phoneNumber");
            } else if (json.has("userMobile")) {
                user.userMobile = json.optString("userMobile");
            }

            if (json.has("birthday")) {
                user.userBirthday = json.optInt("birthday");
            }

            if (json.has("signature")) {
                user.userSignature = json.optString("signature", "");
            }

            if (json.has("pfeedCount")) {
                user.pfeedCount = json.optInt("pfeedCount");
            }

            if (json.has("commentCount")) {
                user.commentCount = json.optInt("commentCount");
            }

            if (json.has("device")) {
                user.device = json.optString("device");
            }

            if (json.has("created")) {
                user.created = json.optInt("created");
            }

            if (json.has("session")) {
                user.session = json.optString("session");
            }

            if (json.has("feedCount")) {
                user.feedCount = json.optInt("feedCount");
            }

            if (json.has("homepageClick")) {
                user.homepageClick = json.optString("homepageClick");
            }

            if (json.has("collectCount")) {
                user.collectCount = json.optInt("collectCount");
            }

            // cartCount is assigned even when the key is absent, which sets it to 0, unlike the
            // has()-guarded counters around it.
            user.cartCount = json.optInt("cartCount");

            if (json.has("orderCount")) {
                user.orderCount = json.optInt("orderCount");
            }

            if (json.has("orderListURL")) {
                user.orderListURL = json.optString("orderListURL");
            }

            if (json.has("couponLink")) {
                user.couponLink = json.optString("couponLink");
            }

            if (json.has("collectSuitCount")) {
                user.collectSuitCount = json.optInt("collectSuitCount");
            }

            if (json.has("goodCount")) {
                user.likeCount = json.optInt("goodCount");
            }

            if (json.has("followCount")) {
                user.followCount = json.optInt("followCount");
            }

            if (json.has("location")) {
                user.location = json.optString("location");
            }

            // A literal "0" or "null" becomes empty. org.json's optString turns a JSON null into
            // "null" and a numeric 0 into "0", so both end up as no QQ, while text such as "12345"
            // is kept as is.
            if (json.has("qq")) {
                String qq = json.optString("qq");
                if (qq != null && (qq.equals("0") || qq.equals("null"))) {
                    qq = "";
                }
                user.qq = qq;
            }

            // For job, only the literal "null", which is what a JSON null becomes through
            // optString, is cleared to an empty string.
            if (json.has("job")) {
                String job = json.optString("job");
                if (job != null && job.equals("null")) {
                    job = "";
                }
                user.job = job;
            }

            // height is read as a string and converted with Integer.parseInt. "null" or an empty
            // string gives 0, so a JSON null becomes 0, while "170" gives 170.
            if (json.has("height")) {
                String height = json.optString("height");
                if (height == null) {
                    user.height = 0;
                } else if (height.equals("null") || height.equals("")) {
                    user.height = 0;
                } else {
                    user.height = Integer.parseInt(height);
                }
            }

            // Same conversion as for height: "null" or "" gives 0, and otherwise the digits are
            // parsed, so "52" gives 52.
            if (json.has("weight")) {
                String weight = json.optString("weight");
                if (weight == null) {
                    user.weight = 0;
                } else if (weight.equals("null") || weight.equals("")) {
                    user.weight = 0;
                } else {
                    user.weight = Integer.parseInt(weight);
                }
            }

            if (json.has("unreadFansCount")) {
                user.unreadFansCount = json.optInt("unreadFansCount");
            }

            if (json.has("unreadCollectSuitCount")) {
                user.unreadCollectSuitCount = json.optInt("unreadCollectSuitCount");
            }

            // isFollowed and isFans are reset to false before each optional read, so a missing key
            // means false no matter what value the field held before.
            user.isFollowed = false;
            if (json.has("isFollowed")) {
                user.isFollowed = json.optBoolean("isFollowed");
            }

            user.isFans = false;
            if (json.has("isFans")) {
                user.isFans = json.optBoolean("isFans");
            }

            if (json.has("alias")) {
                user.alias = json.optString("alias");
            }
            if (json.has("createYear")) {
                user.createYear = json.optString("createYear");
            }
            if (json.has("creator")) {
                user.creator = json.optString("creator");
            }
            if (json.has("cdo")) {
                user.cdo = json.optString("cdo");
            }
            if (json.has("description")) {
                user.description = json.optString("description");
            }
            if (json.has("bloodType")) {
                user.bloodType = json.optInt("bloodType");
            }
            if (json.has("bust")) {
                user.bust = json.optInt("bust");
            }
            if (json.has("waistline")) {
                user.waistline = json.optInt("waistline");
            }
            if (json.has("hipline")) {
                user.hipline = json.optInt("hipline");
            }
            if (json.has("discussCount")) {
                user.discussCount = json.optInt("discussCount");
            }
            if (json.has("categoryId")) {
                user.categoryId = json.optInt("categoryId");
            }
            if (json.has("isNonPassword")) {
                user.isNonPassword = json.optBoolean("isNonPassword");
            }

            // followList is an object keyed by user id. The raw JSON text is kept in
            // followListJson, which is the persisted column, and the parsed entries are appended
            // to the in-memory followList, which is not stored.
            try {
                if (json.has("followList")) {
                    JSONObject followList = json.getJSONObject("followList");
                    user.followListJson = followList.toString();
                    parseSocialListJson(user.followList, followList);
                }
            } catch (JSONException e) {
                LogUtil.debug(e.toString());
            }

            // fansList is handled the same way as followList: the raw text goes to fansListJson
            // and the parsed entries are appended to fansList.
            try {
                if (json.has("fansList")) {
                    JSONObject liFansList = json.getJSONObject("fansList");
                    user.fansListJson = liFansList.toString();
                    parseSocialListJson(user.fansList, liFansList);
                }
            } catch (JSONException e) {
                LogUtil.debug(e.toString());
            }

            // oauthInfo keys are platform type numbers written as strings, so the key "2" is
            // stored at SparseArray key 2. A JSONException while walking the keys ends the loop,
            // so entries put before it stay and later ones are skipped.
            try {
                if (json.has("oauthInfo")) {
                    JSONObject oauthJson = json.getJSONObject("oauthInfo");
                    for (Iterator i = oauthJson.keys(); i.hasNext(); ) {
                        String iKey = i.next().toString();
                        user.oauthInfo.put(Integer.parseInt(iKey), UserPlatFormInfo.parseToObject(oauthJson.getJSONObject(iKey)));
                    }
                }
            } catch (JSONException e) {
                LogUtil.debug(e.toString());
            }

            // goodCount and badCount come from the nested pfeedBeGoodCount object, and each is set
            // only when its key is present there.
            try {
                if (json.has("pfeedBeGoodCount")) {
                    JSONObject pfeedBeGoodCount = json.getJSONObject("pfeedBeGoodCount");
                    if (pfeedBeGoodCount != null) {
                        if (pfeedBeGoodCount.has("goodCount")) {
                            user.goodCount = pfeedBeGoodCount.optInt("goodCount");
                        }
                        if (pfeedBeGoodCount.has("badCount")) {
                            user.badCount = pfeedBeGoodCount.optInt("badCount");
                        }
                    }
                }
            } catch (JSONException e) {
                LogUtil.debug(e.toString());
            }

            if (json.has("goodsCount")) {
                user.goodsCount = json.optInt("goodsCount");
            }

            if (json.has("weixin")) {
                user.weixin = json.optString("weixin");
            }

            if (json.has("style")) {
                user.style = json.optString("style");
            }

            // comment is parsed by CYZSComment only when the key exists. Otherwise it stays null,
            // and writeToParcel writes it as null.
            if (json.has("comment")) {
                user.comment = CYZSComment.parseObjectFromJSON(json.optJSONObject("comment"));
            }

            // ownerInfo feeds two things: the OwnerInfo fields, through parseOwnerInfoToObject,
            // and the banners list. When the value is not an object, optJSONObject gives null,
            // ownerInfo becomes null and the banner step is skipped.
            if (json.has("ownerInfo")) {
                JSONObject ownerInfoJson = json.optJSONObject("ownerInfo");
                user.ownerInfo = parseOwnerInfoToObject(ownerInfoJson);

                JSONObject bannersJson = ownerInfoJson != null ? ownerInfoJson.optJSONObject("banners") : null;
                if (bannersJson != null) {
                    // Banners are appended in key iteration order, and entries that parse to null
                    // are dropped. Existing list items are kept, but a new user starts with an
                    // empty list.
                    for (String key : CollectionUtils.toList(bannersJson.keys())) {
                        ShopkeeperBanner banner = ShopkeeperBanner.parseJsonToObj(bannersJson.optJSONObject(key));
                        if (banner != null) {
                            user.banners.add(banner);
                        }
                    }
                }
            }

            // These unguarded reads set explicit defaults when the keys are missing: false, false
            // and 0.
            user.isPlatformUser = json.optBoolean("isPlatformUser", false);
            user.isGoodsPublisher = json.optBoolean("isGoodsPublisher", false);
            user.goodPercent = json.optDouble("goodPercent", 0);

            // goodsImages is always replaced with a new list, which is empty when the key is
            // missing or is not an object.
            parseGoodsImages(json.optJSONObject("goodsImages"), user);
            user.shareLink = json.optString("shareLink");

            user.brandAuth = json.optInt("brandAuth");
            user.brandAuthName = json.optString("brandAuthName");
            user.defaultShippingName = json.optString("defaultShippingName");
            user.allCollectCount = json.optInt("allCollectCount");
            // hasForumData and checkinTip are integer flags. Only the value 1 counts as true, so 2
            // or a missing key both give false.
            user.hasForumData = json.optInt("hasForumData") == 1;
            user.discountCollectCount = json.optInt("discountCollectCount");
            user.faqLink = json.optString("faqLink");
            user.todayDataLink = json.optString("todayDataLink");
            user.checkinLink = json.optString("checkInLink");
            user.checkinTip = json.optInt("checkInTip") == 1;
            // The server value -1 is normalized to 0, and a missing key also gives 0 through
            // optInt. For example, -1 becomes 0 and 3 stays 3.
            int tempDefaultTabId = json.optInt("defaultTabId");
            user.defaultTabId = tempDefaultTabId == -1 ? 0 : tempDefaultTabId;

            // tabList stays null when the key is absent, so readers must handle null rather than
            // expect an empty list.
            if (json.has("tabList")) {
                user.tabList = CYZSPagerTab.parseListFromJSON(json.optJSONObject("tabList"));
            }
            if (json.has("hasNewRecommend")) {
                user.hasNewRecommend = json.optBoolean("hasNewRecommend");
            }

            user.newGift = NewGiftModel.parseToObject(json.optJSONObject("newGift"));

            user.workCount = json.optInt("workCount");
            user.threadCount = json.optInt("threadCount");
            // isAnonymousUser keeps its initial 1 unless the server sends isAnonymous. Note that
            // the key name differs from the field name.
            if (json.has("isAnonymous")) {
                user.isAnonymousUser = json.optInt("isAnonymous");
            }
        }
        return user;
    }

    /**
     * Collects the non-empty string values of a JSON object in key iteration order and ignores the
     * keys. Returns null for null input and an empty list when every value is empty. For example,
     * {"a":"x","b":""} gives [x].
     */
    public static List<String> parseToStringList(JSONObject json) {
        List<String> list = null;
        if (json != null) {
            list = new ArrayList<String>();
            for (String key : CollectionUtils.toList(json.keys())) {
                String tag = json.optString(key);
                if (!TextUtils.isEmpty(tag)) {
                    list.add(tag);
                }
            }
        }
        return list;
    }

    /**
     * A minimal parse that reads only id, nickname, avatar, type and brand auth. Every other field
     * keeps its initializer default, and null input returns null.
     */
    public static CYZSUser parseToTagShopUser(JSONObject json) {
        CYZSUser user = null;
        if (json != null) {
            user = new CYZSUser();
            user.userId = json.optString("userId");
            user.userNickName = json.optString("username");
            user.userAvatarUrl = json.optString("avatar");
            user.userType = json.optInt("userType");
            user.brandAuth = json.optInt("brandAuth");
        }
        return user;
    }

    /**
     * Replaces user.goodsImages with a new list of the object's values in key order. Unlike
     * parseToStringList, it keeps empty strings and leaves a non-null list even for null input.
     */
    private static void parseGoodsImages(JSONObject json, CYZSUser user) {
        user.goodsImages = new ArrayList<String>();
        if (json != null) {
            for (String key : CollectionUtils.toList(json.keys())) {
                String item = json.optString(key);
                user.goodsImages.add(item);
            }
        }
    }

    /**
     * 解析社交列表
     */
    public static void parseSocialListJson(List<SocialUser> list, JSONObject json) {
        // Appends one SocialUser per key of the object and then sets its userId to that key,
        // overriding any userId inside the entry. A null list or json does nothing. A
        // JSONException ends the loop and is logged, and the entries appended so far are kept.
        try {
            if (json != null && list != null) {
                for (Iterator i = json.keys(); i.hasNext(); ) {
                    String iKey = i.next().toString();
                    SocialUser fan = SocialUser.parseToObject((JSONObject) json.get(iKey));
                    if (fan != null) {
                        fan.userId = iKey;
                        list.add(fan);
                    }
                }
            }
        } catch (JSONException e) {
            LogUtil.debug(e.toString());
        }

    }


    /**
     * 登录
     */
    public static CYZSUser parseLoginToObject(JSONObject json) {
        // Reads a subset of parseToObject's keys from a login response. Follow and fan lists, shop
        // and owner data, and link fields are not read, and gender comes from userSex instead of
        // gender. qq, job, height and weight get the same normalization as in parseToObject.
        CYZSUser user = null;
        if (json != null) {
            user = new CYZSUser();
            user.userId = json.optString("userId");
            user.userNickName = json.optString("username");
            user.userAvatarUrl = json.optString("avatar");
            user.userAvatarBackgroundUrl = json.optString("background");
            user.homePage = json.optString("homepage", "");
            user.fansCount = json.optInt("fansCount");
            user.userType = json.optInt("userType");
            user.suitCount = json.optInt("suitCount");
            user.title = json.optString("title");

            if (json.has("email")) {
                user.userEmail = json.optString("email");
            }

            if (json.has("userSex")) {
                user.userSex = json.optInt("userSex");
            }

            // Only userMobile is read here. The phoneNumber key that parseToObject prefers is
            // ignored.
            if (json.has("userMobile")) {
                user.userMobile = json.optString("userMobile");
            }

            if (json.has("birthday")) {
                user.userBirthday = json.optInt("birthday");
            }

            if (json.has("signature")) {
                user.userSignature = json.optString("signature", "");
            }

            if (json.has("pfeedCount")) {
                user.pfeedCount = json.optInt("pfeedCount");
            }

            if (json.has("commentCount")) {
                user.commentCount = json.optInt("commentCount");
            }

            if (json.has("device")) {
                user.device = json.optString("device");
            }

            if (json.has("session")) {
                user.session = json.optString("session");
            }

            if (json.has("feedCount")) {
                user.feedCount = json.optInt("feedCount");
            }

            if (json.has("homepageClick")) {
                user.homepageClick = json.optString("homepageClick");
            }

            if (json.has("collectCount")) {
                user.collectCount = json.optInt("collectCount");
            }

            user.cartCount = json.optInt("cartCount");

            if (json.has("orderCount")) {
                user.orderCount = json.optInt("orderCount");
            }

            if (json.has("orderListURL")) {
                user.orderListURL = json.optString("orderListURL");
            }

            if (json.has("location")) {
                user.location = json.optString("location");
            }

            if (json.has("qq")) {
                String qq = json.optString("qq");
                if (qq != null && (qq.equals("0") || qq.equals("null"))) {
                    qq = "";
                }
                user.qq = qq;
            }

            if (json.has("job")) {
                String job = json.optString("job");
                if (job != null && job.equals("null")) {
                    job = "";
                }
                user.job = job;
            }

            if (json.has("height")) {
                String height = json.optString("height");
                if (height == null) {
                    user.height = 0;
                } else if (height.equals("null") || height.equals("")) {
                    user.height = 0;
                } else {
                    user.height = Integer.parseInt(height);
                }
            }

            if (json.has("weight")) {
                String weight = json.optString("weight");
                if (weight == null) {
                    user.weight = 0;
                } else if (weight.equals("null") || weight.equals("")) {
                    user.weight = 0;
                } else {
                    user.weight = Integer.parseInt(weight);
                }
            }

            if (json.has("unreadFansCount")) {
                user.unreadFansCount = json.optInt("unreadFansCount");
            }

            try {
                if (json.has("oauthInfo")) {
                    JSONObject oauthJson = json.getJSONObject("oauthInfo");
                    for (Iterator i = oauthJson.keys(); i.hasNext(); ) {
                        String iKey = i.next().toString();
                        user.oauthInfo.put(Integer.parseInt(iKey), UserPlatFormInfo.parseToObject(oauthJson.getJSONObject(iKey)));
                    }
                }
            } catch (JSONException e) {
                LogUtil.debug(e.toString());
            }

            user.brandAuth = json.optInt("brandAuth");
            user.brandAuthName = json.optString("brandAuthName");
            // hadPhoneNumber is assigned unconditionally here, so a missing key yields false.
            user.hadPhoneNumber = json.optBoolean("hadPhoneNumber");
        }
        return user;
    }

    /**
     * 用新的用户信息覆盖匿名用户的资料，匿名用户为空时直接返回新的用户信息
     */
    public static CYZSUser getUserForModifyAnoy(CYZSUser canSource, CYZSUser newUserInfo) {
        // Mutates canSource in place and returns that same object. Only the fields listed below
        // are copied (the profile and the account's third-party bindings), so session, counts and
        // other lists keep their old values. A null newUserInfo returns canSource unchanged, and
        // that may itself be null.
        CYZSUser result = canSource;
        if (newUserInfo != null) {
            if (result == null) {
                // With no previous user, the new object itself is returned, so later changes to
                // the result also change newUserInfo.
                result = newUserInfo;

            } else {
                result.userId = newUserInfo.userId;
                result.userNickName = newUserInfo.userNickName;
                result.userEmail = newUserInfo.userEmail;
                result.userSex = newUserInfo.userSex;
                result.userMobile = newUserInfo.userMobile;
                result.userBirthday = newUserInfo.userBirthday;
                result.userAvatarUrl = newUserInfo.userAvatarUrl;
                result.userAvatarBackgroundUrl = newUserInfo.userAvatarBackgroundUrl;
                result.userSignature = newUserInfo.userSignature;
                result.device = newUserInfo.device;
                result.homePage = newUserInfo.homePage;
                result.brandAuth = newUserInfo.brandAuth;
                result.brandAuthName = newUserInfo.brandAuthName;
                // This assigns the reference, so afterwards both users share one SparseArray of
                // platform entries.
                result.oauthInfo = newUserInfo.oauthInfo;
            }
        }
        return result;
    }

    /**
     * Two users are equal when their userId strings match, whatever their other fields hold.
     */
    public boolean equals(Object o) {
        if (o == null || !(o instanceof CYZSUser))
            return false;
        CYZSUser temp = (CYZSUser) o;
        return temp.userId.equals(userId);
    }

    /**
     * Builds shop owner details and returns null for null input. Each score and delta falls back
     * to 0 through optDouble. shopTags stays null unless the key exists, and then holds only the
     * non-empty tag strings.
     */
    public static OwnerInfo parseOwnerInfoToObject(JSONObject json) {
        OwnerInfo ownerInfo = null;
        if (json != null) {
            ownerInfo = new OwnerInfo();
            ownerInfo.shopName = json.optString("shopName");
            ownerInfo.goodPercent = json.optDouble("goodPercent", 0);
            ownerInfo.shopCollectCount = json.optInt("shopCollectCount");
            ownerInfo.descriptionPoint = json.optDouble("descriptionPoint", 0);
            ownerInfo.servicePoint = json.optDouble("servicePoint", 0);
            ownerInfo.shippingPoint = json.optDouble("shippingPoint", 0);
            ownerInfo.descriptionDelta = json.optDouble("descriptionDelta", 0);
            ownerInfo.serviceDelta = json.optDouble("serviceDelta", 0);
            ownerInfo.shippingDelta = json.optDouble("shippingDelta", 0);
            ownerInfo.canBroadcast = json.optInt("canBroadcast");
            if (json.has("shopTags")) {
                ownerInfo.shopTags = parseToStringList(json.optJSONObject("shopTags"));
            }
            ownerInfo.shareImage = json.optString("shareImage");
            ownerInfo.isCollectionStore = json.optInt("isCollectionStore");
        }
        return ownerInfo;
    }

    @Override
    public String toString() {
        // Produces debug text for most profile fields. The label userName shows the userNickName
        // field.
        return "CYZSUser{" +
                "userId='" + userId + '\'' +
                ", userName='" + userNickName + '\'' +
                ", userAvatarUrl='" + userAvatarUrl + '\'' +
                ", userAvatarBackgroundUrl='" + userAvatarBackgroundUrl + '\'' +
                ", homePage='" + homePage + '\'' +
                ", fansCount=" + fansCount +
                ", userType=" + userType +
                ", suitCount=" + suitCount +
                ", title=" + title +
                ", userEmail='" + userEmail + '\'' +
                ", userSex=" + userSex +
                ", userMobile='" + userMobile + '\'' +
                ", userBirthday=" + userBirthday +
                ", userSignature='" + userSignature + '\'' +
                ", pfeedCount=" + pfeedCount +
                ", feedCount=" + feedCount +
                ", commentCount=" + commentCount +
                ", device='" + device + '\'' +
                ", followCount=" + followCount +
                ", goodCount=" + goodCount +
                ", collectCount=" + collectCount +
                ", collectSuitCount=" + collectSuitCount +
                ", badCount=" + badCount +
                ", unreadFansCount=" + unreadFansCount +
                ", unreadCollectSuitCount=" + unreadCollectSuitCount +
                ", created=" + created +
                ", location='" + location + '\'' +
                ", qq='" + qq + '\'' +
                ", job='" + job + '\'' +
                ", height=" + height +
                ", weight=" + weight +
                ", followListJson='" + followListJson + '\'' +
                ", fansListJson='" + fansListJson + '\'' +
                ", session='" + session + '\'' +
                ", userPassword='" + userPassword + '\'' +
                ", isFans=" + isFans +
                ", isFollowed=" + isFollowed +
                "', homepageClick=" + homepageClick +
                "', alias=" + alias +
                ", goodsCount=" + goodsCount +
                ", weixin=" + weixin +
                ", style=" + style +
                '}';
    }

    /**
     * Returns true only for the two fixed id strings. Null or empty input gives false.
     */
    public static boolean isCYZSUser(String userId) {
        return !TextUtils.isEmpty(userId) && (userId.equals("1000000000") || userId.equals("1000000001"));
    }

    /**
     * The Followable id is userId, so follow actions refer to the user by the same key the table
     * uses.
     */
    @Override
    public String getId() {
        return userId;
    }

    public void setId(String id) {

    }


    @Override
    public boolean isFollow() {
        return isFollowed;
    }

    /**
     * Sets isFollowed and moves followCount by one in the same direction, so following at 10 gives
     * 11. Calling it twice with the same value moves the count twice, so it should be called only
     * on an actual state change.
     */
    @Override
    public void setFollow(boolean isFollow) {
        this.isFollowed = isFollow;
        if (isFollow) {
            followCount++;
        } else {
            followCount--;
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the CYZSUser(Parcel) constructor reads back one to one.
     * Adding, removing or reordering a write without the matching read shifts every later value.
     * Booleans are written as single bytes, comment as a Parcelable and ownerInfo through Java
     * serialization. Fields not written here, such as followList, fansList, oauthInfo, banners and
     * tabList, come back with their initializer values.
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(userId);
        dest.writeString(userNickName);
        dest.writeString(userEmail);
        dest.writeInt(userSex);
        dest.writeString(userMobile);
        dest.writeInt(userBirthday);
        dest.writeString(userAvatarUrl);
        dest.writeString(userAvatarBackgroundUrl);
        dest.writeString(userSignature);
        dest.writeInt(pfeedCount);
        dest.writeInt(feedCount);
        dest.writeInt(commentCount);
        dest.writeString(device);
        dest.writeString(homePage);
        dest.writeInt(followCount);
        dest.writeInt(fansCount);
        dest.writeInt(goodCount);
        dest.writeInt(likeCount);
        dest.writeInt(collectCount);
        dest.writeInt(collectSuitCount);
        dest.writeInt(badCount);
        dest.writeInt(unreadFansCount);
        dest.writeInt(unreadCollectSuitCount);
        dest.writeInt(created);
        dest.writeString(location);
        dest.writeString(qq);
        dest.writeString(job);
        dest.writeInt(height);
        dest.writeInt(weight);
        dest.writeString(followListJson);
        dest.writeString(fansListJson);
        dest.writeString(session);
        dest.writeInt(userType);

        dest.writeString(alias);
        dest.writeString(createYear);
        dest.writeString(creator);
        dest.writeString(cdo);
        dest.writeString(description);
        dest.writeInt(bloodType);
        dest.writeInt(bust);
        dest.writeInt(waistline);
        dest.writeInt(hipline);
        dest.writeInt(discussCount);
        dest.writeInt(categoryId);
        dest.writeString(title);
        dest.writeInt(suitCount);
        dest.writeByte((byte) (isNonPassword ? 1 : 0));
        dest.writeString(homepageClick);
        dest.writeByte((byte) (hasSearched ? 1 : 0));
        dest.writeInt(searchTime);

        dest.writeInt(goodsCount);
        dest.writeString(weixin);
        dest.writeString(style);
        dest.writeInt(orderCount);
        dest.writeString(orderListURL);
        dest.writeInt(cartCount);
        dest.writeInt(couponCount);
        dest.writeInt(brandAuth);
        dest.writeString(couponLink);
        // comment may be null. writeParcelable writes a null marker, and readParcelable turns that
        // marker back into null.
        dest.writeParcelable(comment, 0);
        dest.writeSerializable(ownerInfo);
        dest.writeByte((byte) (isFollowed ? 1 : 0));
        dest.writeByte((byte) (isFans ? 1 : 0));
        dest.writeString(userPassword);
        dest.writeByte((byte) (isPlatformUser ? 1 : 0));
        dest.writeByte((byte) (isGoodsPublisher ? 1 : 0));
        dest.writeDouble(goodPercent);
    }

    /**
     * Package-private constructor used by CREATOR. Each read mirrors the matching write in
     * writeToParcel, and booleans are rebuilt as byte != 0.
     */
    CYZSUser(Parcel in) {
        userId = in.readString();
        userNickName = in.readString();
        userEmail = in.readString();
        userSex = in.readInt();
        userMobile = in.readString();
        userBirthday = in.readInt();
        userAvatarUrl = in.readString();
        userAvatarBackgroundUrl = in.readString();
        userSignature = in.readString();
        pfeedCount = in.readInt();
        feedCount = in.readInt();
        commentCount = in.readInt();
        device = in.readString();
        homePage = in.readString();
        followCount = in.readInt();
        fansCount = in.readInt();
        goodCount = in.readInt();
        likeCount = in.readInt();
        collectCount = in.readInt();
        collectSuitCount = in.readInt();
        badCount = in.readInt();
        unreadFansCount = in.readInt();
        unreadCollectSuitCount = in.readInt();
        created = in.readInt();
        location = in.readString();
        qq = in.readString();
        job = in.readString();
        height = in.readInt();
        weight = in.readInt();
        followListJson = in.readString();
        fansListJson = in.readString();
        session = in.readString();
        userType = in.readInt();

        alias = in.readString();
        createYear = in.readString();
        creator = in.readString();
        cdo = in.readString();
        description = in.readString();
        bloodType = in.readInt();
        bust = in.readInt();
        waistline = in.readInt();
        hipline = in.readInt();
        discussCount = in.readInt();
        categoryId = in.readInt();
        title = in.readString();
        suitCount = in.readInt();
        isNonPassword = in.readByte() != 0;
        homepageClick = in.readString();
        hasSearched = in.readByte() != 0;
        searchTime = in.readInt();

        goodsCount = in.readInt();
        weixin = in.readString();
        style = in.readString();
        orderCount = in.readInt();
        orderListURL = in.readString();
        cartCount = in.readInt();
        couponCount = in.readInt();
        brandAuth = in.readInt();
        couponLink = in.readString();

        // The class's own class loader is passed so that the Parcelable class written for comment
        // can be found while unmarshalling.
        comment = (CYZSComment) in.readParcelable(getClass().getClassLoader());
        ownerInfo = (OwnerInfo) in.readSerializable();
        isFollowed = in.readByte() != 0;
        isFans = in.readByte() != 0;
        userPassword = in.readString();
        isPlatformUser = in.readByte() != 0;
        isGoodsPublisher = in.readByte() != 0;
        goodPercent = in.readDouble();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild CYZSUser objects and arrays from a
     * Parcel.
     */
    public static Parcelable.Creator<CYZSUser> CREATOR = new Creator<CYZSUser>() {
        @Override
        public CYZSUser createFromParcel(Parcel parcel) {
            return new CYZSUser(parcel);
        }

        @Override
        public CYZSUser[] newArray(int i) {
            return new CYZSUser[i];
        }
    };

    /**
     * Shop owner details. They are Serializable so that writeToParcel can write them with
     * writeSerializable. The score fields are boxed Double, but parseOwnerInfoToObject gives each
     * one a value, 0 when the key is missing.
     */
    public static class OwnerInfo implements Serializable {

        public String shopName;
        public Double goodPercent;
        public int shopCollectCount;

        public Double descriptionPoint;
        public Double servicePoint;
        public Double shippingPoint;

        public Double descriptionDelta;
        public Double serviceDelta;
        public Double shippingDelta;

        public List<String> shopTags;
        public int worksCount;

        /**
         *判断是否可以发送动态
         */
        public int canBroadcast;
        /**
         * broadcastCount, forumThreadCount, worksCount and the three tip strings are not set by
         * parseOwnerInfoToObject, so they keep their defaults.
         */
        public int broadcastCount;
        public int forumThreadCount;

        /**
         * Integer flag taken from isCollectionStore, 0 when the key is missing.
         */
        public int isCollectionStore;

        public String newBroadcastTip;
        public String newForumThreadTip;
        public String newGoodsTip;

        public String shareImage;
    }

    /**
     * A recommended user entry. serverOrder holds the numeric JSON key the entry was listed under,
     * and getRecommendUserList sorts by it.
     */
    public static class RecommendUser implements Serializable {

        public String userId;
        public String reason;
        public int serverOrder;

        public int goodCount;
        public int pfeedCount;
        public int suitCount;
        public int commentCount;
        public String userName;
        public String avatar;
        public String avatarLink;
        public int userType;
        public int beTalentTime;
        public String homepage;
        public boolean isFollowed;
        public boolean isFans;
        public int followCount;
        public int fansCount;
        public ArrayList<CYZSImage> images;
        public String description;
        public int brandAuth;

        /**
         * Returns null for null input. serverOrder is not read here; getRecommendUserList fills it
         * from the key. images is parsed by CYZSImage from the images object.
         */
        public static RecommendUser parseToObject(JSONObject json) {
            if (json == null) {
                return null;
            }
            RecommendUser recommendUser = new RecommendUser();
            recommendUser.userId = json.optString("userId");
            recommendUser.reason = json.optString("reason");
            recommendUser.goodCount = json.optInt("goodCount");
            recommendUser.pfeedCount = json.optInt("pfeedCount");
            recommendUser.suitCount = json.optInt("suitCount");
            recommendUser.commentCount = json.optInt("commentCount");
            recommendUser.userName = json.optString("username");
            recommendUser.avatar = json.optString("avatar");
            recommendUser.avatarLink = json.optString("avatarLink");
            recommendUser.userType = json.optInt("userType");
            recommendUser.beTalentTime = json.optInt("beTalentTime");
            recommendUser.homepage = json.optString("homepage");
            recommendUser.isFollowed = json.optBoolean("isFollowed");
            recommendUser.isFans = json.optBoolean("isFans");
            recommendUser.followCount = json.optInt("followCount");
            recommendUser.fansCount = json.optInt("fansCount");
            recommendUser.brandAuth = json.optInt("brandAuth");
            recommendUser.description = json.optString("description");
            recommendUser.images = CYZSImage.parseListFromJSON(json.optJSONObject("images"));
            return recommendUser;
        }

        /**
         * Parses the list object, whose keys are position numbers. It stores each key as
         * serverOrder and sorts ascending, so the result follows the key numbers rather than
         * iteration order: keys "2", "0", "1" give entries 0, 1, 2. Returns an empty list, never
         * null, when json or list is missing.
         */
        public static ArrayList<RecommendUser> getRecommendUserList(JSONObject json) {
            ArrayList<RecommendUser> userList = new ArrayList<RecommendUser>();
            if (json != null && json.optJSONObject("list") != null) {
                JSONObject listJson = json.optJSONObject("list");
                for ( Iterator i = listJson.keys(); i.hasNext(); ) {
                    Object o = i.next();
                    String iKey = o.toString();
                    RecommendUser recommendUser = parseToObject(listJson.optJSONObject(iKey));
                    if (recommendUser != null) {
                        recommendUser.serverOrder = Integer.parseInt(iKey);
                        userList.add(recommendUser);
                    }
                }
            }
            Collections.sort(userList, new Comparator<RecommendUser>() {
                @Override
                public int compare(RecommendUser left, RecommendUser right) {
                    // The subtraction's sign gives the order: 1 against 3 gives -2, so 1 sorts
                    // first, and equal keys give 0.
                    return left.serverOrder - right.serverOrder;
                }
            });
            return userList;
        }
    }

    /**
     * A shop banner. images starts empty and is only appended to, so it is not null even when the
     * JSON has no images.
     */
    public static class ShopkeeperBanner {

        public int type;
        public String title;
        public String bannerId;
        public ArrayList<CYZSImage> images = new ArrayList<CYZSImage>();

        /**
         * Returns null for null input. A null image list from CYZSImage is skipped instead of
         * being added.
         */
        public static ShopkeeperBanner parseJsonToObj(JSONObject json) {
            ShopkeeperBanner banner = null;
            if (json != null) {
                banner = new ShopkeeperBanner();
                banner.type = json.optInt("type");
                banner.title = json.optString("title");
                banner.bannerId = json.optString("bannerId");
                ArrayList<CYZSImage> recoImageList = CYZSImage.parseListFromJSON(json.optJSONObject("images"));
                if (recoImageList != null) {
                    banner.images.addAll(recoImageList);
                }
            }
            return banner;
        }

    }

    /**
     * A followable content entry where following means collecting: isFollow reports isCollected,
     * and setFollow moves collectCount.
     */
    public static class SocialContent implements Followable {
        public String icon;
        public String title;
        public int collectCount;
        public int newCount;
        public String link;
        public int type;
        public String id;
        public boolean isOpen;
        public boolean isCollected;

        /**
         * Returns null for null input. isCollected and isOpen are integer flags, and only 1 makes
         * them true.
         */
        public static SocialContent parseJsonToObj(JSONObject json){
            SocialContent currCo = null;
            if(json != null){
                currCo = new SocialContent();
                currCo.icon = json.optString("icon");
                currCo.title = json.optString("title");
                currCo.collectCount = json.optInt("collectCount");
                currCo.newCount = json.optInt("newCount");
                currCo.isCollected = json.optInt("isCollected") == 1;
                currCo.link = json.optString("link");
                currCo.type = json.optInt("type");
                currCo.id = json.optString("id");
                currCo.isOpen = json.optInt("isOpen") == 1;
            }
            return currCo;
        }

        /**
         * The object form parses one entry per key in iteration order and drops entries that parse
         * to null.
         */
        public static ArrayList<SocialContent> parseToList(JSONObject json) {
            ArrayList<SocialContent> list = new ArrayList<SocialContent>();
            if (json != null) {
                for (String key : CollectionUtils.toList(json.keys())) {
                    SocialContent content = parseJsonToObj(json.optJSONObject(key));
                    if (content != null) {
                        list.add(content);
                    }
                }
            }
            return list;
        }

        /**
         * The array form parses elements in order. An element that is not an object throws
         * JSONException, which is printed, and that element is skipped while the rest continue.
         */
        public static ArrayList<SocialContent> parseToList(JSONArray json) {
            ArrayList<SocialContent> list = new ArrayList<SocialContent>();
            if (json != null) {
                for (int i = 0; i < json.length(); i ++) {
                    try {
                        SocialContent content = parseJsonToObj(json.getJSONObject(i));
                        list.add(content);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            return list;
        }

        @Override
        public String getId() {
            return id;
        }

        public void setId(String id) {

        }


        @Override
        public boolean isFollow() {
            return isCollected;
        }

        /**
         * Sets isCollected and moves collectCount by one, so collecting at 5 gives 6 and
         * uncollecting at 5 gives 4.
         */
        @Override
        public void setFollow(boolean isFollow) {
            this.isCollected = isFollow;
            if (isFollow) {
                collectCount++;
            } else {
                collectCount--;
            }
        }

    }

    /**
     * A lightweight user used in follow and fan lists, both as a Followable and as a Serializable
     * value.
     */
    public static class SocialUser implements Followable, Serializable {
        public String userName;
        public String avatarLink;
        public int suitCount;
        public int createTime;
        public String userId;
        public int fansCount;
        public int followCount;
        public String newGoodsTip;
        public boolean isFollowed;
        public String avatar;
        public int userType;
        public boolean isFans;
        public int hasCoupon;
        public String deviceType;
        public int brandAuth;

        /**
         * Returns null for null input. isFollowed is read as an integer flag where 1 means true,
         * while isFans is read as a JSON boolean, so the two keys use different encodings.
         */
        public static SocialUser parseToObject(JSONObject json) {
            SocialUser user = null;
            if (json != null) {
                user = new SocialUser();
                user.suitCount = json.optInt("suitCount");
                user.createTime = json.optInt("createTime");
                user.userName = json.optString("username");
                user.userId = json.optString("userId");
                user.avatarLink = json.optString("avatarLink");
                user.newGoodsTip = json.optString("newGoodsTip");
                user.fansCount = json.optInt("fansCount");
                user.isFollowed = json.optInt("isFollowed") == 1;
                user.isFans = json.optBoolean("isFans");
                user.followCount = json.optInt("followCount");
                user.avatar = json.optString("avatar");
                user.userType = json.optInt("userType");
                user.deviceType = json.optString("deviceType");
                user.brandAuth = json.optInt("brandAuth");
                user.hasCoupon = json.optInt("hasCoupon");
            }
            return user;
        }

        /**
         * Falls back to the object key for userId only when the entry has none.
         * parseSocialListJson, by contrast, always overwrites userId with the key.
         */
        public static ArrayList<SocialUser> parseToList(JSONObject json) {
            ArrayList<SocialUser> list = new ArrayList<SocialUser>();
            if (json != null) {
                for (String key : CollectionUtils.toList(json.keys())) {
                    SocialUser user = parseToObject(json.optJSONObject(key));
                    if (user != null) {
                        if (TextUtils.isEmpty(user.userId)) {
                            user.userId = key;
                        }
                        list.add(user);
                    }
                }
            }
            return list;
        }

        /**
         * Keeps array order. A JSONException on an element is printed, and that element is
         * skipped.
         */
        public static ArrayList<SocialUser> parseToList(JSONArray array) {
            ArrayList<SocialUser> list = new ArrayList<SocialUser>();
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    try {
                        SocialUser user = parseToObject(array.getJSONObject(i));
                        list.add(user);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            return list;
        }

        /**
         * Equality uses userId alone, so List.contains or remove on a social list matches any
         * entry with the same id.
         */
        public boolean equals(Object o) {
            if (o == null || !(o instanceof SocialUser)) {
                return false;
            }
            SocialUser temp = (SocialUser) o;
            return userId.equals(temp.userId);
        }

        @Override
        public String getId() {
            return userId;
        }

        public void setId(String id) {

        }


        @Override
        public boolean isFollow() {
            return isFollowed;
        }

        /**
         * Same counter pattern as CYZSUser.setFollow: following adds one to followCount and
         * unfollowing subtracts one.
         */
        @Override
        public void setFollow(boolean isFollow) {
            this.isFollowed = isFollow;
            if (isFollow) {
                followCount++;
            } else {
                followCount--;
            }
        }
    }
}
