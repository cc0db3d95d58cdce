/*
 * Builds a CasinoStage with argument 4 on the render thread, fires the money fly of seat 1 once
 * with a gain and once with a loss, and reads what its labels show.
 */
package com.ralvelio.jqkpro.actor;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.ralvelio.jqkpro.GdxTestSupport;
import com.ralvelio.jqkpro.base.ABSUser;
import com.ralvelio.jqkpro.stagegame.base.CasinoStage;

import org.junit.Test;

/** MoneyFly shows a win with "+" and a loss with "-", then hides it. */
public class MoneyFlyTest {

	/**
	 * Returns the text of the one visible child, null if none shows and "both" if more than one
	 * does; every child is cast to Label.
	 */
	private static String shown(MoneyFly fly) {
		String s = null;
		for (Actor a : fly.getChildren())
			if (a.isVisible())
				s = s == null ? ((Label) a).getText().toString() : "both";
		return s;
	}

	@Test
	public void winAndLossPaths() {
		final CasinoStage c = GdxTestSupport.onRender(() -> new CasinoStage(GdxTestSupport.game().mainScreen, 4));
		final ABSUser p = c.players[1];
		GdxTestSupport.onRender(() -> p.fly.onFly(p, 1500, 0));
		// The gain shows with a grouping comma, 1500 as +1,500, and waitFor polls up to a second
		// for that text.
		assertTrue(GdxTestSupport.waitFor(() -> "+1,500".equals(shown(p.fly)), 1000));
		GdxTestSupport.onRender(() -> p.fly.onFly(p, -700, 0));
		assertTrue(GdxTestSupport.waitFor(() -> "-700".equals(shown(p.fly)), 1000));
		GdxTestSupport.onRender(() -> {
			// Five one-second steps of the whole stage run the fly's timing through, after which
			// no label is visible.
			for (int i = 0; i < 5; i++)
				c.act(1);
		});
		assertNull(shown(p.fly));
		GdxTestSupport.onRender(() -> c.dispose());
	}
}
