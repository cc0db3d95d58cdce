/*
 * Drives the menu's account dialogs against a GameServer started for each test, logging in with a
 * fresh nick each time and then checking both what the client shows and what the server's Account
 * for that nick holds. Buttons, fields and labels are private, so they are found by name through
 * GdxTestSupport.field and then clicked or typed into. Server state is read and seeded only while
 * holding g's lock. stop hides every dialog a test may open, since the MainGame and its MainScreen
 * carry over to the next test.
 */
package com.ralvelio.jqkpro.dialog;

import static com.ralvelio.jqkpro.GdxTestSupport.field;
import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.ralvelio.jqkpro.GdxTestSupport;
import com.ralvelio.jqkpro.MainGame;
import com.ralvelio.jqkpro.base.BaseInfo;
import com.ralvelio.jqkpro.component.MyTextField;
import com.ralvelio.jqkpro.controller.ResourceManager;
import com.ralvelio.jqkpro.network.NetworkUtil;
import com.ralvelio.jqkpro.screens.MainScreen;
import com.ralvelio.jqkpro.screens.MainScreen.StateGame;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.facebook.FacebookStub;
import standin.server.Account;
import standin.server.GameServer;
import standin.sms.SmsStub;

/** Profile, mail, rewards and Facebook invites from the menu, and the rules they rest on. */
public class AccountDialogsTest {
	private GameServer g;
	private MainGame game;
	/**
	 * Set by login and used by account() to find the server record of the current user.
	 */
	private String nick;

	@Before
	public void start() throws Exception {
		g = GdxTestSupport.startServer();
		game = GdxTestSupport.game();
	}

	@After
	public void stop() {
		GdxTestSupport.onRender(() -> {
			for (BaseDialog d : new BaseDialog[] { s().dialogThongTin, s().dialogDatTen, s().dialogAvatar, s().dialogChangePass,
					s().dialogHomThu, s().dialogNhanThuong, s().dialogDocThu, s().dialogDocEvent, s().dialogMoiBanBeFB,
					s().dialogConfirm, s().dialogThongBao, s().dialogNofify })
				d.onHide();
		});
		NetworkUtil.GI().close();
		g.stop();
	}

	private MainScreen s() {
		return game.mainScreen;
	}

	private static void click(Object o, String name) throws Exception {
		GdxTestSupport.click((Actor) field(o, name));
	}

	private static void waitFor(BooleanSupplier cond) {
		assertTrue(GdxTestSupport.waitFor(cond, 5000));
	}

	/**
	 * Every account uses the password 123, and the wait ends only once the menu is up and the
	 * notify dialog is showing.
	 */
	private void login(String name) throws Exception {
		nick = name;
		GdxTestSupport.type((MyTextField) field(s().login, "txtUsername"), name);
		GdxTestSupport.type((MyTextField) field(s().login, "txtPassword"), "123");
		click(s().login, "btnLogin");
		waitFor(() -> s().stateGame == StateGame.MENU && s().dialogNofify.isShowing);
	}

	private Account account() {
		synchronized (g) {
			return g.state.accounts.byNick(nick);
		}
	}

	/**
	 * Hiding the dialog after a match keeps the next waitNotice from passing on a notice still
	 * open from this one.
	 */
	private void waitNotice(String text) throws Exception {
		final Label l = field(s().dialogThongBao.groupDialog, "lblConttent");
		waitFor(() -> s().dialogThongBao.isShowing && l.getText().toString().equals(text));
		GdxTestSupport.onRender(() -> s().dialogThongBao.onHide());
	}

	/** Row i of a mail list: its group (row button, time, sender, text, delete button). */
	private static Group row(Object group, int i) throws Exception {
		Table t = (Table) ((ScrollPane) field(group, "scrollPane")).getActor();
		return (Group) t.getChildren().get(i);
	}

	private void typeInto(Object o, String name, String text) throws Exception {
		GdxTestSupport.type((MyTextField) field(o, name), text);
	}

	@Test
	public void profileAvatarAndRenameGoToServer() throws Exception {
		login("acc10");
		click(s().menu, "khung_info");
		assertTrue(s().dialogThongTin.isShowing);
		GroupThongTin tt = (GroupThongTin) s().dialogThongTin.groupDialog;
		click(tt, "txt_email");
		typeInto(tt, "txt_email", "an@mail.vn");
		click(tt, "edit_email");
		// The email edit goes to the server, whose account record then holds the new address.
		waitNotice("Cập nhật email thành công!");
		assertEquals("an@mail.vn", account().email);

		click(tt, "btnSuaAnh");
		assertTrue(s().dialogAvatar.isShowing);
		assertFalse(s().dialogThongTin.isShowing);
		// Button index 4 sets idAvata 5, one above the index, while the menu picture uses
		// avatars[4].
		GdxTestSupport.click(((GroupAvatar) s().dialogAvatar.groupDialog).btnAvatars[4]);
		final Image avata = field(s().menu, "avata");
		waitFor(() -> BaseInfo.gI().mainInfo.idAvata == 5
				&& ((TextureRegionDrawable) avata.getDrawable()).getRegion() == ResourceManager.shared().avatars[4]);
		assertEquals(5, account().idAvata);

		click(s().menu, "nameUser");
		assertTrue(s().dialogDatTen.isShowing);
		GroupDatTen dt = (GroupDatTen) s().dialogDatTen.groupDialog;
		// A name made only of spaces counts as no name at all.
		GdxTestSupport.type(dt.txtTen, "   ");
		GdxTestSupport.click(dt.btnOK);
		waitNotice("Bạn chưa nhập tên!");
		GdxTestSupport.type(dt.txtTen, "Teo Em");
		GdxTestSupport.click(dt.btnOK);
		waitNotice("Đổi tên thành công!");
		assertEquals("Teo Em", account().displayname);
		final Label name = field(s().menu, "nameUser");
		waitFor(() -> name.getText().toString().equals("Teo Em"));
	}

	@Test
	public void phoneMustBeTenToTwelveDigits() throws Exception {
		login("acc11");
		click(s().menu, "khung_info");
		GroupThongTin tt = (GroupThongTin) s().dialogThongTin.groupDialog;
		// The field drops the letter as it is typed, so 09a12345 leaves 0912345; those seven
		// digits are refused and ten digits are accepted.
		typeInto(tt, "txt_sdt", "09a12345");
		assertEquals("0912345", ((MyTextField) field(tt, "txt_sdt")).getText());
		click(tt, "edit_sdt");
		waitNotice("Số điện thoại không đúng");
		typeInto(tt, "txt_sdt", "0912345678");
		click(tt, "edit_sdt");
		waitNotice("Cập nhật số điện thoại thành công!");
		assertEquals("0912345678", account().phone);
	}

	@Test
	public void winLossRowsPairByIndexAndStopAtAMissingLoss() throws Exception {
		synchronized (g) {
			Account a = g.state.accounts.create("acc12", "123");
			// Entries are game-count pairs matched by position: game 1 has 5 wins and 4 losses,
			// game 3 has 2 and 7, and the third win entry 8-1 has no loss at index 2, so only two
			// rows are built.
			a.soLanThang = "1-5,3-2,8-1";
			a.soLanThua = "1-4,3-7";
		}
		login("acc12");
		click(s().menu, "khung_info");
		GroupThongTin tt = (GroupThongTin) s().dialogThongTin.groupDialog;
		click(tt, "btnThongtin");
		Table t = (Table) ((ScrollPane) field(tt, "scrollThangthua")).getActor();
		assertEquals(2, t.getChildren().size);
		String[][] want = { { "Tiến lên", "5/4" }, { "Mậu binh", "2/7" } };
		for (int i = 0; i < 2; i++) {
			Group r = (Group) t.getChildren().get(i);
			assertEquals(want[i][0], ((Label) r.getChildren().get(1)).getText().toString());
			assertEquals(want[i][1], ((Label) r.getChildren().get(2)).getText().toString());
		}
	}

	@Test
	public void changePassRefusesThreeWaysThenSendsTheSms() throws Exception {
		login("acc13");
		click(s().menu, "khung_info");
		GroupThongTin tt = (GroupThongTin) s().dialogThongTin.groupDialog;
		GroupChangePass cp = (GroupChangePass) s().dialogChangePass.groupDialog;
		// Each row holds the old password, the new one, the confirmation and the expected notice;
		// an empty old password, a wrong old password and differing new ones are refused, and the
		// last row has no notice because it opens the confirm dialog instead.
		String[][] tries = { { "", "456", "456", "Bạn hãy nhập đủ thông tin" }, { "sai", "456", "456", "Mật khẩu cũ không đúng!" },
				{ "123", "456", "789", "Mật khẩu không giống nhau!" }, { "123", "456", "456", null } };
		for (String[] t : tries) {
			click(tt, "btnChangPass");
			assertTrue(s().dialogChangePass.isShowing);
			typeInto(cp, "txtOldPass", t[0]);
			typeInto(cp, "txtNewPass", t[1]);
			typeInto(cp, "txtConfirm", t[2]);
			click(cp, "btnOK");
			if (t[3] != null)
				waitNotice(t[3]);
		}
		assertTrue(s().dialogConfirm.isShowing);
		// The count taken before OK marks where this test's message lands in the shared sent list.
		int sent = SmsStub.sent.size();
		click(s().dialogConfirm.groupDialog, "btnOK");
		// The SMS text is the syntax, the user id, then the old and new passwords, sent to
		// SMS_CHANGE_PASS_NUMBER.
		String sms = BaseInfo.gI().SMS_CHANGE_PASS_SYNTAX + " " + BaseInfo.gI().mainInfo.userID + " 123 456";
		waitNotice("Đã gửi tin nhắn \"" + sms + "\" tới " + BaseInfo.gI().SMS_CHANGE_PASS_NUMBER);
		assertArrayEquals(new String[] { sms, BaseInfo.gI().SMS_CHANGE_PASS_NUMBER }, SmsStub.sent.get(sent));
	}

	@Test
	public void mailReadBadgesAndEvents() throws Exception {
		login("acc14");
		synchronized (g) {
			// The mail arrives while the user is logged in and joins the one message from login,
			// so both badges read 2.
			g.state.mail(account(), "Admin", "Thư thứ hai, dài hơn mười lăm ký tự.");
		}
		final Label badge = field(s().menu, "lblNumMess"), badge2 = field(s().menu, "lblNumMess2");
		waitFor(() -> BaseInfo.gI().allMess.size() == 2 && badge.isVisible() && badge.getText().toString().equals("2")
				&& badge2.getText().toString().equals("2"));
		click(s().menu, "btnMail");
		GroupHomThu ht = (GroupHomThu) s().dialogHomThu.groupDialog;
		// Row 0 is the new mail; opening it closes the mailbox, marks it read on client and server
		// and drops the badge to 1.
		GdxTestSupport.click(row(ht, 0).getChildren().get(0));
		assertFalse(s().dialogHomThu.isShowing);
		assertTrue(s().dialogDocThu.isShowing);
		GroupDocThu doc = (GroupDocThu) s().dialogDocThu.groupDialog;
		assertEquals("Từ: Admin", doc.lblFrom.getText().toString());
		assertEquals("Thư thứ hai, dài hơn mười lăm ký tự.", doc.lblContent.getText().toString());
		waitFor(() -> BaseInfo.gI().allMess.get(0).isread == 1 && badge.getText().toString().equals("1"));
		assertEquals(1, account().inbox.get(0).isread);

		final Label bar = field(s().menu.textNoti, "lb_thongbao");
		// The notice bar carries event 1's content; event 0 then opens from the mailbox's event
		// tab, and its OK returns to the mailbox.
		waitFor(() -> bar.getText().toString().contains(BaseInfo.gI().allEvent.get(1).content));
		GdxTestSupport.onRender(() -> s().dialogDocThu.onHide());
		click(s().menu, "btnMail");
		click(ht, "btn_event");
		GdxTestSupport.click(row(ht, 0).getChildren().get(0));
		assertTrue(s().dialogDocEvent.isShowing);
		GroupDocEvent ev = (GroupDocEvent) s().dialogDocEvent.groupDialog;
		assertEquals(BaseInfo.gI().allEvent.get(0).content, ev.lblContent.getText().toString());
		GdxTestSupport.click(ev.btnOK);
		assertFalse(s().dialogDocEvent.isShowing);
		assertTrue(s().dialogHomThu.isShowing);
		assertTrue(((com.ralvelio.jqkpro.actor.MyButton) field(ht, "btn_event")).isDisabled());
	}

	@Test
	public void deleteAsksThenRemovesOnlyThatMessage() throws Exception {
		login("acc15");
		synchronized (g) {
			g.state.mail(account(), "Admin", "Thư mới");
		}
		waitFor(() -> BaseInfo.gI().allMess.size() == 2);
		// Rows follow allMess order, so deleting row 0 must leave the id held at index 1.
		final int keep = BaseInfo.gI().allMess.get(1).id;
		GroupHomThu ht = (GroupHomThu) s().dialogHomThu.groupDialog;
		click(s().menu, "btnMail");
		GdxTestSupport.click(row(ht, 1).getChildren().get(4));
		assertTrue(s().dialogConfirm.isShowing);
		// Closing the confirm dialog for row 1 deletes nothing.
		click(s().dialogConfirm.groupDialog, "btnClose");
		assertEquals(2, BaseInfo.gI().allMess.size());
		click(s().menu, "btnMail");
		GdxTestSupport.click(row(ht, 0).getChildren().get(4));
		click(s().dialogConfirm.groupDialog, "btnOK");
		assertTrue(s().dialogHomThu.isShowing);
		assertEquals(1, ((Table) ((ScrollPane) field(ht, "scrollPane")).getActor()).getChildren().size);
		// The removal reaches the server, whose inbox keeps only that same id.
		waitFor(() -> account().inbox.size() == 1);
		assertEquals(keep, account().inbox.get(0).id);
		assertEquals(keep, BaseInfo.gI().allMess.get(0).id);
	}

	@Test
	public void rewardsReadDeleteThenEmptyBoxNotice() throws Exception {
		login("acc16");
		GroupNhanThuong nt = (GroupNhanThuong) s().dialogNhanThuong.groupDialog;
		GdxTestSupport.click(s().menu.btnnhanthuong);
		assertTrue(s().dialogNhanThuong.isShowing);
		GdxTestSupport.click(row(nt, 0).getChildren().get(0));
		assertTrue(s().dialogDocThu.isShowing);
		// Opening the single reward message drops the unread count to 0 and marks it read.
		waitFor(() -> BaseInfo.gI().soTinNhan == 0 && BaseInfo.gI().allMess.get(0).isread == 1);
		GdxTestSupport.onRender(() -> s().dialogDocThu.onHide());

		GdxTestSupport.click(s().menu.btnnhanthuong);
		GdxTestSupport.click(row(nt, 0).getChildren().get(4));
		click(s().dialogConfirm.groupDialog, "btnOK");
		// Deleting it empties both the client list and the server inbox.
		waitFor(() -> BaseInfo.gI().allMess.isEmpty() && account().inbox.isEmpty());
		GdxTestSupport.onRender(() -> s().dialogHomThu.onHide());

		GdxTestSupport.click(s().menu.btnnhanthuong);
		Label notice = field(nt, "lblNotificationt");
		// With no messages left, the reward dialog shows its empty-box notice on stage.
		assertTrue(notice.isVisible() && notice.getStage() != null);
		assertEquals("Bạn không còn thư nào.", notice.getText().toString());

		// Logging out and in again loads no messages, so the delete held on the server.
		GdxTestSupport.onRender(() -> {
			NetworkUtil.GI().close();
			s().dialogNofify.onHide();
			s().setStage(StateGame.LOGIN);
		});
		login("acc16");
		assertTrue(BaseInfo.gI().allMess.isEmpty() && account().inbox.isEmpty());
	}

	@Test
	public void invitesTickedFacebookFriends() throws Exception {
		click(s().login, "btnLoginFB");
		waitFor(() -> s().stateGame == StateGame.MENU);
		GdxTestSupport.click(s().menu.btnBanbe);
		assertTrue(s().dialogMoiBanBeFB.isShowing);
		GroupMoiBanBeFB fb = (GroupMoiBanBeFB) s().dialogMoiBanBeFB.groupDialog;
		// One box is built for each friend FacebookStub returns.
		assertEquals(FacebookStub.getFriends().size(), fb.boxes.size());
		GdxTestSupport.click(fb.btnMoi);
		waitNotice("Bạn chưa chọn bạn nào!");
		GdxTestSupport.click(fb.boxes.get(0));
		GdxTestSupport.click(fb.boxes.get(2));
		// Only the invites after this count are compared: ticked friends 0 and 2, in that order,
		// and the dialog closes after sending.
		int before = FacebookStub.invited.size();
		GdxTestSupport.click(fb.btnMoi);
		waitNotice("Đã gửi lời mời tới 2 bạn.");
		assertEquals(Arrays.asList(FacebookStub.getFriends().get(0), FacebookStub.getFriends().get(2)),
				FacebookStub.invited.subList(before, FacebookStub.invited.size()));
		assertFalse(s().dialogMoiBanBeFB.isShowing);
	}
}
