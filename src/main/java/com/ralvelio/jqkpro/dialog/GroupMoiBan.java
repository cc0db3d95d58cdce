/*
 * Shows a panel that lists profiles as rows. Tapping a row sends an invite for that profile's name
 * through SendData and removes the row from the table. The owning dialog is hidden once no rows
 * remain. initGroup builds the background, a centred title and a close button, and show passes the
 * list to createScollPane, which builds a new table. The count of remaining rows lives in the size
 * field, which createScollPane and every row's click handler share.
 */
package com.ralvelio.jqkpro.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.ralvelio.jqkpro.MainGame;
import com.ralvelio.jqkpro.actor.MyButton;
import com.ralvelio.jqkpro.clientservice.SendData;
import com.ralvelio.jqkpro.controller.ResourceManager;
import com.ralvelio.jqkpro.object.InProfile;

import java.util.ArrayList;

public class GroupMoiBan extends BaseGroup {

	private Image bkg;
	private MyButton btnClose;
	private Label lblMoichoi;
	private ScrollPane scrollPane;

	/**
	 * Rows still shown. Each rebuild sets it to the list size, and each invited row lowers it by
	 * one.
	 */
	int size = 0;
	private TextureRegionDrawable rowDrawable = new TextureRegionDrawable(
			ResourceManager.shared().atlasThanbai.findRegion("thanh_trang_thai_moichoi"));
	/**
	 * One region object is shared by every row button.
	 */
	private TextureRegion rowRegion = ResourceManager.shared().atlasThanbai.findRegion("thanh_trang_thai_moichoi");

	public GroupMoiBan(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	public void show(ArrayList<InProfile> list) {
		createScollPane(list);
	}

	@Override
	public void initGroup() {
		bkg = new Image(ResourceManager.shared().atlasThanbai.findRegion("khung_moichoi"));
		this.addActor(bkg);
		this.setSize(bkg.getWidth(), bkg.getHeight());
		this.setOrigin(this.getWidth() / 2, this.getHeight() / 2);

		lblMoichoi = new Label("MỜI CHƠI", ResourceManager.shared().lblStyleTahoma22);
		lblMoichoi.setColor(Color.WHITE);
		lblMoichoi.setTouchable(Touchable.disabled);
		lblMoichoi.setWidth(bkg.getWidth());
		lblMoichoi.setAlignment(Align.center);
		addActor(lblMoichoi);
		// The title spans the full background width and sits 35 below its top edge.
		lblMoichoi.setPosition(bkg.getX(), bkg.getY() + bkg.getHeight() - 35);

		btnClose = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("Button_x_do")) {

			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};
		// Placing the close button at the corner minus half its size centres it on the
		// background's top-right corner, so half of it hangs outside.
		btnClose.setPosition(bkg.getX() + bkg.getWidth() - btnClose.getWidth() / 2,
				bkg.getY() + bkg.getHeight() - btnClose.getHeight() / 2);
		addActor(btnClose);
	}

	public void createScollPane(ArrayList<InProfile> list) {
		this.mainGame.removeActor(scrollPane);
		size = list.size();
		// Each click handler finds its own row in this array by the captured index. It is final so
		// the anonymous buttons can reach it.
		final Group groups[] = new Group[list.size()];
		final Table table = new Table();
		table.align(Align.topLeft);
		for (int i = 0; i < list.size(); i++) {
			final InProfile item = list.get(i);
			table.row();
			groups[i] = new Group();
			// k is a per-iteration copy, because i changes and cannot be captured. Each handler
			// keeps the index of its own row.
			final int k = i;
			MyButton bkgRow = new MyButton("", rowRegion) {

				public void precessClicked() {
					SendData.onInviteFriend(item.name);
					mainGame.removeActor(groups[k]);
					size--;
					table.removeActor(groups[k]);
					// With three rows, the third invite brings size from 1 to 0, and only then is
					// the dialog hidden.
					if (size <= 0) {
						dialog.onHide();
					}
				}
			};
			groups[i].addActor(bkgRow);

			Label lblName = new Label(item.name + "", ResourceManager.shared().lblStyleTahoma20);
			lblName.setColor(Color.WHITE);
			// displayName is preferred, and name is used when displayName is empty. Either is cut
			// to its first 14 characters plus "..." when longer than 15. A 20-character name shows
			// 14 characters and "...", while a 15-character name is shown whole.
			if (item.displayName.equals("")) {
				lblName.setText(item.name.length() > 15 ? item.name.substring(0, 14) + "..." : item.name);
			} else {
				lblName.setText(
						item.displayName.length() > 15 ? item.displayName.substring(0, 14) + "..." : item.displayName);

			}
			groups[i].addActor(lblName);
			lblName.setWidth(bkgRow.getWidth() / 2);
			lblName.setAlignment(Align.center);
			lblName.setPosition(0, 10);
			// The labels are added after bkgRow and so sit above it. Making them untouchable lets
			// taps reach the row button underneath.
			lblName.setTouchable(Touchable.disabled);

			Label lblMoney = new Label(item.value, ResourceManager.shared().lblStyleTahoma20);
			lblMoney.setColor(Color.WHITE);
			groups[i].addActor(lblMoney);
			lblMoney.setWidth(140);
			lblMoney.setAlignment(Align.center);

			lblMoney.setPosition(250, 10);
			lblMoney.setTouchable(Touchable.disabled);

			groups[i].setSize(bkgRow.getWidth(), bkgRow.getHeight() + 2);
			table.add(groups[i]);
		}

		scrollPane = new ScrollPane(table, ResourceManager.shared().skinThanbai);
		scrollPane.setScrollingDisabled(true, false);
		// The pane is 5 narrower and 45 shorter than the background and centred horizontally at y
		// 5, which leaves the top strip for the title.
		scrollPane.setSize(bkg.getWidth() - 5, bkg.getHeight() - 45);
		scrollPane.setPosition(bkg.getWidth() / 2 - scrollPane.getWidth() / 2, 5);
		this.addActor(scrollPane);
	}
}
