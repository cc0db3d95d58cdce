// Stand-in game server (not the real one): a player account kept in memory.
package standin.server;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Account {
	/** One inbox message. */
	public static class Mail {
		public int id;
		public int isread;
		public String guiLuc, guitu, noiDung;
	}

	public long id;
	public String nick, password, displayname = "", linkAvatar = "";
	public String soLanThang = "0-0,1-0,2-0,3-0,4-0,5-0,6-0,8-0,9-0";
	public String soLanThua = "0-0,1-0,2-0,3-0,4-0,5-0,6-0,8-0,9-0";
	public String phone = "", email = "";
	public long money = 50000, chip = 500000;
	public int idAvata = 1, levelVip;
	public final ArrayList<Mail> inbox = new ArrayList<>();
	public final Map<String, Object> attrs = new HashMap<>();

	public void write(DataOutputStream out) throws IOException {
		out.writeLong(id);
		out.writeUTF(nick);
		out.writeUTF(displayname);
		out.writeLong(money);
		out.writeLong(chip);
		out.writeInt(idAvata);
		out.writeUTF(linkAvatar);
		out.writeInt(levelVip);
		out.writeUTF(soLanThang);
		out.writeUTF(soLanThua);
		out.writeUTF(phone);
		out.writeUTF(email);
	}

	public void writeInbox(DataOutputStream out) throws IOException {
		out.writeInt(inbox.size());
		for (Mail m : inbox) {
			out.writeInt(m.id);
			out.writeInt(m.isread);
			out.writeUTF(m.guiLuc);
			out.writeUTF(m.guitu);
			out.writeUTF(m.noiDung);
		}
	}
}
