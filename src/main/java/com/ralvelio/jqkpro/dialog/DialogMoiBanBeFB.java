/*
 * Wraps GroupMoiBanBeFB in a dialog; each showing rebuilds the friend list through the group
 * before the base dialog's own onShow runs.
 */
package com.ralvelio.jqkpro.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.ralvelio.jqkpro.MainGame;

public class DialogMoiBanBeFB extends BaseDialog {

	public DialogMoiBanBeFB(Window.WindowStyle windowStyle, MainGame mainGame) {
		super(windowStyle, mainGame);
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupMoiBanBeFB(mainGame, this);
	}

	@Override
	public void onShow() {
		((GroupMoiBanBeFB) groupDialog).onShow();
		super.onShow();
	}
}
