// Stand-in game server (not the real one): state shared by the modules.
package standin.server;

import com.ralvelio.jqkpro.statics.CMDClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public class ServerState {
	public final GameServer server;
	public final Accounts accounts = new Accounts();
	/** Settings sent at login (CMD_GET_SMS_STRUCTURE, CMD_GETPHONECSKH); a test may change them first. */
	public int isCharging = 2, isHidexuchip = 5;
	public boolean is9029 = true;
	/** The exchange rates sent at login: CEN for 1 USD, and CEN for 1 USD back; MoneyModule exchanges at them. */
	public int tyleXuSangChip = 1000, tyleChipSangXu = 1000;
	/** The SMS top-up limits sent at login: VND a day, and SMS a day. */
	public int limitMoneySMS = 500000, limitNumSMS = 10;
	public String hotline = "0912345678";
	final List<Session> sessions = new ArrayList<>();
	private final Map<String, Object> shared = new HashMap<>();
	private int nextMailId = 1;

	ServerState(GameServer server) {
		this.server = server;
	}

	/** The logged-in sessions. */
	public List<Session> online() {
		List<Session> l = new ArrayList<>();
		for (Session s : sessions)
			if (s.account != null)
				l.add(s);
		return l;
	}

	public Session sessionOf(Account a) {
		for (Session s : sessions)
			if (s.account == a)
				return s;
		return null;
	}

	/** Adds a message to the inbox and re-sends the inbox when its owner is online. */
	public void mail(final Account to, String from, String text) {
		Account.Mail m = new Account.Mail();
		m.id = nextMailId++;
		m.guiLuc = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
		m.guitu = from;
		m.noiDung = text;
		to.inbox.add(0, m);
		Session s = sessionOf(to);
		if (s != null)
			s.send(CMDClient.CMD_GET_INBOX_MESSAGE, to::writeInbox);
	}

	@SuppressWarnings("unchecked")
	public <T> T get(String key, Supplier<T> make) {
		return (T) shared.computeIfAbsent(key, k -> make.get());
	}

	public String httpBase() {
		return "http://127.0.0.1:" + server.getHttpPort();
	}
}
