/*
 * Collects shared settings, screen, index and result codes, and UI text as static fields of one
 * class. Fields marked final are fixed constants. The others are plain static variables that any
 * code may read or overwrite, and each reader sees the one shared copy: version, the room levels,
 * the click flags, and the card speed and scale. The arrays are final only as references, so their
 * elements can still be changed.
 */
package com.ralvelio.jqkpro.statics;

public class Res {

	public static final String IP = "game.example";
	public static final int PORT = 4322;
	public static final int PORT_popup = 6868;

	/**
	 * Because version and sub_version are not final, their values are read at run time rather than
	 * copied into callers, and any code can replace them.
	 */
	public static String version = "1.3.4";
	public static String sub_version = "1.3.4.3";
	public static final boolean build_test = false;

	public static String googleAnalytics = "UA-XXXXXXXX-X";

	public static String GET_MESSAGE = "message";
	public static String EXTRA_MESSAGE = "message";
	public static final String DISPLAY_MESSAGE_ACTION = "com.sgc.vkingoz.DISPLAY_MESSAGE";
	public static String SEND_ID = "YOUR_SENDER_ID";

	/**
	 * The room-level numbers 1 to 5 are mutable ints. ROOMTAPSU and ROOMSOCAP share the values 1
	 * and 2 with the final ROOMFREE and ROOMVIP, so an int on its own does not show which set it
	 * came from.
	 */
	public static int ROOMTAPSU = 1;

	public static int ROOMSOCAP = 2;

	public static int ROOMTRUNGCAP = 3;
	public static int ROOMCAOCAP = 4;
	public static int ROOMVIPCU = 5;
	public static final String TXT_INVENT_FRIEND = "Giới thiệu bạn chơi?";

	/**
	 * LOGIN to CASINO count 0 to 3, which differs from the loginScreen group further down, where
	 * login is 1 and menu is 2. Values from the two sets must not be mixed.
	 */
	public static final int LOGIN = 0;
	public static final int MENU = 1;
	public static final int ROOM = 2;
	public static final int CASINO = 3;

	public static final int ROOMFREE = 1;
	public static final int ROOMVIP = 2;

	public static final int TABLE_KIM_CUONG = 0;
	public static final int TABLE_CHIP = 1;

	/**
	 * FULLNAME to STATUS (0 to 4) and SOLANTHANG to SOLANGDTC (5 to 9) together form one unbroken
	 * index run from 0 to 9.
	 */
	public static final int FULLNAME = 0;
	public static final int GIOITINH = 1;
	public static final int SINHNHAT = 2;
	public static final int DIACHI = 3;
	public static final int STATUS = 4;

	public static final int SOLANTHANG = 5;
	public static final int SOLANTHUA = 6;
	public static final int SOTIENMAX = 7;
	public static final int LANDANGNHAPCUOI = 8;
	public static final int SOLANGDTC = 9;

	/**
	 * Each card-type code from 0 to 6 is the index of the same-named string in typeCard. A new
	 * code needs its string inserted at the matching position, or lookups by code return the wrong
	 * name.
	 */
	public static final int MOBIFONE = 0;
	public static final int VINAPHONE = 1;
	public static final int VIETTEL = 2;
	public static final int VTC = 3;
	public static final int FPT = 4;
	public static final int MEGACARD = 5;
	public static final int ONGAME = 6;
	
	public static final String[] typeCard = { "MOBIFONE", "VINAPHONE",
			"VIETTEL", "VTC", "FPT", "MEGACARD", "ONGAME" };
	
	public static final float TIMEWIN = 1.5f;
	public static  String linkForum="http://forum.example/";
	public static  String TXT_PhoneNumber="0900000000";

	/**
	 * lobbyScreen is -2 while the other screen codes run from 1 to 4, so a test such as value > 0
	 * excludes the lobby and nothing else.
	 */
	public static final int loginScreen = 1;
	public static final int menuScreen = 2;
	public static final int roomScreen = 3;
	public static final int lobbyScreen = -2;
	public static final int tableScreen = 4;
	/**
	 * Each two-entry label array holds an English string at index 0 and a Vietnamese string at
	 * index 1. TXT_CALL_ANY and TXT_RAISE share the same index-1 text, so the Vietnamese label
	 * alone cannot tell them apart.
	 */
	public static final String[] TXT_DAT = { "Raise", "Đặt" };
	public static final String[] TXT_FOLD = { "Fold", "Bỏ" };
	public static final String[] TXT_CHECK_FOLD = { "  Check/Fold",
			"  Xem bài/Bỏ" };
	public static final String[] TXT_CHECK = { "Check", "Xem" };
	public static final String[] TXT_CALL = { "Call", "Theo" };
	public static final String[] TXT_CALL_ANY = { "Call any", "Tố" };
	public static final String[] TXT_RAISE = { "RAISE", "Tố" };
	public static final String[] TXT_ALLIN = { "All in", "Tất tay" };
	public static final String[] TXT_DONGY = { "OK", "Đồng ý" };

	public static final String TXT_DANH = "Đánh";
	public static final String TXT_AN = "Ăn";
	public static final String TXT_BOC = "Bốc";
	public static final String TXT_HA = "Hạ Phỏm";
	public static final String TXT_DOILUAT = "Đổi luật";

	public static final String TXT_RUTTIEN = "Rút lại $";

	// login
	public final static String TXT_USERNAME = "  Tên đăng nhập";
	public final static String TXT_PASSWORD = "  Mật khẩu";
	public final static String TXT_RE_PASSWORD = "  Nhập lại mật khẩu";

	public final static String TXT_XINCHO = "Xin chờ...";
	public final static String TXT_LOGIN = "Đăng nhập";
	public final static String TXT_REGISTER = "Đăng ký";
	public final static String TXT_BATDAU = "Bắt đầu";

	// Tiền tệ
	final public static String TIEN_FREE1 = "CEN";
	final public static String TIEN_VIP1 = "USD";
	final public static String TIEN_FREE2 = "CEN";
	final public static String TIEN_VIP2 = "USD";

	// txt plus
	public final static String TXT_SANSANG = "Sẵn sàng";
	public final static String TXT_BOSANSANG = "Bỏ sẵn sàng";
	public final static String TXT_TITLE1 = "Chơi vui nhận giải thưởng";

	/**
	 * The action codes run from 0 to 8 with no gaps.
	 */
	public static final int AC_XEMBAI = 0;
	public static final int AC_BOLUOT = 1;
	public static final int AC_CHECK = 2;
	public static final int AC_THEO = 3;
	public static final int AC_CALL = 4;
	public static final int AC_UPBO = 5;
	public static final int AC_FOLD = 6;
	public static final int AC_TO = 7;
	public static final int AC_RAISE = 8;
	public final static String TXT_FORGET_PASSWORD = "Quên mật khẩu?";
	public final static String TXT_UPDATE_VERSION = "Cập nhật phiên bản?";
	
	/**
	 * The result codes run from 0 to 5 with no gaps.
	 */
	public static final int RS_U = 0;
	public static final int RS_THANG = 1;
	public static final int RS_THANGTRANG = 2;
	public static final int RS_MOM = 3;
	public static final int RS_CONG = 4;
	public static final int RS_LUNG = 5;

	/**
	 * These flags are static and non-final and start as false. A value set anywhere is seen by
	 * every other reader until some code sets it back.
	 */
	public static boolean onClickOk = false;
	public static boolean onClickDone = false;
	public static final String TXT_CHONBAI = "Chọn 1 trong 2 quân bài để mở: ";
	/**
	 * TYPECARD has nine labels at indexes 0 to 8. Using any other number as an index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final String[] TYPECARD = { "Mậu thầu", "Đôi", "Thú", "Sám cô", "Sảnh", "Thùng", "Cù lũ", "Tứ quý","Thùng phá sảnh" };
	
	/**
	 * Mutable floats with defaults of 0.25 and 1.2. Since they are not final, a change applies to
	 * every later reader.
	 */
	public static float speedCard = 0.25f;
	public static float CardToScale = 1.2f;
}
