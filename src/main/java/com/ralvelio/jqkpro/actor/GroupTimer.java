/*
 * Shows a countdown ring that fills over a set number of seconds and hides itself when the time
 * runs out. Each frame, act adds to the elapsed time and passes the percentage to the
 * ProgressCircle. setRun starts, restarts or stops the count and sets visibility to match. The
 * no-argument constructor also builds a background image, and setText switches it among preloaded
 * drawables.
 */
package com.ralvelio.jqkpro.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.ralvelio.jqkpro.controller.ResourceManager;
import com.ralvelio.jqkpro.object.ProgressCircle;

public class GroupTimer  extends Group{
	public float dura = 0;
	private int time_run = 0;
	private boolean isRun = false; 
	TextureRegionDrawable xepbai;
	 TextureRegionDrawable xincho;
	 TextureRegionDrawable datcuoc;
	 TextureRegionDrawable nanbai;
	private Image bkg;
	public  GroupTimer()
	{
		xepbai = new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("bkg_time_xepbai"));
		 xincho = new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("bkg_time_xincho"));
		 datcuoc = new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("bkg_time_datcuoc"));
		 nanbai = new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("bkg_time_nanbai"));
		bkg = new Image(xincho);
		addActor(bkg);
		this.setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(Align.center);
		timer = new ProgressCircle(ResourceManager.shared().atlasThanbai.findRegion("time_auto"), new PolygonSpriteBatch());
		timer.setPosition(getWidth()/2-timer.getWidth()/2, getHeight()/2-timer.getHeight()/2);
		addActor(timer);
		text = new Label("Xin Chờ", ResourceManager.shared().lblStyleTahoma24);
		text.setColor(Color.ORANGE);
		text.setWidth(getWidth());
		text.setTouchable(Touchable.disabled);
		text.setAlignment(Align.center);
		text.setPosition(getWidth()/2 - text.getWidth()/2, getHeight());
	}
	
	/**
	 * Builds only the ring and no background, so setText needs the no-argument constructor, which
	 * is the only one that sets bkg.
	 */
	public GroupTimer(TextureRegion region){
		timer = new ProgressCircle(region , new PolygonSpriteBatch());
		timer.setColor(Color.BLUE);
		this.setSize(timer.getWidth(), timer.getHeight());
		setOrigin(Align.center);
		addActor(timer);
	}

	ProgressCircle timer;
	float percent;
	private Label text;

	

	@Override
	public void act(float delta) {
		super.act(delta);
		if (isRun) {
			dura += delta;
			// Elapsed time past time_run stops the timer and hides it. Example: time_run 10 and
			// dura 8 give 80 percent, which is above 75, so the ring turns red.
			if (dura > time_run) {
				setRun(0);
			} else {
				percent = (dura * 100) / time_run;
				timer.setPercentage(percent);
				if (percent > 75) {
					timer.setColor(Color.RED);
				} else {
					timer.setColor(Color.GREEN);
				}
			}

		} else {
			// While stopped, each frame resets the state and keeps the group hidden.
			setRun(0);
		}

	}
	public void setRun(int time) {
		// Zero or a negative time stops the timer, and any positive time restarts it from zero.
		if (time > 0) {
			isRun = true;
		} else {
			isRun = false;
		}
		setVisible(isRun);
		dura = 0;
		percent = 0;
		time_run = time;
	}
	public void setText(final String txt)
	{
		// The switch runs later on the render thread via postRunnable. Text that matches no case
		// leaves the background as it was.
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				switch (txt) {
				case "Nặn bài":
					bkg.setDrawable(nanbai);
					
					break;
				case "Xin chờ":
					bkg.setDrawable(xincho);
					
					break;
				case "Đặt cược":
					bkg.setDrawable(datcuoc);
					
					break;
				default:
					break;
				}
				
			}
		});
	}
}
