/*
 * Runs the login screen against a GameServer started fresh for each test, typing into private
 * fields and pressing private buttons found by name through GdxTestSupport.field. Each step ends
 * by polling for up to five seconds, either for a notice text in dialogThongBao or for the screen
 * state to reach MENU. The shared MainGame carries over between tests, so start hides the dialogs
 * an earlier test may have left open.
 */
package com.ralvelio.jqkpro.clientservice;

import static com.ralvelio.jqkpro.GdxTestSupport.field;
import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.ralvelio.jqkpro.GdxTestSupport;
import com.ralvelio.jqkpro.MainGame;
import com.ralvelio.jqkpro.actor.MyButton;
import com.ralvelio.jqkpro.base.BaseInfo;
import com.ralvelio.jqkpro.component.MyTextField;
import com.ralvelio.jqkpro.controller.ResourceManager;
import com.ralvelio.jqkpro.network.NetworkUtil;
import com.ralvelio.jqkpro.object.ListBetMoney;
import com.ralvelio.jqkpro.object.MainInfo;
import com.ralvelio.jqkpro.screens.MainScreen;
import com.ralvelio.jqkpro.screens.MainScreen.StateGame;
import com.ralvelio.jqkpro.statics.Res;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.facebook.FacebookStub;
import standin.server.GameServer;

/** The login screen against the server stand-in: logins, notices and a lost connection. */
public class LoginFlowTest {
	private GameServer g;
	private MainGame game;

	@Before
	public void start() throws Exception {
		g = GdxTestSupport.startServer();
		game = GdxTestSupport.game();
		GdxTestSupport.onRender(() -> {
			s().dialogThongBao.onHide();
			s().dialogNofify.onHide();
			s().dialogWaitting.onHide();
		});
	}

	/**
	 * The client connection is closed before the server stops; g is null here when
	 * connectionLostThenServerDown has already stopped it.
	 */
	@After
	public void stop() {
		NetworkUtil.GI().close();
		if (g != null)
			g.stop();
	}

	private MainScreen s() {
		return game.mainScreen;
	}

	private void type(String user, String pass) throws Exception {
		GdxTestSupport.type((MyTextField) field(s().login, "txtUsername"), user);
		GdxTestSupport.type((MyTextField) field(s().login, "txtPassword"), pass);
	}

	private void click(String button) throws Exception {
		GdxTestSupport.click((MyButton) field(s().login, button));
	}

	/**
	 * Reads the notice label through two private fields and rethrows the checked reflection
	 * exception unchecked, so the method can run inside a waitFor lambda.
	 */
	private String notice() {
		try {
			return ((Label) field(field(s().dialogThongBao, "groupDialog"), "lblConttent")).getText().toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private void waitNotice(String text) {
		// The expected text is the assertion message, so a timeout names the notice that never
		// came.
		assertTrue(text, GdxTestSupport.waitFor(() -> s().dialogThongBao.isShowing && notice().equals(text), 5000));
	}

	private void waitMenu() {
		assertTrue(GdxTestSupport.waitFor(() -> s().stateGame == StateGame.MENU, 5000));
	}

	@Test
	public void loginRegistersThenRefusesWrongPassword() throws Exception {
		// An empty name and password give a notice and no login.
		type("", "");
		click("btnLogin");
		waitNotice("Bạn chưa nhập tên đăng nhập hoặc mật khẩu");

		// A new nick registers on the spot: the server gives 50000 money, 500000 chip, one
		// message, at least six exchange rates and six items, and the nick is saved as the
		// username.
		type("an", "123");
		click("btnLogin");
		waitMenu();
		MainInfo me = BaseInfo.gI().mainInfo;
		assertEquals("an", me.nick);
		assertEquals(50000, me.money);
		assertEquals(500000, me.chip);
		assertEquals("an", game.myPref.getUsername());
		assertTrue(GdxTestSupport.waitFor(() -> BaseInfo.gI().allMess.size() == 1, 3000));
		assertTrue(BaseInfo.gI().list_tygia.size() >= 6);
		assertEquals(6, game.listItems.size());
		assertFalse(ListBetMoney.gI().getBet(1, 500000).isEmpty());

		// Closing the connection, hiding the notify dialog and going back to LOGIN on the render
		// thread acts as a logout, so the same nick can try a wrong password; that leaves the wait
		// dialog hidden and the screen on LOGIN.
		GdxTestSupport.onRender(() -> {
			NetworkUtil.GI().close();
			s().dialogNofify.onHide();
			s().setStage(StateGame.LOGIN);
		});
		type("an", "sai");
		click("btnLogin");
		waitNotice("Sai mật khẩu! Tên đăng nhập này đã có người dùng.");
		assertFalse(s().dialogWaitting.isShowing);
		assertEquals(StateGame.LOGIN, s().stateGame);
	}

	@Test
	public void guestLogsInUnderKeptId() throws Exception {
		click("btnChoiNgay");
		waitMenu();
		// The guest nick is "guest" followed by the guest id kept in the preferences.
		assertEquals("guest" + game.myPref.getGuestId(), BaseInfo.gI().mainInfo.nick);
	}

	@Test
	public void facebookLoginLoadsAvatarFromServer() throws Exception {
		click("btnLoginFB");
		waitMenu();
		// The avatar link is built from the server's HTTP port and FacebookStub.USER_ID, and the
		// loaded picture replaces the default avatars[0] texture.
		assertEquals("http://127.0.0.1:" + g.getHttpPort() + "/avatar/" + FacebookStub.USER_ID + ".png",
				BaseInfo.gI().mainInfo.link_Avatar);
		assertTrue(s().menu.btnBanbe.isVisible());
		final Image avata = (Image) field(s().menu, "avata");
		assertTrue(GdxTestSupport.waitFor(() -> ((TextureRegionDrawable) avata.getDrawable()).getRegion()
				.getTexture() != ResourceManager.shared().avatars[0].getTexture(), 5000));
	}

	@Test
	public void noticesAndServerMessagesShow() throws Exception {
		type("binh", "1");
		click("btnLogin");
		waitMenu();
		assertTrue(GdxTestSupport.waitFor(() -> s().dialogNofify.isShowing, 3000));
		assertEquals("Thông báo", BaseInfo.gI().notifies.get(0).title);
		// Server state is used under g's lock, as everywhere these tests reach into it, and the
		// message reaches the client as a notice.
		synchronized (g) {
			g.state.online().get(0).sendMessageServer("Xin chào");
		}
		waitNotice("Xin chào");
	}

	@Test
	public void connectionLostThenServerDown() throws Exception {
		type("cuong", "1");
		click("btnLogin");
		waitMenu();
		// Stopping the server while in the menu brings the lost-connection notice and returns to
		// LOGIN; g is nulled so stop() does not stop it twice, and the next login fails to connect
		// with the wait dialog hidden again.
		g.stop();
		g = null;
		waitNotice("Mất kết nối tới máy chủ!");
		assertEquals(StateGame.LOGIN, s().stateGame);

		GdxTestSupport.onRender(() -> s().dialogThongBao.onHide());
		click("btnLogin");
		waitNotice("Không thể kết nối tới máy chủ!");
		assertFalse(s().dialogWaitting.isShowing);
	}

	@Test
	public void loginScreenShowsServerHotline() throws Exception {
		// The hotline set on the server before login is copied into Res.TXT_PhoneNumber, and the
		// login screen shows it once redrawn.
		g.state.hotline = "0987654321";
		type("dung", "1");
		click("btnLogin");
		waitMenu();
		assertTrue(GdxTestSupport.waitFor(() -> Res.TXT_PhoneNumber.equals("0987654321"), 3000));
		GdxTestSupport.onRender(() -> {
			s().setStage(StateGame.LOGIN);
			s().login.draw();
		});
		MyButton phone = (MyButton) field(s().login, "btnNumPhone");
		assertEquals("Hotline: 0987654321", phone.getText().toString());
		assertEquals("Version: 1.3.4.3", ((Label) field(s().login, "lblTengame")).getText().toString());
	}
}
