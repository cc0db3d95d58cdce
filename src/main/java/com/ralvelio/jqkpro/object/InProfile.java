/*
 * Plain data holder of three strings, each starting as an empty string.
 */
package com.ralvelio.jqkpro.object;

/**
 * A free player who can be invited to the table.
 */
public class InProfile {
	public String name = "";
	public String displayName = "";
	public String value = "";
}
