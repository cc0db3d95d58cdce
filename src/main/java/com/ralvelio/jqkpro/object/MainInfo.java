/*
 * Plain data holder with mutable public fields. Strings start empty and numbers start at zero, so
 * an unfilled profile shows blank text and zero balances.
 */
package com.ralvelio.jqkpro.object;

/**
 * The logged-in player's account, or a profile being viewed. money is shown as USD, chip as CEN.
 */
public class MainInfo {
	public long userID;
	public String nick = "";
	public String displayname = "";
	public long money;
	public long chip;
	public int idAvata;
	public String link_Avatar = "";
	public int level_vip;
	public String soLanThang = "";
	public String soLanThua = "";
	public String phoneNumber = "";
	public String email = "";
}
