package com.ralvelio.jqkpro.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ralvelio.jqkpro.controller.ResourceManager;

public class NumberPlayer extends Image {
	TextureRegion texture = ResourceManager.shared().atlasThanbai.findRegion("Room_Full");
	TextureRegion texture1 = ResourceManager.shared().atlasThanbai.findRegion("Room_shadow");
	/**
	 * The 5-pixel left and right edges stay fixed while the middle stretches.
	 */
	private NinePatch nine = new NinePatch(texture, 5, 5, 0, 0);
	private NinePatch nine2 = new NinePatch(texture1, 5, 5, 0, 0);
	private float  delta;
	/**
	 * Fill width is value/min times the track width. Example: 3/6 of a 100-wide track gives 50.
	 * The result is not clamped.
	 */
	public NumberPlayer(float value,float min)
	{
		if(value ==0){
			delta = 0;
		}else{
		delta = value/min*texture1.getRegionWidth();
		}
		
	}
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// The track is drawn first so the fill lands on top of it.
		nine2.draw(batch, getX(), getY(), texture1.getRegionWidth(), texture1.getRegionHeight());
		if(delta >0){
			nine.draw(batch, getX(),getY(), delta, texture.getRegionHeight());
		}
		
	}
}
