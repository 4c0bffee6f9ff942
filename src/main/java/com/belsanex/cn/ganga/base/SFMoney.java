/*
 * Wraps an amount in RMB fen that cannot change; multiply returns a new instance, so 600 fen times
 * 3 gives 1800 fen.
 */
package com.belsanex.cn.ganga.base;

import java.math.BigDecimal;

/**
 * An amount of money in RMB fen.
 */
public final class SFMoney {
	private final BigDecimal fen;

	private SFMoney(BigDecimal fen) {
		this.fen = fen;
	}

	public static SFMoney createFromRMBFen(BigDecimal fen) {
		return new SFMoney(fen);
	}

	public SFMoney multiply(BigDecimal factor) {
		return new SFMoney(this.fen.multiply(factor));
	}

	public BigDecimal valueOfRMBFen() {
		return this.fen;
	}
}
