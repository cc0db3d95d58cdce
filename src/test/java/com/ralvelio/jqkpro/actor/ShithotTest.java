/*
 * A second player sits at the table and sends two CMD_BUY_SHIT messages aimed at this client's
 * nick; the local seat's Shithot is then clicked twice, once answered with the unlabelled button
 * and once with OK.
 */
package com.ralvelio.jqkpro.actor;

import static org.junit.Assert.*;

import com.ralvelio.jqkpro.GdxTestSupport;
import com.ralvelio.jqkpro.base.ABSUser;
import com.ralvelio.jqkpro.stagegame.base.TableTestBase;
import com.ralvelio.jqkpro.statics.CMDClient;

import org.junit.Test;

/** Removing Shithot costs the first item's price (item 6's) times num_shit; Cancel buys nothing. */
public class ShithotTest extends TableTestBase {

	@Test
	public void removingCostsPriceTimesNumShit() throws Exception {
		Player p = new Player();
		sitWithPlayer(p);
		final ABSUser mine = s().casino.players[0];
		// Each message carries the ints 1 and 0 and then the target nick me; two of them bring
		// num_shit to 2.
		for (int i = 0; i < 2; i++)
			p.send(CMDClient.CMD_BUY_SHIT, o -> {
				o.writeInt(1);
				o.writeInt(0);
				o.writeUTF(me);
			});
		assertTrue(GdxTestSupport.waitFor(() -> mine.num_shit == 2 && mine.shithot.isVisible(), 3000));
		GdxTestSupport.click(mine.shithot);
		assertTrue(GdxTestSupport.waitFor(
				() -> label(s().dialogConfirm, "Bạn có muốn gỡ vật phẩm này với 2,000 USD không?") != null, 3000));
		GdxTestSupport.click(button(s().dialogConfirm, ""));
		// After the unlabelled button, half a second passes and num_shit, read on the render
		// thread, is still 2.
		Thread.sleep(500);
		assertEquals(2, (int) GdxTestSupport.onRender(() -> mine.num_shit));
		GdxTestSupport.click(mine.shithot);
		GdxTestSupport.click(button(s().dialogConfirm, "OK"));
		// OK clears both items and hides Shithot, taking 2,000 from the seat's money to leave
		// 98000.
		assertTrue(GdxTestSupport.waitFor(() -> mine.num_shit == 0 && !mine.shithot.isVisible() && mine.money == 98000, 3000));
	}
}
