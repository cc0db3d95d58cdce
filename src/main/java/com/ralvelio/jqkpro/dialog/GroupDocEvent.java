/*
 * Shows the text of one EventInfo in a wrapped label. onShow stores the close listener and the
 * text, and it has to run before the dialog is shown. Both OK and the corner x go through close(),
 * so either way of leaving ends the same.
 */
package com.ralvelio.jqkpro.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.ralvelio.jqkpro.MainGame;
import com.ralvelio.jqkpro.actor.MyButton;
import com.ralvelio.jqkpro.controller.ChildScrListener;
import com.ralvelio.jqkpro.controller.ResourceManager;
import com.ralvelio.jqkpro.object.EventInfo;

/**
 * Event reader: the whole text of one event. Closing it hides the dialog, then calls the listener
 * given to onShow (GroupHomThu's reopens the event tab).
 */
public class GroupDocEvent extends BaseGroup {
	Label lblContent;
	MyButton btnOK;
	private ChildScrListener onClose;

	public GroupDocEvent(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	@Override
	public void initGroup() {
		addFrame(new Image(ResourceManager.shared().bkg_popup), "SỰ KIỆN");

		lblContent = new Label("", ResourceManager.shared().lblStyleTahoma18);
		lblContent.setColor(Color.WHITE);
		lblContent.setWrap(true);
		lblContent.setAlignment(Align.topLeft);
		lblContent.setSize(getWidth() - 60, 150);
		lblContent.setPosition(30, 90);
		addActor(lblContent);

		btnOK = new MyButton("OK", ResourceManager.shared().atlasThanbai.findRegion("Button_OK")) {
			@Override
			public void precessClicked() {
				close();
			}
		};
		btnOK.setPosition(getWidth() / 2 - btnOK.getWidth() / 2, 25);
		addActor(btnOK);

		// Routed through close() like OK, so closing by x also calls the stored listener.
		MyButton btnClose = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("x")) {
			@Override
			public void precessClicked() {
				close();
			}
		};
		btnClose.setPosition(getWidth() - btnClose.getWidth() - 10, getHeight() - btnClose.getHeight() - 10);
		addActor(btnClose);
	}

	private void close() {
		// The dialog is hidden before the listener runs, so any dialog the listener opens comes
		// after this one is gone; with no listener, closing only hides.
		dialog.onHide();
		if (onClose != null) {
			onClose.onChildScrDismiss();
		}
	}

	public void onShow(EventInfo event, ChildScrListener listener) {
		// Replaced on every showing; passing null clears a listener left over from an earlier
		// event.
		onClose = listener;
		lblContent.setText(event.content);
	}
}
