/*
 * Wraps GroupTaoBan in a dialog; each showing runs the base onShow first and then the group's own
 * onShow.
 */
package com.ralvelio.jqkpro.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.ralvelio.jqkpro.MainGame;

public class DialogTaoBan extends BaseDialog {

	public DialogTaoBan(Window.WindowStyle windowStyle, MainGame mainGame) {
		super(windowStyle, mainGame);
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupTaoBan(mainGame, this);
	}

	@Override
	public void onShow() {
		super.onShow();
		((GroupTaoBan) groupDialog).onShow();
	}
}
