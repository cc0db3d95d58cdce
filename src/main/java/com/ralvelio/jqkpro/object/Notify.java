/*
 * Holds a title and content, both starting as empty strings.
 */
package com.ralvelio.jqkpro.object;

public class Notify {
	public String title = "";
	public String content = "";
}
