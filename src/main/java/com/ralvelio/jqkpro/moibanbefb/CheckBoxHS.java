/*
 * Draws a checkbox_off or checkbox_on image with an optional label beside it. A tap on the group
 * flips the state through setChecked and then calls click(), which does nothing here and is
 * overridden where it is used. setChecked on its own never calls click(), so code can change the
 * state silently.
 */
package com.ralvelio.jqkpro.moibanbefb;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.ralvelio.jqkpro.controller.ResourceManager;

/**
 * A tick box with a text beside it. A tap toggles it and then calls click().
 */
public class CheckBoxHS extends Group {
	private final Image box;
	private final Label label;
	private boolean checked;

	public CheckBoxHS(String text) {
		box = new Image(ResourceManager.shared().atlasThanbai.findRegion("checkbox_off"));
		label = new Label(text, ResourceManager.shared().lblStyleTahoma18);
		// The label takes no touches, so a tap on the text lands on the group, whose size covers
		// the label.
		label.setTouchable(Touchable.disabled);
		label.setPosition(box.getWidth() + 8, box.getHeight() / 2 - label.getPrefHeight() / 2);
		addActor(box);
		addActor(label);
		// The width adds an 8 gap and the label's width only for non-empty text; for example, a
		// 30-wide box with a 100-wide label gives 138, and an empty text gives just 30.
		setSize(box.getWidth() + (text.length() > 0 ? 8 + label.getPrefWidth() : 0), box.getHeight());
		addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				setChecked(!checked);
				click();
			}
		});
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
		box.setDrawable(new TextureRegionDrawable(
				ResourceManager.shared().atlasThanbai.findRegion(checked ? "checkbox_on" : "checkbox_off")));
	}

	public void click() {
	}
}
