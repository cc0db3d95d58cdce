/*
 * Popup for GroupDoiThuong. Unlike the fill-then-show dialogs, it shows and centres itself first
 * and only then calls the group's onShow.
 */
package com.ralvelio.jqkpro.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.ralvelio.jqkpro.MainGame;

public class DialogDoiThuong extends BaseDialog {

	public DialogDoiThuong(Window.WindowStyle windowStyle, MainGame mainGame) {
		super(windowStyle, mainGame);
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupDoiThuong(mainGame, this);
	}

	@Override
	public void onShow() {
		super.onShow();
		((GroupDoiThuong) groupDialog).onShow();
	}
}
