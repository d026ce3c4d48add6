/*
 * Turns one server chat JSON object into one or more display rows and keeps the raw JSON in an
 * ORMLite table. parseToObject fills a source record from the top-level fields and the first entry
 * of "data", then has ChatMessageParser split the message text. Each piece becomes a row built by
 * creatBasicContent, and only the last row receives the card data through copyExtraData. A row
 * holding only tips is appended when "tips" yields links, and parseToList runs all of this over
 * every child object of a keyed JSON object. Rows pass between components as Parcelables, writing
 * and reading a subset of fields in matching order.
 */
package com.dralalio.app.android.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.ui.page.chat.ChatMessageParser;
import com.dralalio.app.android.ui.page.chat.detail.model.ChatCoupon;
import com.dralalio.app.android.ui.page.chat.detail.model.ChatGoods;
import com.dralalio.app.android.ui.page.chat.detail.model.ChatLink;
import com.dralalio.app.android.ui.page.chat.detail.model.ChatOrder;
import com.dralalio.app.android.ui.page.chat.detail.model.ChatSuit;
import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

//服务器的聊天数据
@DatabaseTable
public class CYZSChat implements Parcelable {

    /**
     * The database assigns this on insert, so rows produced by the parsers hold 0 until saved.
     */
    @DatabaseField(generatedId = true)
    public long id;
    //聊天唯一标识码
    public String chatId;
    //发言人Id
    public String userId;
    //发言人头像链接
    public String avatarLink;
    //身份
    public int userType;
    //发言人用户名
    public String userName;
    //头像
    public String avatar;
    //消息
    public String message;
    //时间戳
    public int time;
    //品牌认证状态
    public int brandAuth;
    //单张图
    public CYZSImage image;
    //方向，左为1，右为2
    public int direction;
    //是否要显示
    public int showTime;
    //0:default;1:goods;2:suit;3:order;4:coupon;5:link
    public int type;
    /**
     * parseToObject sets at most one of these four card fields, the one matching type, and the
     * rest stay null.
     */
    public ChatGoods chatGoods;
    public ChatSuit chatSuit;
    public ChatOrder chatOrder;
    public ChatCoupon chatCoupon;

    /**
     * The whole source JSON string; copyExtraData passes it only to the last split row, so earlier
     * rows of the same message have null here.
     */
    @DatabaseField
    public String messageJson;

    @DatabaseField
    public String viewUserId;
    //链接
    public String link;

    /**
     * Set only on the extra row that parseToObject appends after the message rows; that row has no
     * sender or message fields.
     */
    public List<ChatLink> tips;

    //商品
    public static final int TYPE_GOODS = 1;
    //套图
    public static final int TYPE_SUIT = 2;
    //订单
    public static final int TYPE_ORDER = 3;
    //优惠券
    public static final int TYPE_COUPON = 4;
    //链接
    public static final int TYPE_LINK = 5;
    //未知卡片
    public static final int TYPE_DEFAULT = 0;

    /**
     * No-arg constructor used by parseToObject and creatBasicContent; ORMLite also needs one to
     * build rows it reads back.
     */
    public CYZSChat() {

    }

    /**
     * 根据json 分解出list对象
     */
    public static List<CYZSChat> parseToObject(JSONObject json) {
        // Null input yields null rather than an empty list; parseToList checks for that.
        if (json == null) {
            return null;
        }
        List<CYZSChat> list = new ArrayList<CYZSChat>();
        CYZSChat chat = new CYZSChat();
        chat.messageJson = json.toString();
        chat.chatId = json.optString("chatId");
        // Read as an int and turned into text, so a missing key becomes "0".
        chat.userId = json.optInt("userId") + "";
        chat.avatarLink = json.optString("avatarLink");
        chat.userType = json.optInt("userType");
        chat.userName = json.optString("username");
        chat.avatar = json.optString("avatar");
        chat.message = json.optString("message");
        chat.time = json.optInt("time");
        chat.brandAuth = json.optInt("brandAuth");

        // Only the entry under key "0" of the "data" object is read and further entries are
        // ignored. A type outside 1 to 5 matches no case and leaves every card field null.
        JSONObject childJson = json.optJSONObject("data");
        if (childJson != null && childJson.length() > 0) {
            JSONObject jsonItem = childJson.optJSONObject("0");
            chat.type = jsonItem.optInt("type");
            switch (chat.type) {
                case TYPE_GOODS:
                    chat.chatGoods = ChatGoods.fromJson(jsonItem.optJSONObject("data"));
                    break;
                case TYPE_SUIT:
                    chat.chatSuit = ChatSuit.fromJson(jsonItem.optJSONObject("data"));
                    break;
                case TYPE_COUPON:
                    chat.chatCoupon = ChatCoupon.fromJson(jsonItem.optJSONObject("data"));
                    break;
                case TYPE_ORDER:
                    chat.chatOrder = ChatOrder.fromJson(jsonItem.optJSONObject("data"));
                    break;
                case TYPE_LINK:
                    chat.link = jsonItem.optJSONObject("data").optString("link");
                    break;
            }
        } else {
            // A missing or empty "data" object marks the record as a plain message.
            chat.type = CYZSChat.TYPE_DEFAULT;
        }

        // A sender equal to the logged-in AppContext.userId is drawn on the right (2), any other
        // on the left (1); for example "42" against "42" gives 2.
        chat.direction = TextUtils.equals(chat.userId, AppContext.userId) ? 2 : 1;

        List<Object> contentLsit = ChatMessageParser.parseMessage(chat.message);

        // When the parser finds no pieces, the source record itself is the only row and keeps its
        // card data.
        if (contentLsit.size() == 0) {
            //纯文字消息
            list.add(chat);
        } else {
            //拆成多个卡片显示
            for (int i = 0; i < contentLsit.size(); i++) {
                Object object = contentLsit.get(i);
                // Each piece gets a fresh row with the shared sender fields and TYPE_DEFAULT, and
                // then either its text or its image is set.
                CYZSChat basicContent = creatBasicContent(chat);

                if (object instanceof String) {
                    basicContent.message = object.toString();
                } else if (object instanceof CYZSImage) {
                    basicContent.image = (CYZSImage) object;
                }
                //多个卡片消息共有当前消息的type，防止重复解析
                if (i == contentLsit.size() - 1) {
                    copyExtraData(chat, basicContent);
                }

                list.add(basicContent);
            }
        }
        // The tips row is added only when ChatLink.parseList returns at least one link.
        if (json.has("tips")) {
            CYZSChat cyzsChat = new CYZSChat();
            cyzsChat.tips = ChatLink.parseList(json.optJSONObject("tips"));
            if (cyzsChat.tips != null && cyzsChat.tips.size() > 0) {
                list.add(cyzsChat);
            }
        }
        // Message rows come first, followed by the optional tips row.
        return list;
    }

    /**
     * 根据json 分解出list对象
     */
    public static ArrayList<CYZSChat> parseToList(JSONObject json, String viewUserId) {
        // Never returns null; null input gives an empty list.
        ArrayList<CYZSChat> list = new ArrayList<CYZSChat>();
        if (json == null) {
            return list;
        }
        // Rows follow the order in which json.keys() yields the keys, and the keys are not sorted
        // here.
        List<String> arrayList = CollectionUtils.toList(json.keys());
        for (String key : arrayList
                ) {
            JSONObject childJson = json.optJSONObject(key);
            // A value that is not a JSON object reaches parseToObject as null and adds nothing.
            List<CYZSChat> chat = parseToObject(childJson);
            if (chat != null && chat.size() > 0) {
                list.addAll(chat);
            }
        }
        return list;
    }

    @Override
    public boolean equals(Object o) {
        // Rows match on chatId, message and userId. Rows split from one message share chatId and
        // userId, so two image rows from it, both with null message, count as equal.
        boolean isEqual = false;
        if (o != null && o instanceof CYZSChat) {
            CYZSChat goods = (CYZSChat) o;
            isEqual = TextUtils.equals(this.chatId, goods.chatId) && TextUtils.equals(this.message, goods.message) && this.userId.equals(
                    goods.userId);
        }
        return isEqual;
    }

    /**
     * 复制额外数据
     */
    public static void copyExtraData(CYZSChat chat1, CYZSChat chat2) {
        // Overwrites chat2.type, replacing the TYPE_DEFAULT that creatBasicContent set, and shares
        // the card objects by reference.
        chat2.type = chat1.type;
        chat2.chatGoods = chat1.chatGoods;
        chat2.chatSuit = chat1.chatSuit;
        chat2.chatOrder = chat1.chatOrder;
        chat2.chatCoupon = chat1.chatCoupon;
        chat2.link = chat1.link;
        chat2.messageJson = chat1.messageJson;
    }

    /**
     * 创建基本内容
     */
    public static CYZSChat creatBasicContent(CYZSChat chat) {
        // Copies only sender, time and direction; message, image, avatarLink and brandAuth are
        // left for the caller to fill.
        CYZSChat basicChat = new CYZSChat();
        basicChat.chatId = chat.chatId;
        basicChat.userId = chat.userId;
        basicChat.userType = chat.userType;
        basicChat.userName = chat.userName;
        basicChat.avatar = chat.avatar;

        basicChat.time = chat.time;
        basicChat.type = CYZSChat.TYPE_DEFAULT;
        basicChat.direction = chat.direction;

        return basicChat;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in the same order as the reads in the Parcel constructor. id, image,
        // direction, avatarLink, brandAuth, messageJson and tips are not written, so they come
        // back as defaults.
        dest.writeString(this.chatId);
        dest.writeString(this.userId);
        dest.writeInt(this.userType);
        dest.writeString(this.userName);
        dest.writeString(this.avatar);
        dest.writeString(this.message);
        dest.writeInt(this.time);
        dest.writeInt(this.type);
        dest.writeParcelable(this.chatGoods, 0);
        dest.writeParcelable(this.chatOrder, 0);
        dest.writeParcelable(this.chatCoupon, 0);
        dest.writeParcelable(this.chatSuit, 0);
        dest.writeString(this.link);
    }

    /**
     * Required by Parcelable to rebuild rows from a Parcel.
     */
    public static Parcelable.Creator<CYZSChat> CREATOR = new Parcelable.Creator<CYZSChat>() {
        public CYZSChat createFromParcel(Parcel source) {
            return new CYZSChat(source);
        }

        public CYZSChat[] newArray(int size) {
            return new CYZSChat[size];
        }
    };

    CYZSChat(Parcel in) {
        this.chatId = in.readString();
        this.userId = in.readString();
        this.userType = in.readInt();
        this.userName = in.readString();
        this.avatar = in.readString();
        this.message = in.readString();
        this.time = in.readInt();
        this.type = in.readInt();
        // The card objects are resolved with this class's class loader, in the order writeToParcel
        // wrote them.
        this.chatGoods = in.readParcelable(getClass().getClassLoader());
        this.chatOrder = in.readParcelable(getClass().getClassLoader());
        this.chatCoupon = in.readParcelable(getClass().getClassLoader());
        this.chatSuit = in.readParcelable(getClass().getClassLoader());
        this.link = in.readString();
    }
}
