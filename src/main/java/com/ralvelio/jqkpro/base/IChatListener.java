/*
 * Declares the callbacks an implementer must provide to react to server events. As the method
 * names show, these cover login, registration, rooms and tables, cards, bets, chat, friends, inbox
 * messages, avatars, ranks and version updates. Many callbacks pass the raw network Message for
 * the implementer to read. Others receive values already taken from it, such as names, ids, card
 * arrays and amounts. No method has a default body, so every implementer must define each one,
 * including those it ignores.
 */
package com.ralvelio.jqkpro.base;

import com.ralvelio.jqkpro.network.Message;

public interface IChatListener {
	public void onJoinGame(Message mes);

	/**
	 * The joining user arrives as separate values: gold and money as strings, rank as int, level
	 * as a byte, the seat as slot, plus two longs named data2 and data3.
	 */
	public void onUserJoinTable(int uID, String name, String gold, String money, int rank, byte level, long data2,
			long data3, int slot);

	/**
	 * Passes name_master together with the leaving user's int id and name.
	 */
	public void onUserExitTable(int uID, String name, String name_master);

	public void onUserExitRoom(int uID, String name);

	public void onDetailUser(Message mes);

	public void onJoinTableSuccess(Message mes);

	public void onListUserInRoom(Message mes);

	public void onMessageServer(String mess);

	public void onInfoSMS(Message mes);

	public void onListRoom(Message mes);

	public void onSetTurn(Message mes);

	public void onAllCardPlayerFinish(Message mes);

	public void onInfoPockerTbale(Message msg);

	public void onListInvite(Message msg);

	public void onAvatarMe(String name, int level);

	public void onDropPhomFail();

	/**
	 * Identifies the user by a String id, while the join and exit callbacks use an int, and gives
	 * the dropped cards as an int array.
	 */
	public void onDropPhomSuccess(String uID, int listCard[]);

	public void onEatCardSuccess(String uID, String uID_Drop, int belong);

	public void onEatCardFail();

	public void onListAvatar(Message mes);

	public void onViewFail();

	public void onFinishGame(Message msg);

	/**
	 * One of two onNickSkip overloads; this one carries the Message, the other a second String
	 * named rival.
	 */
	public void onNickSkip(String user, Message msg);

	public void onFireCardFail();

	public void onWinMauBinh(String name, byte gold);

	public void onFinalMauBinh(String name);

	public void onStartQuaySo(Message msg);

	public void onCuocQuaySo(Message msg);

	public void onAddNickSucCess(String name);

	public void onAddNickFail(String reason);

	public void onReceiveAddNickChat(Message mes);

	public void onFriendList(Message mes);

	public void onPopupNotify(Message mes);

	public void onListProduct(Message mes);

	public void onLoginSuccess(Message mes);

	/**
	 * An int type comes with the reason text, so an implementer can branch without parsing the
	 * string.
	 */
	public void onLoginFail(int type, String reason);

	public void onCapNhatXSFail(Message mes);

	public void onGetListInfoXS(Message mes);

	public void onRegSuccess(Message mes);

	public void onRegFail(String reason);

	public void onReadMessage(Message mes);

	public void onInboxMessage(Message mes);

	public void onUnReadMessage(Message mes);

	public void onReceiveFreeMoney(Message mes);

	public void onListEvent(Message mes);

	public void onDisConnect();

	public void onJoinTablePlaySuccess(Message mes);

	public void onJoinTablePlayFail(String reason);

	public void onGetListXS(Message mes);

	public void onSMS9029(Message mes);

	public void onListBetMoney(Message mes);

	public void onCuoc3Cay(Message mes);

	public void onFlip3Cay(Message mes);

	public void onBeGinXocDia_timedatcuoc(Message mes);

	public void onBeGinXocDia_mobat(Message mes);

	public void onXocDia_datcuoc(Message mes);

	public void onXocDia_timeDungCuoc(Message mes);

	public void onXocDia_cac_mucuoc(Message mes);

	public void onXocDia_huycua_lamcai(Message mes);

	public void onXocDia_huycuoc(Message mes);

	public void onXocDia_datlai(Message mes);

	public void onXocDia_datgapdoi(Message mes);

	public void onXocDia_updateCUA(Message mes);

	public void onXocDia_lichsu(Message mes);

	public void onUpdateMoneyTbl(Message mes);

	public void onBeginRiseBacay(Message mes);

	public void onNickTheo(long moneyNick, String name, Message mes);

	public void onNickCuoc(long totalNick, long moneyNick, long moneyCuoc, String name, Message mes);

	public void onStartForView(Message mes);

	public void onJoinView(Message mes);

	public void onExitView(Message mes);

	public void onPhomha(Message mes);

	public void onCardXepMB(Message mes);

	public void onJoinVQMM(Message mes);

	public void onStartVQMM(Message mes);

	public void onFireCard(String name, String rival, int listCard[]);

	public void onCardFlip(Message mes);

	public void onSendMessage(Message mes);

	public void onIntroduceFriend(String userName, String nameFriendIntroduced);

	/**
	 * roomID is passed beside the Message, here and in onUpdateRoom.
	 */
	public void onListTable(int roomID, Message mes);

	public void onUpdateRoom(int roomID, Message mes);

	public void onNotInvite(String reason);

	/**
	 * Carries the whole invitation: inviter and text, gameId as a byte, roomId and tableId as
	 * shorts, and three long amounts named like the betMoney, needMoney and maxMoney fields in
	 * BaseInfo.
	 */
	public void onInvite(String inviter, String message, byte gameId, short roomId, short tableId, long betMoney,
			long needMoney, long maxMoney);

	public void onListItem(Message mes);

	public void onUpdateRank(Message mes);

	public void onPass();

	public void onBaosam(Message mes);

	public void onUpdateOneTable(String table, int id, String currentPlayer);

	public void onUpdataAvata(Message mes);

	public void onCreateTable(Message mes);

	public void onChangeBetMoney(Message mes);

	public void onShit(Message mes);

	public void onFinishTurnTLMN(Message mes);

	public void startFlip(Message mes);

	public void onReceiveImageAvatar(Message mes);

	public void onDelMessage(Message mes);

	/**
	 * An int type accompanies the Message, so one callback serves several waiting-room update
	 * kinds.
	 */
	public void onUpdateWaittingRoom(int type, Message mes);

	public void onInfoGM(String text);

	public void onInfoU(String userName);

	public void onResponseInviteOK(String name);

	public void onResponseRefusetInvite(String name);

	public void onInfoMom(String text);

	public void onTopRich(Message mes);

	public void onTopPlayer(Message mes);

	public void onStoreAvatar(Message mes);

	public void onBuyAvatarSuccess(int user);

	public void onBuyAvatarFail(String reason);

	public void onRankUser(String userName, int rank);

	public void onJoinRoomFail(String reason);

	public void onThongKe(Message mes);

	public void onJoinRoomSuccess(String name);

	public void onInfoMe(Message mes);

	public void onProfile(Message mes);

	public void onJoinTableFail(String reason);

	public void onStartFail(String reason);

	public void onStartSuccess(Message mes);

	public void onReady(Message mes);

	public void onUseItem(int item);

	public void onDelItem(int item);

	public void onGetBoxGift(Message mes);

	public void onReceiveCapcha(byte code);

	public void onAddCardTbl(Message mes);

	public void onChangeName(Message mes);

	public void onBalanceCard(String userName, String receiver, int card);

	public void onFireCT(String userName, int[] listCard);

	public void onBeGinXocDia(Message mes);

	public void onNickSkip(String user, String rival);

	public void onChangeRuleTbl(byte rule);

	public void onSysKick();

	public void onEatCard(int type);

	public void onSetMoneyTable(long money);

	public void onBuyItem(Message mes);

	public void onSetNewMaster(String user);

	public void onNickCuocFail();

	public void onKickOK();

	public void onKickFail();

	public void onTimeAuToStart(Message mes);

	public void onGetPhoneCSKH(Message mes);

	/**
	 * Gets a boolean isMe with sender and text; onMsgChat below receives only sender and text.
	 */
	public void onChatMessage(String from, String text, boolean isMe);

	public void onMsgChat(String from, String text);

	public void onGetCard(int card);

	public void onGetCardNocFail();

	public void onGetCardNocSuccess(String userGot, int card);

	public void onUpdateProfile(int id, String oldValue);

	public void onGetMoney();

	/**
	 * isXu is passed as an int, together with the user name and a long amount.
	 */
	public void onUpdateMoneyMessage(String userName, int isXu, long money);

	public void onChipToXu(Message mes);

	public void onXuToChip(Message mes);

	public void onXuToNick(Message mes);

	public void onAddFriend(Message msg);

	public void InfoCardPlayerInTbl(Message mes);

	public void onActive(Message mes);

	public void onRateScratchCard(Message mes);

	public void onConnectionFail();

	public void onGetPass(Message mes);

	public void onGetAlertLink(Message mes);

	public void onGameID(Message msg);

	/**
	 * Gets two card arrays, listCard and listAttachCard, along with both player names.
	 */
	public void onAttachCard(String playerName, String nickName, int[] listCard, int[] listAttachCard);

	public void onAddMoreMoney(String player, long moneyRoundTurn, long moneyTo);

	public void onUpdateVersion(Message mes);

	/**
	 * Overload taking version, url and message already extracted; the Message form above hands
	 * over the raw packet, and onUpdateVersionNew takes only a version string.
	 */
	public void onUpdateVersion(String version, String url, String message);

	public void onUpdateVersionNew(String newVersion);

	public void onFightCaro(Message mes);

	public void onPostGoogle(Message mes);

	public void InfoGift(Message mes);

	public void InfoGift2(Message mes);

	public void infoWinPlayer(Message msg);

	public void onSoiCau(Message msg);

	public void onRankMauBinh(Message msg);

}
