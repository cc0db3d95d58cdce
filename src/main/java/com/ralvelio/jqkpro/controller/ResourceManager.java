/*
 * Loads the shared art and fonts once and exposes them as public fields. The first shared() call
 * runs the constructor, which reads the atlas regions and renders every font from one TrueType
 * file. It then builds the label, skin, text field and window styles on those fonts and on the
 * atlas's white region. Later calls return the same object, so every screen shares these styles,
 * and a change to one style shows wherever it is used.
 */
package com.ralvelio.jqkpro.controller;

import java.text.Normalizer;
import java.util.LinkedHashSet;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * The atlas, skin, fonts and styles every screen draws with. Built once, on the render thread,
 * by the first call to shared(). The art is a placeholder atlas (thanbai.atlas); the fonts are
 * made by FreeType from DejaVuSans, with the Vietnamese letters added.
 */
public class ResourceManager {
	private static ResourceManager instance;

	public TextureAtlas atlasThanbai;
	public Skin skinThanbai;
	public NinePatch bkg_popup;
	public TextureRegion bkgchung;
	/**
	 * The array lengths fix how many indexed regions are looked up; where the atlas has no region
	 * for an index, findRegion returns null and that slot stays null.
	 */
	public TextureRegion[] avatars = new TextureRegion[12];
	public TextureRegion[] card = new TextureRegion[53];
	public TextureRegion[] shit_hot = new TextureRegion[4];
	public BitmapFont fonttahoma14, fonttahoma16, fonttahoma18, fonttahoma20, fonttahoma22, fonttahoma24;
	public BitmapFont fontarial14, fontarial18;
	public Label.LabelStyle lblStyleTahoma14, lblStyleTahoma16, lblStyleTahoma18, lblStyleTahoma20,
			lblStyleTahoma22, lblStyleTahoma24, lblStyleArial18, lblStyleMoneyYellow;
	public TextField.TextFieldStyle txtStyleLogin, txtStyleTaoBan;
	public Window.WindowStyle windowStyle;

	public static ResourceManager shared() {
		if (instance == null) {
			instance = new ResourceManager();
		}
		return instance;
	}

	private ResourceManager() {
		atlasThanbai = new TextureAtlas(Gdx.files.internal("thanbai.atlas"));
		for (int i = 0; i < card.length; i++) {
			// Indexed lookup: card[5] is the region named card whose index is 5, not the sixth
			// card region in the atlas file.
			card[i] = atlasThanbai.findRegion("card", i);
		}
		for (int i = 0; i < avatars.length; i++) {
			avatars[i] = atlasThanbai.findRegion("avatar", i);
		}
		for (int i = 0; i < shit_hot.length; i++) {
			shit_hot[i] = atlasThanbai.findRegion("shit", i);
		}
		bkgchung = atlasThanbai.findRegion("bkgchung");
		// The four 20s are the left, right, top and bottom borders that stay unstretched when the
		// popup background is scaled.
		bkg_popup = new NinePatch(atlasThanbai.findRegion("bkg_popup"), 20, 20, 20, 20);

		// One generator serves all eight fonts; the arial ones differ from the tahoma ones only in
		// size. The generator is disposed once every font has been generated.
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("DejaVuSans.ttf"));
		String chars = characters();
		fonttahoma14 = font(generator, 14, chars);
		fonttahoma16 = font(generator, 16, chars);
		fonttahoma18 = font(generator, 18, chars);
		fonttahoma20 = font(generator, 20, chars);
		fonttahoma22 = font(generator, 22, chars);
		fonttahoma24 = font(generator, 24, chars);
		fontarial14 = font(generator, 14, chars);
		fontarial18 = font(generator, 18, chars);
		generator.dispose();

		lblStyleTahoma14 = new Label.LabelStyle(fonttahoma14, Color.WHITE);
		lblStyleTahoma16 = new Label.LabelStyle(fonttahoma16, Color.WHITE);
		lblStyleTahoma18 = new Label.LabelStyle(fonttahoma18, Color.WHITE);
		lblStyleTahoma20 = new Label.LabelStyle(fonttahoma20, Color.WHITE);
		lblStyleTahoma22 = new Label.LabelStyle(fonttahoma22, Color.WHITE);
		lblStyleTahoma24 = new Label.LabelStyle(fonttahoma24, Color.WHITE);
		lblStyleArial18 = new Label.LabelStyle(fontarial18, Color.WHITE);
		lblStyleMoneyYellow = new Label.LabelStyle(fonttahoma24, Color.YELLOW);

		// The skin draws from the same atlas, and every newDrawable call below tints its region
		// named white, so that region must exist.
		skinThanbai = new Skin(atlasThanbai);
		ScrollPane.ScrollPaneStyle scrollStyle = new ScrollPane.ScrollPaneStyle();
		scrollStyle.vScrollKnob = skinThanbai.newDrawable("white", Color.LIGHT_GRAY);
		scrollStyle.hScrollKnob = skinThanbai.newDrawable("white", Color.LIGHT_GRAY);
		skinThanbai.add("default", scrollStyle);
		Drawable track = skinThanbai.newDrawable("white", Color.GRAY);
		track.setMinHeight(10);
		Drawable knob = skinThanbai.newDrawable("white", Color.ORANGE);
		knob.setMinWidth(24);
		knob.setMinHeight(30);
		skinThanbai.add("taoban-horizontal", new Slider.SliderStyle(track, knob));

		txtStyleLogin = textFieldStyle(fonttahoma20);
		txtStyleTaoBan = textFieldStyle(fonttahoma20);
		// The window background is black at half alpha, which dims whatever lies behind an open
		// dialog.
		windowStyle = new Window.WindowStyle(fonttahoma18, Color.WHITE,
				skinThanbai.newDrawable("white", new Color(0, 0, 0, 0.5f)));
	}

	/** Each style gets its own background, since callers change its margins. */
	private TextField.TextFieldStyle textFieldStyle(BitmapFont font) {
		// The cursor is 2 pixels wide and the selection is tinted sky blue; the 8-pixel left and
		// right widths keep the text off the field's edges.
		Drawable cursor = skinThanbai.newDrawable("white", Color.WHITE);
		cursor.setMinWidth(2);
		Drawable background = skinThanbai.newDrawable("white", Color.DARK_GRAY);
		background.setLeftWidth(8);
		background.setRightWidth(8);
		return new TextField.TextFieldStyle(font, Color.WHITE, cursor,
				skinThanbai.newDrawable("white", Color.SKY), background);
	}

	private static BitmapFont font(FreeTypeFontGenerator generator, int size, String chars) {
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter.size = size;
		parameter.characters = chars;
		return generator.generateFont(parameter);
	}

	/** FreeType's default characters plus every Vietnamese letter, with each tone mark, in both cases. */
	private static String characters() {
		// The insertion-ordered set removes duplicates and keeps each character's first
		// appearance, so the default characters keep their place and repeats among the added
		// letters are dropped.
		LinkedHashSet<Character> set = new LinkedHashSet<>();
		StringBuilder all = new StringBuilder(FreeTypeFontGenerator.DEFAULT_CHARS).append("đĐ");
		// Twelve base vowels times six tone forms, each in lower and upper case, append 144
		// characters before duplicates are removed.
		for (char base : "aăâeêioôơuưy".toCharArray()) {
			for (String tone : new String[] { "", "\u0300", "\u0301", "\u0309", "\u0303", "\u0323" }) {
				// NFC composes a base letter and a combining mark into one precomposed character
				// where one exists: a followed by the acute mark becomes á, which adds both á and
				// Á.
				String letter = Normalizer.normalize(base + tone, Normalizer.Form.NFC);
				all.append(letter).append(letter.toUpperCase());
			}
		}
		StringBuilder out = new StringBuilder();
		for (char c : all.toString().toCharArray()) {
			if (set.add(c)) {
				out.append(c);
			}
		}
		return out.toString();
	}
}
