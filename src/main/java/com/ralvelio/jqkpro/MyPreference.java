/*
 * Wraps one libGDX Preferences store named "jqkpro". Every put writes through with flush() at
 * once, and every get falls back to a default when the key was never stored.
 */
package com.ralvelio.jqkpro;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * What the client remembers between starts: the last login, the sound and vibration settings and
 * the guest id.
 */
public class MyPreference {
	private final Preferences pref = Gdx.app.getPreferences("jqkpro");

	public String getUsername() {
		// An empty string means no value has been stored yet.
		return pref.getString("username", "");
	}

	public String getPassword() {
		return pref.getString("password", "");
	}

	public void putUsername(String username) {
		pref.putString("username", username).flush();
	}

	public void putPassword(String password) {
		pref.putString("password", password).flush();
	}

	public boolean getRung() {
		// False until a value has been stored.
		return pref.getBoolean("rung", false);
	}

	public void putRung(boolean rung) {
		pref.putBoolean("rung", rung).flush();
	}

	public boolean getAmthanh() {
		// Unlike getRung, this defaults to true when nothing is stored.
		return pref.getBoolean("amthanh", true);
	}

	public void putAmthanh(boolean amthanh) {
		pref.putBoolean("amthanh", amthanh).flush();
	}

	public String getGuestId() {
		return pref.getString("guestid", "");
	}

	public void putGuestId(String id) {
		pref.putString("guestid", id).flush();
	}
}
