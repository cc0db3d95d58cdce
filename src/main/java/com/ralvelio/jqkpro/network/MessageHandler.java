/*
 * Reads from m.reader(), the same stream any later m.reader() call returns, so a listener that
 * reads m continues right after whatever was consumed here. Fields have to be read in the order
 * the server wrote them. Payloads passed on whole are decoded by the listener. A payload that ends
 * early throws an IOException, which is printed and swallowed; if it comes before the listener
 * call, that call never happens.
 */
package com.ralvelio.jqkpro.network;

import com.ralvelio.jqkpro.base.IChatListener;
import com.ralvelio.jqkpro.statics.CMDClient;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Decodes each message the server sends and calls the listener for it.
 * Where a status byte or id leads, it is read here and the listener reads the rest.
 */
public class MessageHandler {
	public IChatListener listener;

	public MessageHandler(IChatListener listener) {
		this.listener = listener;
	}

	public void onMessage(Message m) {
		try {
			DataInputStream in = m.reader();
			switch (m.command) {
			case CMDClient.CMD_LOGIN:
				// Status 1 means success, and the listener gets m positioned just after the status
				// byte; any other value is a failure carrying an int type and a UTF reason.
				if (in.readByte() == 1) {
					listener.onLoginSuccess(m);
				} else {
					int type = in.readInt();
					// Read into a local so the int is taken before the reason string; Java also
					// evaluates arguments left to right.
					listener.onLoginFail(type, in.readUTF());
				}
				break;
			case CMDClient.CMD_SERVER_MESSAGE:
				listener.onMessageServer(in.readUTF());
				break;
			case CMDClient.CMD_JOIN_TABLE:
				if (in.readByte() == 1) {
					listener.onJoinTableSuccess(m);
				} else {
					listener.onJoinTableFail(in.readUTF());
				}
				break;
			case CMDClient.CMD_JOIN_TABLE_PLAY:
				if (in.readByte() == 1) {
					listener.onJoinTablePlaySuccess(m);
				} else {
					listener.onJoinTablePlayFail(in.readUTF());
				}
				break;
			case CMDClient.CMD_JOIN_ROOM:
				// Only a failure is handled for this command, and its whole payload is one reason
				// string.
				listener.onJoinRoomFail(in.readUTF());
				break;
			case CMDClient.CMD_LIST_TABLE:
				// The leading int is read here and passed separately; the rest of the table list
				// stays in m for the listener.
				listener.onListTable(in.readInt(), m);
				break;
			case CMDClient.CMD_UPDATE_ROOM:
				listener.onUpdateRoom(in.readInt(), m);
				break;
			case CMDClient.CMD_USER_JOIN_TABLE: {
				// Wire order: int id, three UTF strings, int rank, byte level, two longs, and a
				// final int read inline as the last argument.
				int uID = in.readInt();
				String name = in.readUTF();
				String gold = in.readUTF();
				String money = in.readUTF();
				int rank = in.readInt();
				byte level = in.readByte();
				long data2 = in.readLong();
				long data3 = in.readLong();
				listener.onUserJoinTable(uID, name, gold, money, rank, level, data2, data3, in.readInt());
				break;
			}
			case CMDClient.CMD_EXIT_TABLE: {
				int uID = in.readInt();
				String name = in.readUTF();
				listener.onUserExitTable(uID, name, in.readUTF());
				break;
			}
			case CMDClient.CMD_INVITE_FRIEND:
				// On status 1 the invite's fields follow: inviter and message strings, a byte game
				// id, short room and table ids and three longs; otherwise a single reason string.
				if (in.readByte() == 1) {
					String inviter = in.readUTF();
					String message = in.readUTF();
					byte gameId = in.readByte();
					short roomId = in.readShort();
					short tableId = in.readShort();
					long betMoney = in.readLong();
					long needMoney = in.readLong();
					listener.onInvite(inviter, message, gameId, roomId, tableId, betMoney, needMoney, in.readLong());
				} else {
					listener.onNotInvite(in.readUTF());
				}
				break;
			case CMDClient.CMD_GET_MONEY:
				// Nothing is read for this command; any payload is ignored.
				listener.onGetMoney();
				break;
			case CMDClient.CMD_UPDATE_MONEY: {
				// UTF user name, int isXu, then the long amount, read in that order.
				String userName = in.readUTF();
				int isXu = in.readInt();
				listener.onUpdateMoneyMessage(userName, isXu, in.readLong());
				break;
			}
			case CMDClient.CMD_UPDATE_PROFILE: {
				int id = in.readInt();
				listener.onUpdateProfile(id, in.readUTF());
				break;
			}
			case CMDClient.CMD_GETPHONECSKH:
				// From here on each case hands the untouched message to the listener, which reads
				// the whole payload itself.
				listener.onGetPhoneCSKH(m);
				break;
			case CMDClient.CMD_GET_SMS_STRUCTURE:
				listener.onInfoSMS(m);
				break;
			case CMDClient.CMD_RATE_SCRATCH_CARD:
				listener.onRateScratchCard(m);
				break;
			case CMDClient.CMD_LIST_BET_MONEY:
				listener.onListBetMoney(m);
				break;
			case CMDClient.CMD_LIST_ITEM:
				listener.onListItem(m);
				break;
			case CMDClient.CMD_GET_INBOX_MESSAGE:
				listener.onInboxMessage(m);
				break;
			case CMDClient.CMD_LIST_EVENT:
				listener.onListEvent(m);
				break;
			case CMDClient.CMD_POPUP_NOTIFY:
				listener.onPopupNotify(m);
				break;
			case CMDClient.CMD_READ_MESSAGE:
				listener.onReadMessage(m);
				break;
			case CMDClient.CMD_DEL_MESSAGE:
				listener.onDelMessage(m);
				break;
			case CMDClient.CMD_UNREAD_MESSAGE:
				listener.onUnReadMessage(m);
				break;
			case CMDClient.CMD_ID_GAME:
				listener.onGameID(m);
				break;
			case CMDClient.CMD_CREATE_TABLE:
				listener.onCreateTable(m);
				break;
			case CMDClient.CMD_START_GAME:
				listener.onStartSuccess(m);
				break;
			case CMDClient.CMD_SET_TURN:
				listener.onSetTurn(m);
				break;
			case CMDClient.CMD_TIME_AUTOSTART:
				listener.onTimeAuToStart(m);
				break;
			case CMDClient.CMD_UPDATEMONEY_PLAYER_INTBL:
				listener.onUpdateMoneyTbl(m);
				break;
			case CMDClient.CMD_BUY_ITEM:
				listener.onBuyItem(m);
				break;
			case CMDClient.CMD_BUY_SHIT:
				listener.onShit(m);
				break;
			case CMDClient.CMD_LIST_INVITE:
				listener.onListInvite(m);
				break;
			case CMDClient.CMD_XU_TO_CHIP:
				listener.onXuToChip(m);
				break;
			case CMDClient.CMD_CHIP_TO_XU:
				listener.onChipToXu(m);
				break;
			case CMDClient.CMD_XU_TO_NICK:
				listener.onXuToNick(m);
				break;
			case CMDClient.CMD_SMS_9029:
				listener.onSMS9029(m);
				break;
			case CMDClient.CMD_LIST_PRODUCT:
				listener.onListProduct(m);
				break;
			case CMDClient.CMD_INFO_GIFT:
				listener.InfoGift(m);
				break;
			case CMDClient.CMD_INFO_GIFT2:
				listener.InfoGift2(m);
				break;
			case CMDClient.CMD_CHANGE_NAME:
				listener.onChangeName(m);
				break;
			case CMDClient.CMD_UPDATE_AVATA:
				listener.onUpdataAvata(m);
				break;
			default:
				// Commands without a case end here and are dropped without reading.
				break;
			}
		} catch (IOException e) {
			// Printed only; the rest of that message is dropped and onMessage returns normally.
			e.printStackTrace();
		}
	}
}
