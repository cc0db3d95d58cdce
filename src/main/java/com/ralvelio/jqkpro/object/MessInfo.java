/*
 * Plain data holder; its strings start empty and its numbers at zero.
 */
package com.ralvelio.jqkpro.object;

/**
 * One inbox message; isread 0 means unread.
 */
public class MessInfo {
	public int id;
	public int isread;
	public String guiLuc = "";
	public String guitu = "";
	public String noiDung = "";
}
