/*
 * Wraps GroupThongTin in a dialog; onShow(info) fills the group from the given MainInfo and only
 * then shows the base dialog.
 */
package com.ralvelio.jqkpro.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.ralvelio.jqkpro.MainGame;
import com.ralvelio.jqkpro.object.MainInfo;

public class DialogThongTin extends BaseDialog {

	public DialogThongTin(Window.WindowStyle windowStyle, MainGame mainGame) {
		super(windowStyle, mainGame);
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupThongTin(mainGame, this);
	}

	public void onShow(MainInfo info) {
		((GroupThongTin) groupDialog).onShow(info);
		onShow();
	}
}
