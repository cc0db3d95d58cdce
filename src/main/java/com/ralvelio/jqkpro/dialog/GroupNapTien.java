/*
 * Builds and drives a tabbed scene2d panel for topping up and moving in-game balances. It has a
 * strip of seven tab buttons and seven content areas: six groups plus groupInapp. initGroup must
 * run first, because it creates every button, group, field and slider that onShow, hideTab and
 * initSMS9029 later touch. onShow reads values held in BaseInfo.gI() to decide which tabs exist
 * (isTab) and which content is shown, and it resets fields, labels and slider ranges; hideTab then
 * turns isTab into button visibility. Each content area checks its input locally before passing
 * the request to SendData, a PAYCARD message, or mainGame.ui for SMS.
 */
package com.ralvelio.jqkpro.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.ralvelio.jqkpro.MainGame;
import com.ralvelio.jqkpro.actor.MyButton;
import com.ralvelio.jqkpro.base.BaseInfo;
import com.ralvelio.jqkpro.clientservice.SendData;
import com.ralvelio.jqkpro.component.MyList;
import com.ralvelio.jqkpro.component.MySelectBox;
import com.ralvelio.jqkpro.component.MyTextField;
import com.ralvelio.jqkpro.controller.ChildScrListener;
import com.ralvelio.jqkpro.controller.ResourceManager;
import com.ralvelio.jqkpro.network.Message;
import com.ralvelio.jqkpro.network.NetworkUtil;
import com.ralvelio.jqkpro.object.SMS9029;
import com.ralvelio.jqkpro.object.TyGia;
import com.ralvelio.jqkpro.statics.CMDClient;
import com.ralvelio.jqkpro.statics.Res;

import java.util.ArrayList;

/**
 * All content groups sit at almost the same spot inside the frame image bkg. Only their visibility
 * decides which one the player sees. Every tab handler and every handled onShow case shows its own
 * area and hides the rest.
 */
public class GroupNapTien extends BaseGroup{
	/**
	 * Static, so it is shared by every instance. While it is true, the next hideTab call rebuilds
	 * the tab strip and sets it back to false; nothing in this class sets it to true. The tab
	 * buttons are never added to this group directly, so they appear on screen only inside the
	 * strip that hideTab builds.
	 */
	public static boolean createTab=false;
	private  Image bkg;
	private  MyButton btnSMS10;
	private  MyButton btnSMS15;
	private MyButton btnClose; private Image bkg_menhgia;
	private MyButton btn_thecao;
	private MyButton btn_napSMS;	private MyButton btnDoichipsangxu;
	private MyButton btnDoiXu_sangChip;
	private MyButton btn_nap_xu_sang_nick_khac;
	private MyButton btn_doixu_sangchip;
	private MyButton btn_doi_chip_sang_xu;
	public GroupInapp groupInapp;
	private MyButton btn_inapp;
	private MyButton btn_sms9029;
	private MyButton btnTuchoi_chipsangxu,btn_tuchoi_napnickkhac;
	private MyButton btnTuchoi;
	private MyButton btnNapxu_nickkhac;
	private Group gr_thecao;
	private Group gr_napSMS;private Group gr_menh_gia;
	private Group gr_nap_nick_khac;
	private Group gr_doixu_sangchip;
	private Group gr_doi_chip_sang_xu;
	private Group gr_sms9029;
	private MySelectBox<String> dropdown;
	private Label the_10k,the_20k,the_50k,the_100k,the_200k,the_500k;
	private Label lblMenhGia;
	private ScrollPane scrollTab,scrollSMS9029;
	private Slider slider_xu_chuyen,slider_chip_chuyen;
	private Slider slider_nap_nick_khac;
	private Label lbl_sochip_canchuyen,lbl_xu_nhanduoc,lbl_soxu_canchuyen,lbl_chip_nhanduoc,lbl_sms10,
	lbl_sms15; 
	private Label lblID, lblSoXuchuyennickkhac,title,note;
	
	private MyTextField txtDoichip;
	private Label limit_money_sms,limit_num_sms;
	private MyTextField txtDoixu;
	private MyTextField txtID;
	private MyTextField txtsoXu;
	private Label tyledoixusangchip,tyledoichipsangxu;
	/**
	 * Card type index written into PAYCARD. It starts at 0, the first dropdown item, and only the
	 * dropdown's ChangeListener changes it.
	 */
	private int type=0;
	/**
	 * These are the values onShow switches on; any other value matches no case, so the content
	 * visibility stays as it was, while fields and tabs are still refreshed. TAB_DOI_CHIP and
	 * TAB_DOI_XU are also read as isTab indexes 4 and 5, which match btn_doixu_sangchip and
	 * btn_doi_chip_sang_xu in hideTab. TAB_THE_CAO is 1, but the card tab's isTab slot is 0.
	 */
	public final static int TAB_THE_CAO=1;
	public final static int TAB_SMS=2;
	public final static int TAB_CHUYEN_XU=3;
	public final static int TAB_DOI_CHIP=4;
	public final static int TAB_DOI_XU=5;
	/**
	 * One flag per tab button, in strip order: 0 btn_thecao, 1 btn_napSMS, 2 btn_sms9029, 3
	 * btn_nap_xu_sang_nick_khac, 4 btn_doixu_sangchip, 5 btn_doi_chip_sang_xu, 6 btn_inapp. All
	 * start true; onShow rewrites them and hideTab applies them.
	 */
	public boolean[] isTab={true,true,true,true,true,true,true};
	private Vector2[] vector2s;
	
	public GroupNapTien(MainGame mainGame,BaseDialog dialog) {
		super(mainGame, dialog);
	}

	/**
	 * Creates every actor the other methods use. The group takes bkg's size before anything is
	 * positioned, because the centred background, the close button and the title all read
	 * getWidth/getHeight. The content groups are created before the init helpers fill them.
	 */
	@Override
	public void initGroup() {
		// Both limit labels are created first because initNapSMS and initNap9029 add them to their
		// groups; only onShow sets their text.
		limit_money_sms=new Label("", ResourceManager.shared().lblStyleTahoma18);
		limit_num_sms=new Label("", ResourceManager.shared().lblStyleTahoma18);
		Image img_bkg=new Image(ResourceManager.shared().bkgchung);
		addActor(img_bkg);
		bkg=new Image(ResourceManager.shared().atlasThanbai.findRegion("khung_chua_napthe"));
		addActor(bkg);
		// The group has bkg's size, but bkg itself is drawn 35 units lower, so the frame reaches
		// below the group's origin.
		setSize(bkg.getWidth(), bkg.getHeight());
		bkg.setPosition(0,-35);
		setOrigin(Align.center);
		// Centres img_bkg on the group: a 1000x600 image in an 800x400 group lands at (-100,
		// -100).
		img_bkg.setPosition(getWidth()/2-img_bkg.getWidth()/2, getHeight()/2-img_bkg.getHeight()/2);
		title=new Label("NẠP/CHUYỂN USD", ResourceManager.shared().lblStyleTahoma24);
		title.setTouchable(Touchable.disabled);
		title.setWidth(185);
		title.setAlignment(Align.left);
		title.setColor(Color.WHITE);
		// layout() runs now so that the glyph layout width read below matches the title text.
		title.layout();
		note=new Label("(Lưu ý: Nạp qua THẺ CÀO sẽ được nhiều USD hơn)", ResourceManager.shared().lblStyleArial18);
		btnClose=new MyButton(ResourceManager.shared().atlasThanbai.findRegion("Button_Back")) {
			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};
		btnClose.setPosition(-3, getHeight()-5);
		// note starts 5 units after the title's actual text width, not after its set width of 185.
		title.setPosition(80, btnClose.getY()+5);	note.setPosition(title.getX()+title.getGlyphLayout().width+5, title.getY()+3);
		// Each tab handler follows the same pattern. It hides every content area except its own,
		// disables its own button and enables the others. A disabled button is drawn with the
		// btn_table_tt image given through setImgDisable.
		btn_napSMS=new MyButton("SMS",ResourceManager.shared().atlasThanbai.findRegion("btn_trongsuot"), ResourceManager.shared().fonttahoma18, Color.WHITE) {
			@Override
			public void precessClicked() {
				gr_nap_nick_khac.setVisible(false);
				gr_thecao.setVisible(false);
				// The SMS panel stays hidden when isCharging is 0 or 5, which is the same rule
				// onShow uses for isTab[1]. The button is still marked active.
				if(BaseInfo.gI().isCharging==0 || BaseInfo.gI().isCharging==5)
				gr_napSMS.setVisible(false);
				else gr_napSMS.setVisible(true);
				gr_doi_chip_sang_xu.setVisible(false);
				btn_napSMS.setDisabled(true,true);
				btn_nap_xu_sang_nick_khac.setDisabled(false,true);
				btn_thecao.setDisabled(false,true);
				btn_doi_chip_sang_xu.setDisabled(false,true);
				btn_doixu_sangchip.setDisabled(false,true);
				gr_doixu_sangchip.setVisible(false);
				btn_inapp.setDisabled(false, true);
				groupInapp.setVisible(false);
				btn_sms9029.setDisabled(false, true);
				gr_sms9029.setVisible(false);
			}
		};
		btn_napSMS.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("btn_table_tt")));
		
		btn_thecao=new MyButton("THẺ CÀO",ResourceManager.shared().atlasThanbai.findRegion("btn_trongsuot"), ResourceManager.shared().fonttahoma18, Color.WHITE) {
			@Override
			public void precessClicked() {
				
				gr_nap_nick_khac.setVisible(false);
				// gr_thecao stays hidden when isCharging is 3 or 5, which matches onShow's rule
				// for isTab[0].
				if(BaseInfo.gI().isCharging==3 || BaseInfo.gI().isCharging==5)
				gr_thecao.setVisible(false);
				else gr_thecao.setVisible(true);
				gr_napSMS.setVisible(false);
				gr_doi_chip_sang_xu.setVisible(false);
				btn_napSMS.setDisabled(false,true);
				btn_nap_xu_sang_nick_khac.setDisabled(false,true);
				btn_thecao.setDisabled(true,true);
				btn_doi_chip_sang_xu.setDisabled(false,true);
				btn_doixu_sangchip.setDisabled(false,true);
				gr_doixu_sangchip.setVisible(false);
				btn_inapp.setDisabled(false, true);
				groupInapp.setVisible(false);
				btn_sms9029.setDisabled(false, true);
				gr_sms9029.setVisible(false);
			}
		};
		btn_thecao.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("btn_table_tt")));
		
		btn_nap_xu_sang_nick_khac=new MyButton("CHUYỂN USD",ResourceManager.shared().atlasThanbai.findRegion("btn_trongsuot"), ResourceManager.shared().fonttahoma18, Color.WHITE) {
			@Override
			public void precessClicked() {
				// This tab opens only when money is positive; otherwise a notice is shown and the
				// current tab stays. The slider range is money rounded down to a multiple of 10 by
				// integer division, so 1234 gives 0..1230. That matches the slider's step of 10.
				if(BaseInfo.gI().mainInfo.money>0)
				{
					txtsoXu.setText("0");
					txtID.setText("");
					slider_nap_nick_khac.setValue(0);
					slider_nap_nick_khac.setRange(0, BaseInfo.gI().mainInfo.money/10*10);
				gr_nap_nick_khac.setVisible(true);
				gr_thecao.setVisible(false);
				gr_napSMS.setVisible(false);
				gr_doi_chip_sang_xu.setVisible(false);
				btn_napSMS.setDisabled(false,true);
				btn_nap_xu_sang_nick_khac.setDisabled(true,true);
				btn_thecao.setDisabled(false,true);
				btn_doi_chip_sang_xu.setDisabled(false,true);
				btn_doixu_sangchip.setDisabled(false,true);
				gr_doixu_sangchip.setVisible(false);
				btn_inapp.setDisabled(false, true);
				groupInapp.setVisible(false);
				btn_sms9029.setDisabled(false, true);
				gr_sms9029.setVisible(false);
				}
				else mainGame.mainScreen.dialogThongBao.onShow("Bạn không còn USD để chuyển!");
			}
		};
		btn_nap_xu_sang_nick_khac.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("btn_table_tt")));
		
		btn_doixu_sangchip=new MyButton("ĐỔI CEN",ResourceManager.shared().atlasThanbai.findRegion("btn_trongsuot"), ResourceManager.shared().fonttahoma18, Color.WHITE) {
			@Override
			public void precessClicked() {
				// This tab needs a positive money balance. Its slider runs over the full balance
				// with step 1, so any amount up to the balance can be picked.
				if(BaseInfo.gI().mainInfo.money>0)
				{
					txtDoixu.setText("");
				slider_xu_chuyen.setRange(0, BaseInfo.gI().mainInfo.money);
				slider_xu_chuyen.setValue(0);
				gr_nap_nick_khac.setVisible(false);
				gr_thecao.setVisible(false);
				gr_napSMS.setVisible(false);
				gr_doi_chip_sang_xu.setVisible(false);
				btn_napSMS.setDisabled(false,true);
				btn_nap_xu_sang_nick_khac.setDisabled(false,true);
				btn_thecao.setDisabled(false,true);
				btn_doi_chip_sang_xu.setDisabled(false,true);
				btn_doixu_sangchip.setDisabled(true,true);
				gr_doixu_sangchip.setVisible(true);
				btn_inapp.setDisabled(false, true);
				groupInapp.setVisible(false);
				btn_sms9029.setDisabled(false, true);
				gr_sms9029.setVisible(false);
				}
				else mainGame.mainScreen.dialogThongBao.onShow("Bạn không còn USD để đổi!");
			}
		};
		btn_doixu_sangchip.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("btn_table_tt")));
		
		btn_doi_chip_sang_xu=new MyButton("ĐỔI USD",ResourceManager.shared().atlasThanbai.findRegion("btn_trongsuot"), ResourceManager.shared().fonttahoma18, Color.WHITE) {
			@Override
			public void precessClicked() {
				// Needs strictly more chip than tyle_chip_sang_xu, so holding exactly one rate's
				// worth is refused. The range is chip rounded down to whole multiples of the rate,
				// and the step is the rate itself. For example, chip 12345 at rate 1000 gives
				// 0..12000 in steps of 1000.
				if(BaseInfo.gI().mainInfo.chip> BaseInfo.gI().tyle_chip_sang_xu)
				{
					txtDoichip.setText("");slider_chip_chuyen.setRange(0, BaseInfo.gI().mainInfo.chip/BaseInfo.gI().tyle_chip_sang_xu*BaseInfo.gI().tyle_chip_sang_xu);
					slider_chip_chuyen.setValue(0);
					slider_chip_chuyen.setStepSize(BaseInfo.gI().tyle_chip_sang_xu);
					gr_nap_nick_khac.setVisible(false);
					gr_thecao.setVisible(false);
					gr_napSMS.setVisible(false);
					gr_doixu_sangchip.setVisible(false);
					btn_napSMS.setDisabled(false,true);
					btn_nap_xu_sang_nick_khac.setDisabled(false,true);
					btn_thecao.setDisabled(false,true);
					btn_doixu_sangchip.setDisabled(false,true);
					btn_doi_chip_sang_xu.setDisabled(true,true);
					gr_doi_chip_sang_xu.setVisible(true);
					btn_inapp.setDisabled(false, true);
					groupInapp.setVisible(false);
					btn_sms9029.setDisabled(false, true);
					gr_sms9029.setVisible(false);
				}
				else mainGame.mainScreen.dialogThongBao.onShow("Bạn không đủ CEN để đổi!");
			}
		};
		btn_doi_chip_sang_xu.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("btn_table_tt")));
		
		// Shows only groupInapp and does not check isCharging or money.
		btn_inapp=new MyButton("IAP",ResourceManager.shared().atlasThanbai.findRegion("btn_trongsuot"), ResourceManager.shared().fonttahoma18, Color.WHITE) {
			@Override
			public void precessClicked() {
				gr_nap_nick_khac.setVisible(false);
				gr_thecao.setVisible(false);
				gr_napSMS.setVisible(false);
				gr_doixu_sangchip.setVisible(false);
				gr_doi_chip_sang_xu.setVisible(false);
				btn_napSMS.setDisabled(false, true);
				btn_nap_xu_sang_nick_khac.setDisabled(false, true);
				btn_thecao.setDisabled(false, true);
				btn_doixu_sangchip.setDisabled(false, true);
				btn_doi_chip_sang_xu.setDisabled(false, true);
				btn_inapp.setDisabled(true, true);
				groupInapp.setVisible(true);
				btn_sms9029.setDisabled(false, true);
				gr_sms9029.setVisible(false);
			}
		};
		btn_inapp.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("btn_table_tt")));
		
		btn_sms9029=new MyButton("SMS (9029)",ResourceManager.shared().atlasThanbai.findRegion("btn_trongsuot"), ResourceManager.shared().fonttahoma18, Color.WHITE) {
			@Override
			public void precessClicked() {
				gr_nap_nick_khac.setVisible(false);
				gr_thecao.setVisible(false);
				gr_napSMS.setVisible(false);
				gr_doixu_sangchip.setVisible(false);
				gr_doi_chip_sang_xu.setVisible(false);
				gr_sms9029.setVisible(true);
				groupInapp.setVisible(false);
				btn_napSMS.setDisabled(false, true);
				btn_nap_xu_sang_nick_khac.setDisabled(false, true);
				btn_thecao.setDisabled(false, true);
				btn_doixu_sangchip.setDisabled(false, true);
				btn_doi_chip_sang_xu.setDisabled(false, true);
				btn_inapp.setDisabled(false, true);
				btn_sms9029.setDisabled(true, true);
			}
		};
		btn_sms9029.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("btn_table_tt")));
		
		// Every other tab width is derived from btn_thecao's, so btn_thecao is resized first. With
		// a 200-wide region, btn_thecao becomes 125, btn_napSMS 86, btn_sms9029 135, the transfer
		// button 145, the two exchange buttons 125 and btn_inapp 75.
		btn_thecao.setSize(btn_thecao.getWidth()*3/4-25, btn_thecao.getHeight());
		btn_napSMS.setSize(btn_thecao.getWidth()-39, btn_thecao.getHeight());
		btn_sms9029.setSize(btn_thecao.getWidth()+10, btn_thecao.getHeight());
		btn_nap_xu_sang_nick_khac.setSize(btn_thecao.getWidth()+20, btn_thecao.getHeight());
		btn_doixu_sangchip.setSize(btn_thecao.getWidth(), btn_thecao.getHeight());
		btn_doi_chip_sang_xu.setSize(btn_thecao.getWidth(), btn_thecao.getHeight());
		btn_inapp.setSize(btn_thecao.getWidth()-50, btn_thecao.getHeight());
		// Buttons are chained left to right with 3-unit gaps, starting 21 units in from bkg's left
		// edge and 3 units below its top. hideTab's scroll pane uses the same anchor point.
		btn_thecao.setPosition(bkg.getX()+21, bkg.getY()+bkg.getHeight()-btn_thecao.getHeight()-3);
		btn_napSMS.setPosition(btn_thecao.getX()+btn_thecao.getWidth()+3, btn_thecao.getY());
		btn_sms9029.setPosition(btn_napSMS.getX()+btn_napSMS.getWidth() + 3, btn_napSMS.getY());
		btn_nap_xu_sang_nick_khac.setPosition(btn_sms9029.getX()+btn_sms9029.getWidth() + 3, btn_sms9029.getY());
		btn_doixu_sangchip.setPosition(btn_nap_xu_sang_nick_khac.getX()+btn_nap_xu_sang_nick_khac.getWidth() + 3, btn_nap_xu_sang_nick_khac.getY());
		btn_doi_chip_sang_xu.setPosition(btn_doixu_sangchip.getX()+btn_doixu_sangchip.getWidth() + 3, btn_doixu_sangchip.getY());
		btn_inapp.setPosition(btn_doi_chip_sang_xu.getX()+btn_doi_chip_sang_xu.getWidth() + 3, btn_doi_chip_sang_xu.getY());
		btn_napSMS.setYlabel(3);
		btn_sms9029.setYlabel(3);
		btn_thecao.setYlabel(3);
		btn_nap_xu_sang_nick_khac.setYlabel(3);
		btn_doixu_sangchip.setYlabel(3);
		btn_doi_chip_sang_xu.setYlabel(3);
		btn_inapp.setYlabel(3);
		// init vector 2s
				vector2s=new Vector2[7];
				for(int i=0;i<vector2s.length;i++)
					vector2s[i]=new Vector2();
				vector2s[0].set(btn_thecao.getX(), btn_thecao.getY());
				vector2s[1].set(btn_napSMS.getX(), btn_napSMS.getY());
				vector2s[2].set(btn_sms9029.getX(), btn_sms9029.getY());
				vector2s[3].set(btn_nap_xu_sang_nick_khac.getX(), btn_nap_xu_sang_nick_khac.getY());
				vector2s[4].set(btn_doixu_sangchip.getX(), btn_doixu_sangchip.getY());
				vector2s[5].set(btn_doi_chip_sang_xu.getX(), btn_doi_chip_sang_xu.getY());
				vector2s[6].set(btn_inapp.getX(), btn_inapp.getY());
		// gr_napSMS and gr_sms9029 are not hidden here, so they stay visible until a tab handler
		// or onShow hides them.
		gr_thecao=new Group();
		gr_napSMS=new Group();
		gr_nap_nick_khac=new Group();
		gr_menh_gia=new Group();
		gr_doixu_sangchip=new Group();
		gr_doi_chip_sang_xu=new Group();
		gr_sms9029 = new Group();
		gr_thecao.setVisible(false);
		gr_nap_nick_khac.setVisible(false);
		gr_doixu_sangchip.setVisible(false);
		gr_doi_chip_sang_xu.setVisible(false);
		// Passing null leaves the rate labels with their built-in text; onShow calls initThecao
		// again with BaseInfo's list.
		initThecao(null);
		initNapnickkhac();
		initNapSMS();
		initdoiXusangChip();
		initdoiChipsangXu();
		initNap9029();
		groupInapp = new GroupInapp(mainGame);
		addActor(groupInapp);
		groupInapp.setVisible(false);
		// Centres groupInapp on bkg, then shifts it 30 units left and 15 down.
		groupInapp.setPosition(bkg.getX()+bkg.getWidth()/2-groupInapp.getWidth()/2-30, bkg.getY()+bkg.getHeight()/2-groupInapp.getHeight()/2-15);
		// Add order is draw order: later children draw over earlier ones and are hit-tested first.
		// The content groups therefore sit above the frame, the title and the close button.
		addActor(btnClose);
		addActor(title);
		addActor(note);
		addActor(gr_napSMS);
		addActor(gr_nap_nick_khac);
		addActor(gr_thecao);
		addActor(gr_doixu_sangchip);
		addActor(gr_doi_chip_sang_xu);
		addActor(gr_sms9029);
	}
	
	/**
	 * Created on the first initThecao call and reused afterwards, so their text and single click
	 * listener survive later calls.
	 */
	MyTextField txtSeri;
	MyTextField txtMaThe;
	

	/**
	 * Builds or refreshes the card panel. It runs from initGroup with null and from every onShow
	 * with BaseInfo's rate list. Actors guarded by null checks are created once; adding an actor
	 * that already has a parent moves it to the end of the new parent's children.
	 */
	private void initThecao(ArrayList<TyGia> list_tygia) {
		// The fields' click listeners are added only with the fields, so one tap opens one keyboard.
		boolean newFields = txtSeri == null;
		if(txtSeri == null)
		txtSeri = new MyTextField("", ResourceManager.shared().txtStyleTaoBan);
		if(txtMaThe == null)
			txtMaThe = new MyTextField("", ResourceManager.shared().txtStyleTaoBan);
		gr_thecao.setSize(730, 310);
		gr_thecao.setPosition(bkg.getX(), 0);
		gr_thecao.addActor(gr_menh_gia);
		if(bkg_menhgia==null)
			bkg_menhgia = new Image(ResourceManager.shared().atlasThanbai.findRegion("bkg_menh_gia_the_cao"));
		if(lblMenhGia==null)
		{
			lblMenhGia = new Label("MỆNH GIÁ THẺ CÀO", ResourceManager.shared().lblStyleTahoma18);
			lblMenhGia.setColor(Color.WHITE);
		}
		if(the_10k==null)
		the_10k = new Label("Nạp 10.000 vnđ = 500.000USD", ResourceManager.shared().lblStyleTahoma18);
		if(the_20k==null)
		the_20k = new Label("Nạp 20.000 vnđ = 500.000USD", ResourceManager.shared().lblStyleTahoma18);
		if(the_50k==null)
		the_50k = new Label("Nạp 50.000 vnđ = 500.000USD", ResourceManager.shared().lblStyleTahoma18);
		if(the_100k==null)
		the_100k = new Label("Nạp 100.000 vnđ = 500.000USD", ResourceManager.shared().lblStyleTahoma18);
		if(the_200k==null)
		the_200k = new Label("Nạp 200.000 vnđ = 500.000USD", ResourceManager.shared().lblStyleTahoma18);
		if(the_500k==null)
		the_500k = new Label("Nạp 500.000 vnđ = 500.000USD", ResourceManager.shared().lblStyleTahoma18);
		// When the list is given it must hold at least six entries, because indexes 0 to 5 are
		// read without a check. Entry 0 feeds the_10k and entry 5 feeds the_500k, so the list
		// order decides what each line says. Each line reads formatted menhgia VNĐ = formatted xu
		// USD.
		if (list_tygia != null) {
			the_10k.setText(BaseInfo.formatMoney(list_tygia.get(0).menhgia)+" VNĐ = " + BaseInfo.formatMoney(list_tygia.get(0).xu)+" USD");
			the_20k.setText(BaseInfo.formatMoney(list_tygia.get(1).menhgia)+" VNĐ = " + BaseInfo.formatMoney(list_tygia.get(1).xu)+" USD");
			the_50k.setText(BaseInfo.formatMoney(list_tygia.get(2).menhgia)+" VNĐ = " + BaseInfo.formatMoney(list_tygia.get(2).xu)+" USD");
			the_100k.setText(BaseInfo.formatMoney(list_tygia.get(3).menhgia)+" VNĐ = " + BaseInfo.formatMoney(list_tygia.get(3).xu)+" USD");
			the_200k.setText(BaseInfo.formatMoney(list_tygia.get(4).menhgia)+" VNĐ = " + BaseInfo.formatMoney(list_tygia.get(4).xu)+" USD");
			the_500k.setText(BaseInfo.formatMoney(list_tygia.get(5).menhgia)+" VNĐ = " + BaseInfo.formatMoney(list_tygia.get(5).xu)+" USD");
		}
		gr_menh_gia.setSize(bkg_menhgia.getWidth(), bkg_menhgia.getHeight());
		
		// Aligns gr_menh_gia to gr_thecao's right edge, overhanging it by 25 units and sitting 20
		// units below.
		gr_menh_gia.setPosition(gr_thecao.getWidth()-gr_menh_gia.getWidth()+25, -20);
		lblMenhGia.setWidth(gr_menh_gia.getWidth());
		lblMenhGia.setAlignment(Align.center);
		lblMenhGia.setPosition(0, gr_menh_gia.getY()+gr_menh_gia.getHeight()-lblMenhGia.getHeight()+15);
		
		// The rate lines stack downward 36 units apart, starting 45 units below the heading.
		the_10k.setPosition(7, lblMenhGia.getY()-45);
		the_20k.setPosition(the_10k.getX(), the_10k.getY()-36);
		the_50k.setPosition(the_20k.getX(), the_20k.getY()-36);
		the_100k.setPosition(the_50k.getX(), the_50k.getY()-36);
		the_200k.setPosition(the_100k.getX(), the_100k.getY()-36);
		the_500k.setPosition(the_200k.getX(), the_200k.getY()-36);
		
		// bkg_menhgia is added first so that it is drawn beneath the heading and rate lines.
		gr_menh_gia.addActor(bkg_menhgia);
		gr_menh_gia.addActor(the_10k);
		gr_menh_gia.addActor(the_20k);
		gr_menh_gia.addActor(the_50k);
		gr_menh_gia.addActor(the_100k);
		gr_menh_gia.addActor(the_200k);
		gr_menh_gia.addActor(the_500k);
		gr_menh_gia.addActor(lblMenhGia);
		
		// Must run before the fields are placed, because txtMaThe and txtSeri take dropdown's x
		// and width.
		createSelectBox(gr_thecao);
		Label lblNhaMang = new Label("Chọn mạng", ResourceManager.shared().lblStyleTahoma18);
		lblNhaMang.setPosition(30, 250);
		gr_thecao.addActor(lblNhaMang);
		
		Label lblMaThe = new Label("Mã thẻ", ResourceManager.shared().lblStyleTahoma18);
		lblMaThe.setPosition(30, 188);
		gr_thecao.addActor(lblMaThe);
		
		Label lblSeri = new Label("Số Seri", ResourceManager.shared().lblStyleTahoma18);
		lblSeri.setPosition(30, 128);
		gr_thecao.addActor(lblSeri);
		
		txtMaThe.setPosition(dropdown.getX(), 180);
		txtMaThe.setSize(dropdown.getWidth(), 40);
		if(newFields)
		txtMaThe.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Prepares the on-screen keyboard, binds it to this field and shows it with this
				// group passed in. The dismiss listener is empty, so the text is only read when
				// the submit button is pressed.
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtMaThe, false, "");
				mainGame.mainScreen.keyboard.onShow("", false, GroupNapTien.this, true, new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {}
				});
			}
		});
		gr_thecao.addActor(txtMaThe);
		
		txtSeri.setPosition(dropdown.getX(), 120);
		txtSeri.setSize(dropdown.getWidth(), 40);
		if(newFields)
		txtSeri.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtSeri, false, "");
				mainGame.mainScreen.keyboard.onShow("", false, GroupNapTien.this, true, new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {}
				});
			}
		});
		gr_thecao.addActor(txtSeri);
		
		MyButton btnNapxu = new MyButton("Nạp thẻ", ResourceManager.shared().atlasThanbai.findRegion("Button_Tao_ban")) {
			@Override
			public void precessClicked() {
				// The card code must be non-blank and at most 15 characters long; the serial must
				// only be non-blank. The checks run in order, and the first failure shows its own
				// notice and stops.
				if(txtMaThe.getText().toString()==null || txtMaThe.getText().toString().trim().equals("") || txtMaThe.getText().toString().length()>15){
					mainGame.mainScreen.dialogThongBao.onShow("Mã số thẻ không hợp lệ!", new ChildScrListener() {
						@Override
						public void onChildScrDismiss() {
						}
					});
				}
				else if (txtSeri.getText().toString().trim().equals("")) 
				{
					mainGame.mainScreen.dialogThongBao.onShow("Bạn hãy nhập vào số Serial", new ChildScrListener() {
						@Override
						public void onChildScrDismiss() {
						}
					});
				}
				else if(type<0){
					mainGame.mainScreen.dialogThongBao.onShow("Loại thẻ không hợp lệ!", new ChildScrListener() {
						@Override
						public void onChildScrDismiss() {
						}
					});
				}
				else{
					// The processing notice appears as soon as the send call returns; nothing here
					// waits for a reply.
					doRequestChargeMoneySimCard(BaseInfo.gI().mainInfo.nick, type, txtMaThe.getText().toString(), txtSeri.getText().toString());
					mainGame.mainScreen.dialogThongBao.onShow("Hệ thống đang xử lý!", new ChildScrListener() {
						@Override
						public void onChildScrDismiss() {
						}
					});
				}
			};
		};
		gr_thecao.addActor(btnNapxu);
		btnNapxu.setYlabel(2);
		
		MyButton btn_tuchoi = new MyButton("Từ chối", ResourceManager.shared().atlasThanbai.findRegion("Button_Huy")) {
			@Override
			public void precessClicked() {
				// Clears only the two fields; the dropdown selection and type are kept.
				txtMaThe.setText("");
				txtSeri.setText("");
			};
		};
		gr_thecao.addActor(btn_tuchoi);
		btn_tuchoi.setYlabel(2);
		
		btn_tuchoi.setPosition(160, 50);
		btnNapxu.setPosition(btn_tuchoi.getX()+btn_tuchoi.getWidth()+10, btn_tuchoi.getY());
	}
	
	/**
	 * The PAYCARD message carries nick, card type as a short, card code and serial, in that
	 * order. Any exception is swallowed, so the caller's notice appears either way.
	 */
	private void doRequestChargeMoneySimCard(String nick, int type, String cardCode, String series) {
		Message m = new Message(CMDClient.PAYCARD);
		try {
			m.writer().writeUTF(nick);
			m.writer().writeShort(type);
			m.writer().writeUTF(cardCode);
			m.writer().writeUTF(series);
			NetworkUtil.GI().sendMessage(m);
		} catch (Exception e) {
		}
	}
	
	/**
	 * The first call builds the dropdown at (160, 240), 300x40, with three items, links type to
	 * the selected index and adds it to the given group. Later calls only replace the items, each
	 * with a leading space, and the dropdown stays in the group it first joined. The styles built
	 * at the top are used only on the first call.
	 */
	private void createSelectBox(Group group) {
		
		ScrollPane.ScrollPaneStyle styleScroll=new ScrollPane.ScrollPaneStyle(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("bkg_chon_mang")), null, null, null, null);
		MyList.ListStyle styleList=new MyList.ListStyle(ResourceManager.shared().fonttahoma18, Color.WHITE, Color.WHITE, new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("tab_homthu1")));
		MySelectBox.SelectBoxStyle style = new MySelectBox.SelectBoxStyle(ResourceManager.shared().fonttahoma18, Color.WHITE,new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("tab_chon_mang")), styleScroll, styleList);
		if(dropdown == null){
			dropdown = new MySelectBox<String>(style);
			dropdown.setPosition(160, 240);
			dropdown.setSize(300, 40);
			dropdown.setItems(new String[]{"Mobifone","Vinaphone","Viettel"});
			// The limit of 8 is above the item count, so the list shows every network at once.
			dropdown.setMaxListCount(8);
			dropdown.addListener(new ChangeListener() {
				@Override
				public void changed(ChangeEvent event, Actor actor) {
					// The index is the item's position in the array, so the item order fixes the
					// type value written into PAYCARD.
					type = dropdown.getSelectedIndex();					
				}
			});
			group.addActor(dropdown);
			dropdown.setVisible(true);
		}
		else{
			dropdown.setItems(new String[]{" Mobifone"," Vinaphone"," Viettel"});
		}
	}
	
	/**
	 * Builds the transfer panel once from initGroup. It has a numeric UserID field, an amount
	 * field fed only by the slider, and submit and clear buttons.
	 */
	private void initNapnickkhac()
	{
		gr_nap_nick_khac.setSize(730, 310);
		gr_nap_nick_khac.setPosition(bkg.getX(), 0);
		
		lblID=new Label("UserID", ResourceManager.shared().lblStyleTahoma20);
		lblID.setColor(Color.WHITE);
		
		lblSoXuchuyennickkhac=new Label("Số USD chuyển", ResourceManager.shared().lblStyleTahoma20);
		lblSoXuchuyennickkhac.setColor(Color.WHITE);
		
		btnNapxu_nickkhac=new MyButton("Chuyển USD", ResourceManager.shared().atlasThanbai.findRegion("Button_Tao_ban")) {
			@Override
			public void precessClicked() {
				
				// checkNumber runs on the amount text first. Then the ID and the amount must be
				// non-empty, the amount must be positive and it must not exceed money.
				if(!BaseInfo.gI().checkNumber(txtsoXu.getText()))
				{
					mainGame.mainScreen.dialogThongBao.onShow("Nhập sai!", new ChildScrListener() {
						@Override
						public void onChildScrDismiss() {
						}
					});
				}
				else
				{
					if (txtID.getText().length()>0 && txtsoXu.getText().length()>0 && Long.parseLong(txtsoXu.getText().trim())>0) {
						if (BaseInfo.gI().mainInfo.money <Long.parseLong(txtsoXu.getText().trim())) {
							mainGame.mainScreen.dialogThongBao.onShow("USD của bạn không đủ để chuyển!");
						}
						
						else {
							// Long.parseLong on the ID is inside the try, so a non-numeric ID goes
							// to the catch and shows the UserID notice instead of sending.
							try {
								SendData.onXuToNick(Long.parseLong(txtID.getText().trim()),  Long.parseLong(txtsoXu.getText().trim()));
								// After sending, the slider ceiling is lowered locally by the
								// amount sent and rounded down to a multiple of 10. Money 5000
								// with 1230 sent gives 0..3770.
								slider_nap_nick_khac.setRange(0,(BaseInfo.gI().mainInfo.money-Long.parseLong(txtsoXu.getText().toString()))/10*10);
								slider_nap_nick_khac.setValue(0);								
							} catch (Exception e) {
								mainGame.mainScreen.dialogThongBao.onShow("Vui lòng nhập đúng UserID cần chuyển đến, xem UserID trong phần thông tin cá nhân!", new ChildScrListener() {
									@Override
									public void onChildScrDismiss() {
									}
								});
							}
						}
					}
					else mainGame.mainScreen.dialogThongBao.onShow("Vui lòng nhập đầy đủ thông tin!");
				}
			}
		};
		btnNapxu_nickkhac.setYlabel(2);
		
		btn_tuchoi_napnickkhac=new MyButton("Từ chối", ResourceManager.shared().atlasThanbai.findRegion("Button_Huy")) {
			@Override
			public void precessClicked() {
				
				// Clears the ID and sets the amount back to 0.
				txtID.setText("");
				txtsoXu.setText("0");
				slider_nap_nick_khac.setValue(0);
			}
		};
		btn_tuchoi_napnickkhac.setYlabel(2);
		
		txtID=new MyTextField("", ResourceManager.shared().txtStyleTaoBan);
		txtID.getStyle().background.setLeftWidth(10);
		txtID.getStyle().background.setRightWidth(10);
		txtsoXu=new MyTextField("", ResourceManager.shared().txtStyleTaoBan);
		txtsoXu.getStyle().background.setLeftWidth(10);
		txtsoXu.getStyle().background.setRightWidth(10);
		txtsoXu.getStyle().background.setBottomHeight(10);
		txtID.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtID, false, "");
				mainGame.mainScreen.keyboard.onShow("", false, GroupNapTien.this, true,new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {
						
					}
				});
			}
		});
		// The amount field is disabled, so its value comes only from the slider; only txtID opens
		// the keyboard.
		txtsoXu.setDisabled(true);
		txtID.setSize(220, 56);txtsoXu.setSize(220, 56);
		// The 0..1000 range is replaced by the money-based range in onShow and in the tab handler.
		// Step 10 keeps amounts at multiples of 10.
		slider_nap_nick_khac=new Slider(0, 1000, 10, false, ResourceManager.shared().skinThanbai, "taoban-horizontal");
		slider_nap_nick_khac.setWidth(490);
		slider_nap_nick_khac.addListener(new ChangeListener() {
			
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				// Mirrors the slider into the amount field, cutting the float value to an int.
				txtsoXu.setText(""+((int)slider_nap_nick_khac.getValue()));
			}
		});
		
		
		// The ID field sits 70 units below the panel top, the amount field 50 units to its right,
		// and the slider 70 units below both.
		txtID.setPosition(140, gr_nap_nick_khac.getHeight()-txtID.getHeight()-70);
		txtsoXu.setPosition(txtID.getWidth()+txtID.getX()+50, txtID.getY());
		
		lblID.setPosition(txtID.getX(), txtID.getY()+txtID.getHeight()+5);
		lblSoXuchuyennickkhac.setPosition(txtsoXu.getX(), txtsoXu.getY()+txtsoXu.getHeight()+5);
		
		slider_nap_nick_khac.setPosition(txtID.getX(), txtID.getY()-70);
		
		btn_tuchoi_napnickkhac.setPosition(240, 35);
		btnNapxu_nickkhac.setPosition(btn_tuchoi_napnickkhac.getX()+btn_tuchoi_napnickkhac.getWidth()+15, btn_tuchoi_napnickkhac.getY());
		Label lbl = new Label("*Chức năng dùng để chuyển USD cho người chơi khác.", ResourceManager.shared().lblStyleTahoma18);
		lbl.setTouchable(Touchable.disabled);
		lbl.setWidth(gr_nap_nick_khac.getWidth());
		lbl.setAlignment(Align.center);
		lbl.setPosition(15, 0);
		
		gr_nap_nick_khac.addActor(lbl);
		
		gr_nap_nick_khac.addActor(lblID);
		gr_nap_nick_khac.addActor(lblSoXuchuyennickkhac);
		gr_nap_nick_khac.addActor(txtID);
		gr_nap_nick_khac.addActor(txtsoXu);
		gr_nap_nick_khac.addActor(btnNapxu_nickkhac);
		gr_nap_nick_khac.addActor(btn_tuchoi_napnickkhac);
		gr_nap_nick_khac.addActor(slider_nap_nick_khac);
		
	}

	/**
	 * Runs from initGroup and again from every onShow. Buttons and amount labels are created only
	 * while null, and both label texts are rewritten on every call from sms10 and sms15.
	 */
	private void initNapSMS() {
		gr_napSMS.setSize(730, 310);
		gr_napSMS.addActor(limit_num_sms);
		limit_num_sms.setPosition(150, 30);
		
		gr_napSMS.setPosition(bkg.getX(), 0);
		if(btnSMS10==null)
		{
			btnSMS10=new MyButton("Nạp 10.000 vnđ", ResourceManager.shared().atlasThanbai.findRegion("button_SMS")) {
				@Override
				public void precessClicked() {
					
					// Asks for confirmation first. The SMS goes out only if Res.onClickOk is set
					// when the dialog is dismissed; the body is syntax10, a space and the userID,
					// sent to port10.
					mainGame.mainScreen.dialogConfirm.onShow("Nhắn tin để nạp "+BaseInfo.formatMoney(BaseInfo.gI().sms10)+" USD (phí 10k)?", "",  new ChildScrListener() {
						@Override
						public void onChildScrDismiss() {
							if(Res.onClickOk)
							mainGame.ui.onSendSMS(BaseInfo.gI().syntax10+" "+BaseInfo.gI().mainInfo.userID, BaseInfo.gI().port10);
						}
					});
				}
			};
			btnSMS10.setYlabel(2);
			
			btnSMS10.setPosition(230, gr_napSMS.getHeight()/2+40);
			gr_napSMS.addActor(btnSMS10);
		}

		if(btnSMS15==null)
		{
			btnSMS15=new MyButton("Nạp 15.000 vnđ", ResourceManager.shared().atlasThanbai.findRegion("button_SMS")) {
				@Override
				public void precessClicked() {
					
					// Works like the first button but uses sms15, syntax15 and port15.
					mainGame.mainScreen.dialogConfirm.onShow("Nhắn tin để nạp "+BaseInfo.formatMoney(BaseInfo.gI().sms15)+" USD (phí 15k)?", "",  new ChildScrListener() {
						@Override
						public void onChildScrDismiss() {
							if(Res.onClickOk)
							mainGame.ui.onSendSMS(BaseInfo.gI().syntax15+" "+BaseInfo.gI().mainInfo.userID, BaseInfo.gI().port15);
						}
					});
					
				}
			};
			btnSMS15.setYlabel(2);
			
			// Placed 10 units under btnSMS10. lbl_sms15 below also uses btnSMS10's x, so the two
			// amount labels line up.
			btnSMS15.setPosition(btnSMS10.getX(), btnSMS10.getY()-btnSMS15.getHeight()-10);
			gr_napSMS.addActor(btnSMS15);
		}
		if(lbl_sms10==null)
		{
			lbl_sms10=new Label("= 4.000 USD", ResourceManager.shared().lblStyleTahoma20);
			lbl_sms10.setColor(Color.WHITE);
			lbl_sms10.setPosition(btnSMS10.getX()+btnSMS10.getWidth()+10, btnSMS10.getY()+13);
			gr_napSMS.addActor(lbl_sms10);
		}
		
		if(lbl_sms15==null)
		{
			lbl_sms15=new Label("= 6.000 USD", ResourceManager.shared().lblStyleTahoma20);
			lbl_sms15.setColor(Color.WHITE);
			lbl_sms15.setPosition(btnSMS10.getX()+btnSMS10.getWidth()+10, btnSMS15.getY()+13);
			gr_napSMS.addActor(lbl_sms15);
		}
		
		lbl_sms10.setText("= "+BaseInfo.formatMoney(BaseInfo.gI().sms10)+" USD");
		lbl_sms15.setText("= "+BaseInfo.formatMoney(BaseInfo.gI().sms15)+" USD");
		
	}
		
	/**
	 * Holds only the daily-limit label; the package buttons are added later by initSMS9029.
	 */
	private void initNap9029(){
		gr_sms9029.setSize(730, 310);
		gr_sms9029.setPosition(bkg.getX(), 0);
		gr_sms9029.addActor(limit_money_sms);
		limit_money_sms.setWidth(gr_sms9029.getWidth());
		limit_money_sms.setAlignment(Align.center);
		limit_money_sms.setPosition(10,20);
	}
	
	/**
	 * Builds the money-to-chip exchange panel once from initGroup. It has a text field with
	 * keyboard input, a slider kept in step with it, a preview label and a rate label.
	 */
	private void initdoiXusangChip()
	{
		gr_doixu_sangchip.setSize(730, 310);
		gr_doixu_sangchip.setPosition(bkg.getX()+40, -30);
		
		lbl_soxu_canchuyen=new Label("Số USD đổi: ", ResourceManager.shared().lblStyleTahoma20);
		lbl_soxu_canchuyen.setColor(Color.WHITE);
		
		lbl_chip_nhanduoc=new Label("CEN= ", ResourceManager.shared().lblStyleTahoma20);
		lbl_chip_nhanduoc.setColor(Color.WHITE);
		
		txtDoixu=new MyTextField("", ResourceManager.shared().txtStyleTaoBan);
		txtDoixu.getStyle().background.setLeftWidth(10);
		txtDoixu.getStyle().background.setRightWidth(10);
		txtDoixu.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtDoixu, false, "");
				mainGame.mainScreen.keyboard.onShow("", true, GroupNapTien.this, true, new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {
						
						// On keyboard dismiss the text is checked. A non-empty value updates the
						// preview as amount times tyle_xu_sang_chip, so 500 at rate 100 gives
						// 50000, and then moves the slider.
						if(!BaseInfo.gI().checkNumber(txtDoixu.getText()))
						{
							mainGame.mainScreen.dialogThongBao.onShow("Nhập sai!", new ChildScrListener() {
								@Override
								public void onChildScrDismiss() {
								}
							});
						}
						else
						{
							if(!txtDoixu.getText().equals(""))
							{
								lbl_chip_nhanduoc.setText("CHIP= "+BaseInfo.formatMoney(Long.parseLong(txtDoixu.getText().toString())*BaseInfo.gI().tyle_xu_sang_chip));
								long amount=Long.parseLong(txtDoixu.getText().toString());
								// The slider follows the typed amount, limited to its maximum:
								// with a 3800 ceiling, typing 5000 sets the slider to 3800.
								if(amount< slider_xu_chuyen.getMaxValue() )
									slider_xu_chuyen.setValue(Long.parseLong(txtDoixu.getText().toString()));
								else
									slider_xu_chuyen.setValue(slider_xu_chuyen.getMaxValue());
							}
						}
					}
				});
			}
		});
		
		txtDoixu.setSize(220, 56);
		
		btnDoiXu_sangChip=new MyButton("Đổi CEN", ResourceManager.shared().atlasThanbai.findRegion("Button_Tao_ban")) {
			@Override
			public void precessClicked() {
				if(!BaseInfo.gI().checkNumber(txtDoixu.getText()))
				{
					mainGame.mainScreen.dialogThongBao.onShow("Nhập sai!", new ChildScrListener() {
						@Override
						public void onChildScrDismiss() {
						}
					});
				}
				else
				{
					// The amount must be non-empty, positive and no larger than money; each
					// failure shows its own notice.
					if(!txtDoixu.getText().toString().equals("") && Long.parseLong(txtDoixu.getText().toString())>0)
					{
						if(Long.parseLong(txtDoixu.getText().toString())>BaseInfo.gI().mainInfo.money)
						{
							mainGame.mainScreen.dialogThongBao.onShow("Số xu chuyển phải <= số xu hiện tại!", new ChildScrListener() {
								@Override
								public void onChildScrDismiss() {
								}
							});
						}
						else
						{
							SendData.onXuToChip(Long.parseLong(txtDoixu.getText().toString()));
							// Lowers the slider ceiling by the amount just sent: money 5000 with
							// 1200 sent gives 0..3800.
							slider_xu_chuyen.setRange(0, BaseInfo.gI().mainInfo.money-Long.parseLong(txtDoixu.getText().toString()));
							slider_xu_chuyen.setValue(0);
						} 
						
					}
					else
					{
						mainGame.mainScreen.dialogThongBao.onShow("Bạn hãy nhập đủ thông tin", new ChildScrListener() {
							@Override
							public void onChildScrDismiss() {
							}
						});
					}
				}
			}
		};
		btnDoiXu_sangChip.setYlabel(2);
		
		btnTuchoi=new MyButton("Từ chối", ResourceManager.shared().atlasThanbai.findRegion("Button_Huy")) {
			@Override
			public void precessClicked() {
				// Clears the field and puts the slider back to 0.
				txtDoixu.setText("");
				lbl_soxu_canchuyen.setText("Số USD chuyển ");
				slider_xu_chuyen.setValue(0);
			}
		};
		btnTuchoi.setYlabel(2);
		
		
		// The 0..1000 range is replaced with the money balance in onShow and in the tab handler.
		slider_xu_chuyen=new Slider(0, 1000, 1, false, ResourceManager.shared().skinThanbai, "taoban-horizontal");
		slider_xu_chuyen.setWidth(470);
		slider_xu_chuyen.addListener(new ChangeListener() {
			
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				txtDoixu.setText(""+(long)slider_xu_chuyen.getValue());
				// The preview uses the slider value cut to a long, times tyle_xu_sang_chip.
				lbl_chip_nhanduoc.setText("CEN= "+BaseInfo.formatMoney((long)slider_xu_chuyen.getValue()*BaseInfo.gI().tyle_xu_sang_chip));
			}
		});
		
		tyledoixusangchip=new Label("", ResourceManager.shared().lblStyleTahoma20);
		tyledoixusangchip.setColor(Color.WHITE);
		tyledoixusangchip.setTouchable(Touchable.disabled);
		
		txtDoixu.setPosition(100, 200);
		
		lbl_soxu_canchuyen.setPosition(txtDoixu.getX(), txtDoixu.getY()+txtDoixu.getHeight()+5);
		lbl_chip_nhanduoc.setPosition(txtDoixu.getX()+txtDoixu.getWidth()+20, txtDoixu.getY()+txtDoixu.getHeight()/2+5);
		tyledoixusangchip.setPosition(lbl_chip_nhanduoc.getX(), lbl_chip_nhanduoc.getY()-15);
		
		slider_xu_chuyen.setPosition(txtDoixu.getX(), txtDoixu.getY()-80);
		
		btnTuchoi.setPosition(180, 50);
		btnDoiXu_sangChip.setPosition(btnTuchoi.getX()+btnTuchoi.getWidth()+15, btnTuchoi.getY());
		
		gr_doixu_sangchip.addActor(lbl_soxu_canchuyen);
		gr_doixu_sangchip.addActor(lbl_chip_nhanduoc);
		gr_doixu_sangchip.addActor(txtDoixu);
		gr_doixu_sangchip.addActor(btnDoiXu_sangChip);
		gr_doixu_sangchip.addActor(btnTuchoi);
		gr_doixu_sangchip.addActor(slider_xu_chuyen);
		
		gr_doixu_sangchip.addActor(tyledoixusangchip);
	}
	
	/**
	 * Builds the chip-to-money exchange panel once from initGroup. It mirrors the money-to-chip
	 * panel but divides by the rate.
	 */
	private void initdoiChipsangXu()
	{
		gr_doi_chip_sang_xu.setSize(730, 310);
		gr_doi_chip_sang_xu.setPosition(bkg.getX()+40, -30);
		
		lbl_sochip_canchuyen=new Label("Số CEN đổi ", ResourceManager.shared().lblStyleTahoma20);
		lbl_sochip_canchuyen.setColor(Color.WHITE);
		
		lbl_xu_nhanduoc=new Label("USD= ", ResourceManager.shared().lblStyleTahoma20);
		lbl_xu_nhanduoc.setColor(Color.WHITE);
		
		txtDoichip=new MyTextField("", ResourceManager.shared().txtStyleTaoBan);
		txtDoichip.getStyle().background.setLeftWidth(10);
		txtDoichip.getStyle().background.setRightWidth(10);
		txtDoichip.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtDoichip, false, "");
				mainGame.mainScreen.keyboard.onShow("", true, GroupNapTien.this, true, new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {
						if(!BaseInfo.gI().checkNumber(txtDoichip.getText()))
						{
							mainGame.mainScreen.dialogThongBao.onShow("Nhập sai!", new ChildScrListener() {
								@Override
								public void onChildScrDismiss() {
								}
							});
						}
						else
							if(!txtDoichip.getText().equals(""))
							{
								
									// The preview uses integer division, so typing 3500 at rate
									// 1000 shows 3. The full typed amount is still what the submit
									// button sends.
									lbl_xu_nhanduoc.setText("USD= "+BaseInfo.formatMoney(Long.parseLong(txtDoichip.getText().toString())/BaseInfo.gI().tyle_chip_sang_xu));
									long amount=Long.parseLong(txtDoichip.getText().toString());
									if(amount< slider_chip_chuyen.getMaxValue() )
										slider_chip_chuyen.setValue(Long.parseLong(txtDoichip.getText().toString()));
									else
										slider_chip_chuyen.setValue(slider_chip_chuyen.getMaxValue());
									
							}
					}
				});
			}
		});
		
		txtDoichip.setSize(220, 56);
		
		btnDoichipsangxu=new MyButton("Đổi USD", ResourceManager.shared().atlasThanbai.findRegion("Button_Tao_ban")) {
			@Override
			public void precessClicked() {
				if(!BaseInfo.gI().checkNumber(txtDoichip.getText()))
				{
					mainGame.mainScreen.dialogThongBao.onShow("Nhập sai!", new ChildScrListener() {
						@Override
						public void onChildScrDismiss() {
						}
					});
				}
				else
				{
					if(!txtDoichip.getText().toString().equals("") && Long.parseLong(txtDoichip.getText().toString())>0)
					{
						// Amounts above the current chip balance are refused; otherwise the typed
						// amount is sent as is.
						if(Long.parseLong(txtDoichip.getText().toString())>BaseInfo.gI().mainInfo.chip)
						{
							mainGame.mainScreen.dialogThongBao.onShow("Số CEN chuyển phải <= số CEN hiện tại!");
						}
						else
						{
							SendData.onChipToXu(Long.parseLong(txtDoichip.getText().toString()));
							// The new ceiling is the remaining chip rounded down to whole rate
							// multiples. Chip 12500 at rate 1000 with 3000 sent gives (9500 /
							// 1000) * 1000 = 9000.
							slider_chip_chuyen.setRange(0, (BaseInfo.gI().mainInfo.chip-Long.parseLong(txtDoichip.getText().toString()))/BaseInfo.gI().tyle_chip_sang_xu*BaseInfo.gI().tyle_chip_sang_xu);
							slider_chip_chuyen.setValue(0);
						}
					}
					else
					{
						mainGame.mainScreen.dialogThongBao.onShow("Bạn hãy nhập đủ thông tin", new ChildScrListener() {
							@Override
							public void onChildScrDismiss() {
							}
						});
					}
				}
			}
		};
		btnDoichipsangxu.setYlabel(2);
		
		btnTuchoi_chipsangxu=new MyButton("Từ chối", ResourceManager.shared().atlasThanbai.findRegion("Button_Huy")) {
			@Override
			public void precessClicked() {
				// Clears the field and puts the slider back to 0.
				txtDoichip.setText("");
				lbl_sochip_canchuyen.setText("Số CEN chuyển ");
				slider_chip_chuyen.setValue(0);
			}
		};
		btnTuchoi_chipsangxu.setYlabel(2);
		
		
		// The step of 1000 and the 0..10000 range are replaced by tyle_chip_sang_xu and the
		// chip-based range in onShow and in the tab handler.
		slider_chip_chuyen=new Slider(0, 10000, 1000, false, ResourceManager.shared().skinThanbai, "taoban-horizontal");
		slider_chip_chuyen.setWidth(470);
		slider_chip_chuyen.addListener(new ChangeListener() {
			
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				txtDoichip.setText(""+(long)slider_chip_chuyen.getValue());
				// Mirrors the slider into the field and previews slider value / rate with integer
				// division.
				lbl_xu_nhanduoc.setText("USD= "+BaseInfo.formatMoney((long)slider_chip_chuyen.getValue()/BaseInfo.gI().tyle_chip_sang_xu));
			}
		});
		
		tyledoichipsangxu=new Label("", ResourceManager.shared().lblStyleTahoma20);
		tyledoichipsangxu.setColor(Color.WHITE);
		tyledoichipsangxu.setTouchable(Touchable.disabled);
		
		txtDoichip.setPosition(100, 200);
		lbl_sochip_canchuyen.setPosition(txtDoichip.getX(), txtDoichip.getY()+txtDoichip.getHeight()+5);
		lbl_xu_nhanduoc.setPosition(txtDoichip.getX()+txtDoichip.getWidth()+20, txtDoichip.getY()+txtDoichip.getHeight()/2+5);
		tyledoichipsangxu.setPosition(lbl_xu_nhanduoc.getX(), lbl_xu_nhanduoc.getY()-15);
		
		slider_chip_chuyen.setPosition(txtDoichip.getX(), txtDoichip.getY()-80);
		
		btnTuchoi_chipsangxu.setPosition(180, 50);
		btnDoichipsangxu.setPosition(btnTuchoi_chipsangxu.getX()+btnTuchoi_chipsangxu.getWidth()+15, btnTuchoi_chipsangxu.getY());
		
		gr_doi_chip_sang_xu.addActor(lbl_sochip_canchuyen);
		gr_doi_chip_sang_xu.addActor(lbl_xu_nhanduoc);
		gr_doi_chip_sang_xu.addActor(txtDoichip);
		gr_doi_chip_sang_xu.addActor(btnDoichipsangxu);
		gr_doi_chip_sang_xu.addActor(btnTuchoi_chipsangxu);
		gr_doi_chip_sang_xu.addActor(slider_chip_chuyen);
		
		gr_doi_chip_sang_xu.addActor(tyledoichipsangxu);
	}


	/**
	 * Opens the panel on one tab. When getcountry() is 0, it recomputes isTab from BaseInfo, shows
	 * the requested content, rebuilds the card and SMS texts, and resets every field, slider and
	 * rate label. For any other country it shows only the IAP tab. It ends with hideTab, so button
	 * visibility always follows the final isTab.
	 */
	public void onShow(int tab) {
		limit_money_sms.setText("(Bạn chỉ được nạp tối đa "+BaseInfo.formatMoney(BaseInfo.gI().limit_Money_SMS)+" VNĐ mỗi ngày)");
		limit_num_sms.setText("Chú ý: Bạn chỉ được nạp tối đa "+BaseInfo.formatMoney(BaseInfo.gI().limit_Num_SMS)+" SMS mỗi ngày.");
		
		if(mainGame.ui.getcountry()==0)
		{
			// isCharging 3 removes the card tab, 0 removes the SMS tab, and 5 removes both.
			if(BaseInfo.gI().isCharging==3 || BaseInfo.gI().isCharging==5)
			isTab[0]=false;
			else isTab[0]=true;
			if(BaseInfo.gI().isCharging==0 || BaseInfo.gI().isCharging==5)
			isTab[1]=false;
			else isTab[1]=true;
			
			// isHidexuchip 0 shows only index 5 and 1 shows only index 4. A value of 2 first sets
			// both true through these two checks, then turns both off below. Any other value shows
			// both.
			if(BaseInfo.gI().isHidexuchip==0)
				isTab[4]=false;
			else isTab[4]=true;
			if(BaseInfo.gI().isHidexuchip==1)
				isTab[5]=false;
			else isTab[5]=true;
			
			if(BaseInfo.gI().isHidexuchip==2)
			{
				isTab[4]=false;
				isTab[5]=false;
			}
			else
				if(BaseInfo.gI().isHidexuchip!=0 && BaseInfo.gI().isHidexuchip!=1)
				{
					isTab[4]=true;
					isTab[5]=true;
				}
			// isTab[3] and isTab[6] are not written in this branch, so they keep whatever the
			// initializer or an earlier call left in them.
			isTab[2] = BaseInfo.gI().is9029;
		
		switch(tab)
		{
		
		case TAB_THE_CAO:
			
			// The card button and panel both hide under the same isCharging rule as isTab[0];
			// hideTab later sets the button again from isTab[0].
			if(BaseInfo.gI().isCharging==3 || BaseInfo.gI().isCharging==5)
			{
				gr_thecao.setVisible(false);
				btn_thecao.setVisible(false);
			}
			else{
				gr_thecao.setVisible(true);
				btn_thecao.setVisible(true);
			}
			gr_napSMS.setVisible(false);
			gr_nap_nick_khac.setVisible(false);
			gr_doixu_sangchip.setVisible(false);
			gr_doi_chip_sang_xu.setVisible(false);
			groupInapp.setVisible(false);
			btn_thecao.setDisabled(true,true);
			btn_napSMS.setDisabled(false,true);
			btn_nap_xu_sang_nick_khac.setDisabled(false,true);
			btn_doixu_sangchip.setDisabled(false,true);
			btn_doi_chip_sang_xu.setDisabled(false,true);
			btn_inapp.setDisabled(false, true);
			btn_sms9029.setDisabled(false, true);
			gr_sms9029.setVisible(false);
			break;
		case TAB_SMS:

			gr_thecao.setVisible(false);
			// Also rewrites isTab[1], using the same rule applied above.
			if(BaseInfo.gI().isCharging==0 || BaseInfo.gI().isCharging==5)
			{
				gr_napSMS.setVisible(false);
				btn_napSMS.setVisible(false);
				isTab[1]=false;
			}
			else {
				gr_napSMS.setVisible(true);
				btn_napSMS.setVisible(true);
				isTab[1]=true;
			}
			gr_nap_nick_khac.setVisible(false);
			gr_doixu_sangchip.setVisible(false);
			gr_doi_chip_sang_xu.setVisible(false);
			groupInapp.setVisible(false);
			btn_thecao.setDisabled(false,true);
			btn_napSMS.setDisabled(true,true);
			btn_nap_xu_sang_nick_khac.setDisabled(false,true);
			btn_doixu_sangchip.setDisabled(false,true);
			btn_doi_chip_sang_xu.setDisabled(false,true);
			btn_inapp.setDisabled(false, true);
			btn_sms9029.setDisabled(false, true);
			gr_sms9029.setVisible(false);
			break;
		case TAB_CHUYEN_XU:
			gr_thecao.setVisible(false);
			gr_napSMS.setVisible(false);
			gr_nap_nick_khac.setVisible(true);
			gr_doixu_sangchip.setVisible(false);
			gr_doi_chip_sang_xu.setVisible(false);
			groupInapp.setVisible(false);
			btn_thecao.setDisabled(false,true);
			btn_napSMS.setDisabled(false,true);
			btn_nap_xu_sang_nick_khac.setDisabled(true,true);
			btn_doixu_sangchip.setDisabled(false,true);
			btn_doi_chip_sang_xu.setDisabled(false,true);
			btn_inapp.setDisabled(false, true);
			btn_sms9029.setDisabled(false, true);
			gr_sms9029.setVisible(false);
			break;
		case TAB_DOI_CHIP:
			gr_thecao.setVisible(false);
			gr_napSMS.setVisible(false);
			gr_nap_nick_khac.setVisible(false);
			// Shows the money-to-chip panel only if its tab exists; the button is still marked
			// active either way.
			if(isTab[TAB_DOI_CHIP])
				gr_doixu_sangchip.setVisible(true);
			else gr_doixu_sangchip.setVisible(false);
			gr_doi_chip_sang_xu.setVisible(false);
			groupInapp.setVisible(false);
			btn_thecao.setDisabled(false,true);
			btn_napSMS.setDisabled(false,true);
			btn_nap_xu_sang_nick_khac.setDisabled(false,true);
			btn_doixu_sangchip.setDisabled(true,true);
			btn_doi_chip_sang_xu.setDisabled(false,true);
			btn_inapp.setDisabled(false, true);
			btn_sms9029.setDisabled(false, true);
			gr_sms9029.setVisible(false);
			break;
		case TAB_DOI_XU:
			gr_thecao.setVisible(false);
			gr_napSMS.setVisible(false);
			gr_nap_nick_khac.setVisible(false);
			gr_doixu_sangchip.setVisible(false);
			groupInapp.setVisible(false);
			if(isTab[TAB_DOI_XU])
				gr_doi_chip_sang_xu.setVisible(true);
			else gr_doi_chip_sang_xu.setVisible(false);
			btn_thecao.setDisabled(false,true);
			btn_napSMS.setDisabled(false,true);
			btn_nap_xu_sang_nick_khac.setDisabled(false,true);
			btn_doixu_sangchip.setDisabled(false,true);
			btn_doi_chip_sang_xu.setDisabled(true,true);
			btn_inapp.setDisabled(false, true);
			btn_sms9029.setDisabled(false, true);
			gr_sms9029.setVisible(false);
			break;
		}
		
		// Runs after the switch so that the rate list and SMS amounts are refreshed on every open,
		// whichever tab was asked for.
		initThecao(BaseInfo.gI().list_tygia);
		initNapSMS();
		
		txtMaThe.setText("");
		txtSeri.setText("");
		
		txtDoixu.setText("");
		// Ranges follow the current balances, as in the tab handlers: money in full for the
		// exchange slider, chip rounded down to whole rate multiples for the other.
		slider_xu_chuyen.setRange(0, BaseInfo.gI().mainInfo.money);
		slider_xu_chuyen.setValue(0);
		tyledoixusangchip.setText("(Tỷ lệ: 1 USD = "+BaseInfo.gI().tyle_xu_sang_chip+" CEN )");
		
		txtDoichip.setText("");
		slider_chip_chuyen.setRange(0, BaseInfo.gI().mainInfo.chip/BaseInfo.gI().tyle_chip_sang_xu*BaseInfo.gI().tyle_chip_sang_xu);
		slider_chip_chuyen.setValue(0);
		slider_chip_chuyen.setStepSize(BaseInfo.gI().tyle_chip_sang_xu);
		tyledoichipsangxu.setText("(Tỷ lệ: "+BaseInfo.gI().tyle_chip_sang_xu+" CEN = 1 USD)");
		
		txtsoXu.setText("0");
		txtID.setText("");
		slider_nap_nick_khac.setValue(0);
		slider_nap_nick_khac.setRange(0, BaseInfo.gI().mainInfo.money/10*10);
		
		// Called last, so the buttons reflect every isTab change made above.
		hideTab();
		}else
		{
			// Outside country 0 only the IAP tab remains; its button is marked active and
			// groupInapp is shown.
			isTab[0]=false;
			isTab[1]=false;
			isTab[2]=false;
			isTab[3]=false;
			isTab[4]=false;
			isTab[5]=false;
			isTab[6]=true;
			hideTab();
			gr_thecao.setVisible(false);
			gr_napSMS.setVisible(false);
			gr_sms9029.setVisible(false);
			gr_nap_nick_khac.setVisible(false);
			gr_doixu_sangchip.setVisible(false);
			gr_doi_chip_sang_xu.setVisible(false);
			groupInapp.setVisible(true);
			
			btn_thecao.setDisabled(false, true);
			btn_napSMS.setDisabled(false, true);
			btn_sms9029.setDisabled(false, true);
			btn_nap_xu_sang_nick_khac.setDisabled(false, true);
			btn_doixu_sangchip.setDisabled(false, true);
			btn_doi_chip_sang_xu.setDisabled(false, true);
			btn_inapp.setDisabled(true, true);
		}
	}
	
	/**
	 * Applies isTab to the seven buttons' visibility. When createTab is set, it also rebuilds the
	 * strip so that only enabled buttons are laid out.
	 */
	public void hideTab()
	{
		btn_thecao.setVisible(isTab[0]);
		btn_napSMS.setVisible(isTab[1]);
		btn_sms9029.setVisible(isTab[2]);
		btn_nap_xu_sang_nick_khac.setVisible(isTab[3]);
		btn_doixu_sangchip.setVisible(isTab[4]);
		btn_doi_chip_sang_xu.setVisible(isTab[5]);
		btn_inapp.setVisible(isTab[6]);
		if(createTab)
		{
			createTab=false;
			// Any earlier strip is removed before the new one is built.
			if(scrollTab!=null)
				scrollTab.remove();
			Table table=new Table();
			table.align(Align.topLeft);
			// Walks isTab in index order and skips disabled tabs, so the visible buttons pack to
			// the left with no gaps. Adding a button to the table moves it out of any earlier
			// strip.
			for(int i=0;i<isTab.length;i++)
			{
				if(isTab[i])
				{
					switch (i) {
					case 0:table.add(btn_thecao);
						break;
					case 1:table.add(btn_napSMS);
						break;
					case 2:table.add(btn_sms9029);
						break;
					case 3:table.add(btn_nap_xu_sang_nick_khac);
						break;
					case 4:table.add(btn_doixu_sangchip);
						break;
					case 5:table.add(btn_doi_chip_sang_xu);
					break;
					case 6:table.add(btn_inapp);
					break;
					}
				}
					
			}
			// The pane is 728 wide and one button tall, placed at the anchor initGroup used for
			// btn_thecao. Scrolling is off on both axes, so buttons that do not fit are cut off.
			scrollTab=new ScrollPane(table, ResourceManager.shared().skinThanbai);
			scrollTab.setSize(728, btn_thecao.getHeight());
			scrollTab.setPosition(bkg.getX()+21, bkg.getY()+bkg.getHeight()-btn_thecao.getHeight()-3);
			scrollTab.setScrollingDisabled(true, true);
			addActor(scrollTab);
		}
	}

	/**
	 * Rebuilds the SMS package list inside gr_sms9029, one button and amount label per entry in
	 * listSms9029.
	 */
	public void initSMS9029(ArrayList<SMS9029> listSms9029) {
		
		if(scrollSMS9029 != null){
			// The previous pane is passed to mainGame.removeActor before the new one is built.
			mainGame.removeActor(scrollSMS9029);
		}
		
		Table table=new Table();
		table.top();
		table.left();
		for(int i=0;i<listSms9029.size();i++)
		{	
			// The anonymous click handler needs an effectively final copy of the loop index to
			// find its own entry later.
			int x = i;
			// A new row starts at every even index, so the entries go two per row: 0 and 1, then 2
			// and 3.
			if(i%2==0)
				table.row();
			
			Group group =new Group();
			// The entry's name is parsed as a long for the button text, so a non-numeric name
			// throws NumberFormatException and stops the build.
			MyButton btn = new MyButton("Nạp "+BaseInfo.formatMoney(Long.parseLong(listSms9029.get(i).name))+" vnđ",
					ResourceManager.shared().atlasThanbai.findRegion("button_SMS"),ResourceManager.shared().fonttahoma22,Color.WHITE){
				@Override
				public void precessClicked() {
					mainGame.mainScreen.dialogConfirm.onShow("Nhắn tin để nạp "+BaseInfo.formatMoney(listSms9029.get(x).money)+" USD(phí "+BaseInfo.formatMoney(Long.parseLong(listSms9029.get(x).name))+")?", "", new ChildScrListener() {
						@Override
						public void onChildScrDismiss() {
							if(Res.onClickOk)
							mainGame.ui.onSendSMS9029(listSms9029.get(x).syntax+"##"+BaseInfo.gI().mainInfo.userID,(""+listSms9029.get(x).port));
						}
					});
				}
			};
			btn.setYlabel(2);
			group.addActor(btn);
			Label xu=new Label("= "+BaseInfo.formatMoney(listSms9029.get(i).money)+" USD", ResourceManager.shared().lblStyleTahoma22);
			xu.setAlignment(Align.left);
			group.addActor(xu);
			// Each cell is sized to nearly two button widths, leaving room for the amount label
			// placed 5 units to the right of the button.
			group.setSize(2*btn.getWidth()-15, btn.getHeight()+10);
			
			btn.setPosition(0, group.getHeight()/2-btn.getHeight()/2);
			xu.setPosition(btn.getX()+btn.getWidth()+5, btn.getY()+15);
			table.add(group);
		}
		scrollSMS9029=new ScrollPane(table, ResourceManager.shared().skinThanbai);
		// Horizontal scrolling is off and vertical scrolling stays on. At scale 0.9 the 1000x220
		// pane draws about 900x198.
		scrollSMS9029.setScrollingDisabled(true, false);
		scrollSMS9029.setSize(1000, 220);
		scrollSMS9029.setScale(0.9f);
		scrollSMS9029.setPosition(25, 55);
		gr_sms9029.addActor(scrollSMS9029);
	}
}
