/*
 * Maps a card id to a texture region through a static lookup table and draws it. The card eases
 * upward while chosen and is tinted gray when marked. setCardType must run before any setId,
 * because setId indexes cardPaint, which stays null until then. Card sizes come from the shared
 * card texture array, so ResourceManager must be loaded first.
 */
package com.ralvelio.jqkpro.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.ralvelio.jqkpro.controller.ResourceManager;

public class Card extends Group {
	public static int cardPaint[] = null;
	static int pNumber[] = { 0,
		1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13,
		14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26,
		27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39,
		40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 52,
		52 };
	/**
	 * Each suit block of 13 moves its last two ids to the front: id 0 maps to texture 2, id 11 to
	 * texture 0 and id 12 to texture 1, while 52 maps to 52.
	 */
	public static int aNumber[] = {
		2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12,
		0,
		1,
		15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25,
		13,
		14,
		28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38,
		26,
		27,
		41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51,
		39,
		40,
		52 };

	public static void setCardType(int i) {
		if (i == 0) {
			cardPaint = pNumber;
		} else {
			cardPaint = aNumber;
		}
	}

	public static float _H() {

		return ResourceManager.shared().card[0].getRegionHeight();

	}

	public static float _W() {

		return ResourceManager.shared().card[0].getRegionWidth();

	}

	float deltaY = 0;
	boolean isMove = false;
	boolean onlyCLick = false;
	public boolean isChoose;

	private TextureRegion regionCardMo = ResourceManager.shared().atlasThanbai
			.findRegion("cardmo");
	private TextureRegion regionCard = ResourceManager.shared().card[51];
	private boolean isCardMo = false;

	public Card() {
		// The size is taken from card[51], which is also the region shown until setId picks
		// another.
		setWidth(regionCard.getRegionWidth());
		setHeight(regionCard.getRegionHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		if (isChoose) {
			if (deltaY < 20) {
				// Each frame closes half the remaining gap, scaled by parentAlpha. At alpha 1 the
				// offset goes 0, 10, 15, 17.5 toward 20.
				deltaY += ((20 - deltaY) * parentAlpha) / 2;
			} else {
				deltaY = 20;
			}

		} else {
			if (deltaY > 0) {
				deltaY += ((0 - deltaY) * parentAlpha) / 2;
			} else {
				deltaY = 0;
			}
		}
		batch.setColor(getColor());

		if (isCardMo) {
			batch.setColor(Color.GRAY);

		} else {
			batch.setColor(Color.WHITE);

		}

		batch.draw(regionCard, getX(), getY() + deltaY, getOriginX(), getOriginY(),
				getWidth(), getHeight(), getScaleX(), getScaleY(),
				getRotation());

	}

	public void setChoose(boolean isChoose) {
		this.isChoose = isChoose;
		isMove = false;
	}

	private int id;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		// Ids above 52 and ids below 0 both fall back to 52, which is the last entry of both
		// tables, so the lookup stays in range.
		if (id > 52)
			id = 52;
		if (id < 0)
			id = 52;
		this.id = id;
		regionCard = ResourceManager.shared().card[cardPaint[id]];
		isChoose = false;
		deltaY = 0;
	}

	public void setMo(boolean isCardMo) {

		this.isCardMo = isCardMo;
	}

	public boolean isMo() {
		return isCardMo;
	}

}
