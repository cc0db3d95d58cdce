/*
 * An empty class; it declares no fields or methods at all.
 */
package com.ralvelio.jqkpro.object;

public class InfoWinTo {
}
