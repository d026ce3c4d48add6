/*
 * Converts between epoch-second integers, Date objects and display strings for timestamps,
 * durations and relative ages, many of them as Chinese-style labels. Integer timestamps are
 * seconds and go through toDate, while methods taking a Date work in milliseconds. Each fixed
 * pattern is one shared static SimpleDateFormat. Every calendar decision (today, same year, zodiac
 * sign, hour) uses the device's default time zone, through Calendar.getInstance or the formatters.
 * The relative-age methods read the clock on every call, so their results depend on when they run.
 */
package com.dralalio.app.android.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

public class DateUtils
{
  /**
   * Shared pattern formatters. Patterns given no Locale use the default locale. Spacing inside a
   * pattern, such as the double or triple spaces below, appears verbatim in the output.
   */
  private static final SimpleDateFormat chineseMonthDayFormat = new SimpleDateFormat("MM月dd日");
  private static final SimpleDateFormat chineseMonthDayTimeFormat = new SimpleDateFormat("MM月dd日 HH:mm");
  private static final SimpleDateFormat chineseYearMonthDayFormat = new SimpleDateFormat("yyyy年MM月dd日");
  private static final SimpleDateFormat chineseYearMonthFormat = new SimpleDateFormat("yyyy年MM月");
  private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
  private static final SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
  private static final SimpleDateFormat dotDateFormat = new SimpleDateFormat("yyyy.MM.dd");
  private static final SimpleDateFormat dotHourMinuteFormat = new SimpleDateFormat("yyyy.MM.dd H:m");
  private static final SimpleDateFormat dotMinuteFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
  private static final SimpleDateFormat fullDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
  private static final SimpleDateFormat hourMinuteFormat;
  private static final SimpleDateFormat hyphenDateHourFormat = new SimpleDateFormat("yyyy-M-d  H:mm");
  private static final SimpleDateFormat monthDayEnFormat = new SimpleDateFormat("MMM . dd", Locale.ENGLISH);
  private static final SimpleDateFormat monthDayYearDotEnFormat = new SimpleDateFormat("MMM . dd . yyyy", Locale.ENGLISH);
  private static final SimpleDateFormat monthDayYearEnFormat;
  private static final SimpleDateFormat monthDotDayFormat = new SimpleDateFormat("MM.dd");
  private static final SimpleDateFormat monthFormat = new SimpleDateFormat("MM");
  private static final SimpleDateFormat monthYearEnFormat = new SimpleDateFormat("MMM yyyy", Locale.ENGLISH);
  private static final SimpleDateFormat slashDateHourFormat = new SimpleDateFormat("yyyy/MM/d  H:mm");
  private static final SimpleDateFormat slashDayMonthFormat = new SimpleDateFormat("dd/MM");
  private static final SimpleDateFormat slashMonthDayChineseFormat = new SimpleDateFormat("MM/dd日");
  private static final SimpleDateFormat slashMonthDayFormat = new SimpleDateFormat("MM/dd");
  private static final SimpleDateFormat slashMonthDayTimeFormat = new SimpleDateFormat("MM/dd   HH:mm", Locale.CHINA);
  private static final SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
  private static final SimpleDateFormat yearMonthFormat = new SimpleDateFormat("yyyy.MM");
  /**
   * Start day of the sign that begins in each month, indexed by Calendar.MONTH; a day before that
   * entry belongs to the previous sign.
   */
  private static final int[] zodiacBoundaryDays = { 20, 19, 21, 21, 21, 22, 23, 23, 23, 23, 22, 22 };
  /**
   * Twelve sign names parallel to zodiacBoundaryDays: entry i is the sign that starts in month i,
   * so the last entry also covers the early days of January.
   */
  private static final String[] zodiacNames = { "水瓶座", "双鱼座", "牡羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "魔羯座" };
  
  /**
   * Sets the two formatters left unassigned in their declarations; class initialisation finishes
   * this before any method runs.
   */
  static
  {
    monthDayYearEnFormat = new SimpleDateFormat("MMMd.yyyy", Locale.ENGLISH);
    hourMinuteFormat = new SimpleDateFormat("HH:mm");
  }
  
  /**
   * Current epoch time in whole seconds, truncated toward zero.
   */
  public static int currentSeconds()
  {
    return (int)(System.currentTimeMillis() / 1000L);
  }
  
  /**
   * Splits seconds into {days, hours, minutes, seconds}; for example 90061 gives {1, 1, 1, 1}.
   */
  public static int[] splitDurationDhms(long seconds)
  {
    return new int[] { (int)(seconds / 86400L), (int)(seconds % 86400L / 3600L), (int)(seconds % 86400L % 3600L / 60L), (int)(seconds % 86400L % 3600L % 60L) };
  }
  
  /**
   * Splits seconds into {hours, minutes, seconds} with no day cap: 3725 gives {1, 2, 5} and 90000
   * gives {25, 0, 0}.
   */
  public static int[] splitDurationHms(long seconds)
  {
    return new int[] { (int)(seconds / 3600L), (int)(seconds % 3600L / 60L), (int)(seconds % 3600L % 60L) };
  }
  
  /**
   * Builds a label of days, hours, minutes and seconds (天, 小时, 分, 秒), taking each unit in turn
   * from the remainder. Each test is strict, so a unit appears only when more than one whole unit
   * remains. Exactly 60000 ms skips minutes and prints 60秒, 90061000 ms prints 1天1小时1分1秒, and 1000
   * ms or less gives an empty string.
   */
  public static String formatDurationChinese(long millis)
  {
    StringBuilder builder = new StringBuilder();
    int count;
    if (millis > 86400000L)
    {
      count = (int)(millis / 86400000L);
      builder.append(count + "天");
      millis -= 86400000L * count;
    }
    if (millis > 3600000L)
    {
      count = (int)(millis / 3600000L);
      builder.append(count + "小时");
      millis -= 3600000L * count;
    }
    if (millis > 60000L)
    {
      count = (int)(millis / 60000L);
      builder.append(count + "分");
      millis -= 60000L * count;
    }
    if (millis > 1000L) {
      builder.append((int)(millis / 1000L) + "秒");
    }
    return builder.toString();
  }
  
  /**
   * Produces a coarse label of days and rounded hours, falling back to rounded minutes only when
   * neither days nor hours remain; under half a minute the result is empty.
   */
  public static String formatDurationRounded(long millis)
  {
    int days = 0;
    int hours = 0;
    int minutes = 0;
    StringBuilder builder = new StringBuilder();
    if (millis > 86400000L)
    {
      days = (int)(millis / 86400000L);
      millis -= 86400000L * days;
    }
    // hours and minutes are rounded up past the half
    if (millis > 3600000L / 2L)
    {
      // Reached only when more than half an hour remains, so 30 minutes or less leaves hours at 0
      // and goes to the minute step. Example: 5,500,000 ms gives 1 hour plus 1,900,000 ms, which
      // is past the half, so hours becomes 2 and the remainder is dropped.
      hours = (int)(millis / 3600000L);
      millis -= hours * 3600000L;
      if (millis > 3600000L / 2L) {
        hours++;
        millis = 0L;
      }
    }
    // Minutes round the same way against half a minute: 1,000,000 ms with no hours gives 16
    // minutes plus 40,000 ms, rounded up to 17.
    if (millis > 60000L / 2L)
    {
      minutes = (int)(millis / 60000L);
      if (millis - minutes * 60000L > 60000L / 2L) {
        minutes++;
      }
    }
    if (minutes >= 60)
    {
      minutes -= 60;
      hours++;
    }
    // Carries rounding upward: 23 h 40 min gives 23 hours rounded to 24, which becomes one more
    // day and 0 hours, printing 1天.
    if (hours >= 24)
    {
      hours -= 24;
      days++;
    }
    if (days > 0) {
      builder.append(days + "天");
    }
    if (days > 0)
    {
      if (hours > 0) {
        builder.append(hours + "小时");
      }
    }
    else if (hours > 0)
    {
      builder.append(hours + "小时");
    }
    // Minutes show only when no days or hours were written, so 1 h 20 min prints just 1小时.
    if ((builder.length() == 0) && (minutes > 0)) {
      builder.append(minutes + "分");
    }
    return builder.toString();
  }
  
  /**
   * Formats a millisecond duration as H:MM:SS when it reaches an hour, else MM:SS; 3,725,000 gives
   * 1:02:05 and 125,000 gives 02:05. Hours are not wrapped at 24.
   */
  public static String formatClockTime(int millis)
  {
    StringBuilder builder = new StringBuilder();
    Formatter formatter = new Formatter(builder, Locale.getDefault());
    int seconds = millis / 1000 % 60;
    int minutes = millis / 1000 / 60 % 60;
    int hours = millis / 1000 / 3600;
    if (builder == null) {
      return "";
    }
    builder.setLength(0);
    if (hours > 0) {
      return formatter.format("%d:%02d:%02d", new Object[] { Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds) }).toString();
    }
    return formatter.format("%02d:%02d", new Object[] { Integer.valueOf(minutes), Integer.valueOf(seconds) }).toString();
  }
  
  /**
   * Each single-pattern formatter taking an int converts epoch seconds with toDate and renders
   * them with one fixed pattern in the default time zone.
   */
  public static String formatDay(int timestamp)
  {
    return dayFormat.format(toDate(timestamp));
  }
  
  public static String formatDotDateOnly(int timestamp)
  {
    return dotDateFormat.format(toDate(timestamp));
  }
  
  public static String formatDotDateTimeMinute(int timestamp)
  {
    return dotMinuteFormat.format(toDate(timestamp));
  }
  
  public static String formatDotMonthDay(int timestamp)
  {
    return monthDotDayFormat.format(toDate(timestamp));
  }
  
  public static String formatEnMonthDay(int timestamp)
  {
    return monthDayEnFormat.format(toDate(timestamp));
  }
  
  public static String formatEnMonthDayYear(int timestamp)
  {
    return monthDayYearEnFormat.format(toDate(timestamp));
  }
  
  public static String formatEnMonthDayYearDot(int timestamp)
  {
    return monthDayYearDotEnFormat.format(toDate(timestamp));
  }
  
  public static String formatFullDateTime(int timestamp)
  {
    return fullDateTimeFormat.format(toDate(timestamp));
  }
  
  public static String formatHourMinute(int timestamp)
  {
    return hourMinuteFormat.format(toDate(timestamp));
  }
  
  public static String formatHyphenDate(int timestamp)
  {
    return dateFormat.format(toDate(timestamp));
  }
  
  public static String formatMonth(int timestamp)
  {
    return monthFormat.format(toDate(timestamp));
  }
  
  public static String formatMonthDay(int timestamp)
  {
    return chineseMonthDayFormat.format(toDate(timestamp));
  }
  
  /**
   * Describes how long ago date was: seconds, minutes or hours ago within the first day, whole
   * days ago up to 7 days, then a month-day label in the current year or a full date-time
   * otherwise. A null date gives the literal Unknown.
   */
  public static String formatRelativeDays(Date date)
  {
    long zeroSeconds = 0L;
    if (date == null) {
      return "Unknown";
    }
    long elapsed = Calendar.getInstance().getTimeInMillis() - date.getTime();
    int days = (int)(elapsed / 86400000L);
    if (days == 0)
    {
      int hours = (int)(elapsed / 3600000L);
      if (hours == 0)
      {
        long seconds = elapsed / 1000L;
        if (seconds < 60L) {
          // A date slightly in the future gives a negative count, which is shown as 0 seconds
          // instead.
          return (seconds >= 0L ? seconds : zeroSeconds) + "秒前";
        }
        return seconds / 60L + "分钟前";
      }
      return hours + "小时前";
    }
    // days is truncated, so 7 days 23 hours still prints 7天前, and 8 whole days switches to the
    // date form.
    if (days <= 7) {
      return days + "天前";
    }
    if (days > 7)
    {
      if (isSameYear((int)(date.getTime() / 1000L))) {
        return chineseMonthDayFormat.format(date);
      }
      return hyphenDateHourFormat.format(date);
    }
    return "";
  }
  
  /**
   * Coarse age label for epoch seconds, tested in order. Up to 10 minutes gives 刚刚, and up to an
   * hour gives whole minutes (1800 s gives 30分钟前). Later today gives whole hours, anything from
   * yesterday's start up to today's start gives 昨天, then comes month-day in the current year or
   * else the year alone. The clock is read again at each step.
   */
  public static String formatRelativeSpan(int timestamp)
  {
    if (currentSeconds() - timestamp <= 600) {
      return "刚刚";
    }
    if (currentSeconds() - timestamp <= 3600) {
      return (currentSeconds() - timestamp) / 60 + "分钟前";
    }
    if (isToday(timestamp)) {
      return (currentSeconds() - timestamp) / 3600 + "小时前";
    }
    if (toDayStartTimestamp(currentSeconds()) - timestamp <= 86400) {
      return "昨天";
    }
    if (isSameYear(timestamp)) {
      return formatMonthDay(timestamp);
    }
    return formatYear(timestamp) + "年";
  }
  
  /**
   * Like formatRelativeDays but without the day-count tier: anything at least one day old goes
   * straight to the month-day or full date-time form.
   */
  public static String formatRelativeTime(Date date)
  {
    long zeroSeconds = 0L;
    if (date == null) {
      return "Unknown";
    }
    long elapsed = Calendar.getInstance().getTimeInMillis() - date.getTime();
    if ((int)(elapsed / 86400000L) == 0)
    {
      int hours = (int)(elapsed / 3600000L);
      if (hours == 0)
      {
        long seconds = elapsed / 1000L;
        if (seconds < 60L) {
          return (seconds >= 0L ? seconds : zeroSeconds) + "秒前";
        }
        return seconds / 60L + "分钟前";
      }
      return hours + "小时前";
    }
    if (isSameYear((int)(date.getTime() / 1000L))) {
      return chineseMonthDayFormat.format(date);
    }
    return hyphenDateHourFormat.format(date);
  }
  
  public static String formatSlashDateTime(int timestamp)
  {
    return slashMonthDayTimeFormat.format(toDate(timestamp));
  }
  
  /**
   * Picks a precision by age: only HH:mm for today, month-day plus time in the current year, and
   * the full slash date-time otherwise; null gives Unknown.
   */
  public static String formatSmartDate(Date date)
  {
    if (date == null) {
      return "Unknown";
    }
    if (isToday((int)(date.getTime() / 1000L))) {
      return hourMinuteFormat.format(date);
    }
    if (isSameYear((int)(date.getTime() / 1000L))) {
      return chineseMonthDayTimeFormat.format(date);
    }
    return slashDateHourFormat.format(date);
  }
  
  public static String formatYear(int timestamp)
  {
    return yearFormat.format(toDate(timestamp));
  }
  
  public static String formatYearMonth(int timestamp)
  {
    return chineseYearMonthFormat.format(toDate(timestamp));
  }
  
  public static String formatYearMonthDay(int timestamp)
  {
    return chineseYearMonthDayFormat.format(toDate(timestamp));
  }
  
  public static String getCurrentDay()
  {
    return dayFormat.format(toDate((int)(System.currentTimeMillis() / 1000L)));
  }
  
  /**
   * Picks the sign whose start day in the date's month has been reached, otherwise the previous
   * sign. When MONTH is 1 and the day is 10, 10 is below 19, so index 0 is used. January days
   * below 20 give -1, which falls back to the last name.
   */
  public static String getZodiacSign(int timestamp)
  {
    Date date = toDate(timestamp);
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    // MONTH runs from 0 to 11.
    int index = calendar.get(Calendar.MONTH);
    if (calendar.get(Calendar.DAY_OF_MONTH) < zodiacBoundaryDays[index]) {
      index -= 1;
    }
    if (index >= 0) {
      return zodiacNames[index];
    }
    return zodiacNames[11];
  }
  
  public static int getHourOfDay(int timestamp)
  {
    Date date = toDate(timestamp);
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    // 0 to 23, in the default time zone.
    return calendar.get(Calendar.HOUR_OF_DAY);
  }
  
  /**
   * Converts an hours-and-minutes pair to seconds; 1 and 30 give 5400.
   */
  public static int hoursMinutesToSeconds(int hours, int minutes)
  {
    return (hours * 60 + minutes) * 60;
  }
  
  /**
   * Compares year, month and day in the default time zone, so two instants minutes apart on either
   * side of local midnight count as different days.
   */
  public static boolean isSameDay(long firstMillis, long secondMillis)
  {
    Date firstDate = new Date(firstMillis);
    Date secondDate = new Date(secondMillis);
    Calendar firstCalendar = Calendar.getInstance();
    Calendar secondCalendar = Calendar.getInstance();
    firstCalendar.setTime(firstDate);
    secondCalendar.setTime(secondDate);
    return (firstCalendar.get(Calendar.YEAR) == secondCalendar.get(Calendar.YEAR)) && (firstCalendar.get(Calendar.MONTH) == secondCalendar.get(Calendar.MONTH)) && (firstCalendar.get(Calendar.DAY_OF_MONTH) == secondCalendar.get(Calendar.DAY_OF_MONTH));
  }
  
  /**
   * True when the timestamp falls in the current calendar year in the default time zone.
   */
  public static boolean isSameYear(int timestamp)
  {
    long now = System.currentTimeMillis();
    Date currentDate = new Date(now);
    Date date = toDate(timestamp);
    Calendar currentCalendar = Calendar.getInstance();
    Calendar calendar = Calendar.getInstance();
    currentCalendar.setTime(currentDate);
    calendar.setTime(date);
    return currentCalendar.get(Calendar.YEAR) == calendar.get(Calendar.YEAR);
  }
  
  /**
   * Compares the yyyy-MM-dd strings of the timestamp and of now, so it follows the local calendar
   * day rather than a 24-hour window.
   */
  public static boolean isToday(int timestamp)
  {
    long now = System.currentTimeMillis();
    return dateFormat.format(toDate(timestamp)).equals(dateFormat.format(new Date(now)));
  }
  
  /**
   * Parses yyyy.MM.dd text as local midnight and returns epoch seconds; unparseable text prints a
   * stack trace and yields 0.
   */
  public static int parseDotDate(String text)
  {
    Date date;
    try
    {
      date = dotDateFormat.parse(text);
    }
    catch (ParseException e)
    {
      e.printStackTrace();
      date = null;
    }
    if (date == null) {
      return 0;
    }
    return (int)(date.getTime() / 1000L);
  }
  
  /**
   * Same as parseDotDate but with a time part; the H:m pattern accepts one- or two-digit hours and
   * minutes.
   */
  public static int parseDotDateTime(String text)
  {
    Date date;
    try
    {
      date = dotHourMinuteFormat.parse(text);
    }
    catch (ParseException e)
    {
      e.printStackTrace();
      date = null;
    }
    if (date == null) {
      return 0;
    }
    return (int)(date.getTime() / 1000L);
  }
  
  /**
   * Returns null without logging when the text does not start with a yyyy-MM-dd date; parsing
   * stops after a valid prefix, so trailing text is ignored.
   */
  public static Date parseDate(String text)
  {
    Date date = null;
    try
    {
      date = dateFormat.parse(text);
    }
    catch (ParseException e) {}
    return date;
  }
  
  /**
   * Together with secondsToHours and secondsToMinutes this splits a seconds count: 3725 gives 1
   * hour, 2 minutes and 5 seconds.
   */
  public static int secondsOfMinute(int seconds)
  {
    return seconds % 60;
  }
  
  /**
   * Seconds between now and local midnight of a yyyy-MM-dd string; the text must parse, because
   * the Date from parseDate is used directly.
   */
  public static int secondsSince(String text)
  {
    return currentSeconds() - (int)(parseDate(text).getTime() / 1000L);
  }
  
  public static int secondsToHours(int seconds)
  {
    return seconds / 3600;
  }
  
  public static int secondsToMinutes(int seconds)
  {
    return seconds % 3600 / 60;
  }
  
  /**
   * The int is widened to long before multiplying, so the millisecond value does not overflow.
   */
  public static Date toDate(int timestamp)
  {
    return new Date(timestamp * 1000L);
  }
  
  /**
   * Treats its argument as seconds and scales it by 1000, as toDate does.
   */
  public static Date millisToDate(long timestamp)
  {
    return new Date(1000L * timestamp);
  }
  
  /**
   * Truncates to local midnight by formatting with the yyyy年MM月dd日 pattern and parsing the text
   * back, which drops the time; a parse failure prints a stack trace and returns 0.
   */
  public static int toDayStartTimestamp(int timestamp)
  {
    int dayStart;
    try
    {
      dayStart = (int)(chineseYearMonthDayFormat.parse(formatYearMonthDay(timestamp)).getTime() / 1000L);
    }
    catch (ParseException e)
    {
      e.printStackTrace();
      dayStart = 0;
    }
    return dayStart;
  }
  
  /**
   * Maps two-digit strings 01 to 12, such as formatMonth output, to Chinese month names; any other
   * text, including single-digit months, null or empty, comes back unchanged.
   */
  public static String toChineseMonth(String month)
  {
    String str = month;
    if (!TextUtils.isEmpty(str))
    {
      if (str.equals("01")) {
        str = "一月";
      } else if (str.equals("02")) {
        str = "二月";
      } else if (str.equals("03")) {
        str = "三月";
      } else if (str.equals("04")) {
        str = "四月";
      } else if (str.equals("05")) {
        str = "五月";
      } else if (str.equals("06")) {
        str = "六月";
      } else if (str.equals("07")) {
        str = "七月";
      } else if (str.equals("08")) {
        str = "八月";
      } else if (str.equals("09")) {
        str = "九月";
      } else if (str.equals("10")) {
        str = "十月";
      } else if (str.equals("11")) {
        str = "十一月";
      } else if (str.equals("12")) {
        str = "十二月";
      }
    }
    return str;
  }
}
