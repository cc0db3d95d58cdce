/*
 * Every stage is built on an 800 by 480 StretchViewport, so all subclasses lay out in those fixed
 * coordinates and are stretched to fit the window.
 */
package com.ralvelio.jqkpro.stagegame.base;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.ralvelio.jqkpro.screens.MainScreen;

/**
 * A screen's stage, laid out in 800x480 units whatever the window size.
 */
public abstract class GameStage extends Stage {
	public MainScreen screen;

	public GameStage(MainScreen screen) {
		super(new StretchViewport(800, 480));
		this.screen = screen;
	}
}
