/*
 * Thin subclass of the scene2d List that adds only a nested ListStyle of the same shape, which
 * MySelectBox takes for its list; the constructor just forwards the style.
 */
package com.ralvelio.jqkpro.component;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class MyList<T> extends List<T> {

	public static class ListStyle extends List.ListStyle {
		public ListStyle(BitmapFont font, Color fontColorSelected, Color fontColorUnselected, Drawable selection) {
			super(font, fontColorSelected, fontColorUnselected, selection);
		}
	}

	public MyList(ListStyle style) {
		super(style);
	}
}
