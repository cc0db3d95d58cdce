/*
 * Plain holder of an item's id, price and currency type.
 */
package com.ralvelio.jqkpro.items;

/**
 * A throwable table item; type_money 0 charges USD, else CEN.
 */
public class ItemInfo {
	public int id;
	public long price;
	public int type_money;
}
