/*
 * Lays out one MyButton per avatar in rows of six; each button carries its own 1-based id, and a
 * tap sends that id and closes the dialog at once, without waiting for the server's answer.
 */
package com.ralvelio.jqkpro.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ralvelio.jqkpro.MainGame;
import com.ralvelio.jqkpro.actor.MyButton;
import com.ralvelio.jqkpro.clientservice.SendData;
import com.ralvelio.jqkpro.controller.ResourceManager;

/**
 * Avatar picker: a grid of ResourceManager.avatars; a tap sends the 1-based choice to the server
 * (CMD_UPDATE_AVATA), whose answer sets MainInfo.idAvata.
 */
public class GroupAvatar extends BaseGroup {
	MyButton[] btnAvatars;

	public GroupAvatar(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	@Override
	public void initGroup() {
		addFrame(new Image(ResourceManager.shared().atlasThanbai.findRegion("Khung_Cread")), "CHỌN ẢNH ĐẠI DIỆN");

		// six a row, 12 apart
		btnAvatars = new MyButton[ResourceManager.shared().avatars.length];
		for (int i = 0; i < ResourceManager.shared().avatars.length; i++) {
			// Copied on each pass so every anonymous button keeps its own value; the first avatar
			// sends 1.
			final int idAvata = i + 1;
			MyButton btnAvatar = btnAvatars[i] = new MyButton(ResourceManager.shared().avatars[i]) {
				@Override
				public void precessClicked() {
					SendData.onUpdateAvatar(idAvata);
					dialog.onHide();
				}
			};
			// Column i % 6 steps 72 right from the centre minus 210 and row i / 6 steps 80 down;
			// for example i = 7 lands at column 1, row 1, that is x = centre − 138 and y = height
			// − 230.
			btnAvatar.setPosition(getWidth() / 2 - 210 + (i % 6) * 72, getHeight() - 150 - (i / 6) * 80);
			addActor(btnAvatar);
		}

		addCloseButton();
	}
}
