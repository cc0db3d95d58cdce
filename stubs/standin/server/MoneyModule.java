// Stand-in game server (not the real one): commands of the Money area. Exchange USD <-> CEN at the
// rates sent at login, USD transfer to another account, the gift lists and the gift purchase, the
// SMS 9029 packages, the in-app product list and the crediting of a paid purchase. As the card
// gateway's stand-in it refuses every card (PAYCARD 108) with a message.
package standin.server;

import com.ralvelio.jqkpro.statics.CMDClient;

import java.io.DataOutputStream;
import java.io.IOException;

public class MoneyModule {
	/** USD an account must keep besides the price of a gift (GiftInfo.balance). */
	public static final long GIFT_BALANCE = 10000;
	/** Card gifts: {id, telco, face value in VND}; price = 1.2 x the face value in USD. */
	static final Object[][] CARDS = { { 1, "VMS", 20000L }, { 2, "VMS", 50000L }, { 3, "VNP", 20000L },
			{ 4, "VNP", 50000L }, { 5, "VTT", 20000L }, { 6, "VTT", 100000L } };
	/** Item gifts: {id, name, price in USD}. */
	static final Object[][] ITEMS = { { 101, "Mũ bảo hiểm", 300000L }, { 102, "Điện thoại Nokia", 1500000L },
			{ 103, "Xe máy Honda", 30000000L } };
	/** In-app products: {store id, name, USD credited}. */
	static final Object[][] PRODUCTS = { { "jqkpro.usd.50000", "Gói 50K", 50000L },
			{ "jqkpro.usd.120000", "Gói 120K", 120000L }, { "jqkpro.usd.300000", "Gói 300K", 300000L } };
	/** SMS 9029 packages: VND price; the USD credited is 40% of it. */
	static final long[] SMS9029 = { 10000, 20000, 50000, 100000 };

	public static void register(final GameServer g) {
		g.on(CMDClient.CMD_XU_TO_CHIP, (s, in) -> {
			long xu = in.readLong();
			Account a = s.account;
			if (a == null)
				return;
			if (xu <= 0 || xu > a.money) {
				balance(s, CMDClient.CMD_XU_TO_CHIP, "Số USD đổi không hợp lệ!");
				return;
			}
			long chip = xu * g.state.tyleXuSangChip;
			a.money -= xu;
			a.chip += chip;
			balance(s, CMDClient.CMD_XU_TO_CHIP, "Bạn đã đổi " + f(xu) + " USD lấy " + f(chip) + " CEN.");
		});
		g.on(CMDClient.CMD_CHIP_TO_XU, (s, in) -> {
			long chip = in.readLong();
			Account a = s.account;
			if (a == null)
				return;
			long xu = chip / g.state.tyleChipSangXu;
			if (chip > a.chip || xu <= 0) {
				balance(s, CMDClient.CMD_CHIP_TO_XU, "Số CEN đổi không hợp lệ!");
				return;
			}
			// only whole USD are bought; the rest of the CEN stays
			a.chip -= xu * g.state.tyleChipSangXu;
			a.money += xu;
			balance(s, CMDClient.CMD_CHIP_TO_XU, "Bạn đã đổi " + f(xu * g.state.tyleChipSangXu) + " CEN lấy " + f(xu) + " USD.");
		});
		g.on(CMDClient.CMD_XU_TO_NICK, (s, in) -> {
			long id = in.readLong(), xu = in.readLong();
			Account a = s.account;
			if (a == null)
				return;
			Account to = g.state.accounts.byId(id);
			if (to == null || to == a) {
				balance(s, CMDClient.CMD_XU_TO_NICK, "Không tìm thấy người chơi có UserID " + id + "!");
			} else if (xu <= 0 || xu > a.money) {
				balance(s, CMDClient.CMD_XU_TO_NICK, "USD của bạn không đủ để chuyển!");
			} else {
				a.money -= xu;
				to.money += xu;
				g.state.mail(to, a.nick, "Bạn nhận được " + f(xu) + " USD từ " + a.nick + " (ID " + a.id + ").");
				Session other = g.state.sessionOf(to);
				if (other != null)
					balance(other, CMDClient.CMD_XU_TO_NICK, "");
				balance(s, CMDClient.CMD_XU_TO_NICK, "Bạn đã chuyển " + f(xu) + " USD cho " + to.nick + ".");
			}
		});
		g.on(CMDClient.CMD_INFO_GIFT, (s, in) -> s.send(CMDClient.CMD_INFO_GIFT, o -> {
			o.writeInt(CARDS.length);
			for (Object[] c : CARDS)
				writeGift(g, o, (Integer) c[0], cardName(c), (String) c[1], (Long) c[2] * 12 / 10, (Long) c[2]);
			o.writeInt(ITEMS.length);
			for (Object[] i : ITEMS)
				writeGift(g, o, (Integer) i[0], (String) i[1], "", (Long) i[2], (Long) i[2]);
		}));
		g.on(CMDClient.CMD_SEND_GIFT, (s, in) -> {
			int id = in.readInt();
			in.readLong(); // the price the client shows; the server's own is taken
			Account a = s.account;
			if (a == null)
				return;
			String name = null;
			long price = 0;
			for (Object[] c : CARDS)
				if ((Integer) c[0] == id) {
					name = cardName(c);
					price = (Long) c[2] * 12 / 10;
				}
			for (Object[] i : ITEMS)
				if ((Integer) i[0] == id) {
					name = (String) i[1];
					price = (Long) i[2];
				}
			if (name == null) {
				balance(s, CMDClient.CMD_INFO_GIFT2, "Phần quà không tồn tại!");
			} else if (a.money < price + GIFT_BALANCE) {
				balance(s, CMDClient.CMD_INFO_GIFT2, "Bạn cần phải có ít nhất " + f(price + GIFT_BALANCE) + " USD để đổi lấy phần quà này");
			} else {
				a.money -= price;
				g.state.mail(a, "Admin", "Bạn đã đổi " + f(price) + " USD lấy " + name + ". Phần quà sẽ được gửi tới bạn trong 24 giờ.");
				balance(s, CMDClient.CMD_INFO_GIFT2, "Đổi thưởng thành công! Hãy xem hòm thư của bạn.");
			}
		});
		g.on(CMDClient.PAYCARD, (s, in) -> {
			in.readUTF(); // nick
			int type = in.readShort();
			String code = in.readUTF(), serial = in.readUTF();
			String[] telco = { "Mobifone", "Vinaphone", "Viettel" };
			s.sendMessageServer("Thẻ " + (type >= 0 && type < 3 ? telco[type] : "") + " mã " + code + ", seri " + serial
					+ " không hợp lệ hoặc đã được sử dụng!");
		});
		g.on(CMDClient.CMD_SMS_9029, (s, in) -> sendSMS9029(s));
		g.onLogin(MoneyModule::sendSMS9029);
		g.on(CMDClient.CMD_LIST_PRODUCT, (s, in) -> s.send(CMDClient.CMD_LIST_PRODUCT, o -> {
			o.writeInt(PRODUCTS.length);
			for (Object[] p : PRODUCTS) {
				o.writeUTF((String) p[0]);
				o.writeUTF((String) p[1]);
				o.writeUTF(f((Long) p[2]) + " USD");
			}
		}));
		g.on(CMDClient.CMD_SEND_INAPP, (s, in) -> {
			String id = in.readUTF();
			if (s.account == null)
				return;
			for (Object[] p : PRODUCTS)
				if (p[0].equals(id)) {
					s.account.money += (Long) p[2];
					balance(s, CMDClient.CMD_XU_TO_NICK, "Bạn đã được cộng " + f((Long) p[2]) + " USD.");
					return;
				}
			balance(s, CMDClient.CMD_XU_TO_NICK, "Sản phẩm không tồn tại!");
		});
	}

	/** The money area's answer: UTF text (shown when not empty), long money, long chip. */
	static void balance(Session s, byte cmd, final String text) {
		final Account a = s.account;
		s.send(cmd, o -> {
			o.writeUTF(text);
			o.writeLong(a.money);
			o.writeLong(a.chip);
		});
	}

	/** int n, n x (UTF VND price, long USD credited, UTF syntax, int port); the client adds "##" + userID. */
	static void sendSMS9029(Session s) {
		s.send(CMDClient.CMD_SMS_9029, o -> {
			o.writeInt(SMS9029.length);
			for (long vnd : SMS9029) {
				o.writeUTF("" + vnd);
				o.writeLong(vnd * 4 / 10);
				o.writeUTF("JQK NAP" + vnd / 1000);
				o.writeInt(9029);
			}
		});
	}

	static void writeGift(GameServer g, DataOutputStream o, int id, String name, String telco, long price, long cost)
			throws IOException {
		o.writeInt(id);
		o.writeUTF(name);
		o.writeUTF(g.state.httpBase() + "/gift/" + id + ".png");
		o.writeUTF(telco);
		o.writeLong(GIFT_BALANCE);
		o.writeLong(price);
		o.writeLong(cost);
	}

	static String cardName(Object[] card) {
		String code = (String) card[1];
		return "Thẻ " + (code.equals("VMS") ? "Mobifone" : code.equals("VNP") ? "Vinaphone" : "Viettel") + " " + f((Long) card[2]) + "đ";
	}

	static String f(long v) {
		return String.format("%,d", v);
	}
}
