// Stand-in game server (not the real one): commands of the Table area. Seats, leaving, the
// countdown once two sit, dealing, the turn passed on a timer, items and num_shit paid from the
// table money, free players to invite, the invitation, and telling a player whose table money ran
// out. It plays no game rules.
package standin.server;

import com.ralvelio.jqkpro.statics.CMDClient;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public class TableModule {
	/** Seconds of the countdown before dealing and of each turn; a test may shorten them. */
	public static int countdown = 5, turn = 10;

	static Table table(Session s) {
		return (Table) s.attrs.get("table");
	}

	static long money(Session s) {
		return (Long) s.attrs.get("tableMoney");
	}

	static int slot(Session s) {
		return (Integer) s.attrs.get("slot");
	}

	static int numShit(Session s) {
		return (Integer) s.attrs.get("num_shit");
	}

	/** Item prices, sent in CMD_LIST_ITEM at login (1..5: 100 x id, 6: 1000). */
	static long price(int item) {
		return item == 6 ? 1000 : 100 * item;
	}

	static Session player(Table t, String nick) {
		for (Session p : t.players)
			if (p.account.nick.equals(nick))
				return p;
		return null;
	}

	static Session player(Table t, int slot) {
		for (Session p : t.players)
			if (slot(p) == slot)
				return p;
		return null;
	}

	static void toTable(Table t, byte cmd, Session.Writer w) {
		for (Session p : t.players)
			p.send(cmd, w);
	}

	/**
	 * Moves amount from the account to the table money (a negative amount moves it back) and tells
	 * the player the balance left: CMD_UPDATE_MONEY [UTF nick, int isXu (1 USD, 0 CEN), long money].
	 */
	static void move(final Session s, long amount) {
		final Table t = table(s);
		if (t.typeTable == 0)
			s.account.money -= amount;
		else
			s.account.chip -= amount;
		s.attrs.put("tableMoney", money(s) + amount);
		s.send(CMDClient.CMD_UPDATE_MONEY, o -> {
			o.writeUTF(s.account.nick);
			o.writeInt(t.typeTable == 0 ? 1 : 0);
			o.writeLong(t.typeTable == 0 ? s.account.money : s.account.chip);
		});
	}

	/**
	 * Seats a player whose join passed, bringing money to the table. Answers CMD_JOIN_TABLE_PLAY
	 * with the TABLE BLOCK: int gameId, int tableId, int typeTable, long bet, long needMoney,
	 * long maxMoney, int maxUser, int mySlot, int n, n x (int slot, UTF nick, long tableMoney,
	 * int idAvata, int num_shit).
	 */
	public static void seat(GameServer g, final Session s, final Table t, long money) {
		leave(g, s);
		int slot = 0;
		while (player(t, slot) != null)
			slot++;
		s.attrs.put("table", t);
		s.attrs.put("slot", slot);
		s.attrs.put("tableMoney", 0L);
		s.attrs.put("num_shit", 0);
		move(s, Math.max(0, Math.min(money, t.typeTable == 0 ? s.account.money : s.account.chip)));
		t.players.add(s);
		if (t.master == null)
			t.master = s.account;
		s.send(CMDClient.CMD_JOIN_TABLE_PLAY, o -> {
			o.writeByte(1);
			o.writeInt(t.gameId);
			o.writeInt(t.id);
			o.writeInt(t.typeTable);
			o.writeLong(t.bet);
			o.writeLong(t.needMoney);
			o.writeLong(t.maxMoney);
			o.writeInt(t.maxUser);
			o.writeInt(slot(s));
			o.writeInt(t.players.size());
			for (Session p : t.players) {
				o.writeInt(slot(p));
				o.writeUTF(p.account.nick);
				o.writeLong(money(p));
				o.writeInt(p.account.idAvata);
				o.writeInt(numShit(p));
			}
		});
		for (Session p : t.players)
			if (p != s)
				p.send(CMDClient.CMD_USER_JOIN_TABLE, o -> {
					o.writeInt((int) s.account.id);
					o.writeUTF(s.account.nick);
					o.writeUTF("" + (t.typeTable == 0 ? s.account.money : s.account.chip));
					o.writeUTF("" + money(s));
					o.writeInt(0);
					o.writeByte(s.account.levelVip);
					o.writeLong(s.account.idAvata);
					o.writeLong(0);
					o.writeInt(slot(s));
				});
		if (t.players.size() == 2 && t.attrs.get("playing") == null)
			startCountdown(g, t);
	}

	/** CMD_TIME_AUTOSTART [int seconds] to the table, then the deal. */
	static void startCountdown(final GameServer g, final Table t) {
		final Object round = new Object();
		t.attrs.put("round", round);
		t.attrs.put("playing", Boolean.FALSE);
		toTable(t, CMDClient.CMD_TIME_AUTOSTART, o -> o.writeInt(countdown));
		g.schedule(() -> {
			if (t.attrs.get("round") == round)
				deal(g, t, round);
		}, countdown * 1000L);
	}

	/** CMD_START_GAME [int n, n x int card] to each player (own cards), then the first turn. */
	static void deal(GameServer g, Table t, Object round) {
		ArrayList<Integer> deck = new ArrayList<>();
		for (int i = 0; i < 52; i++)
			deck.add(i);
		Collections.shuffle(deck);
		final int n = Math.min(13, 52 / t.players.size());
		int k = 0;
		for (Session p : t.players) {
			final ArrayList<Integer> hand = new ArrayList<>(deck.subList(k, k + n));
			k += n;
			p.send(CMDClient.CMD_START_GAME, o -> {
				o.writeInt(hand.size());
				for (int c : hand)
					o.writeInt(c);
			});
		}
		t.attrs.put("playing", Boolean.TRUE);
		nextTurn(g, t, round, null);
	}

	/** CMD_SET_TURN [UTF nick, int seconds] to the table for the next seat after `after`; again on a timer. */
	static void nextTurn(final GameServer g, final Table t, final Object round, Session after) {
		if (t.attrs.get("round") != round || t.players.size() < 2)
			return;
		Session next = null;
		for (Session p : t.players)
			if (after == null || slot(p) > slot(after))
				if (next == null || slot(p) < slot(next))
					next = p;
		if (next == null)
			for (Session p : t.players)
				if (next == null || slot(p) < slot(next))
					next = p;
		final Session turnOf = next;
		toTable(t, CMDClient.CMD_SET_TURN, o -> {
			o.writeUTF(turnOf.account.nick);
			o.writeInt(turn);
		});
		g.schedule(() -> nextTurn(g, t, round, turnOf), turn * 1000L);
	}

	/** Takes a player from the table: the table money goes back, the others get CMD_EXIT_TABLE. */
	static void leave(GameServer g, final Session s) {
		final Table t = table(s);
		if (t == null)
			return;
		move(s, -money(s));
		s.attrs.remove("table");
		t.players.remove(s);
		if (t.master == s.account)
			t.master = t.players.isEmpty() ? null : t.players.get(0).account;
		toTable(t, CMDClient.CMD_EXIT_TABLE, o -> {
			o.writeInt((int) s.account.id);
			o.writeUTF(s.account.nick);
			o.writeUTF(t.master == null ? "" : t.master.nick);
		});
		if (t.players.size() < 2) {
			t.attrs.remove("round");
			t.attrs.remove("playing");
		}
	}

	/** Charges the table money; refuses with CMD_GET_MONEY when it does not cover the price. */
	static boolean pay(Session s, long price) {
		if (money(s) < price) {
			s.send(CMDClient.CMD_GET_MONEY, o -> {
			});
			return false;
		}
		s.attrs.put("tableMoney", money(s) - price);
		return true;
	}

	/** After a charge: a player left with no table money is told so (CMD_GET_MONEY). */
	static void ranOut(Session s) {
		if (money(s) <= 0)
			s.send(CMDClient.CMD_GET_MONEY, o -> {
			});
	}

	static void writeInvite(DataOutputStream o, Session from, Table t) throws IOException {
		o.writeByte(1);
		o.writeUTF(from.account.nick);
		o.writeUTF(from.account.nick + " mời bạn vào bàn " + t.id + ", mức cược " + String.format("%,d", t.bet)
				+ (t.typeTable == 0 ? " USD" : " CEN") + ". Bạn có muốn vào không?");
		o.writeByte(t.gameId);
		o.writeShort(t.room);
		o.writeShort(t.id);
		o.writeLong(t.bet);
		o.writeLong(t.needMoney);
		o.writeLong(t.maxMoney);
	}

	public static void register(final GameServer g) {
		g.onDisconnect(s -> leave(g, s));
		g.on(CMDClient.CMD_EXIT_TABLE, (s, in) -> leave(g, s));
		// int item, UTF from, UTF to -> the table: CMD_BUY_ITEM [int item, UTF from, UTF to, long fromTableMoney, long price]
		g.on(CMDClient.CMD_BUY_ITEM, (s, in) -> {
			final int item = in.readInt();
			in.readUTF();
			final Table t = table(s);
			final Session to = t == null ? null : player(t, in.readUTF());
			if (to == null || !pay(s, price(item)))
				return;
			toTable(t, CMDClient.CMD_BUY_ITEM, o -> {
				o.writeInt(item);
				o.writeUTF(s.account.nick);
				o.writeUTF(to.account.nick);
				o.writeLong(money(s));
				o.writeLong(price(item));
			});
			ranOut(s);
		});
		// int itemId, int count (0 throw, 1 remove), UTF target -> the table: CMD_BUY_SHIT
		// [int count, UTF from, UTF target, int num_shit, long fromTableMoney, long price]
		g.on(CMDClient.CMD_BUY_SHIT, (s, in) -> {
			int itemId = in.readInt();
			final int count = in.readInt();
			final Table t = table(s);
			final Session to = t == null ? null : player(t, in.readUTF());
			if (to == null || count == 1 && numShit(to) == 0)
				return;
			final long price = price(itemId) * (count == 0 ? 1 : numShit(to));
			if (!pay(s, price))
				return;
			to.attrs.put("num_shit", count == 0 ? numShit(to) + 1 : 0);
			toTable(t, CMDClient.CMD_BUY_SHIT, o -> {
				o.writeInt(count);
				o.writeUTF(s.account.nick);
				o.writeUTF(to.account.nick);
				o.writeInt(numShit(to));
				o.writeLong(money(s));
				o.writeLong(price);
			});
			ranOut(s);
		});
		// long money -> the table: CMD_UPDATEMONEY_PLAYER_INTBL [UTF nick, long tableMoney]
		g.on(CMDClient.CMD_GET_MONEY, (s, in) -> {
			long want = in.readLong();
			final Table t = table(s);
			if (t == null)
				return;
			long have = t.typeTable == 0 ? s.account.money : s.account.chip;
			if (Math.min(want, have) <= 0) {
				s.sendMessageServer("Bạn không đủ tiền để rút!");
				return;
			}
			move(s, Math.min(want, have));
			toTable(t, CMDClient.CMD_UPDATEMONEY_PLAYER_INTBL, o -> {
				o.writeUTF(s.account.nick);
				o.writeLong(money(s));
			});
		});
		// -> CMD_LIST_INVITE [int n, n x (UTF nick, UTF displayname, long money in the table's currency)]
		g.on(CMDClient.CMD_LIST_INVITE, (s, in) -> {
			final Table t = table(s);
			if (t == null)
				return;
			final ArrayList<Account> free = new ArrayList<>();
			for (Session p : g.state.online())
				if (p != s && table(p) == null)
					free.add(p.account);
			s.send(CMDClient.CMD_LIST_INVITE, o -> {
				o.writeInt(free.size());
				for (Account a : free) {
					o.writeUTF(a.nick);
					o.writeUTF(a.displayname);
					o.writeLong(t.typeTable == 0 ? a.money : a.chip);
				}
			});
		});
		g.on(CMDClient.CMD_INVITE_FRIEND, (s, in) -> {
			String name = in.readUTF();
			final Table t = table(s);
			Account a = g.state.accounts.byNick(name);
			Session to = a == null ? null : g.state.sessionOf(a);
			if (t == null)
				return;
			if (to == null || to.account == null || table(to) != null) {
				RoomModule.refuse(s, CMDClient.CMD_INVITE_FRIEND, name + " không còn rảnh để chơi.");
				return;
			}
			to.send(CMDClient.CMD_INVITE_FRIEND, o -> writeInvite(o, s, t));
		});
		g.on(CMDClient.CMD_ANSWER_INVITE_FRIEND, (s, in) -> {
			int gameId = in.readByte(), room = in.readShort(), id = in.readShort();
			long money = in.readLong();
			for (Table t : RoomModule.rooms(g).of(gameId)) {
				if (t.room != room || t.id != id)
					continue;
				long have = t.typeTable == 0 ? s.account.money : s.account.chip;
				if (RoomModule.nUser(t) >= t.maxUser) {
					RoomModule.refuse(s, CMDClient.CMD_JOIN_TABLE_PLAY, "Bàn đã đủ người!");
				} else if (have < t.needMoney) {
					RoomModule.refuse(s, CMDClient.CMD_JOIN_TABLE_PLAY, "Bạn cần có ít nhất " + String.format("%,d", t.needMoney)
							+ (t.typeTable == 0 ? " USD" : " CEN") + " để vào bàn.");
				} else {
					s.attrs.put("gameId", gameId);
					s.attrs.put("room", room);
					seat(g, s, t, money < 0 ? Math.min(have, t.maxMoney) : Math.min(money, have));
				}
				return;
			}
			RoomModule.refuse(s, CMDClient.CMD_JOIN_TABLE_PLAY, "Bàn không tồn tại!");
		});
	}
}
