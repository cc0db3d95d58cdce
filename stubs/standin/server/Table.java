// Stand-in game server (not the real one): one table of a room, in memory.
package standin.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Table {
	public int id;
	public int gameId;
	public int room;            // 1 free room (CEN), 2 VIP room (USD)
	public int typeTable;       // 0 USD (money), 1 CEN (chip)
	public long bet;            // the table's bet level
	public long needMoney;      // minimum to sit
	public long maxMoney;       // maximum to bring to the table
	public int maxUser;
	public int fakeSeated;      // seats counted as taken without a player (the full table of a room)
	public String password = ""; // "" = no lock
	public Account master;
	public final ArrayList<Session> players = new ArrayList<>();
	public final Map<String, Object> attrs = new HashMap<>();
}
