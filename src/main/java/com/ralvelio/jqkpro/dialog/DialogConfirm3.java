/*
 * Popup with separate OK and cancel callbacks, unlike DialogConfirm, which uses one for both; both
 * are set on GroupConfirm3, with the text, before the dialog becomes visible.
 */
package com.ralvelio.jqkpro.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.ralvelio.jqkpro.MainGame;
import com.ralvelio.jqkpro.controller.ChildScrListener;

public class DialogConfirm3 extends BaseDialog {

	public DialogConfirm3(Window.WindowStyle windowStyle, MainGame mainGame) {
		super(windowStyle, mainGame);
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupConfirm3(mainGame, this);
	}

	public void onShow(String text, ChildScrListener clickOK, ChildScrListener clickCancel) {
		((GroupConfirm3) groupDialog).clickOK = clickOK;
		((GroupConfirm3) groupDialog).clickCancel = clickCancel;
		((GroupConfirm3) groupDialog).show(text);
		onShow();
	}
}
