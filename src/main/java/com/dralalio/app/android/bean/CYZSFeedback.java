/*
 * Turns chat entries from server JSON into feedback records that can be stored with ORMLite and
 * passed between Android components as Parcelables. parseToList walks the "list" object and hands
 * each entry to parseToObject. parseToObject builds one template record, splits its message text
 * with ChatMessageParser into text and image pieces, and copies the header fields onto a new
 * record for each piece with creatBasicContent. It puts the card data on the last piece with
 * copyExtraData and may append an auto-reply record. A questions record, when present, is put at
 * the front of the list. Only id and messageJson are database columns, and the parcel carries a
 * different subset of fields.
 */
package com.dralalio.app.android.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.ui.page.chat.ChatMessageParser;
import com.dralalio.app.android.ui.page.feedback.bean.ChatCoupon;
import com.dralalio.app.android.ui.page.feedback.bean.ChatGoods;
import com.dralalio.app.android.ui.page.feedback.bean.ChatMessage;
import com.dralalio.app.android.ui.page.feedback.bean.ChatOrder;
import com.dralalio.app.android.ui.page.feedback.bean.ChatSuit;
import com.dralalio.app.android.ui.page.feedback.bean.FeedbackQuestion;
import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@DatabaseTable
public class CYZSFeedback implements Parcelable {

    /**
     * TYPE_GOODS to TYPE_LINK come from the "type" of data item "0" and decide which card field
     * parseToObject fills; TYPE_QUESTIONS is set only by parseToQuestionList, and TYPE_AUTO_REPLY
     * only on the appended reply record.
     */
    public static final int TYPE_QUESTIONS = -1;
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_GOODS = 1;
    public static final int TYPE_SUIT = 2;
    public static final int TYPE_ORDER = 3;
    public static final int TYPE_COUPON = 4;
    public static final int TYPE_LINK = 5;
    public static final int TYPE_AUTO_REPLY = 6;

    public static Parcelable.Creator<CYZSFeedback> CREATOR = new Parcelable.Creator<CYZSFeedback>() {

        @Override
        public CYZSFeedback createFromParcel(Parcel source) {
            return new CYZSFeedback(source);
        }

        @Override
        public CYZSFeedback[] newArray(int size) {
            return new CYZSFeedback[size];
        }
    };

    /**
     * Only this field and messageJson are persisted; ORMLite assigns the id on insert.
     */
    @DatabaseField(generatedId = true)
    public long id;
    /**
     * Raw JSON text of the whole source entry; when a message is split into pieces, copyExtraData
     * gives it only to the last piece.
     */
    @DatabaseField
    public String messageJson;
    public int type;

    public String message;

    public String avatar;

    public int time;

    public String userId;
    public String userName;

    public String chatId;

    /**
     * Set to 2 when the entry's userId equals AppContext.userId and to 1 otherwise; auto-reply
     * records are always 1.
     */
    public int direction;

    public CYZSImage image;

    public ChatMessage autoReply;

    public ChatGoods chatGoods;
    public ChatOrder chatOrder;
    public ChatCoupon chatCoupon;
    public ChatSuit chatSuit;
    public String link;

    public List<FeedbackQuestion> questionses;

    public int showTime;

    public static List<CYZSFeedback> parseToObject(JSONObject json) {
        return parseToObject(json, true);
    }

    /**
     * Returns null only for a null json; otherwise the list holds at least one record. Example: a
     * message that parses into [text, image] yields two records that share chatId, user and time,
     * where the first carries the text and the second carries the image plus the card type and
     * data, followed by an optional auto-reply record.
     */
    public static List<CYZSFeedback> parseToObject(JSONObject json, boolean needAutoReply) {
        if (json == null) {
            return null;
        }

        List<CYZSFeedback> list = new ArrayList<CYZSFeedback>();

        CYZSFeedback fb = new CYZSFeedback();
        fb.messageJson = json.toString();
        fb.chatId = json.optString("chatId");
        // optInt followed by concatenation, so a missing or non-numeric userId becomes "0" rather
        // than null or empty.
        fb.userId = json.optInt("userId") + "";
        fb.userName = json.optString("username");
        fb.avatar = json.optString("avatar");
        fb.message = json.optString("message");
        fb.time = json.optInt("time");

        //如果data不为空
        JSONObject data = json.optJSONObject("data");
        // Only the item under key "0" is read; a type outside 1 to 5 is kept as is, but no card
        // field is filled.
        if (data != null && data.length() > 0) {

            JSONObject itemJsonData = data.optJSONObject("0");
            fb.type = itemJsonData.optInt("type");


            switch (fb.type) {
                case TYPE_GOODS:
                    fb.chatGoods = ChatGoods.parseToObject(itemJsonData.optJSONObject("data"));
                    break;
                case TYPE_SUIT:
                    fb.chatSuit = ChatSuit.parseToObject(itemJsonData.optJSONObject("data"));
                    break;
                case TYPE_ORDER:
                    fb.chatOrder = ChatOrder.parseToObject(itemJsonData.optJSONObject("data"));
                    break;
                case TYPE_COUPON:
                    fb.chatCoupon = ChatCoupon.parseToObject(itemJsonData.optJSONObject("data"));
                    break;
                case TYPE_LINK:
                    fb.link = itemJsonData.optJSONObject("data").optString("link");
                    break;
            }
        }else {
            fb.type = TYPE_DEFAULT;
        }



        // Computed before splitting so that every piece copies the same direction through
        // creatBasicContent.
        fb.direction = TextUtils.equals(fb.userId, AppContext.userId) ? 2 : 1;

        // Pieces are expected to be String or CYZSImage; a piece of any other class gets a record
        // with neither message nor image.
        List<Object> chats = ChatMessageParser.parseMessage(fb.message);

        int count = chats.size();
        // With no pieces, the template itself is added, keeping its full message, card fields and
        // messageJson.
        if (count == 0) {
            list.add(fb);
        } else {
            for (int i = 0; i < count; i++) {
                Object chat = chats.get(i);
                CYZSFeedback feedback = creatBasicContent(fb);
                if (chat instanceof String) {
                    feedback.message = chat.toString();
                } else if (chat instanceof CYZSImage) {
                    feedback.image = (CYZSImage) chat;
                }

                // Type and card data go on the final piece only, so one entry yields a single
                // record that carries them.
                if (i == count - 1) {
                    copyExtraData(fb, feedback);
                }
                list.add(feedback);
            }
        }


        // The reply record takes only message and avatar from the parsed ChatMessage and has no
        // chatId, userId or time; autoReply is cleared once they are copied.
        if (json.has("autoReply") && needAutoReply) {
            CYZSFeedback fbReply = new CYZSFeedback();

            fbReply.autoReply = ChatMessage.parseToObject(json.optJSONObject("autoReply"));
            if (fbReply.autoReply != null) {
                fbReply.message = fbReply.autoReply.message;
                fbReply.avatar = fbReply.autoReply.avatar;
                fbReply.type = TYPE_AUTO_REPLY;
                fbReply.direction = 1;
                fbReply.autoReply = null;

                list.add(fbReply);
            }
        }
        return list;
    }

    /**
     * Collects every value of jsonObject that FeedbackQuestion parses to non-null into one
     * TYPE_QUESTIONS record, in the order CollectionUtils.toList gives the keys.
     */
    private static CYZSFeedback parseToQuestionList(JSONObject jsonObject) {
        CYZSFeedback feedback = new CYZSFeedback();
        feedback.type = TYPE_QUESTIONS;
        feedback.questionses = new ArrayList<FeedbackQuestion>();
        for (String key : CollectionUtils.toList(jsonObject.keys())) {
            FeedbackQuestion question = FeedbackQuestion.parseToObject(jsonObject.optJSONObject(key));
            if (question != null) {
                feedback.questionses.add(question);
            }
        }
        return feedback;
    }

    /**
     * Never returns null; a null json or a missing "list" gives an empty list, and "questions" is
     * read only when "list" exists.
     */
    public static ArrayList<CYZSFeedback> parseToList(JSONObject json) {
        ArrayList<CYZSFeedback> list = new ArrayList<CYZSFeedback>();
        if (json == null) {
            return list;
        }

        JSONObject jsonData = json.optJSONObject("list");
        if (jsonData != null) {
            //顺序解析
            for (String key : CollectionUtils.toList(jsonData.keys())) {
                // One entry can add several records (its pieces plus an auto reply), since the
                // two-argument parseToObject is used with needAutoReply true.
                List<CYZSFeedback> childList = CYZSFeedback.parseToObject(jsonData.optJSONObject(key));
                if (childList != null && childList.size() > 0) {
                    list.addAll(childList);
                }
            }


            jsonData = json.optJSONObject("questions");
            if (jsonData != null) {
                CYZSFeedback fb = CYZSFeedback.parseToQuestionList(jsonData);
                if (list.size() > 0) {
                    // The questions record is timed one second before the last record, for example
                    // 500 becomes 499; with no records it uses the current Unix time in seconds.
                    // It is then inserted at index 0.
                    fb.time = list.get(list.size() - 1).time - 1;
                } else {
                    fb.time = (int) (System.currentTimeMillis() / 1000);
                }
                list.add(0, fb);
            }
        }

        return list;
    }

    /**
     * Matches on chatId, message and userId, so text pieces of one entry differ by their message,
     * while image pieces with a null message and the same chatId and userId compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof CYZSFeedback) {
            CYZSFeedback fb = (CYZSFeedback) obj;
            return TextUtils.equals(chatId, fb.chatId) && TextUtils.equals(message, fb.message) && userId.equals(fb.userId);
        }

        return false;
    }

    /**
     * Copies from dest into target: type, the four card objects, link and messageJson; message,
     * image and the header fields are left alone.
     */
    public static void copyExtraData(CYZSFeedback dest, CYZSFeedback target) {
        target.type = dest.type;
        target.chatGoods = dest.chatGoods;
        target.chatSuit = dest.chatSuit;
        target.chatOrder = dest.chatOrder;
        target.chatCoupon = dest.chatCoupon;
        target.link = dest.link;
        target.messageJson = dest.messageJson;
    }

    /**
     * Makes a new record with the header fields and direction of fb and type reset to
     * TYPE_DEFAULT; message, image, card data and messageJson stay unset.
     */
    public static CYZSFeedback creatBasicContent(CYZSFeedback fb) {
        CYZSFeedback feedback = new CYZSFeedback();
        feedback.chatId = fb.chatId;
        feedback.userId = fb.userId;
        feedback.userName = fb.userName;
        feedback.avatar = fb.avatar;
        feedback.time = fb.time;
        feedback.type = TYPE_DEFAULT;
        feedback.direction = fb.direction;
        return feedback;
    }

    public CYZSFeedback() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; id, messageJson, image,
     * direction, questionses and autoReply are not in the parcel and come back as defaults.
     */
    CYZSFeedback(Parcel source) {
        this.chatId = source.readString();
        this.userId = source.readString();
        this.userName = source.readString();
        this.avatar = source.readString();
        this.message = source.readString();
        this.time = source.readInt();
        this.type = source.readInt();
        this.chatGoods = source.readParcelable(getClass().getClassLoader());
        this.chatOrder = source.readParcelable(getClass().getClassLoader());
        this.chatCoupon = source.readParcelable(getClass().getClassLoader());
        this.chatSuit = source.readParcelable(getClass().getClassLoader());
        this.link = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any change to the order or set of writes here must be made in the Parcel constructor as
     * well.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.chatId);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.avatar);
        dest.writeString(this.message);
        dest.writeInt(this.time);
        dest.writeInt(this.type);
        dest.writeParcelable(chatGoods, 0);
        dest.writeParcelable(chatOrder, 0);
        dest.writeParcelable(chatCoupon, 0);
        dest.writeParcelable(chatSuit, 0);
        dest.writeString(this.link);
    }
}
