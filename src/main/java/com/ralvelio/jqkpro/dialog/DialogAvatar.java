/*
 * Popup that shows GroupAvatar; it adds nothing to BaseDialog's show and hide besides choosing
 * that group.
 */
package com.ralvelio.jqkpro.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.ralvelio.jqkpro.MainGame;

public class DialogAvatar extends BaseDialog {

	public DialogAvatar(Window.WindowStyle windowStyle, MainGame mainGame) {
		super(windowStyle, mainGame);
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupAvatar(mainGame, this);
	}
}
