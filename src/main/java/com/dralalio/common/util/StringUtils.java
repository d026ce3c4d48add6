package com.dralalio.common.util;

import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 一些字符串操作见工具方法
 */
public class StringUtils {

	/**
	 * A loose shape check: word characters with optional -+. parts, then @, then a domain
	 * containing at least one dot.
	 */
	private static final Pattern EMAIL_PATTERN = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");

	public static boolean isBlank(String s) {
		if (s == null || "".equals(s))
			return true;

		boolean whitespaceOnly = true;

		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);

			// Only space, tab, CR and LF count as blank. Any other character, such as a
			// non-breaking space, makes the string non-blank.
			if (!(c == ' ' || c == '\t' || c == '\r' || c == '\n')) {
				whitespaceOnly = false;
				break;
			}
		}

		return whitespaceOnly;
	}

	public static int parseIntOrDefault(String s, int defaultValue) {
		if (!TextUtils.isEmpty(s)) {
			s = s.trim();
			try {
				// The text is trimmed first, so " 42 " gives 42. "4.2" keeps the default.
				defaultValue = Integer.parseInt(s);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}

		return defaultValue;
	}
	public static int parseIntOrZero(Object s) {
		if (s != null) {
			return parseIntOrDefault(s.toString(), 0);
		}
		return 0;
	}
	/**
	 * Null input also throws here, because Integer.parseInt(null) raises NumberFormatException.
	 */
	public static int parseIntOrThrow(String s) throws NumberParseException {
		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException e) {
			e.printStackTrace();
			throw new NumberParseException(e.getMessage());
		}
	}
	
	public static int parseColorOrDefault(String s, int defaultValue) {
		if (!TextUtils.isEmpty(s)) {
			s = s.trim();
			try {
				// Color.parseColor accepts #RRGGBB, #AARRGGBB or a color name; anything else keeps
				// the default.
				defaultValue = Color.parseColor(s);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		}

		return defaultValue;
	}

	public static ArrayList<String> splitToUniqueList(String s) {
		ArrayList<String> strings = new ArrayList<String>();
		if (!TextUtils.isEmpty(s)) {
			// Splits on single spaces and drops the empty tokens that repeated spaces produce.
			// Duplicates keep their first position: "a  b a" gives [a, b].
			String[] tokens = s.split(" ");
			for (String string : tokens) {
				if (!TextUtils.isEmpty(string) && !strings.contains(string)) {
					strings.add(string);
				}
			}
		}

		return strings;
	}

	public static String joinList(List<?> list, String separator) {
		if (list == null || list.size() == 0) {
			return "";
		}

		StringBuilder stringBuilder = new StringBuilder();
		for (Object object : list) {
			stringBuilder.append(object.toString()).append(separator);
		}

		// Cuts exactly the trailing separator. With ",", [a, b] gives "a,b".
		if (stringBuilder.length() > separator.length()) {
			return stringBuilder.substring(0, stringBuilder.length() - separator.length());
		}

		return "";
	}

	/**
	 * 用","分隔字符串(","后面的空格会被trim)
	 * 
	 * @param src
	 *            待分割的字符串
	 */
	public static String[] splitByComma(String src) {
		// Consecutive commas produce no empty tokens, but a blank between commas does: "a, ,b"
		// gives ["a", "", "b"]. A null src throws.
		StringTokenizer stringTokenizer = new StringTokenizer(src, ",");
		String[] tokens = new String[stringTokenizer.countTokens()];

		int i = 0;
		while (stringTokenizer.hasMoreTokens()) {
			tokens[i++] = stringTokenizer.nextToken().trim();
		}

		return tokens;
	}

	/**
	 * 截取小数点后的几位，不会四舍五入
	 */
	public static String truncateDecimal(double value, int nums) {
		String dist = String.valueOf(value);
		if (dist.indexOf('E') != -1) {
			dist = BigDecimal.valueOf(value).toPlainString();
		}
		int length = dist.length();
		int dot = dist.indexOf(".");
		// Works on the Double.toString text, written out without an exponent, and only cuts
		// digits, never adds them. 3.14159 with 2 gives "3.14", while 3.1 with 2 stays "3.1".
		if (dot != -1 && nums > 0 && (dot + nums + 1) <= length) {
			dist = dist.substring(0, dot + nums + 1);
		}
		return dist;
	}

	/**
	 * 截取小数点前面的几位，不会四舍五入
	 */
	public static String truncateToInteger(double value) {
		String dist = String.valueOf(value);
		if (dist.indexOf('E') != -1) {
			dist = BigDecimal.valueOf(value).toPlainString();
		}
		int dot = dist.indexOf(".");
		if (dot != -1) {
			dist = dist.substring(0, dot);        //截取点之前的数字
		}
		return dist;
	}

	/**
	 * 四舍五入
	 */
	public static String roundDecimal(double value, int nums) {
		// new BigDecimal(double) keeps the exact binary value. 2.675 is stored slightly below
		// that, so it rounds to 2.67 at two places.
		BigDecimal bigDecimal = new BigDecimal(value);
		double rounded = bigDecimal.setScale(nums, BigDecimal.ROUND_HALF_UP)
				.doubleValue();
		return String.valueOf(rounded);
	}

	/**
	 * 格式化double，尽量保留更多的小数,比如一个double的元素为0.00008989023,它的string形式是8.989023E-5
	 * 这个方法能吧它格式成0.00008989023
	 */
	public static String formatDouble(double value) {

		// Allows at most 11 fractional digits, with no grouping and trailing zeros dropped. Extra
		// digits round HALF_EVEN, the DecimalFormat default.
		DecimalFormat df = new DecimalFormat("###################.###########");
		System.out.println(df.format(value));
		return df.format(value);
	}

	/**
	 * 四舍五入
	 */
	public static String roundAndFormat(double value, int nums) {
		BigDecimal bigDecimal = new BigDecimal(value);
		double rounded = bigDecimal.setScale(nums, BigDecimal.ROUND_HALF_UP)
				.doubleValue();
		return formatDouble(rounded);

	}

	/**
	 * 解析尾数(最后8位)
	 */
	public static int parseTrailingInt(String str) {
		int linkId = 0;
		if (!TextUtils.isEmpty(str)) {
			int len = str.length();
			// Keeps only the last 8 characters so the value fits in an int: "1234567890" gives
			// 34567890. Any non-digit gives 0.
			if (len > 8) {
				str = str.substring(len - 8, len);
			}

			try {
				linkId = Integer.parseInt(str);
			} catch (Exception e) {
			}
		}

		return linkId;
	}

	/**
	 * 格式化百分数
	 */
	public static String formatPercent(Double percent) {
		NumberFormat nt = NumberFormat.getPercentInstance();
		nt.setMaximumFractionDigits(2);
		// The percent format multiplies by 100, so 0.5 gives "50.00%". At most three integer
		// digits are shown, so 12.5 shows as "250.00%".
		nt.setMaximumIntegerDigits(3);
		nt.setMinimumFractionDigits(2);
		nt.setMinimumIntegerDigits(1);
		return nt.format(percent);
	}

	/**
	 * 判断position位是否为1
	 * @param key
	 * @param position 1-32位
	 * @return boolean
	 */
	public static boolean isBitSet(int key, int position) {
		if (position > 1) {
			// Position 1 is the lowest bit, so key 6 (binary 110) at position 2 is true. Java
			// shifts use only the low 5 bits, so position 33 tests bit 1 again.
			return 1 == ((key >> (position - 1)) & 1);
		} else if (1 == position) {
			return 1 == (key & 1);
		} else {
			return false;
		}
	}
	/**
	 * 整数部分不变,小数部分按 76/100 折算
	 */
	public static float scaleFraction(float fraction) {
		// Example: 2.5 gives 2 + 0.5 × 0.76 = 2.38. The cast truncates toward zero, so -2.5 gives
		// -2.38.
		int intPart = (int) fraction;
		float decimalPart = fraction - intPart;
		decimalPart = decimalPart * 76.0F / 100.0F;
		return intPart + decimalPart;
	}

	/**
	 * 将{@code count}的阿拉伯数字的数量格式化成 *.* *万 *亿<br/>
	 * e.g.<br/>
	 * formatCount(0) -> 0 <br/>
	 * formatCount(9999) -> 9999 <br/>
	 * formatCount(10000) -> 1.0万 <br/>
	 * formatCount(123456) -> 12万 <br/>
	 * 
	 * @param count 数量
	 * @return
	 */
	public static String formatCountChinese(int count) {
		String str = String.valueOf(count);
		int length = str.length();
		if (length < 5) {
			return str;
		}

		StringBuilder sb = new StringBuilder();
		DecimalFormat df = new DecimalFormat("0.0");
		if (length > 8) {
			sb.append(str.substring(0, length - 8)).append("亿");
		} else if (length == 5) {
			sb.append(String.valueOf(df.format(count / 10000.0))).append("万");
		} else {
			sb.append(str.substring(0, length - 4)).append("万");
		}
		return sb.toString();
	}

	/**
	 * 将{@code count}的阿拉伯数字的数量格式化成 ** w ** e<br/>
	 * e.g.<br/>
	 * formatCount(0) -> 0 <br/>
	 * formatCount(9999) -> 9999 <br/>
	 * formatCount(123456) -> 12w <br/>
	 * 
	 * @param count 数量
	 * @return
	 */
	public static String formatCountWan(int count) {
		// Integer division truncates, so 199999 gives 19w.
		if (count > 99999999) {
			return String.valueOf(count / 100000000) + "e";
		} else if (count > 9999) {
			return String.valueOf(count / 10000) + "w";
		} else {
			return String.valueOf(count);
		}
	}

	/**
	 * 将{@code count}的阿拉伯数字的数量格式化成 ** k ** w ** m ** e<br/>
	 * e.g.<br/>
	 * formatCount(0) -> 0 <br/>
	 * formatCount(9999) -> 9k <br/>
	 * formatCount(123456) -> 12w <br/>
	 * 
	 * @param count 数量
	 * @return
	 */
	public static String formatCountShort(int count) {
		// The checks run from largest to smallest, so 1500000 gives 1m rather than 150w.
		if (count > 99999999) {
			return String.valueOf(count / 100000000) + "e";
		} else if (count > 999999) {
			return String.valueOf(count / 1000000) + "m";
		} else if (count > 9999) {
			return String.valueOf(count / 10000) + "w";
		} else if (count > 999) {
			return String.valueOf(count / 1000) + "k";
		} else {
			return String.valueOf(count);
		}
	}

	public static int[] parseTimeRange(String timeStr) {
		int[] rtn = null;
		if (!TextUtils.isEmpty(timeStr)) {
			try {
				int[] temp = new int[4];
				Pattern pattern = Pattern
						.compile("(([0-1]?[0-9])|2[0-3]):[0-5]?[0-9]");
				Matcher matcher = pattern.matcher(timeStr);
				String ts[];
				if (matcher.find()) {
					ts = matcher.group().split(":");
					temp[0] = Integer.valueOf(ts[0]);
					temp[1] = Integer.valueOf(ts[1]);

					if (matcher.find()) {
						ts = matcher.group().split(":");
						temp[2] = Integer.valueOf(ts[0]);
						temp[3] = Integer.valueOf(ts[1]);
						rtn = temp;
					}
				}
			} catch (Exception e) {
			}
		}
		return rtn;
	}
	
	public static String truncateString(String str, int maxCountAsChinese){
		if (str == null) {
			return "";
		}
		if (str.length() > maxCountAsChinese) {
			try {
				// Keeps maxCountAsChinese - 1 characters. A limit of 0 makes substring throw,
				// which yields "".
				str = str.substring(0, maxCountAsChinese - 1);
			} catch (Exception e) {
				str = "";
			}
		}
		return str;
		
	}

	/**
	 * Turn any full-width unicode character in the input string to regular
	 * Latin-1 ASCII characters (32-126).
	 */
	public static String fullWidthToHalfWidth(String s) {
		char[] cs = s.toCharArray();
		for (int i = 0; i < cs.length; i++) {
			// 12288 is the ideographic space. 65281 to 65374 are the full-width forms, and
			// shifting them down by 65248 gives 33 to 126.
			if (cs[i] == 12288) {
				cs[i] = (char) 32;
				continue;
			}
			if (cs[i] > 65280 && cs[i] < 65375)
				cs[i] = (char) (cs[i] - 65248);
		}
		return new String(cs);
	}

	/**
	 * 按指定精度格式化数字<br/>
	 * 
	 * @param value
	 *            原数值
	 * @param precision
	 *            精度
	 * @return 精度处理后的结果字符串
	 */

	public static String formatFixed(final double value, final int precision) {
		// Formats in the default locale, so the decimal separator may be a comma. A negative
		// precision makes the format string invalid and throws.
		return String.format("%." + String.valueOf(precision) + "f", value);
	}

	/**
	 * By default, java will convert large number to the format a^b. This
	 * function can use for java to parse an integer in the form a^b, and
	 * re-output the plain digitals.
	 *
	 * @param in
	 *            a^b format numerical string.
	 * @return plain digitals string format.
	 */
	public static String toPlainNumber(String in) {
		if (TextUtils.isEmpty(in)) {
			return "";
		}
		in = in.trim();
		// Non-numeric text throws NumberFormatException. "1.2E+3" gives "1200".
		BigDecimal bigDecimal = new BigDecimal(in);
		return bigDecimal.toPlainString();
	}

	/**
	 * 智能去除无需显示的0, 0.0 -> 0
	 */
	public static String formatDoubleSmart(double d) {
		// Whole values print without decimals, so 3.0 gives "3". Others use Double.toString, which
		// may still use exponent form.
		if (d == (long) d)
			return String.format("%d", (long) d);
		else
			return String.format("%s", d);
	}

/*
    * 格式化double类型
    * 10 以上的只保留整数
    * 10 以下的截取小数点后的1位，不四舍五入。
     */
	public static String formatShort(double d) {
		String dist;
		// Values below 10 keep one decimal digit without rounding, so 9.87 gives "9.8". Larger
		// values keep only the integer part, so 12.9 gives "12".
		if (d < 10) {
			dist = truncateDecimal(d, 1);
		} else {
			dist = truncateToInteger(d);
		}
		return dist;
	}

	/**
	 * Adds the position and source of a click to a link as "index" and "source" query
	 * parameters. An empty link is returned as it is.
	 */
	public static String appendLinkParams(String link, int index, String source) {
		if (TextUtils.isEmpty(link)) {
			return link;
		}
		StringBuilder sb = new StringBuilder(link);
		sb.append(link.contains("?") ? "&" : "?").append("index=").append(index);
		if (!TextUtils.isEmpty(source)) {
			sb.append("&source=").append(Uri.encode(source));
		}
		return sb.toString();
	}
}
