/*
 * Builds and fills a profile dialog page with two tabs: a personal tab showing avatar, name, ID,
 * VIP stars, balances and editable email and phone fields, and a stats tab listing win/loss counts
 * per game in a scroll pane. initGroup creates every actor, lays it out relative to the background
 * frame and wires the tab buttons, so it must run before onShow, which only fills and shows or
 * hides those actors. onShow takes the MainInfo of the player being viewed and compares its nick
 * with the local player's to decide which editing controls appear. Email and phone edits go to the
 * server through SendData and are copied into the shared BaseInfo main info.
 */
package com.ralvelio.jqkpro.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.ralvelio.jqkpro.MainGame;
import com.ralvelio.jqkpro.actor.MyButton;
import com.ralvelio.jqkpro.base.BaseInfo;
import com.ralvelio.jqkpro.base.HttpImageNew;
import com.ralvelio.jqkpro.clientservice.SendData;
import com.ralvelio.jqkpro.component.MyTextField;
import com.ralvelio.jqkpro.controller.ChildScrListener;
import com.ralvelio.jqkpro.controller.ResourceManager;
import com.ralvelio.jqkpro.object.LevelVip;
import com.ralvelio.jqkpro.object.MainInfo;
import com.ralvelio.jqkpro.screens.MainScreen;

public class GroupThongTin extends BaseGroup{
	/**
	 * Two tab pages stacked on the same area; exactly one is visible, toggled by btnCanhan and
	 * btnThongtin.
	 */
	private Group gr_thongtin, gr_canhan;

	private Image bkg;
	
	private Label lblBaner;
	
	private MyButton btnCanhan, btnThongtin, btnChangPass,
	btnClose, btnDoiten, btnSuaAnh;
	
	public Label lblID, lblName, lblSDT, lblEmail, lblXephang, lblQuyenloi;
	
	private Label lblXu, lblChip;
	
	ScrollPane scrollThangthua, scrollPane;
	public LevelVip levelVip;
	
	Image avata, khungavata, nen_avata;
	
	/**
	 * Loads a remote avatar image into the avatar actor when the profile has a link instead of a
	 * built-in avatar index.
	 */
	private HttpImageNew http = new HttpImageNew();
	
	private MyTextField txt_sdt, txt_email;
	private MyButton edit_email, edit_sdt;
	
	public GroupThongTin(MainGame game, BaseDialog diag) {
		super(game, diag);
	}
	
	/**
	 * Always opens on the personal tab, with its tab button disabled so it shows as selected.
	 */
	public void onShow(MainInfo info){
		gr_canhan.setVisible(true);
		gr_thongtin.setVisible(false);
		btnCanhan.setDisabled(true, true);
		btnThongtin.setDisabled(false, true);
		
		// Rename and change-password start visible only for the local player's own profile and
		// only when isCharging equals 2.
		if(info.nick.equals(BaseInfo.gI().mainInfo.nick)){
			if(BaseInfo.gI().isCharging == 2){
				btnChangPass.setVisible(true);
				btnDoiten.setVisible(true);
			}
			else {
				btnChangPass.setVisible(false);
				btnDoiten.setVisible(false);
			}
		}else{
			btnChangPass.setVisible(false);
			btnDoiten.setVisible(false);
		}
		
		// Runs after the ownership check, so in MENU or ROOM it sets the final state: rename and
		// edit-avatar buttons show, and change-password shows when isCharging is 2, regardless of
		// what the previous block set; in any other state all three are hidden.
		if(mainGame.mainScreen.stateGame == MainScreen.StateGame.MENU || mainGame.mainScreen.stateGame == MainScreen.StateGame.ROOM){
			btnDoiten.setVisible(true);
			if(BaseInfo.gI().isCharging == 2) btnChangPass.setVisible(true);
			btnSuaAnh.setVisible(true);
		}else{
			btnDoiten.setVisible(false);
			btnChangPass.setVisible(false);
			btnSuaAnh.setVisible(false);
		}
		
		// Contact fields are shown only on the player's own profile, since they are filled from
		// the local main info rather than from info.
		if(info.nick.equals(BaseInfo.gI().mainInfo.nick)){
			lblEmail.setVisible(true);
			lblSDT.setVisible(true);
			
			txt_email.setVisible(true);
			txt_sdt.setVisible(true);
			edit_email.setVisible(true);
			edit_sdt.setVisible(true);
		}else{
			lblEmail.setVisible(false);
			lblSDT.setVisible(false);
			
			txt_email.setVisible(false);
			txt_sdt.setVisible(false);
			edit_email.setVisible(false);
			edit_sdt.setVisible(false);
		}
		
		// An idAvata of 0 means no built-in avatar is chosen: a non-empty link is downloaded,
		// otherwise the first built-in avatar is used.
		if(info.idAvata == 0) {
			if(!info.link_Avatar.equals("")) {
				avata.setVisible(true);
				try {
					http.requestAvata(null, info.link_Avatar, avata, 
							info.nick);
				} catch (Exception e) {
					avata.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[0]));
					e.printStackTrace();
				}
			} else {
				avata.setVisible(true);
				avata.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[0]));
			}
		} 
		else {
			avata.setVisible(true);
			try {
				// Built-in avatar ids start at 1, so id 3 maps to avatars[2]; an id outside the
				// array throws and falls back to avatars[0].
				avata.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[info.idAvata - 1]));
			} catch (Exception e) {
				avata.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[0]));
				e.printStackTrace();
			}
		}
		levelVip.setNumStar(info.level_vip);
		// Names longer than 20 characters are cut: a 25-character name becomes its first 20
		// characters plus "...", 23 characters in all.
		String displayname = info.displayname.length() > 20 ? info.displayname.substring(0, 20) + "..." : info.displayname;
		lblName.setText("Tên: " +displayname);
		lblID.setText("ID: " + info.userID);
		// The stats page is rebuilt on every show from the comma-separated win and loss strings of
		// this profile.
		createScollThangthua(info.soLanThang, info.soLanThua);
		lblXu.setText("USD: " + BaseInfo.formatMoney(info.money));
		lblChip.setText("CEN: " + BaseInfo.formatMoney(info.chip));
		
		lblQuyenloi.setText("Quyền lợi: ");
		lblXephang.setText("Xếp hạng: ");
		
		
		// These use the local player's stored contact data, not the viewed profile's.
		txt_sdt.setText(BaseInfo.gI().mainInfo.phoneNumber);
		txt_email.setText(BaseInfo.gI().mainInfo.email);
	}
	
	public void initGroup() {
		Image img_bkg = new Image(ResourceManager.shared().bkgchung);
		addActor(img_bkg);
		bkg = new Image(ResourceManager.shared().atlasThanbai.findRegion("khung_chua_thong_tin"));
		addActor(bkg);
		
		// The group takes the frame's size, and the shared background image is centred on it, so
		// it may extend past the frame.
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth()/2, getHeight()/2);
		img_bkg.setPosition(getWidth()/2 - img_bkg.getWidth()/2
				, getHeight()/2 - img_bkg.getHeight()/2);
		
		gr_canhan = new Group();
		gr_thongtin = new Group();
		
		btnCanhan = new MyButton("CÁ NHÂN",
				ResourceManager.shared().atlasThanbai.findRegion("btn_trongsuot")) {
			
			@Override
			public void precessClicked() {
				// Disabling the pressed tab marks it as the current one and shows its disabled
				// image; the other tab is re-enabled.
				btnCanhan.setDisabled(true, true);
				btnThongtin.setDisabled(false, true);
				gr_canhan.setVisible(true);
				gr_thongtin.setVisible(false);
			}
		};
		btnCanhan.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("btn_table_tt")));
		btnCanhan.setYlabel(5);
		addActor(btnCanhan);
		
		btnThongtin = new MyButton("THÔNG TIN",
				ResourceManager.shared().atlasThanbai.findRegion("btn_trongsuot")) {
			
			@Override
			public void precessClicked() {
				btnCanhan.setDisabled(false, true);
				btnThongtin.setDisabled(true, true);
				gr_canhan.setVisible(false);
				gr_thongtin.setVisible(true);
			}
		};
		btnThongtin.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("btn_table_tt")));
		btnThongtin.setYlabel(5);
		addActor(btnThongtin);
		
		btnThongtin.setPosition(bkg.getX() +bkg.getWidth() - btnThongtin.getWidth() -20,
				bkg.getY() +bkg.getHeight() - btnThongtin.getHeight() - 5);
		
		// Places the personal tab one button width left of the stats tab, overlapping it by 6
		// pixels.
		btnCanhan.setPosition(btnThongtin.getX() - btnThongtin.getWidth() + 6, btnThongtin.getY());
		
		btnClose = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("Button_Back")) {
			
			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};
		btnClose.setPosition(img_bkg.getX() + 5, 
				img_bkg.getY() + img_bkg.getHeight() - btnClose.getHeight() - 5);
		addActor(btnClose);
		
		addActor(gr_canhan);
		addActor(gr_thongtin);
		
		// Both pages read bkg's size, so they are built only after bkg is added and the group
		// sized.
		initGroupCanhan();
		initGroupThongtin();
	}
	private void initGroupCanhan() {
		// The page is 50 pixels shorter than the frame, leaving room at the top for the tab
		// buttons.
		gr_canhan.setSize(bkg.getWidth(), bkg.getHeight() - 50);
		gr_canhan.setPosition(bkg.getX(), bkg.getY());
		
		khungavata = new Image(ResourceManager.shared().skinThanbai.getDrawable("bkg_avata"));
		avata = new Image(ResourceManager.shared().avatars[0]);
		// Inset by 10 pixels on each side so the avatar sits inside the frame image.
		avata.setSize(khungavata.getWidth() - 20, khungavata.getHeight() - 20);
		
		lblName = new Label("", ResourceManager.shared().lblStyleTahoma20);
		lblName.setSize(200, 25);
		lblName.setColor(Color.WHITE);
		// Tapping the name acts like the rename button, but only in MENU or ROOM, and it also
		// closes this dialog.
		lblName.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if(mainGame.mainScreen.stateGame == MainScreen.StateGame.MENU 
						|| mainGame.mainScreen.stateGame == MainScreen.StateGame.ROOM){
					if(!mainGame.mainScreen.dialogDatTen.isShowing){
						mainGame.mainScreen.dialogDatTen.onShow();
					}
					dialog.onHide();
				}
			}
		});
		
		btnDoiten = new MyButton("Đổi tên", ResourceManager.shared().atlasThanbai.findRegion("Button_like_de_co_qua")) {
			
			@Override
			public void precessClicked() {
				// Hides the profile dialog before opening the rename dialog, which is opened only
				// if it is not already showing.
				mainGame.mainScreen.dialogThongTin.onHide();
				if(!mainGame.mainScreen.dialogDatTen.isShowing){
					mainGame.mainScreen.dialogDatTen.onShow();
				}
			}
		};
		
		lblXu = new Label("", ResourceManager.shared().lblStyleTahoma20);
		lblXu.setColor(Color.YELLOW);
		lblChip = new Label("", ResourceManager.shared().lblStyleTahoma20);
		lblChip.setColor(Color.YELLOW);
		Image img_xu = new Image(ResourceManager.shared().atlasThanbai.findRegion("xu_vip"));
		Image img_chip = new Image(ResourceManager.shared().atlasThanbai.findRegion("xu_free"));
		
		btnChangPass = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("doi_mat_khau")) {
			
			@Override
			public void precessClicked() {
				// Opens the change-password dialog on top of this one without hiding it.
				if(mainGame.mainScreen.stateGame == MainScreen.StateGame.MENU
					|| mainGame.mainScreen.stateGame == MainScreen.StateGame.ROOM)	{
					mainGame.mainScreen.dialogChangePass.onShow();
				}

			}
		};
		
		btnSuaAnh = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("Chinh_sua_avata")) {
			
			@Override
			public void precessClicked() {
				if(mainGame.mainScreen.stateGame == MainScreen.StateGame.MENU
						|| mainGame.mainScreen.stateGame == MainScreen.StateGame.ROOM){
					// This dialog is hidden only when the avatar dialog actually opens; if it was
					// already showing, nothing changes.
					if(!mainGame.mainScreen.dialogAvatar.isShowing){
						mainGame.mainScreen.dialogAvatar.onShow();
						dialog.onHide();
					}
				}
			}
		};
		
		lblID = new Label("", ResourceManager.shared().lblStyleTahoma20);
		lblID.setColor(Color.WHITE);
		lblXephang = new Label("", ResourceManager.shared().lblStyleTahoma20);
		lblXephang.setColor(Color.WHITE);
		lblQuyenloi = new Label("", ResourceManager.shared().lblStyleTahoma20);
		lblQuyenloi.setColor(Color.WHITE);
		levelVip = new LevelVip();
		
		lblEmail = new Label("Email: ", ResourceManager.shared().lblStyleTahoma20);
		lblSDT = new Label("SĐT: ", ResourceManager.shared().lblStyleTahoma20);
		txt_email = new MyTextField("", ResourceManager.shared().txtStyleLogin);
		txt_email.setSize(250, 43);
		txt_email.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Attaches the on-screen keyboard to the email field; the dismiss callback is
				// empty, so closing the keyboard takes no extra action.
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txt_email, true, "");
				mainGame.mainScreen.keyboard.onShow("Done", true,
						GroupThongTin.this, true,
						new ChildScrListener() {

							@Override
							public void onChildScrDismiss() {
							}
						});
			}
		});
		txt_sdt = new MyTextField("", ResourceManager.shared().txtStyleLogin);
		txt_sdt.setSize(250, 41);
		// phone number field accepts digits only
		txt_sdt.setTextFieldFilter(new MyTextField.TextFieldFilter() {
			
			@Override
			public boolean acceptChar(MyTextField textField, char c) {
				// Only ASCII digits 0 to 9 can be typed; letters, spaces and a leading plus are
				// rejected.
				return ('0' <= c && c <= '9');
			}
		});
		txt_sdt.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txt_sdt, true, "");
				mainGame.mainScreen.keyboard.onShow("Done", true,
						GroupThongTin.this, true,
						new ChildScrListener() {

							@Override
							public void onChildScrDismiss() {
							}
						});
			}
		});
		edit_email = new MyButton( ResourceManager.shared().atlasThanbai.findRegion("edit-mail")) {
			
			@Override
			public void precessClicked() {
				// Only a changed address is sent; the stored phone number is resent with it
				// because the update carries both fields, and the local copy is updated without
				// waiting for a reply.
				if(!txt_email.getText().equals(BaseInfo.gI().mainInfo.email)){
					SendData.onUpdateProfile(txt_email.getText(), BaseInfo.gI().mainInfo.phoneNumber);
					BaseInfo.gI().mainInfo.email = txt_email.getText();
				}
			}
		};
		edit_sdt = new MyButton( ResourceManager.shared().atlasThanbai.findRegion("edit-phone")) {
			
			@Override
			public void precessClicked() {
				if(!txt_sdt.getText().equals(BaseInfo.gI().mainInfo.phoneNumber)){
					
					// A changed number is accepted only with 10, 11 or 12 digits, so "0912345678"
					// is sent, while "091234" shows the error dialog and leaves the stored number
					// as it was.
					if(txt_sdt.getText().length() == 10 || txt_sdt.getText().length() == 11
							|| txt_sdt.getText().length() == 12){
						SendData.onUpdateProfile(BaseInfo.gI().mainInfo.email, txt_sdt.getText());
						BaseInfo.gI().mainInfo.phoneNumber = txt_sdt.getText();
					}else{
						mainGame.mainScreen.dialogThongBao.onShow("Số điện thoại không đúng");
					}
				}
			}
		};
		
		// The avatar frame is pinned 20 pixels from the left and 10 below the page top; the edit,
		// change-password and rename buttons stack beneath it with 10 and 7 pixel gaps.
		khungavata.setPosition(20, 
				gr_canhan.getHeight() - khungavata.getHeight() - 10);
		avata.setPosition(khungavata.getX() + khungavata.getWidth()/2 - avata.getWidth()/2, 
				khungavata.getY() + khungavata.getHeight()/2 - avata.getHeight()/2);
		btnSuaAnh.setPosition(khungavata.getX(), 
				khungavata.getY() - btnSuaAnh.getHeight() - 10);
		
		btnChangPass.setPosition(btnSuaAnh.getX(), 
				btnSuaAnh.getY() - btnSuaAnh.getHeight() - 7);
		
		btnDoiten.setPosition(btnSuaAnh.getX(), 
				btnChangPass.getY() - btnChangPass.getHeight() - 7);
		// The text column starts 40 pixels right of the avatar frame, and each label below is
		// placed from the one above it.
		lblName.setPosition(khungavata.getX() + khungavata.getWidth() + 40, 
				khungavata.getY() + khungavata.getHeight() - 50);
		lblID.setPosition(lblName.getX(), lblName.getY() - 30);
		lblXephang.setPosition(lblID.getX(), lblID.getY() - 35);
		levelVip.setPosition(avata.getX() + 5, avata.getY() + 5);
		lblXu.setPosition(lblID.getX(), lblID.getY() - 40);
		lblChip.setPosition(lblXu.getX(), lblXu.getY() - 40);
		
		lblEmail.setPosition(lblChip.getX(), lblChip.getY() - 65);
		lblSDT.setPosition(lblEmail.getX(), lblEmail.getY() - 50);
		// Text fields sit 60 pixels right of their labels and 10 lower, and each edit button is
		// centred vertically on its field.
		txt_email.setPosition(lblEmail.getX() + 60, lblEmail.getY() - 10);
		txt_sdt.setPosition(txt_email.getX(), lblSDT.getY() - 10);
		edit_email.setPosition(txt_email.getX() + txt_email.getWidth() + 5, txt_email.getY() + txt_email.getHeight()/2 - edit_email.getHeight()/2);
		edit_sdt.setPosition(edit_email.getX(), txt_sdt.getY() + txt_sdt.getHeight()/2 - edit_sdt.getHeight()/2);
		
		lblQuyenloi.setPosition(lblXephang.getX(), lblXephang.getY() - 105);
		
		// Coin icons sit just left of their balance labels and 12 pixels lower to line up with the
		// text.
		img_xu.setPosition(lblXu.getX() - img_xu.getWidth() - 5, lblXu.getY() - 12);
		img_chip.setPosition(lblChip.getX() - img_chip.getWidth() - 5, lblChip.getY() - 12);
		
		gr_canhan.addActor(khungavata);
		
		gr_canhan.addActor(lblXu); gr_canhan.addActor(lblChip);
		gr_canhan.addActor(avata);
		gr_canhan.addActor(lblName);
		gr_canhan.addActor(btnChangPass); gr_canhan.addActor(btnSuaAnh); gr_canhan.addActor(btnDoiten);
		gr_canhan.addActor(lblID);
		gr_canhan.addActor(lblEmail); gr_canhan.addActor(lblSDT);
		gr_canhan.addActor(txt_email); gr_canhan.addActor(txt_sdt);
		gr_canhan.addActor(edit_email);gr_canhan.addActor(edit_sdt);
		// Added last so the VIP stars draw on top of the avatar.
		gr_canhan.addActor(levelVip);
	}
	
	private void initGroupThongtin() {
		gr_thongtin.setSize(bkg.getWidth(), bkg.getHeight() - 50);
		gr_thongtin.setPosition(bkg.getX(), bkg.getY());
		
		// The spaces place the two column headings over the name and score columns of the rows.
		// Centres the text across the group width.
		lblBaner = new Label("              Game                             Thắng/Thua"
				+ "                  ", ResourceManager.shared().lblStyleTahoma20);
		lblBaner.setAlignment(Align.center);
		lblBaner.setColor(Color.WHITE);
		lblBaner.setWidth(gr_thongtin.getWidth());
		// The heading occupies the top 25 pixels of the stats page, above the scroll pane created
		// in createScollThangthua.
		lblBaner.setPosition(0, gr_thongtin.getHeight() - 25);
		gr_thongtin.addActor(lblBaner);

		
	}
	
	private void createScollThangthua(String thang, String thua) {
		mainGame.removeActor(scrollThangthua);
		// Both lists pair by position, so the win entry at index i is matched with the loss entry
		// at index i.
		String[] listThang = thang.split(",");
		String[] listThua = thua.split(",");
		
		Table table = new Table();
		table.pad(0).defaults().expandY().space(2);
		// A shorter loss list or an entry that fails to parse throws here; the loop stops and only
		// the rows built before it stay in the table. An empty win string splits to one empty
		// entry, which fails to parse and gives an empty table.
		try {
			for (int i = 0; i < listThang.length; i++) {
				InfoThangthua info = new InfoThangthua();
				info.setInfo(listThang[i], listThua[i]);

				table.row();
				Group group = new Group();
				Image img = new Image(ResourceManager.shared().atlasThanbai.findRegion("thong_tin_nguoi_choi"));
				
				Label namegame = new Label("TLMN", ResourceManager.shared().lblStyleTahoma20);
				Label lblinfo = new Label("1/1", ResourceManager.shared().lblStyleTahoma20);
				lblinfo.setWidth(200);
				lblinfo.setAlignment(Align.center);
				lblinfo.setColor(Color.WHITE);
				
				namegame.setText(info.namegame);
				namegame.setColor(Color.WHITE);
				lblinfo.setText(info.infoThangthua);
				// The name sits at x 120 and the count is centred in a 200-pixel box at x 280,
				// under the heading's two columns.
				namegame.setPosition(120, 10);
				lblinfo.setPosition(280, 10);
				group.addActor(img);
				group.addActor(namegame);
				group.addActor(lblinfo);
				// Each row takes its background image's size so the table spaces rows by that
				// height plus the 2-pixel gap.
				group.setSize(img.getWidth(), img.getHeight());
				table.add(group);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		scrollThangthua = new ScrollPane(table,
				ResourceManager.shared().skinThanbai);
		// Horizontal scrolling is off, so rows only scroll vertically.
		scrollThangthua.setScrollingDisabled(true, false);
		scrollThangthua.setPosition(-1, 12);
		// Sits under the heading: 45 pixels shorter than the page and raised 12 pixels from its
		// bottom.
		scrollThangthua.setSize(gr_thongtin.getWidth(), gr_thongtin.getHeight() - 45);
		gr_thongtin.addActor(scrollThangthua);
	}
	
	/**
	 * One stats row: the game's display name and its win/loss text, both derived from a pair of
	 * entries.
	 */
	class InfoThangthua{
		String namegame, infoThangthua;
		
		public InfoThangthua() {
		
		}
		
		// entries have the form "idGame-count"
		public void setInfo(String thang, String thua) {
			// A non-numeric id throws NumberFormatException, which the caller's try block catches.
			int idGame = Integer.parseInt(thang.split("-")[0]);
			namegame = "Game";
			
			// Ids 0 to 6 and 8 have names; 7 or any other id keeps the placeholder "Game".
			switch (idGame) {
			case 0:
				namegame = "Phỏm";
				break;
			case 1:
				namegame = "Tiến lên";
				break;
			case 2:
				namegame = "Xì tố";
				break;
			case 3:
				namegame = "Mậu binh";
				break;
			case 4:
				namegame = "Ba cây";
				break;
			case 5:
				namegame = "Liêng";
				break;
			case 6:
				namegame = "Sâm";
				break;
			case 8:
				namegame = "Poker";
				break;

			default:
				break;
			}
			// Takes the count after the dash in each entry, so "1-5" and "1-3" give "5/3"; the
			// loss entry's id is not compared with the win entry's id.
			infoThangthua = thang.split("-")[1] + "/" + thua.split("-")[1];
		}
	}
}
