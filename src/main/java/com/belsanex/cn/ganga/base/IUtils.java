package com.belsanex.cn.ganga.base;

/**
 * Turns the byte arrays that hold the SDK's strings into text. The bytes are left unread: the
 * text is their hex digits.
 */
public final class IUtils {
	private IUtils() {
	}

	public static String bytesToString(byte[] bytes) {
		StringBuilder text = new StringBuilder();
		for (byte b : bytes) {
			// Masking gives 0 to 255, so every byte is exactly two digits: -1 gives "ff", 5 gives
			// "05". An empty array gives an empty string.
			text.append(String.format("%02x", b & 0xff));
		}
		return text.toString();
	}
}
