/*
 * Implements IPlatform for the desktop. Logins open the network connection off the render thread
 * and then send the login request. Payment, SMS and Facebook calls go through local helper classes
 * and report their results through the main screen's notice dialog.
 */
package com.ralvelio.jqkpro.desktop;

import com.badlogic.gdx.Gdx;
import com.ralvelio.jqkpro.IPlatform;
import com.ralvelio.jqkpro.MainGame;
import com.ralvelio.jqkpro.base.BaseInfo;
import com.ralvelio.jqkpro.clientservice.SendData;
import com.ralvelio.jqkpro.network.NetworkUtil;

import java.util.ArrayList;
import java.util.Random;

import standin.billing.BillingStub;
import standin.facebook.FacebookStub;
import standin.sms.SmsStub;

/**
 * Desktop side of MainGame.ui: logins over the network, SMS, Facebook and billing through the
 * stand-ins in stubs/.
 */
public class DesktopPlatform implements IPlatform {

	private MainGame game() {
		return BaseInfo.gI().game;
	}

	@Override
	public void onPayment(String productId) {
		if (BillingStub.purchase(productId)) {
			SendData.onSendInApp(productId);
		} else {
			game().mainScreen.dialogThongBao.onShow("Giao dịch chưa được thanh toán.", null);
		}
	}

	@Override
	public void onSendSMS(String content, String number) {
		game().mainScreen.dialogThongBao.onShow(SmsStub.send(content, number), null);
	}

	@Override
	public void onSendSMS9029(String content, String number) {
		game().mainScreen.dialogThongBao.onShow(SmsStub.send(content, number), null);
	}

	@Override
	public int getcountry() {
		// Always 0 on this platform.
		return 0;
	}

	@Override
	public void onLoginDuKhach() {
		String id = game().myPref.getGuestId();
		if (id == null || id.length() == 0) {
			// Random nine-digit id: 100000000 plus a value from 0 to 899999999 gives 100000000 to
			// 999999999. It is stored, so later guest logins reuse the same id.
			id = "" + (100000000 + new Random().nextInt(900000000));
			game().myPref.putGuestId(id);
		}
		onLogin(id, "", (byte) 1, "");
	}

	@Override
	public void onLogin(final String username, final String pass, final byte type, final String extra) {
		// connect() runs on its own thread so the render loop keeps drawing. On success the login
		// request is sent from this thread; on failure the callback is posted to the render thread
		// with postRunnable.
		new Thread(new Runnable() {
			@Override
			public void run() {
				if (NetworkUtil.GI().connect()) {
					SendData.onLogin(username, pass, type, extra);
				} else {
					Gdx.app.postRunnable(new Runnable() {
						@Override
						public void run() {
							NetworkUtil.GI().handler.listener.onConnectionFail();
						}
					});
				}
			}
		}, "jqkpro-login").start();
	}

	@Override
	public void onLoginFacebook() {
		String[] fb = FacebookStub.signIn();
		onLogin(fb[0], fb[1], (byte) 2, "");
	}

	@Override
	public void onShowInAppPurchase() {
		SendData.onGetListProduct();
	}

	@Override
	public ArrayList<String> getFacebookFriends() {
		return new ArrayList<>(FacebookStub.getFriends());
	}

	@Override
	public int inviteFacebookFriends(ArrayList<String> ids) {
		return FacebookStub.invite(ids);
	}
}
