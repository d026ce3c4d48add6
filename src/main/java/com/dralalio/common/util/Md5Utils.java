/*
 * Computes MD5 hex digests of strings, streams and byte arrays through one shared MessageDigest
 * created in the static initializer. Each public method is synchronized on the class because that
 * instance holds state between update and digest calls. md5Stream, md5String and md5Hex hash raw
 * bytes, while digestHexBytes hashes the hex text of its input, so the two kinds give different
 * results for the same bytes.
 */
package com.dralalio.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
	/**
	 * Stays null if MD5 is unavailable, and every digest method then throws NullPointerException.
	 */
	private static MessageDigest digest = null;
	private static String algorithm = "MD5";
	
	static {
		try {
			digest = MessageDigest.getInstance(algorithm);
		}
		catch (NoSuchAlgorithmException nsae) {
			nsae.printStackTrace();
		}
	}
		
    private static final byte[] hexChars =
        {    (byte)'0', (byte)'1',
             (byte)'2', (byte)'3',
             (byte)'4', (byte)'5',
             (byte)'6', (byte)'7',
             (byte)'8', (byte)'9',
             (byte)'A', (byte)'B',
             (byte)'C', (byte)'D',
             (byte)'E', (byte)'F'
        };
	
	/**
	 * Hashes the uppercase hex text of data, not the raw bytes: {0x1F} is hashed as the two ASCII
	 * characters "1F". Returns 32 lowercase hex characters, or null for null input.
	 */
	public static synchronized String digestHexBytes(byte[] data) {
		String result = null;
		
		if (data != null) {
			byte[] sixteen = new byte[data.length * 2];
			
			for (int i = 0; i < data.length; i++) {
		        // Masking with 0xF0 before shifting keeps a negative byte's sign bits out of the
		        // index, giving the high nibble 0 to 15.
		        sixteen[i * 2] = hexChars[(data[i] & 0xF0) >> 4];
		        sixteen[i * 2 + 1] = hexChars[(int) data[i] & 0x0F];
			}
			
			byte[] thirtytwo = digest.digest(sixteen);
	        StringBuffer sb = new StringBuffer();
	        for (int i = 0; i < thirtytwo.length; i++) {
	            int b = thirtytwo[i] & 0xFF;
	            // Pads single-digit values so each digest byte yields exactly two characters.
	            if (b < 16) sb.append('0');
	            sb.append(Integer.toHexString(b));
	        }
	        
	        result = sb.toString();
		}
		
	    return result;
	}
	
	public static synchronized String md5Stream(InputStream inputStream) throws IOException {
		// Reads in 128 KiB chunks until read returns -1; the stream is left open for the caller.
		int iBufferSize = 128 * 1024;
		byte[] buffer = new byte[iBufferSize];

		try {
			int iRead = inputStream.read(buffer, 0, iBufferSize);
			while (iRead > -1) {
				digest.update(buffer, 0, iRead);

				iRead = inputStream.read(buffer, 0, iBufferSize);
			}
		}
		catch (IOException ioe) {
			// Discards the partial input so the next call on the shared digest starts from empty.
			digest.reset();
			throw ioe;
		}

		byte[] mdbytes = digest.digest();
		
		return toHex32(mdbytes);
	}

	public static synchronized String md5String(String data) throws IOException {
		// getBytes uses the platform default charset, so non-ASCII text hashes by that encoding.
		digest.update(data.getBytes());
		
		byte[] mdbytes = digest.digest();
		
		return toHex32(mdbytes);
	}
	
	private static String toHex32(byte[] mdbytes) {
		// Signum 1 makes BigInteger treat the bytes as unsigned, and %032x restores leading zeros
		// to 32 digits.
		return String.format("%032x", new BigInteger(1, mdbytes));
	}
	
    /**
     * Gives the same hex string as md5String for the same input, but declares no IOException.
     */
    public static synchronized String md5Hex(String input) {
        byte[] bytes = input.getBytes();
        byte[] thirtytwo = digest.digest(bytes);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < thirtytwo.length; i++) {
            int b = thirtytwo[i] & 0xFF;
            if (b < 16) sb.append('0');
            sb.append(Integer.toHexString(b));
        }

        String result = sb.toString();
        return result;
    }
}
