/*
 * Rotates a light image about its bottom center toward one of five positions. Pos 0 to 4 map to
 * 30, 60, 90, 120 and 150 degrees, each reached over half a second.
 */
package com.ralvelio.jqkpro.actor;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ralvelio.jqkpro.controller.ResourceManager;

public class Light extends Group {
	Image light = new Image(ResourceManager.shared().atlasThanbai.findRegion("Room_Full"));

	public Light() {
		this.setSize(light.getWidth(), light.getHeight());
		this.setTouchable(Touchable.disabled);
		this.setOrigin(getWidth() / 2, 0);
		this.addActor(light);

		ligthTo(0);

	}

	public void ligthTo(int pos) {
		switch (pos) {
		case 0:
			// Clearing first lets a new target replace a rotation still in progress. Any other pos
			// leaves the current action running.
			clearActions();
			addAction(Actions.rotateTo(30, 0.5f));
			break;
		case 1:
			clearActions();
			addAction(Actions.rotateTo(60, 0.5f));

			break;
		case 2:
			clearActions();
			addAction(Actions.rotateTo(90, 0.5f));

			break;
		case 3:
			clearActions();
			addAction(Actions.rotateTo(120, 0.5f));

			break;
		case 4:
			clearActions();
			addAction(Actions.rotateTo(150, 0.5f));

			break;

		default:
			break;
		}

	}
}
