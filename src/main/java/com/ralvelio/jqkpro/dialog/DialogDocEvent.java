/*
 * Popup that gives GroupDocEvent one event and a listener before showing itself, so the dialog
 * appears with that event already in place.
 */
package com.ralvelio.jqkpro.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.ralvelio.jqkpro.MainGame;
import com.ralvelio.jqkpro.controller.ChildScrListener;
import com.ralvelio.jqkpro.object.EventInfo;

public class DialogDocEvent extends BaseDialog {

	public DialogDocEvent(Window.WindowStyle windowStyle, MainGame mainGame) {
		super(windowStyle, mainGame);
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupDocEvent(mainGame, this);
	}

	public void onShow(EventInfo event, ChildScrListener listener) {
		((GroupDocEvent) groupDialog).onShow(event, listener);
		onShow();
	}
}
