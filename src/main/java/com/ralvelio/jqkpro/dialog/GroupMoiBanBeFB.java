/*
 * onShow rebuilds one unticked box for each name returned by mainGame.ui.getFacebookFriends and
 * names each box after its friend, so every showing starts with nothing ticked. Mời gathers the
 * names of the ticked boxes. An empty selection gets a notice and the dialog stays open. Otherwise
 * the names go to mainGame.ui.inviteFacebookFriends, the dialog hides and a notice reports the
 * count that call returns.
 */
package com.ralvelio.jqkpro.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.ralvelio.jqkpro.MainGame;
import com.ralvelio.jqkpro.actor.MyButton;
import com.ralvelio.jqkpro.controller.ResourceManager;
import com.ralvelio.jqkpro.moibanbefb.CheckBoxHS;

import java.util.ArrayList;

/**
 * Facebook friends: one CheckBoxHS a friend (from the platform); "Mời" invites the ticked ones
 * through the platform and says how many.
 */
public class GroupMoiBanBeFB extends BaseGroup {
	private ScrollPane scrollPane;
	ArrayList<CheckBoxHS> boxes = new ArrayList<>();
	MyButton btnMoi;

	public GroupMoiBanBeFB(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	@Override
	public void initGroup() {
		addFrame(new Image(ResourceManager.shared().atlasThanbai.findRegion("khung_moichoi")), "MỜI BẠN BÈ");

		btnMoi = new MyButton("Mời", ResourceManager.shared().atlasThanbai.findRegion("Button_OK"),
				ResourceManager.shared().fonttahoma22, Color.valueOf("8c0d0d")) {
			@Override
			public void precessClicked() {
				ArrayList<String> ids = new ArrayList<>();
				for (CheckBoxHS box : boxes) {
					if (box.isChecked()) {
						ids.add(box.getName());
					}
				}
				if (ids.size() == 0) {
					mainGame.mainScreen.dialogThongBao.onShow("Bạn chưa chọn bạn nào!");
					return;
				}
				// The notice shows this return value rather than ids.size().
				int n = mainGame.ui.inviteFacebookFriends(ids);
				dialog.onHide();
				mainGame.mainScreen.dialogThongBao.onShow("Đã gửi lời mời tới " + n + " bạn.");
			}
		};
		btnMoi.setPosition(getWidth() / 2 - btnMoi.getWidth() / 2, 15);
		addActor(btnMoi);

		addCloseButton();
	}

	public void onShow() {
		mainGame.removeActor(scrollPane);
		// Cleared along with the rebuild, so Mời only looks at boxes of the current list.
		boxes.clear();
		Table table = new Table();
		table.align(Align.topLeft);
		for (String friend : mainGame.ui.getFacebookFriends()) {
			CheckBoxHS box = new CheckBoxHS(friend);
			box.setName(friend);
			boxes.add(box);
			table.row();
			table.add(box).left().pad(5);
		}
		scrollPane = new ScrollPane(table, ResourceManager.shared().skinThanbai);
		scrollPane.setScrollingDisabled(true, false);
		// Inset 30 on each side, reaching from 75 above the bottom to 55 below the top, which
		// keeps it clear of the Mời button.
		scrollPane.setSize(getWidth() - 60, getHeight() - 130);
		scrollPane.setPosition(30, 75);
		addActor(scrollPane);
	}
}
