/*
 * Wraps GroupNofify in a dialog; onShow(notifies) builds the notification tabs first and only then
 * calls the no-argument onShow, so the base onShow and then the group's onShow run after the tabs
 * exist.
 */
package com.ralvelio.jqkpro.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.ralvelio.jqkpro.MainGame;
import com.ralvelio.jqkpro.object.Notify;

import java.util.Vector;

public class DialogNofify extends BaseDialog {

	public DialogNofify(Window.WindowStyle windowStyle, MainGame mainGame) {
		super(windowStyle, mainGame);
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupNofify(mainGame, this);
	}

	@Override
	public void onShow() {
		super.onShow();
		((GroupNofify) groupDialog).onShow();
	}

	public void onShow(Vector<Notify> notifies) {
		((GroupNofify) groupDialog).createTabNoti(notifies);
		onShow();
	}
}
