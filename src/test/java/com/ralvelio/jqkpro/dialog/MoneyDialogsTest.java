/*
 * Drives the exchange, gift and top-up dialogs of a running MainGame through real clicks and typed
 * text against a GameServer started for each test, then checks notice texts, client balances and
 * the server's account records. Setup hides every money dialog and empties the gift and list
 * collections behind BaseInfo.gI() on the render thread. Teardown resets the billing flag, closes
 * the client connection, stops the server and hides the dialogs again. Server replies arrive
 * asynchronously, so every check after a click waits with a timeout. waitNotice also hides the
 * notice it matched, so the next wait cannot succeed on stale text.
 */
package com.ralvelio.jqkpro.dialog;

import static com.ralvelio.jqkpro.GdxTestSupport.field;
import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.ralvelio.jqkpro.GdxTestSupport;
import com.ralvelio.jqkpro.IPlatform;
import com.ralvelio.jqkpro.MainGame;
import com.ralvelio.jqkpro.actor.MyButton;
import com.ralvelio.jqkpro.base.BaseInfo;
import com.ralvelio.jqkpro.component.MySelectBox;
import com.ralvelio.jqkpro.component.MyTextField;
import com.ralvelio.jqkpro.desktop.DesktopPlatform;
import com.ralvelio.jqkpro.network.NetworkUtil;
import com.ralvelio.jqkpro.object.GiftInfo;
import com.ralvelio.jqkpro.object.MainInfo;
import com.ralvelio.jqkpro.screens.Keyboard;
import com.ralvelio.jqkpro.screens.MainScreen;
import com.ralvelio.jqkpro.screens.MainScreen.StateGame;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.mockito.Mockito;

import standin.billing.BillingStub;
import standin.server.Account;
import standin.server.GameServer;
import standin.sms.SmsStub;

/** Exchange, gifts and top-up against the server stand-in, and the rules they rest on. */
public class MoneyDialogsTest {
	/**
	 * Server for the current test; its state.accounts is read to confirm balances on the server
	 * side, not just the client copy in me().
	 */
	private GameServer g;
	private MainGame game;

	@Before
	public void start() throws Exception {
		g = GdxTestSupport.startServer();
		game = GdxTestSupport.game();
		// Clearing these here makes the list sizes asserted later, such as 6 card gifts and 3
		// other gifts, depend only on what this test's server sends.
		GdxTestSupport.onRender(() -> {
			hideAll();
			BaseInfo.gI().giftTheCao.clear();
			BaseInfo.gI().giftPhanQua.clear();
			BaseInfo.gI().list.clear();
		});
	}

	@After
	public void stop() {
		// The paid flag is set by inAppPurchaseFromMenuCreditsOnlyWhenPaid; resetting it keeps a
		// true value from crediting purchases in the next test.
		BillingStub.setPaidForTest(false);
		NetworkUtil.GI().close();
		g.stop();
		GdxTestSupport.onRender(this::hideAll);
	}

	/**
	 * Every dialog a money flow can open is hidden, so one left showing by an earlier step or test
	 * cannot satisfy an isShowing wait.
	 */
	private void hideAll() {
		for (BaseDialog d : new BaseDialog[] { s().dialogThongBao, s().dialogConfirm, s().dialogNofify, s().dialogWaitting,
				s().dialogDoiTien, s().dialogDoiThuong, s().dialogNapTien, s().dialogInAppPurchase })
			d.onHide();
	}

	private MainScreen s() {
		return game.mainScreen;
	}

	private static MainInfo me() {
		return BaseInfo.gI().mainInfo;
	}

	/** The MyButton under root whose text (or name) is text. */
	private static MyButton button(Group root, String text) {
		for (Actor a : root.getChildren()) {
			if (a instanceof MyButton && (text.equals(((MyButton) a).getText().toString()) || text.equals(a.getName())))
				return (MyButton) a;
			if (a instanceof Group) {
				MyButton b = button((Group) a, text);
				if (b != null)
					return b;
			}
		}
		return null;
	}

	/**
	 * The button is looked up by its field name given as a string, so a renamed field fails here
	 * only when the test runs.
	 */
	private void click(Object group, String buttonField) throws Exception {
		GdxTestSupport.click((MyButton) field(group, buttonField));
	}

	private void type(Object group, String textField, String text) throws Exception {
		GdxTestSupport.type((MyTextField) field(group, textField), text);
	}

	/**
	 * Runs onLogin on the render thread with password "1", then waits up to 5 s for both the MENU
	 * state and the nick in mainInfo, so that later reads of me() see this account.
	 */
	private void login(String nick) {
		GdxTestSupport.onRender(() -> game.ui.onLogin(nick, "1", (byte) 0, ""));
		assertTrue(GdxTestSupport.waitFor(() -> s().stateGame == StateGame.MENU && nick.equals(me().nick), 5000));
	}

	/**
	 * The text must match exactly, including the thousands separators from formatMoney, so a
	 * notice with the same meaning but other formatting fails.
	 */
	private void waitNotice(String text) throws Exception {
		final Label l = field(s().dialogThongBao.groupDialog, "lblConttent");
		assertTrue(text, GdxTestSupport.waitFor(() -> s().dialogThongBao.isShowing && l.getText().toString().equals(text), 5000));
		GdxTestSupport.onRender(() -> s().dialogThongBao.onHide());
	}

	/**
	 * Waits for the confirm dialog before clicking OK, because it opens only after the click that
	 * asked for it has been handled.
	 */
	private void confirmOk() throws Exception {
		assertTrue(GdxTestSupport.waitFor(() -> s().dialogConfirm.isShowing, 3000));
		click(s().dialogConfirm.groupDialog, "btnOK");
	}

	/**
	 * The balances start at 50000 USD and 500000 CEN. 10 USD becomes 10,000 CEN, giving 49990 and
	 * 510000. On the way back 2500 CEN is typed but only 2,000 CEN becomes 2 USD, so the 500
	 * remainder stays in chip: 508000 CEN and 49992 USD.
	 */
	@Test
	public void exchangeBothWaysFromMenu() throws Exception {
		login("doitien");
		GdxTestSupport.click(s().menu.btndoitien);
		BaseGroup grp = s().dialogDoiTien.groupDialog;
		Group panel = field(grp, "gr_doixu_sangchip");
		assertTrue(GdxTestSupport.waitFor(panel::isVisible, 3000));
		type(grp, "txtDoixu", "10");
		click(grp, "btnDoiXu_sangChip");
		waitNotice("Bạn đã đổi 10 USD lấy 10,000 CEN.");
		assertEquals(49990, me().money);
		assertEquals(510000, me().chip);

		click(grp, "btn_doi_chip_sang_xu");
		type(grp, "txtDoichip", "2500");
		click(grp, "btnDoichipsangxu");
		waitNotice("Bạn đã đổi 2,000 CEN lấy 2 USD.");
		// The USD side is read from the server account, and the menu label is polled, because it
		// only shows the new total after the update comes back.
		assertEquals(49992, g.state.accounts.byNick("doitien").money);
		assertEquals(508000, me().chip);
		Label usd = field(s().menu, "lbl_xu_vip");
		assertTrue(GdxTestSupport.waitFor(() -> usd.getText().toString().equals(BaseInfo.formatMoney(49992) + " USD"), 3000));
	}

	/**
	 * Opening the gift dialog loads 6 card gifts and 3 other gifts. Their picture links point at
	 * the server's own HTTP port. Buying the first card for 24000 leaves 50000 - 24000 = 26000,
	 * and a mail about the card appears in allMess.
	 */
	@Test
	public void giftListsPicturesAndPurchase() throws Exception {
		login("doithuong");
		GdxTestSupport.click(s().menu.btn_doithuong);
		assertTrue(GdxTestSupport.waitFor(() -> s().dialogDoiThuong.isShowing, 3000));
		assertEquals(6, BaseInfo.gI().giftTheCao.size());
		assertEquals(3, BaseInfo.gI().giftPhanQua.size());
		assertEquals("http://127.0.0.1:" + g.getHttpPort() + "/gift/1.png", BaseInfo.gI().giftTheCao.get(0).links);
		ScrollPane pane = field(s().dialogDoiThuong.groupDialog, "scrollPane");
		// In each row, child 0 is the clickable MyButton and child 1 is the Image, which has a
		// drawable only once the picture from its link has loaded.
		Group first = (Group) ((Table) pane.getActor()).getChildren().get(0);
		Image picture = (Image) first.getChildren().get(1);
		assertTrue(GdxTestSupport.waitFor(() -> picture.getDrawable() != null, 5000));

		GdxTestSupport.click((MyButton) first.getChildren().get(0));
		confirmOk();
		waitNotice("Đổi thưởng thành công! Hãy xem hòm thư của bạn.");
		assertEquals(50000 - 24000, me().money);
		assertTrue(GdxTestSupport.waitFor(() -> BaseInfo.gI().allMess.get(0).noiDung.contains("lấy Thẻ Mobifone 20,000đ"), 3000));
	}

	/**
	 * One login walks the top-up tabs in order. A rejected card leaves the money unchanged. A
	 * transfer to an unknown ID fails and one to a real account succeeds. Then an SMS to 9029 is
	 * sent, and an unpaid in-app purchase credits nothing.
	 */
	@Test
	public void topUpTabsCardTransferSms9029AndIap() throws Exception {
		Account other = g.state.accounts.create("nhantien", "1");
		login("naptien");
		GdxTestSupport.click(s().menu.btnnapxu);
		GroupNapTien grp = (GroupNapTien) s().dialogNapTien.groupDialog;
		ScrollPane strip = field(grp, "scrollTab");
		// Seven tab buttons must exist and fit in the strip's width without scrolling.
		assertEquals(7, ((Table) strip.getActor()).getChildren().size);
		assertTrue("all tabs fit in the strip", ((Table) strip.getActor()).getPrefWidth() <= strip.getWidth());
		assertEquals("(Bạn chỉ được nạp tối đa 500,000 VNĐ mỗi ngày)", ((Label) field(grp, "limit_money_sms")).getText().toString());
		assertEquals("Chú ý: Bạn chỉ được nạp tối đa 10 SMS mỗi ngày.", ((Label) field(grp, "limit_num_sms")).getText().toString());

		MySelectBox<?> network = field(grp, "dropdown");
		// Index 2 of the network dropdown is the one the rejection notice below names as Viettel.
		GdxTestSupport.onRender(() -> network.setSelectedIndex(2));
		type(grp, "txtMaThe", "123456789012");
		type(grp, "txtSeri", "98765");
		GdxTestSupport.click(button(field(grp, "gr_thecao"), "Nạp thẻ"));
		waitNotice("Thẻ Viettel mã 123456789012, seri 98765 không hợp lệ hoặc đã được sử dụng!");

		click(grp, "btn_nap_xu_sang_nick_khac");
		Slider slider = field(grp, "slider_nap_nick_khac");
		// The unknown ID 999 goes first. Since the failed attempt deducts nothing, only one 100
		// USD transfer counts: naptien ends at 49900 and nhantien at 50100.
		for (String id : new String[] { "999", "" + other.id }) {
			type(grp, "txtID", id);
			// The slider is set again on each pass, so both attempts ask for exactly 100.
			GdxTestSupport.onRender(() -> slider.setValue(100));
			click(grp, "btnNapxu_nickkhac");
			waitNotice(id.equals("999") ? "Không tìm thấy người chơi có UserID 999!" : "Bạn đã chuyển 100 USD cho nhantien.");
		}
		assertEquals(49900, me().money);
		assertEquals(50100, other.money);
		assertTrue(other.inbox.get(0).noiDung.startsWith("Bạn nhận được 100 USD từ naptien"));

		click(grp, "btn_sms9029");
		GdxTestSupport.click(button(field(grp, "gr_sms9029"), "Nạp " + BaseInfo.formatMoney(10000) + " vnđ"));
		confirmOk();
		waitNotice("Đã gửi tin nhắn \"JQK NAP10##" + me().userID + "\" tới 9029");
		// Each recorded SMS is an array whose index 1 is the destination number.
		assertEquals("9029", SmsStub.sent.get(SmsStub.sent.size() - 1)[1]);

		click(grp, "btn_inapp");
		// The in-app product buttons are built after the tab opens, so the test waits for the
		// button before clicking it.
		assertTrue(GdxTestSupport.waitFor(() -> button(grp.groupInapp, "jqkpro.usd.50000") != null, 3000));
		GdxTestSupport.click(button(grp.groupInapp, "jqkpro.usd.50000"));
		waitNotice("Giao dịch chưa được thanh toán.");
		assertEquals(49900, g.state.accounts.byNick("naptien").money);
	}

	/**
	 * With isCharging at 10 the menu's top-up button opens dialogInAppPurchase instead of the tab
	 * dialog. The loop first buys unpaid, leaving 50000, then paid, adding 50,000 for 100000.
	 */
	@Test
	public void inAppPurchaseFromMenuCreditsOnlyWhenPaid() throws Exception {
		g.state.isCharging = 10;
		login("inapp");
		for (boolean paid : new boolean[] { false, true }) {
			BillingStub.setPaidForTest(paid);
			GdxTestSupport.click(s().menu.btnnapxu);
			assertTrue(GdxTestSupport.waitFor(() -> s().dialogInAppPurchase.isShowing, 3000));
			GdxTestSupport.click(button(s().dialogInAppPurchase.groupDialog, "Add"));
			waitNotice(paid ? "Bạn đã được cộng 50,000 USD." : "Giao dịch chưa được thanh toán.");
			assertEquals(paid ? 100000 : 50000, me().money);
		}
	}

	/**
	 * Local balances are set to 100 USD and 5000 CEN so each limit is easy to cross, and
	 * isHidexuchip 5 shows both exchange panels. The same six cases run against both dialogs,
	 * since they use the same field names.
	 */
	@Test
	public void exchangeAndTransferRefusals() throws Exception {
		login("tuchoi");
		me().money = 100;
		me().chip = 5000;
		BaseInfo.gI().isHidexuchip = 5;
		GdxTestSupport.onRender(() -> s().dialogDoiTien.onShow());
		GdxTestSupport.onRender(() -> s().dialogNapTien.onShow(GroupNapTien.TAB_DOI_CHIP));
		for (BaseGroup grp : new BaseGroup[] { s().dialogDoiTien.groupDialog, s().dialogNapTien.groupDialog }) {
			// Per case: field, button, input, expected notice. Non-numeric or negative input gives
			// one message, empty or 0 another, and amounts above the balance (101 > 100, 6000 >
			// 5000) a third.
			String[][] cases = { { "txtDoixu", "btnDoiXu_sangChip", "1a", "Nhập sai!" },
					{ "txtDoixu", "btnDoiXu_sangChip", "", "Bạn hãy nhập đủ thông tin" },
					{ "txtDoixu", "btnDoiXu_sangChip", "101", "Số xu chuyển phải <= số xu hiện tại!" },
					{ "txtDoichip", "btnDoichipsangxu", "-5", "Nhập sai!" },
					{ "txtDoichip", "btnDoichipsangxu", "0", "Bạn hãy nhập đủ thông tin" },
					{ "txtDoichip", "btnDoichipsangxu", "6000", "Số CEN chuyển phải <= số CEN hiện tại!" } };
			for (String[] c : cases) {
				type(grp, c[0], c[2]);
				click(grp, c[1]);
				waitNotice(c[3]);
			}
		}
		// An empty target ID is refused before any request, and money stays at 100.
		BaseGroup nap = s().dialogNapTien.groupDialog;
		type(nap, "txtID", "");
		click(nap, "btnNapxu_nickkhac");
		waitNotice("Vui lòng nhập đầy đủ thông tin!");
		assertEquals(100, me().money);
	}

	/**
	 * Each case sets the three flags, rebuilds the tab strip and checks five tab switches against
	 * the digit string. For example, {3, 0, false, "01001"} shows only SMS and CEN->USD, so the
	 * strip holds 2 + 2 = 4 buttons.
	 */
	@Test
	public void topUpTabRules() throws Exception {
		login("tab");
		GroupNapTien grp = (GroupNapTien) s().dialogNapTien.groupDialog;
		// isCharging, isHidexuchip, is9029 -> card, SMS, 9029, USD->CEN, CEN->USD
		Object[][] cases = { { 2, 5, true, "11111" }, { 3, 0, false, "01001" }, { 0, 1, true, "10110" },
				{ 5, 2, true, "00100" } };
		for (Object[] c : cases) {
			BaseInfo.gI().isCharging = (Integer) c[0];
			BaseInfo.gI().isHidexuchip = (Integer) c[1];
			BaseInfo.gI().is9029 = (Boolean) c[2];
			// Set before each onShow because the strip's child count is asserted per case, so
			// every show must build the tabs again from the new flags.
			GroupNapTien.createTab = true;
			GdxTestSupport.onRender(() -> s().dialogNapTien.onShow(GroupNapTien.TAB_THE_CAO));
			String want = (String) c[3];
			// Two tabs are outside the five checked positions, so the count starts at 2. With
			// "11111" this gives 7, the strip size seen in topUpTabsCardTransferSms9029AndIap.
			int shown = 2;
			for (int i = 0; i < 5; i++) {
				// Positions 0..2 map to isTab 0..2 and positions 3..4 map to isTab 4..5, skipping
				// isTab[3].
				int tab = i < 3 ? i : i + 1;
				assertEquals(want + " tab " + tab, want.charAt(i) == '1', grp.isTab[tab]);
				shown += want.charAt(i) == '1' ? 1 : 0;
			}
			assertEquals(shown, ((Table) ((ScrollPane) field(grp, "scrollTab")).getActor()).getChildren().size);
		}

		final boolean[] asked = { false };
		IPlatform desktop = game.ui;
		// A desktop platform that reports country 84 and records the in-app request; the original
		// ui is put back in finally even if onShow throws.
		game.ui = new DesktopPlatform() {
			@Override
			public int getcountry() {
				return 84;
			}

			@Override
			public void onShowInAppPurchase() {
				asked[0] = true;
			}
		};
		try {
			GroupNapTien.createTab = true;
			GdxTestSupport.onRender(() -> s().dialogNapTien.onShow(GroupNapTien.TAB_THE_CAO));
		} finally {
			game.ui = desktop;
		}
		// For country 84 only tab 6 is on, its in-app group is visible, and the platform was asked
		// to show in-app purchase.
		assertArrayEquals(new boolean[] { false, false, false, false, false, false, true }, grp.isTab);
		assertTrue(grp.groupInapp.isVisible());
		assertTrue(asked[0]);
		grp.isTab[3] = true; // country 0's branch never sets it back (the program's country does not change)
	}

	/**
	 * Tapping the card-code field must open the keyboard exactly once. The spy replaces the
	 * keyboard only for that click and is restored in finally. The cases show that a 15-digit code
	 * passes the code check while a blank or 16-digit code fails it, and that a blank serial is
	 * then refused.
	 */
	@Test
	public void cardChecks() throws Exception {
		login("thecao");
		GdxTestSupport.onRender(() -> s().dialogNapTien.onShow(GroupNapTien.TAB_THE_CAO));
		GdxTestSupport.onRender(() -> s().dialogNapTien.onShow(GroupNapTien.TAB_THE_CAO));
		BaseGroup grp = s().dialogNapTien.groupDialog;
		Keyboard keyboard = s().keyboard;
		s().keyboard = Mockito.spy(keyboard);
		try {
			GdxTestSupport.click((MyTextField) field(grp, "txtMaThe"));
			Mockito.verify(s().keyboard, Mockito.times(1)).onShow(Mockito.any(), Mockito.anyBoolean(), Mockito.any(), Mockito.anyBoolean(), Mockito.any());
		} finally {
			s().keyboard = keyboard;
		}
		MyButton nap = button(field(grp, "gr_thecao"), "Nạp thẻ");
		String[][] cases = { { " ", "1", "Mã số thẻ không hợp lệ!" }, { "1234567890123456", "1", "Mã số thẻ không hợp lệ!" },
				{ "123456789012345", " ", "Bạn hãy nhập vào số Serial" } };
		for (String[] c : cases) {
			type(grp, "txtMaThe", c[0]);
			type(grp, "txtSeri", c[1]);
			GdxTestSupport.click(nap);
			waitNotice(c[2]);
		}
	}

	/**
	 * A gift needs balance plus price: 10000 + 24000 = 34000. At 33999 only a notice appears and
	 * no confirm opens. At exactly 34000 the confirm dialog opens.
	 */
	@Test
	public void giftNeedsItsBalancePlusItsPrice() throws Exception {
		GiftInfo gift = new GiftInfo();
		gift.name = "Thẻ Viettel 20,000đ";
		gift.balance = 10000;
		gift.price = 24000;
		BaseInfo.gI().giftTheCao.add(gift);
		GdxTestSupport.onRender(() -> s().dialogDoiThuong.onShow());
		ScrollPane pane = field(s().dialogDoiThuong.groupDialog, "scrollPane");
		MyButton row = (MyButton) ((Group) ((Table) pane.getActor()).getChildren().get(0)).getChildren().get(0);
		me().money = 33999;
		GdxTestSupport.click(row);
		waitNotice("Bạn cần phải có ít nhất " + BaseInfo.formatMoney(34000) + " USD để đổi lấy phần quà này");
		assertFalse(s().dialogConfirm.isShowing);
		me().money = 34000;
		GdxTestSupport.click(row);
		assertTrue(GdxTestSupport.waitFor(() -> s().dialogConfirm.isShowing, 3000));
	}
}
