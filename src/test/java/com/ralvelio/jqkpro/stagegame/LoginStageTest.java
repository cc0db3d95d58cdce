/*
 * Exercises the login stage of the shared MainScreen. Setup switches it to LOGIN on the render
 * thread, and teardown hides every BaseDialog among that stage's actors. Widgets are found by name
 * with GdxTestSupport.button, and labels are found by a recursive search of exact text.
 */
package com.ralvelio.jqkpro.stagegame;

import static com.ralvelio.jqkpro.GdxTestSupport.button;
import static com.ralvelio.jqkpro.GdxTestSupport.click;
import static com.ralvelio.jqkpro.GdxTestSupport.onRender;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.mockito.Mockito;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.ralvelio.jqkpro.actor.MyButton;
import com.ralvelio.jqkpro.GdxTestSupport;
import com.ralvelio.jqkpro.base.BaseInfo;
import com.ralvelio.jqkpro.dialog.BaseDialog;
import com.ralvelio.jqkpro.screens.MainScreen;
import com.ralvelio.jqkpro.screens.MainScreen.StateGame;
import com.ralvelio.jqkpro.statics.Res;

/** Start, settings, help and exit on the login screen. */
public class LoginStageTest {
	private MainScreen screen;

	@Before
	public void toLogin() {
		screen = GdxTestSupport.game().mainScreen;
		onRender(() -> screen.setStage(StateGame.LOGIN));
	}

	@After
	public void hideDialogs() {
		onRender(() -> {
			for (Actor a : screen.login.getActors().toArray(Actor.class)) {
				if (a instanceof BaseDialog)
					((BaseDialog) a).onHide();
			}
		});
	}

	/**
	 * Depth-first search that returns true on the first Label, at any depth, whose text equals
	 * text exactly.
	 */
	private static boolean hasLabel(Group g, String text) {
		for (Actor a : g.getChildren()) {
			if (a instanceof Label && ((Label) a).getText().toString().equals(text)
					|| a instanceof Group && hasLabel((Group) a, text))
				return true;
		}
		return false;
	}

	@Test
	public void startShowsTheLoginScreenWithVersionAndHotline() {
		// One render frame runs before the checks so the stage has drawn and current points at the
		// LoginStage.
		onRender(() -> screen.render(0.016f));
		assertTrue(screen.current instanceof LoginStage);
		assertTrue(hasLabel(screen.login.getRoot(), "Version: 1.3.4.3"));
		assertTrue(hasLabel(screen.login.getRoot(), "Hotline: " + Res.TXT_PhoneNumber));
		assertNotNull(button(screen.login.getRoot(), "dangnhapdangky"));
	}

	@Test
	public void settingsToggleSoundVibrationInvitationsAndFullTables() {
		click(button(screen.login.getRoot(), "caidat"));
		assertTrue(screen.dialogSetting.isShowing);
		boolean sound = BaseInfo.gI().isAmThanh, vibrate = BaseInfo.gI().isRung;
		boolean invite = BaseInfo.gI().isNhanLoiMoiChoi, hide = BaseInfo.gI().isHideTabeFull;
		// The last child of the settings dialog is the content group that holds the check boxes
		// and the close button.
		Group group = (Group) screen.dialogSetting.getChildren().peek();
		// Every CheckBoxHS is clicked once, so each of the four settings flips. Sound and
		// vibration must also be written to myPref.
		for (int i = 0; i < group.getChildren().size; i++) {
			if (group.getChild(i) instanceof com.ralvelio.jqkpro.moibanbefb.CheckBoxHS)
				click(group.getChild(i));
		}
		assertEquals(!sound, BaseInfo.gI().isAmThanh);
		assertEquals(!vibrate, BaseInfo.gI().isRung);
		assertEquals(!invite, BaseInfo.gI().isNhanLoiMoiChoi);
		assertEquals(!hide, BaseInfo.gI().isHideTabeFull);
		assertEquals(!sound, screen.game.myPref.getAmthanh());
		assertEquals(!vibrate, screen.game.myPref.getRung());
		click(button(group, "x"));
		assertFalse(screen.dialogSetting.isShowing);
	}

	@Test
	public void helpOpensTheRulesWithTenTabs() {
		click(button(screen.login.getRoot(), "trogiup"));
		assertTrue(screen.dialogHuongDan.isShowing);
		// Counted on the render thread because it walks the live actor tree. The dialog must hold
		// 10 tab buttons drawn with that atlas region.
		assertEquals(10, (int) onRender(() -> countTabs(screen.dialogHuongDan)));
		MyButton tab = button(screen.dialogHuongDan, "button_huongdan_trongsuot");
		// The hit test proves the tab is not covered, so a touch on its position lands on the tab
		// or one of its children.
		assertTrue("a click on a tab reaches it", GdxTestSupport.waitFor(() -> {
			Actor hit = GdxTestSupport.hit(tab);
			return hit != null && hit.isDescendantOf(tab);
		}, 2000));
	}

	/**
	 * Counts, at any depth, the MyButtons whose up drawable is the atlas region named
	 * button_huongdan_trongsuot.
	 */
	private static int countTabs(Group g) {
		int n = 0;
		for (Actor a : g.getChildren()) {
			if (a instanceof MyButton && ((MyButton) a).getStyle().up instanceof TextureRegionDrawable
					&& ((AtlasRegion) ((TextureRegionDrawable) ((MyButton) a).getStyle().up).getRegion()).name
							.equals("button_huongdan_trongsuot"))
				n++;
			else if (a instanceof Group)
				n += countTabs((Group) a);
		}
		return n;
	}

	@Test
	public void backKeyAsksBeforeExitingAndOkClosesTheProgram() {
		onRender(() -> screen.input.keyDown(Keys.ESCAPE));
		assertTrue(screen.dialogConfirm.isShowing);
		assertTrue(GdxTestSupport.waitFor(() -> hasLabel(screen.dialogConfirm, "Bạn có muốn thoát game?"), 2000));
		Application app = Gdx.app;
		Application recorder = Mockito.mock(Application.class);
		onRender(() -> {
			Gdx.app = recorder;
			try {
				click(button(screen.dialogConfirm, "x"));
			} finally {
				Gdx.app = app;
			}
		});
		Mockito.verify(recorder, Mockito.never()).exit();
		onRender(() -> screen.input.keyDown(Keys.BACK));
		onRender(() -> {
			Gdx.app = recorder;
			try {
				click(button(screen.dialogConfirm, "Button_OK"));
			} finally {
				Gdx.app = app;
			}
		});
		Mockito.verify(recorder).exit();
	}
}
