/*
 * Wraps GroupThongBao as a message dialog: the text and the OK listener go to the group before the
 * base onShow, and the one-argument form passes null, so a listener from an earlier showing never
 * carries over.
 */
package com.ralvelio.jqkpro.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.ralvelio.jqkpro.MainGame;
import com.ralvelio.jqkpro.controller.ChildScrListener;

public class DialogThongBao extends BaseDialog {

	public DialogThongBao(Window.WindowStyle windowStyle, MainGame mainGame) {
		super(windowStyle, mainGame);
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupThongBao(mainGame, this);
	}

	public void onShow(String text) {
		onShow(text, null);
	}

	public void onShow(String text, ChildScrListener clickOK) {
		((GroupThongBao) groupDialog).clickOK = clickOK;
		((GroupThongBao) groupDialog).show(text);
		onShow();
	}
}
