// Stand-in game server (not the real one): commands of the Account area (inbox read and delete,
// profile email and phone, display name, avatar).
package standin.server;

import com.ralvelio.jqkpro.statics.CMDClient;

public class AccountModule {
	public static void register(GameServer g) {
		g.on(CMDClient.CMD_READ_MESSAGE, (s, in) -> {
			Account.Mail m = mail(s, in.readInt());
			if (m == null)
				return;
			m.isread = 1;
			s.send(CMDClient.CMD_READ_MESSAGE, o -> o.writeInt(m.id));
			sendUnread(s);
		});
		g.on(CMDClient.CMD_DEL_MESSAGE, (s, in) -> {
			Account.Mail m = mail(s, in.readInt());
			if (m == null)
				return;
			s.account.inbox.remove(m);
			s.send(CMDClient.CMD_DEL_MESSAGE, o -> o.writeInt(m.id));
			sendUnread(s);
		});
		g.on(CMDClient.CMD_UPDATE_PROFILE, (s, in) -> {
			if (s.account == null)
				return;
			Account a = s.account;
			String email = in.readUTF(), phone = in.readUTF();
			// id: the field that changed (0 email, 1 phone); oldValue: what it held before
			final int id = email.equals(a.email) ? 1 : 0;
			final String old = id == 0 ? a.email : a.phone;
			a.email = email;
			a.phone = phone;
			s.send(CMDClient.CMD_UPDATE_PROFILE, o -> {
				o.writeInt(id);
				o.writeUTF(old);
			});
		});
		g.on(CMDClient.CMD_CHANGE_NAME, (s, in) -> {
			if (s.account == null)
				return;
			final String name = in.readUTF().trim();
			if (name.length() > 0)
				s.account.displayname = name;
			s.send(CMDClient.CMD_CHANGE_NAME, o -> {
				o.writeByte(name.length() > 0 ? 1 : 0);
				o.writeUTF(name.length() > 0 ? name : "Tên không được để trống!");
			});
		});
		g.on(CMDClient.CMD_UPDATE_AVATA, (s, in) -> {
			if (s.account == null)
				return;
			int id = in.readInt();
			if (id >= 1 && id <= 12)
				s.account.idAvata = id;
			s.send(CMDClient.CMD_UPDATE_AVATA, o -> o.writeInt(s.account.idAvata));
		});
	}

	private static Account.Mail mail(Session s, int id) {
		if (s.account != null)
			for (Account.Mail m : s.account.inbox)
				if (m.id == id)
					return m;
		return null;
	}

	private static void sendUnread(Session s) {
		int n = 0;
		for (Account.Mail m : s.account.inbox)
			if (m.isread == 0)
				n++;
		final int unread = n;
		s.send(CMDClient.CMD_UNREAD_MESSAGE, o -> o.writeInt(unread));
	}
}
