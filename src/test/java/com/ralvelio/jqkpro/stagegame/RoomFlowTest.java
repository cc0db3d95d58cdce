/*
 * Runs the path from the menu's game list into a room and onto a table against a GameServer
 * started for each test, and checks RoomStage's join branches and full-table hiding without a
 * server. Setup hides every room dialog, shows full tables and sorts by bet descending, so row
 * order is fixed. Helpers read row ids from each row's second label on the render thread. Server
 * tables are read under the lock on g, which tests also hold when they change server state.
 */
package com.ralvelio.jqkpro.stagegame;

import static com.ralvelio.jqkpro.GdxTestSupport.field;
import static org.junit.Assert.*;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.ralvelio.jqkpro.GdxTestSupport;
import com.ralvelio.jqkpro.MainGame;
import com.ralvelio.jqkpro.actor.MyButton;
import com.ralvelio.jqkpro.base.BaseInfo;
import com.ralvelio.jqkpro.component.MyTextField;
import com.ralvelio.jqkpro.network.NetworkUtil;
import com.ralvelio.jqkpro.object.MainInfo;
import com.ralvelio.jqkpro.object.TableItem;
import com.ralvelio.jqkpro.screens.MainScreen;
import com.ralvelio.jqkpro.screens.MainScreen.StateGame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.server.GameServer;
import standin.server.RoomModule;
import standin.server.Session;

/**
 * From the game list to a table against the server stand-in; RoomStage's join branches and hiding
 * full tables.
 */
public class RoomFlowTest {
	private GameServer g;
	private MainGame game;
	/**
	 * Set by login so waitSeated knows which account to look for at the server table.
	 */
	private String nick;

	@Before
	public void start() throws Exception {
		g = GdxTestSupport.startServer();
		game = GdxTestSupport.game();
		GdxTestSupport.onRender(() -> {
			hideAll();
		});
		BaseInfo.gI().isHideTabeFull = false;
		BaseInfo.gI().type_sort = 2;
		// type_sort 2 with the descending flags set makes the first room list ordered by bet,
		// highest first.
		BaseInfo.gI().sort_giam_dan_bancuoc = BaseInfo.gI().sort_giam_dan_muccuoc = BaseInfo.gI().sort_giam_dan_nguoichoi = true;
	}

	@After
	public void stop() {
		NetworkUtil.GI().close();
		g.stop();
		GdxTestSupport.onRender(this::hideAll);
		BaseInfo.gI().isHideTabeFull = false;
	}

	private void hideAll() {
		MainScreen s = s();
		s.dialogThongBao.onHide();
		s.dialogConfirm.onHide();
		s.dialogWaitting.onHide();
		s.dialogNofify.onHide();
		s.dialogRutTien.onHide();
		s.dialogTaoBan.onHide();
		s.dialogToiban.onHide();
		s.dialogSetting.onHide();
	}

	private MainScreen s() {
		return game.mainScreen;
	}

	private void click(Object owner, String button) throws Exception {
		GdxTestSupport.click((Actor) field(owner, button));
	}

	private void login(String n) {
		nick = n;
		GdxTestSupport.onRender(() -> game.ui.onLogin(n, "1", (byte) 0, ""));
		assertTrue(GdxTestSupport.waitFor(() -> s().stateGame == StateGame.MENU, 5000));
	}

	/** Clicks the menu's game button at that index. */
	private void chooseGame(int index) {
		GdxTestSupport.click(GdxTestSupport.onRender(() -> (Actor) s().menu.scrollPane.findActor("" + index)));
		assertTrue(GdxTestSupport.waitFor(() -> s().stateGame == StateGame.ROOM, 5000));
	}

	private void pressBack() throws Exception {
		final InputProcessor input = (InputProcessor) field(s(), "input");
		GdxTestSupport.onRender(() -> input.keyDown(Keys.ESCAPE));
	}

	private List<Group> rowGroups() {
		List<Group> l = new ArrayList<>();
		for (Actor a : ((Table) s().room.scrollPane.getActor()).getChildren())
			l.add((Group) a);
		return l;
	}

	/**
	 * Each row's child 1 is a label holding the table id, padded with spaces, hence trim before
	 * parseInt.
	 */
	private List<Integer> rows() {
		return GdxTestSupport.onRender(() -> {
			List<Integer> ids = new ArrayList<>();
			for (Group r : rowGroups())
				ids.add(Integer.parseInt(((Label) r.getChildren().get(1)).getText().toString().trim()));
			return ids;
		});
	}

	/**
	 * indexOf returns -1 for an id not in the list, and get then throws, so asking for a missing
	 * row fails the test.
	 */
	private Group row(int id) {
		return GdxTestSupport.onRender(() -> rowGroups().get(rows().indexOf(id)));
	}

	private void waitRows(Integer... ids) {
		assertTrue(GdxTestSupport.waitFor(() -> rows().equals(Arrays.asList(ids)), 5000));
	}

	private void clickRow(int id) {
		GdxTestSupport.click(row(id).getChildren().get(0));
	}

	private void notice(String text) throws Exception {
		final Label l = (Label) field(field(s().dialogThongBao, "groupDialog"), "lblConttent");
		assertTrue(text, GdxTestSupport.waitFor(() -> s().dialogThongBao.isShowing && l.getText().toString().equals(text), 5000));
		GdxTestSupport.onRender(() -> s().dialogThongBao.onHide());
	}

	private void confirm(String text) throws Exception {
		final Label l = (Label) field(field(s().dialogConfirm, "groupDialog"), "lbl");
		assertTrue(text, GdxTestSupport.waitFor(() -> s().dialogConfirm.isShowing && l.getText().toString().equals(text), 3000));
		GdxTestSupport.onRender(() -> s().dialogConfirm.onHide());
	}

	/**
	 * Linear search of the server's tables for gameId; null when no table has that id.
	 */
	private standin.server.Table table(int gameId, int id) {
		for (standin.server.Table t : RoomModule.rooms(g).of(gameId))
			if (t.id == id)
				return t;
		return null;
	}

	/**
	 * Polls until a server-side session with this nick sits at the table, checking under the lock
	 * on g.
	 */
	private void waitSeated(int gameId, int id) {
		assertTrue(GdxTestSupport.waitFor(() -> {
			synchronized (g) {
				standin.server.Table t = table(gameId, id);
				if (t != null)
					for (Session p : t.players)
						if (p.account.nick.equals(nick))
							return true;
				return false;
			}
		}, 5000));
	}

	/**
	 * Menu index 6 opens gameID 8, named Game Poker. Its free room lists tables 5, 4, 3, 1, 2 by
	 * bet descending with typeTable 1, and the waiting dialog is gone.
	 */
	@Test
	public void choosingAGameOpensItsFreeRoom() throws Exception {
		login("room8");
		chooseGame(6);
		assertEquals(8, game.gameID);
		assertEquals("Game Poker", ((Label) field(s().room, "lbl_NameGame")).getText().toString());
		assertTrue(GdxTestSupport.waitFor(() -> {
			try {
				return ((Label) field(s().room, "username")).getText().toString().equals("room8");
			} catch (Exception e) {
				return false;
			}
		}, 3000));
		assertEquals(Arrays.asList(5, 4, 3, 1, 2), rows());
		assertEquals(1, BaseInfo.gI().typeTable);
		assertFalse(s().dialogWaitting.isShowing);
	}

	/**
	 * The exit button asks first, and OK returns to LOGIN and drops the connection. After a second
	 * login the back key from the menu goes straight to LOGIN with no confirm.
	 */
	@Test
	public void exitAsksFirstBackKeyGoesStraight() throws Exception {
		login("room9");
		click(s().menu, "btnexit");
		assertTrue(s().dialogConfirm.isShowing);
		click(field(s().dialogConfirm, "groupDialog"), "btnOK");
		assertEquals(StateGame.LOGIN, s().stateGame);
		assertFalse(NetworkUtil.GI().isConnected());
		login("room9");
		pressBack();
		assertEquals(StateGame.LOGIN, s().stateGame);
		assertFalse(NetworkUtil.GI().isConnected());
	}

	/**
	 * The VIP button switches typeTable to 0 and lists tables 6..10. Table 6 is full at 4/4. The
	 * bet header then orders them ascending. After fakeSeated is set to 2 on the server, a refresh
	 * must show 2/4 for table 7.
	 */
	@Test
	public void roomsRefreshAndSortHeaders() throws Exception {
		login("room17");
		chooseGame(1);
		click(s().room, "btn_Vip");
		waitRows(10, 9, 8, 6, 7);
		assertEquals(0, BaseInfo.gI().typeTable);
		assertTrue(row(8).getChildren().get(5).isVisible());
		assertEquals("4/4", ((Label) row(6).getChildren().get(4)).getText().toString());
		click(s().room, "btn_sort_bancuoc");
		waitRows(6, 7, 8, 9, 10);
		synchronized (g) {
			table(1, 7).fakeSeated = 2;
		}
		click(s().room, "btnTailai");
		assertTrue(GdxTestSupport.waitFor(() -> ((Label) row(7).getChildren().get(4)).getText().toString().equals("2/4"), 5000));
	}

	/**
	 * Table 1 is full and table 3 rejects the empty password with a notice. Table 2 seats the
	 * player and moves the screen to CASINO.
	 */
	@Test
	public void joinByClickRefusedWhenFullOrLockedElseSeated() throws Exception {
		login("room18");
		chooseGame(1);
		clickRow(1);
		notice("Bàn đã đủ người!");
		clickRow(3);
		notice("Sai mật khẩu!");
		clickRow(2);
		waitSeated(1, 2);
		assertTrue(GdxTestSupport.waitFor(() -> s().stateGame == StateGame.CASINO, 5000));
	}

	/**
	 * With 5000 chip no table is affordable. With 500000 the server seats the player at table 2,
	 * the first it accepts.
	 */
	@Test
	public void playNowSeatsAtTheFirstAffordableTable() throws Exception {
		login("room19");
		chooseGame(1);
		synchronized (g) {
			g.state.accounts.byNick(nick).chip = 5000;
		}
		click(s().room, "btnChoingay");
		notice("Không tìm thấy bàn phù hợp!");
		synchronized (g) {
			g.state.accounts.byNick(nick).chip = 500000;
		}
		click(s().room, "btnChoingay");
		waitSeated(1, 2);
	}

	/**
	 * A non-numeric table number is refused on the client. Number 3 with password 123 seats the
	 * player at table 3 of game 8 and closes the dialog.
	 */
	@Test
	public void goToTableByNumberAndPassword() throws Exception {
		login("room20");
		chooseGame(6);
		click(s().room, "btnToiban");
		assertTrue(s().dialogToiban.isShowing);
		Object grp = field(s().dialogToiban, "groupDialog");
		GdxTestSupport.type((MyTextField) field(grp, "txtSoban"), "ba");
		click(grp, "btnVaoban");
		notice("Nhập sai!");
		GdxTestSupport.type((MyTextField) field(grp, "txtSoban"), "3");
		GdxTestSupport.type((MyTextField) field(grp, "txtMatkhau"), "123");
		click(grp, "btnVaoban");
		waitSeated(8, 3);
		assertFalse(s().dialogToiban.isShowing);
	}

	/**
	 * With 5000 chip the dialog does not open. With 500000 it opens, and its password field must
	 * take a tap. The created table 11 stores password abc, this player as master, bet 1000 and 4
	 * seats.
	 */
	@Test
	public void createTableMakesThePlayerMaster() throws Exception {
		login("room21");
		chooseGame(1);
		BaseInfo.gI().mainInfo.chip = 5000;
		click(s().room, "btnTaoban");
		notice("Bạn không đủ tiền để tạo bàn");
		BaseInfo.gI().mainInfo.chip = 500000;
		click(s().room, "btnTaoban");
		assertTrue(s().dialogTaoBan.isShowing);
		MyTextField pass = field(field(s().dialogTaoBan, "groupDialog"), "txtMatkhau");
		assertSame("the password field takes a tap", pass, GdxTestSupport.hit(pass));
		GdxTestSupport.type(pass, "abc");
		click(field(s().dialogTaoBan, "groupDialog"), "btnTaoban");
		waitSeated(1, 11);
		synchronized (g) {
			assertEquals("abc", table(1, 11).password);
			assertEquals(nick, table(1, 11).master.nick);
			assertEquals(1000, table(1, 11).bet);
			assertEquals(4, table(1, 11).maxUser);
		}
	}

	/**
	 * The first back press only closes the open RutTien dialog and stays in ROOM. The second goes
	 * to MENU, and so does the room's exit button.
	 */
	@Test
	public void backClosesADialogFirstThenGoesToMenu() throws Exception {
		login("room22");
		chooseGame(6);
		clickRow(2);
		assertTrue(s().dialogRutTien.isShowing);
		pressBack();
		assertFalse(s().dialogRutTien.isShowing);
		assertEquals(StateGame.ROOM, s().stateGame);
		pressBack();
		assertEquals(StateGame.MENU, s().stateGame);
		chooseGame(1);
		click(s().room, "btnExit");
		assertEquals(StateGame.MENU, s().stateGame);
	}

	/**
	 * Builds the room list straight from items on the render thread, with no server involved.
	 */
	private void showTables(TableItem... items) {
		GdxTestSupport.onRender(() -> {
			s().setStage(StateGame.ROOM);
			s().room.createScollPane(new ArrayList<>(Arrays.asList(items)));
		});
	}

	/**
	 * Each item needs 10000 to join, allows up to 100000 and bets 1000, so the money checks in the
	 * row-click test are easy to trace.
	 */
	private static TableItem item(int id, int nUser, int maxUser) {
		TableItem t = new TableItem();
		t.id = id;
		t.typeTable = 1;
		t.nUser = nUser;
		t.maxUser = maxUser;
		t.needMoney = 10000;
		t.maxMoney = 100000;
		t.money = 1000;
		return t;
	}

	/**
	 * With no money at all the confirm offers a top-up. With 5000 chip, below the 10000 needed, it
	 * offers an exchange. With 50000 chip games 8, 2 and 5 open the RutTien dialog first, while
	 * game 1 shows the waiting dialog instead.
	 */
	@Test
	public void rowClickChecksMoneyThenGoesThroughRutTienForGames825() throws Exception {
		MainInfo me = BaseInfo.gI().mainInfo = new MainInfo();
		showTables(item(4, 1, 4));
		clickRow(4);
		confirm("Bạn không còn tiền. Bạn có muốn nạp tiền không?");
		me.chip = 5000;
		me.money = 100;
		clickRow(4);
		confirm("Bạn cần có ít nhất 10,000CEN để vào bàn. Bạn có muốn đổi thêm CEN?");
		me.chip = 50000;
		for (int id : new int[] { 8, 2, 5, 1 }) {
			game.gameID = id;
			clickRow(4);
			assertEquals(id != 1, s().dialogRutTien.isShowing);
			assertEquals(id == 1, s().dialogWaitting.isShowing);
			GdxTestSupport.onRender(() -> s().dialogRutTien.onHide());
		}
	}

	/**
	 * With hiding off all three rows show. With it on only table 1 (2/2) disappears; table 3 at
	 * 3/2 stays because only an exact match of players and seats hides a row.
	 */
	@Test
	public void fullTablesHideOnlyWhenSetAndOnlyAtExactlyFull() {
		showTables(item(1, 2, 2), item(2, 1, 2), item(3, 3, 2));
		assertEquals(Arrays.asList(1, 2, 3), rows());
		BaseInfo.gI().isHideTabeFull = true;
		showTables(item(1, 2, 2), item(2, 1, 2), item(3, 3, 2));
		assertEquals(Arrays.asList(2, 3), rows());
	}
}
