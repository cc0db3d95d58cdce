/*
 * Single-method callback that dialogs such as DialogConfirm run from their buttons.
 */
package com.ralvelio.jqkpro.controller;

/**
 * Called when a dialog, a confirm or the keyboard is dismissed.
 */
public interface ChildScrListener {
	public void onChildScrDismiss();
}
