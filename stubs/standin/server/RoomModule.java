// Stand-in game server (not the real one): commands of the Room area. Two rooms a game (1 free,
// CEN, typeTable 1; 2 VIP, USD, typeTable 0), each with tables; game choice, room lists, joins
// with their refusals, play now and create table. A passed join goes on to TableModule.seat.
package standin.server;

import com.ralvelio.jqkpro.statics.CMDClient;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RoomModule {
	/** The tables of each game, made on first use. */
	public static class Rooms {
		public final Map<Integer, ArrayList<Table>> byGame = new HashMap<>();

		public ArrayList<Table> of(int gameId) {
			ArrayList<Table> l = byGame.get(gameId);
			if (l == null) {
				l = new ArrayList<>();
				byGame.put(gameId, l);
				long[][] bets = { { 1000, 1000, 5000, 10000, 100000 }, { 100, 100, 500, 1000, 10000 } };
				for (int room = 1; room <= 2; room++) {
					for (int i = 0; i < 5; i++) {
						Table t = add(l, gameId, room, bets[room - 1][i], maxUser(gameId));
						if (i == 0)
							t.fakeSeated = t.maxUser; // the full one
						if (i == 2)
							t.password = "123";
					}
				}
			}
			return l;
		}

		/** A new table numbered after the game's last one. */
		public Table add(ArrayList<Table> l, int gameId, int room, long bet, int maxUser) {
			Table t = new Table();
			t.id = l.isEmpty() ? 1 : l.get(l.size() - 1).id + 1;
			t.gameId = gameId;
			t.room = room;
			t.typeTable = room == 2 ? 0 : 1;
			t.bet = bet;
			t.needMoney = bet * 10;
			t.maxMoney = bet * 100;
			t.maxUser = maxUser;
			l.add(t);
			return t;
		}
	}

	static int maxUser(int gameId) {
		if (gameId == 9)
			return 9;
		if (gameId == 2 || gameId == 4 || gameId == 5 || gameId == 8)
			return 5;
		return 4;
	}

	public static Rooms rooms(GameServer g) {
		return g.state.get("rooms", Rooms::new);
	}

	static int game(Session s) {
		Object o = s.attrs.get("gameId");
		return o == null ? -1 : (Integer) o;
	}

	static int room(Session s) {
		Object o = s.attrs.get("room");
		return o == null ? 1 : (Integer) o;
	}

	static int nUser(Table t) {
		return t.players.size() + t.fakeSeated;
	}

	static long balance(Account a, Table t) {
		return t.typeTable == 0 ? a.money : a.chip;
	}

	/** int n, n x (int id, int typeTable, int nUser, int maxUser, long needMoney, long maxMoney, int choinhanh, long money, int lock). */
	static void writeTables(GameServer g, Session s, DataOutputStream o) throws IOException {
		ArrayList<Table> list = new ArrayList<>();
		for (Table t : rooms(g).of(game(s)))
			if (t.room == room(s))
				list.add(t);
		o.writeInt(room(s));
		o.writeInt(list.size());
		for (Table t : list) {
			o.writeInt(t.id);
			o.writeInt(t.typeTable);
			o.writeInt(nUser(t));
			o.writeInt(t.maxUser);
			o.writeLong(t.needMoney);
			o.writeLong(t.maxMoney);
			o.writeInt(0);
			o.writeLong(t.bet);
			o.writeInt(t.password.length() > 0 ? 1 : 0);
		}
	}

	static void refuse(Session s, byte cmd, final String reason) {
		s.send(cmd, o -> {
			o.writeByte(0);
			o.writeUTF(reason);
		});
	}

	/** Checks a join; a passed one seats the player with the amount asked (-1: as much as the table takes). */
	static void join(GameServer g, Session s, byte cmd, int id, String pass, long money) {
		Table t = null;
		for (Table x : rooms(g).of(game(s)))
			if (x.id == id)
				t = x;
		if (t == null) {
			refuse(s, cmd, "Bàn không tồn tại!");
		} else if (nUser(t) >= t.maxUser) {
			refuse(s, cmd, "Bàn đã đủ người!");
		} else if (t.password.length() > 0 && !t.password.equals(pass)) {
			refuse(s, cmd, "Sai mật khẩu!");
		} else if (balance(s.account, t) < t.needMoney) {
			refuse(s, cmd, "Bạn cần có ít nhất " + String.format("%,d", t.needMoney) + (t.typeTable == 0 ? " USD" : " CEN") + " để vào bàn.");
		} else {
			long have = balance(s.account, t);
			s.attrs.put("room", t.room);
			TableModule.seat(g, s, t, money < 0 ? Math.min(have, t.maxMoney) : Math.min(money, have));
		}
	}

	public static void register(final GameServer g) {
		g.on(CMDClient.CMD_ID_GAME, (s, in) -> {
			s.attrs.put("gameId", (int) in.readByte());
			s.attrs.put("room", 1);
			s.send(CMDClient.CMD_ID_GAME, o -> writeTables(g, s, o));
		});
		g.on(CMDClient.CMD_JOIN_ROOM, (s, in) -> {
			in.readUTF();
			int room = in.readInt();
			if (room != 1 && room != 2) {
				s.send(CMDClient.CMD_JOIN_ROOM, o -> o.writeUTF("Phòng không tồn tại!"));
				return;
			}
			s.attrs.put("room", room);
			s.send(CMDClient.CMD_LIST_TABLE, o -> writeTables(g, s, o));
		});
		g.on(CMDClient.CMD_UPDATE_ROOM, (s, in) -> s.send(CMDClient.CMD_UPDATE_ROOM, o -> writeTables(g, s, o)));
		g.on(CMDClient.CMD_JOIN_TABLE_PLAY, (s, in) -> {
			in.readUTF();
			join(g, s, CMDClient.CMD_JOIN_TABLE_PLAY, in.readInt(), in.readUTF(), in.readLong());
		});
		g.on(CMDClient.CMD_JOIN_TABLE, (s, in) -> {
			in.readUTF();
			join(g, s, CMDClient.CMD_JOIN_TABLE, in.readInt(), in.readUTF(), in.readLong());
		});
		g.on(CMDClient.CMD_AUTOJOINTABLE, (s, in) -> {
			for (Table t : rooms(g).of(game(s))) {
				if (t.room == room(s) && nUser(t) < t.maxUser && t.password.length() == 0
						&& balance(s.account, t) >= t.needMoney) {
					join(g, s, CMDClient.CMD_JOIN_TABLE_PLAY, t.id, "", -1);
					return;
				}
			}
			refuse(s, CMDClient.CMD_JOIN_TABLE_PLAY, "Không tìm thấy bàn phù hợp!");
		});
		g.on(CMDClient.CMD_CREATE_TABLE, (s, in) -> {
			int gameId = in.readInt();
			int room = in.readInt() == 2 ? 2 : 1;
			long bet = in.readLong();
			int maxPlayer = in.readInt();
			in.readInt();
			String pass = in.readUTF();
			long have = room == 2 ? s.account.money : s.account.chip;
			if (bet <= 0 || maxPlayer < 1 || maxPlayer > 30) {
				s.send(CMDClient.CMD_CREATE_TABLE, o -> o.writeUTF("Nhập sai!"));
			} else if (bet * 15 > have) {
				s.send(CMDClient.CMD_CREATE_TABLE, o -> o.writeUTF("Không đủ tiền để tạo bàn!"));
			} else {
				s.attrs.put("gameId", gameId);
				Table t = rooms(g).add(rooms(g).of(gameId), gameId, room, bet, maxPlayer);
				t.password = pass;
				t.master = s.account;
				join(g, s, CMDClient.CMD_JOIN_TABLE_PLAY, t.id, pass, -1);
			}
		});
	}
}
