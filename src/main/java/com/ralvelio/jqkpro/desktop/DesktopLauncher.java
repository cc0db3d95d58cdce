/*
 * Opens an 800 by 480 desktop window at 60 frames per second and starts MainGame with a
 * DesktopPlatform; this is the stage size the dialogs cover and centre on.
 */
package com.ralvelio.jqkpro.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.ralvelio.jqkpro.MainGame;

/**
 * Starts the game in an 800x480 desktop window. The server is chosen with the system properties
 * jqkpro.host and jqkpro.port.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("jqkpro");
		config.setWindowedMode(800, 480);
		config.setForegroundFPS(60);
		new Lwjgl3Application(new MainGame(new DesktopPlatform()), config);
	}
}
