/*
 * Three public string fields, each starting as an empty string.
 */
package com.ralvelio.jqkpro.object;

/**
 * An in-app purchase product: store id, display name and the value shown beside it.
 */
public class ProductPurchase {
	public String id = "";
	public String name = "";
	public String value = "";
}
