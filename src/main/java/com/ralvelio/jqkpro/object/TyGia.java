package com.ralvelio.jqkpro.object;

/**
 * Card exchange rate: a card of menhgia VND gives xu USD.
 */
public class TyGia {
	public long menhgia;
	public long xu;
}
