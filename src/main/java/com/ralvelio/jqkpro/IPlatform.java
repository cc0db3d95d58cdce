/*
 * Calls the game makes out to the host platform; most hand work over and return nothing, while
 * getcountry, getFacebookFriends and inviteFacebookFriends give a value back to the caller.
 */
package com.ralvelio.jqkpro;

import java.util.ArrayList;

/**
 * Platform bridge held in MainGame.ui: login paths, SMS, store purchases.
 */
public interface IPlatform {
	void onPayment(String productId);

	void onSendSMS(String content, String number);

	void onSendSMS9029(String content, String number);

	int getcountry();

	void onLoginDuKhach();

	void onLogin(String username, String pass, byte type, String extra);

	void onLoginFacebook();

	void onShowInAppPurchase();

	ArrayList<String> getFacebookFriends();

	/** Invites the given friends; returns how many were invited. */
	int inviteFacebookFriends(ArrayList<String> ids);
}
