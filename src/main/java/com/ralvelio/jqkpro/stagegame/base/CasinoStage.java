/*
 * Builds a table stage with seats placed on an ellipse round the centre and updates them from
 * server events. Server slot numbers are turned into seats by rotating them so that the own slot
 * becomes seat 0 at the bottom. setPlayers must run before seat() gives correct seats, because
 * setPlayers sets mySlot. Elsewhere players are found by nick, and money changes go through
 * setMoney so that each shows a flying amount before the seat is updated.
 */
package com.ralvelio.jqkpro.stagegame.base;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.ralvelio.jqkpro.actor.Card;
import com.ralvelio.jqkpro.actor.GroupTimer;
import com.ralvelio.jqkpro.actor.Light;
import com.ralvelio.jqkpro.actor.MyButton;
import com.ralvelio.jqkpro.base.ABSUser;
import com.ralvelio.jqkpro.clientservice.SendData;
import com.ralvelio.jqkpro.controller.ResourceManager;
import com.ralvelio.jqkpro.screens.MainScreen;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * A table: nUsers seats round it (the own seat at the bottom), the countdown, the light that
 * points at the player whose turn it is, the own cards, and the exit and invite buttons.
 */
public class CasinoStage extends GameStage {
	public int nUsers;
	public ABSUser[] players;
	public GroupTimer timer;
	public Light light;
	public Group groupCards;
	public MyButton btnExit, btnMoiBan;
	private int mySlot;
	private static final String[] ICONS = { "hieu ung_icon_bia", "hieu ung_icon_ca chua", "hieu ung_icon_deptong",
			"hieu ung_icon_hoa hong", "hieu ung_icon_luudan" };

	public CasinoStage(final MainScreen screen, int nUsers) {
		super(screen);
		this.nUsers = nUsers;
		addActor(new Image(ResourceManager.shared().atlasThanbai.findRegion("back-Ground")));
		light = new Light();
		light.setPosition(400 - light.getWidth() / 2, 240);
		addActor(light);
		timer = new GroupTimer();
		timer.setPosition(400 - timer.getWidth() / 2, 240 - timer.getHeight() / 2);
		timer.setRun(0);
		addActor(timer);
		groupCards = new Group();
		addActor(groupCards);
		players = new ABSUser[nUsers];
		for (int i = 0; i < nUsers; i++) {
			players[i] = new ABSUser(this, i);
			// Clockwise round the table from the bottom.
			double a = Math.toRadians(-90 - 360.0 * i / nUsers);
			// For example, with 4 seats: seat 0 sits at -90 degrees (x 400, y 95), seat 1 at -180
			// degrees (x 80, y 240), seat 2 at the top and seat 3 at the right.
			players[i].setPosition(400 + 320 * (float) Math.cos(a), 240 + 145 * (float) Math.sin(a));
			addActor(players[i]);
		}
		// The flying amounts are added after all seats, so they draw above every seat.
		for (ABSUser p : players) {
			addActor(p.fly);
		}
		btnExit = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("btnback")) {
			@Override
			public void precessClicked() {
				// Sends the exit and switches the screen locally without waiting for a reply, then
				// asks for a fresh room list.
				SendData.onExitTable();
				screen.setStage(MainScreen.StateGame.ROOM);
				SendData.onUpdateRoom();
			}
		};
		btnExit.setPosition(10, 410);
		addActor(btnExit);
		btnMoiBan = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("banbe")) {
			@Override
			public void precessClicked() {
				SendData.onListInvite();
			}
		};
		btnMoiBan.setPosition(730, 410);
		addActor(btnMoiBan);
	}

	/** Reads the seats of the table block: int mySlot, int n, n x (int slot, UTF nick, long money, int idAvata, int num_shit). */
	public void setPlayers(DataInputStream in) throws IOException {
		// mySlot is read before any seat is filled, because seat() rotates by it.
		mySlot = in.readInt();
		for (int n = in.readInt(); n > 0; n--) {
			int slot = in.readInt();
			String nick = in.readUTF();
			long money = in.readLong();
			int idAvata = in.readInt();
			seat(slot).setPlayer(nick, money, idAvata, in.readInt());
		}
	}

	/** The seat of a server slot: the own slot is pos 0. */
	public ABSUser seat(int slot) {
		// For example, with 4 seats and mySlot 2: slot 2 is seat 0, slot 3 is seat 1, slot 0 is
		// seat 2 and slot 1 is seat 3. The outer modulo brings a negative remainder such as -2
		// back into range.
		return players[((slot - mySlot) % nUsers + nUsers) % nUsers];
	}

	public ABSUser player(String nick) {
		for (ABSUser p : players) {
			// equals is called on the argument, so a seat whose name is null never matches, while
			// a null nick throws.
			if (nick.equals(p.getName())) {
				return p;
			}
		}
		return null;
	}

	public void onUserJoin(String nick, long money, int idAvata, int slot) {
		// The last setPlayer argument, which setPlayers reads as num_shit, starts at 0 for a
		// player who joins.
		seat(slot).setPlayer(nick, money, idAvata, 0);
	}

	public void onUserExit(String nick) {
		ABSUser p = player(nick);
		if (p != null) {
			// Clears the seat by passing a null nick and zeros. An unknown nick is ignored.
			p.setPlayer(null, 0, 0, 0);
		}
	}

	public void onTimeAutoStart(int seconds) {
		timer.setText("Xin chờ");
		timer.setRun(seconds);
	}

	/** Deals the own cards; a tap lifts or lowers a card. */
	public void onStart(int[] cards) {
		// Stops the auto-start countdown and drops any previous hand before dealing.
		timer.setRun(0);
		groupCards.clear();
		Card.setCardType(0);
		for (int i = 0; i < cards.length; i++) {
			final Card card = new Card();
			card.setId(cards[i]);
			// Cards overlap, placed 20 units apart from x 470, so a 13-card hand starts its last
			// card at x 710.
			card.setPosition(470 + 20 * i, 10);
			card.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					card.setChoose(!card.isChoose);
				}
			});
			groupCards.addActor(card);
		}
	}

	public void onSetTurn(String nick, int seconds) {
		for (ABSUser p : players) {
			// Every seat's timer is reset and only the named player's runs. A nick that matches no
			// seat therefore stops all timers and leaves the light where it was.
			p.timer.setRun(nick.equals(p.getName()) ? seconds : 0);
			if (nick.equals(p.getName())) {
				light.ligthTo(p.pos);
			}
		}
	}

	/** Shows a change of a player's table money; MoneyFly shows the amount. */
	public void setMoney(ABSUser p, long money) {
		// The amount shown is the difference, taken before setMoney updates p.money; in the other
		// order it would always be 0.
		p.fly.onFly(p, money - p.money, screen.game.gameID);
		p.setMoney(money);
	}

	/** Item 1..5 thrown: its icon flies from the thrower to the target. */
	public void onBuyItem(int item, String from, String to, long money) {
		ABSUser a = player(from), b = player(to);
		if (a == null || b == null) {
			return;
		}
		// Only the thrower's money changes; the target's balance is left as it is.
		setMoney(a, money);
		// Items map to ICONS by (item - 1) modulo 5. Item 1 is the first icon and item 5 the last,
		// and item 0 wraps to the last.
		Image icon = new Image(ResourceManager.shared().atlasThanbai.findRegion(ICONS[(item - 1 + 5) % 5]));
		icon.setName("item" + item);
		icon.setPosition(a.getX() - icon.getWidth() / 2, a.getY() - icon.getHeight() / 2);
		// The icon moves from the thrower's position to the target's in 0.5 s, stays 1.5 s, and
		// then removes itself.
		icon.addAction(Actions.sequence(Actions.moveTo(b.getX() - icon.getWidth() / 2, b.getY() - icon.getHeight() / 2, 0.5f),
				Actions.delay(1.5f), Actions.removeActor()));
		addActor(icon);
	}

	/** The item Shithot thrown on (count 0) or removed from (count 1) a player. */
	public void onShit(String from, String to, int num_shit, long money) {
		ABSUser a = player(from), b = player(to);
		// Either player may be missing. Each part applies only to the seat that is found.
		if (a != null) {
			setMoney(a, money);
		}
		if (b != null) {
			b.setShit(num_shit);
		}
	}
}
