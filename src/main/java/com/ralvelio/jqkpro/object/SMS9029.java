package com.ralvelio.jqkpro.object;

/**
 * An SMS 9029 package: name holds the price in VND, money the amount credited.
 */
public class SMS9029 {
	public String name = "";
	public long money;
	public String syntax = "";
	public int port;
}
