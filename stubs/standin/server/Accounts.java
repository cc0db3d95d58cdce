// Stand-in game server (not the real one): the in-memory account store.
package standin.server;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class Accounts {
	private final Map<String, Account> byNick = new HashMap<>();
	private final Map<Long, Account> byId = new HashMap<>();
	private long nextId = 100001;

	public Account byNick(String nick) {
		return byNick.get(nick);
	}

	public Account byId(long id) {
		return byId.get(id);
	}

	public Collection<Account> all() {
		return new ArrayList<>(byNick.values());
	}

	/** A new account with the starting balances (50,000 USD, 500,000 CEN). */
	public Account create(String nick, String password) {
		Account a = new Account();
		a.id = nextId++;
		a.nick = nick;
		a.password = password;
		byNick.put(nick, a);
		byId.put(a.id, a);
		return a;
	}
}
