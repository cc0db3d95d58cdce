/*
 * Scrolls one line of text leftward through a fixed 415 by 50 window and clips it to that window.
 * The label sits in an inner group whose x act moves each frame at vNoTi pixels per second. Once
 * the whole label has passed the left edge, the group jumps back to the right edge. draw renders
 * the children only inside the scissor rectangle. setText defers the change to the render thread
 * and refreshes labelWidth, which the wrap test reads.
 */
package com.ralvelio.jqkpro.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.ralvelio.jqkpro.controller.ResourceManager;

public class TextNoti extends Group {

	Stage stage;
	

	private final Rectangle widgetAreaBounds = new Rectangle();
	private final Rectangle scissorBounds = new Rectangle();

	Label lb_thongbao;
	private float WCLIP;
	private float HCLIP;
	private float XCLIP;
	private float YCLIP;
	/**
	 * Negative so the text moves left; with delta 0.5 s the group shifts 44 px.
	 */
	private float vNoTi = -88;
	private float xNoti;
	private float labelWidth;
	
	private Group group;

	
	public TextNoti(Stage stage) {
		this.stage = stage;
		this.setSize(415, 50);
		this.setTouchable(Touchable.disabled);
		
		lb_thongbao = new Label("",
				ResourceManager.shared().lblStyleTahoma22);
		lb_thongbao.layout();
		labelWidth  = lb_thongbao.getGlyphLayout().width;
		
		
		lb_thongbao.setPosition(0, 15);
		
		
		group = new Group();
		group.addActor(lb_thongbao);
		group.setSize(getWidth(), getHeight());
		addActor(group);
		
		XCLIP = 0;
		YCLIP = 0;
		WCLIP = getWidth();
		HCLIP = getHeight();
		widgetAreaBounds.set(XCLIP, YCLIP, WCLIP, HCLIP);
		// The text starts just past the right edge, so it slides in rather than appearing
		// mid-window.
		xNoti = XCLIP + WCLIP;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		
		xNoti += vNoTi*delta;
		
		// restart the scroll from the right edge once the text has left the clip area
		if(xNoti < (XCLIP - labelWidth))
		{
			// With labelWidth 300 the reset fires once xNoti drops below -300, i.e. after 715 px,
			// about 8.1 s at 88 px/s.
			xNoti = XCLIP + WCLIP;
		}
		group.setX(xNoti);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (isTransform()) applyTransform(batch, computeTransform());

		stage.calculateScissors(widgetAreaBounds, scissorBounds);
		// pushScissors returns false for an empty area; then nothing is drawn and no pop is
		// needed.
		if (ScissorStack.pushScissors(scissorBounds)) {
			drawChildren(batch, parentAlpha);
			ScissorStack.popScissors();
		}

		if (isTransform()) resetTransform(batch);
    }
	
	public void setText(final String text)
	{
		// labelWidth is updated in the same posted runnable as the text, so act always wraps with
		// the width of the text being drawn.
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				try {
					lb_thongbao.setText(text);
					lb_thongbao.layout();
					labelWidth  = lb_thongbao.getGlyphLayout().width;
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
		});
	}

}
