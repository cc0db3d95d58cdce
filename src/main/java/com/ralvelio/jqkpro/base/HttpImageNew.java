/*
 * Each request starts its own thread, which reads the whole response into memory and then posts a
 * runnable, so that the Pixmap and Texture are made on the render thread, where GL calls are
 * allowed. An exception prints a stack trace, and the Image keeps the drawable it had.
 */
package com.ralvelio.jqkpro.base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads a picture from an http link into an Image: fetched on a background thread, turned into a
 * texture on the render thread.
 */
public class HttpImageNew {

	public void requestAvata(Object first, String link, Image img, String nick) {
		load(link, img);
	}

	public void requestGift(String link, Image img) {
		load(link, img);
	}

	private void load(final String link, final Image img) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try (InputStream in = new URL(link).openStream()) {
					final byte[] bytes = in.readAllBytes();
					Gdx.app.postRunnable(new Runnable() {
						@Override
						public void run() {
							Pixmap pixmap = new Pixmap(bytes, 0, bytes.length);
							img.setDrawable(new TextureRegionDrawable(new Texture(pixmap)));
							// The texture has been created from the pixmap by this point, so the
							// pixmap's memory can be freed.
							pixmap.dispose();
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, "jqkpro-image").start();
	}
}
