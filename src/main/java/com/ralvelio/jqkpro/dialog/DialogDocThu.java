/*
 * Popup that loads one MessInfo into GroupDocThu and then shows itself, so the message is in place
 * when the dialog appears.
 */
package com.ralvelio.jqkpro.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.ralvelio.jqkpro.MainGame;
import com.ralvelio.jqkpro.object.MessInfo;

public class DialogDocThu extends BaseDialog {

	public DialogDocThu(Window.WindowStyle windowStyle, MainGame mainGame) {
		super(windowStyle, mainGame);
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupDocThu(mainGame, this);
	}

	public void onShow(MessInfo mess) {
		((GroupDocThu) groupDialog).onShow(mess);
		onShow();
	}
}
