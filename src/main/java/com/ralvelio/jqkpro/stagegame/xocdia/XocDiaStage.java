/*
 * Reuses the whole table stage and only changes the countdown label shown when the server
 * announces the time before a round.
 */
package com.ralvelio.jqkpro.stagegame.xocdia;

import com.ralvelio.jqkpro.screens.MainScreen;
import com.ralvelio.jqkpro.stagegame.base.CasinoStage;

/**
 * The Xóc Đĩa table (gameID 9): its countdown is the time to bet.
 */
public class XocDiaStage extends CasinoStage {

	public XocDiaStage(MainScreen screen, int nUsers) {
		super(screen, nUsers);
	}

	@Override
	public void onTimeAutoStart(int seconds) {
		timer.setText("Đặt cược");
		timer.setRun(seconds);
	}
}
