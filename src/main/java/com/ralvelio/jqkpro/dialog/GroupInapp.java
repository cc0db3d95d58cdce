/*
 * Each time the tab turns visible it rebuilds its rows. It builds them from the cached BaseInfo
 * list, or, when that list is empty, asks through mainGame.ui and waits for show() to be called
 * with the products. show() builds a new table and scroll pane from the given list on every call.
 * Each row's Add button passes that row's product id to mainGame.ui.onPayment.
 */
package com.ralvelio.jqkpro.dialog;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.ralvelio.jqkpro.MainGame;
import com.ralvelio.jqkpro.actor.MyButton;
import com.ralvelio.jqkpro.base.BaseInfo;
import com.ralvelio.jqkpro.controller.ResourceManager;
import com.ralvelio.jqkpro.object.ProductPurchase;

import java.util.ArrayList;

/**
 * The IAP tab of the top-up dialog: one row per product of BaseInfo.list, each with an "Add"
 * button that starts the store payment. Shown with an empty list, it asks the server for the
 * products; their arrival calls show().
 */
public class GroupInapp extends Group {
	MainGame mainGame;
	private ScrollPane scrollPane;

	public GroupInapp(MainGame mainGame) {
		this.mainGame = mainGame;
		setSize(456, 220);
	}

	@Override
	public void setVisible(boolean visible) {
		// Hiding runs only the base setVisible; the list is consulted only on the way to visible.
		super.setVisible(visible);
		if (visible) {
			if (BaseInfo.gI().list.size() == 0)
				mainGame.ui.onShowInAppPurchase();
			else
				show(BaseInfo.gI().list);
		}
	}

	public void show(ArrayList<ProductPurchase> list) {
		mainGame.removeActor(scrollPane);
		Table table = new Table();
		table.top();
		for (int i = 0; i < list.size(); i++) {
			// Final so the anonymous button still holds this row's product when it is clicked
			// later.
			final ProductPurchase item = list.get(i);
			table.row();
			Group row = new Group();
			Image bkgRow = new Image(ResourceManager.shared().atlasThanbai.findRegion("thong_tin_nguoi_choi"));
			bkgRow.setSize(448, 43.2f);
			row.addActor(bkgRow);

			Label lblName = new Label(item.name, ResourceManager.shared().lblStyleTahoma16);
			lblName.setPosition(32, 9.6f);
			row.addActor(lblName);

			Label lblMoney = new Label(item.value, ResourceManager.shared().lblStyleTahoma16);
			lblMoney.setPosition(160, 9.6f);
			row.addActor(lblMoney);

			MyButton btnAdd = new MyButton("Add", ResourceManager.shared().atlasThanbai.findRegion("Button_OK")) {
				@Override
				public void precessClicked() {
					mainGame.ui.onPayment(item.id);
				}
			};
			// The button's actor name is the product id, the same value its click sends.
			btnAdd.setName(item.id);
			btnAdd.setSize(80, 43.2f);
			btnAdd.setPosition(352, 0);
			row.addActor(btnAdd);

			// Rows are 48 high over 43.2-high backgrounds, which leaves a gap of 4.8 between rows
			// in the table.
			row.setSize(456, 48);
			table.add(row);
		}
		scrollPane = new ScrollPane(table, ResourceManager.shared().skinThanbai);
		scrollPane.setScrollingDisabled(true, false);
		scrollPane.setSize(getWidth(), getHeight());
		addActor(scrollPane);
	}
}
