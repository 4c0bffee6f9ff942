package com.belsanex.cn.ganga.strings;

/**
 * The labels the tasks log, held as bytes.
 */
public final class StringTable {
	private StringTable() {
	}

	/**
	 * IUtils.bytesToString turns these into hex text, two digits per byte.
	 */
	public static final byte[] CHARGE_LABEL = { -61, 17, -92, 5, -120, 77 };
	public static final byte[] EXIT_LABEL = { -43, 118, 9, -71, 34 };
	public static final byte[] PAY_LABEL = { -99, 64, -13, 88, 2 };
}
