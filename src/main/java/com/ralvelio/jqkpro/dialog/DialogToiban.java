/*
 * Wraps GroupToiban in a dialog and holds the tables list that GroupToiban reads to look up a
 * typed table number; each showing runs the base onShow and then clears the group's fields.
 */
package com.ralvelio.jqkpro.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.ralvelio.jqkpro.MainGame;
import com.ralvelio.jqkpro.object.TableItem;

import java.util.ArrayList;

public class DialogToiban extends BaseDialog {
	/** The room's tables as last listed; the listener keeps it. */
	public ArrayList<TableItem> tables = new ArrayList<>();

	public DialogToiban(Window.WindowStyle windowStyle, MainGame mainGame) {
		super(windowStyle, mainGame);
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupToiban(mainGame, this);
	}

	@Override
	public void onShow() {
		super.onShow();
		((GroupToiban) groupDialog).onShow();
	}
}
