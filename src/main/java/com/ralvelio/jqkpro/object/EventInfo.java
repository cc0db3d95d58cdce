/*
 * Plain holder of a title and content, both starting as empty strings.
 */
package com.ralvelio.jqkpro.object;

public class EventInfo {
	public String title = "";
	public String content = "";
}
