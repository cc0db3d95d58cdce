package com.ralvelio.jqkpro.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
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
		Image bkg = new Image(ResourceManager.shared().atlasThanbai.findRegion("Khung_Cread"));
		addActor(bkg);
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);

		Label lblTitle = new Label("CHỌN ẢNH ĐẠI DIỆN", ResourceManager.shared().lblStyleTahoma24);
		lblTitle.setWidth(getWidth());
		lblTitle.setAlignment(Align.center);
		lblTitle.setPosition(0, getHeight() - 40);
		addActor(lblTitle);

		// six a row, 12 apart
		btnAvatars = new MyButton[ResourceManager.shared().avatars.length];
		for (int i = 0; i < ResourceManager.shared().avatars.length; i++) {
			final int idAvata = i + 1;
			MyButton btnAvatar = btnAvatars[i] = new MyButton(ResourceManager.shared().avatars[i]) {
				@Override
				public void precessClicked() {
					SendData.onUpdateAvatar(idAvata);
					dialog.onHide();
				}
			};
			btnAvatar.setPosition(getWidth() / 2 - 210 + (i % 6) * 72, getHeight() - 150 - (i / 6) * 80);
			addActor(btnAvatar);
		}

		MyButton btnClose = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("x")) {
			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};
		btnClose.setPosition(getWidth() - btnClose.getWidth() - 10, getHeight() - btnClose.getHeight() - 10);
		addActor(btnClose);
	}
}
