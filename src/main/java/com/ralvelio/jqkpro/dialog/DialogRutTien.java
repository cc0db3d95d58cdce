/*
 * Wraps GroupRutTien in a dialog; onShow passes the money range, the type and the table, room and
 * game ids to the group before the base dialog is shown.
 */
package com.ralvelio.jqkpro.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.ralvelio.jqkpro.MainGame;

public class DialogRutTien extends BaseDialog {

	public DialogRutTien(Window.WindowStyle windowStyle, MainGame mainGame) {
		super(windowStyle, mainGame);
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupRutTien(mainGame, this);
	}

	public void onShow(long min, long max, int type, int idTable, int idRoom, int idGame, int trongBan) {
		((GroupRutTien) groupDialog).show(min, max, type, idTable, idRoom, idGame, trongBan);
		onShow();
	}
}
