/*
 * Holds client-wide state in one lazily created instance returned by gI(). That state covers
 * session fields, table and room settings, conversion rates, message and gift lists, and loaded
 * Sound and Music handles. Every play helper checks the isAmThanh flag and a non-null handle
 * first, so calls are harmless before sounds are loaded or while the flag is off. Static helpers
 * shorten money amounts into K, M and B strings using shared DecimalFormat instances built in the
 * static block. checkHettien combines mainInfo balances with the two conversion rates to decide
 * whether needMoney can be covered.
 */
package com.ralvelio.jqkpro.base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.MathUtils;
import com.ralvelio.jqkpro.MainGame;
import com.ralvelio.jqkpro.network.Message;
import com.ralvelio.jqkpro.object.AlertMess;
import com.ralvelio.jqkpro.object.EventInfo;
import com.ralvelio.jqkpro.object.GiftInfo;
import com.ralvelio.jqkpro.object.InfoWin;
import com.ralvelio.jqkpro.object.InfoWinTo;
import com.ralvelio.jqkpro.object.MainInfo;
import com.ralvelio.jqkpro.object.MessInfo;
import com.ralvelio.jqkpro.object.Notify;
import com.ralvelio.jqkpro.object.ProductPurchase;
import com.ralvelio.jqkpro.object.TyGia;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Vector;

public class BaseInfo
{
	private static BaseInfo instance;
	public static float screenX = 0;
	public static int screenY = 0;
	public static boolean isLoginFB = false;
	/**
	 * Returned by formatMoney and formatMoneyXD for negative amounts.
	 */
	protected static String strMoney = "";
	
	public static DecimalFormat formatmoney;
	public static DecimalFormat formatmoneyK;
	public static DecimalFormat formatmoneyM;
	public static DecimalFormat formatmoneyB;

	public String SMS_CHANGE_PASS_SYNTAX;
	public String SMS_CHANGE_PASS_NUMBER;

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static BaseInfo gI()
	{
		if (instance == null)
			instance = new BaseInfo();
		return instance;
	}
	static
	{
		// Digits are grouped by commas with at most one decimal; in the other three patterns the
		// K, M and B after the number are literal suffix text.
		formatmoney = new DecimalFormat("###,###.#");
		formatmoneyK = new DecimalFormat("###,###.#K");
		formatmoneyM = new DecimalFormat("###,###.#M");
		formatmoneyB = new DecimalFormat("###,###.#B");
	}
	public int _H;
	public int _W;
	public MainGame game;
	public int limit_Money_SMS;
	public int limit_Num_SMS;
	// media

	public Music media_bg_music;
	public Music media_timecount;
	public Music media_countdown;

	public Sound media_message;
	public Sound media_clickbutton;
	public Sound media_to;
	public Sound media_thang;
	public Sound media_thua;
	public Sound media_keyboardNormal;
	public Sound media_keyboardDelete;
	public Sound media_keyboardSpase;
	public Sound media_chiabai;
	public Sound media_u;
	public int typeTable = 1;
	public Message messToJoinTable;
	public long moneyMinTo;
	public long moneyto;
	public Vector<InfoWinTo> infoWinTo;
	// ten truy cap
	public String username;
	public String pass;

	public int choinhanh = 0;
	public long mucCuoc;

	public ArrayList<AlertMess> msgAlert = new ArrayList<>();
	public int soTinNhan = 0;
	public boolean isFireCard = false;
	public ArrayList<GiftInfo> giftTheCao = new ArrayList<>();
	public ArrayList<GiftInfo> giftPhanQua = new ArrayList<>();
	public Vector<Message> tempMessage = new Vector<>();
	public Vector<InfoWin> infoWin = new Vector<>();
	public ArrayList<MessInfo> allMess = new ArrayList<>();
	public ArrayList<EventInfo> allEvent = new ArrayList<>();
	public int idRoom = 1;
	public int timerTurnTable = 30;
	public int numberPlayer = 4;
	public int maxUser = 4;

	public void startBkgAudio()
	{
	}

	public void startKeyboardNormal()
	{
		if (isAmThanh && media_keyboardNormal != null)
		{
			media_keyboardNormal.play();
		}
	}

	public void startKeyboardDelete()
	{
		if (isAmThanh && media_keyboardDelete != null)
		{
			media_keyboardDelete.play();
		}
	}

	public void startKeyboardSpase()
	{
		if (isAmThanh && media_keyboardSpase != null)
		{
			media_keyboardSpase.play();
		}
	}

	public void startchiabaiAudio()
	{
		if (isAmThanh && media_chiabai != null)
		{
			media_chiabai.play();
		}
	}

	public void startCountDownAudio()
	{
		if (isAmThanh && media_countdown != null)
		{
			if (!media_countdown.isPlaying())
			{
				// Only started when not already playing and then set to loop, so repeated calls do
				// not restart it.
				media_countdown.play();
				media_countdown.setLooping(true);
			}
		}
	}

	public void startLostAudio()
	{
		if (isAmThanh && media_thua != null)
		{
			media_thua.play();
		}
	}

	public void startMessageAudio()
	{
		if (isAmThanh && media_message != null)
		{
			media_message.play();
		}
	}

	public void startTineCountAudio()
	{
		if (isAmThanh && media_timecount != null)
		{
			// Same guard as the countdown helper, but no looping is set, so it plays once.
			if (!media_timecount.isPlaying())
			{
				media_timecount.play();
			}
		}
	}

	public void startToAudio()
	{
		if (isAmThanh && media_to != null)
		{
			media_to.play();
		}
	}

	public void startWinAudio()
	{
		if (isAmThanh && media_thang != null)
		{
			media_thang.play();
		}
	}

	public void startClickButtonAudio()
	{
		if (isAmThanh && media_clickbutton != null)
		{
			media_clickbutton.play();
		}
	}

	/**
	 * Steps sit one level higher than formatMoneyXD: the full grouped number below 1,000,000, then
	 * thousands below 100,000,000, millions below 100,000,000,000, billions above. Long division
	 * drops the remainder: 2,500,000 gives 2500 and "2,500K"; 150,000,000 gives "150M".
	 */
	public static String formatMoney(long money)
	{
		if (money < 1000000 && money >= 0)
		{
			return formatmoney.format(money);

		}
		else if (money >= 1000000 && money < 100000000)
		{
			return formatmoneyK.format(money / 1000);

		}
		else if (money >= 100000000 && money < 100000000000L)
		{
			return formatmoneyM.format(money / 1000000);

		}
		else if (money >= 100000000000L)
		{
			return formatmoneyB.format(money / 1000000000);
		}
		else
		{
			return strMoney;
		}
	}

	/**
	 * Zero gives "0"; otherwise the steps are at 1,000, 1,000,000 and 1,000,000,000. Integer
	 * division truncates, so 1,500 becomes "1K" and 999,999 becomes "999K".
	 */
	public static String formatMoneyXD(long money)
	{
		if (money == 0)
		{
			return "0";
		}
		else if (money > 0 && money < 1000)
		{
			return formatmoney.format(money);

		}
		else if (money >= 1000 && money < 1000000)
		{
			return formatmoneyK.format(money / 1000);

		}
		else if (money >= 1000000 && money < 1000000000)
		{
			return formatmoneyM.format(money / 1000000);

		}
		else if (money >= 1000000000)
		{
			return formatmoneyB.format(money / 1000000000);
		}
		else
		{
			return strMoney;
		}
	}

	/**
	 * Divides as float, so one decimal survives: 1,500 gives 1.5 and "1.5K", 2,000,000 gives "2M".
	 * Zero or less returns "0"; below 1,000 the plain digits are returned without grouping.
	 */
	public static String formatmoney(long money)
	{
		String str = "";
		if (money <= 0)
		{
			return "0";
		}
		else if (money < 1000)
		{
			str = "" + money;
		}
		else if (money >= 1000 && money < 1000000)
		{
			str = formatmoney.format(money / 1000f) + "K";
		}
		else if (money >= 1000000 && money < 1000000000)
		{
			str = formatmoney.format(money / 1000000f) + "M";
		}
		else if (money >= 1000000000)
		{
			str = formatmoney.format(money / 1000000000f) + "B";
		}
		return str;
	}

	// groups the digits in threes with commas; negative values are shown as 0
	public static String formatMoneyDetail(long money)
	{
		long value = money < 0 ? 0 : money;
		String rs = "";
		String st = "" + value;
		// Reverses the digits and adds a comma after every third unless it is the last digit.
		// 1234567 becomes "765,432,1", and the second loop reverses that to "1,234,567".
		for (int i = 0; i < st.length(); i++)
		{
			rs += st.charAt(st.length() - i - 1);
			if ((i + 1) % 3 == 0 && i < st.length() - 1)
			{
				rs += ",";
			}
		}
		st = "";
		for (int i = 0; i < rs.length(); i++)
		{
			st += rs.charAt(rs.length() - i - 1);
		}
		return st;
	}

	public boolean isView = false;
	public boolean isOutTable = false;
	public long currentMinMoney;
	public long currentMaxMoney;

	public short idTable;
	public long needMoney = 0;
	public long maxMoney = 0;
	public long betMoney;
	public long moneyNeedTable;
	public MainInfo mainInfo = new MainInfo();
	public boolean isNhacNen = true;
	public boolean isAmThanh = true;
	public boolean isRung = false;

	public boolean isNhanLoiMoiChoi = true;

	public boolean isHideTabeFull = false;
	public boolean sort_giam_dan_bancuoc = true;
	public boolean sort_giam_dan_muccuoc = true;
	public boolean sort_giam_dan_nguoichoi = true;
	public int type_sort = 2;
	public long timeRuongServer;
	public int isCharging = 0;
	public boolean isInAppPurchase = false;
	public ArrayList<ProductPurchase> list = new ArrayList<ProductPurchase>();
	public byte isDoiThuong = 0;
	public String syntax10;
	public String syntax15;
	public String port10 = "";
	public String port15 = "";
	public boolean isUpdate_Avatar = false;
	public int sms10 = 4000;
	public int sms15 = 6000;
	public int typetableLogin = 1;
	public int isHidexuchip = 5;
	public boolean is9029 = false;
	public int TELCO_CODE = 1;
	public long soTienRut; 
	public Vector<Notify> notifies = new Vector<>();

	public void startUAudio()
	{
		if (isAmThanh && media_u != null)
		{
			media_u.play();
		}
	}

	/**
	 * Vibrates for 50 ms only when isRung is set; the overload below takes the duration in
	 * milliseconds.
	 */
	public void Vibrate()
	{
		if (isRung)
		{
			Gdx.input.vibrate(50);
		}
	}

	public void Vibrate(int time)
	{
		if (isRung)
		{
			Gdx.input.vibrate(time);
		}
	}

	/**
	 * Accepts only ASCII digits. An empty string has no failing character and returns true, and
	 * null throws on length().
	 */
	public boolean checkNumber(String test)
	{
		for (int i = 0; i < test.length(); i++)
		{
			char x = test.charAt(i);
			if ('0' <= x && x <= '9')
			{
				continue;
			}
			else
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * For typeTable 0 the player is short when money and chip divided by tyle_chip_sang_xu are
	 * both below needMoney. Otherwise they are short when chip and money multiplied by
	 * tyle_xu_sang_chip are both below it. With rate 1000, typeTable 1, chip 500, money 0 and
	 * needMoney 1000, both tests hold and the result is true. With money 1 the product reaches
	 * 1000 and the result is false.
	 */
	public boolean checkHettien()
	{
		if (typeTable == 0)
		{
			if (mainInfo.money < needMoney && (mainInfo.chip / tyle_chip_sang_xu) < needMoney )
			{
				return true;
			}
		}
		else
		{
			if (mainInfo.chip < needMoney && mainInfo.money * tyle_xu_sang_chip < needMoney)
			{
				return true;
			}
		}
		return false;
	}

	public Sound anbairac, ba, mom, nhat, guibai, sobai, maubinh, finish, haphom, dodi, vaoban, binhlung,
			win, lose, join_game, xocdia, money, to, u, click, haine, mayhabuoi, chetne, thuadicung;
	public boolean isHaPhom;

	public void startAnbairacAudio()
	{
		if (isAmThanh && anbairac != null)
		{
			anbairac.play();
		}
	}

	public void startMomAudio()
	{
		if (isAmThanh && mom != null)
		{
			mom.play();
		}

	}

	public void startBaAudio()
	{
		if (isAmThanh && ba != null)
		{
			ba.play();
		}

	}

	public void startNhatAudio()
	{
		if (isAmThanh && nhat != null)
		{
			nhat.play();
		}

	}

	public void startGuibaiAudio()
	{
		if (isAmThanh && guibai != null)
		{
			guibai.play();
		}
	}

	public void startHaphomAudio()
	{
		if (isAmThanh && haphom != null)
		{
			haphom.play();
		}
	}

	public void startVaobanAudio()
	{
		if (isAmThanh && vaoban != null)
		{
			vaoban.play();
		}
	}

	public void startBinhlungAudio()
	{
		if (isAmThanh && binhlung != null)
		{
			binhlung.play();
		}
	}

	public void startFinishAudio()
	{
		if (isAmThanh && finish != null)
		{
			finish.play();

		}
	}

	public void startSobaiAudio()
	{
		if (isAmThanh && sobai != null)
		{
			sobai.play();
		}
	}

	public void startMaubinhAudio()
	{
		if (isAmThanh && maubinh != null)
		{
			maubinh.play();
		}
	}

	public void start_HAINE()
	{
		if (isAmThanh && haine != null)
		{
			haine.play();
		}
	}

	public void start_MAYHABUOI()
	{
		if (isAmThanh && mayhabuoi != null)
		{
			mayhabuoi.play();
		}
	}

	public void start_ThuaDiCung()
	{
		if (isAmThanh && thuadicung != null)
		{
			thuadicung.play();
		}
	}

	public void start_DODI()
	{
		if (isAmThanh && dodi != null)
		{
			dodi.play();
		}
	}

	public void start_ChetNE()
	{
		if (isAmThanh && chetne != null)
		{
			chetne.play();
		}
	}

	public void win()
	{
		if (isAmThanh && win != null)
		{
			win.play();
		}
	}

	public void lose()
	{
		if (isAmThanh && lose != null)
		{
			lose.play();
		}
	}

	public void joingame()
	{
		if (isAmThanh && join_game != null)
		{
			join_game.play();

		}
	}

	public void xocdia()
	{
		if (isAmThanh && xocdia != null)
		{
			xocdia.play();

		}
	}

	public void click()
	{
		if (isAmThanh && click != null)
		{
			click.play();
		}
	}

	public void money()
	{
		if (isAmThanh && money != null)
		{
			money.play();
		}
	}

	public void start_random()
	{
		// MathUtils.random(1, 4) includes both ends, so each of the four cases can be picked. Each
		// chosen helper still applies its own isAmThanh and null check.
		int ran = MathUtils.random(1, 4);
		switch (ran)
		{
		case 1:
			start_DODI();
			break;
		case 2:
			start_MAYHABUOI();
			break;
		case 3:
			start_ThuaDiCung();
			break;
		case 4:
			start_ChetNE();
			break;
		}

	}

	// list ti gia
	public ArrayList<TyGia> list_tygia = new ArrayList<>();
	/**
	 * Both rates feed checkHettien, one per table type, so changing one alters only that side's
	 * check.
	 */
	public int tyle_xu_sang_chip = 1000;
	public int tyle_chip_sang_xu = 1000;
	public int tiendu_doithuong = 50000;//50k
	public boolean isCrossLogin = false;
	public boolean tuDongRutTien = false;

}
