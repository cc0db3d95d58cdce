/*
 * Plain row data plus a static sort. The sort takes its key and direction from the shared BaseInfo
 * state, so callers must set type_sort and the flags before calling it.
 */
package com.ralvelio.jqkpro.object;

import com.ralvelio.jqkpro.base.BaseInfo;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * One row of a room's table list. typeTable 0 is paid in money (USD), else in chip (CEN).
 */
public class TableItem {
	public int id;
	public int typeTable;
	public int nUser;
	public int maxUser;
	public long needMoney;
	public long maxMoney;
	public int choinhanh;
	public long money;
	public int lock;

	/**
	 * Orders a room's list by the last header clicked: BaseInfo.type_sort 1 table number, 2 bet,
	 * 3 players, descending while that header's sort_giam_dan_* flag is set.
	 */
	public static void sort(ArrayList<TableItem> list) {
		BaseInfo info = BaseInfo.gI();
		Comparator<TableItem> c;
		boolean giamDan;
		if (info.type_sort == 1) {
			c = Comparator.comparingInt(t -> t.id);
			giamDan = info.sort_giam_dan_bancuoc;
		} else if (info.type_sort == 3) {
			c = Comparator.comparingInt(t -> t.nUser);
			giamDan = info.sort_giam_dan_nguoichoi;
		} else {
			c = Comparator.comparingLong(t -> t.money);
			giamDan = info.sort_giam_dan_muccuoc;
		}
		// List.sort is stable, so tables with equal keys keep their incoming order in either
		// direction.
		list.sort(giamDan ? c.reversed() : c);
	}
}
