/*
 * Popup for GroupDatTen: its onShow first shows and centres the dialog, then lets the group
 * refresh itself.
 */
package com.ralvelio.jqkpro.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.ralvelio.jqkpro.MainGame;

public class DialogDatTen extends BaseDialog {

	public DialogDatTen(Window.WindowStyle windowStyle, MainGame mainGame) {
		super(windowStyle, mainGame);
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupDatTen(mainGame, this);
	}

	@Override
	public void onShow() {
		super.onShow();
		((GroupDatTen) groupDialog).onShow();
	}
}
