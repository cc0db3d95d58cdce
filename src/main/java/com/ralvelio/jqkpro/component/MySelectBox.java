/*
 * Subclass of the scene2d SelectBox whose nested style takes a MyList.ListStyle for its drop-down
 * list and forwards every argument unchanged; the constructor likewise only passes the style on.
 */
package com.ralvelio.jqkpro.component;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class MySelectBox<T> extends SelectBox<T> {

	public static class SelectBoxStyle extends SelectBox.SelectBoxStyle {
		public SelectBoxStyle(BitmapFont font, Color fontColor, Drawable background,
				ScrollPane.ScrollPaneStyle scrollStyle, MyList.ListStyle listStyle) {
			super(font, fontColor, background, scrollStyle, listStyle);
		}
	}

	public MySelectBox(SelectBoxStyle style) {
		super(style);
	}
}
