/*
 * Shows the first frame until start() is called; after that, each act() advances the time and
 * points its own drawable at the frame for that time. Unlooped, it stops on the last frame: with 4
 * frames of 0.1, isAnimationFinished turns true from 0.4 and the drawable keeps frame 4.
 */
package com.ralvelio.jqkpro.items;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * An image that plays its frames as an animation once started.
 */
public class MyImage extends Image {
	private final Animation<TextureRegion> animation;
	private final TextureRegionDrawable drawable;
	private float time;
	private boolean running, loop;

	public MyImage(TextureRegion[] frames, float frameDuration) {
		super(frames[0]);
		animation = new Animation<>(frameDuration, frames);
		drawable = new TextureRegionDrawable(frames[0]);
		setDrawable(drawable);
	}

	public void start(boolean loop) {
		this.loop = loop;
		time = 0;
		running = true;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (running) {
			time += delta;
			drawable.setRegion(animation.getKeyFrame(time, loop));
			running = loop || !animation.isAnimationFinished(time);
		}
	}
}
