/*
 * Builds and runs the room screen of a card-game client, with a top bar of navigation and action
 * buttons, a bottom bar showing the player's avatar, name and balances, Free/Vip room switches,
 * three sort headers and a scrollable list of tables. Most button handlers either show a dialog
 * owned by the MainScreen or send a request through SendData, often showing dialogWaitting first.
 * createScollPane rebuilds the table list from TableItem data. Each row's click copies that
 * table's limits into the shared BaseInfo singleton, then either warns about funds or joins the
 * table. act keeps the balance label in step with BaseInfo every frame, and setNewInfo_user
 * refreshes the name, avatar and VIP stars.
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
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.ralvelio.jqkpro.actor.MyButton;
import com.ralvelio.jqkpro.actor.NumberPlayer;
import com.ralvelio.jqkpro.actor.TextNoti;
import com.ralvelio.jqkpro.base.BaseInfo;
import com.ralvelio.jqkpro.base.HttpImageNew;
import com.ralvelio.jqkpro.clientservice.SendData;
import com.ralvelio.jqkpro.controller.ChildScrListener;
import com.ralvelio.jqkpro.controller.ResourceManager;
import com.ralvelio.jqkpro.dialog.GroupNapTien;
import com.ralvelio.jqkpro.object.LevelVip;
import com.ralvelio.jqkpro.object.TableItem;
import com.ralvelio.jqkpro.screens.MainScreen;
import com.ralvelio.jqkpro.stagegame.base.GameStage;
import com.ralvelio.jqkpro.statics.Res;

import java.util.ArrayList;

public class RoomStage extends GameStage {
	/**
	 * Index 0 styles rows where the visible-row counter is even and index 1 styles odd rows;
	 * createScollPane picks one with count%2.
	 */
	private TextButton.TextButtonStyle rowStyles[]= new TextButton.TextButtonStyle[2];
	/**
	 * Used by setNewInfo_user to load an avatar from the player's link into the avata image.
	 */
	private HttpImageNew http=new HttpImageNew();
	private Image background=new Image(ResourceManager.shared().atlasThanbai.findRegion("back_room"));
	//btn
	private MyButton btn_Free,btn_Vip;
	private LevelVip levelVip;
	private MyButton btnExit,
	btnChoingay,
	btnTailai,
	btnToiban,btnTaoban,bkgNoti;
	public  TextNoti noti;
	public MyButton btn_doithuong;
	private MyButton btnnapxu,btnSetting,btnMail,btnHuongdan;
	private Label lbl_NameGame;
	private Image img_xuVip;
	private Image img_xuFree;
	private Image avata;
	private Label username,lbl_tien;
	/**
	 * Replaced on every createScollPane call; it stays null until the first call.
	 */
	ScrollPane scrollPane;
	//sort
	private MyButton btn_sort_muccuoc;
	private MyButton btn_sort_bancuoc;
	private MyButton btn_sort_songuoi;

	/**
	 * All widget positions below assume an 800x480 layout. Some are shifted by BaseInfo.screenX so
	 * they sit against the real screen edge.
	 */
	public RoomStage(final MainScreen screen) {
		super(screen);
		addActor(background);
		//=====Button========//
		btn_Free=new MyButton(ResourceManager.shared().atlasThanbai.findRegion("f1")){
			@Override
			public void precessClicked() {
				btn_Free.setDisabled(true, true);
				btn_Vip.setDisabled(false, true);
				screen.dialogWaitting.onShow();
				SendData.onJoinRoom(BaseInfo.gI().mainInfo.nick,Res.ROOMFREE);
			}
		};
		btn_Free.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("f2")));
		btn_Vip=new MyButton(ResourceManager.shared().atlasThanbai.findRegion("v1")){
			@Override
			public void precessClicked() {
				btn_Free.setDisabled(false, true);
				btn_Vip.setDisabled(true, true);
				screen.dialogWaitting.onShow();
				SendData.onJoinRoom(BaseInfo.gI().mainInfo.nick,Res.ROOMVIP);
			}
		};
		btn_Vip.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("v2")));
		levelVip=new LevelVip();
		levelVip.setNumStar(0);
		btnExit=new MyButton(ResourceManager.shared().atlasThanbai.findRegion("back-menu")){
			@Override
			public void precessClicked() {
				screen.setStage(MainScreen.StateGame.MENU);
			}
		};
		btnChoingay=new MyButton(ResourceManager.shared().atlasThanbai.findRegion("choingay2")){
			@Override
			public void precessClicked() {
				screen.dialogWaitting.onShow();
				SendData.onAutoJoinTable();
			}
		};
		btnTailai=new MyButton(ResourceManager.shared().atlasThanbai.findRegion("F5")){
			@Override
			public void precessClicked() {
				screen.dialogWaitting.onShow();
				SendData.onUpdateRoom();
			}
		};

		btnToiban=new MyButton(ResourceManager.shared().atlasThanbai.findRegion("toiban")){
			@Override
			public void precessClicked() {
				if (!screen.dialogToiban.isShowing) {
					screen.dialogToiban.onShow();
				}
			}
		};
		btnTaoban=new MyButton(ResourceManager.shared().atlasThanbai.findRegion("taoban")){
			@Override
			public void precessClicked() {
				long tien;
				// typeTable 1 checks the chip balance and any other value checks money. Below
				// 10000 a notice is shown instead of the create-table dialog.
				if(BaseInfo.gI().typeTable==1){
					tien=BaseInfo.gI().mainInfo.chip;
				}else{
					tien=BaseInfo.gI().mainInfo.money;
				}
				if(tien<10000){
					if (!screen.dialogThongBao.isShowing) {
						screen.dialogThongBao.onShow("Bạn không đủ tiền để tạo bàn");
					}
				}else{
					if (!screen.dialogTaoBan.isShowing) {
						screen.dialogTaoBan.onShow();
					}
				}
				
			}
		};
		bkgNoti=new MyButton(ResourceManager.shared().atlasThanbai.findRegion("khung_nen_loa")){
			@Override
			public void precessClicked() {
				screen.dialogHomThu.onShow(null, BaseInfo.gI().allEvent);
			}
		};
		// The notice strip is anchored to the top-left corner. Subtracting screenX pulls it to the
		// left screen edge, the same way screenX is added for right-edge buttons.
		bkgNoti.setPosition(0-BaseInfo.screenX, 480-bkgNoti.getHeight());
		noti=new TextNoti(this);
		noti.setText("");
		noti.setPosition(38-BaseInfo.screenX, 480-noti.getHeight()+5);
		// The scrolling text ignores touches, so taps on it go to the actors underneath instead of
		// being caught by the label.
		noti.setTouchable(Touchable.disabled);
		btn_doithuong=new MyButton(ResourceManager.shared().atlasThanbai.findRegion("doithuong")){
			@Override
			public void precessClicked() {
				// The reward dialog opens only when both gift lists already hold entries.
				// Otherwise gift info is requested from the server and no dialog opens here.
				if(BaseInfo.gI().giftPhanQua.size()>0&&BaseInfo.gI().giftTheCao.size()>0){
					screen.dialogDoiThuong.onShow();
				    screen.dialogWaitting.onHide();
				}else{
					SendData.onGetInfoGift();
				}
			}
		};
		btnnapxu=new MyButton(ResourceManager.shared().atlasThanbai.findRegion("nap")){
			@Override
			public void precessClicked() {
				screen.dialogNapTien.onShow(GroupNapTien.TAB_THE_CAO);
			}
		};
		btnSetting=new MyButton(ResourceManager.shared().atlasThanbai.findRegion("caidat")){
			@Override
			public void precessClicked() {
				screen.dialogSetting.onShow();
			}
		};

		btnMail=new MyButton(ResourceManager.shared().atlasThanbai.findRegion("km")){
			@Override
			public void precessClicked() {
				// With an empty event list a notice is shown instead of the mailbox dialog.
				if(BaseInfo.gI().allEvent.size()>0){
					screen.dialogHomThu.onShow(null, BaseInfo.gI().allEvent);
				}else{
					screen.dialogThongBao.onShow("Game sắp ra dự kiện, vui lòng quay lại sau!");
				}
				
			}
		};
		btnHuongdan=new MyButton(ResourceManager.shared().atlasThanbai.findRegion("trogiup")){
			@Override
			public void precessClicked() {
				if(!screen.dialogHuongDan.isShowing){
				 screen.dialogHuongDan.onShow();
				}
			}
		};
		/*Label name*/
		lbl_NameGame=new Label("Tiến Lên Miền Nam", ResourceManager.shared().lblStyleTahoma20);
		lbl_NameGame.setSize(180, 50);
		lbl_NameGame.setAlignment(Align.center);
		lbl_NameGame.setPosition(400-lbl_NameGame.getWidth()/2, 480-lbl_NameGame.getHeight());
		//xu
		img_xuVip=new Image(ResourceManager.shared().atlasThanbai.findRegion("xu_vip"));
		img_xuFree=new Image(ResourceManager.shared().atlasThanbai.findRegion("xu_free"));
		avata=new Image(ResourceManager.shared().avatars[0]);
		avata.setSize(51, 51);
		// Tapping the avatar opens the info dialog for the logged-in player.
		avata.addListener(new ClickListener() { 
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				screen.dialogThongTin.onShow(BaseInfo.gI().mainInfo);
			}
		});
		username=new Label("Player", ResourceManager.shared().lblStyleTahoma20);
		lbl_tien=new Label("200", ResourceManager.shared().lblStyleTahoma18);
		//SORT
		btn_sort_muccuoc=new MyButton("", ResourceManager.shared().atlasThanbai.findRegion("btn_trongsuot"), ResourceManager.shared().fontarial14, Color.WHITE){
			// Each sort header flips its own direction flag in BaseInfo and sets type_sort (2 for
			// this one, 1 for bancuoc, 3 for songuoi). It then asks the server for a fresh room
			// list, so the sort state must be in BaseInfo before the request goes out.
			@Override
			public void precessClicked() {
				screen.dialogWaitting.onShow();
				BaseInfo.gI().sort_giam_dan_muccuoc=!BaseInfo.gI().sort_giam_dan_muccuoc;
				BaseInfo.gI().type_sort=2;
				SendData.onUpdateRoom();
			}
		};
		btn_sort_muccuoc.setSize(210, 40);
		btn_sort_bancuoc=new MyButton("", ResourceManager.shared().atlasThanbai.findRegion("btn_trongsuot"), ResourceManager.shared().fontarial14, Color.WHITE){
			@Override
			public void precessClicked() {
				screen.dialogWaitting.onShow();
				BaseInfo.gI().sort_giam_dan_bancuoc=!BaseInfo.gI().sort_giam_dan_bancuoc;
				BaseInfo.gI().type_sort=1;
				SendData.onUpdateRoom();
			}
		};
		btn_sort_bancuoc.setSize(185, 40);
		btn_sort_songuoi=new MyButton("", ResourceManager.shared().atlasThanbai.findRegion("btn_trongsuot"), ResourceManager.shared().fontarial14, Color.WHITE){
			@Override
			public void precessClicked() {
				screen.dialogWaitting.onShow();
				BaseInfo.gI().sort_giam_dan_nguoichoi=!BaseInfo.gI().sort_giam_dan_nguoichoi;
				BaseInfo.gI().type_sort=3;
				SendData.onUpdateRoom();
			}
		};
		btn_sort_songuoi.setSize(215, 40);
//=====position=======///
		btnExit.setPosition(15, 480-btnExit.getHeight()-7);
		btnTailai.setPosition(btnExit.getX()+btnExit.getWidth()+35, btnExit.getY());
		btnToiban.setPosition(btnTailai.getX()+btnTailai.getWidth()+35, btnTailai.getY());
		btnTaoban.setPosition(800-btnTaoban.getWidth()-15, 480-btnTaoban.getHeight()-7);
		btnChoingay.setPosition(btnTaoban.getX()-btnTaoban.getWidth()-30, btnTaoban.getY());
		btn_doithuong.setPosition(800-btn_doithuong.getWidth()-10+BaseInfo.screenX,480-btn_doithuong.getHeight()-5);
		btnHuongdan.setPosition(800-btnHuongdan.getWidth()-10+BaseInfo.screenX,5);
		btnSetting.setPosition(btnHuongdan.getX()-btnHuongdan.getWidth(), btnHuongdan.getY());
		// The room switches sit in the bottom-right corner, with Vip placed 2 units left of Free.
		btn_Free.setPosition(800-btn_Free.getWidth(), -2);
		btn_Vip.setPosition(btn_Free.getX()-btn_Vip.getWidth()-2, -2);
		avata.setPosition(7,0);
		// The name is placed near the avatar's top edge and the balance line near the bottom, both
		// 10 units right of the 51-wide avatar.
		username.setPosition(avata.getX()+avata.getWidth()+10, avata.getY()+avata.getHeight()-username.getHeight()/2-10);
		lbl_tien.setPosition(avata.getX()+avata.getWidth()+10,4);
		//SORT
		btn_sort_muccuoc.setPosition(190,372);
		btn_sort_bancuoc.setPosition(0,372);
		btn_sort_songuoi.setPosition(395,372);
		// This backing image for the bottom bar is added first so the labels and buttons added
		// after it are drawn on top.
		Image img=new Image(ResourceManager.shared().atlasThanbai.findRegion("back-avar"));
		img.setPosition(0, -3);
		addActor(img);
		addActor(lbl_NameGame);
		addActor(btn_Free);
		addActor(btn_Vip);
		addActor(btnExit);
		addActor(btnChoingay);
		addActor(btnTailai);
		addActor(btnToiban);
		addActor(btnTaoban);
		addActor(avata);
		addActor(lbl_tien);
		addActor(username);
		//SORT
		addActor(btn_sort_muccuoc);
		addActor(btn_sort_bancuoc);
		addActor(btn_sort_songuoi);
		//====style==///
		TextButton.TextButtonStyle evenRowStyle=new TextButton.TextButtonStyle();
		evenRowStyle.font=ResourceManager.shared().fonttahoma18;
		evenRowStyle.down=new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("tab_room"));
		evenRowStyle.up=new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("tab_room"));
		rowStyles[0]=evenRowStyle;
		TextButton.TextButtonStyle oddRowStyle=new TextButton.TextButtonStyle();
		oddRowStyle.font=ResourceManager.shared().fonttahoma18;
		oddRowStyle.down=new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("tab_room"));
		oddRowStyle.up=new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("tab_room"));	
		rowStyles[1]=oddRowStyle;
	}

	/**
	 * Expects a non-empty list, because get(0) is read before the loop to choose which room switch
	 * is disabled: typeTable 0 leaves Free enabled and Vip disabled, any other value the reverse.
	 * Each call builds a new Table, adds one Group row per shown TableItem and wraps the result in
	 * a new ScrollPane.
	 */
	public void createScollPane(ArrayList<TableItem> listTable) {
		screen.game.removeActor(scrollPane);
		if(listTable.get(0).typeTable==0){
			btn_Free.setDisabled(false, true);
			btn_Vip.setDisabled(true, true);
		}else{
			btn_Free.setDisabled(true, true);
			btn_Vip.setDisabled(false, true);
		}
		Table table=new Table();
		table.top();
		table.left();
		// Counts only rows actually added, so the row styles alternate by visible position even
		// when full tables are skipped.
		int count=0;
		int size = listTable.size();
		for (int i = 0; i < size; i++) {
			// An exception while building any row is printed and ends the loop. Rows already added
			// are kept and the pane is still built from them.
			try {
				final TableItem tableItem=listTable.get(i);
				// When hiding full tables is on, a table is skipped when nUser equals maxUser; the
				// else branch builds the same row for every table.
				if(BaseInfo.gI().isHideTabeFull){
					if(tableItem.nUser!=tableItem.maxUser){
						table.row();
						Group row=new Group();
						TextButton bkgRow=new TextButton("", rowStyles[count%2]);
						// The name holds the index into listTable, not the visible row number, so
						// the two differ once full tables are skipped.
						bkgRow.setName(i+"");
						bkgRow.addListener(new ClickListener(){
							@Override
						public void clicked(InputEvent event, float x, float y) {
							// The table's limits are written to BaseInfo before any fund check, so
							// they stay there even when the join is refused.
							BaseInfo.gI().needMoney=tableItem.needMoney;
							BaseInfo.gI().maxUser=tableItem.maxUser;
							BaseInfo.gI().maxMoney=tableItem.maxMoney;
							BaseInfo.gI().typeTable=tableItem.typeTable;
							BaseInfo.gI().choinhanh=tableItem.choinhanh;
							BaseInfo.gI().idTable=(short) tableItem.id;
							long money;
							if(BaseInfo.gI().typeTable==0){
								money=BaseInfo.gI().mainInfo.money;
							}else{
								money=BaseInfo.gI().mainInfo.chip;
							}
							// The order of checks matters: the no-money check runs first, then the
							// minimum buy-in for the table's currency, and only then is a join
							// attempted.
							if(BaseInfo.gI().checkHettien()){
								screen.dialogConfirm.onShow("Bạn không còn tiền. Bạn có muốn nạp tiền không?","",new ChildScrListener() {
									@Override
									public void onChildScrDismiss() {
										// Res.onClickOk is read when the confirm dialog closes, to
										// tell confirmation apart from cancel.
										if(Res.onClickOk){
											screen.dialogNapTien.onShow(GroupNapTien.TAB_THE_CAO);
										}
									}
								});
							}else if(money<BaseInfo.gI().needMoney){
								screen.dialogConfirm.onShow("Bạn cần có ít nhất "+BaseInfo.formatMoney(BaseInfo.gI().needMoney)+(BaseInfo.gI().typeTable==0?"USD":"CEN")+" để vào bàn. "+
								(BaseInfo.gI().typeTable==0?"Bạn muốn nạp thêm USD?":"Bạn có muốn đổi thêm CEN?")

								, "",new ChildScrListener() {
									@Override
									public void onChildScrDismiss() {

										if(Res.onClickOk){					
											// For typeTable 0 the top-up dialog opens on
											// TAB_DOI_XU, otherwise on TAB_DOI_CHIP, matching the
											// currency that fell short.
											screen.dialogNapTien.onShow(BaseInfo.gI().typeTable==0?GroupNapTien.TAB_DOI_XU:GroupNapTien.TAB_DOI_CHIP);
										}
									}
								});
							} else{
								BaseInfo.gI().numberPlayer=BaseInfo.gI().maxUser=tableItem.maxUser;
								// For gameID 8, 2 or 5 the join goes through dialogRutTien with
								// the table's needMoney, maxMoney and id. Every other game sends
								// the join request directly with an empty string and -1L.
								if (screen.game.gameID==8||screen.game.gameID==2||screen.game.gameID==5 ) {
									screen.dialogRutTien.onShow(tableItem.needMoney, tableItem.maxMoney, 0,tableItem.id,0,0,0);

								} else {
									screen.dialogWaitting.onShow();
									SendData.onJoinTablePlay(BaseInfo.gI().mainInfo.nick,tableItem.id,"",-1L);
								}
							}
						}


						});
						// The leading space is part of the label text, so it shifts the id
						// slightly within its centred box.
						Label lblTableName=new Label(" "+tableItem.id, ResourceManager.shared().lblStyleArial18);
						lblTableName.setTouchable(Touchable.disabled);
						lblTableName.setHeight(bkgRow.getHeight());
						lblTableName.setAlignment(Align.center);
						lblTableName.setPosition(60, 0);
						String typeM;
						if(tableItem.typeTable==0){
							typeM=" USD";
						}else{
							typeM=" CEN";
						}
						Label lblMucCuoc=new Label(BaseInfo.formatMoney(tableItem.money)+typeM,ResourceManager.shared().lblStyleArial18);
						lblMucCuoc.setTouchable(Touchable.disabled);
						lblMucCuoc.setWidth(235);
						lblMucCuoc.setSize(235, bkgRow.getHeight());
						lblMucCuoc.setAlignment(Align.center);
						lblMucCuoc.setPosition(185, 0);
						// The count text is drawn at x 488, just right of the NumberPlayer
						// indicator at x 428, and both sit at y 19.
						Label lblPlayer=new Label(tableItem.nUser+"/"+tableItem.maxUser, ResourceManager.shared().lblStyleTahoma14);
						lblPlayer.setTouchable(Touchable.disabled);
						lblPlayer.setPosition(488, 19);
						NumberPlayer status=new NumberPlayer(tableItem.nUser,tableItem.maxUser);
						status.setPosition(428, 19);
						Image khoa=new Image(ResourceManager.shared().atlasThanbai.findRegion("lock"));
						khoa.setTouchable(Touchable.disabled);
						// The row is 10 units taller than its background, and the background is
						// centred vertically. For example, a 60-high button gives a 70-high row
						// with the button at y 5, leaving 5 units of spacing above and below.
						row.setSize(bkgRow.getWidth(), bkgRow.getHeight()+10);
						bkgRow.setPosition(0, row.getHeight()/2-bkgRow.getHeight()/2);
						khoa.setPosition(690, 17);
						// The lock icon is hidden when lock is 0 and shown for any other value.
						if(tableItem.lock==0){
							khoa.setVisible(false);
						}else{
							khoa.setVisible(true);
						}
						row.addActor(bkgRow);
						row.addActor(lblTableName);
						row.addActor(lblMucCuoc);
						row.addActor(status);
						row.addActor(lblPlayer);
						row.addActor(khoa);
						table.add(row);
						count++;
					}
				}else{
					table.row();
					Group row=new Group();
					TextButton bkgRow=new TextButton("", rowStyles[count%2]);
					bkgRow.setName(i+"");
					// Same handler as the hiding branch above, but idTable is set before maxUser.
					bkgRow.addListener(new ClickListener(){
						@Override
						public void clicked(InputEvent event, float x, float y) {
							BaseInfo.gI().needMoney=tableItem.needMoney;
							BaseInfo.gI().idTable=(short) tableItem.id;
							BaseInfo.gI().maxUser=tableItem.maxUser;
							BaseInfo.gI().maxMoney=tableItem.maxMoney;
							BaseInfo.gI().typeTable=tableItem.typeTable;
							BaseInfo.gI().choinhanh=tableItem.choinhanh;
							long money;
							if(BaseInfo.gI().typeTable==0){
								money=BaseInfo.gI().mainInfo.money;
							}else{
								money=BaseInfo.gI().mainInfo.chip;
							}
							if(BaseInfo.gI().checkHettien()){
								screen.dialogConfirm.onShow("Bạn không còn tiền. Bạn có muốn nạp tiền không?","",new ChildScrListener() {
									@Override
									public void onChildScrDismiss() {
										if(Res.onClickOk){
											screen.dialogNapTien.onShow(GroupNapTien.TAB_THE_CAO);
										}
									}
								});
							}else if(money<BaseInfo.gI().needMoney){
								screen.dialogConfirm.onShow("Bạn cần có ít nhất "+BaseInfo.formatMoney(BaseInfo.gI().needMoney)+(BaseInfo.gI().typeTable==0?"USD":"CEN")+" để vào bàn. "+
								(BaseInfo.gI().typeTable==0?"Bạn muốn nạp thêm USD?":"Bạn có muốn đổi thêm CEN?")

								, "",new ChildScrListener() {
									@Override
									public void onChildScrDismiss() {
										if(Res.onClickOk){					
											screen.dialogNapTien.onShow(BaseInfo.gI().typeTable==0?GroupNapTien.TAB_DOI_XU:GroupNapTien.TAB_DOI_CHIP);
										}
									}
								});

							} else{
								BaseInfo.gI().numberPlayer=BaseInfo.gI().maxUser=tableItem.maxUser;
								if (screen.game.gameID==8||screen.game.gameID==2||screen.game.gameID==5 ) {
									screen.dialogRutTien.onShow(tableItem.needMoney, tableItem.maxMoney, 0,tableItem.id,0,0,0);

								} else {
									screen.dialogWaitting.onShow();
									SendData.onJoinTablePlay(BaseInfo.gI().mainInfo.nick,tableItem.id,"",-1L);
								}
							}
						}
					});
					Label lblTableName=new Label(" "+tableItem.id, ResourceManager.shared().lblStyleArial18);
					lblTableName.setTouchable(Touchable.disabled);
					lblTableName.setHeight(bkgRow.getHeight());
					lblTableName.setAlignment(Align.center);
					lblTableName.setPosition(60, 0);
					String typeM;
					if(tableItem.typeTable==0){
						typeM=" USD";
					}else{
						typeM=" CEN";
					}
					Label lblMucCuoc=new Label(BaseInfo.formatMoney(tableItem.money)+typeM,ResourceManager.shared().lblStyleArial18);
					lblMucCuoc.setTouchable(Touchable.disabled);
					lblMucCuoc.setWidth(235);
					lblMucCuoc.setSize(235, bkgRow.getHeight());
					lblMucCuoc.setAlignment(Align.center);
					lblMucCuoc.setPosition(185, 0);
					Label lblPlayer=new Label(tableItem.nUser+"/"+tableItem.maxUser, ResourceManager.shared().lblStyleTahoma14);
					lblPlayer.setTouchable(Touchable.disabled);
					lblPlayer.setPosition(488, 19);
					NumberPlayer status=new NumberPlayer(tableItem.nUser,tableItem.maxUser);
					status.setPosition(428, 19);
					Image khoa=new Image(ResourceManager.shared().atlasThanbai.findRegion("lock"));
					khoa.setTouchable(Touchable.disabled);
					row.setSize(bkgRow.getWidth(), bkgRow.getHeight()+10);
					bkgRow.setPosition(0, row.getHeight()/2-bkgRow.getHeight()/2);
					khoa.setPosition(690, 17);
					if(tableItem.lock==0){
						khoa.setVisible(false);
					}else{
						khoa.setVisible(true);
					}
					row.addActor(bkgRow);
					row.addActor(lblTableName);
					row.addActor(lblMucCuoc);
					row.addActor(status);
					row.addActor(lblPlayer);
					row.addActor(khoa);
					table.add(row);
					count++;	
			}
			} catch (Exception e) {
				e.printStackTrace();
				break;
			}
		}
		// The pane is 800 wide and 315 high, placed at y 57 so it sits between the bottom bar and
		// the sort headers at y 372. Only vertical scrolling is enabled.
		scrollPane=new ScrollPane(table, ResourceManager.shared().skinThanbai);
		scrollPane.setSize(800, 315);
		scrollPane.setPosition(0, 57);
		scrollPane.setScrollingDisabled(true, false);
		addActor(scrollPane);
		// The pane is added last, so these actors are brought to the front again to stay above it.
		avata.toFront();btn_Free.toFront();btn_Vip.toFront();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// The balance string is rebuilt every frame and compared with the label's current text.
		// setText is called only when the money or chip value has changed.
		if(!lbl_tien.getText().toString().equals(BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money)+" "+"USD"+" - "+BaseInfo.formatMoney(BaseInfo.gI().mainInfo.chip)+" "+"CEN")){
			lbl_tien.setText(BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money)+" "+"USD"+" - "+BaseInfo.formatMoney(BaseInfo.gI().mainInfo.chip)+" "+"CEN");
		}
	}

	/**
	 * Each back press closes only the first showing dialog in the order listed. With none of them
	 * showing, it returns to the menu. It always returns false, so the key event is not reported
	 * as handled.
	 */
	@Override
	public boolean keyDown(int keycode) {
		// The back key closes the top dialog, or goes back to the menu
		if (keycode == Keys.BACK) {
			if (screen.dialogNapTien.isShowing) {
				screen.dialogNapTien.onHide();
			} else if (screen.dialogThongBao.isShowing) {
				screen.dialogThongBao.onHide();
			} else if (screen.dialogThongTin.isShowing) {
				screen.dialogThongTin.onHide();
			} else if (screen.dialogRutTien.isShowing) {
				screen.dialogRutTien.onHide();
			} else if (screen.dialogSetting.isShowing) {
				screen.dialogSetting.onHide();
			}else if (screen.dialogWaitting.isShowing) {
				screen.dialogWaitting.onHide();
			} else if (screen.dialogConfirm.isShowing) {
				screen.dialogConfirm.onHide();
			} 
			else {
				screen.setStage(MainScreen.StateGame.MENU);
			}
		}
		return false;
	}

	/**
	 * Maps gameID to a title. gameID 7 and any other unlisted id leave the current label text
	 * unchanged.
	 */
	public void setGameName() {
		switch (screen.game.gameID) {
		case 0:
			lbl_NameGame.setText("Game Phỏm");
			break;
		case 1:
			lbl_NameGame.setText("Tiến Lên Miền Nam");
			break;
		case 2:
			lbl_NameGame.setText("Game Xì Tố");
			break;
		case 3:
			lbl_NameGame.setText("Game Mậu Binh");
			break;
		case 4:
			lbl_NameGame.setText("Game Ba Cây");
			break;
		case 5:
			lbl_NameGame.setText("Game Liêng");
			break;
		case 6:
			lbl_NameGame.setText("Game Sâm Lốc");
			break;
		case 8:
			lbl_NameGame.setText("Game Poker");
			break;
		case 9:
			lbl_NameGame.setText("Game Xóc Đĩa");
			break;
		default:
			break;
		}
	}
	
	public void setNewInfo_user() {
		// The name label is updated on the render thread through postRunnable, while the avatar
		// and stars below are set immediately on the calling thread.
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				// A non-empty display name is preferred over the nick. Names longer than 16
				// characters are cut to 15 plus "..", so a 20-character name shows as 17
				// characters, while a 16-character name is shown whole.
				if (!BaseInfo.gI().mainInfo.displayname.equals("")) {
					username.setText(BaseInfo.gI().mainInfo.displayname
							.length() > 16 ? BaseInfo.gI().mainInfo.displayname
									.substring(0, 15) + ".." : BaseInfo.gI().mainInfo.displayname);
				} else {
					username.setText(BaseInfo.gI().mainInfo.nick.length() > 16 ? BaseInfo.gI().mainInfo.nick
							.substring(0, 15) + ".." : BaseInfo.gI().mainInfo.nick);
				}
			}
		});
		// idAvata 0 means a linked picture, or the default avatars[0] when the link is empty or
		// the request throws. Any other value indexes avatars with idAvata-1, so idAvata 1 picks
		// avatars[0].
		if(BaseInfo.gI().mainInfo.idAvata==0){
			if(!BaseInfo.gI().mainInfo.link_Avatar.equals("")){
				try {
					http.requestAvata(null, BaseInfo.gI().mainInfo.link_Avatar, avata, BaseInfo.gI().mainInfo.nick);

				} catch (Exception e) {
					avata.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[0]));
					e.printStackTrace();
				}
			}else{
				avata.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[0]));
			}
		}else{
			avata.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata-1]));
		}
		levelVip.setNumStar(BaseInfo.gI().mainInfo.level_vip);
	}

}
