/*
 * Wraps a group whose only content is one centred label showing Res.TXT_XINCHO.
 */
package com.ralvelio.jqkpro.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.utils.Align;
import com.ralvelio.jqkpro.MainGame;
import com.ralvelio.jqkpro.controller.ResourceManager;
import com.ralvelio.jqkpro.statics.Res;

/**
 * Shown while a request waits for the server's answer; the answer's handler hides it.
 */
public class DialogWaitting extends BaseDialog {

	public DialogWaitting(Window.WindowStyle windowStyle, MainGame mainGame) {
		super(windowStyle, mainGame);
	}

	@Override
	public void initGroup() {
		groupDialog = new BaseGroup(mainGame, this) {
			@Override
			public void initGroup() {
				Label lbl = new Label(Res.TXT_XINCHO, ResourceManager.shared().lblStyleTahoma24);
				lbl.setAlignment(Align.center);
				// The group takes the label's preferred size and the label is then stretched to
				// fill it, so the group's bounds match the text exactly.
				setSize(lbl.getPrefWidth(), lbl.getPrefHeight());
				lbl.setSize(getWidth(), getHeight());
				addActor(lbl);
			}
		};
	}
}
