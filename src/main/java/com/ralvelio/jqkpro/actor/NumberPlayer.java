/*
 * Draws a horizontal meter: the Room_shadow region forms a full-width track, and the Room_Full
 * region is stretched on top to a width proportional to value over max.
 */
package com.ralvelio.jqkpro.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ralvelio.jqkpro.controller.ResourceManager;

public class NumberPlayer extends Image {
	TextureRegion fullRegion = ResourceManager.shared().atlasThanbai.findRegion("Room_Full");
	TextureRegion shadowRegion = ResourceManager.shared().atlasThanbai.findRegion("Room_shadow");
	/**
	 * The five-pixel left and right borders keep the ends from stretching as the fill width
	 * changes.
	 */
	private NinePatch fill = new NinePatch(fullRegion, 5, 5, 0, 0);
	private NinePatch track = new NinePatch(shadowRegion, 5, 5, 0, 0);
	private float  delta;
	/**
	 * Fill width is value/max times the track width. Example: 3/6 of a 100-wide track gives 50.
	 * The result is not clamped.
	 */
	public NumberPlayer(float value,float max)
	{
		// A zero value skips the division, so value 0 with max 0 gives an empty bar instead of
		// NaN.
		if(value ==0){
			delta = 0;
		}else{
		delta = value/max*shadowRegion.getRegionWidth();
		}
		
	}
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		track.draw(batch, getX(), getY(), shadowRegion.getRegionWidth(), shadowRegion.getRegionHeight());
		// No fill is drawn when the width is zero or negative.
		if(delta >0){
			fill.draw(batch, getX(),getY(), delta, fullRegion.getRegionHeight());
		}
		
	}
}
