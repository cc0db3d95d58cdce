package com.ralvelio.jqkpro.statics;

/**
 * Command codes, each one signed byte wide, so every value must lie in -128..127. Codes from 0 up
 * run low to high, but the negative ones are declared out of order, so search the whole class
 * before picking a new value. A few values appear twice here.
 */
public class CMDClient {
	/**
	 * A byte of -2 is 0xFE in two's complement, so read unsigned (value & 0xFF) it becomes 254,
	 * not -2.
	 */
	public static final byte MATCH_TURN = (byte) -2;
	public static final byte CMD_SEND_PROVIDER = (byte) -1;
	/**
	 * These are static final primitives, so javac inlines them into every class that reads them.
	 * Changing a value means recompiling those classes too.
	 */
	public static final byte CMD_LOGIN = (byte) 0;
	public static final byte CMD_LIST_ROOM = (byte) 1;
	public static final byte CMD_LIST_TABLE = (byte) 2;
	public static final byte CMD_JOIN_TABLE = (byte) 3;
	public static final byte CMD_FIRE_CARD = (byte) 4;
	public static final byte CMD_GET_CARD = (byte) 5;
	public static final byte CMD_EAT_CARD = (byte) 6;
	public static final byte CMD_DROP_PHOM = (byte) 7;
	public static final byte CMD_JOIN_GAME = (byte) 8;
	public static final byte CMD_AVATAR_ME = (byte) 9;
	public static final byte CMD_SHOP_AVATAR = (byte) 10;
	public static final byte CMD_BUY_AVATAR = (byte) 11;
	public static final byte CMD_PROFILE = (byte) 12;
	public static final byte CMD_ADD_FRIEND = (byte) 13;
	public static final byte CMD_TOP_PLAYER = (byte) 14;
	public static final byte CMD_START_GAME = (byte) 15;
	public static final byte CMD_EXIT_TABLE = (byte) 16;
	public static final byte CMD_EXIT_ROOM = (byte) 17;
	public static final byte CMD_UPDATE_CURRENT_TABLE = (byte) 18;
	public static final byte CMD_USER_JOIN_TABLE = (byte) 19;
	public static final byte CMD_JOIN_ROOM = (byte) 20;
	public static final byte CMD_EXIT_GAME = (byte) 21;
	public static final byte CMD_SET_TURN = (byte) 22;
	public static final byte CMD_INFOMATION = (byte) 23;
	public static final byte CMD_CHAT_MSG = (byte) 24;
	public static final byte CMD_READY = (byte) 25;
	public static final byte CMD_LIST_USER_IN_ROOM = (byte) 26;
	public static final byte CMD_VESION = (byte) 27;
	public static final byte CMD_MOM = (byte) 28;
	public static final byte CMD_BALANCE = (byte) 29;
	public static final byte CMD_U = (byte) 30;
	public static final byte CMD_GUI_CARD = (byte) 31;
	public static final byte CMD_ALLCARD_FINISH = (byte) 32;
	public static final byte CMD_GAMEOVER = (byte) 33;
	public static final byte CMD_INVITE_FRIEND = (byte) 34;
	public static final byte CMD_ANSWER_INVITE_FRIEND = (byte) 35;
	public static final byte CMD_RESPONSE_INVITE = (byte) 36;
	public static final byte CMD_TOP_RICH = (byte) 37;
	public static final byte CMD_REGISTER = (byte) 38;
	public static final byte CMD_GET_CAPCHA = (byte) 39;
	public static final byte CMD_VIEW = (byte) 40;
	public static final byte CMD_KICK = (byte) 41;
	public static final byte CMD_FRIEND_LIST = (byte) 42;
	public static final byte CMD_UPDATE_WAITTING_ROOM = (byte) 43;
	public static final byte CMD_UPDATE_ROOM = (byte) 44;
	public static final byte CMD_UPDATE_PROFILE = (byte) 45;
	public static final byte CMD_PING_PONG = (byte) 46;
	public static final byte CMD_KILL_PIG = (byte) 47;
	public static final byte CMD_PASS = (byte) 48;
	
	/**
	 * No constant here takes 49 or 50.
	 */
	public static final byte CMD_GET_INBOX_MESSAGE = (byte) 51;
	public static final byte CMD_SEND_MESSAGE = (byte) 52;
	public static final byte CMD_DEL_MESSAGE = (byte) 53;
	public static final byte CMD_READ_MESSAGE = (byte) 54;
	public static final byte CMD_UNREAD_MESSAGE = (byte) 55;
	/**
	 * Same byte as CMD_GET_SMS_STRUCTURE, so the value on its own does not tell the two apart.
	 */
	public static final byte PROVIDER_ID = (byte) 56;
	public static final byte CMD_GET_SMS_STRUCTURE = (byte) 56;
	public static final byte CMD_ID_GAME = (byte) 57;
	public static final byte CMD_FINISH = (byte) 58;

	public static final byte CMD_CUOC = (byte) 59;
	public static final byte CMD_THEO = (byte) 60;
	public static final byte CMD_HA_PHOM_TAY = (byte) 62;
	public static final byte CMD_USE_ITEM = (byte) 63;
	public static final byte CMD_ACTIVE = (byte) 64;
	public static final byte CMD_REQUEST_GET_ALL_AVATAR = (byte) 65;
	public static final byte CMD_SET_PASSWORD = (byte) 66;
	public static final byte CMD_SET_NEW_MASTER = (byte) 67;
	public static final byte CMD_CHANGERULETBL = (byte) 68;
	public static final byte CMD_UPDATEMONEY_PLAYER_INTBL = (byte) 69;
	public static final byte CMD_RANK = (byte) 70;
	public static final byte CMD_FINISHTURNTLMN = (byte) 71;
	/**
	 * 111 still fits in a signed byte. Anything above 127 has to go in the negative range.
	 */
	public static final byte CMD_GET_PASS = (byte) 111;

	/**
	 * From here on the codes are negative, which widens the set past the 0..127 half of a byte.
	 */
	public static final byte CMD_XU_TO_NICK = (byte) -72;
	public static final byte CMD_TOP = (byte) -71;
	public static final byte CMD_RATE_SCRATCH_CARD = (byte) -70;
	public static final byte CMD_LIST_EVENT = (byte) -69;
	public static final byte CMD_CHANGE_BETMONEY = (byte) -68;

	public static final byte CMD_CHIP_TO_XU = (byte) -67;
	public static final byte CMD_SEND_REGISTER_ID = (byte) -66;
	public static final byte CMD_JOIN_TABLE_PLAY = (byte) -65;
	public static final byte CMD_SEND_INAPP = (byte) -64;
	public static final byte CMD_HIDE_NAPTIEN = (byte) -63;
	public static final byte CMD_LIST_BET_MONEY = (byte) -62;
	public static final byte CMD_POPUP_NOTIFY = (byte) -61;
	public static final byte CMD_PHOM_HA = (byte) -60;
	public static final byte CMD_BAO_SAM = (byte) -59;
	public static final byte CMD_GETPHONECSKH = (byte) -58;
	public static final byte CMD_INFO_GIFT2 = (byte) -57;
	public static final byte CMD_SEND_GIFT2 = (byte) -56;
	public static final byte CMD_SMS_9029 = (byte) -55;
	public static final byte CMD_LIST_PRODUCT = (byte) -54;
	public static final byte CMD_BUY_SHIT = (byte) -53;
	public static final byte CMD_CARD_XEP_MB = (byte) -52;
	public static final byte CMD_ADD_MONEY = (byte) -84;
	public static final byte CMD_BEGINRISE_3CAY = (byte) -87;
	public static final byte CMD_CUOC_3CAY = (byte) -85;
	public static final byte CMD_FLIP_3CAY = (byte) -86;
	public static final byte CMD_WINMAUBINH = (byte) -89;
	public static final byte CMD_INFO_ME = (byte) -88;
	public static final byte CMD_EXIT_VIEW = (byte) -82;
	public static final byte CMD_FOR_VIEW = (byte) -83;
	public static final byte CMD_CALMB_RANKS = (byte) -90;
	public static final byte CMD_FINAL_MAUBINH = (byte) -91;
	public static final byte CMD_REGISTER_GCM = (byte) -92;
	public static final byte CMD_LOGIN_NEW = (byte) -81;
	public static final byte CMD_CHANGE_NAME = (byte) -80;
	public static final byte CMD_UPDATE_AVATA = (byte) -78;
	public static final byte CMD_CREATE_TABLE = (byte) -77;
	public static final byte CMD_UPDATE_VERSION_NEW = (byte) -93;
	public static final byte CMD_FLIP_CARD = (byte) -94;
	public static final byte CMD_START_FLIP = (byte) -95;
	public static final byte CMD_TIME_AUTOSTART = (byte) -96;
	public static final byte CMD_GET_MONEY = (byte) -97;
	public static final byte CMD_ALERT_LINK = (byte) -103;
	public static final byte CMD_SEND_GIFT = (byte) -98;
	public static final byte CMD_INFO_GIFT = (byte) -99;
	/**
	 * -27 lies apart from the other negative codes, which run from -52 down.
	 */
	public static final byte CMD_SESSION_ID = (byte) -27;
	public static final byte CMD_INFO_WINPLAYER = (byte) -101;
	public static final byte CMD_INFOPLAYER_TBL = (byte) -100;

	public static final byte CMD_BEGIN_XOCDIA_CUOC = (byte) -105;
	public static final byte CMD_BEGIN_XOCDIA_DUNGCUOC = (byte) -107;
	public static final byte CMD_INFOPOCKERTABLE = (byte) -109;
	public static final byte CMD_ARR_BET_XD = (byte) -110;
	public static final byte CMD_XU_TO_CHIP = (byte) -73;
	public static final byte CMD_RECEIVE_FREE_MONEY = (byte) -74;
	public static final byte CMD_LIST_ITEM = (byte) -76;
	public static final byte CMD_BUY_ITEM = (byte) -75;
	public static final byte CMD_TBLID = (byte) -111;
	public static final byte CMD_AUTOJOINTABLE = (byte) -112;
	
	/**
	 * -113 here and -114 on CMD_JOINCHATROOM are each declared again below under CMD_MSGCHATROOM
	 * and CMD_HUYCUOC.
	 */
	public static final byte CMD_LAMCAI = (byte) -113;
	public static final byte CMD_DATLAI = (byte) -116;
	public static final byte CMD_JOINCHATROOM = (byte) -114;
	 
	public static final byte CMD_HUYCUOC =(byte) -114;  
	public static final byte CMD_MSGCHATROOM = (byte) -113;  
	public static final byte CMD_GAPDOI = (byte) -115;  
	/**
	 * With no cast, this still compiles because -117 is a constant expression that fits in a byte.
	 * A value outside -128..127 would not compile here.
	 */
	public static final byte CMD_HISTORY_XD = -117;
	public static final byte CMD_MO_BAT = -120;
	public static final byte CMD_UPDATE_CUA = -121;
	public static final byte CMD_CHUCNANG_HUYCUA = -119;
	public static final byte INTRODUCE_FRIEND = (byte) -118;
	 
	public static final byte CMD_BEGIN_XOCDIA = (byte) -102;
	public static final byte CMD_ADDCARDTABLE_POCKER = (byte) -106;
	public static final byte CMD_XOCDIA_DATCUOC = (byte) -108;
	/**
	 * The codes 101 to 114 are declared out of order and skip 112.
	 */
	public static final byte CMD_UPDATE_MONEY = (byte) 109;
	public static final byte CMD_UPDATE_VERSION = (byte) 110;
	public static final byte PAYCARD = (byte) 108;
	public static final byte CMD_VIEW_INFO_FRIEND = (byte) 104;
	public static final byte CMD_TRANFER_MONEY = (byte) 102;
	public static final byte CMD_SERVER_MESSAGE = (byte) 101;
	public static final byte CMD_GOP_Y = (byte) 103;
	public static final byte CMD_SET_MONEY = (byte) 105;
	public static final byte CMD_CHAT = (byte) 106;
	public static final byte CMD_SMS = (byte) 107;
	public static final byte CMD_ADD_FRIEND_CHAT = (byte) 113;	
	public static final byte CMD_LIST_INVITE = (byte) 114;	
}
