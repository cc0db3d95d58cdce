/*
 * Base for popup contents: subclasses build their actors in initGroup, and the owning dialog
 * centres the group by the size it ends up with. addCloseButton places itself using the size that
 * addFrame sets, so it must come after addFrame.
 */
package com.ralvelio.jqkpro.dialog;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.ralvelio.jqkpro.MainGame;
import com.ralvelio.jqkpro.actor.MyButton;
import com.ralvelio.jqkpro.controller.ResourceManager;

/**
 * A dialog's content. Built once, in the constructor, by initGroup().
 */
public abstract class BaseGroup extends Group {
	protected MainGame mainGame;
	protected BaseDialog dialog;

	/**
	 * initGroup is called here after both fields are set, so it can use mainGame and dialog, but
	 * subclass field initialisers have not yet run when it executes.
	 */
	public BaseGroup(MainGame mainGame, BaseDialog dialog) {
		this.mainGame = mainGame;
		this.dialog = dialog;
		initGroup();
	}

	public abstract void initGroup();

	/** The frame of the new popups: the background sizes the group, with the title centred on top. */
	protected void addFrame(Image bkg, String title) {
		addActor(bkg);
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);
		Label lblTitle = new Label(title, ResourceManager.shared().lblStyleTahoma24);
		lblTitle.setWidth(getWidth());
		lblTitle.setAlignment(Align.center);
		// The title sits 40 pixels below the top edge: for a background 400 high, at y 360.
		lblTitle.setPosition(0, getHeight() - 40);
		addActor(lblTitle);
	}

	/** The close button in the frame's top-right corner; added last so it stays on top. */
	protected void addCloseButton() {
		MyButton btnClose = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("x")) {
			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};
		// Inset 10 pixels from the top-right corner; if no size has been set yet, the button lands
		// near the origin.
		btnClose.setPosition(getWidth() - btnClose.getWidth() - 10, getHeight() - btnClose.getHeight() - 10);
		addActor(btnClose);
	}

	/** Adding a child it already holds brings that child to the front, as the groups expect. */
	@Override
	public void addActor(Actor actor) {
		if (actor.getParent() == this) {
			actor.toFront();
		} else {
			super.addActor(actor);
		}
	}
}
