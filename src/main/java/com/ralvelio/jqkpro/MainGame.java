/*
 * Builds the client's shared objects once the libGDX application is running and holds the ones
 * other classes reach through the game object. create() registers the game, makes the preferences,
 * asset manager and resources, connects NetworkUtil to a GameListener and then shows the one
 * MainScreen.
 */
package com.ralvelio.jqkpro;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ralvelio.jqkpro.base.BaseInfo;
import com.ralvelio.jqkpro.clientservice.GameListener;
import com.ralvelio.jqkpro.controller.ResourceManager;
import com.ralvelio.jqkpro.items.ItemInfo;
import com.ralvelio.jqkpro.network.MessageHandler;
import com.ralvelio.jqkpro.network.NetworkUtil;
import com.ralvelio.jqkpro.screens.MainScreen;

import java.util.ArrayList;

/**
 * The program: builds the resources, joins the network to the listener and opens the login
 * screen.
 */
public class MainGame extends Game {
	public MainScreen mainScreen;
	public IPlatform ui;
	public MyPreference myPref;
	public AssetManager manager;
	public int gameID;
	/**
	 * Owned here, but filled by GameListener.onListItem, which clears it and refills it from each
	 * item-list message.
	 */
	public ArrayList<ItemInfo> listItems = new ArrayList<>();

	public MainGame(IPlatform ui) {
		this.ui = ui;
	}

	@Override
	public void create() {
		// Registered on the BaseInfo singleton before anything else is built, so code that runs
		// during the rest of create() can already find the game there.
		BaseInfo.gI().game = this;
		// Built here and not in the constructor because MyPreference reads Gdx.app in its field
		// initializer.
		myPref = new MyPreference();
		manager = new AssetManager();
		ResourceManager.shared();
		// The handler goes in before the first screen exists, so the listener is in place before
		// the login screen can send anything.
		NetworkUtil.GI().setHandler(new MessageHandler(new GameListener(this)));
		mainScreen = new MainScreen(this);
		setScreen(mainScreen);
	}

	/**
	 * Detaches the actor from its parent before the caller builds a new one in its place.
	 */
	public void removeActor(Actor actor) {
		if (actor != null) {
			actor.remove();
		}
	}
}
