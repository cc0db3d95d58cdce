/*
 * Builds one Message per client request and hands it to NetworkUtil for sending. Each public
 * method creates the message with its command code from CMDClient, writes the payload fields
 * through the message's writer in a fixed order, and passes the message to send(). Any exception
 * while writing is caught and dropped, and the message is still sent with whatever was written
 * before the exception. The methods keep no state of their own, so they can be called in any
 * order, and whether a request makes sense at that moment is left to the server.
 */
package com.ralvelio.jqkpro.clientservice;

import com.ralvelio.jqkpro.network.Message;
import com.ralvelio.jqkpro.network.NetworkUtil;
import com.ralvelio.jqkpro.statics.CMDClient;
import com.ralvelio.jqkpro.statics.Res;

/**
 * Request senders, one per request.
 */
public class SendData {

	/**
	 * Single exit point: every request goes through the one NetworkUtil instance, so any change to
	 * how messages leave the client belongs here.
	 */
	private static void send(Message m) {
		NetworkUtil.GI().sendMessage(m);
	}

	/**
	 * The payload order is type byte, user, password, extra, then the client's sub-version from
	 * Res. No field names are written, so the reader must expect exactly this order and these
	 * types. The desktop platform passes type 1 for guest logins and type 2 for Facebook logins.
	 */
	public static void onLogin(String user, String pass, byte type, String extra) {
		Message m = new Message(CMDClient.CMD_LOGIN);
		try {
			m.writer().writeByte(type);
			m.writer().writeUTF(user);
			m.writer().writeUTF(pass);
			m.writer().writeUTF(extra);
			m.writer().writeUTF(Res.sub_version);
		} catch (Exception e) {
		}
		send(m);
	}

	public static void onInviteFriend(String name) {
		Message m = new Message(CMDClient.CMD_INVITE_FRIEND);
		try {
			m.writer().writeUTF(name);
		} catch (Exception e) {
		}
		send(m);
	}

	public static void onReadMessage(int id) {
		Message m = new Message(CMDClient.CMD_READ_MESSAGE);
		try {
			m.writer().writeInt(id);
		} catch (Exception e) {
		}
		send(m);
	}

	public static void onDelMessage(int id) {
		Message m = new Message(CMDClient.CMD_DEL_MESSAGE);
		try {
			m.writer().writeInt(id);
		} catch (Exception e) {
		}
		send(m);
	}

	public static void onJoinTable(String nick, int idTable, String pass, long money) {
		Message m = new Message(CMDClient.CMD_JOIN_TABLE);
		try {
			m.writer().writeUTF(nick);
			m.writer().writeInt(idTable);
			m.writer().writeUTF(pass);
			m.writer().writeLong(money);
		} catch (Exception e) {
		}
		send(m);
	}

	/**
	 * Same payload as onJoinTable, sent under a different command code.
	 */
	public static void onJoinTablePlay(String nick, int idTable, String pass, long money) {
		Message m = new Message(CMDClient.CMD_JOIN_TABLE_PLAY);
		try {
			m.writer().writeUTF(nick);
			m.writer().writeInt(idTable);
			m.writer().writeUTF(pass);
			m.writer().writeLong(money);
		} catch (Exception e) {
		}
		send(m);
	}

	/**
	 * Answers an invite with the table's location in narrower types than the join requests use: a
	 * byte game id, short room and table ids, then the stake as a long.
	 */
	public static void onAcceptInviteFriend(byte idGame, short idRoom, short idTable, long money) {
		Message m = new Message(CMDClient.CMD_ANSWER_INVITE_FRIEND);
		try {
			m.writer().writeByte(idGame);
			m.writer().writeShort(idRoom);
			m.writer().writeShort(idTable);
			m.writer().writeLong(money);
		} catch (Exception e) {
		}
		send(m);
	}

	public static void onSendGetMoney(long money) {
		Message m = new Message(CMDClient.CMD_GET_MONEY);
		try {
			m.writer().writeLong(money);
		} catch (Exception e) {
		}
		send(m);
	}

	public static void onSendGift(int id, long price) {
		Message m = new Message(CMDClient.CMD_SEND_GIFT);
		try {
			m.writer().writeInt(id);
			m.writer().writeLong(price);
		} catch (Exception e) {
		}
		send(m);
	}

	/**
	 * Writes four ints and a long in the order game id, type, stake, player count and x, then the
	 * password string; x is passed through unchanged.
	 */
	public static void onCreateTable(int gameID, int type, long money, int maxPlayer, int x, String pass) {
		Message m = new Message(CMDClient.CMD_CREATE_TABLE);
		try {
			m.writer().writeInt(gameID);
			m.writer().writeInt(type);
			m.writer().writeLong(money);
			m.writer().writeInt(maxPlayer);
			m.writer().writeInt(x);
			m.writer().writeUTF(pass);
		} catch (Exception e) {
		}
		send(m);
	}

	public static void onXuToChip(long xu) {
		Message m = new Message(CMDClient.CMD_XU_TO_CHIP);
		try {
			m.writer().writeLong(xu);
		} catch (Exception e) {
		}
		send(m);
	}

	public static void onChipToXu(long chip) {
		Message m = new Message(CMDClient.CMD_CHIP_TO_XU);
		try {
			m.writer().writeLong(chip);
		} catch (Exception e) {
		}
		send(m);
	}

	public static void onUpdateProfile(String email, String phone) {
		Message m = new Message(CMDClient.CMD_UPDATE_PROFILE);
		try {
			m.writer().writeUTF(email);
			m.writer().writeUTF(phone);
		} catch (Exception e) {
		}
		send(m);
	}

	/**
	 * Sends the target user's id before the amount. Both are longs, so swapping the arguments
	 * still produces a well-formed message.
	 */
	public static void onXuToNick(long userId, long xu) {
		Message m = new Message(CMDClient.CMD_XU_TO_NICK);
		try {
			m.writer().writeLong(userId);
			m.writer().writeLong(xu);
		} catch (Exception e) {
		}
		send(m);
	}

	/**
	 * Requests with no payload carry only the command code.
	 */
	public static void onGetInfoGift() {
		Message m = new Message(CMDClient.CMD_INFO_GIFT);
		send(m);
	}

	public static void onSendGameID(byte gameID) {
		Message m = new Message(CMDClient.CMD_ID_GAME);
		try {
			m.writer().writeByte(gameID);
		} catch (Exception e) {
		}
		send(m);
	}

	public static void onJoinRoom(String nick, int room) {
		Message m = new Message(CMDClient.CMD_JOIN_ROOM);
		try {
			m.writer().writeUTF(nick);
			m.writer().writeInt(room);
		} catch (Exception e) {
		}
		send(m);
	}

	public static void onAutoJoinTable() {
		Message m = new Message(CMDClient.CMD_AUTOJOINTABLE);
		send(m);
	}

	public static void onUpdateRoom() {
		Message m = new Message(CMDClient.CMD_UPDATE_ROOM);
		send(m);
	}

	public static void onShit(int itemId, int count, String target) {
		Message m = new Message(CMDClient.CMD_BUY_SHIT);
		try {
			m.writer().writeInt(itemId);
			m.writer().writeInt(count);
			m.writer().writeUTF(target);
		} catch (Exception e) {
		}
		send(m);
	}

	public static void onBuyItem(int item, String from, String to) {
		Message m = new Message(CMDClient.CMD_BUY_ITEM);
		try {
			m.writer().writeInt(item);
			m.writer().writeUTF(from);
			m.writer().writeUTF(to);
		} catch (Exception e) {
		}
		send(m);
	}

	public static void onExitTable() {
		Message m = new Message(CMDClient.CMD_EXIT_TABLE);
		send(m);
	}

	public static void onListInvite() {
		Message m = new Message(CMDClient.CMD_LIST_INVITE);
		send(m);
	}

	public static void onGetListProduct() {
		Message m = new Message(CMDClient.CMD_LIST_PRODUCT);
		send(m);
	}

	/**
	 * The desktop platform calls this only after its purchase step reports success, so the product
	 * id reaches the server after payment.
	 */
	public static void onSendInApp(String productId) {
		Message m = new Message(CMDClient.CMD_SEND_INAPP);
		try {
			m.writer().writeUTF(productId);
		} catch (Exception e) {
		}
		send(m);
	}

	public static void onChangeName(String name) {
		Message m = new Message(CMDClient.CMD_CHANGE_NAME);
		try {
			m.writer().writeUTF(name);
		} catch (Exception e) {
		}
		send(m);
	}

	public static void onUpdateAvatar(int idAvata) {
		Message m = new Message(CMDClient.CMD_UPDATE_AVATA);
		try {
			m.writer().writeInt(idAvata);
		} catch (Exception e) {
		}
		send(m);
	}
}
