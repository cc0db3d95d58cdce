/*
 * Plain data holder; its string fields start empty and its numeric fields start at zero.
 */
package com.ralvelio.jqkpro.object;

/**
 * A reward the player can buy: a phone card (telco set) or an item.
 */
public class GiftInfo {
	public int id;
	public String name = "";
	public String links = "";
	public String telco = "";
	public long balance;
	public long price;
	public long cost;
}
