/*
 * Each button gets its own TextButtonStyle, with the region as its up image, and is sized to the
 * region's pixel size. The constructors choose the font: tahoma18 for the region-only form and for
 * font sizes up to 18, tahoma22 otherwise, always with white text. Clicks go through one
 * ClickListener that plays the click sound and then calls the subclass's precessClicked.
 */
package com.ralvelio.jqkpro.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.ralvelio.jqkpro.base.BaseInfo;
import com.ralvelio.jqkpro.controller.ResourceManager;

/**
 * A button drawn from one atlas region, with an optional text over it. A click on an enabled
 * button calls precessClicked(); a disabled one shows its disabled image, if set.
 */
public abstract class MyButton extends TextButton {
	public int type_btn;

	public MyButton(TextureRegion region) {
		this("", region, ResourceManager.shared().fonttahoma18, Color.WHITE);
	}

	public MyButton(TextureRegion region, String name) {
		this(region);
		setName(name);
	}

	public MyButton(String text, TextureRegion region) {
		this(text, region, ResourceManager.shared().fonttahoma22, Color.WHITE);
	}

	public MyButton(String text, TextureRegion region, int fontSize) {
		// Only two fonts exist here, so for example fontSize 18 uses tahoma18, while 20 and 40
		// both use tahoma22.
		this(text, region, fontSize <= 18 ? ResourceManager.shared().fonttahoma18 : ResourceManager.shared().fonttahoma22,
				Color.WHITE);
	}

	public MyButton(String text, TextureRegion region, BitmapFont font, Color color) {
		// Down and checked images are null, so a pressed button keeps its up image.
		super(text, new TextButtonStyle(new TextureRegionDrawable(region), null, null, font));
		getStyle().fontColor = color;
		setSize(region.getRegionWidth(), region.getRegionHeight());
		// Drawn unturned; a turn (InfoDaocuUser counter-turns its items) is about the centre, so a
		// turned button is still hit where it is drawn.
		setOrigin(Align.center);
		addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// An added ClickListener still receives clicks on a disabled button, so this check
				// is what stops the sound and the action.
				if (!isDisabled()) {
					BaseInfo.gI().startClickButtonAudio();
					precessClicked();
				}
			}
		});
	}

	public abstract void precessClicked();

	/** A button is as big as it has been sized, also when a table lays it out. */
	@Override
	public float getPrefWidth() {
		return getWidth();
	}

	@Override
	public float getPrefHeight() {
		return getHeight();
	}

	/**
	 * Sets the disabled state; keepLook leaves the button's colour as it is instead of greying it.
	 */
	public void setDisabled(boolean disabled, boolean keepLook) {
		setDisabled(disabled);
		// Grey only when disabled, keepLook is false and no disabled image is set; a set disabled
		// image, keepLook or enabling all restore the white tint.
		setColor(disabled && !keepLook && getStyle().disabled == null ? Color.GRAY : Color.WHITE);
	}

	public void setImgDisable(Drawable imgDisable) {
		// Works on a copy and sets it back through setStyle, so the button applies the new
		// disabled image.
		TextButtonStyle style = new TextButtonStyle(getStyle());
		style.disabled = imgDisable;
		setStyle(style);
	}

	public void setYlabel(float y) {
		// Padding under the label cell raises the text by y inside the button.
		getLabelCell().padBottom(y);
		invalidate();
	}

	public void setAlign(int align) {
		getLabel().setAlignment(align);
		// expandX lets the cell span the button's width, so the alignment places the label within
		// the whole button and not just its own width.
		getLabelCell().expandX().align(align);
		invalidate();
	}
}
