/*
 * Adapts scene2d TextField filtering so the filter receives this subclass.
 */
package com.ralvelio.jqkpro.component;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;

/**
 * A TextField whose filter is handed the MyTextField itself.
 */
public class MyTextField extends TextField {

	public interface TextFieldFilter {
		public boolean acceptChar(MyTextField textField, char c);
	}

	public MyTextField(String text, TextFieldStyle style) {
		super(text, style);
	}

	/**
	 * A null filter clears filtering; otherwise an adapter forwards each typed character together
	 * with this field, so callers need no cast.
	 */
	public void setTextFieldFilter(final TextFieldFilter filter) {
		super.setTextFieldFilter(filter == null ? null : new TextField.TextFieldFilter() {
			@Override
			public boolean acceptChar(TextField textField, char c) {
				return filter.acceptChar(MyTextField.this, c);
			}
		});
	}
}
