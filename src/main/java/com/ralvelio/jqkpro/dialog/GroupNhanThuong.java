/*
 * Shows a mailbox panel. onShow rebuilds a scrolling list of messages or, for an empty list, shows
 * the notice label instead. Each row shows a closed or open envelope icon chosen by isread, plus
 * the date, the sender and shortened text. Tapping a row hides this dialog, reports the read
 * through SendData and opens dialogDocThu with that message. The delete button hides this dialog
 * and asks dialogConfirm. Only if Res.onClickOk is set on dismissal does it send the delete,
 * remove the message from BaseInfo's shared allMess list and reopen dialogHomThu with that list.
 * initGroup must run before onShow, which uses bkg and lblNotificationt.
 */
package com.ralvelio.jqkpro.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.ralvelio.jqkpro.MainGame;
import com.ralvelio.jqkpro.actor.MyButton;
import com.ralvelio.jqkpro.base.BaseInfo;
import com.ralvelio.jqkpro.clientservice.SendData;
import com.ralvelio.jqkpro.controller.ChildScrListener;
import com.ralvelio.jqkpro.controller.ResourceManager;
import com.ralvelio.jqkpro.object.MessInfo;
import com.ralvelio.jqkpro.statics.Res;

import java.util.ArrayList;

public class GroupNhanThuong extends BaseGroup {
	private Image bkg;
	private MyButton btnClose;
	private ScrollPane scrollPane;
	private ArrayList<MessInfo> homThu;

	private MyButton btn_message;
	private Label lblNotificationt;

	public GroupNhanThuong(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	public void initGroup() {
		Image imgFrame = new Image(ResourceManager.shared().bkgchung);
		this.addActor(imgFrame);

		bkg = new Image(ResourceManager.shared().atlasThanbai.findRegion("Khung_chua_thong_tin_homthu"));
		// The group's bounds follow bkg, and imgFrame is only centred on them.
		this.setSize(bkg.getWidth(), bkg.getHeight());
		this.setOrigin(getWidth() / 2, getHeight() / 2);
		this.addActor(bkg);
		// This runs after setSize, because centring imgFrame depends on this group's width and
		// height.
		imgFrame.setPosition(getWidth() / 2 - imgFrame.getWidth() / 2, getHeight() / 2 - imgFrame.getHeight() / 2);

		btnClose = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("Button_Back")) {
			public void precessClicked() {
				dialog.onHide();
			}
		};
		// The back button sits 5 inside imgFrame's top-left corner.
		btnClose.setPosition(imgFrame.getX() + 5, imgFrame.getY() + imgFrame.getHeight() - btnClose.getHeight() - 5);
		this.addActor(btnClose);

		btn_message = new MyButton("TIN NHẮN-NHẬN THƯỞNG",
				ResourceManager.shared().atlasThanbai.findRegion("Button_mail_trongsuot"),
				ResourceManager.shared().fonttahoma18, Color.WHITE) {

			@Override
			public void precessClicked() {
			}
		};
		// btn_message is made disabled here and its click handler is empty, so it acts as a header
		// that shows the Button_Table_mail image.
		btn_message.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("Button_Table_mail")));
		btn_message.setDisabled(true, true);
		// The width is doubled plus 20 to fit the long caption.
		btn_message.setSize(btn_message.getWidth() * 2 + 20, btn_message.getHeight());
		btn_message.setYlabel(3);
		btn_message.setPosition(bkg.getX() + 180, getHeight() - btn_message.getHeight() - 5);
		this.addActor(btn_message);

		lblNotificationt = new Label("Bạn không còn thư nào.", ResourceManager.shared().lblStyleTahoma18);
		lblNotificationt.setColor(Color.WHITE);
		lblNotificationt.setAlignment(Align.center);
		lblNotificationt.setWidth(bkg.getWidth());
		lblNotificationt.setPosition(bkg.getX(), bkg.getY() + bkg.getHeight() / 2);
		lblNotificationt.setVisible(false);
		this.addActor(lblNotificationt);
	}

	public void onShow(ArrayList<MessInfo> homThu) {
		mainGame.removeActor(scrollPane);
		lblNotificationt.setVisible(false);
		// A null list shows neither a list nor the notice, and an empty list shows only the
		// notice.
		if (homThu == null) {
			return;
		}
		if (homThu.size() == 0) {
			lblNotificationt.setVisible(true);
			return;
		}
		lblNotificationt.setVisible(false);
		final Table table = new Table();
		table.align(Align.topLeft);
		for (int i = 0; i < homThu.size(); i++) {
			table.row();
			final Group row = new Group();
			final MessInfo message = homThu.get(i);
			MyButton bkgRow = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("tab_homthu2")) {
				public void precessClicked() {
					// This dialog is hidden before the read request is sent and the reading dialog
					// opens.
					dialog.onHide();
					SendData.onReadMessage(message.id);
					mainGame.mainScreen.dialogDocThu.onShow(message);
				}
			};
			// Row buttons are 725 wide and shifted 15 to the right within the row.
			bkgRow.setWidth(725);
			bkgRow.setX(bkgRow.getX() + 15);
			row.addActor(bkgRow);

			Image iconMessage;
			if (message.isread == 0) {
				iconMessage = new Image(ResourceManager.shared().atlasThanbai.findRegion("icon_thu_dong"));
			} else {
				iconMessage = new Image(ResourceManager.shared().atlasThanbai.findRegion("icon_thu_mo"));
			}
			// The icon is a child of bkgRow, not row, so its position is relative to the row
			// button.
			bkgRow.addActor(iconMessage);
			iconMessage.setPosition(5, bkgRow.getHeight() / 2 - iconMessage.getHeight() / 2);

			// Only the first 10 characters of guiLuc are shown. A shorter string makes substring
			// throw StringIndexOutOfBoundsException.
			Label lblTime = new Label("Lúc: " + message.guiLuc.substring(0, 10), ResourceManager.shared().lblStyleTahoma18);
			lblTime.setColor(Color.WHITE);
			row.addActor(lblTime);
			lblTime.setPosition(iconMessage.getX() + iconMessage.getWidth() + 30, 10);
			lblTime.setTouchable(Touchable.disabled);

			Label lblFrom = new Label("Từ:  " + message.guitu, ResourceManager.shared().lblStyleTahoma18);
			lblFrom.setColor(Color.WHITE);
			row.addActor(lblFrom);
			lblFrom.setPosition(270, 10);
			lblFrom.setTouchable(Touchable.disabled);

			// Text longer than 15 characters is cut to 15 and followed by "....", so a
			// 40-character message shows 15 characters and the dots.
			Label lblContent = new Label(message.noiDung.length() > 15 ? message.noiDung.substring(0, 15) + "...." : message.noiDung,
					ResourceManager.shared().lblStyleTahoma18);
			lblContent.setColor(Color.WHITE);
			row.addActor(lblContent);
			lblContent.setPosition(400, 10);
			lblContent.setTouchable(Touchable.disabled);

			MyButton btnDelete = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("btn_x_vuong")) {
				public void precessClicked() {
					dialog.onHide();
					mainGame.mainScreen.dialogConfirm.onShow("Bạn  muốn xóa tin nhắn này?", "", new ChildScrListener() {

						@Override
						public void onChildScrDismiss() {
							// The delete goes ahead only if Res.onClickOk is true when the confirm
							// dialog is dismissed. Otherwise this dialog stays hidden.
							if (Res.onClickOk) {
								SendData.onDelMessage(message.id);
								BaseInfo.gI().allMess.remove(message);
								// The mailbox is rebuilt from the updated shared list, with null
								// passed as the second argument.
								mainGame.mainScreen.dialogHomThu.onShow(BaseInfo.gI().allMess, null);
							}
						}
					});
				}
			};
			row.addActor(btnDelete);
			// getWidth() here is this group's width, so the delete button sits 80 in from the
			// panel's right edge, not the row's.
			btnDelete.setPosition(getWidth() - btnDelete.getWidth() - 80, 10);

			row.setSize(bkg.getWidth() - 2, bkgRow.getHeight() + 1);
			table.add(row);
		}
		// No skin is passed here, unlike the other panes, and the pane has a fixed size of 725 by
		// 320.
		scrollPane = new ScrollPane(table);
		scrollPane.setScrollingDisabled(true, false);
		scrollPane.setSize(725, 320);
		scrollPane.setPosition(5, 15);
		this.addActor(scrollPane);
	}

	public void createScollPane(ArrayList<MessInfo> homThu) {

	}
}
