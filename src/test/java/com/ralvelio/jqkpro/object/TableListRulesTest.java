/*
 * Checks TableItem.sort against BaseInfo's type_sort and its three descending flags, and
 * ListBetMoney.getBet's filtering of bet levels. The fields copy the sort settings when each test
 * instance is created, and restore() writes them back after the test.
 */
package com.ralvelio.jqkpro.object;

import static org.junit.Assert.assertEquals;

import com.ralvelio.jqkpro.base.BaseInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/** The client's table-list order and the bet levels offered for a new table. */
public class TableListRulesTest {
	private final BaseInfo info = BaseInfo.gI();
	private final int typeSort = info.type_sort;
	private final boolean[] flags = { info.sort_giam_dan_bancuoc, info.sort_giam_dan_muccuoc, info.sort_giam_dan_nguoichoi };

	@After
	public void restore() {
		info.type_sort = typeSort;
		info.sort_giam_dan_bancuoc = flags[0];
		info.sort_giam_dan_muccuoc = flags[1];
		info.sort_giam_dan_nguoichoi = flags[2];
	}

	private static TableItem item(int id, long bet, int nUser) {
		TableItem t = new TableItem();
		t.id = id;
		t.money = bet;
		t.nUser = nUser;
		return t;
	}

	private static List<Integer> sorted() {
		// Three tables (id, bet, players): (2, 500, 1), (3, 100, 3) and (1, 1000, 2). Each column
		// orders them differently, so the resulting id list shows which column was used.
		ArrayList<TableItem> l = new ArrayList<>(Arrays.asList(item(2, 500, 1), item(3, 100, 3), item(1, 1000, 2)));
		TableItem.sort(l);
		List<Integer> ids = new ArrayList<>();
		for (TableItem t : l)
			ids.add(t.id);
		return ids;
	}

	@Test
	public void eachHeaderSortsItsColumnAndItsFlagReverses() {
		info.type_sort = 1;
		info.sort_giam_dan_bancuoc = false;
		assertEquals(Arrays.asList(1, 2, 3), sorted());
		info.sort_giam_dan_bancuoc = true;
		assertEquals(Arrays.asList(3, 2, 1), sorted());
		info.type_sort = 2;
		info.sort_giam_dan_muccuoc = true;
		assertEquals(Arrays.asList(1, 2, 3), sorted());
		info.sort_giam_dan_muccuoc = false;
		assertEquals(Arrays.asList(3, 2, 1), sorted());
		info.type_sort = 3;
		info.sort_giam_dan_nguoichoi = false;
		assertEquals(Arrays.asList(2, 1, 3), sorted());
		info.sort_giam_dan_nguoichoi = true;
		assertEquals(Arrays.asList(3, 1, 2), sorted());
	}

	@Test
	public void getBetGivesTheLevelsOfTheTypeTheMoneyCovers() {
		ListBetMoney l = new ListBetMoney();
		l.betMoney.addAll(Arrays.asList(100L, 500L, 1000L));
		l.betChip.addAll(Arrays.asList(1000L, 5000L, 10000L));
		assertEquals(Arrays.asList(100L, 500L), l.getBet(0, 999));
		assertEquals(Arrays.asList(1000L, 5000L, 10000L), l.getBet(1, 10000));
		assertEquals(Arrays.asList(), l.getBet(1, 999));
	}
}
