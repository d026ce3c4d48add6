/*
 * A start-only background service that runs work chosen by the Intent action: scheduled or
 * requested cache clearing, APK download and install, the what-to-wear reminder notification, push
 * reminders and daily notices. The static entry points start the service with one of these
 * actions, hand tasks to AppContext's thread pool, or schedule AlarmManager PendingIntents that
 * later deliver the same actions to onStartCommand. Static fields hold state shared by every
 * caller: the last reminder time, the current what-to-wear alarm, the needNotify flag and the
 * handler given to tasks. On destroy, the service requeues the boot task and re-arms the
 * what-to-wear alarm.
 */
package com.dralalio.app.android.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.DailyNotice;
import com.dralalio.app.android.controller.UserController;
import com.dralalio.app.android.ui.page.tomorrow.WhatToWearActivity;
import com.dralalio.app.android.ui.page.tomorrow.WhatToWearData;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.PrefsUtils;
import com.dralalio.common.util.JsonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Random;

/**
 * 穿衣助手后台服务
 * <br>1. 定时清理缓存
 * */
public class CYZSService extends Service {


	/**
	 * Epoch milliseconds stored by setLastRemindTime. The ALARM branch only shows a reminder when
	 * this falls on a different day than now.
	 */
	private static long lastRemindTime; //what to wear 提醒上次提醒的时间
	/**
	 * The last PendingIntent set by startAlarm, kept so that startAlarm and cancelAlarm can cancel
	 * it. Being static, it lasts only as long as the process.
	 */
	private static PendingIntent alarmIntent; //what to wear 定时提醒
	/**
	 * Cleared at each startPushRemind call and set only when the reminder fetch is skipped for
	 * lack of a network.
	 */
	public static boolean needNotify = false; //是否进行push remind
	/**
	 * A single handler shared by the cache-clear and APK download tasks started from handleIntent.
	 */
	public static Handler handler = new ServiceMessageHandler();


	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported, so work reaches the service only through startService with an
		// action.
		return null;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		LogUtil.debug("CYZSService--> onCreate");
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		LogUtil.debug("CYZSService onStartCommand!");
		handleIntent( intent );
		// START_STICKY asks the system to recreate the service after it is killed. Such a restart
		// can pass a null intent, which handleIntent ignores.
		return START_STICKY;
	}


	
	/** 通过Intent-Action处理任务 */
	private void handleIntent( Intent intent ) {
		// A null intent, as on a sticky restart, does nothing.
		if( intent != null ) {
			String action = intent.getAction();
			LogUtil.debug( "CYZSService--> intent action === " + action );
			if( "com.dralalio.service.CLEAR_CACHE_ON_TIME".equals( action ) ) {
				//定时清理缓存
				LogUtil.debug( "定时清理缓存 start!" );
				CacheClearTask task = new CacheClearTask();
				// The scheduled clean runs with mode 3 and, unlike CLEAR_CACHE, sets no handler or
				// toast option.
				task.setMode(3);
				task.start();
			} else if( "com.dralalio.service.CLEAR_CACHE".equals( action ) ) {
				//清理缓存
				boolean isStopClear = intent.getBooleanExtra( "extra_is_stop", false );
				LogUtil.debug( "Notification 清理缓存 start, isStopClear = " + isStopClear );
				// The stop flag is handed to CacheClearTask on every request. A stop request
				// starts no new task.
				CacheClearTask.setStopped(isStopClear);
				if( !isStopClear ) {
					CacheClearTask task = new CacheClearTask();
					task.setMode(0);
					task.setHandler(handler);
					task.setShowToast(false);
					task.start();
				}
				//清理Cookie
				CookieSyncManager.createInstance(this);
				CookieManager.getInstance().removeAllCookie();
				CookieSyncManager.getInstance().sync();
			} else if( "com.dralalio.service.DOWNLOAD_APK".equals( action ) ) {
				//下载APK
				boolean isNotify = intent.getBooleanExtra( "extra_is_notify", true );
				boolean isStopDown = intent.getBooleanExtra( "extra_is_stop", false );
				LogUtil.debug( "Notification 下载APK start, isStop = " + isStopDown );
				// As with cache clearing, the stop flag reaches ApkDownloadTask first, and only a
				// non-stop request builds a new download.
				ApkDownloadTask.setStopped(isStopDown);
				if( !isStopDown ) {
					String url = intent.getStringExtra( "extra_apk_url" );
					String versionName = intent.getStringExtra( "extra_version_name" );
					ApkDownloadTask task = new ApkDownloadTask(url, versionName, isNotify);
					task.setHandler(handler);
					task.start();
				}
			} else if( "com.dralalio.service.INSTALL_APK".equals( action ) ) {
				//安装APK
				String path = intent.getStringExtra( "apkFilePath" );
				// A missing or empty path is ignored. installApk also checks that the file exists
				// and parses.
				if( !TextUtils.isEmpty( path ) ) {
					installApk( AppContext.baseContext, path );
				}
			} else if( "com.dralalio.service.ALARM".equals( action ) ) {
				// Only alarms tagged with the what-to-wear origin are handled. startAlarm sets
				// this extra on the alarms it schedules.
				if( intent.getStringExtra( "extra_alarm_origin" ).equals( "what_to_wear_origin" ) ) {
					//获取what_to_wear推送提醒列表
					String tmpJson = AppSettings.getInstance().getStringWithDefault( "remind__list", null );
					// The reminder list is JSON saved under remind__list in AppSettings, with null
					// as the default.
					ArrayList< WhatToWearData > remindList = WhatToWearActivity.parseRemindList( JsonUtils.parseObject( tmpJson ) );
					if( remindList != null ) {
						//遍历获取要在通知栏上显示的内容
						String defaultContent = null;
						long curTime = System.currentTimeMillis();
						for( WhatToWearData data : remindList ) {
							// status holds a time in seconds, scaled to milliseconds; the first
							// entry still in the future wins. Example: status 100 becomes 100000
							// ms, chosen only if that is later than now. Nothing is picked if
							// lastRemindTime is already today.
							if( ( Long.parseLong( String.valueOf( data.status ) ) * 1000L - curTime ) > 0 && !DateUtils.isSameDay( lastRemindTime, curTime ) ) {
								defaultContent = data.message;
								break;
							}
						}
						//构建通知发起跳转
						if( defaultContent != null ) {
							Intent toWearIntent = new Intent( this, WhatToWearActivity.class );
							toWearIntent.putExtra( "isShared", true );
							// The origin string's hash is a fixed notification id, so each
							// reminder cancels and replaces the previous one.
							int wearNotificationId = "what_to_wear_origin".hashCode();
							NotificationHelper.cancel(wearNotificationId);
							NotificationHelper.showNotification(wearNotificationId, NotificationHelper.buildTextNotification(this, defaultContent, toWearIntent));
						}
						return ;
					}
				}
			} else if( "com.dralalio.service.PUSH_ALARM".equals( action ) ) {
				startPushRemind();
			} else if( "com.dralalio.service.DAILY_NOTICE".equals( action ) ) {
                String notice = intent.getStringExtra( "content" );
                String parseLink = intent.getStringExtra( "parseLink" );
                // The badge number serves as the notification id and, in scheduleDailyNotice, as
                // the PendingIntent request code; it is 0 if absent.
                int id = intent.getIntExtra( "badgeNumberAndroid", 0 );
                NotificationHelper.cancel(id);
                // A notice without a link only cancels the earlier notification with the same id.
                if( !TextUtils.isEmpty( parseLink ) ) {
                    NotificationHelper.showNotification(id,
                            NotificationHelper.buildLinkNotification(this, parseLink, notice, id));
                }
            }
		}
	}


	
	/**
	 * 检查Apk文件能否被解析
	 * */
	public static boolean isApkArchive( Context context, String apkPath ) {
		try {
			PackageManager pm = context.getPackageManager();
			// getPackageArchiveInfo returns null for a file that cannot be parsed as a package,
			// and any exception also counts as not an archive.
			PackageInfo info = pm.getPackageArchiveInfo( apkPath,  PackageManager.GET_ACTIVITIES );
			if( info != null ) {
				return true;
			}
			return false;
		} catch( Exception e ) {
			return false;
		}
	}
	
	
	/** 启动Apk安装程序的安装页面 */
	public static void installApk( Context context, String apkPath ) {
		File apkFile = new File( apkPath );
		if( apkFile.exists() ) {
			// A file that fails to parse is deleted after the toast. A missing file does nothing.
			if( !isApkArchive( context, apkPath ) ) {
				ImageLoadUtils.showResToast( R.string.apk_installation_package_damage_hint );
				apkFile.delete();
			} else {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.parse("file://" + apkFile.toString()), "application/vnd.android.package-archive");
				// NEW_TASK is needed because the caller passes a Context that may not be an
				// Activity, such as AppContext.baseContext.
				intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
				context.startActivity(intent);
			}
		}
	}
	
	
	@Override
	public void onDestroy() {
		LogUtil.debug( "CYZSService--> onDestroy" );	
		LogUtil.debug( "CYZSService onDestroy!" );
        // Destroying the service requeues the boot task and re-arms the what-to-wear alarm from
        // the saved remind_time, which defaults to 72000 seconds.
        runBootTask( this );
		startAlarm( this, AppSettings.getInstance().getIntWithDefault("remind_time", 72000), "what_to_wear_origin" );
	}
	

	/** 开始定时提醒 */
	public static boolean startAlarm( Context context, int time, String origin ) {
		LogUtil.debug( "CYZSService startAlarm time = " + time );
		AlarmManager alarm = ( AlarmManager ) context.getSystemService( Context.ALARM_SERVICE );
		Intent intent = new Intent( context, CYZSService.class );
		intent.setAction("com.dralalio.service.ALARM");
		intent.putExtra( "extra_alarm_origin", origin );
		PendingIntent pi = PendingIntent.getService( context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT );
		// Only for the what-to-wear origin at the default 72000, a random offset from -3600 to
		// +3599 seconds is applied. Example: nextInt returning 1800 gives 72000 - 3600 + 1800 =
		// 70200.
		if( origin.equals( "what_to_wear_origin" ) ){
			if (72000 == time) {
				time = time - 3600 + new Random().nextInt(7200);
			}
		}
		

		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis( System.currentTimeMillis() );
		// DateUtils turns the seconds into an hour and minute for today's calendar, with seconds
		// and milliseconds zeroed.
		int hours = DateUtils.secondsToHours( time );
		int min = DateUtils.secondsToMinutes(time);
		calendar.set(Calendar.HOUR_OF_DAY, hours );
		calendar.set(Calendar.MINUTE, min );
		calendar.set( Calendar.SECOND, 0 );
		calendar.set( Calendar.MILLISECOND, 0 );
		//先取消已经存在的Alarm
		if( alarmIntent != null ) {
			alarm.cancel( alarmIntent );
		}
		// The difference is in milliseconds. If today's target passed more than 60 ms ago, the
		// first alarm moves to tomorrow. The what-to-wear origin also moves a day ahead when the
		// time has not yet passed.
		if( ( System.currentTimeMillis() - calendar.getTimeInMillis() ) > 60 ) {
			//将时间设一下，让闹钟在24小时后启动
			calendar.add( Calendar.HOUR, 24 );
		} else if( origin.equals( "what_to_wear_origin" ) ) {
			//将时间设一下，让闹钟在24小时后启动
			calendar.add( Calendar.HOUR, 24 );
		}
		// Repeats daily from the first trigger and wakes the device. Storing pi lets the next
		// startAlarm or cancelAlarm cancel it.
		alarm.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pi);
		alarmIntent = pi;
		return true;
	}

    /**
     * Schedules a DAILY_NOTICE intent at the notice's start time, given in epoch seconds. Using
     * the badge number as request code keeps notices with different numbers from replacing one
     * another.
     */
    public static void scheduleDailyNotice( Context context , DailyNotice notice ) {
        AlarmManager alarm = ( AlarmManager ) context.getSystemService( Context.ALARM_SERVICE );
        Intent intent = new Intent( context, CYZSService.class );
        intent.putExtra("content",notice.content);
        intent.putExtra("parseLink",notice.parseLink);
        intent.putExtra("badgeNumberAndroid",notice.badgeNumberAndroid);
        intent.setAction("com.dralalio.service.DAILY_NOTICE");
        PendingIntent pi = PendingIntent.getService(context, notice.badgeNumberAndroid, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        long startTime ;
        long interval = 0;
        if ( notice.randRange > 0 ) {
            // A positive randRange adds 0 to randRange-1 random seconds before conversion.
            // Example: startTime 1000, randRange 60 and a draw of 30 give 1030000 ms.
            startTime = (new Random().nextInt(notice.randRange)+ notice.startTime)*1000l;
        }
        else{
            startTime =  notice.startTime*1000l;
        }

        // repeatType picks the interval: 0 means one-shot, 1 hourly, 3 weekly, 4 thirty days and 5
        // a 365-day year; any other value, such as 2, means daily.
        switch ( notice.repeatType ) {
            case 0:
                interval = 0;
                break;
            case 1:
                interval = 1000 * 60 * 60;
                break;
            case 3:
                interval = 1000 * 60 * 60 * 24 * 7;
                break;
            case 4:
                // Long arithmetic matters here because 30 days is 2,592,000,000 ms, above the int
                // range, while the weekly 604,800,000 ms still fits in an int.
                interval = 1000L * 60 * 60 * 24 * 30;
                break;
            case 5:
                interval = 1000L * 60 * 60 * 24 * 365;
                break;
            default:
                interval = AlarmManager.INTERVAL_DAY;
                break;
        }

        // A start time already reached is pushed one interval ahead. For a one-shot the interval
        // is 0, so a past time is kept and AlarmManager fires it at once.
        if ( System.currentTimeMillis() >= startTime ) {
            startTime += interval;
        }

        if ( notice.repeatType != 0 ) {
            alarm.setRepeating(AlarmManager.RTC_WAKEUP, startTime, interval, pi);
        }else{
            alarm.set(AlarmManager.RTC_WAKEUP, startTime, pi);
        }
    }

    /**
     * Cancels the stored what-to-wear alarm whatever origin is given and always returns true;
     * alarmIntent keeps its value.
     */
    public static boolean cancelAlarm( Context context, String origin ) {
		if( alarmIntent != null ) {
			AlarmManager alarm = ( AlarmManager ) context.getSystemService( Context.ALARM_SERVICE );
			alarm.cancel( alarmIntent );
		}
		return true;
		
	}


	
	public static boolean setLastRemindTime( Context context, long curTime, String origin  ) {
		// The ALARM branch compares this value with the current day before showing a reminder.
		lastRemindTime = curTime;
		return true;
	}
	
	
	/************************************ 外围调用入口  *********************************************/
	/** 开机启动时执行的后台任务 */
	public static void runBootTask( Context context ) {
		// Boot, date and network work runs on the shared AppContext pool, so the calling receiver
		// returns without waiting for it.
		AppContext.threadPoolExecutor.execute( new ClearCacheAlarmTask( context ) );
	}


	/** 日期变化时执行的后台任务 */
	public static void runNetworkTask( Context context ) {
		AppContext.threadPoolExecutor.execute( new PushRemindAlarmTask( context ) );
	}


	/** 网络变化时执行的后台任务 */
	public static void runDateChangedTask( Context context ) {
		AppContext.threadPoolExecutor.execute( new RestartServiceTask( context ) );
	}


	/** 启动服务清理缓存 */
	public static void startCacheClear( Context context ) {
		// The toast appears before the service receives the intent, and handleIntent starts the
		// actual task.
		ImageLoadUtils.showToast("开始清理缓存 ...");
		Intent intent = new Intent( context, CYZSService.class );
		intent.setAction( "com.dralalio.service.CLEAR_CACHE" );
		intent.putExtra( "extra_is_stop", false );
		context.startService( intent );
	}


	/** 启动服务下载APK */
	public static void startApkDownload( Context context, String url, String versionName, boolean isNotify ) {
		// While ApkDownloadTask.isDownloading is set, a second request only shows a toast and
		// starts nothing.
		if( !ApkDownloadTask.isDownloading ) {
			if( isNotify ) {
				ImageLoadUtils.showToast("开始下载 ...");
			}
			Intent intent = new Intent( context, CYZSService.class );
			intent.setAction( "com.dralalio.service.DOWNLOAD_APK" );
			intent.putExtra( "extra_is_stop", false );
			intent.putExtra( "extra_apk_url", url );
			intent.putExtra( "extra_version_name", versionName );
			intent.putExtra( "extra_is_notify", isNotify );
			context.startService( intent );
		} else {
			ImageLoadUtils.showToast("正在下载中 ...");
		}
	}
	
	public static void startPushRemind() {
		try{
			LogUtil.debug("CYZSService start push remind ");
			//同一天内不重复获取
			long lastRemindTime = PrefsUtils.getLong( "open_app_sp" );
			CYZSService.needNotify = false;
			if( !DateUtils.isSameDay( lastRemindTime, System.currentTimeMillis() ) ) {
				if( AppContext.isNetworkConnected() ) {
					//获取提醒消息
					UserController.getInstance( AppContext.baseContext ).getRemindMessage(new PushRemindInitCallback() );
				} else {
					// With no network, the reminder is marked as pending instead of being fetched.
					CYZSService.needNotify = true;
				}
				LogUtil.debug("CYZSService get push remind message, mNeedNotifyed " + CYZSService.needNotify);
			}
		}catch (Exception e){
			// Any exception is logged and swallowed, so callers such as the PUSH_ALARM branch
			// never see it.
			LogUtil.debug("CYZSService 推送提醒异常");
		}
	}
}
