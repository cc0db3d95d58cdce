/*
 * Builds a two-tab exchange panel inside a dialog. One tab turns the money balance (labelled USD)
 * into chips (labelled CEN) at BaseInfo's tyle_xu_sang_chip rate. The other turns chips back into
 * money at tyle_chip_sang_xu chips per unit. Each tab pairs a text field and a slider that keep
 * each other in sync, plus a preview label, a reset button and a confirm button that checks the
 * input against BaseInfo.gI().mainInfo and sends the request through SendData. initGroup must run
 * first to create every actor; onShow then reads the balances, rates and isHidexuchip to pick the
 * tabs, reset the inputs and rebuild the tab bar.
 */
package com.ralvelio.jqkpro.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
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
import com.ralvelio.jqkpro.component.MyTextField;
import com.ralvelio.jqkpro.controller.ChildScrListener;
import com.ralvelio.jqkpro.controller.ResourceManager;

public class GroupDoiTien extends BaseGroup {

	private MyButton btnTuchoi,btnDoiXu_sangChip,btnTuchoi_chipsangxu,btnDoichipsangxu;
	private Label lbl_soxu_canchuyen,lbl_chip_nhanduoc;
	private Label lbl_sochip_canchuyen,lbl_xu_nhanduoc;
	private MyTextField txtDoixu,txtDoichip;
	private Slider slider_xu_chuyen;
	private Slider slider_chip_chuyen;
	private MyButton btn_doixu_sangchip,btn_doi_chip_sang_xu;
	private Group gr_doixu_sangchip,gr_doi_chip_sang_xu;
	private Label tyledoixusangchip,tyledoichipsangxu;
	Image bkg;
	private ScrollPane scrollTab;

	/**
	 * Which tab buttons onShow shows: index 0 is money-to-chip and index 1 is chip-to-money.
	 * onShow overwrites both flags from BaseInfo.isHidexuchip before using them.
	 */
	public boolean[] isTab = new boolean[] { true,true };

	public GroupDoiTien(MainGame mainGame, BaseDialog view) {
		super(mainGame, view);
	}

	@Override
	public void initGroup() {
		Image img_bkg =new Image(ResourceManager.shared().bkgchung);

		addActor(img_bkg);

		bkg = new Image(ResourceManager.shared().atlasThanbai.findRegion("bkg_doitien"));
		addActor(bkg);

		// The group takes the panel image's size. The panel is then shifted 35 pixels down, and
		// the shared backdrop is centred on the group's bounds, so a larger backdrop extends past
		// them.
		setSize(bkg.getWidth(), bkg.getHeight());
		bkg.setPosition(0, -35);
		setOrigin(Align.center);
		img_bkg.setPosition(getWidth()/2-img_bkg.getWidth()/2, getHeight()/2-img_bkg.getHeight()/2);

		MyButton btnClose = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("Button_Back")){

			@Override
			public void precessClicked() {
				GroupDoiTien.this.dialog.onHide();
			}
		};
		// The bottom edge of the back button sits 5 pixels below the group's top, so the button
		// rises above the panel.
		btnClose.setPosition(-3, getHeight()-5);
		addActor(btnClose);

		// Tab button for money-to-chip. When the money balance is zero or less, it shows a message
		// instead. Otherwise it clears the field, sizes the slider to the whole balance, shows its
		// own tab and hides the other. The selected tab's button is disabled, which uses the
		// btn_table_tt image set below, and the other tab's button is re-enabled.
		btn_doixu_sangchip = new MyButton("ĐỔI CEN",ResourceManager.shared().atlasThanbai.findRegion("btn_trongsuot"), ResourceManager.shared().fonttahoma18, Color.WHITE){

			@Override
			public void precessClicked() {

				if(BaseInfo.gI().mainInfo.money>0){
					txtDoixu.setText("");
					slider_xu_chuyen.setRange(0, BaseInfo.gI().mainInfo.money);
					slider_xu_chuyen.setValue(0);
					gr_doi_chip_sang_xu.setVisible(false);

					btn_doi_chip_sang_xu.setDisabled(false,true);
					btn_doixu_sangchip.setDisabled(true,true);
					gr_doixu_sangchip.setVisible(true);

				}else{
					GroupDoiTien.this.mainGame.mainScreen.dialogThongBao.onShow("Bạn không còn USD để đổi!");

				}



			}
		};

		btn_doixu_sangchip.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("btn_table_tt")));
		// Tab button for chip-to-money. It needs strictly more chips than the rate: with a rate of
		// 1000, a balance of exactly 1000 is refused. The slider max is the balance rounded down
		// to a multiple of the rate, and the step is the rate. For example, 25,500 chips at a rate
		// of 1000 gives a range of 0 to 25,000 in steps of 1000. The rate must be nonzero, or the
		// long division throws.
		btn_doi_chip_sang_xu=new MyButton("ĐỔI USD",ResourceManager.shared().atlasThanbai.findRegion("btn_trongsuot"), ResourceManager.shared().fonttahoma18, Color.WHITE){

			@Override
			public void precessClicked() {
				if(BaseInfo.gI().mainInfo.chip>BaseInfo.gI().tyle_chip_sang_xu){
					txtDoichip.setText("");
					slider_chip_chuyen.setRange(0, (BaseInfo.gI().mainInfo.chip/BaseInfo.gI().tyle_chip_sang_xu)*BaseInfo.gI().tyle_chip_sang_xu);
					slider_chip_chuyen.setValue(0);
					slider_chip_chuyen.setStepSize(BaseInfo.gI().tyle_chip_sang_xu);
					gr_doixu_sangchip.setVisible(false);

					btn_doixu_sangchip.setDisabled(false,true);
					btn_doi_chip_sang_xu.setDisabled(true,true);
					gr_doi_chip_sang_xu.setVisible(true);
				}
				else{
					GroupDoiTien.this.mainGame.mainScreen.dialogThongBao.onShow("Bạn không đủ CEN để đổi!");
				}

			}
		};

		btn_doi_chip_sang_xu.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("btn_table_tt")));
		// Both tab groups are built after bkg is positioned, because each places itself relative
		// to bkg.getX().
		initdoiChipsangXu();

		initdoiXusangChip();
		btn_doixu_sangchip.setYlabel(2);

		btn_doi_chip_sang_xu.setYlabel(2);
		btn_doixu_sangchip.type_btn = 1;
		btn_doi_chip_sang_xu.type_btn = 1;
		// Together the two resizes widen the chip-to-money tab button by 55 pixels.
		btn_doi_chip_sang_xu.setSize(btn_doi_chip_sang_xu.getWidth()+25, btn_doi_chip_sang_xu.getHeight());
		btn_doi_chip_sang_xu.setSize(btn_doi_chip_sang_xu.getWidth()+30, btn_doi_chip_sang_xu.getHeight());

	}

	/**
	 * Builds the money-to-chip tab, hidden until a tab button or onShow reveals it. Moving the
	 * slider rewrites the field and the CEN preview. Closing the keyboard after typing pushes the
	 * typed value into the slider.
	 */
	private void initdoiXusangChip(){
		gr_doixu_sangchip=new Group();
		addActor(gr_doixu_sangchip);
		gr_doixu_sangchip.setVisible(false);
		gr_doixu_sangchip.setSize(730, 310);
		gr_doixu_sangchip.setPosition(40+bkg.getX(), -30);
		lbl_soxu_canchuyen=new Label("Số USD đổi: ", ResourceManager.shared().lblStyleTahoma20);
		lbl_soxu_canchuyen.setColor(Color.WHITE);
		lbl_chip_nhanduoc = new Label("CEN= ", ResourceManager.shared().lblStyleTahoma20);
		lbl_chip_nhanduoc.setColor(Color.WHITE);
		txtDoixu = new MyTextField("", ResourceManager.shared().txtStyleTaoBan);
		txtDoixu.getStyle().background.setLeftWidth(10);
		txtDoixu.getStyle().background.setRightWidth(10);
		// Tapping the field opens the shared on-screen keyboard, bound to this field. The callback
		// runs once the keyboard is dismissed.
		txtDoixu.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtDoixu, false,"");
				mainGame.mainScreen.keyboard.onShow("", true,  GroupDoiTien.this,true, new ChildScrListener() {

					@Override
					public void onChildScrDismiss() {
						if(!BaseInfo.gI().checkNumber(txtDoixu.getText())){
							mainGame.mainScreen.dialogThongBao.onShow("Nhập sai!", new ChildScrListener() {

								@Override
								public void onChildScrDismiss() {

								}
							});

						}
						else{
							// An empty field is skipped, so parseLong never sees an empty string
							// and the slider keeps its value.
							if(! txtDoixu.getText().equals("")){
								// The preview is the typed amount times the rate; for example, 50
								// at a rate of 100 shows 5,000 CEN.
								lbl_chip_nhanduoc.setText("CEN= "+BaseInfo.formatMoney((Long.parseLong((txtDoixu.getText().toString())))*BaseInfo.gI().tyle_xu_sang_chip));
								long amount =Long.parseLong(txtDoixu.getText().toString());
								// Amounts at or above the slider maximum are clamped to it. When
								// the value changes, setValue fires the slider's ChangeListener,
								// which rewrites the field, so an over-large entry is replaced by
								// the maximum.
								if(amount<slider_xu_chuyen.getMaxValue()){
									slider_xu_chuyen.setValue(Long.parseLong(txtDoixu.getText().toString()));
								}else{
									slider_xu_chuyen.setValue(slider_xu_chuyen.getMaxValue());
								}
							}
						}
					}
				});
			}
		});
		txtDoixu.setSize(220, 56);
		btnDoiXu_sangChip = new MyButton("Đổi CEN",ResourceManager.shared().atlasThanbai.findRegion("Button_Tao_ban")){

			@Override
			public void precessClicked() {
				// The checks run in this order so that parseLong only sees text that passed
				// checkNumber and is not empty. Zero, negative amounts and amounts above the money
				// balance are refused with a message.
				if(!BaseInfo.gI().checkNumber(txtDoixu.getText())){
					GroupDoiTien.this.mainGame.mainScreen.dialogThongBao.onShow("Nhập sai!", new ChildScrListener() {

						@Override
						public void onChildScrDismiss() {

						}
					});
					return;
				}
				if(txtDoixu.getText().toString().equals("") || Long.parseLong(txtDoixu.getText().toString())<=0){
					GroupDoiTien.this.mainGame.mainScreen.dialogThongBao.onShow("Bạn hãy nhập đủ thông tin", new ChildScrListener() {

						@Override
						public void onChildScrDismiss() {

						}
					});
					return;
				}
				if(Long.parseLong(txtDoixu.getText().toString())>BaseInfo.gI().mainInfo.money){
					GroupDoiTien.this.mainGame.mainScreen.dialogThongBao.onShow("Số xu chuyển phải <= số xu hiện tại!", new ChildScrListener() {

						@Override
						public void onChildScrDismiss() {

						}
					});
				}
				else{
					// After sending the request, the slider range shrinks locally by the amount
					// sent; for example, a balance of 300 with 120 sent gives a 0 to 180 slider.
					// The stored balance is not changed here.
					SendData.onXuToChip(Long.parseLong(txtDoixu.getText().toString()));
					slider_xu_chuyen.setRange(0, BaseInfo.gI().mainInfo.money-Long.parseLong(txtDoixu.getText().toString()));
					slider_xu_chuyen.setValue(0);
				}
			}
		};
		btnDoiXu_sangChip.setYlabel(2);
		btnTuchoi= new MyButton("Từ chối", ResourceManager.shared().atlasThanbai.findRegion("Button_Huy")){

			@Override
			public void precessClicked() {
				// Reset clears the field and returns the slider to zero. If the slider was not
				// already at zero, its listener also resets the preview to 0.
				txtDoixu.setText("");
				lbl_soxu_canchuyen.setText("Số USD chuyển ");
				slider_xu_chuyen.setValue(0);
			}
		};
		btnTuchoi.setYlabel(2);
		// The initial range and step are replaced in onShow and by the tab button. The step of 1
		// keeps the amounts whole.
		slider_xu_chuyen = new Slider(0, 1000, 1, false,ResourceManager.shared().skinThanbai,"taoban-horizontal");

		slider_xu_chuyen.setWidth(470);
		slider_xu_chuyen.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				// Slider values are floats, so the cast to long drops any fraction before the
				// amount is shown and multiplied by the rate.
				txtDoixu.setText(""+(long)slider_xu_chuyen.getValue());
				lbl_chip_nhanduoc.setText("CEN= "+BaseInfo.formatMoney((long)slider_xu_chuyen.getValue()*BaseInfo.gI().tyle_xu_sang_chip));
			}
		});

		tyledoixusangchip=new Label("", ResourceManager.shared().lblStyleTahoma20);
		tyledoixusangchip.setColor(Color.WHITE);
		// The rate label is filled in by onShow. It ignores touches, so it never blocks taps on
		// the actors beneath it.
		tyledoixusangchip.setTouchable(Touchable.disabled);



		// The whole tab is laid out relative to the text field at (100, 200): the caption above
		// it, the preview and rate labels to its right, the slider 80 pixels below, and both
		// buttons along the bottom.
		txtDoixu.setPosition(100, 200);
		lbl_soxu_canchuyen.setPosition(txtDoixu.getX(), txtDoixu.getY()+txtDoixu.getHeight()+5);
		lbl_chip_nhanduoc.setPosition(txtDoixu.getX()+txtDoixu.getWidth()+20, txtDoixu.getY()+txtDoixu.getHeight()/2+5);
		tyledoixusangchip.setPosition(txtDoixu.getX()+txtDoixu.getWidth()+20, txtDoixu.getY()+txtDoixu.getHeight()/2-10);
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
	 * Builds the chip-to-money tab with the same layout and field-slider syncing as the other tab,
	 * except that amounts are divided by tyle_chip_sang_xu instead of multiplied.
	 */
	private void initdoiChipsangXu(){
		gr_doi_chip_sang_xu=new Group();
		addActor(gr_doi_chip_sang_xu);
		gr_doi_chip_sang_xu.setVisible(false);
		gr_doi_chip_sang_xu.setSize(730, 310);
		gr_doi_chip_sang_xu.setPosition(40+bkg.getX(), -30);

		lbl_sochip_canchuyen=new Label("Số CEN đổi ", ResourceManager.shared().lblStyleTahoma20);
		lbl_sochip_canchuyen.setColor(Color.WHITE);
		lbl_xu_nhanduoc = new Label("USD= ", ResourceManager.shared().lblStyleTahoma20);
		lbl_xu_nhanduoc.setColor(Color.WHITE);
		txtDoichip = new MyTextField("", ResourceManager.shared().txtStyleTaoBan);
		txtDoichip.getStyle().background.setLeftWidth(10);
		txtDoichip.getStyle().background.setRightWidth(10);

		txtDoichip.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtDoichip, false,"");
				mainGame.mainScreen.keyboard.onShow("", true,  GroupDoiTien.this,true, new ChildScrListener() {

					@Override
					public void onChildScrDismiss() {
						if(!BaseInfo.gI().checkNumber(txtDoichip.getText())){
							mainGame.mainScreen.dialogThongBao.onShow("Nhập sai!", new ChildScrListener() {

								@Override
								public void onChildScrDismiss() {

								}
							});

						}
						else{
							if(! txtDoichip.getText().equals("")){
								// Integer division drops leftover chips: 2,500 chips at 1000 per
								// unit previews 2 USD.
								lbl_xu_nhanduoc.setText("USD= "+BaseInfo.formatMoney(Long.parseLong(txtDoichip.getText().toString()) / BaseInfo.gI().tyle_chip_sang_xu));
								long amount =Long.parseLong(txtDoichip.getText().toString());
								if(amount<slider_chip_chuyen.getMaxValue()){
									slider_chip_chuyen.setValue(Long.parseLong(txtDoichip.getText().toString()));
								}else{
									slider_chip_chuyen.setValue(slider_chip_chuyen.getMaxValue());
								}
							}
						}
					}
				});
			}
		});
		txtDoichip.setSize(220, 56);
		btnDoichipsangxu = new MyButton("Đổi USD",ResourceManager.shared().atlasThanbai.findRegion("Button_Tao_ban")){

			@Override
			public void precessClicked() {
				if(!BaseInfo.gI().checkNumber(txtDoichip.getText())){
					GroupDoiTien.this.mainGame.mainScreen.dialogThongBao.onShow("Nhập sai!", new ChildScrListener() {

						@Override
						public void onChildScrDismiss() {

						}
					});
					return;
				}
				if(txtDoichip.getText().toString().equals("") || Long.parseLong(txtDoichip.getText().toString())<=0){
					GroupDoiTien.this.mainGame.mainScreen.dialogThongBao.onShow("Bạn hãy nhập đủ thông tin", new ChildScrListener() {

						@Override
						public void onChildScrDismiss() {

						}
					});
					return;
				}

				// Only the chip balance is checked here; the earlier checks reject non-numeric,
				// empty and non-positive input.
				if(Long.parseLong(txtDoichip.getText().toString())>BaseInfo.gI().mainInfo.chip){
					GroupDoiTien.this.mainGame.mainScreen.dialogThongBao.onShow("Số CEN chuyển phải <= số CEN hiện tại!");
				}
				else{

					SendData.onChipToXu(Long.parseLong(txtDoichip.getText().toString()));
					// After sending, the slider max becomes the remaining chips rounded down to a
					// multiple of the rate; for example, 25,000 minus 3,000 at a rate of 1000
					// gives 22,000.
					slider_chip_chuyen.setRange(0, (BaseInfo.gI().mainInfo.chip-Long.parseLong(txtDoichip.getText().toString()))/BaseInfo.gI().tyle_chip_sang_xu*BaseInfo.gI().tyle_chip_sang_xu);
					slider_chip_chuyen.setValue(0);
				}
			}
		};
		btnDoichipsangxu.setYlabel(2);
		btnTuchoi_chipsangxu= new MyButton("Từ chối", ResourceManager.shared().atlasThanbai.findRegion("Button_Huy")){

			@Override
			public void precessClicked() {
				txtDoichip.setText("");
				lbl_sochip_canchuyen.setText("Số CEN chuyển ");
				slider_chip_chuyen.setValue(0);
			}
		};
		btnTuchoi_chipsangxu.setYlabel(2);
		// The range and step are replaced by onShow and the tab button with the current chip
		// balance and rate.
		slider_chip_chuyen = new Slider(0, 10000, 1000, false,ResourceManager.shared().skinThanbai,"taoban-horizontal");
		slider_chip_chuyen.setWidth(470);
		slider_chip_chuyen.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				txtDoichip.setText(""+(long)slider_chip_chuyen.getValue());
				// The field mirrors the slider, and the preview is the slider value divided by the
				// rate, rounded down.
				lbl_xu_nhanduoc.setText("USD= "+BaseInfo.formatMoney((long)slider_chip_chuyen.getValue()/ BaseInfo.gI().tyle_chip_sang_xu));
			}
		});
		tyledoichipsangxu=new Label("", ResourceManager.shared().lblStyleTahoma20);
		tyledoichipsangxu.setColor(Color.WHITE);
		tyledoichipsangxu.setTouchable(Touchable.disabled);

		txtDoichip.setPosition(100, 200);
		lbl_sochip_canchuyen.setPosition(txtDoichip.getX(), txtDoichip.getY()+txtDoichip.getHeight()+5);
		lbl_xu_nhanduoc.setPosition(txtDoichip.getX()+txtDoichip.getWidth()+20, txtDoichip.getY()+txtDoichip.getHeight()/2+5);
		tyledoichipsangxu.setPosition(txtDoichip.getX()+txtDoichip.getWidth()+20, txtDoichip.getY()+txtDoichip.getHeight()/2-10);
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
	 * Refreshes the panel each time it is shown. The work is posted to run on the rendering thread
	 * on a later frame, so the actors change only after this call returns.
	 */
	public void onShow() {

		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {

				// isHidexuchip picks the tabs: 0 keeps only chip-to-money, 1 keeps only
				// money-to-chip, 2 hides both, and any other value keeps both. Each path sets both
				// flags, so nothing carries over from a previous show.
				if(BaseInfo.gI().isHidexuchip==0) isTab[0]=false;
				else isTab[0]=true;
				if(BaseInfo.gI().isHidexuchip==1) isTab[1]=false;
				else isTab[1]=true;
				if(BaseInfo.gI().isHidexuchip==2){
					isTab[0]=false;
					isTab[1]=false;
				}else if(BaseInfo.gI().isHidexuchip != 0 && BaseInfo.gI().isHidexuchip != 1){
					isTab[0]=true;
					isTab[1]=true;
				}

				// Money-to-chip opens first whenever it is allowed; otherwise chip-to-money opens.
				if(isTab[0]){
					btn_doixu_sangchip.setDisabled(true,true);
					btn_doi_chip_sang_xu.setDisabled(false,true);
					gr_doixu_sangchip.setVisible(true);
					gr_doi_chip_sang_xu.setVisible(false);
				}else{
					btn_doixu_sangchip.setDisabled(false,true);
					btn_doi_chip_sang_xu.setDisabled(true,true);
					gr_doixu_sangchip.setVisible(false);
					gr_doi_chip_sang_xu.setVisible(true);

				}
				// With both tabs turned off, neither form is shown.
				if(!isTab[0] && !isTab[1]){
					gr_doixu_sangchip.setVisible(false);
					gr_doi_chip_sang_xu.setVisible(false);
				}

				txtDoixu.setText("");
				// Both tabs' inputs are reset from the current balances and rates on every show,
				// just as the tab buttons reset them.
				slider_xu_chuyen.setRange(0, BaseInfo.gI().mainInfo.money);
				slider_xu_chuyen.setValue(0);
				tyledoixusangchip.setText("(Tỷ lệ: 1 USD = " + BaseInfo.gI().tyle_xu_sang_chip + " CEN )");

				txtDoichip.setText("");

				slider_chip_chuyen.setRange(0, (BaseInfo.gI().mainInfo.chip/BaseInfo.gI().tyle_chip_sang_xu)*BaseInfo.gI().tyle_chip_sang_xu);
				slider_chip_chuyen.setValue(0);
				slider_chip_chuyen.setStepSize(BaseInfo.gI().tyle_chip_sang_xu);
				tyledoichipsangxu.setText("(Tỷ lệ: " + BaseInfo.gI().tyle_chip_sang_xu + " CEN = 1 USD)");

				// The tab buttons' visibility follows the flags, and the buttons are then re-added
				// to a fresh table below.
				btn_doixu_sangchip.setVisible(isTab[0]);
				btn_doi_chip_sang_xu.setVisible(isTab[1]);


				// The previous tab bar is removed so repeated shows don't stack copies. Adding the
				// buttons to the new table moves them out of the old one.
				if (scrollTab != null)
					scrollTab.remove();

				Table table = new Table();
				table.align(Align.topLeft);

				// Buttons are added left to right in index order, skipping turned-off tabs, so a
				// lone chip-to-money button sits at the left.
				for (int i = 0; i < isTab.length; i++) {
					if (isTab[i]){
						switch (i){
							case 0:
								table.add(btn_doixu_sangchip);
								break;
							case 1:
								table.add(btn_doi_chip_sang_xu);
								break;
						}
					}
				}

				// The pane is one button high and 728 pixels wide, and sits just below the top of
				// the panel image. Scrolling is off in both directions, so it acts as a fixed tab
				// bar.
				scrollTab = new ScrollPane(table, ResourceManager.shared().skinThanbai);
				scrollTab.setSize(728, btn_doixu_sangchip.getHeight());
				scrollTab.setPosition(bkg.getX()+190, bkg.getY() + bkg.getHeight() - btn_doixu_sangchip.getHeight() - 2);
				scrollTab.setScrollingDisabled(true, true);
				addActor(scrollTab);
			}
		});
	}
}
