/*
 * Static helpers that write and read big-endian integer fields at byte offsets and join or slice
 * byte arrays for building and parsing frames.
 */
package com.dralalio.app.android.im.go;

public class PacketCodec {

	private static byte tagByte = 0x65;
	private static short tagShort = 0x2711;
	private static int tagInt = 0x5F5E101;
	private static long tagLong = 0xE8D4A51001L;

	/**
	 * Writes the low len bytes of value, most significant first, and returns the offset just past
	 * them; higher bits are dropped. Example: value 25 with len 4 writes 00 00 00 19 and returns
	 * offset + 4.
	 */
	public static int writeBigEndian(byte[] buffer, long value, int offset, int len) {
		for (int i = 0; i < len; i++) {
			byte b = (byte) (value >> ((len - i - 1) * 8));
			buffer[offset++] = b;
		}
		return offset;
	}

	/**
	 * The & 0xFF stops sign extension, so each byte adds as 0 to 255. Example: 00 00 00 19 reads
	 * back as 25. len can be up to 8.
	 */
	public static long readBigEndian(byte[] buffer, int offset, int len) {
		long v = 0;
		for (int i = 0; i < len; i++)
			v = (v << 8) | (buffer[offset + i] & 0xFF);
		return v;
	}

	public static final byte[] EMPTY = new byte[0];
	public static byte[] concat(byte[] a, byte[] b) {
		return concat(a, b, EMPTY);
	}

	public static byte[] concat(byte[] a, byte[] b, byte[] c) {
		byte[] ret = new byte[a.length + b.length + c.length];
		System.arraycopy(a, 0, ret, 0, a.length);
		System.arraycopy(b, 0, ret, a.length, b.length);
		System.arraycopy(c, 0, ret, a.length + b.length, c.length);
		return ret;
	}

	/**
	 * Returns a copy of the last len bytes, or null if the array is shorter. [1,2,3,4] with len 2
	 * gives [3,4]. A negative len throws from the array allocation.
	 */
	public static byte[] tailBytes(byte[] bytes,int len){
		if (bytes.length < len) {
			return null;
		} else {
			byte[] res = new byte[len];
			System.arraycopy(bytes, (bytes.length - len), res, 0, len);
			return res;
		}
	}
}
