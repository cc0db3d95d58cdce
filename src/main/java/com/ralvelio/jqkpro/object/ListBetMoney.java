/*
 * A process-wide holder, made lazily by gI(), of the bet levels for both table types. getBet
 * filters one of the lists down to the levels that a given balance covers.
 */
package com.ralvelio.jqkpro.object;

import java.util.ArrayList;

/**
 * Bet levels sent by the server, one list per table type: 0 money (USD) tables, 1 chip (CEN)
 * tables.
 */
public class ListBetMoney {
	private static ListBetMoney instance;
	public ArrayList<Long> betMoney = new ArrayList<>();
	public ArrayList<Long> betChip = new ArrayList<>();

	public static ListBetMoney gI() {
		if (instance == null)
			instance = new ListBetMoney();
		return instance;
	}

	/**
	 * The levels of the given table type that a player holding money can cover.
	 */
	public ArrayList<Long> getBet(int type, long money) {
		ArrayList<Long> list = new ArrayList<>();
		// Any type other than 1 reads betMoney. With money 500 and levels 100, 500, 1000, the
		// result is 100, 500, and the order is kept.
		for (Long bet : type == 1 ? betChip : betMoney) {
			if (bet <= money) {
				list.add(bet);
			}
		}
		return list;
	}
}
