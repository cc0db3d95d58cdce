/*
 * Checks how Card turns its id and the static card type into the texture region it paints, on the
 * render thread once GdxTestSupport.game() has loaded the resources.
 */
package com.ralvelio.jqkpro.actor;

import static com.ralvelio.jqkpro.GdxTestSupport.onRender;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ralvelio.jqkpro.GdxTestSupport;
import com.ralvelio.jqkpro.controller.ResourceManager;
import org.mockito.ArgumentCaptor;
import org.mockito.ArgumentMatchers;
import org.mockito.Mockito;

public class CardTest {

	/**
	 * Returns the region Card paints: with transform off, draw goes straight to the batch mock,
	 * and the captor takes the region from the ten-float draw call, which verify requires to
	 * happen exactly once.
	 */
	private static TextureRegion drawn(Card card) {
		Batch batch = Mockito.mock(Batch.class);
		card.setTransform(false);
		card.draw(batch, 1);
		ArgumentCaptor<TextureRegion> region = ArgumentCaptor.forClass(TextureRegion.class);
		Mockito.verify(batch).draw(region.capture(), ArgumentMatchers.anyFloat(), ArgumentMatchers.anyFloat(),
				ArgumentMatchers.anyFloat(), ArgumentMatchers.anyFloat(), ArgumentMatchers.anyFloat(),
				ArgumentMatchers.anyFloat(), ArgumentMatchers.anyFloat(), ArgumentMatchers.anyFloat(),
				ArgumentMatchers.anyFloat());
		return region.getValue();
	}

	@Test
	public void setIdClampsOutOfRangeIdsTo52() {
		GdxTestSupport.game();
		onRender(() -> {
			// The card type is static and outlives each test, so it is set before any card is
			// drawn.
			Card.setCardType(0);
			Card card = new Card();
			card.setId(60);
			assertEquals(52, card.getId());
			card.setId(-1);
			assertEquals(52, card.getId());
			assertSame(ResourceManager.shared().card[52], drawn(card));
		});
	}

	@Test
	public void theTwoPaintTablesMapIdsToTextures() {
		GdxTestSupport.game();
		onRender(() -> {
			TextureRegion[] faces = ResourceManager.shared().card;
			Card card = new Card();
			Card.setCardType(0);
			card.setId(11);
			assertSame(faces[11], drawn(card));
			// Type 1 maps ids to other slots: id 0 paints faces[2], id 11 paints faces[0] and id
			// 13 paints faces[15], while type 0 paints faces[id].
			Card.setCardType(1);
			card.setId(0);
			assertSame(faces[2], drawn(card));
			card.setId(11);
			assertSame(faces[0], drawn(card));
			card.setId(13);
			assertSame(faces[15], drawn(card));
		});
	}
}
