/*
 * Shows one MessInfo: the sender at top left, the time right-aligned in the right half on the same
 * line, and the wrapped text below. OK and the close button only hide the dialog. onShow fills the
 * three labels and has to run before the dialog is shown, since nothing else sets them.
 */
package com.ralvelio.jqkpro.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.ralvelio.jqkpro.MainGame;
import com.ralvelio.jqkpro.actor.MyButton;
import com.ralvelio.jqkpro.controller.ResourceManager;
import com.ralvelio.jqkpro.object.MessInfo;

/**
 * Message reader: sender, time and the whole text of one inbox message.
 */
public class GroupDocThu extends BaseGroup {
	Label lblFrom, lblTime, lblContent;

	public GroupDocThu(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	@Override
	public void initGroup() {
		addFrame(new Image(ResourceManager.shared().bkg_popup), "TIN NHẮN");

		lblFrom = new Label("", ResourceManager.shared().lblStyleTahoma18);
		lblFrom.setColor(Color.YELLOW);
		lblFrom.setPosition(30, getHeight() - 80);
		addActor(lblFrom);

		lblTime = new Label("", ResourceManager.shared().lblStyleTahoma18);
		lblTime.setColor(Color.YELLOW);
		// The label spans from the centre to 30 short of the right edge, so right alignment ends
		// the time 30 in from the edge, the same margin lblFrom has on the left.
		lblTime.setWidth(getWidth() / 2 - 30);
		lblTime.setAlignment(Align.right);
		lblTime.setPosition(getWidth() / 2, lblFrom.getY());
		addActor(lblTime);

		lblContent = new Label("", ResourceManager.shared().lblStyleTahoma18);
		lblContent.setColor(Color.WHITE);
		lblContent.setWrap(true);
		lblContent.setAlignment(Align.topLeft);
		lblContent.setSize(getWidth() - 60, 120);
		lblContent.setPosition(30, 90);
		addActor(lblContent);

		MyButton btnOK = new MyButton("OK", ResourceManager.shared().atlasThanbai.findRegion("Button_OK")) {
			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};
		btnOK.setPosition(getWidth() / 2 - btnOK.getWidth() / 2, 25);
		addActor(btnOK);

		addCloseButton();
	}

	public void onShow(MessInfo mess) {
		// Plain concatenation, so a null field shows as the word "null" after the prefix.
		lblFrom.setText("Từ: " + mess.guitu);
		lblTime.setText("Lúc: " + mess.guiLuc);
		lblContent.setText(mess.noiDung);
	}
}
