/*
 * Checks GroupRutTien's money bounds and GroupTaoBan's input checks and slider mapping directly on
 * the shared MainGame, without a server. Setup keeps the current MainInfo and a copy of betChip,
 * then installs a blank MainInfo and sets typeTable to 1. Tests rewrite both freely. Teardown
 * hides the dialogs and puts the saved values back.
 */
package com.ralvelio.jqkpro.dialog;

import static com.ralvelio.jqkpro.GdxTestSupport.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.ralvelio.jqkpro.GdxTestSupport;
import com.ralvelio.jqkpro.MainGame;
import com.ralvelio.jqkpro.actor.MyButton;
import com.ralvelio.jqkpro.base.BaseInfo;
import com.ralvelio.jqkpro.component.MyTextField;
import com.ralvelio.jqkpro.object.ListBetMoney;
import com.ralvelio.jqkpro.object.MainInfo;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** GroupRutTien's clamping, GroupTaoBan's checks and its slider-to-bet mapping. */
public class RoomDialogsRulesTest {
	private MainGame game;
	private MainInfo saved;
	private ArrayList<Long> savedChip;

	@Before
	public void start() {
		game = GdxTestSupport.game();
		saved = BaseInfo.gI().mainInfo;
		// A copy is kept because the tests clear and refill the live betChip list.
		savedChip = new ArrayList<>(ListBetMoney.gI().betChip);
		BaseInfo.gI().mainInfo = new MainInfo();
		BaseInfo.gI().typeTable = 1;
	}

	@After
	public void stop() {
		GdxTestSupport.onRender(() -> {
			game.mainScreen.dialogRutTien.onHide();
			game.mainScreen.dialogTaoBan.onHide();
			game.mainScreen.dialogThongBao.onHide();
		});
		BaseInfo.gI().mainInfo = saved;
		ListBetMoney.gI().betChip.clear();
		ListBetMoney.gI().betChip.addAll(savedChip);
	}

	/**
	 * With chip 50000, onShow(10000, 100000, ...) keeps the minimum of 10000 but lowers the
	 * maximum, and the slider's top, to 50000. With chip 5000, below the minimum of 10000, both
	 * bounds, the chosen amount and currentMinMoney all become 5000.
	 */
	@Test
	public void rutTienClampsBothBoundsToTheBalance() throws Exception {
		final GroupRutTien g = (GroupRutTien) game.mainScreen.dialogRutTien.groupDialog;
		final Slider slider = (Slider) field(g, "slider");
		BaseInfo.gI().mainInfo.chip = 50000;
		GdxTestSupport.onRender(() -> game.mainScreen.dialogRutTien.onShow(10000, 100000, 0, 4, 0, 0, 0));
		assertEquals(10000, g.tienmin);
		assertEquals(50000, g.tienmax);
		assertEquals(50000, slider.getMaxValue(), 0);
		BaseInfo.gI().mainInfo.chip = 5000;
		GdxTestSupport.onRender(() -> g.show(10000, 20000, 0, 4, 0, 0, 0));
		assertEquals(5000, g.tienmin);
		assertEquals(5000, g.tienmax);
		assertEquals(5000, g.tienchon);
		assertEquals(5000, BaseInfo.gI().currentMinMoney);
	}

	/**
	 * The previous notice is hidden first so the wait cannot match its text. gameID is set because
	 * the allowed player count differs per game.
	 */
	private void taoBan(int gameID, String songuoi, final String notice) throws Exception {
		final GroupTaoBan g = (GroupTaoBan) game.mainScreen.dialogTaoBan.groupDialog;
		game.gameID = gameID;
		GdxTestSupport.onRender(() -> {
			game.mainScreen.dialogThongBao.onHide();
			game.mainScreen.dialogTaoBan.onShow();
		});
		GdxTestSupport.type((MyTextField) field(g, "txtSonguoi"), songuoi);
		GdxTestSupport.click((MyButton) field(g, "btnTaoban"));
		final Label lbl = (Label) field(game.mainScreen.dialogThongBao.groupDialog, "lblConttent");
		assertTrue(notice, GdxTestSupport.waitFor(() -> game.mainScreen.dialogThongBao.isShowing
				&& lbl.getText().toString().equals(notice), 3000));
	}

	/**
	 * "a" is not a number, and 5, 6 and 31 are out of range for games 1, 8 and 9. "4" passes the
	 * count check for game 1 but fails on money with 14000 chip and bet levels 1000 and 5000. The
	 * dialog stays open after a refusal.
	 */
	@Test
	public void taoBanChecksPlayerCountAndBalance() throws Exception {
		ListBetMoney.gI().betChip.clear();
		ListBetMoney.gI().betChip.addAll(Arrays.asList(1000L, 5000L));
		BaseInfo.gI().mainInfo.chip = 14000;
		taoBan(1, "a", "Nhập sai!");
		taoBan(1, "5", "Số người phải lớn hơn 2 và nhỏ hơn 4");
		taoBan(8, "6", "Số người phải lớn hơn 2 và nhỏ hơn 5");
		taoBan(9, "31", "Số người phải lớn hơn 1 và nhỏ hơn 9");
		taoBan(1, "4", "Không đủ tiền để tạo bàn!");
		assertTrue(game.mainScreen.dialogTaoBan.isShowing);
	}

	/**
	 * With 20000 chip and levels 1000, 5000, 10000 and 50000, the slider range up to 100000 maps
	 * to the first three levels in equal bands. 33332 still gives 1000, 33333 gives 5000, and
	 * 99999 and 100000 give 10000.
	 */
	@Test
	public void taoBanSliderMapsToBetLevelsInEqualBands() {
		ListBetMoney.gI().betChip.clear();
		ListBetMoney.gI().betChip.addAll(Arrays.asList(1000L, 5000L, 10000L, 50000L));
		BaseInfo.gI().mainInfo.chip = 20000;
		final GroupTaoBan g = (GroupTaoBan) game.mainScreen.dialogTaoBan.groupDialog;
		GdxTestSupport.onRender(() -> game.mainScreen.dialogTaoBan.onShow());
		assertEquals(1000, g.getBet(1000));
		assertEquals(1000, g.getBet(33332));
		assertEquals(5000, g.getBet(33333));
		assertEquals(10000, g.getBet(99999));
		assertEquals(10000, g.getBet(100000));
	}
}
