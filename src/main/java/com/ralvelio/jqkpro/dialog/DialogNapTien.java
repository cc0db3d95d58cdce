/*
 * Wraps GroupNapTien in a dialog and forwards calls to it: onShow(tab) runs the base onShow before
 * selecting the tab, initSMS9029 hands over the SMS list, and showInapp rebuilds the IAP rows once
 * the products arrive.
 */
package com.ralvelio.jqkpro.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.ralvelio.jqkpro.MainGame;
import com.ralvelio.jqkpro.object.ProductPurchase;
import com.ralvelio.jqkpro.object.SMS9029;

import java.util.ArrayList;

public class DialogNapTien extends BaseDialog {

	public DialogNapTien(Window.WindowStyle windowStyle, MainGame mainGame) {
		super(windowStyle, mainGame);
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupNapTien(mainGame, this);
	}

	public void onShow(int tab) {
		onShow();
		((GroupNapTien) groupDialog).onShow(tab);
	}

	public void initSMS9029(ArrayList<SMS9029> list) {
		((GroupNapTien) groupDialog).initSMS9029(list);
	}

	public void showInapp(ArrayList<ProductPurchase> list) {
		((GroupNapTien) groupDialog).groupInapp.show(list);
	}
}
