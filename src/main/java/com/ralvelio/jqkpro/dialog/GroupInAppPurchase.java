/*
 * Builds a dialog panel that lists purchasable products in a vertically scrolling table and passes
 * a chosen product's id to the game UI's payment call. initGroup lays down the background and an
 * OK button that hides the owning dialog. show rebuilds the product list each time it is called.
 * Each row's Add button starts a payment only while its label still reads "Add", then relabels
 * itself "Added", disables itself and hides the dialog.
 */
package com.ralvelio.jqkpro.dialog;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.ralvelio.jqkpro.MainGame;
import com.ralvelio.jqkpro.actor.MyButton;
import com.ralvelio.jqkpro.controller.ResourceManager;
import com.ralvelio.jqkpro.object.ProductPurchase;

import java.util.ArrayList;

public class GroupInAppPurchase extends BaseGroup {
	private ScrollPane scrollPane;
	private MyButton btnOK;

	public GroupInAppPurchase(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	public void show(ArrayList<ProductPurchase> list) {
		createScollPane(list);
	}

	@Override
	public void initGroup() {

		Image bkg = new Image(ResourceManager.shared().atlasThanbai.findRegion("bkg_dialog_nhan_thuong"));
		this.addActor(bkg);
		// The extra 30 units of height below the background leave room for the OK button, which
		// sits at y 5.
		this.setSize(bkg.getWidth(), bkg.getHeight() + 30);
		this.setOrigin(this.getWidth() / 2, this.getHeight() / 2);

		btnOK = new MyButton("OK", ResourceManager.shared().atlasThanbai.findRegion("Button_OK")) {

			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};
		btnOK.setPosition(this.getWidth() / 2 - btnOK.getWidth() / 2, 5);
		this.addActor(btnOK);
	}

	public void createScollPane(ArrayList<ProductPurchase> list) {
		this.mainGame.removeActor(scrollPane);
		Table table = new Table();
		// expandY and space(1) are cell defaults, so they apply to every row cell added in the
		// loop below.
		table.pad(10).defaults().expandY().space(1);
		for (int i = 0; i < list.size(); i++) {
			final ProductPurchase item = list.get(i);
			table.row();
			Group row = new Group();
			MyButton bkgRow = new MyButton("", ResourceManager.shared().atlasThanbai.findRegion("thong_tin_nguoi_choi"),
					18) {
				public void precessClicked() {
				}

			};
			// Rows use fixed sizes: a 448-wide background inside a 456 by 48 row group.
			bkgRow.setWidth(448);
			bkgRow.setHeight(43.2f);
			row.addActor(bkgRow);

			Label lblName = new Label(item.name + "", ResourceManager.shared().lblStyleTahoma16);
			row.addActor(lblName);
			lblName.setPosition(32, 9.6f);

			Label lblMoney = new Label(item.value, ResourceManager.shared().lblStyleTahoma16);
			row.addActor(lblMoney);
			lblMoney.setPosition(160, 9.6f);

			final MyButton btnAdd = new MyButton("Add", ResourceManager.shared().atlasThanbai.findRegion("Button_OK")) {

				@Override
				public void precessClicked() {
				}
			};
			btnAdd.setName(item.name);
			// The payment logic lives in this extra ClickListener, not in precessClicked, which is
			// left empty.
			btnAdd.addListener(new ClickListener() {
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					// The label test stops a second click from calling onPayment again once the
					// text reads "Added".
					if (btnAdd.getText().toString().equals("Add")) {
						mainGame.ui.onPayment(item.id);
					}
					btnAdd.setText("Added");
					btnAdd.setDisabled(true);
					dialog.onHide();
				};
			});
			btnAdd.setWidth(80);
			btnAdd.setHeight(43.2f);
			btnAdd.setPosition(352, -1);
			row.addActor(btnAdd);

			row.setSize(456, 48);
			table.add(row);
		}

		scrollPane = new ScrollPane(table, ResourceManager.shared().skinThanbai);
		// Horizontal scrolling is turned off and vertical scrolling stays on.
		scrollPane.setScrollingDisabled(true, false);
		// Short lists shrink the pane to fit. For example, 2 items give 2 × 43.2 + 14.4 = 100.8
		// high, placed at y 240 − 100.8 = 139.2, so its top stays at 240. Three or more items get
		// a fixed 172.8 height and scroll.
		if (list.size() < 3) {
			scrollPane.setSize(456, list.size() * 43.2f + 14.4f);
			scrollPane.setPosition(12.8f, 240 - scrollPane.getHeight());
		} else {
			scrollPane.setSize(456, 172.8f);
			scrollPane.setPosition(32.8f, 67.2f);
		}
		this.addActor(scrollPane);
	}
}
