/*
 * Every part of a seat is placed at an offset from the group's origin, which is the avatar centre:
 * the frame, avatar, timer, the name and money labels, the hidden info box duoi, the Shithot and
 * the item fan. setPlayer fills or empties the seat and resets the timer and boxes, and setMoney
 * keeps the field, the short label and the info box text in step. Touching the frame of another
 * player's seat opens or closes the info box and fan, and isTouch records whether they are open.
 */
package com.ralvelio.jqkpro.base;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.ralvelio.jqkpro.actor.GroupTimer;
import com.ralvelio.jqkpro.actor.MoneyFly;
import com.ralvelio.jqkpro.actor.Shithot;
import com.ralvelio.jqkpro.controller.ResourceManager;
import com.ralvelio.jqkpro.stagegame.base.CasinoStage;

/**
 * One seat at the table, laid out around its avatar's centre (the group's position). Its name is
 * the nick of the player sitting there; an empty seat has no name and is hidden. pos 0 is the own
 * seat, at the bottom.
 */
public class ABSUser extends Group {
	public CasinoStage casinoStage;
	public Image img_KhungAvatar, avatar;
	public Label lblName, lblMoney;
	public int pos;
	/** Text for MoneyFly.onFly(player, gameID): "+" marks a win. */
	public String moneyFly = "";
	public int num_shit;
	public boolean isTouch;
	public long money;
	public GroupTimer timer;
	public MoneyFly fly;
	public Shithot shithot;
	public InfoDaocuUser daocu;
	/** The box below the avatar with the full name and table money. */
	public Group duoi;
	private Label lblDuoi;

	public ABSUser(final CasinoStage casinoStage, int pos) {
		this.casinoStage = casinoStage;
		this.pos = pos;
		img_KhungAvatar = new Image(ResourceManager.shared().atlasThanbai.findRegion("bkg_avata"));
		img_KhungAvatar.setSize(90, 90);
		// Half of the 90-pixel size, so the frame is centred on the origin.
		img_KhungAvatar.setPosition(-45, -45);
		addActor(img_KhungAvatar);
		avatar = new Image(ResourceManager.shared().avatars[0]);
		// The avatar is drawn over the frame; turning off its touches lets them reach the frame,
		// which holds the only click listener.
		avatar.setTouchable(Touchable.disabled);
		avatar.setPosition(-avatar.getWidth() / 2, -avatar.getHeight() / 2);
		addActor(avatar);
		timer = new GroupTimer(ResourceManager.shared().atlasThanbai.findRegion("time_auto"));
		timer.setTouchable(Touchable.disabled);
		timer.setPosition(-timer.getWidth() / 2, -timer.getHeight() / 2);
		timer.setRun(0);
		addActor(timer);
		lblName = new Label("", ResourceManager.shared().lblStyleTahoma16);
		lblMoney = new Label("", ResourceManager.shared().lblStyleTahoma16);
		lblMoney.setColor(Color.YELLOW);
		for (Label l : new Label[] { lblName, lblMoney }) {
			// A 140 width placed at x -70 centres both labels under the avatar, stacked 20 pixels
			// apart.
			l.setWidth(140);
			l.setAlignment(Align.center);
			l.setTouchable(Touchable.disabled);
			addActor(l);
		}
		lblName.setPosition(-70, -68);
		lblMoney.setPosition(-70, -88);

		duoi = new Group();
		Image bkgDuoi = new Image(ResourceManager.shared().atlasThanbai.findRegion("Khung_thong_tin"));
		bkgDuoi.setSize(180, 50);
		duoi.addActor(bkgDuoi);
		lblDuoi = new Label("", ResourceManager.shared().lblStyleTahoma14);
		lblDuoi.setSize(180, 50);
		lblDuoi.setAlignment(Align.center);
		duoi.addActor(lblDuoi);
		// Half of the 180-pixel width centres the box, and -140 puts it below the two labels.
		duoi.setPosition(-90, -140);
		duoi.setTouchable(Touchable.disabled);
		duoi.setVisible(false);
		addActor(duoi);

		shithot = new Shithot(this);
		shithot.setPosition(-shithot.getWidth() / 2, -shithot.getHeight() / 2);
		shithot.setVisible(false);
		addActor(shithot);
		daocu = new InfoDaocuUser(casinoStage.screen.game, this, 90);
		daocu.setVisible(false);
		// Turns the fan of items towards the middle of the table.
		daocu.setPosition(Math.round(4f * pos / casinoStage.nUsers) % 4);
		addActor(daocu);
		fly = new MoneyFly(casinoStage);

		img_KhungAvatar.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// The own seat (pos 0) and empty seats, which have no name, ignore touches.
				if (ABSUser.this.pos != 0 && getName() != null) {
					// Each touch flips isTouch, so a second touch closes what the first opened;
					// the info box opens only at tables of at most 4 seats whose gameID is not 3,
					// while the fan follows the touch either way.
					setVisibleDuoi(casinoStage.nUsers > 4 || casinoStage.screen.game.gameID == 3 ? false : !isTouch,
							!isTouch, !isTouch);
				}
			}
		});
		// Every seat starts empty and hidden until a player is seated.
		setPlayer(null, 0, 0, 0);
	}

	/** Seats a player (name null empties the seat). */
	public void setPlayer(String name, long money, int idAvata, int num_shit) {
		setName(name);
		setVisible(name != null);
		// Names longer than 12 characters are cut to their first 11 plus "...", so a 13-character
		// name shows as 11 characters and the dots.
		lblName.setText(name == null ? "" : name.length() > 12 ? name.substring(0, 11) + "..." : name);
		avatar.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[
				idAvata > 0 && idAvata <= ResourceManager.shared().avatars.length ? idAvata - 1 : 0]));
		// Comes after setName because setMoney puts getName() into the info box text.
		setMoney(money);
		setShit(num_shit);
		timer.setRun(0);
		setVisibleDuoi(false, false, false);
	}

	public void setMoney(long money) {
		this.money = money;
		lblMoney.setText(BaseInfo.formatMoney(money));
		// The box shows the name on the first line and the detailed money on the second; an empty
		// seat gives just the money line.
		lblDuoi.setText((getName() == null ? "" : getName()) + "\n" + BaseInfo.formatMoneyDetail(money));
	}

	public void setShit(int num_shit) {
		this.num_shit = num_shit;
		// The Shithot shows only for a positive count, so 0 or a negative count hides it.
		shithot.setVisible(num_shit > 0);
	}

	/**
	 * Shows or hides the box below the avatar and the fan of items, and keeps whether the seat is
	 * open (touched).
	 */
	public void setVisibleDuoi(boolean showDuoi, boolean showDaocu, boolean touch) {
		duoi.setVisible(showDuoi);
		if (showDaocu) {
			daocu.onShow(true);
		} else if (daocu.isVisible()) {
			daocu.onShow(false);
		}
		isTouch = touch;
	}
}
