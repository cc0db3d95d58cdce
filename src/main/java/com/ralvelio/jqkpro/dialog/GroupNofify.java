/*
 * Shows notifications as a horizontally scrolling row of tabs above a text area that wraps and
 * scrolls vertically. createTabNoti builds one tab per notification and fills the text with the
 * first one. Clicking a tab shows its content and marks it through setFocus, which disables the
 * chosen tab and enables the rest. onShow resets the view to the first tab, reads the first
 * content from BaseInfo's shared notifies list and scrolls the tabs back to the start. listButton
 * keeps the tabs between these calls.
 */
package com.ralvelio.jqkpro.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.ralvelio.jqkpro.MainGame;
import com.ralvelio.jqkpro.actor.MyButton;
import com.ralvelio.jqkpro.base.BaseInfo;
import com.ralvelio.jqkpro.controller.ResourceManager;
import com.ralvelio.jqkpro.object.Notify;

import java.util.Vector;

public class GroupNofify extends BaseGroup {

	private Image bkg;
	private MyButton btnClose;
	TextureRegion tabRegion, tabSelectedRegion;
	private ScrollPane scrollPane;
	private ScrollPane scrollText;
	private Label content;
	/**
	 * Holds the tabs from the latest createTabNoti in notification order. setFocus relies on a
	 * tab's index matching its notifies index.
	 */
	private Vector<MyButton> listButton = new Vector<MyButton>();

	public GroupNofify(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	@Override
	public void initGroup() {
		bkg = new Image(ResourceManager.shared().atlasThanbai.findRegion("box_notify"));
		this.setSize(bkg.getWidth(), bkg.getHeight());
		this.setOrigin(Align.center);
		this.addActor(bkg);

		tabRegion = ResourceManager.shared().atlasThanbai.findRegion("btn_trongsuot");
		tabSelectedRegion = ResourceManager.shared().atlasThanbai.findRegion("btn_notify");

		content = new Label("", ResourceManager.shared().lblStyleTahoma18);
		content.setColor(Color.WHITE);
		content.setSize(700, 260);
		content.setWrap(true);
		// With wrap and top-left alignment, long text flows downward inside the 700 by 260 area
		// and the pane scrolls it vertically.
		content.setAlignment(Align.topLeft, Align.topLeft);
		scrollText = new ScrollPane(content, ResourceManager.shared().skinThanbai);
		scrollText.setScrollingDisabled(true, false);
		scrollText.setSize(content.getWidth(), content.getHeight());
		scrollText.setPosition(bkg.getX() + 45, bkg.getY() + 70);
		this.addActor(scrollText);

		btnClose = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("x")) {
			public void precessClicked() {
				dialog.hide();
			}
		};
		btnClose.setPosition(bkg.getX() + bkg.getWidth() - btnClose.getWidth() - 5, bkg.getY() + bkg.getHeight() - btnClose.getHeight() - 5);
		this.addActor(btnClose);

	}

	public void onShow() {
		if (listButton.size() > 0) {
			setFocus(0);
		}
		if (BaseInfo.gI().notifies != null) {
			if (BaseInfo.gI().notifies.size() > 0) {
				// Each content string is shown after a leading newline, here and in the tab
				// handlers alike.
				content.setText("\n" + BaseInfo.gI().notifies.get(0).content);
			}
		}
		if (scrollPane != null) {
			scrollPane.setScrollX(0);
		}
	}

	public void createTabNoti(final Vector<Notify> notifies) {
		mainGame.removeActor(scrollPane);
		// Clearing the list keeps old tabs out of the new table and keeps indices in line with the
		// new notifies.
		listButton.clear();
		Table table = new Table();
		table.top();
		table.left();
		for (int i = 0; i < notifies.size(); i++) {
			// x is a per-iteration copy of i, so each tab's handler reads its own notification.
			final int x = i;
			String str;
			// A title longer than 10 characters is cut to 9 plus "...". A 12-character title shows
			// 9 characters and "...", while a 10-character title is shown whole.
			if (notifies.get(i).title.length() > 10) {
				str = notifies.get(i).title.substring(0, 9) + "...";
			} else {
				str = notifies.get(i).title;
			}
			MyButton btn = new MyButton(str, tabRegion, ResourceManager.shared().fonttahoma18, Color.WHITE) {
				public void precessClicked() {
					content.setText("\n" + notifies.get(x).content);
					setFocus(x);
				}
			};
			// The selected tab is drawn with its disabled image, tabSelectedRegion. Every tab is
			// sized to tabSelectedRegion.
			btn.setImgDisable(new TextureRegionDrawable(tabSelectedRegion));
			btn.type_btn = 1;
			btn.setSize(tabSelectedRegion.getRegionWidth(), tabSelectedRegion.getRegionHeight());
			listButton.add(btn);
		}
		// All tabs are added to one table row, so they lie side by side.
		for (int k = 0; k < listButton.size(); k++) {
			table.add(listButton.get(k));
		}
		if (notifies.size() > 0)
			content.setText("\n" + notifies.get(0).content);
		scrollPane = new ScrollPane(table, ResourceManager.shared().skinThanbai);
		// Only horizontal scrolling is allowed, because the tabs grow in width.
		scrollPane.setScrollingDisabled(false, true);
		scrollPane.setSize(bkg.getWidth() - 90, 60);
		// The tab strip is centred on the background, shifted 20 to the left, with its top 12
		// below the background's top.
		scrollPane.setPosition(bkg.getX() + bkg.getWidth() / 2 - scrollPane.getWidth() / 2 - 20, bkg.getY() + bkg.getHeight() - scrollPane.getHeight() - 12);
		this.addActor(scrollPane);
	}

	/**
	 * The tab at index focus is disabled and shows as selected, and all others are enabled. An
	 * out-of-range index leaves every tab enabled.
	 */
	private void setFocus(int focus) {
		for (int i = 0; i < listButton.size(); i++) {
			if (i == focus) {
				listButton.get(i).setDisabled(true, true);
			} else {
				listButton.get(i).setDisabled(false, true);
			}
		}
	}
}
