/*
 * Wraps GroupSetting in a dialog; each showing runs the base onShow and then resets the check
 * boxes from BaseInfo's current values.
 */
package com.ralvelio.jqkpro.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.ralvelio.jqkpro.MainGame;

public class DialogSetting extends BaseDialog {

	public DialogSetting(Window.WindowStyle windowStyle, MainGame mainGame) {
		super(windowStyle, mainGame);
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupSetting(mainGame, this);
	}

	@Override
	public void onShow() {
		super.onShow();
		((GroupSetting) groupDialog).onShow();
	}
}
