/*
 * Builds the mailbox panel with two tabs, one for player messages and one for events, each shown
 * as a vertical scroll pane of fixed-width rows or as a centred notice when the list is empty.
 * show and both tab buttons all lead into createScollPane, which takes a message list, an event
 * list or both, and skips the branch for any list that is null. Clicking a message row hides the
 * dialog, reports the read through SendData and opens the reader; clicking an event row opens the
 * event reader, and dismissing that reader reopens this panel on the event tab. Deleting a message
 * asks for confirmation, then sends the delete, drops the message from BaseInfo's allMess and
 * reopens the panel with the shorter list.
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
import com.ralvelio.jqkpro.object.EventInfo;
import com.ralvelio.jqkpro.object.MessInfo;
import com.ralvelio.jqkpro.statics.Res;

import java.util.ArrayList;

public class GroupHomThu extends BaseGroup {
	private Image bkg;

	private MyButton btnClose;
	private MyButton btn_message, btn_event;
	private ScrollPane scrollPane;
	/**
	 * Holds the lists last passed to show; the tab buttons read BaseInfo directly instead.
	 */
	private ArrayList<MessInfo> homThu;
	private ArrayList<EventInfo> events;
	/**
	 * Notice shown in place of the scroll pane when the selected list is empty.
	 */
	private Label lblNotificationt;

	public GroupHomThu(MainGame game, BaseDialog dialog) {
		super(game, dialog);
	}

	/**
	 * Either argument may be null to leave that tab out; passing only one list selects that list's
	 * tab.
	 */
	public void show(ArrayList<MessInfo> _homthu, ArrayList<EventInfo> _event) {
		this.homThu = _homthu;
		this.events = _event;
		createScollPane(this.homThu, this.events);
	}

	public void initGroup() {
		Image imgFrame = new Image(ResourceManager.shared().bkgchung);
		addActor(imgFrame);

		bkg = new Image(
				ResourceManager.shared().atlasThanbai
						.findRegion("Khung_chua_thong_tin_homthu"));
		// The group is sized from bkg before anything is positioned, so the frame and tab
		// positions below are worked out from this size.
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);
		addActor(bkg);
		imgFrame.setPosition(getWidth() / 2 - imgFrame.getWidth() / 2, getHeight()
				/ 2 - imgFrame.getHeight() / 2);

		btnClose = new MyButton(ResourceManager.shared().atlasThanbai
				.findRegion("Button_Back")) {
			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};
		btnClose.setPosition(imgFrame.getX() + 5, imgFrame.getY()
				+ imgFrame.getHeight() - btnClose.getHeight() - 5);
		addActor(btnClose);

		btn_event = new MyButton("EVENT", ResourceManager.shared().atlasThanbai
				.findRegion("Button_mail_trongsuot"),
				ResourceManager.shared().fonttahoma18, Color.WHITE) {
			public void precessClicked() {
				// A null message list makes createScollPane skip the message branch and show only
				// events.
				createScollPane(null, BaseInfo.gI().allEvent);
			};
		};
		btn_event.setImgDisable(new TextureRegionDrawable(ResourceManager
				.shared().atlasThanbai.findRegion("Button_Table_mail")));
		addActor(btn_event);
		btn_event.setYlabel(3);

		btn_message = new MyButton("TIN NHẮN-NHẬN THƯỞNG",
				ResourceManager.shared().atlasThanbai
						.findRegion("Button_mail_trongsuot"),
				ResourceManager.shared().fonttahoma18, Color.WHITE) {
			public void precessClicked() {
				createScollPane(BaseInfo.gI().allMess, null);
			};
		};
		btn_message.setImgDisable(new TextureRegionDrawable(ResourceManager
				.shared().atlasThanbai.findRegion("Button_Table_mail")));
		// The message tab is twice a normal tab's width plus 20 pixels, which leaves room for its
		// longer caption; a 100-pixel tab image gives 220.
		btn_message.setSize(btn_message.getWidth() * 2 + 20,
				btn_message.getHeight());
		btn_message.setYlabel(3);

		// Placed 180 pixels in from bkg and 5 below the group's top; the event tab follows 5
		// pixels to its right.
		btn_message.setPosition(bkg.getX() + 180, getHeight()
				- btn_message.getHeight() - 5);
		btn_event.setPosition(
				btn_message.getX() + btn_message.getWidth() + 5,
				btn_message.getY());
		addActor(btn_message);
	}

	public void createScollPane(ArrayList<MessInfo> homThu,
			ArrayList<EventInfo> events) {
		// The old pane and the old notice are both passed to removeActor first; either one may
		// still be null.
		mainGame.removeActor(this.scrollPane);
		mainGame.removeActor(lblNotificationt);
		// When both lists are given, this branch runs and then the event branch, so the event tab
		// ends up selected and scrollPane refers to the event pane.
		if (homThu != null) {
			btn_message.setDisabled(true, true);
			btn_event.setDisabled(false, true);

			if (homThu.size() != 0) {
				Table table = new Table();
				table.align(Align.topLeft);

				for (int i = 0; i < homThu.size(); i++) {
					// Each message starts its own row, so the list is a single column.
					table.row();

					Group group = new Group();
					// A final copy lets the click and delete handlers capture this iteration's
					// message.
					final MessInfo message = homThu.get(i);
					MyButton bkgRow = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("tab_homthu2")){
						public void precessClicked() {
							dialog.onHide();
							SendData.onReadMessage(message.id);
							mainGame.mainScreen.dialogDocThu.onShow(message);
						};
					};
					// Row buttons are stretched to 725 pixels, the same width as the pane, and
					// shifted 15 pixels right.
					bkgRow.setWidth(725);
					bkgRow.setX(bkgRow.getX() + 15);
					
					group.addActor(bkgRow);
					
					Image iconMessage;

					// An isread of 0 picks icon_thu_dong; any other value picks icon_thu_mo.
					if (message.isread == 0) {
						iconMessage = new Image(ResourceManager.shared().atlasThanbai.findRegion("icon_thu_dong"));
					} else {
						iconMessage = new Image(ResourceManager.shared().atlasThanbai.findRegion("icon_thu_mo"));
					}
					bkgRow.addActor(iconMessage);
					iconMessage.setPosition(5, bkgRow.getHeight() / 2 - iconMessage.getHeight() / 2);

					// Keeps the first 10 characters of guiLuc, so guiLuc must be at least that
					// long or substring throws.
					Label lblTime = new Label("Lúc: " + message.guiLuc.substring(0, 10), ResourceManager.shared().lblStyleTahoma18);
					lblTime.setColor(Color.WHITE);
					group.addActor(lblTime);
					lblTime.setPosition(iconMessage.getX() + iconMessage.getWidth() + 30, 10);
					lblTime.setTouchable(Touchable.disabled);
					
					Label lblFrom = new Label("Từ:  " + message.guitu, ResourceManager.shared().lblStyleTahoma18);
					lblFrom.setColor(Color.WHITE);
					group.addActor(lblFrom);
					lblFrom.setPosition(270, 10);
					lblFrom.setTouchable(Touchable.disabled);
					
					String noidung; 
					// Content longer than 15 characters is cut to 15 and followed by four dots; a
					// 20-character text shows its first 15 characters then the dots.
					if (message.noiDung.length() > 15) {
						noidung = message.noiDung.substring(0, 15) + "....";
					} else {
						noidung = message.noiDung;
					}
					Label lblContent = new Label(noidung, ResourceManager.shared().lblStyleTahoma18);
					lblContent.setColor(Color.WHITE);
					group.addActor(lblContent);
					lblContent.setPosition(400, 10);
					lblContent.setTouchable(Touchable.disabled);
					
					// Hides this dialog before asking; an OK sends the delete, removes that same
					// MessInfo from allMess and reopens the mailbox on the message tab with the
					// shorter list.
					MyButton btnDelete = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("btn_x_vuong")) {
						public void precessClicked() {
							dialog.onHide();
							mainGame.mainScreen.dialogConfirm.onShow("Bạn  muốn xóa tin nhắn này?",
									"", new ChildScrListener() {
										@Override
										public void onChildScrDismiss() {
											if (Res.onClickOk) {
												SendData.onDelMessage(message.id);
												BaseInfo.gI().allMess.remove(message);
												mainGame.mainScreen.dialogHomThu.onShow(BaseInfo.gI().allMess, null);
												}
											}
								});
						};
					};
					group.addActor(btnDelete);
					// The x position comes from this panel's width, not the row's, which places
					// the button 80 pixels in from the panel's right edge.
					btnDelete.setPosition(getWidth()-btnDelete.getWidth()-80, 10);
					
					// Each row is 2 pixels narrower than bkg and 1 pixel taller than the row
					// button, leaving one spare pixel above each button.
					group.setSize(bkg.getWidth() - 2, bkgRow.getHeight() + 1);
					table.add(group);
				}

				scrollPane = new ScrollPane(table);
				scrollPane.setScrollingDisabled(true, false);
				// The event pane below uses this same fixed size and position.
				scrollPane.setSize(725, 320);
				scrollPane.setPosition(5, 15);
				addActor(scrollPane);
			} else {
				lblNotificationt = new Label("Bạn không còn thư nào.",
						ResourceManager.shared().lblStyleTahoma18);
				lblNotificationt.setColor(Color.WHITE);
				lblNotificationt.setAlignment(Align.center);
				lblNotificationt.setWidth(bkg.getWidth());
				// The notice spans bkg's width with centred text, and its bottom sits at bkg's
				// vertical middle.
				lblNotificationt.setPosition(bkg.getX(), bkg.getY()+bkg.getHeight()/2);
				addActor(lblNotificationt);
			}
		}
		if (events != null) {
			btn_message.setDisabled(false, true);
			btn_event.setDisabled(true, true);

			if (events.size() != 0) {
				Table table = new Table();
				table.align(Align.topLeft);

				for (int i = 0; i < events.size(); i++) {
					table.row();

					Group group = new Group();
					final EventInfo event = events.get(i);
					MyButton bkgRow = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("tab_homthu2")){
						public void precessClicked() {
							dialog.onHide();
							// The listener reopens this panel on the event tab once the event
							// reader is dismissed.
							mainGame.mainScreen.dialogDocEvent.onShow(event, new ChildScrListener() {
								@Override
								public void onChildScrDismiss() {
									mainGame.mainScreen.dialogHomThu.onShow(null, BaseInfo.gI().allEvent);
								}
							});
						};
					};
					bkgRow.setWidth(725);
					bkgRow.setX(bkgRow.getX() + 15);
					
					group.addActor(bkgRow);
					
					Image iconMessage;

					// Every event row uses icon_thu_dong, since no read flag is checked for
					// events.
					iconMessage = new Image(ResourceManager.shared().atlasThanbai.findRegion("icon_thu_dong"));
					bkgRow.addActor(iconMessage);
					iconMessage.setPosition(5, bkgRow.getHeight() / 2 - iconMessage.getHeight() / 2);

					String noidung; 
					// Event text is cut at 40 characters instead of 15, because no time or sender
					// labels share the row.
					if (event.content.length() > 40) {
						noidung = event.content.substring(0, 40) + "....";
					} else {
						noidung = event.content;
					}
					Label lblContent = new Label(noidung, ResourceManager.shared().lblStyleTahoma18);
					lblContent.setColor(Color.WHITE);
					group.addActor(lblContent);
					lblContent.setPosition(75, 10);
					lblContent.setTouchable(Touchable.disabled);
					
					group.setSize(bkg.getWidth() - 2, bkgRow.getHeight() + 1);
					table.add(group);
				}

				scrollPane = new ScrollPane(table);
				scrollPane.setScrollingDisabled(true, false);
				scrollPane.setSize(725, 320);
				scrollPane.setPosition(5, 15);
				addActor(scrollPane);
			} else {
				lblNotificationt = new Label("Hiện tại không còn event nào!",
						ResourceManager.shared().lblStyleTahoma18);
				lblNotificationt.setColor(Color.WHITE);
				lblNotificationt.setAlignment(Align.center);
				lblNotificationt.setWidth(bkg.getWidth());
				lblNotificationt.setPosition(bkg.getX(), bkg.getY()+bkg.getHeight()/2);
				addActor(lblNotificationt);
			}
		}
	}
}
