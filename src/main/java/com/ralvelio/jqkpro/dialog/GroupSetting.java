/*
 * Four CheckBoxHS rows stacked 45 apart. Each tap writes the box's new state to BaseInfo, and the
 * sound and vibration boxes also write it to mainGame.myPref. onShow reloads the ticks from
 * BaseInfo through setChecked, which does not run click(), so opening the dialog never writes
 * anything back.
 */
package com.ralvelio.jqkpro.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ralvelio.jqkpro.MainGame;
import com.ralvelio.jqkpro.base.BaseInfo;
import com.ralvelio.jqkpro.controller.ResourceManager;
import com.ralvelio.jqkpro.moibanbefb.CheckBoxHS;

/**
 * Settings: sound and vibration (kept in the preferences), accepting invitations and hiding full
 * tables (kept for this run).
 */
public class GroupSetting extends BaseGroup {
	CheckBoxHS chkAmThanh, chkRung, chkMoiChoi, chkAnBanDay;

	public GroupSetting(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	@Override
	public void initGroup() {
		addFrame(new Image(ResourceManager.shared().bkg_popup), "CÀI ĐẶT");
		chkAmThanh = new CheckBoxHS("Âm thanh") {
			@Override
			public void click() {
				// isChecked() already holds the new state here, since CheckBoxHS toggles before it
				// calls click().
				BaseInfo.gI().isAmThanh = isChecked();
				mainGame.myPref.putAmthanh(isChecked());
			}
		};
		chkRung = new CheckBoxHS("Rung") {
			@Override
			public void click() {
				BaseInfo.gI().isRung = isChecked();
				mainGame.myPref.putRung(isChecked());
			}
		};
		chkMoiChoi = new CheckBoxHS("Nhận lời mời chơi") {
			@Override
			public void click() {
				BaseInfo.gI().isNhanLoiMoiChoi = isChecked();
			}
		};
		chkAnBanDay = new CheckBoxHS("Ẩn bàn đầy") {
			@Override
			public void click() {
				BaseInfo.gI().isHideTabeFull = isChecked();
			}
		};
		CheckBoxHS[] boxes = { chkAmThanh, chkRung, chkMoiChoi, chkAnBanDay };
		for (int i = 0; i < boxes.length; i++) {
			// The first row sits 100 below the top and the fourth at 100 + 3 × 45 = 235 below it.
			boxes[i].setPosition(60, getHeight() - 100 - i * 45);
			addActor(boxes[i]);
		}
		addCloseButton();
	}

	public void onShow() {
		chkAmThanh.setChecked(BaseInfo.gI().isAmThanh);
		chkRung.setChecked(BaseInfo.gI().isRung);
		chkMoiChoi.setChecked(BaseInfo.gI().isNhanLoiMoiChoi);
		chkAnBanDay.setChecked(BaseInfo.gI().isHideTabeFull);
	}
}
