package com.ralvelio.jqkpro.dialog;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.ralvelio.jqkpro.MainGame;

/**
 * A dialog's content. Built once, in the constructor, by initGroup().
 */
public abstract class BaseGroup extends Group {
	protected MainGame mainGame;
	protected BaseDialog dialog;

	public BaseGroup(MainGame mainGame, BaseDialog dialog) {
		this.mainGame = mainGame;
		this.dialog = dialog;
		initGroup();
	}

	public abstract void initGroup();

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
