/*
 * Builds the reward-exchange panel: a framed background with two tabs that each fill a scroll pane
 * with a five-column grid of gift cells, one tab from BaseInfo's giftTheCao list and the other
 * from giftPhanQua. init reads bkg and both tab buttons created in initGroup, so initGroup has to
 * have run first; onShow then opens on the giftTheCao tab. Clicking a cell compares the player's
 * money with the gift, then either shows a notice or asks for confirmation and sends the gift id
 * and price through SendData. locMenhGia and getMenhGia work on the costs of giftTheCao entries
 * whose telco is VMS.
 */
package com.ralvelio.jqkpro.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.ralvelio.jqkpro.MainGame;
import com.ralvelio.jqkpro.actor.MyButton;
import com.ralvelio.jqkpro.base.BaseInfo;
import com.ralvelio.jqkpro.base.HttpImageNew;
import com.ralvelio.jqkpro.clientservice.SendData;
import com.ralvelio.jqkpro.controller.ChildScrListener;
import com.ralvelio.jqkpro.controller.ResourceManager;
import com.ralvelio.jqkpro.object.DauGia;
import com.ralvelio.jqkpro.object.GiftInfo;
import com.ralvelio.jqkpro.statics.Res;

import java.util.ArrayList;

/**
 * Nhóm đổi thưởng: đổi tiền lấy thẻ cào hoặc vật phẩm.
 */
public class GroupDoiThuong extends BaseGroup {
	private Image bkg;
	private MyButton btnClose;
	private MyButton btn_the_cao, btn_vat_pham;
	private TextButton btnThe20, btnThe50, btnThe100, btnThe200, btnThe500;
	private ScrollPane scrollPane;
	ArrayList<DauGia> arrDauGia = new ArrayList<DauGia>();
	/**
	 * One loader is shared by every cell; each cell's picture is requested through it with that
	 * cell's own Image as the target.
	 */
	private HttpImageNew http = new HttpImageNew();

	public GroupDoiThuong(MainGame game, BaseDialog dialog) {
		super(game, dialog);
	}

	/**
	 * Each show opens on the card tab and rebuilds its grid from the current giftTheCao list.
	 */
	public void onShow() {
		init(true);
	}

	public void initGroup() {
		Image imgFrame = new Image(ResourceManager.shared().bkgchung);
		addActor(imgFrame);
		bkg = new Image(
				ResourceManager.shared().atlasThanbai
						.findRegion("bkg_doithuong"));
		addActor(bkg);

		// The group takes the inner background's size, and the bkgchung frame is then centred on
		// that size; the centred origin makes scale or rotate actions act about the middle.
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);
		imgFrame.setPosition(getWidth() / 2 - imgFrame.getWidth() / 2, getHeight()
				/ 2 - imgFrame.getHeight() / 2);
		
		// Lowers the inner background by 20 pixels after sizing, so the tabs and the scroll pane,
		// which are placed from bkg's position, move down with it.
		bkg.setY(-20);
		Label lblAbout = new Label("ĐỔI THƯỞNG", ResourceManager.shared().lblStyleTahoma24);
		lblAbout.setColor(Color.WHITE);
		lblAbout.setTouchable(Touchable.disabled);
		lblAbout.setWidth(getWidth());
		lblAbout.setAlignment(Align.center);
		addActor(lblAbout);

		btn_vat_pham = new MyButton("VẬT PHẨM",
				ResourceManager.shared().atlasThanbai.findRegion("btn_trongsuot")) {
			public void precessClicked() {
				init(false);
			};
		};
		btn_vat_pham.setImgDisable(new TextureRegionDrawable(ResourceManager
				.shared().atlasThanbai.findRegion("btn_table_tt")));
		btn_vat_pham.setYlabel(4);
		addActor(btn_vat_pham);

		btn_the_cao = new MyButton("THẺ CÀO",
				ResourceManager.shared().atlasThanbai.findRegion("btn_trongsuot")) {
			public void precessClicked() {
				init(true);
			};
		};
		btn_the_cao.setImgDisable(new TextureRegionDrawable(ResourceManager
				.shared().atlasThanbai.findRegion("btn_table_tt")));
		btn_the_cao.setYlabel(4);
		addActor(btn_the_cao);

		btnClose = new MyButton(ResourceManager.shared().atlasThanbai
				.findRegion("Button_Back")) {
			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};
		// Tabs sit 20 pixels in from bkg's left edge and 3 pixels below its top; the second tab
		// starts 7 pixels before the first ends, so the two overlap slightly.
		btn_the_cao.setPosition(bkg.getX() + 20,
				bkg.getY() + bkg.getHeight() - btn_the_cao.getHeight() - 3);
		btn_vat_pham.setPosition(btn_the_cao.getX() + btn_the_cao.getWidth()-7, btn_the_cao.getY());
		
		btnClose.setPosition(imgFrame.getX() + 5, imgFrame.getY()
				+ imgFrame.getHeight() - btnClose.getHeight() - 5);
		// The title is placed after btnClose so it can sit 3 pixels above the back button's bottom
		// edge.
		lblAbout.setPosition(0, btnClose.getY() + 3);
		addActor(btnClose);
	}

	/**
	 * Rebuilds the gift grid for one tab: true selects giftTheCao, false selects giftPhanQua.
	 */
	private void init(boolean thecao){
		// The previous pane is handed to mainGame.removeActor before the new one is built; on the
		// first call scrollPane is still null.
		mainGame.removeActor(scrollPane);
		// The tab being shown is disabled and the other enabled, so only the other tab responds to
		// clicks.
		btn_the_cao.setDisabled(thecao, true);
		btn_vat_pham.setDisabled(!thecao, true);
		Table table = new Table();
		table.pad(5).defaults().expandY().space(5);
		int size = 0;
		if(thecao){
			size = BaseInfo.gI().giftTheCao.size();
		}else{
			size = BaseInfo.gI().giftPhanQua.size();
		}
		for (int i = 0; i < size; i++) {
			// 5 ô mỗi hàng
			if(i%5==0) table.row();
			Group group = new Group();
			
			GiftInfo gift;
			if(thecao){
				gift = BaseInfo.gI().giftTheCao.get(i);
			}else{
				gift = BaseInfo.gI().giftPhanQua.get(i);
			}
			// A final copy lets the click handler below capture this iteration's gift.
			final GiftInfo giftInfo = gift;
			
			MyButton bkgRow = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("khung_chua_thong_tin_thuong")){
				public void precessClicked() {
					// Money below balance plus price gets the notice asking for that sum.
					// With balance 50,000 and price 20,000 it asks for 70,000.
					if(BaseInfo.gI().mainInfo.money < giftInfo.balance + giftInfo.price){
						mainGame.mainScreen.dialogThongBao.onShow("Bạn cần phải có ít nhất "+BaseInfo.formatMoney(giftInfo.balance + giftInfo.price)+" USD để đổi lấy phần quà này");
					}else{
						// The gift is sent only when the confirm dialog is dismissed with
						// Res.onClickOk set; otherwise nothing is sent.
						mainGame.mainScreen.dialogConfirm.onShow("Bạn muốn đổi "+BaseInfo.formatMoney(giftInfo.price)+" USD lấy "+giftInfo.name, "", new ChildScrListener() {
							@Override
							public void onChildScrDismiss() {
								if(Res.onClickOk) 
									SendData.onSendGift(giftInfo.id, giftInfo.price);
								}
							});
					}
				};
			};
			bkgRow.setPosition(0, 0);
			Image img_nen = new Image(ResourceManager.shared().atlasThanbai.findRegion("Khung_chua_thong_tin_the_nap"));
			// The inner frame is centred horizontally, with its top 5 pixels below the cell's top.
			img_nen.setPosition(bkgRow.getWidth()/2 - img_nen.getWidth()/2, bkgRow.getHeight()- img_nen.getHeight()-5);
			img_nen.setTouchable(Touchable.disabled);
			bkgRow.addActor(img_nen);
			group.addActor(bkgRow);
			
			// Cells with an empty links string show no picture, only the frame and the price.
			if(gift.links.length() > 0){
				Image img = new Image();
				img.setTouchable(Touchable.disabled);
				http.requestGift(gift.links, img);
				if (thecao) {
					// Both tabs use the same inset: 5 pixels at the left, right and top, and 25 at
					// the bottom, leaving the strip where the price label sits; a 150 by 120 cell
					// gets a 140 by 90 image at (5, 25).
					img.setPosition(bkgRow.getX() + 5, bkgRow.getY() + 25);
					img.setSize(bkgRow.getWidth() - 10, bkgRow.getHeight() - 30);
				} else {
					img.setPosition(bkgRow.getX() + 5, bkgRow.getY() + 25);
					img.setSize(bkgRow.getWidth() - 10, bkgRow.getHeight() - 30);
				}
				img.setTouchable(Touchable.disabled);
				group.addActor(img);
			}
			
			Label lblMoney = new Label(BaseInfo.formatMoney(gift.price)+" USD", ResourceManager.shared().lblStyleArial18);
			lblMoney.setTouchable(Touchable.disabled);
			lblMoney.setWidth(bkgRow.getWidth());
			lblMoney.setPosition(0, 0);
			lblMoney.setWrap(true);
			lblMoney.setAlignment(Align.center);
			group.addActor(lblMoney);
			
			// A plain Group has no size of its own, so the table lays the cell out from this size;
			// without it the cell would be zero by zero.
			group.setSize(bkgRow.getWidth(), bkgRow.getHeight());
			table.add(group);
		}
		scrollPane = new ScrollPane(table);
		// Only vertical scrolling is allowed, so the five-column grid has to fit across the pane.
		scrollPane.setScrollingDisabled(true, false);
		scrollPane.setPosition(bkg.getX()+20, bkg.getY()+20);
		// The pane is inset 20 pixels on each side and leaves 60 more at the top for the tabs, so
		// a bkg of 800 by 480 gives a 760 by 400 pane.
		scrollPane.setSize(bkg.getWidth()-40, bkg.getHeight()-80);
		addActor(scrollPane);
	}
	
	/**
	 * Shows each card-value button only when some VMS entry in giftTheCao has exactly that cost
	 * (20000, 50000, 100000, 200000 or 500000), and hides it otherwise.
	 */
	public void locMenhGia() {
		boolean is20 = false;
		boolean is50 = false;
		boolean is100 = false;
		boolean is200 = false;
		boolean is500 = false;
		for (int i = 0; i < getMenhGia().size(); i++) {
			if (getMenhGia().get(i) == 20000) {
				is20 = true;
			}
			if (getMenhGia().get(i) == 50000) {
				is50 = true;
			}
			if (getMenhGia().get(i) == 100000) {
				is100 = true;
			}
			if (getMenhGia().get(i) == 200000) {
				is200 = true;
			}
			if (getMenhGia().get(i) == 500000) {
				is500 = true;
			}
		}
		if (is20) {
			btnThe20.setVisible(true);
		} else {
			btnThe20.setVisible(false);
		}

		if (is50) {
			btnThe50.setVisible(true);
		} else {
			btnThe50.setVisible(false);
		}

		if (is100) {
			btnThe100.setVisible(true);
		} else {
			btnThe100.setVisible(false);
		}

		if (is200) {
			btnThe200.setVisible(true);
		} else {
			btnThe200.setVisible(false);
		}

		if (is500) {
			btnThe500.setVisible(true);
		} else {
			btnThe500.setVisible(false);
		}
	}

	/**
	 * Collects the cost of every giftTheCao entry whose telco equals VMS, in list order with
	 * duplicates kept; returns null instead of an empty list when giftTheCao is null.
	 */
	public ArrayList<Long> getMenhGia() {
		ArrayList<Long> menhgia = new ArrayList<Long>();
		if (BaseInfo.gI().giftTheCao == null) {
			menhgia = null;
		} else {
			for (int i = 0; i < BaseInfo.gI().giftTheCao.size(); i++) {
				if (BaseInfo.gI().giftTheCao.get(i).telco.equals("VMS")) {
					menhgia.add(BaseInfo.gI().giftTheCao.get(i).cost);
				}
			}
		}
		return menhgia;
	}
}
