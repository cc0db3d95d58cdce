/*
 * Each setNumStar call rebuilds the group's children: one star image per level, laid left to right
 * with 2 units between them. The group is then sized to end at the last star's right edge and to
 * the star's height.
 */
package com.ralvelio.jqkpro.object;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ralvelio.jqkpro.controller.ResourceManager;

/**
 * A row of stars showing the player's VIP level.
 */
public class LevelVip extends Group {

	public void setNumStar(int numStar) {
		clearChildren();
		for (int i = 0; i < numStar; i++) {
			Image star = new Image(ResourceManager.shared().atlasThanbai.findRegion("star"));
			star.setX(i * (star.getWidth() + 2));
			addActor(star);
			setSize(star.getRight(), star.getHeight());
		}
	}
}
