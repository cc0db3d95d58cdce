/*
 * Draws a pie slice of its texture region as a triangle fan: the centre plus up to 37 rim points,
 * one every 10 degrees, running clockwise from the top. The slice needs a PolygonSpriteBatch, so
 * draw ends the stage's batch, copies its projection and transform, draws, and then begins it
 * again. The caller's batch must therefore be begun when draw runs.
 */
package com.ralvelio.jqkpro.object;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonRegion;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * A countdown ring: draws the part of its region that the percentage covers, clockwise from the
 * top, with its own polygon batch.
 */
public class ProgressCircle extends Image {
	private final TextureRegion region;
	private final PolygonSpriteBatch polyBatch;
	private float percent = 100;

	public ProgressCircle(TextureRegion region, PolygonSpriteBatch batch) {
		super(region);
		this.region = region;
		this.polyBatch = batch;
	}

	public void setPercentage(float percent) {
		this.percent = MathUtils.clamp(percent, 0, 100);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// For example, 25 percent gives ceil(9) = 9 steps, and 26 percent gives ceil(9.36) = 10
		// steps. Zero percent draws nothing.
		int steps = MathUtils.ceil(percent / 100f * 36);
		if (steps == 0)
			return;
		float w = region.getRegionWidth(), h = region.getRegionHeight();
		float[] vertices = new float[(steps + 2) * 2];
		short[] triangles = new short[steps * 3];
		vertices[0] = w / 2;
		vertices[1] = h / 2;
		for (int i = 0; i <= steps; i++) {
			// The last rim point is capped at percent * 3.6 degrees. So 26 percent ends after 93.6
			// degrees of sweep (angle -3.6), not after 100.
			float angle = 90 - Math.min(i * 10f, percent * 3.6f);
			vertices[2 + i * 2] = w / 2 + MathUtils.cosDeg(angle) * w / 2;
			vertices[3 + i * 2] = h / 2 + MathUtils.sinDeg(angle) * h / 2;
			if (i < steps) {
				triangles[i * 3] = 0;
				// Vertex 0 is the centre, so triangle i joins the centre to the neighbouring rim
				// points i+1 and i+2.
				triangles[i * 3 + 1] = (short) (i + 1);
				triangles[i * 3 + 2] = (short) (i + 2);
			}
		}
		// The stage's batch must be ended before another batch begins, and it is begun again
		// afterwards so later actors still draw.
		batch.end();
		polyBatch.setProjectionMatrix(batch.getProjectionMatrix());
		polyBatch.setTransformMatrix(batch.getTransformMatrix());
		polyBatch.begin();
		// Uses the actor's colour with its alpha scaled by parentAlpha, so fading the parent fades
		// the ring.
		polyBatch.setColor(getColor().r, getColor().g, getColor().b, getColor().a * parentAlpha);
		polyBatch.draw(new PolygonRegion(region, vertices, triangles), getX(), getY(), getWidth(), getHeight());
		polyBatch.end();
		batch.begin();
	}
}
