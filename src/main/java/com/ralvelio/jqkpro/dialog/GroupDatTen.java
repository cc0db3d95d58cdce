/*
 * Lets the player type a new display name through the on-screen keyboard and send it. onShow
 * prefills the field with the current name, so it has to run before each showing. OK trims the
 * text and refuses an empty result with a notice, keeping this dialog open. Otherwise it sends the
 * name and hides the dialog without waiting for the server's answer.
 */
package com.ralvelio.jqkpro.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.ralvelio.jqkpro.MainGame;
import com.ralvelio.jqkpro.actor.MyButton;
import com.ralvelio.jqkpro.base.BaseInfo;
import com.ralvelio.jqkpro.clientservice.SendData;
import com.ralvelio.jqkpro.component.MyTextField;
import com.ralvelio.jqkpro.controller.ChildScrListener;
import com.ralvelio.jqkpro.controller.ResourceManager;

/**
 * Rename: the new display name goes to the server (CMD_CHANGE_NAME); an empty one is refused here.
 */
public class GroupDatTen extends BaseGroup {
	MyTextField txtTen;
	MyButton btnOK;

	public GroupDatTen(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	@Override
	public void initGroup() {
		addFrame(new Image(ResourceManager.shared().bkg_popup), "ĐỔI TÊN");

		Label lblTen = new Label("Tên mới:", ResourceManager.shared().lblStyleTahoma20);
		lblTen.setColor(Color.WHITE);
		lblTen.setPosition(40, 160);
		addActor(lblTen);

		txtTen = new MyTextField("", ResourceManager.shared().txtStyleTaoBan);
		txtTen.setSize(280, 50);
		txtTen.setPosition(160, 145);
		txtTen.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// A tap on the field attaches the shared keyboard, binds it to this field with a "
				// Tên mới" hint and shows it; the dismiss listener does nothing.
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtTen, false, "  Tên mới");
				mainGame.mainScreen.keyboard.onShow("Done", true, GroupDatTen.this, true, new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {
					}
				});
			}
		});
		addActor(txtTen);

		btnOK = new MyButton("OK", ResourceManager.shared().atlasThanbai.findRegion("Button_OK"),
				ResourceManager.shared().fonttahoma22, Color.valueOf("8c0d0d")) {
			@Override
			public void precessClicked() {
				// Trimming first means a name made only of spaces counts as empty, and a padded
				// name such as "  An " is sent as "An".
				String ten = txtTen.getText().trim();
				if (ten.length() == 0) {
					mainGame.mainScreen.dialogThongBao.onShow("Bạn chưa nhập tên!");
				} else {
					SendData.onChangeName(ten);
					dialog.onHide();
				}
			}
		};
		btnOK.setPosition(getWidth() / 2 - btnOK.getWidth() / 2, 30);
		addActor(btnOK);

		addCloseButton();
	}

	public void onShow() {
		txtTen.setText(BaseInfo.gI().mainInfo.displayname);
	}
}
