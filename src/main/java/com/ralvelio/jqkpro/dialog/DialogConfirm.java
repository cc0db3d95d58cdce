/*
 * Confirmation popup: onShow stores the listener and the text on its GroupConfirm before the
 * dialog becomes visible, and they stay set until the next call.
 */
package com.ralvelio.jqkpro.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.ralvelio.jqkpro.MainGame;
import com.ralvelio.jqkpro.controller.ChildScrListener;

public class DialogConfirm extends BaseDialog {

	public DialogConfirm(Window.WindowStyle windowStyle, MainGame mainGame) {
		super(windowStyle, mainGame);
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupConfirm(mainGame, this);
	}

	/**
	 * The listener runs on OK and on close alike; it reads Res.onClickOk to tell them apart.
	 */
	public void onShow(String text, String title, ChildScrListener listener) {
		((GroupConfirm) groupDialog).clickOK = listener;
		((GroupConfirm) groupDialog).clickCancel = listener;
		((GroupConfirm) groupDialog).show(text, title);
		// Shown last, so the group already holds the new text.
		onShow();
	}
}
