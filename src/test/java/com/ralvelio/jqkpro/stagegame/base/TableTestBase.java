package com.ralvelio.jqkpro.stagegame.base;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.ralvelio.jqkpro.GdxTestSupport;
import com.ralvelio.jqkpro.MainGame;
import com.ralvelio.jqkpro.base.ABSUser;
import com.ralvelio.jqkpro.base.BaseInfo;
import com.ralvelio.jqkpro.network.NetworkUtil;
import com.ralvelio.jqkpro.screens.MainScreen;
import com.ralvelio.jqkpro.screens.MainScreen.StateGame;
import com.ralvelio.jqkpro.statics.CMDClient;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;

import standin.server.GameServer;
import standin.server.Session;
import standin.server.TableModule;

/** A server stand-in, the program logged in under a fresh nick, and plain socket players. */
public abstract class TableTestBase {
	/**
	 * Counts the tests in this JVM so that nicks stay distinct even when the nanoTime digits
	 * repeat.
	 */
	private static int count;
	protected GameServer g;
	protected MainGame game;
	protected String me;

	/** A second player: a socket client writing [cmd][len][payload]. */
	public class Player {
		/**
		 * The nick is p plus the last six digits of System.nanoTime(); for example, 12345678901
		 * gives p678901.
		 */
		public final String nick = "p" + System.nanoTime() % 1000000;
		final Socket socket;
		final DataOutputStream out;
		/**
		 * Holds messages as {Byte command, byte[] payload}; the reader thread adds them and await
		 * takes them.
		 */
		final LinkedBlockingQueue<Object[]> got = new LinkedBlockingQueue<>();

		public Player() throws Exception {
			socket = new Socket("127.0.0.1", g.getPort());
			out = new DataOutputStream(socket.getOutputStream());
			// Reads frames of one command byte, an int length and that many payload bytes; any
			// exception, such as the socket closing, ends the thread quietly.
			Thread t = new Thread(() -> {
				try {
					DataInputStream in = new DataInputStream(socket.getInputStream());
					while (true) {
						byte cmd = in.readByte();
						byte[] data = new byte[in.readInt()];
						in.readFully(data);
						got.add(new Object[] { cmd, data });
					}
				} catch (Exception e) {
				}
			});
			// A daemon thread, so a socket left open never keeps the JVM running.
			t.setDaemon(true);
			t.start();
			// Login type 0 with nick and password: the server's login creates the account when the
			// nick is new and never reads the last two strings.
			send(CMDClient.CMD_LOGIN, o -> {
				o.writeByte(0);
				o.writeUTF(nick);
				o.writeUTF("123456");
				o.writeUTF("");
				o.writeUTF("1");
			});
			// Blocks until the login answer comes, whether it reports success or failure.
			await(CMDClient.CMD_LOGIN);
		}

		public void send(byte cmd, Session.Writer w) throws Exception {
			// The payload is built first so its length can go ahead of it: writeUTF("abc") gives 5
			// bytes, so the frame is 1 + 4 + 5 = 10 bytes.
			java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
			w.write(new DataOutputStream(b));
			out.writeByte(cmd);
			out.writeInt(b.size());
			b.writeTo(out);
			out.flush();
		}

		/** The payload of the next message with this command. */
		public DataInputStream await(byte cmd) throws Exception {
			// Each poll waits up to 5 seconds. Messages with other commands are dropped, so awaits
			// must come in the order the messages arrive.
			for (Object[] m; (m = got.poll(5, TimeUnit.SECONDS)) != null;)
				if ((Byte) m[0] == cmd)
					return new DataInputStream(new ByteArrayInputStream((byte[]) m[1]));
			// Reached once 5 seconds pass with no message at all.
			throw new AssertionError("no message " + cmd + " for " + nick);
		}

		/** Sits at a table of the game, as the program's join does. */
		public DataInputStream join(int gameId, int table) throws Exception {
			// The game choice is sent first and gets no awaited answer.
			send(CMDClient.CMD_ID_GAME, o -> o.writeByte(gameId));
			send(CMDClient.CMD_JOIN_TABLE_PLAY, o -> {
				o.writeUTF(nick);
				o.writeInt(table);
				o.writeUTF("");
				o.writeLong(-1);
			});
			// Only the join answer is awaited; any messages that come before it are dropped.
			return await(CMDClient.CMD_JOIN_TABLE_PLAY);
		}
	}

	@Before
	public void start() throws Exception {
		// These are static, so they are set before the server starts and set back to 5 and 10 in
		// stop().
		TableModule.countdown = 1;
		TableModule.turn = 1;
		g = GdxTestSupport.startServer();
		game = GdxTestSupport.game();
		// For example, the third test at a nanoTime ending in 12345 logs in as tbl312345.
		me = "tbl" + (++count) + System.nanoTime() % 100000;
		// UI calls run on the render thread.
		GdxTestSupport.onRender(() -> {
			game.ui.onLogin(me, "123456", (byte) 0, "");
		});
		assertTrue(GdxTestSupport.waitFor(() -> s().stateGame == StateGame.MENU, 5000));
	}

	@After
	public void stop() {
		// The program's connection closes before the server stops.
		NetworkUtil.GI().close();
		g.stop();
		// Every dialog a test may open is hidden and the stage set to LOGIN on the render thread,
		// so the next test starts from the login stage.
		GdxTestSupport.onRender(() -> {
			s().dialogConfirm.onHide();
			s().dialogConfirm3.onHide();
			s().dialogMoiBan.onHide();
			s().dialogRutTien.onHide();
			s().dialogThongBao.onHide();
			s().dialogNofify.onHide();
			s().setStage(StateGame.LOGIN);
		});
		// Restores the flags the tests change: invites accepted and auto-withdraw off.
		BaseInfo.gI().isNhanLoiMoiChoi = true;
		BaseInfo.gI().tuDongRutTien = false;
		TableModule.countdown = 5;
		TableModule.turn = 10;
	}

	protected MainScreen s() {
		return game.mainScreen;
	}

	/** The program sits at a table: its game's button in the menu (0 Xóc Đĩa, 3 gameID 0), then the table's row. */
	protected CasinoStage sit(final int gameId, final int table) {
		// Finds the menu button by name: "0" for game 9 and "3" for any other game, so sit(0, 2)
		// clicks "3".
		GdxTestSupport.click(GdxTestSupport.onRender(() -> (Actor) s().menu.getRoot().findActor(gameId == 9 ? "0" : "3")));
		// Rows are labelled by a space and the table number, for example " 2"; the wait covers the
		// room list loading.
		assertTrue(GdxTestSupport.waitFor(() -> s().stateGame == StateGame.ROOM && label(s().room.getRoot(), " " + table) != null, 5000));
		// Clicks the first child of that label's row.
		GdxTestSupport.click(GdxTestSupport.onRender(() -> label(s().room.getRoot(), " " + table).getParent().getChildren().first()));
		assertTrue(GdxTestSupport.waitFor(() -> s().stateGame == StateGame.CASINO, 5000));
		return s().casino;
	}

	/** Another player at the program's table 2 of game 0, seated first. */
	protected ABSUser sitWithPlayer(Player p) throws Exception {
		// p is seated before the program, and its actor is read at once, without waiting.
		p.join(0, 2);
		CasinoStage c = sit(0, 2);
		return c.player(p.nick);
	}

	/** Sets the program's table money on the server. */
	protected void setTableMoney(long money) {
		// Runs under the server's lock, as its handlers and timers run under it; the value goes
		// into the session's tableMoney attribute.
		synchronized (g) {
			g.state.sessionOf(g.state.accounts.byNick(me)).attrs.put("tableMoney", money);
		}
	}

	/** The first label in the group (any depth) showing this text. */
	protected static Label label(Group root, String text) {
		// Searches depth first in child order; a matching subtree is searched twice, once to test
		// it and once to return the label. Returns null when nothing matches.
		for (Actor a : root.getChildren()) {
			if (a instanceof Label && text.equals(((Label) a).getText().toString()))
				return (Label) a;
			if (a instanceof Group && label((Group) a, text) != null)
				return label((Group) a, text);
		}
		return null;
	}

	/** The first button in the group (any depth) showing this text. */
	protected static TextButton button(Group root, String text) {
		// Uses the same search as label, for TextButtons.
		for (Actor a : root.getChildren()) {
			if (a instanceof TextButton && text.equals(((TextButton) a).getText().toString()))
				return (TextButton) a;
			if (a instanceof Group && button((Group) a, text) != null)
				return button((Group) a, text);
		}
		return null;
	}
}
