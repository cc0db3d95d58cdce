/*
 * Drives the program's table screen end to end: each test has the program, already logged in by
 * the base class, share table 2 of game 0 with one or two socket Players. It clicks the program's
 * widgets, then waits for the screen or the server's state to reach given values. Answers arrive
 * on other threads, so checks poll with waitFor up to a timeout rather than read once. The money
 * checks rest on the account's starting 500,000 chips and the 100,000 the table takes.
 */
package com.ralvelio.jqkpro.stagegame.base;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.ralvelio.jqkpro.GdxTestSupport;
import com.ralvelio.jqkpro.actor.Card;
import com.ralvelio.jqkpro.base.ABSUser;
import com.ralvelio.jqkpro.base.BaseInfo;
import com.ralvelio.jqkpro.screens.MainScreen.StateGame;
import com.ralvelio.jqkpro.statics.CMDClient;

import java.io.DataInputStream;

import org.junit.Test;

import standin.server.RoomModule;

/** Seats, items, invites and money at a table with two clients, and the auto-withdraw branch. */
public class CasinoStageTest extends TableTestBase {

	/**
	 * Returns the text of the first visible child of a fly group, or null when no child is
	 * visible; fly must be a Group and every child a Label, or the casts throw.
	 */
	private static String shown(Actor fly) {
		for (Actor a : ((com.badlogic.gdx.scenes.scene2d.Group) fly).getChildren())
			if (a.isVisible())
				return ((Label) a).getText().toString();
		return null;
	}

	@Test
	public void sitCountDealTurnAndLeave() throws Exception {
		// Made before sitting so its login answer is already in; it joins only after the program
		// is seated.
		Player p = new Player();
		final CasinoStage c = sit(0, 2);
		// The table has four seats and the program's own user takes seat 0.
		assertEquals(4, c.nUsers);
		assertEquals(me, c.players[0].getName());
		// Sitting moves 100,000 of the 500,000 starting chips to the table: 500,000 − 100,000 =
		// 400,000.
		assertTrue(GdxTestSupport.waitFor(() -> BaseInfo.gI().mainInfo.chip == 400000, 3000));
		p.join(0, 2);
		assertTrue(GdxTestSupport.waitFor(() -> c.player(p.nick) != null, 3000));
		final ABSUser other = c.player(p.nick);
		// Other players are drawn above the program's own seat.
		assertTrue(c.players[0].getY() < other.getY());
		assertEquals("100,000", other.lblMoney.getText().toString());
		// The countdown starts once two players are seated; start() cut it to 1.
		assertTrue(GdxTestSupport.waitFor(() -> c.timer.isVisible(), 3000));
		// Thirteen cards are dealt to the program.
		assertTrue(GdxTestSupport.waitFor(() -> c.groupCards.getChildren().size == 13, 3000));
		final Card card = (Card) c.groupCards.getChildren().first();
		GdxTestSupport.click(card);
		assertTrue(card.isChoose);
		// The turn passes to the other player and then comes back; start() set the turn value to
		// 1.
		assertTrue(GdxTestSupport.waitFor(() -> other.timer.isVisible(), 3000));
		assertTrue(GdxTestSupport.waitFor(() -> c.players[0].timer.isVisible(), 3000));
		// An exit command with an empty payload.
		p.send(CMDClient.CMD_EXIT_TABLE, o -> {
		});
		assertTrue(GdxTestSupport.waitFor(() -> c.player(p.nick) == null && !other.isVisible(), 3000));
		// Asserted without waiting: the exit button switches the state at once.
		GdxTestSupport.click(c.btnExit);
		assertEquals(StateGame.ROOM, s().stateGame);
		// The server's state is read under its lock, as its handlers run under it, until that
		// table's player list is empty.
		assertTrue(GdxTestSupport.waitFor(() -> {
			synchronized (g) {
				return RoomModule.rooms(g).of(0).get(1).players.isEmpty();
			}
		}, 3000));
		// The 100,000 left at the table come back: 400,000 + 100,000 = 500,000.
		assertTrue(GdxTestSupport.waitFor(() -> BaseInfo.gI().mainInfo.chip == 500000, 3000));
	}

	@Test
	public void itemsAndShithot() throws Exception {
		Player p = new Player();
		final ABSUser other = sitWithPlayer(p);
		final ABSUser mine = s().casino.players[0];
		// Clicking the avatar opens the item menu under it.
		GdxTestSupport.click(other.img_KhungAvatar);
		assertTrue(other.daocu.isVisible() && other.duoi.isVisible() && other.isTouch);
		// The item at index 5 is sent only after the confirm dialog's OK.
		GdxTestSupport.click(other.daocu.getChildren().get(5));
		assertTrue(s().dialogConfirm.isShowing);
		GdxTestSupport.click(button(s().dialogConfirm, "OK"));
		assertTrue(GdxTestSupport.waitFor(() -> other.shithot.isVisible() && other.num_shit == 1, 3000));
		// The sender pays for it: 100,000 − 1,000 = 99,000, shown as a -1,000 fly.
		assertEquals(99000, mine.money);
		assertTrue(GdxTestSupport.waitFor(() -> "-1,000".equals(shown(mine.fly)), 1000));
		// The other player sends item 2 to the program: item id, sender's nick, then target's
		// nick.
		p.send(CMDClient.CMD_BUY_ITEM, o -> {
			o.writeInt(2);
			o.writeUTF(p.nick);
			o.writeUTF(me);
		});
		// The item's actor is looked up by the name item2; the sender drops from 100,000 to
		// 99,800, 200 less.
		assertTrue(GdxTestSupport.waitFor(() -> s().casino.getRoot().findActor("item2") != null, 3000));
		assertEquals(99800, other.money);
	}

	@Test
	public void inviteAcceptedThenInviteAFreePlayer() throws Exception {
		final Player p = new Player();
		// p sits first, so accepting its invite brings the program to that table.
		p.join(0, 2);
		p.send(CMDClient.CMD_INVITE_FRIEND, o -> o.writeUTF(me));
		assertTrue(GdxTestSupport.waitFor(() -> s().dialogConfirm3.isShowing, 3000));
		// Hủy tất cả refuses this invite and the ones after it, so the next invite shows no
		// dialog.
		GdxTestSupport.click(button(s().dialogConfirm3, "Hủy tất cả"));
		p.send(CMDClient.CMD_INVITE_FRIEND, o -> o.writeUTF(me));
		// An absence cannot be waited for, so a fixed pause gives the second invite time to
		// arrive.
		Thread.sleep(500);
		// The flag is read on the render thread, where the UI changes it.
		assertFalse(GdxTestSupport.onRender(() -> s().dialogConfirm3.isShowing));
		// Turning invites back on makes the third invite show the dialog again.
		BaseInfo.gI().isNhanLoiMoiChoi = true;
		p.send(CMDClient.CMD_INVITE_FRIEND, o -> o.writeUTF(me));
		assertTrue(GdxTestSupport.waitFor(() -> s().dialogConfirm3.isShowing, 3000));
		// Accepting moves the program to CASINO at p's table.
		GdxTestSupport.click(button(s().dialogConfirm3, "Ok"));
		assertTrue(GdxTestSupport.waitFor(() -> s().stateGame == StateGame.CASINO && s().casino.player(p.nick) != null, 3000));
		// This player is logged in but seated nowhere, so it is listed in the invite dialog.
		Player free = new Player();
		GdxTestSupport.click(s().casino.btnMoiBan);
		assertTrue(GdxTestSupport.waitFor(() -> s().dialogMoiBan.isShowing, 3000));
		Label name = label(s().dialogMoiBan, free.nick);
		assertNotNull(name);
		// Clicks the first child of the row that holds the name.
		GdxTestSupport.click(name.getParent().getChildren().first());
		// The invitee gets CMD_INVITE_FRIEND with a 1 and the inviter's nick.
		DataInputStream in = free.await(CMDClient.CMD_INVITE_FRIEND);
		assertEquals(1, in.readByte());
		assertEquals(me, in.readUTF());
	}

	@Test
	public void outOfTableMoneyAsksForAnAmount() throws Exception {
		final ABSUser other = sitWithPlayer(new Player());
		final ABSUser mine = s().casino.players[0];
		// With only 100 at the table, choosing item 0 opens the withdraw dialog instead of sending
		// the item.
		setTableMoney(100);
		GdxTestSupport.click(other.img_KhungAvatar);
		GdxTestSupport.click(other.daocu.getChildren().get(0));
		assertTrue(GdxTestSupport.waitFor(() -> s().dialogRutTien.isShowing, 3000));
		// The table money reads 0 while the dialog is open.
		assertEquals(0, mine.money);
		// The dialog's default amount brings 10,000 to the table.
		GdxTestSupport.click(button(s().dialogRutTien, "RÚT TIỀN"));
		assertTrue(GdxTestSupport.waitFor(() -> mine.money == 10000, 3000));
	}

	@Test
	public void autoWithdrawSendsTheRememberedAmount() throws Exception {
		final ABSUser other = sitWithPlayer(new Player());
		final ABSUser mine = s().casino.players[0];
		// With auto-withdraw on, the remembered 5,000 is taken without asking; stop() turns
		// auto-withdraw off again.
		BaseInfo.gI().tuDongRutTien = true;
		BaseInfo.gI().soTienRut = 5000;
		setTableMoney(100);
		GdxTestSupport.click(other.img_KhungAvatar);
		GdxTestSupport.click(other.daocu.getChildren().get(0));
		// The money becomes the remembered 5,000 and the fly shows +5,000.
		assertTrue(GdxTestSupport.waitFor(() -> mine.money == 5000 && "+5,000".equals(shown(mine.fly)), 3000));
		assertFalse(s().dialogRutTien.isShowing);
	}
}
