/*
 * Turns server messages into client state and screen changes. Each handler reads its payload from
 * Message.reader() as a DataInputStream, in a fixed field order, and stores what it reads on the
 * BaseInfo and ListBetMoney singletons or game.listItems before driving game.mainScreen's stages
 * and dialogs. List handlers clear their list before reading, so when an IOException stops a read
 * midway, the list keeps only the entries read before it. Shared paths keep answers alike:
 * showTables handles room lists, onBalance handles money answers, and the play and room variants
 * fall back to the join handlers.
 */
package com.ralvelio.jqkpro.clientservice;

import com.ralvelio.jqkpro.MainGame;
import com.ralvelio.jqkpro.base.ABSUser;
import com.ralvelio.jqkpro.base.BaseInfo;
import com.ralvelio.jqkpro.base.IChatListener;
import com.ralvelio.jqkpro.controller.ChildScrListener;
import com.ralvelio.jqkpro.dialog.GroupNapTien;
import com.ralvelio.jqkpro.items.ItemInfo;
import com.ralvelio.jqkpro.network.Message;
import com.ralvelio.jqkpro.object.EventInfo;
import com.ralvelio.jqkpro.object.GiftInfo;
import com.ralvelio.jqkpro.object.InProfile;
import com.ralvelio.jqkpro.object.ListBetMoney;
import com.ralvelio.jqkpro.object.MainInfo;
import com.ralvelio.jqkpro.object.MessInfo;
import com.ralvelio.jqkpro.object.Notify;
import com.ralvelio.jqkpro.object.ProductPurchase;
import com.ralvelio.jqkpro.object.SMS9029;
import com.ralvelio.jqkpro.object.TableItem;
import com.ralvelio.jqkpro.object.TyGia;
import com.ralvelio.jqkpro.screens.MainScreen;
import com.ralvelio.jqkpro.stagegame.base.CasinoStage;
import com.ralvelio.jqkpro.stagegame.xocdia.XocDiaStage;
import com.ralvelio.jqkpro.statics.Res;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The program's one listener. Runs on the render thread; events no job needs keep an empty body.
 */
public class GameListener implements IChatListener {
	public MainGame game;

	public GameListener(MainGame game) {
		this.game = game;
	}

	/** Reads the account block into a MainInfo. */
	public static MainInfo readMainInfo(DataInputStream in) throws IOException {
		MainInfo info = new MainInfo();
		info.userID = in.readLong();
		info.nick = in.readUTF();
		info.displayname = in.readUTF();
		info.money = in.readLong();
		info.chip = in.readLong();
		info.idAvata = in.readInt();
		info.link_Avatar = in.readUTF();
		info.level_vip = in.readInt();
		info.soLanThang = in.readUTF();
		info.soLanThua = in.readUTF();
		info.phoneNumber = in.readUTF();
		info.email = in.readUTF();
		return info;
	}

	@Override
	public void onJoinGame(Message mes) {
	}

	@Override
	public void onUserJoinTable(int uID, String name, String gold, String money, int rank, byte level, long data2, long data3, int slot) {
		// Money arrives as text; Long.parseLong throws NumberFormatException on non-numeric text,
		// and this method does not catch it.
		game.mainScreen.casino.onUserJoin(name, Long.parseLong(money), (int) data2, slot);
	}

	@Override
	public void onUserExitTable(int uID, String name, String name_master) {
		game.mainScreen.casino.onUserExit(name);
	}

	@Override
	public void onUserExitRoom(int uID, String name) {
	}

	@Override
	public void onDetailUser(Message mes) {
	}

	@Override
	public void onJoinTableSuccess(Message mes) {
		try {
			DataInputStream in = mes.reader();
			MainScreen s = game.mainScreen;
			game.gameID = in.readInt();
			// The id is read as an int and narrowed to short, so only the low 16 bits are kept:
			// 70000 becomes 4464.
			BaseInfo.gI().idTable = (short) in.readInt();
			BaseInfo.gI().typeTable = in.readInt();
			BaseInfo.gI().betMoney = in.readLong();
			BaseInfo.gI().needMoney = in.readLong();
			BaseInfo.gI().maxMoney = in.readLong();
			int maxUser = in.readInt();
			s.dialogWaitting.onHide();
			// gameID 9 builds a XocDiaStage and every other id builds a CasinoStage, each with
			// maxUser seats.
			s.casino = game.gameID == 9 ? new XocDiaStage(s, maxUser) : new CasinoStage(s, maxUser);
			// setPlayers reads the rest of the same stream, so it must come after all the header
			// fields have been read.
			s.casino.setPlayers(in);
			s.setStage(MainScreen.StateGame.CASINO);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onListUserInRoom(Message mes) {
	}

	@Override
	public void onMessageServer(String mess) {
		// The waiting dialog is hidden first, so the server's text is not left behind it.
		game.mainScreen.dialogWaitting.onHide();
		game.mainScreen.dialogThongBao.onShow(mess, null);
	}

	@Override
	public void onInfoSMS(Message mes) {
		try {
			DataInputStream in = mes.reader();
			BaseInfo info = BaseInfo.gI();
			info.isCharging = in.readInt();
			info.isHidexuchip = in.readInt();
			info.is9029 = in.readBoolean();
			info.syntax10 = in.readUTF();
			info.port10 = in.readUTF();
			info.syntax15 = in.readUTF();
			info.port15 = in.readUTF();
			info.SMS_CHANGE_PASS_SYNTAX = in.readUTF();
			info.SMS_CHANGE_PASS_NUMBER = in.readUTF();
			info.tyle_xu_sang_chip = in.readInt();
			info.tyle_chip_sang_xu = in.readInt();
			info.limit_Money_SMS = in.readInt();
			info.limit_Num_SMS = in.readInt();
			GroupNapTien.createTab = true;
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onListRoom(Message mes) {
	}

	@Override
	public void onSetTurn(Message mes) {
		try {
			DataInputStream in = mes.reader();
			String nick = in.readUTF();
			// Java evaluates arguments left to right, but the nick is read into a local first so
			// that it is clearly read before the int.
			game.mainScreen.casino.onSetTurn(nick, in.readInt());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAllCardPlayerFinish(Message mes) {
	}

	@Override
	public void onInfoPockerTbale(Message msg) {
	}

	@Override
	public void onListInvite(Message msg) {
		try {
			DataInputStream in = msg.reader();
			ArrayList<InProfile> list = new ArrayList<>();
			// Every list in these messages starts with an int count; a count of 0 or less gives an
			// empty list.
			for (int n = in.readInt(); n > 0; n--) {
				InProfile p = new InProfile();
				p.name = in.readUTF();
				p.displayName = in.readUTF();
				// The unit follows the current typeTable, which showTables and onInvite set: 0
				// gives " USD", anything else " CEN".
				p.value = BaseInfo.formatMoney(in.readLong()) + (BaseInfo.gI().typeTable == 0 ? " USD" : " CEN");
				list.add(p);
			}
			// With no one to invite, a notice is shown instead of an empty invite dialog.
			if (list.isEmpty()) {
				game.mainScreen.dialogThongBao.onShow("Không có người chơi nào rảnh để mời.", null);
			} else {
				game.mainScreen.dialogMoiBan.onShow(list);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAvatarMe(String name, int level) {
	}

	@Override
	public void onDropPhomFail() {
	}

	@Override
	public void onDropPhomSuccess(String uID, int listCard[]) {
	}

	@Override
	public void onEatCardSuccess(String uID, String uID_Drop, int belong) {
	}

	@Override
	public void onEatCardFail() {
	}

	@Override
	public void onListAvatar(Message mes) {
	}

	@Override
	public void onViewFail() {
	}

	@Override
	public void onFinishGame(Message msg) {
	}

	@Override
	public void onNickSkip(String user, Message msg) {
	}

	@Override
	public void onFireCardFail() {
	}

	@Override
	public void onWinMauBinh(String name, byte gold) {
	}

	@Override
	public void onFinalMauBinh(String name) {
	}

	@Override
	public void onStartQuaySo(Message msg) {
	}

	@Override
	public void onCuocQuaySo(Message msg) {
	}

	@Override
	public void onAddNickSucCess(String name) {
	}

	@Override
	public void onAddNickFail(String reason) {
	}

	@Override
	public void onReceiveAddNickChat(Message mes) {
	}

	@Override
	public void onFriendList(Message mes) {
	}

	@Override
	public void onPopupNotify(Message mes) {
		try {
			DataInputStream in = mes.reader();
			// The old notices are dropped before reading, and the dialog opens only if at least
			// one notice was read.
			BaseInfo.gI().notifies.clear();
			for (int n = in.readInt(); n > 0; n--) {
				Notify no = new Notify();
				no.title = in.readUTF();
				no.content = in.readUTF();
				BaseInfo.gI().notifies.add(no);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (BaseInfo.gI().notifies.size() > 0) {
			game.mainScreen.dialogNofify.onShow(BaseInfo.gI().notifies);
		}
	}

	@Override
	public void onListProduct(Message mes) {
		try {
			DataInputStream in = mes.reader();
			// The product list is replaced, not appended to.
			BaseInfo.gI().list.clear();
			for (int n = in.readInt(); n > 0; n--) {
				ProductPurchase p = new ProductPurchase();
				p.id = in.readUTF();
				p.name = in.readUTF();
				p.value = in.readUTF();
				BaseInfo.gI().list.add(p);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Asked by the top-up dialog's IAP tab: the list goes there; else the menu opens the
		// purchase dialog.
		if (game.mainScreen.dialogNapTien.isShowing)
			game.mainScreen.dialogNapTien.showInapp(BaseInfo.gI().list);
		else
			BaseInfo.gI().isInAppPurchase = true;
	}

	@Override
	public void onLoginSuccess(Message mes) {
		try {
			// If the read fails, mainInfo keeps its previous value, but the client still moves to
			// the menu.
			BaseInfo.gI().mainInfo = readMainInfo(mes.reader());
		} catch (IOException e) {
			e.printStackTrace();
		}
		game.mainScreen.dialogWaitting.onHide();
		// The stage is switched before setNewInfo_user, so the menu shows the account just read.
		game.mainScreen.setStage(MainScreen.StateGame.MENU);
		game.mainScreen.menu.setNewInfo_user();
	}

	@Override
	public void onLoginFail(int type, String reason) {
		game.mainScreen.dialogWaitting.onHide();
		game.mainScreen.dialogThongBao.onShow(reason, null);
	}

	@Override
	public void onCapNhatXSFail(Message mes) {
	}

	@Override
	public void onGetListInfoXS(Message mes) {
	}

	@Override
	public void onRegSuccess(Message mes) {
	}

	@Override
	public void onRegFail(String reason) {
	}

	@Override
	public void onReadMessage(Message mes) {
		try {
			int id = mes.reader().readInt();
			// Every stored message with this id is marked as read; soTinNhan is not touched here.
			for (MessInfo m : BaseInfo.gI().allMess)
				if (m.id == id)
					m.isread = 1;
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onInboxMessage(Message mes) {
		try {
			DataInputStream in = mes.reader();
			// The inbox and the unread count are rebuilt together, so soTinNhan ends up as the
			// number of entries read with isread 0.
			BaseInfo.gI().allMess.clear();
			BaseInfo.gI().soTinNhan = 0;
			for (int n = in.readInt(); n > 0; n--) {
				MessInfo m = new MessInfo();
				m.id = in.readInt();
				m.isread = in.readInt();
				m.guiLuc = in.readUTF();
				m.guitu = in.readUTF();
				m.noiDung = in.readUTF();
				BaseInfo.gI().allMess.add(m);
				if (m.isread == 0)
					BaseInfo.gI().soTinNhan++;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onUnReadMessage(Message mes) {
		try {
			// The server's count replaces the one onInboxMessage worked out.
			BaseInfo.gI().soTinNhan = mes.reader().readInt();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onReceiveFreeMoney(Message mes) {
	}

	@Override
	public void onListEvent(Message mes) {
		try {
			DataInputStream in = mes.reader();
			BaseInfo.gI().allEvent.clear();
			for (int n = in.readInt(); n > 0; n--) {
				EventInfo e = new EventInfo();
				e.content = in.readUTF();
				BaseInfo.gI().allEvent.add(e);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// the menu's announcement bar scrolls all the events' text
		String text = "";
		for (EventInfo e : BaseInfo.gI().allEvent)
			text += (text.length() > 0 ? "          " : "") + e.content;
		game.mainScreen.menu.textNoti.setText(text);
	}

	@Override
	public void onDisConnect() {
		game.mainScreen.dialogWaitting.onHide();
		// Back to LOGIN before the notice, so the notice appears over the login screen.
		game.mainScreen.setStage(MainScreen.StateGame.LOGIN);
		game.mainScreen.dialogThongBao.onShow("Mất kết nối tới máy chủ!", null);
	}

	@Override
	public void onJoinTablePlaySuccess(Message mes) {
		// A play join carries the same payload as a table join and is handled the same way.
		onJoinTableSuccess(mes);
	}

	@Override
	public void onJoinTablePlayFail(String reason) {
		onJoinTableFail(reason);
	}

	@Override
	public void onGetListXS(Message mes) {
	}

	@Override
	public void onSMS9029(Message mes) {
		// The list is made outside the try, so the top-up dialog gets whatever entries were read,
		// even after a failure.
		ArrayList<SMS9029> list = new ArrayList<>();
		try {
			DataInputStream in = mes.reader();
			for (int n = in.readInt(); n > 0; n--) {
				SMS9029 sms = new SMS9029();
				sms.name = in.readUTF();
				sms.money = in.readLong();
				sms.syntax = in.readUTF();
				sms.port = in.readInt();
				list.add(sms);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		game.mainScreen.dialogNapTien.initSMS9029(list);
	}

	@Override
	public void onListBetMoney(Message mes) {
		try {
			DataInputStream in = mes.reader();
			// Two count-prefixed lists follow each other, money levels then chip levels; a failure
			// in the first leaves betChip as it was.
			ListBetMoney.gI().betMoney.clear();
			for (int n = in.readInt(); n > 0; n--)
				ListBetMoney.gI().betMoney.add(in.readLong());
			ListBetMoney.gI().betChip.clear();
			for (int n = in.readInt(); n > 0; n--)
				ListBetMoney.gI().betChip.add(in.readLong());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCuoc3Cay(Message mes) {
	}

	@Override
	public void onFlip3Cay(Message mes) {
	}

	@Override
	public void onBeGinXocDia_timedatcuoc(Message mes) {
	}

	@Override
	public void onBeGinXocDia_mobat(Message mes) {
	}

	@Override
	public void onXocDia_datcuoc(Message mes) {
	}

	@Override
	public void onXocDia_timeDungCuoc(Message mes) {
	}

	@Override
	public void onXocDia_cac_mucuoc(Message mes) {
	}

	@Override
	public void onXocDia_huycua_lamcai(Message mes) {
	}

	@Override
	public void onXocDia_huycuoc(Message mes) {
	}

	@Override
	public void onXocDia_datlai(Message mes) {
	}

	@Override
	public void onXocDia_datgapdoi(Message mes) {
	}

	@Override
	public void onXocDia_updateCUA(Message mes) {
	}

	@Override
	public void onXocDia_lichsu(Message mes) {
	}

	@Override
	public void onUpdateMoneyTbl(Message mes) {
		try {
			DataInputStream in = mes.reader();
			// Null when no seat holds that nick, in which case the money field is not read.
			ABSUser p = game.mainScreen.casino.player(in.readUTF());
			if (p != null) {
				game.mainScreen.casino.setMoney(p, in.readLong());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBeginRiseBacay(Message mes) {
	}

	@Override
	public void onNickTheo(long moneyNick, String name, Message mes) {
	}

	@Override
	public void onNickCuoc(long totalNick, long moneyNick, long moneyCuoc, String name, Message mes) {
	}

	@Override
	public void onStartForView(Message mes) {
	}

	@Override
	public void onJoinView(Message mes) {
	}

	@Override
	public void onExitView(Message mes) {
	}

	@Override
	public void onPhomha(Message mes) {
	}

	@Override
	public void onCardXepMB(Message mes) {
	}

	@Override
	public void onJoinVQMM(Message mes) {
	}

	@Override
	public void onStartVQMM(Message mes) {
	}

	@Override
	public void onFireCard(String name, String rival, int listCard[]) {
	}

	@Override
	public void onCardFlip(Message mes) {
	}

	@Override
	public void onSendMessage(Message mes) {
	}

	@Override
	public void onIntroduceFriend(String userName, String nameFriendIntroduced) {
	}

	@Override
	public void onListTable(int roomID, Message mes) {
		showTables(roomID, mes);
	}

	@Override
	public void onUpdateRoom(int roomID, Message mes) {
		showTables(roomID, mes);
	}

	/** Reads a room's table list, sorts it as the headers chose and shows it. */
	private void showTables(int roomID, Message mes) {
		ArrayList<TableItem> list = new ArrayList<>();
		try {
			DataInputStream in = mes.reader();
			for (int n = in.readInt(); n > 0; n--) {
				TableItem t = new TableItem();
				t.id = in.readInt();
				t.typeTable = in.readInt();
				t.nUser = in.readInt();
				t.maxUser = in.readInt();
				t.needMoney = in.readLong();
				t.maxMoney = in.readLong();
				t.choinhanh = in.readInt();
				t.money = in.readLong();
				t.lock = in.readInt();
				list.add(t);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		BaseInfo.gI().idRoom = roomID;
		// Room 2 gives typeTable 0, which onListInvite shows as USD; every other room gives 1.
		BaseInfo.gI().typeTable = roomID == 2 ? 0 : 1;
		// The list is sorted before it is shared, so both the dialog and the room see the same
		// order.
		TableItem.sort(list);
		game.mainScreen.dialogToiban.tables = list;
		// The waiting dialog is hidden before the room list is built.
		game.mainScreen.dialogWaitting.onHide();
		game.mainScreen.room.createScollPane(list);
	}

	@Override
	public void onNotInvite(String reason) {
		game.mainScreen.dialogThongBao.onShow(reason, null);
	}

	@Override
	public void onInvite(String inviter, String message, byte gameId, short roomId, short tableId, long betMoney, long needMoney, long maxMoney) {
		// Invites are dropped without any notice while isNhanLoiMoiChoi is false.
		if (!BaseInfo.gI().isNhanLoiMoiChoi) {
			return;
		}
		// The listener keeps the invite's values, which are effectively final parameters, and runs
		// them only when the confirm dialog is dismissed through it.
		game.mainScreen.dialogConfirm3.onShow(message, new ChildScrListener() {
			@Override
			public void onChildScrDismiss() {
				BaseInfo.gI().needMoney = needMoney;
				BaseInfo.gI().maxMoney = maxMoney;
				// The same room rule as showTables: room 2 gives 0, anything else 1.
				BaseInfo.gI().typeTable = roomId == 2 ? 0 : 1;
				// For games 8, 2 and 5 the withdraw dialog opens first, with type 1; any other
				// game accepts at once with -1L as the amount.
				if (gameId == 8 || gameId == 2 || gameId == 5) {
					game.mainScreen.dialogRutTien.onShow(needMoney, maxMoney, 1, tableId, roomId, gameId, 0);
				} else {
					SendData.onAcceptInviteFriend(gameId, roomId, tableId, -1L);
				}
			}
		}, null);
	}

	@Override
	public void onListItem(Message mes) {
		try {
			DataInputStream in = mes.reader();
			game.listItems.clear();
			for (int n = in.readInt(); n > 0; n--) {
				ItemInfo item = new ItemInfo();
				item.id = in.readInt();
				item.price = in.readLong();
				item.type_money = in.readInt();
				game.listItems.add(item);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onUpdateRank(Message mes) {
	}

	@Override
	public void onPass() {
	}

	@Override
	public void onBaosam(Message mes) {
	}

	@Override
	public void onUpdateOneTable(String table, int id, String currentPlayer) {
	}

	@Override
	public void onUpdataAvata(Message mes) {
		try {
			// Only the avatar id changes; both menu and room refresh so either screen shows it.
			BaseInfo.gI().mainInfo.idAvata = mes.reader().readInt();
		} catch (IOException e) {
			e.printStackTrace();
		}
		game.mainScreen.menu.setNewInfo_user();
		game.mainScreen.room.setNewInfo_user();
	}

	@Override
	public void onCreateTable(Message mes) {
		try {
			// The answer's text goes through the join-fail path, which hides the waiting dialog
			// and shows the text.
			onJoinTableFail(mes.reader().readUTF());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onChangeBetMoney(Message mes) {
	}

	@Override
	public void onShit(Message mes) {
		try {
			DataInputStream in = mes.reader();
			// The leading int is read only to move past it.
			in.readInt();
			String from = in.readUTF();
			String to = in.readUTF();
			int num_shit = in.readInt();
			game.mainScreen.casino.onShit(from, to, num_shit, in.readLong());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFinishTurnTLMN(Message mes) {
	}

	@Override
	public void startFlip(Message mes) {
	}

	@Override
	public void onReceiveImageAvatar(Message mes) {
	}

	@Override
	public void onDelMessage(Message mes) {
		try {
			int id = mes.reader().readInt();
			// Walks from the end so a removal does not shift an entry that has not yet been
			// checked; every entry with the id is removed.
			for (int i = BaseInfo.gI().allMess.size() - 1; i >= 0; i--)
				if (BaseInfo.gI().allMess.get(i).id == id)
					BaseInfo.gI().allMess.remove(i);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onUpdateWaittingRoom(int type, Message mes) {
	}

	@Override
	public void onInfoGM(String text) {
	}

	@Override
	public void onInfoU(String userName) {
	}

	@Override
	public void onResponseInviteOK(String name) {
	}

	@Override
	public void onResponseRefusetInvite(String name) {
	}

	@Override
	public void onInfoMom(String text) {
	}

	@Override
	public void onTopRich(Message mes) {
	}

	@Override
	public void onTopPlayer(Message mes) {
	}

	@Override
	public void onStoreAvatar(Message mes) {
	}

	@Override
	public void onBuyAvatarSuccess(int user) {
	}

	@Override
	public void onBuyAvatarFail(String reason) {
	}

	@Override
	public void onRankUser(String userName, int rank) {
	}

	@Override
	public void onJoinRoomFail(String reason) {
		// A failed room join is reported exactly like a failed table join.
		onJoinTableFail(reason);
	}

	@Override
	public void onThongKe(Message mes) {
	}

	@Override
	public void onJoinRoomSuccess(String name) {
	}

	@Override
	public void onInfoMe(Message mes) {
	}

	@Override
	public void onProfile(Message mes) {
	}

	@Override
	public void onJoinTableFail(String reason) {
		game.mainScreen.dialogWaitting.onHide();
		// Uses the one-argument onShow, unlike the other notices in this class.
		game.mainScreen.dialogThongBao.onShow(reason);
	}

	@Override
	public void onStartFail(String reason) {
	}

	@Override
	public void onStartSuccess(Message mes) {
		try {
			DataInputStream in = mes.reader();
			// A count comes first, then that many card ints; a negative count throws
			// NegativeArraySizeException, which is not caught here.
			int[] cards = new int[in.readInt()];
			for (int i = 0; i < cards.length; i++) {
				cards[i] = in.readInt();
			}
			game.mainScreen.casino.onStart(cards);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onReady(Message mes) {
	}

	@Override
	public void onUseItem(int item) {
	}

	@Override
	public void onDelItem(int item) {
	}

	@Override
	public void onGetBoxGift(Message mes) {
	}

	@Override
	public void onReceiveCapcha(byte code) {
	}

	@Override
	public void onAddCardTbl(Message mes) {
	}

	@Override
	public void onChangeName(Message mes) {
		try {
			DataInputStream in = mes.reader();
			// A byte of 1 means success; on success the server's text becomes the new display name
			// and the notice is replaced by a fixed message, and on failure the server's text is
			// shown as it is.
			boolean ok = in.readByte() == 1;
			String text = in.readUTF();
			if (ok) {
				BaseInfo.gI().mainInfo.displayname = text;
				game.mainScreen.menu.setNewInfo_user();
				game.mainScreen.room.setNewInfo_user();
				text = "Đổi tên thành công!";
			}
			game.mainScreen.dialogThongBao.onShow(text, null);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBalanceCard(String userName, String receiver, int card) {
	}

	@Override
	public void onFireCT(String userName, int[] listCard) {
	}

	@Override
	public void onBeGinXocDia(Message mes) {
	}

	@Override
	public void onNickSkip(String user, String rival) {
	}

	@Override
	public void onChangeRuleTbl(byte rule) {
	}

	@Override
	public void onSysKick() {
	}

	@Override
	public void onEatCard(int type) {
	}

	@Override
	public void onSetMoneyTable(long money) {
	}

	@Override
	public void onBuyItem(Message mes) {
		try {
			DataInputStream in = mes.reader();
			int item = in.readInt();
			String from = in.readUTF();
			String to = in.readUTF();
			game.mainScreen.casino.onBuyItem(item, from, to, in.readLong());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onSetNewMaster(String user) {
	}

	@Override
	public void onNickCuocFail() {
	}

	@Override
	public void onKickOK() {
	}

	@Override
	public void onKickFail() {
	}

	@Override
	public void onTimeAuToStart(Message mes) {
		try {
			game.mainScreen.casino.onTimeAutoStart(mes.reader().readInt());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onGetPhoneCSKH(Message mes) {
		try {
			Res.TXT_PhoneNumber = mes.reader().readUTF();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onChatMessage(String from, String text, boolean isMe) {
	}

	@Override
	public void onMsgChat(String from, String text) {
	}

	@Override
	public void onGetCard(int card) {
	}

	@Override
	public void onGetCardNocFail() {
	}

	@Override
	public void onGetCardNocSuccess(String userGot, int card) {
	}

	@Override
	public void onUpdateProfile(int id, String oldValue) {
		// id 0 reports an email update and any other id a phone number update; oldValue is not
		// read.
		game.mainScreen.dialogThongBao.onShow(id == 0 ? "Cập nhật email thành công!" : "Cập nhật số điện thoại thành công!", null);
	}

	@Override
	public void onGetMoney() {
		// Out of table money: the remembered amount when auto-withdraw is on, else ask (type 2).
		if (BaseInfo.gI().tuDongRutTien) {
			// soTienRut is sent as it is stored, with no dialog.
			SendData.onSendGetMoney(BaseInfo.gI().soTienRut);
		} else {
			game.mainScreen.dialogRutTien.onShow(BaseInfo.gI().needMoney, BaseInfo.gI().maxMoney, 2, BaseInfo.gI().idTable, 0, 0, 0);
		}
	}

	@Override
	public void onUpdateMoneyMessage(String userName, int isXu, long money) {
		// The own balance after money went to or came back from a table (isXu 1 USD, 0 CEN).
		if (userName.equals(BaseInfo.gI().mainInfo.nick)) {
			if (isXu == 1) {
				BaseInfo.gI().mainInfo.money = money;
			} else {
				BaseInfo.gI().mainInfo.chip = money;
			}
		}
	}

	@Override
	public void onChipToXu(Message mes) {
		onBalance(mes);
	}

	@Override
	public void onXuToChip(Message mes) {
		onBalance(mes);
	}

	@Override
	public void onXuToNick(Message mes) {
		onBalance(mes);
	}

	/** The money area's answers: UTF text (shown when not empty), long money, long chip. */
	private void onBalance(Message mes) {
		try {
			DataInputStream in = mes.reader();
			String text = in.readUTF();
			BaseInfo.gI().mainInfo.money = in.readLong();
			BaseInfo.gI().mainInfo.chip = in.readLong();
			// The balances are updated even when the text is empty and no notice appears.
			if (text.length() > 0)
				game.mainScreen.dialogThongBao.onShow(text, null);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAddFriend(Message msg) {
	}

	@Override
	public void InfoCardPlayerInTbl(Message mes) {
	}

	@Override
	public void onActive(Message mes) {
	}

	@Override
	public void onRateScratchCard(Message mes) {
		try {
			DataInputStream in = mes.reader();
			BaseInfo.gI().list_tygia.clear();
			// The rate table is replaced with count-prefixed pairs of face value and xu.
			for (int n = in.readInt(); n > 0; n--) {
				TyGia t = new TyGia();
				t.menhgia = in.readLong();
				t.xu = in.readLong();
				BaseInfo.gI().list_tygia.add(t);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onConnectionFail() {
		game.mainScreen.dialogWaitting.onHide();
		game.mainScreen.dialogThongBao.onShow("Không thể kết nối tới máy chủ!", null);
	}

	@Override
	public void onGetPass(Message mes) {
	}

	@Override
	public void onGetAlertLink(Message mes) {
	}

	@Override
	public void onGameID(Message msg) {
		// Falls back to room 1 if the id cannot be read.
		int roomID = 1;
		try {
			roomID = msg.reader().readInt();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The ROOM stage and its header are set up before showTables fills in the list.
		game.mainScreen.setStage(MainScreen.StateGame.ROOM);
		game.mainScreen.room.setGameName();
		game.mainScreen.room.setNewInfo_user();
		showTables(roomID, msg);
	}

	@Override
	public void onAttachCard(String playerName, String nickName, int[] listCard, int[] listAttachCard) {
	}

	@Override
	public void onAddMoreMoney(String player, long moneyRoundTurn, long moneyTo) {
	}

	@Override
	public void onUpdateVersion(Message mes) {
	}

	@Override
	public void onUpdateVersion(String version, String url, String message) {
	}

	@Override
	public void onUpdateVersionNew(String newVersion) {
	}

	@Override
	public void onFightCaro(Message mes) {
	}

	@Override
	public void onPostGoogle(Message mes) {
	}

	@Override
	public void InfoGift(Message mes) {
		try {
			DataInputStream in = mes.reader();
			// Two lists come in turn with the same fields: first giftTheCao, then giftPhanQua.
			for (int k = 0; k < 2; k++) {
				ArrayList<GiftInfo> list = k == 0 ? BaseInfo.gI().giftTheCao : BaseInfo.gI().giftPhanQua;
				list.clear();
				for (int n = in.readInt(); n > 0; n--) {
					GiftInfo gift = new GiftInfo();
					gift.id = in.readInt();
					gift.name = in.readUTF();
					gift.links = in.readUTF();
					gift.telco = in.readUTF();
					gift.balance = in.readLong();
					gift.price = in.readLong();
					gift.cost = in.readLong();
					list.add(gift);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The exchange dialog opens even if reading failed, showing whatever was read.
		game.mainScreen.dialogWaitting.onHide();
		game.mainScreen.dialogDoiThuong.onShow();
	}

	@Override
	public void InfoGift2(Message mes) {
		// This answer has the same layout as the other money answers: text, money, chip.
		onBalance(mes);
	}

	@Override
	public void infoWinPlayer(Message msg) {
	}

	@Override
	public void onSoiCau(Message msg) {
	}

	@Override
	public void onRankMauBinh(Message msg) {
	}
}
