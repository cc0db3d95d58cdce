/*
 * Builds the main lobby screen on an 800 by 480 frame: top-bar buttons, a player info panel with
 * balance labels, unread-message badges, a notice banner, and a horizontally scrolling row of game
 * buttons. Most buttons open a dialog owned by the MainScreen; the game buttons and the reward
 * button may instead send a request through SendData. The stage keeps little state of its own.
 * Each frame, act reads the shared BaseInfo singleton to refresh balances and badges, and to react
 * to the in-app purchase flag, which it clears. setNewInfo_user copies the current user's name,
 * ID, avatar and VIP level into the panel. Leaving through the exit dialog or the back key closes
 * the network connection before switching to the login stage.
 */
package com.ralvelio.jqkpro.stagegame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.ralvelio.jqkpro.actor.MyButton;
import com.ralvelio.jqkpro.actor.TextNoti;
import com.ralvelio.jqkpro.base.BaseInfo;
import com.ralvelio.jqkpro.base.HttpImageNew;
import com.ralvelio.jqkpro.clientservice.SendData;
import com.ralvelio.jqkpro.controller.ChildScrListener;
import com.ralvelio.jqkpro.controller.ResourceManager;
import com.ralvelio.jqkpro.dialog.GroupNapTien;
import com.ralvelio.jqkpro.network.NetworkUtil;
import com.ralvelio.jqkpro.object.LevelVip;
import com.ralvelio.jqkpro.screens.MainScreen;
import com.ralvelio.jqkpro.screens.MainScreen.StateGame;
import com.ralvelio.jqkpro.stagegame.base.GameStage;
import com.ralvelio.jqkpro.statics.Res;

public class MenuStage extends GameStage {
	private Image	background;

	public MyButton		btnnapxu;
	public MyButton		btndoitien;
	public MyButton		btn_doithuong;
	public MyButton		btnnhanthuong;
	private MyButton		btnexit;
	private MyButton		btnsetting;
	private MyButton		btnhuongdan;
	private MyButton		btnMail;
	public MyButton		btnBanbe;

	private Image			bkgNumMess;
	private Label			lblNumMess;
	private Image			bkgNumMess2;
	private Label			lblNumMess2;

	private LevelVip		levelVip;

	private Image			xuFree;
	private Image			xuVip;

	private Label			lbl_xu_free;
	private Label			lbl_xu_vip;
	private Image			khung_info;
	private Label			nameUser;
	private Label			idUser;
	private Image			avata;

	ScrollPane	scrollPane;
	/**
	 * Atlas region names of the game buttons; each entry's index is mapped to a server game ID in
	 * createScollPane, so reordering this array changes which game each button requests.
	 */
	String[]		mybtn	= { "xocdia", "Tien_Len", "samloc", "Phom", "Lieng", "Mau_Binh", "Poker", "Xi_to", "3Cay"};

	public TextNoti	textNoti;
	/**
	 * Loads a remote avatar picture into avata when the user has no built-in avatar index.
	 */
	private HttpImageNew			http	= new HttpImageNew();

	public MenuStage(final MainScreen screen) {
		super(screen);

		background = new Image(ResourceManager.shared().atlasThanbai.findRegion("back_menu"));
		addActor(background);
		btnnapxu = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("nap")) {
			@Override
			public void precessClicked() {
				// Any value other than 10 opens the card top-up tab. A value of 10 shows the
				// waiting dialog and starts in-app purchase; act hides that dialog once
				// BaseInfo.isInAppPurchase turns true.
				if(BaseInfo.gI().isCharging != 10){
					screen.dialogNapTien.onShow(GroupNapTien.TAB_THE_CAO);
				}else{
					screen.dialogWaitting.onShow();
					screen.game.ui.onShowInAppPurchase();
				}				
			}
		};
		btndoitien = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("doitien")) {
			@Override
			public void precessClicked() {
				screen.dialogDoiTien.onShow();
			}

		};
		btn_doithuong = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("doithuong")) {
			@Override
			public void precessClicked() {
				// The reward dialog opens only when both gift lists are already filled; otherwise
				// only a gift-info request is sent, and nothing opens from this click.
				if (BaseInfo.gI().giftPhanQua.size() > 0 && BaseInfo.gI().giftTheCao.size() > 0) {
					screen.dialogDoiThuong.onShow();
					screen.dialogWaitting.onHide();
				} else {
					SendData.onGetInfoGift();
				}
			}
		};
		btnnhanthuong = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("nhanthuong")) {
			@Override
			public void precessClicked() {
				screen.dialogNhanThuong.onShow(BaseInfo.gI().allMess);
			}
		};
		btnexit = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("btnback")) {
			@Override
			public void precessClicked() {
				// The listener runs on dismissal and checks Res.onClickOk, so cancelling leaves
				// the connection open and the stage unchanged.
				screen.dialogConfirm.onShow("Bạn có muốn thoát game?", "THOÁT GAME", new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {
						if (Res.onClickOk) {
							// The connection is closed before switching to login, the same order
							// keyDown uses.
							NetworkUtil.GI().close();
							screen.setStage(StateGame.LOGIN);
						}
					}
				});

			}
		};
		btnsetting = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("setting")) {
			@Override
			public void precessClicked() {
				// The isShowing guard keeps a second click from reopening a dialog that is already
				// up.
				if (!screen.dialogSetting.isShowing) {
					screen.dialogSetting.onShow();
				}
			}
		};
		btnhuongdan = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("huongdan")) {
			@Override
			public void precessClicked() {
				if (!screen.dialogHuongDan.isShowing) {
					screen.dialogHuongDan.onShow();
				}
			}
		};
		btnMail = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("km")) {
			@Override
			public void precessClicked() {
				screen.dialogHomThu.onShow(BaseInfo.gI().allMess, null);
			}
		};
		btnBanbe = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("banbe")) {
			@Override
			public void precessClicked() {
				screen.dialogMoiBanBeFB.onShow();
			}
		};

		// Unread-count badge on the mail button; its text and visibility are driven by soTinNhan
		// in act, which hides it whenever the count is zero or less.
		bkgNumMess = new Image(ResourceManager.shared().atlasThanbai.findRegion("icon_sothu"));
		lblNumMess = new Label("1", ResourceManager.shared().lblStyleTahoma16);

		lblNumMess.setWidth(bkgNumMess.getWidth());
		lblNumMess.setAlignment(Align.center);

		bkgNumMess2 = new Image(ResourceManager.shared().atlasThanbai.findRegion("vongdo"));
		// Enlarges the red ring by 5 pixels in each direction before the label width is taken from
		// it, so the count centres on the larger ring.
		bkgNumMess2.setSize(bkgNumMess2.getWidth() + 5, bkgNumMess2.getHeight() + 5);
		lblNumMess2 = new Label("7", ResourceManager.shared().lblStyleTahoma16);

		lblNumMess2.setWidth(bkgNumMess2.getWidth());
		lblNumMess2.setColor(Color.RED);
		lblNumMess2.setAlignment(Align.center);

		// These are children of btnnhanthuong, so the positions below are relative to the button.
		// With a 100 by 80 button and a 30 by 30 ring, the ring sits at (68, 48), 2 pixels in from
		// the top-right corner.
		btnnhanthuong.addActor(bkgNumMess2);
		btnnhanthuong.addActor(lblNumMess2);
		bkgNumMess2.setPosition(btnnhanthuong.getWidth() - bkgNumMess2.getWidth() - 2, btnnhanthuong.getHeight() - bkgNumMess2.getHeight() - 2);
		lblNumMess2.setPosition(bkgNumMess2.getX(), bkgNumMess2.getY() + 2.5f);

		levelVip = new LevelVip();
		levelVip.setScale(0.7f);
		levelVip.setTouchable(Touchable.disabled);
		levelVip.setNumStar(0);

		xuFree = new Image(ResourceManager.shared().atlasThanbai.findRegion("xu_free"));
		xuVip = new Image(ResourceManager.shared().atlasThanbai.findRegion("xu_vip"));

		lbl_xu_free = new Label("200", ResourceManager.shared().lblStyleTahoma20);
		lbl_xu_free.setColor(Color.valueOf("30b40d"));

		lbl_xu_vip = new Label("500", ResourceManager.shared().lblStyleTahoma20);
		lbl_xu_vip.setColor(Color.valueOf("fabd00"));

		// The balance labels are children of the top-up button; the paid balance sits above the
		// free one, at y 29 versus y 4.
		btnnapxu.addActor(lbl_xu_free);
		btnnapxu.addActor(lbl_xu_vip);

		lbl_xu_vip.setPosition(5, 29);
		lbl_xu_free.setPosition(5, 4);

		khung_info = new Image(ResourceManager.shared().atlasThanbai.findRegion("Khung_thong_tin"));
		khung_info.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if (!screen.dialogThongTin.isShowing) {
					screen.dialogThongTin.onShow(BaseInfo.gI().mainInfo);
				}
			}
		});
		khung_info.setSize(khung_info.getWidth() + 3, khung_info.getHeight());
		nameUser = new Label("Player", ResourceManager.shared().lblStyleTahoma20);
		nameUser.setWidth(khung_info.getWidth() - 10);
		nameUser.setAlignment(Align.left);
		// nameUser is added after khung_info, so it is hit first and a tap on the name opens the
		// rename dialog instead of the profile dialog.
		nameUser.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if (!screen.dialogDatTen.isShowing) {
					screen.dialogDatTen.onShow();
				}
			}
		});

		idUser = new Label("1234", ResourceManager.shared().lblStyleTahoma20);
		idUser.setWidth(khung_info.getWidth() - 10);
		// Disabling touch on the ID label and the avatar lets taps on them reach the info frame
		// beneath.
		idUser.setTouchable(Touchable.disabled);
		idUser.setAlignment(Align.left);

		avata = new Image(ResourceManager.shared().avatars[0]);
		avata.setSize(50, 50);
		avata.setTouchable(Touchable.disabled);

		textNoti = new TextNoti(this);
		textNoti.setText("AAAAAAAAAAAAAa");

		// Vertically centres the exit button on the left edge (240 minus half its height), then
		// lowers it 10 pixels.
		btnexit.setPosition(-4, 240 - btnexit.getHeight() / 2 - 10);
		btnMail.setPosition(10, 480 - btnMail.getHeight() - 8);
		btnBanbe.setPosition(btnMail.getX() + btnMail.getWidth() + 5, btnMail.getY());
		// Help sits in the top-right corner, with 10 pixels of margin on the right and 8 on top;
		// settings sits 5 pixels to its left.
		btnhuongdan.setPosition(800 - btnhuongdan.getWidth() - 10, 480 - btnhuongdan.getHeight() - 8);
		btnsetting.setPosition(btnhuongdan.getX() - btnsetting.getWidth() - 5, btnhuongdan.getY());
		// Puts the badge's corner at the mail button's centre plus (5, 2), so it covers the
		// button's top-right quarter.
		bkgNumMess.setPosition(btnMail.getX() + btnMail.getWidth() - btnMail.getWidth() / 2 + 5, btnMail.getY() + btnMail.getHeight() - btnMail.getHeight() / 2 + 2);
		lblNumMess.setPosition(bkgNumMess.getX(), bkgNumMess.getY() + 1);
		khung_info.setPosition(2, 10);
		// The avatar is vertically centred in the frame; the name is placed near the avatar's top,
		// with the ID 28 pixels lower and the VIP stars 15 pixels lower.
		avata.setPosition(khung_info.getX() + 5, khung_info.getY() + khung_info.getHeight() / 2 - avata.getHeight() / 2);
		nameUser.setPosition(avata.getX() + avata.getWidth() + 10, avata.getY() + avata.getHeight() - nameUser.getHeight() / 2 - 10);
		idUser.setPosition(nameUser.getX(), nameUser.getY() - 28);
		levelVip.setPosition(nameUser.getX(), nameUser.getY() - 15);
		// The money buttons are chained left to right from the frame's right edge, each 1 to 1.5
		// pixels after the previous one, with small y offsets to line up their art.
		btnnapxu.setPosition(khung_info.getX() + khung_info.getWidth() + 1, khung_info.getY() + khung_info.getHeight() / 2 - btnnapxu.getHeight() / 2 + 1);
		btndoitien.setPosition(btnnapxu.getX() + btnnapxu.getWidth() + 1, btnnapxu.getY() - 3);
		btn_doithuong.setPosition(btndoitien.getX() + btndoitien.getWidth() + 1.5f, btndoitien.getY() + 2.5f);
		btnnhanthuong.setPosition(btn_doithuong.getX() + btn_doithuong.getWidth() + 1, btn_doithuong.getY() - 2);

		Image bkg_noti = new Image(ResourceManager.shared().atlasThanbai.findRegion("khung_nen_loa"));
		bkg_noti.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				screen.dialogHomThu.onShow(null, BaseInfo.gI().allEvent);
			}
		});
		// Centres the banner horizontally on x 400 and lets it run 5 pixels past the top edge.
		bkg_noti.setPosition(400 - bkg_noti.getWidth() / 2, 480 - bkg_noti.getHeight() + 5);
		textNoti.setPosition(bkg_noti.getX() + 52, bkg_noti.getY() + bkg_noti.getHeight() / 2 - 15);

		Image loa = new Image(ResourceManager.shared().atlasThanbai.findRegion("lound"));
		loa.setTouchable(Touchable.disabled);
		loa.setPosition(bkg_noti.getX() + 20, bkg_noti.getY() + bkg_noti.getHeight() / 2 - loa.getHeight() / 2);
		// Add order sets draw and hit order, because later actors sit on top. The banner and
		// speaker go under the scroll pane, and the buttons and panel go over it.
		addActor(bkg_noti);
		addActor(loa);

		createScollPane();

		addActor(textNoti);
		addActor(btn_doithuong);
		addActor(btnexit);
		addActor(btnsetting);
		addActor(btnhuongdan);
		addActor(btnMail);
		addActor(btnBanbe);
		addActor(bkgNumMess);
		addActor(lblNumMess);
		addActor(khung_info);
		addActor(avata);
		addActor(nameUser);
		addActor(idUser);
		addActor(btnnapxu);
		addActor(btndoitien);
		addActor(btnnhanthuong);

	}

	private void createScollPane() {
		Table table = new Table();
		// Each cell is spaced 20 pixels from the next and expands vertically, inside a 20-pixel
		// table padding.
		table.pad(20).defaults().expandY().space(20);
		for (int i = 0; i < mybtn.length; i++) {
			Group group = new Group();
			// The handler reads the button's name back through getName() and parses it as the
			// index into mybtn.
			MyButton btnGame = new MyButton(ResourceManager.shared().atlasThanbai.findRegion(mybtn[i]), i + "") {
				@Override
				public void precessClicked() {
					// Map the button index (its name) to the server game ID
					if (Integer.parseInt(getName()) == 0)
						screen.game.gameID = 9;
					if (Integer.parseInt(getName()) == 1)
						screen.game.gameID = 1;
					if (Integer.parseInt(getName()) == 2)
						screen.game.gameID = 6;
					if (Integer.parseInt(getName()) == 3)
						screen.game.gameID = 0;
					if (Integer.parseInt(getName()) == 4)
						screen.game.gameID = 5;
					if (Integer.parseInt(getName()) == 5)
						screen.game.gameID = 3;
					if (Integer.parseInt(getName()) == 6)
						screen.game.gameID = 8;
					if (Integer.parseInt(getName()) == 7)
						screen.game.gameID = 2;
					if (Integer.parseInt(getName()) == 8)
						screen.game.gameID = 4;
					// The waiting dialog is shown before the request goes out. The byte cast is
					// exact, since every mapped ID lies between 0 and 9.
					screen.dialogWaitting.onShow();
					SendData.onSendGameID((byte) screen.game.gameID);

				}
			};
			btnGame.setPosition(0, 10);
			group.addActor(btnGame);
			// The button is raised 10 pixels inside a group that is 10 pixels taller and 3 pixels
			// wider, leaving a margin below and to the right.
			group.setSize(btnGame.getWidth() + 3, btnGame.getHeight() + 10);
			table.add(group);
		}
		scrollPane = new ScrollPane(table, ResourceManager.shared().skinThanbai);
		// Horizontal scrolling only; vertical scrolling is disabled.
		scrollPane.setScrollingDisabled(false, true);
		// The pane spans x 100 to 740 and y 105 to 355.
		scrollPane.setPosition(100, 105);
		scrollPane.setSize(640, 250);

		addActor(scrollPane);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// Comparing before setText updates the label only when the formatted balance changes,
		// although the string is still built on every frame.
		if (!lbl_xu_free.getText().toString().equals(BaseInfo.formatMoney(BaseInfo.gI().mainInfo.chip) + " CEN")) {
			lbl_xu_free.setText(BaseInfo.formatMoney(BaseInfo.gI().mainInfo.chip) + " CEN");
		}
		if (!lbl_xu_vip.getText().toString().equals(BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money) + " USD")) {
			lbl_xu_vip.setText(BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money) + " USD");
		}
		
		// A one-shot flag: clearing it after showing the purchase list opens the dialog once for
		// each time the flag is set.
		if(BaseInfo.gI().isInAppPurchase){
			screen.dialogWaitting.onHide();
			screen.dialogInAppPurchase.onShow(BaseInfo.gI().list);
			BaseInfo.gI().isInAppPurchase = false;
		}

		// Both badges show the same count. For example, a soTinNhan of 3 makes all four actors
		// visible and sets both labels to "3".
		if (BaseInfo.gI().soTinNhan > 0) {
			bkgNumMess.setVisible(true);
			lblNumMess.setVisible(true);
			bkgNumMess2.setVisible(true);
			lblNumMess2.setVisible(true);
			if (!lblNumMess.getText().toString().equals(BaseInfo.gI().soTinNhan + "")) {
				lblNumMess.setText(BaseInfo.gI().soTinNhan + "");
			}
			if (!lblNumMess2.getText().toString().equals(BaseInfo.gI().soTinNhan + "")) {
				lblNumMess2.setText(BaseInfo.gI().soTinNhan + "");
			}
		} else {
			// The isVisible checks skip setVisible calls on frames where the badges are already
			// hidden.
			if (bkgNumMess.isVisible()) {
				bkgNumMess.setVisible(false);
			}
			if (lblNumMess.isVisible()) {
				lblNumMess.setVisible(false);
			}
			if (bkgNumMess2.isVisible()) {
				bkgNumMess2.setVisible(false);
			}
			if (lblNumMess2.isVisible()) {
				lblNumMess2.setVisible(false);
			}
		}
	}

	@Override
	public boolean keyDown(int keyCode) {
		// Leaves for login without the confirmation that the exit button asks for. Returning false
		// reports the key as unhandled in every case.
		if (keyCode == Keys.BACK) {
			NetworkUtil.GI().close();
			screen.setStage(StateGame.LOGIN);
		}
		return false;
	}

	public void setNewInfo_user() {
		// The label and avatar updates run later on the render thread, while the VIP stars below
		// are set at once on the calling thread.
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				if (!BaseInfo.gI().mainInfo.displayname.equals("")) {
					// Names longer than 8 characters are cut to 7 plus "...", so "abcdefghi" shows
					// as "abcdefg..." and an 8-character name shows whole. The nick is used when
					// displayname is empty.
					if (BaseInfo.gI().mainInfo.displayname.length() > 8) {
						nameUser.setText(BaseInfo.gI().mainInfo.displayname.substring(0, 7) + "...");
					} else {
						nameUser.setText(BaseInfo.gI().mainInfo.displayname);
					}
				} else {
					if (BaseInfo.gI().mainInfo.nick.length() > 8) {
						nameUser.setText(BaseInfo.gI().mainInfo.nick.substring(0, 7) + "...");
					} else {
						nameUser.setText(BaseInfo.gI().mainInfo.nick);
					}
				}
				String id = BaseInfo.gI().mainInfo.userID + "";
				// IDs longer than 7 digits are cut the same way, so 123456789 shows as "ID:
				// 1234567...".
				if (id.length() > 7) {
					idUser.setText("ID: " + id.substring(0, 7) + "...");
				} else {
					idUser.setText("ID: " + BaseInfo.gI().mainInfo.userID);
				}

				// An idAvata of 0 means a remote picture if link_Avatar is set, and avatars[0] if
				// not. Positive values are 1-based indexes into avatars, so 3 picks avatars[2]. An
				// out-of-range index throws, and the catch falls back to avatars[0].
				if (BaseInfo.gI().mainInfo.idAvata == 0) {
					if (!BaseInfo.gI().mainInfo.link_Avatar.equals("")) {
						try {
							http.requestAvata(null, BaseInfo.gI().mainInfo.link_Avatar, avata, BaseInfo.gI().mainInfo.nick);
						} catch (Exception e) {
							avata.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[0]));
							e.printStackTrace();
						}
					} else {
						avata.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[0]));
					}

				} else {
					try {
						avata.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata - 1]));
					} catch (Exception e) {
						avata.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[0]));
						e.printStackTrace();
					}
				}
			}
		});
		levelVip.setNumStar(BaseInfo.gI().mainInfo.level_vip);

	}

}
