/*
 * Drives one GroupTimer by hand: act(1.5) leaves a 2-second run showing, the next act(1) brings it
 * to 2.5 and hides it, and setRun(0) one second into a 5-second run hides it for good.
 */
package com.ralvelio.jqkpro.actor;

import static org.junit.Assert.*;

import com.ralvelio.jqkpro.GdxTestSupport;

import org.junit.Test;

/** GroupTimer shows while it runs and hides when its time is up or it is stopped. */
public class GroupTimerTest {

	@Test
	public void runsForItsTimeThenStops() {
		GdxTestSupport.onRender(() -> {
			GroupTimer t = new GroupTimer();
			t.setRun(2);
			assertTrue(t.isVisible());
			t.act(1.5f);
			assertTrue(t.isVisible());
			t.act(1f);
			assertFalse(t.isVisible());
			t.setRun(5);
			t.act(1f);
			t.setRun(0);
			assertFalse(t.isVisible());
			t.act(1f);
			assertFalse(t.isVisible());
		});
	}
}
