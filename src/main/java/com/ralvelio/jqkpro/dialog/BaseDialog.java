/*
 * Holds the show and hide steps shared by the popups; each subclass only supplies its group
 * through initGroup.
 */
package com.ralvelio.jqkpro.dialog;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.ralvelio.jqkpro.MainGame;

/**
 * A modal window over the whole stage with its group centred in it. onShow() puts it over the
 * current stage; onHide(), or hide(), takes it away.
 */
public abstract class BaseDialog extends Dialog {
	protected MainGame mainGame;
	protected BaseGroup groupDialog;
	public boolean isShowing;

	public BaseDialog(Window.WindowStyle windowStyle, MainGame mainGame) {
		// initGroup runs from this constructor before any subclass field initialisers, so it may
		// use only mainGame, and it must assign groupDialog before the group is added.
		super("", windowStyle);
		this.mainGame = mainGame;
		setMovable(false);
		initGroup();
		addActor(groupDialog);
	}

	public abstract void initGroup();

	public void onShow() {
		isShowing = true;
		show(mainGame.mainScreen.current, null);
		setBounds(0, 0, 800, 480);
		// Centres the group in the 800 by 480 stage: a 600 by 400 group lands at 100, 40.
		groupDialog.setPosition(400 - groupDialog.getWidth() / 2, 240 - groupDialog.getHeight() / 2);
	}

	public void onHide() {
		hide(null);
	}

	@Override
	public void hide(Action action) {
		isShowing = false;
		super.hide(null);
	}
}
