/*
 * Opens the app's SQLite database through ORMLite, creates one table per entity class, and hands
 * out lazily cached DAOs to the store classes. The Android helper base calls onCreate when the
 * database file is new and onUpgrade when the version passed to the constructor is higher than the
 * stored one; onUpgrade drops every table and reruns onCreate. Each getter fills its field on
 * first call and returns that same DAO afterwards, until close() clears the fields. Store classes
 * such as AdvertStore and StartupImageStore fetch their DAO from these getters once, in their
 * static initializers.
 */
package com.dralalio.app.android.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.Advert;
import com.dralalio.app.android.bean.CYZSChat;
import com.dralalio.app.android.bean.CYZSChatGroup;
import com.dralalio.app.android.bean.CYZSFeedback;
import com.dralalio.app.android.bean.CYZSFollow;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.bean.CYZSLocation;
import com.dralalio.app.android.bean.CYZSMedia;
import com.dralalio.app.android.bean.CYZSMediaDetail;
import com.dralalio.app.android.bean.CYZSNotice;
import com.dralalio.app.android.bean.CYZSPost;
import com.dralalio.app.android.bean.CYZSQuickReply;
import com.dralalio.app.android.bean.CYZSReply;
import com.dralalio.app.android.bean.CYZSSticker;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.bean.CYZSTalent;
import com.dralalio.app.android.bean.CYZSTopShopkeeper;
import com.dralalio.app.android.bean.CYZSUnSyncSuit;
import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.bean.DPTags;
import com.dralalio.app.android.bean.DailyNotice;
import com.dralalio.app.android.bean.ForumNewHomeRecordModel;
import com.dralalio.app.android.bean.ForumPopularOne;
import com.dralalio.app.android.bean.HotStyle;
import com.dralalio.app.android.bean.LaunchActiveInfo;
import com.dralalio.app.android.bean.OrderSKU;
import com.dralalio.app.android.bean.ShopkeeperBroadcast;
import com.dralalio.app.android.bean.StartupImage;
import com.dralalio.app.android.bean.SuitTag;
import com.dralalio.app.android.ui.page.main.home.bean.HomeSuitModel;
import com.dralalio.app.android.utils.LogUtil;

import java.sql.SQLException;

public class CYZSDataBaseHelper extends OrmLiteSqliteOpenHelper {

    /**
     * Prefixed to every error message this helper logs, so its database failures can be picked out
     * of the log.
     */
    private static String logTag = "databasehelper:";
    /**
     * Each DAO field stays null until its getter first succeeds, and is set back to null by
     * close().
     */
    private Dao<CYZSSuit, String> suitDao;
    private Dao<CYZSMedia, String> mediaDao;
    private Dao<CYZSGoods, String> goodsDao;
    private Dao<CYZSUnSyncSuit, String> unSyncSuitDao;
    private Dao<CYZSUser, String> userDao;
    private Dao<CYZSNotice, String> noticeDao;
    private Dao<CYZSFeedback, String> feedbackDao;
    private Dao<HotStyle,String> hotStyleDao;

    private Dao<CYZSMediaDetail,String> mediaDetailDao;
    private Dao<DPTags,String> dpTagsDao;
    private Dao<SuitTag,String> suitTagDao;

    private Dao<CYZSLocation, String> locationDao;
    private Dao<OrderSKU, String> orderSkuDao;
    private Dao<Advert, String> advertDao;
    private Dao<StartupImage, String> startupImageDao;
    private Dao<CYZSTopShopkeeper, String> topShopkeeperDao;
    private Dao<ShopkeeperBroadcast, String> shopkeeperBroadcastDao;
    private Dao<DailyNotice, String> dailyNoticeDao;
    private Dao<CYZSTalent, String> talentDao;
    private Dao<CYZSFollow, String> followDao;
    private Dao<CYZSSticker, String> stickerDao;
    private Dao<CYZSPost, String> postDao;
    private Dao<ForumPopularOne, String> popularOneDao;
    private Dao<CYZSQuickReply, String> quickReplyDao;
    private Dao<CYZSChatGroup, String> chatGroupDao;
    private Dao<CYZSChat, String> chatDao;
    private Dao<ForumNewHomeRecordModel, String> newHomeRecordDao;
    private Dao<LaunchActiveInfo, String> launchActiveInfoDao;

    /**
     * Fixes the database file name and schema version; raising the version number makes the next
     * open run onUpgrade, which discards all stored rows.
     */
    public CYZSDataBaseHelper(Context context) {
        // last argument is the ORMLite config file resource id
        super(context, "CYZS-DB", null, 96, R.raw.ormlite_config);
    }

    /**
     * Runs when the database file is first created and again from onUpgrade after the drops; it
     * creates one table per entity class, skipping any that already exist.
     */
    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {

        try {
            // Every class created in this list must also be dropped in onUpgrade, in the same set;
            // otherwise an upgrade leaves an old-schema table in place, and createTableIfNotExists
            // will not replace it.
            TableUtils.createTableIfNotExists(connectionSource, CYZSSuit.class);
            TableUtils.createTableIfNotExists(connectionSource, CYZSMedia.class);
            TableUtils.createTableIfNotExists(connectionSource, CYZSGoods.class);
            TableUtils.createTableIfNotExists(connectionSource, CYZSUnSyncSuit.class);
            TableUtils.createTableIfNotExists(connectionSource, CYZSUser.class);
            TableUtils.createTableIfNotExists(connectionSource, CYZSNotice.class);
            TableUtils.createTableIfNotExists(connectionSource, CYZSFeedback.class);
            TableUtils.createTableIfNotExists(connectionSource, HotStyle.class);
            TableUtils.createTableIfNotExists(connectionSource, CYZSMediaDetail.class);
            TableUtils.createTableIfNotExists(connectionSource, DPTags.class);
            TableUtils.createTableIfNotExists(connectionSource, SuitTag.class);
            TableUtils.createTableIfNotExists(connectionSource, CYZSLocation.class);
            TableUtils.createTableIfNotExists(connectionSource, OrderSKU.class);
            TableUtils.createTableIfNotExists(connectionSource, Advert.class);
            TableUtils.createTableIfNotExists(connectionSource, StartupImage.class);
            TableUtils.createTableIfNotExists(connectionSource, CYZSTopShopkeeper.class);
            TableUtils.createTableIfNotExists(connectionSource, ShopkeeperBroadcast.class);
            TableUtils.createTableIfNotExists(connectionSource, DailyNotice.class);
            TableUtils.createTableIfNotExists(connectionSource, CYZSTalent.class);
            TableUtils.createTableIfNotExists(connectionSource, CYZSFollow.class);
            TableUtils.createTableIfNotExists(connectionSource, CYZSSticker.class);
            TableUtils.createTableIfNotExists(connectionSource, CYZSPost.class);
            TableUtils.createTableIfNotExists(connectionSource, CYZSReply.class);
            TableUtils.createTableIfNotExists(connectionSource, ForumPopularOne.class);
            TableUtils.createTableIfNotExists(connectionSource, CYZSQuickReply.class);
            TableUtils.createTableIfNotExists(connectionSource, CYZSChatGroup.class);
            TableUtils.createTableIfNotExists(connectionSource, CYZSChat.class);
            TableUtils.createTableIfNotExists(connectionSource, HomeSuitModel.class);
            TableUtils.createTableIfNotExists(connectionSource, ForumNewHomeRecordModel.class);
            TableUtils.createTableIfNotExists(connectionSource, LaunchActiveInfo.class);
        } catch (SQLException e) {
            // One try covers all the creates, so a SQLException stops at the failing table and
            // leaves every later class in the list without a table; the error is only logged.
            LogUtil.error(logTag + e.getMessage(), e);
        }

    }

    // Any version change drops every table and recreates them empty
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Drops and creates run in a single try, so a failed drop skips the rest, including the
        // onCreate call.
        try {
            // The true flag tells ORMLite to ignore errors, so a table that never existed does not
            // stop the remaining drops.
            TableUtils.dropTable(connectionSource, CYZSSuit.class, true);
            TableUtils.dropTable(connectionSource, CYZSMedia.class, true);
            TableUtils.dropTable(connectionSource, CYZSGoods.class, true);
            TableUtils.dropTable(connectionSource, CYZSUnSyncSuit.class, true);
            TableUtils.dropTable(connectionSource, CYZSUser.class, true);
            TableUtils.dropTable(connectionSource, CYZSNotice.class, true);
            TableUtils.dropTable(connectionSource, CYZSFeedback.class, true);
            TableUtils.dropTable(connectionSource, HotStyle.class, true);
            TableUtils.dropTable(connectionSource, CYZSMediaDetail.class, true);
            TableUtils.dropTable(connectionSource, DPTags.class, true);
            TableUtils.dropTable(connectionSource, SuitTag.class, true);
            TableUtils.dropTable(connectionSource, CYZSLocation.class, true);
            TableUtils.dropTable(connectionSource, OrderSKU.class, true);
            TableUtils.dropTable(connectionSource, Advert.class, true);
            TableUtils.dropTable(connectionSource, StartupImage.class, true);
            TableUtils.dropTable(connectionSource, CYZSTopShopkeeper.class, true);
            TableUtils.dropTable(connectionSource, ShopkeeperBroadcast.class, true);
            TableUtils.dropTable(connectionSource, DailyNotice.class, true);
            TableUtils.dropTable(connectionSource, CYZSTalent.class, true);
            TableUtils.dropTable(connectionSource, CYZSFollow.class, true);
            TableUtils.dropTable(connectionSource, CYZSSticker.class, true);
            TableUtils.dropTable(connectionSource, CYZSPost.class, true);
            TableUtils.dropTable(connectionSource, CYZSReply.class, true);
            TableUtils.dropTable(connectionSource, ForumPopularOne.class, true);
            TableUtils.dropTable(connectionSource, CYZSQuickReply.class, true);
            TableUtils.dropTable(connectionSource, CYZSChatGroup.class, true);
            TableUtils.dropTable(connectionSource, CYZSChat.class, true);
            TableUtils.dropTable(connectionSource, HomeSuitModel.class, true);
            TableUtils.dropTable(connectionSource, ForumNewHomeRecordModel.class, true);
            TableUtils.dropTable(connectionSource, LaunchActiveInfo.class, true);
            // Recreates the same tables from the current entity definitions, so after an upgrade
            // every table exists but is empty.
            onCreate(database, connectionSource);
        } catch (SQLException e) {
            // Logged only; the base helper still records the new version, so onUpgrade will not
            // run again for it.
            LogUtil.error(logTag + e.getMessage(), e);
        }
    }

    /**
     * Same lazy pattern as every getter below: fetch once, cache in the field, and on SQLException
     * log and return null with the field still null, so the next call tries again.
     */
    public Dao<ForumNewHomeRecordModel, String> getNewHomeRecordDao() {
        if (newHomeRecordDao == null) {
            try {
                newHomeRecordDao = getDao(ForumNewHomeRecordModel.class);
            } catch (SQLException e) {
                LogUtil.error(logTag + e.getMessage(), e);
            }
        }

        return newHomeRecordDao;
    }


    /**
     * Cached DAO for the CYZSSuit table, keyed by String.
     */
    public Dao<CYZSSuit, String> getSuitDao() {
        if (suitDao == null) {
            try {
                suitDao = getDao(CYZSSuit.class);
            } catch (SQLException e) {
                LogUtil.error(logTag + e.getMessage(), e);
            }
        }

        return suitDao;
    }

    /**
     * Cached DAO for CYZSMedia rows; null if the lookup fails.
     */
    public Dao<CYZSMedia, String> getMediaDao() {
        if (mediaDao == null) {
            try {
                mediaDao = getDao(CYZSMedia.class);
            } catch (SQLException e) {
                LogUtil.error(logTag + e.getMessage(), e);
            }
        }

        return mediaDao;
    }

    /**
     * Cached DAO for CYZSGoods rows, fetched on first call.
     */
    public Dao<CYZSGoods, String> getGoodsDao() {
        if (goodsDao == null) {
            try {
                goodsDao = getDao(CYZSGoods.class);
            } catch (SQLException e) {
                LogUtil.error(logTag + e.getMessage(), e);
            }
        }

        return goodsDao;
    }

    /**
     * Read once by AdvertStore when that class is first used; a later close() here does not reset
     * the copy AdvertStore holds.
     */
    public Dao<Advert, String> getAdvertDao() {
        if (advertDao == null) {
            try {
                advertDao = getDao(Advert.class);
            } catch (SQLException e) {
                LogUtil.error(logTag + e.getMessage(), e);
            }
        }

        return advertDao;
    }


    /**
     * Cached DAO for CYZSUnSyncSuit rows, fetched on first call.
     */
    public Dao<CYZSUnSyncSuit, String> getUnSyncSuitDao() {
        if (unSyncSuitDao == null) {
            try {
                unSyncSuitDao = getDao(CYZSUnSyncSuit.class);
            } catch (SQLException e) {
                LogUtil.error(logTag + e.getMessage(), e);
            }
        }

        return unSyncSuitDao;
    }

    /**
     * Cached DAO for CYZSUser rows; a failure leaves the field null for a retry.
     */
    public Dao<CYZSUser, String> getUserDao() {
        if (userDao == null) {
            try {
                userDao = getDao(CYZSUser.class);
            } catch (SQLException e) {
                LogUtil.error(logTag + e.getMessage(), e);
            }
        }

        return userDao;
    }

    /**
     * Cached DAO for CYZSNotice rows, fetched on first call.
     */
    public Dao<CYZSNotice, String> getNoticeDao() {
        if (noticeDao == null) {
            try {
                noticeDao = getDao(CYZSNotice.class);
            } catch (SQLException e) {
                LogUtil.error(logTag + e.getMessage(), e);
            }
        }

        return noticeDao;
    }

    /**
     * Cached DAO for CYZSFeedback rows; null if the lookup fails.
     */
    public Dao<CYZSFeedback, String> getFeedbackDao() {
        if (feedbackDao == null) {
            try {
                feedbackDao = getDao(CYZSFeedback.class);
            } catch (SQLException e) {
                LogUtil.error(logTag + e.getMessage(), e);
            }
        }
        return feedbackDao;
    }

    /**
     * Cached DAO for SuitTag rows, fetched on first call.
     */
    public Dao<SuitTag, String> getSuitTagDao() {
        if (suitTagDao == null) {
            try {
                suitTagDao = getDao(SuitTag.class);
            } catch (SQLException e) {
                LogUtil.error(logTag + e.getMessage(), e);
            }
        }

        return suitTagDao;
    }

    /**
     * Cached DAO for CYZSTalent rows; a failure is logged and null returned.
     */
    public Dao<CYZSTalent, String> getTalentDao() {
        if (talentDao == null) {
            try {
                talentDao = getDao(CYZSTalent.class);
            } catch (SQLException e) {
                LogUtil.error(logTag + e.getMessage(), e);
            }
        }

        return talentDao;
    }

    /**
     * Cached DAO for CYZSQuickReply rows, fetched on first call.
     */
    public Dao<CYZSQuickReply, String> getQuickReplyDao() {
        if (quickReplyDao == null) {
            try {
                quickReplyDao = getDao(CYZSQuickReply.class);
            } catch (SQLException e) {
                LogUtil.error(logTag + e.getMessage(), e);
            }
        }

        return quickReplyDao;
    }

    /**
     * Read once by CYZSStickerStore in its static initializer; CYZSStickerBatchTask then uses the
     * store's copy.
     */
    public Dao<CYZSSticker, String> getStickerDao() {
        if (stickerDao == null) {
            try {
                stickerDao = getDao(CYZSSticker.class);
            } catch (SQLException e) {
                LogUtil.error(logTag + e.getMessage(), e);
            }
        }

        return stickerDao;
    }

    /**
     * Cached DAO for CYZSLocation rows, fetched on first call.
     */
    public Dao<CYZSLocation, String> getLocationDao() {
        if (locationDao == null) {
            try {
                locationDao = getDao(CYZSLocation.class);
            } catch (SQLException e) {
                LogUtil.error(logTag + e.getMessage(), e);
            }
        }

        return locationDao;
    }

    /**
     * Cached DAO for OrderSKU rows; null if the lookup fails.
     */
    public Dao<OrderSKU, String> getOrderSkuDao() {
        if (orderSkuDao == null) {
            try {
                orderSkuDao = getDao(OrderSKU.class);
            } catch (SQLException e) {
                LogUtil.error(logTag + e.getMessage(), e);
            }
        }

        return orderSkuDao;
    }

    /**
     * Read once by StartupImageStore when that class is first used; StartupImageBatchTask writes
     * through the store's copy.
     */
    public Dao<StartupImage, String> getStartupImageDao() {
        if (startupImageDao == null) {
            try {
                startupImageDao = getDao(StartupImage.class);
            } catch (SQLException e) {
                LogUtil.error(logTag + e.getMessage(), e);
            }
        }

        return startupImageDao;
    }


    /**
     * Cached DAO for LaunchActiveInfo rows, fetched on first call.
     */
    public Dao<LaunchActiveInfo, String> getLaunchActiveInfoDao() {
        if (launchActiveInfoDao == null) {
            try {
                launchActiveInfoDao = getDao(LaunchActiveInfo.class);
            } catch (SQLException e) {
                LogUtil.error(logTag + e.getMessage(), e);
            }
        }

        return launchActiveInfoDao;
    }


    /**
     * Read once by ShopkeeperBroadcastStore in its static initializer, and shared with
     * ShopkeeperBroadcastBatchTask through that store's field.
     */
    public Dao<ShopkeeperBroadcast, String> getShopkeeperBroadcastDao() {
        if (shopkeeperBroadcastDao == null) {
            try {
                shopkeeperBroadcastDao = getDao(ShopkeeperBroadcast.class);
            } catch (SQLException e) {
                LogUtil.error(logTag + e.getMessage(), e);
            }
        }

        return shopkeeperBroadcastDao;
    }

    /**
     * Cached DAO for DailyNotice rows, fetched on first call.
     */
    public Dao<DailyNotice, String> getDailyNoticeDao() {
        if (dailyNoticeDao == null) {
            try {
                dailyNoticeDao = getDao(DailyNotice.class);
            } catch (SQLException e) {
                LogUtil.error(logTag + e.getMessage(), e);
            }
        }

        return dailyNoticeDao;
    }

    /**
     * Cached DAO for CYZSFollow rows; a failure is logged and null returned.
     */
    public Dao<CYZSFollow, String> getFollowDao() {
        if (followDao == null) {
            try {
                followDao = getDao(CYZSFollow.class);
            } catch (SQLException e) {
                LogUtil.error(logTag + e.getMessage(), e);
            }
        }

        return followDao;
    }

    /**
     * Cached DAO for CYZSChatGroup rows, fetched on first call.
     */
    public Dao<CYZSChatGroup, String> getChatGroupDao() {
        if (chatGroupDao == null) {
            try {
                chatGroupDao = getDao(CYZSChatGroup.class);
            } catch (SQLException e) {
                LogUtil.error(logTag + e.getMessage(), e);
            }
        }

        return chatGroupDao;
    }

    /**
     * Cached DAO for CYZSChat rows; null if the lookup fails.
     */
    public Dao<CYZSChat, String> getChatDao() {
        if (chatDao == null) {
            try {
                chatDao = getDao(CYZSChat.class);
            } catch (SQLException e) {
                LogUtil.error(logTag + e.getMessage(), e);
            }
        }

        return chatDao;
    }

    /**
     * Cached DAO for CYZSPost rows, fetched on first call.
     */
    public Dao<CYZSPost, String> getPostDao() {
        if (postDao == null) {
            try {
                postDao = getDao(CYZSPost.class);
            } catch (SQLException e) {
                LogUtil.error(logTag + e.getMessage(), e);
            }
        }

        return postDao;
    }

    /**
     * Cached DAO for ForumPopularOne rows, fetched on first call.
     */
    public Dao<ForumPopularOne, String> getPopularOneDao() {
        if (popularOneDao == null) {
            try {
                popularOneDao = getDao(ForumPopularOne.class);
            } catch (SQLException e) {
                LogUtil.error(logTag + e.getMessage(), e);
            }
        }

        return popularOneDao;
    }

    /**
     * Closes the connection source first, then clears every cached DAO field so the getters fetch
     * fresh DAOs after a reopen.
     */
    @Override
    public void close() {
        // Only this helper's fields are cleared below; static DAO fields already copied into the
        // store classes keep their references.
        super.close();
        suitDao = null;
        mediaDao = null;
        goodsDao = null;
        unSyncSuitDao = null;
        userDao = null;
        noticeDao = null;
        feedbackDao = null;
        hotStyleDao = null;
        mediaDetailDao = null;
        dpTagsDao = null;
        suitTagDao = null;
        locationDao = null;
        orderSkuDao = null;
        advertDao = null;
        startupImageDao = null;
        topShopkeeperDao = null;
        shopkeeperBroadcastDao = null;
        dailyNoticeDao = null;
        talentDao = null;
        followDao = null;
        postDao = null;
        popularOneDao = null;
        newHomeRecordDao = null;
        launchActiveInfoDao =null;
        stickerDao = null;
        quickReplyDao = null;
        chatGroupDao = null;
        chatDao = null;

    }

}
