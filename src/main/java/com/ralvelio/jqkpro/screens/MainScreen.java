/*
 * Owns the game's stages and every dialog. It builds them all once in the constructor and switches
 * between stages with setStage. Only the current stage acts, draws, gets resizes and receives
 * input, through a multiplexer that turns Escape into Back before passing keys on. The casino
 * field is not set here, so setStage(CASINO) uses whatever table stage was stored there before the
 * call.
 */
package com.ralvelio.jqkpro.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle;
import com.ralvelio.jqkpro.MainGame;
import com.ralvelio.jqkpro.controller.ResourceManager;
import com.ralvelio.jqkpro.dialog.*;
import com.ralvelio.jqkpro.stagegame.LoginStage;
import com.ralvelio.jqkpro.stagegame.MenuStage;
import com.ralvelio.jqkpro.stagegame.RoomStage;
import com.ralvelio.jqkpro.stagegame.base.CasinoStage;
import com.ralvelio.jqkpro.stagegame.base.GameStage;

/**
 * The one screen: it draws the stage of the current state and holds every dialog.
 */
public class MainScreen implements Screen {
	public enum StateGame {
		LOGIN, MENU, ROOM, CASINO
	}

	public MainGame game;
	public StateGame stateGame;
	public GameStage current;
	public Keyboard keyboard;
	public LoginStage login;
	public MenuStage menu;
	public RoomStage room;
	public CasinoStage casino;

	public DialogThongBao dialogThongBao;
	public DialogConfirm dialogConfirm;
	public DialogWaitting dialogWaitting;
	public DialogChangePass dialogChangePass;
	public DialogDoiThuong dialogDoiThuong;
	public DialogDoiTien dialogDoiTien;
	public DialogHomThu dialogHomThu;
	public DialogHuongDan dialogHuongDan;
	public DialogInAppPurchase dialogInAppPurchase;
	public DialogNapTien dialogNapTien;
	public DialogNhanThuong dialogNhanThuong;
	public DialogRutTien dialogRutTien;
	public DialogTaoBan dialogTaoBan;
	public DialogThongTin dialogThongTin;
	public DialogSetting dialogSetting;
	public DialogDatTen dialogDatTen;
	public DialogToiban dialogToiban;
	public DialogAvatar dialogAvatar;
	public DialogDocThu dialogDocThu;
	public DialogDocEvent dialogDocEvent;
	public DialogMoiBanBeFB dialogMoiBanBeFB;
	public DialogMoiBan dialogMoiBan;
	public DialogConfirm3 dialogConfirm3;
	public DialogNofify dialogNofify;

	/** Escape on a desktop keyboard acts as the phone's back key. */
	public final InputMultiplexer input = new InputMultiplexer() {
		@Override
		public boolean keyDown(int keycode) {
			// Other keys pass through unchanged. Only keyDown is remapped, so keyUp and keyTyped
			// still see Escape.
			return super.keyDown(keycode == Keys.ESCAPE ? Keys.BACK : keycode);
		}
	};

	public MainScreen(MainGame game) {
		this.game = game;
		// Set first, so any code run by the constructors below already finds this screen on
		// game.mainScreen.
		game.mainScreen = this;
		WindowStyle style = ResourceManager.shared().windowStyle;
		// The keyboard must exist before the setStage call at the end, because setStage calls
		// keyboard.onHide.
		keyboard = new Keyboard(this);
		dialogThongBao = new DialogThongBao(style, game);
		dialogConfirm = new DialogConfirm(style, game);
		dialogWaitting = new DialogWaitting(style, game);
		dialogChangePass = new DialogChangePass(style, game);
		dialogDoiThuong = new DialogDoiThuong(style, game);
		dialogDoiTien = new DialogDoiTien(style, game);
		dialogHomThu = new DialogHomThu(style, game);
		dialogHuongDan = new DialogHuongDan(style, game);
		dialogInAppPurchase = new DialogInAppPurchase(style, game);
		dialogNapTien = new DialogNapTien(style, game);
		dialogNhanThuong = new DialogNhanThuong(style, game);
		dialogRutTien = new DialogRutTien(style, game);
		dialogTaoBan = new DialogTaoBan(style, game);
		dialogThongTin = new DialogThongTin(style, game);
		dialogSetting = new DialogSetting(style, game);
		dialogDatTen = new DialogDatTen(style, game);
		dialogToiban = new DialogToiban(style, game);
		dialogAvatar = new DialogAvatar(style, game);
		dialogDocThu = new DialogDocThu(style, game);
		dialogDocEvent = new DialogDocEvent(style, game);
		dialogMoiBanBeFB = new DialogMoiBanBeFB(style, game);
		dialogMoiBan = new DialogMoiBan(style, game);
		dialogConfirm3 = new DialogConfirm3(style, game);
		dialogNofify = new DialogNofify(style, game);
		login = new LoginStage(this);
		menu = new MenuStage(this);
		room = new RoomStage(this);
		// Sets the starting state, which also installs the input processor.
		setStage(StateGame.LOGIN);
	}

	/**
	 * Draws and feeds input to the stage of the given state. CASINO shows the table stage that the
	 * join made.
	 */
	public void setStage(StateGame state) {
		stateGame = state;
		// Hiding the bar first keeps it from staying on a stage that no longer draws.
		keyboard.onHide();
		switch (state) {
		case LOGIN:
			current = login;
			break;
		case MENU:
			current = menu;
			break;
		case ROOM:
			current = room;
			break;
		case CASINO:
			// CASINO requires casino to be set already; otherwise current is null and the next
			// line throws.
			current = casino;
			break;
		}
		// A stage's viewport only learns the window size here and in resize, so a stage switched
		// to after a resize still fits. The true argument centres the camera.
		current.getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
		// Replaces all processors, so the previous stage stops getting input.
		input.setProcessors(current);
		Gdx.input.setInputProcessor(input);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Acting before drawing means actions, and the Keyboard bar's self-removal, show up in the
		// frame that is drawn.
		current.act(delta);
		current.draw();
	}

	@Override
	public void resize(int width, int height) {
		// Only the current stage is updated; the others get the size on their next setStage.
		current.getViewport().update(width, height, true);
	}

	@Override
	public void show() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
	}
}
