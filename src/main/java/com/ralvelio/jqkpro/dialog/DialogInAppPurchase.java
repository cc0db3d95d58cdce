/*
 * Popup that passes a list of ProductPurchase entries to GroupInAppPurchase before showing itself,
 * so the products are in place when it appears.
 */
package com.ralvelio.jqkpro.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.ralvelio.jqkpro.MainGame;
import com.ralvelio.jqkpro.object.ProductPurchase;

import java.util.ArrayList;

public class DialogInAppPurchase extends BaseDialog {

	public DialogInAppPurchase(Window.WindowStyle windowStyle, MainGame mainGame) {
		super(windowStyle, mainGame);
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupInAppPurchase(mainGame, this);
	}

	public void onShow(ArrayList<ProductPurchase> list) {
		((GroupInAppPurchase) groupDialog).show(list);
		onShow();
	}
}
