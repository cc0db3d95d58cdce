/*
 * Keeps one current text field and one dismiss bar for the screen. onAddKeyBoard puts the bar,
 * hidden, on the current stage. onSetTextField chooses the field and gives it keyboard focus.
 * onShow stores the listener, labels the button and shows the bar. done() hides the bar and then
 * notifies the listener, whether it was reached from the button or from Enter.
 */
package com.ralvelio.jqkpro.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ralvelio.jqkpro.actor.MyButton;
import com.ralvelio.jqkpro.component.MyTextField;
import com.ralvelio.jqkpro.controller.ChildScrListener;
import com.ralvelio.jqkpro.controller.ResourceManager;

/**
 * The desktop form of the phone's on-screen keyboard: the field gets keyboard focus, so typed
 * keys go into it, and a bar shows the done button. That button, or Enter in the field, closes
 * the bar and calls the listener.
 */
public class Keyboard {
	private final MainScreen screen;
	/** The bar goes away by itself once its field has left the stage, as when its dialog closes. */
	private final Group bar = new Group() {
		@Override
		public void act(float delta) {
			super.act(delta);
			// Runs every frame while the bar is on a stage. A null field also removes the bar.
			if (textField == null || textField.getStage() != getStage()) {
				setVisible(false);
				remove();
			}
		}
	};
	private final MyButton btnDone;
	private MyTextField textField;
	private ChildScrListener listener;

	public Keyboard(MainScreen screen) {
		this.screen = screen;
		Image bkg = new Image(ResourceManager.shared().atlasThanbai.findRegion("white"));
		bkg.setColor(new Color(0, 0, 0, 0.6f));
		bkg.setSize(800, 50);
		bar.addActor(bkg);
		bar.setSize(800, 50);
		btnDone = new MyButton("OK", ResourceManager.shared().atlasThanbai.findRegion("Button_OK")) {
			@Override
			public void precessClicked() {
				done();
			}
		};
		btnDone.setPosition(800 - btnDone.getWidth() - 10, 25 - btnDone.getHeight() / 2);
		bar.addActor(btnDone);
	}

	public void onAddKeyBoard() {
		screen.current.addActor(bar);
		bar.setVisible(false);
	}

	public void onSetTextField(final MyTextField field, boolean isPassword, String hint) {
		// Choosing the same field again adds no second listener, but each switch to a different
		// field adds one. The check inside the listener stops an earlier field's Enter from ending
		// the current session.
		if (textField != field) {
			field.addListener(new InputListener() {
				@Override
				public boolean keyTyped(InputEvent event, char character) {
					// Enter only counts while this field is the current one and the bar is
					// showing. Returning false lets the field still handle the key itself.
					if ((character == '\r' || character == '\n') && textField == field && bar.isVisible()) {
						done();
					}
					return false;
				}
			});
		}
		textField = field;
		field.setMessageText(hint);
		// A field that is not yet on a stage gets no focus here.
		if (field.getStage() != null) {
			field.getStage().setKeyboardFocus(field);
		}
	}

	public void onShow(String doneLabel, boolean b, Group owner, ChildScrListener listener) {
		onShow(doneLabel, b, owner, false, listener);
	}

	public void onShow(String doneLabel, boolean b, Group owner, boolean b2, ChildScrListener listener) {
		this.listener = listener;
		// An empty label falls back to "OK".
		btnDone.setText(doneLabel.length() > 0 ? doneLabel : "OK");
		bar.setVisible(true);
		// toFront keeps the bar above dialogs that were added to the stage after it.
		bar.toFront();
	}

	/** Takes the bar away without calling the listener, as when the screen changes. */
	public void onHide() {
		bar.setVisible(false);
		bar.remove();
	}

	private void done() {
		onHide();
		if (listener != null) {
			listener.onChildScrDismiss();
		}
	}
}
