/*
 * Sits a second player at the table, opens that player's item fan by clicking their avatar frame
 * and sends items at them, checking each charge against this client's money. The private last_time
 * is set by reflection to step past the cooldown without waiting ten seconds.
 */
package com.ralvelio.jqkpro.base;

import static org.junit.Assert.*;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;
import com.ralvelio.jqkpro.GdxTestSupport;
import com.ralvelio.jqkpro.stagegame.base.TableTestBase;
import com.ralvelio.jqkpro.stagegame.xocdia.XocDiaStage;

import java.lang.reflect.Field;

import org.junit.Test;

/** InfoDaocuUser's ten-second cooldown shared by its items, and its forced first argument. */
public class InfoDaocuUserTest extends TableTestBase {

	@Test
	public void oneSendInTenSecondsFromAnyItem() throws Exception {
		final ABSUser other = sitWithPlayer(new Player());
		final ABSUser mine = s().casino.players[0];
		GdxTestSupport.click(other.img_KhungAvatar);
		GdxTestSupport.click(other.daocu.getChildren().get(0));
		// The first item costs 100, taking 100000 to 99900; the second, sent at once, is dropped,
		// so money stays at 99900.
		assertTrue(GdxTestSupport.waitFor(() -> mine.money == 99900, 3000));
		GdxTestSupport.click(other.daocu.getChildren().get(1));
		Thread.sleep(500);
		assertEquals(99900, (long) GdxTestSupport.onRender(() -> mine.money));
		Field last = InfoDaocuUser.class.getDeclaredField("last_time");
		last.setAccessible(true);
		// Setting last_time to 10001 ms ago puts it just past the ten seconds, so the second item
		// goes through and costs 200 more, leaving 99700.
		last.setLong(other.daocu, System.currentTimeMillis() - 10001);
		GdxTestSupport.click(other.daocu.getChildren().get(1));
		assertTrue(GdxTestSupport.waitFor(() -> mine.money == 99700, 3000));
	}

	@Test
	public void aTurnedFanIsHitWhereItsItemsAreDrawn() throws Exception {
		final ABSUser other = sitWithPlayer(new Player());
		// The fan must be rotated for this to test anything; each child's centre is turned into
		// stage coordinates, and the stage hit there must be that child or something inside it.
		assertTrue(other.daocu.getRotation() % 360 != 0);
		GdxTestSupport.click(other.img_KhungAvatar);
		Thread.sleep(600);
		assertTrue(GdxTestSupport.onRender(() -> {
			for (Actor it : other.daocu.getChildren()) {
				Vector2 v = other.daocu.localToStageCoordinates(new Vector2(it.getX(Align.center), it.getY(Align.center)));
				Actor hit = s().casino.hit(v.x, v.y, true);
				if (hit == null || hit != it && !hit.isDescendantOf(it))
					return false;
			}
			return true;
		}));
	}

	@Test
	public void moreThanFourSeatsNeverShowTheBoxBelow() throws Exception {
		Player p = new Player();
		// Joining with 9 and 2 opens a XocDiaStage with nine users; after an item click sets
		// isTouch and keeps the fan showing, the duoi box stays hidden.
		p.join(9, 2);
		sit(9, 2);
		assertTrue(s().casino instanceof XocDiaStage);
		final ABSUser other = s().casino.player(p.nick);
		assertEquals(9, s().casino.nUsers);
		GdxTestSupport.onRender(() -> other.isTouch = false);
		GdxTestSupport.click(other.daocu.getChildren().get(1));
		assertTrue(other.isTouch && other.daocu.isVisible());
		assertFalse(other.duoi.isVisible());
	}
}
