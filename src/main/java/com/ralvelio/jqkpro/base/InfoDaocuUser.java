/*
 * Builds a fan of six buttons that opens around a player's seat and lets the local user send an
 * item to that player. The constructor lays the buttons on an arc of radius w, caches those spots
 * and adds the buttons to the group. onShow(true) snaps them to the group origin and slides them
 * out to the cached spots; onShow(false) slides them back and then hides the group through the
 * action field. setPosition(int) turns the fan toward a seat while keeping each button upright,
 * and every click passes a 10-second check on last_time before it sends a request.
 */
package com.ralvelio.jqkpro.base;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.ralvelio.jqkpro.MainGame;
import com.ralvelio.jqkpro.actor.MyButton;
import com.ralvelio.jqkpro.clientservice.SendData;
import com.ralvelio.jqkpro.controller.ChildScrListener;
import com.ralvelio.jqkpro.controller.ResourceManager;
import com.ralvelio.jqkpro.items.ItemInfo;
import com.ralvelio.jqkpro.statics.Res;

public class InfoDaocuUser extends Group {

    /**
     * Ends the close animation: act hides this group on its first run and returns true, so the
     * action finishes at once. It is the last step of item6's sequence in onShow(false), so the
     * group stays visible until the buttons have slid back.
     */
    Action action = new Action() {
        @Override
        public boolean act(float delta) {
            setVisible(false);
            return true;
        }
    };

    private ABSUser player;
    private MainGame mainGame;

    /**
     * w is both the group's size and the radius of the arc. player is the target whose name each
     * request carries and whose display each click updates.
     */
    public InfoDaocuUser(final MainGame mainGame, ABSUser player, float w){
        this.player = player;
        this.mainGame = mainGame;

        setSize(w, w);


        item1 = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("bkg_sobai")) {
            @Override
            public void precessClicked() {
                // last_time starts at 0, so the first click always passes. After a send, clicks
                // within 10000 ms skip the request but still run the display update below.
                if ((System.currentTimeMillis() - last_time) > 10000) {
                    SendData.onBuyItem(1, BaseInfo.gI().mainInfo.nick, player.getName());
                    last_time = System.currentTimeMillis();
                }

                // With more than four users, or when gameID is 3, the first flag passed to
                // setVisibleDuoi is forced to false. Otherwise all three flags are the inverse of
                // player.isTouch.
                if(player.casinoStage.nUsers > 4 || player.casinoStage.screen.game.gameID == 3){
                    player.setVisibleDuoi(false, !player.isTouch, !player.isTouch);
                }else player.setVisibleDuoi(!player.isTouch, !player.isTouch, !player.isTouch);

            }
        };
        Image icon1 = new Image(ResourceManager.shared().atlasThanbai.findRegion("hieu ung_icon_bia"));
        icon1.setTouchable(Touchable.disabled);
        // item1 is still at (0, 0) here, so its center in group terms equals its own local center
        // (half width, half height), which is where the icon is placed.
        icon1.setPosition(item1.getX(Align.center), item1.getY(Align.center), Align.center);
        item1.addActor(icon1);

        item2 = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("bkg_sobai")) {
            @Override
            public void precessClicked() {
                if ((System.currentTimeMillis() - last_time) > 10000) {
                    SendData.onBuyItem(2,BaseInfo.gI().mainInfo.nick, player.getName());
                    last_time = System.currentTimeMillis();
                }

                if(player.casinoStage.nUsers > 4 || player.casinoStage.screen.game.gameID == 3){
                    player.setVisibleDuoi(false, !player.isTouch, !player.isTouch);
                }else player.setVisibleDuoi(!player.isTouch, !player.isTouch, !player.isTouch);
            }
        };
        Image icon2 = new Image(ResourceManager.shared().atlasThanbai.findRegion("hieu ung_icon_ca chua"));
        icon2.setTouchable(Touchable.disabled);
        icon2.setPosition(item1.getX(Align.center), item1.getY(Align.center), Align.center);
        item2.addActor(icon2);

        item3 = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("bkg_sobai")) {
            @Override
            public void precessClicked() {
                if ((System.currentTimeMillis() - last_time) > 10000) {
                    SendData.onBuyItem(3, BaseInfo.gI().mainInfo.nick, player.getName());
                    last_time = System.currentTimeMillis();
                }

                if(player.casinoStage.nUsers > 4 || player.casinoStage.screen.game.gameID == 3){
                    player.setVisibleDuoi(false, !player.isTouch, !player.isTouch);
                }else player.setVisibleDuoi(!player.isTouch, !player.isTouch, !player.isTouch);
            }
        };
        Image icon3 = new Image(ResourceManager.shared().atlasThanbai.findRegion("hieu ung_icon_deptong"));
        icon3.setTouchable(Touchable.disabled);
        icon3.setPosition(item1.getX(Align.center), item1.getY(Align.center), Align.center);
        item3.addActor(icon3);

        item4 = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("bkg_sobai")) {
            @Override
            public void precessClicked() {
                if ((System.currentTimeMillis() - last_time) > 10000) {
                    SendData.onBuyItem(4, BaseInfo.gI().mainInfo.nick, player.getName());
                    last_time = System.currentTimeMillis();
                }
                if(player.casinoStage.nUsers > 4 || player.casinoStage.screen.game.gameID == 3){
                    player.setVisibleDuoi(false, !player.isTouch, !player.isTouch);
                }else player.setVisibleDuoi(!player.isTouch, !player.isTouch, !player.isTouch);
            }
        };
        Image icon4 = new Image(ResourceManager.shared().atlasThanbai.findRegion("hieu ung_icon_hoa hong"));
        icon4.setTouchable(Touchable.disabled);
        icon4.setPosition(item1.getX(Align.center), item1.getY(Align.center), Align.center);
        item4.addActor(icon4);

        item5 = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("bkg_sobai")) {
            @Override
            public void precessClicked() {
                if ((System.currentTimeMillis() - last_time) > 10000) {
                    SendData.onBuyItem(5, BaseInfo.gI().mainInfo.nick, player.getName());
                    last_time = System.currentTimeMillis();
                }

                if(player.casinoStage.nUsers > 4 || player.casinoStage.screen.game.gameID == 3){
                    player.setVisibleDuoi(false, !player.isTouch, !player.isTouch);
                }else player.setVisibleDuoi(!player.isTouch, !player.isTouch, !player.isTouch);
            }
        };
        Image icon5 = new Image(ResourceManager.shared().atlasThanbai.findRegion("hieu ung_icon_luudan"));
        icon5.setTouchable(Touchable.disabled);
        icon5.setPosition(item1.getX(Align.center), item1.getY(Align.center), Align.center);
        item5.addActor(icon5);

        item6 = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("bkg_sobai")) {
            @Override
            public void precessClicked() {
                if ((System.currentTimeMillis() - last_time) > 10000) {
                    // Only the first entry of listItems is used. Its price and type_money (0 shows
                    // USD, any other value CEN) fill the confirm text.
                    final ItemInfo item = mainGame.listItems.get(0);
                    mainGame.mainScreen.dialogConfirm.onShow("Bạn có muốn bỏ "+ BaseInfo.formatMoney(item.price) + " "+ (item.type_money == 0? "USD":"CEN") + " để ném vật phẩm này vào người chơi khác không?", "Thông Báo", new ChildScrListener() {
                        @Override
                        public void onChildScrDismiss() {
                            // Runs when the dialog closes; the request is sent only if
                            // Res.onClickOk is set, so closing without OK sends nothing.
                            if (Res.onClickOk) SendData.onShit(item.id,0,player.getName());
                        }
                    });
                    // The 10-second wait restarts when the dialog is shown, not when the user
                    // confirms, so a cancelled dialog still starts it.
                    last_time = System.currentTimeMillis();
                }

                if(player.casinoStage.nUsers > 4 || player.casinoStage.screen.game.gameID == 3){
                    player.setVisibleDuoi(false, !player.isTouch, !player.isTouch);
                }else player.setVisibleDuoi(!player.isTouch, !player.isTouch, !player.isTouch);
            }
        };
        Image icon6 = new Image(ResourceManager.shared().atlasThanbai.findRegion("shit",0));
        icon6.setTouchable(Touchable.disabled);
        icon6.setPosition(item1.getX(Align.center), item1.getY(Align.center), Align.center);
        item6.addActor(icon6);

        // Angle 0: the center lands at (w, 0), and subtracting half the size turns that center
        // into the bottom-left corner that setPosition expects.
        item1.setPosition(w - item1.getWidth()/2, -item1.getHeight()/2);
        // 360/10 is integer division giving 36, so the buttons sit at 0, 36, 72, 108, 144 and 180
        // degrees, a half circle from +x through +y to -x. For item2 with w = 100, cos 36° ≈ 0.809
        // and sin 36° ≈ 0.588, so its center lands near (80.9, 58.8).
        item2.setPosition((float)Math.cos(Math.toRadians(360/10)) * w - item2.getWidth()/2, (float)Math.sin(Math.toRadians(360/10)) * w - item2.getHeight()/2);
        item3.setPosition((float)Math.cos(Math.toRadians(360/10 * 2)) * w - item3.getWidth()/2, (float)Math.sin(Math.toRadians(360/10 * 2)) * w - item3.getHeight()/2);
        item4.setPosition((float)Math.cos(Math.toRadians(360/10 * 3)) * w - item4.getWidth()/2, (float)Math.sin(Math.toRadians(360/10 * 3)) * w - item4.getHeight()/2);
        item5.setPosition((float)Math.cos(Math.toRadians(360/10 * 4)) * w - item5.getWidth()/2, (float)Math.sin(Math.toRadians(360/10 * 4)) * w - item5.getHeight()/2);
        item6.setPosition((float)Math.cos(Math.toRadians(360/10 * 5)) * w - item6.getWidth()/2, (float)Math.sin(Math.toRadians(360/10 * 5)) * w - item6.getHeight()/2);

        // Caches the open positions, because onShow moves the buttons to the origin and uses these
        // as animation targets.
        x1 = item1.getX();
        y1 = item1.getY();
        x2 = item2.getX();
        y2 = item2.getY();
        x3 = item3.getX();
        y3 = item3.getY();
        x4 = item4.getX();
        y4 = item4.getY();
        x5 = item5.getX();
        y5 = item5.getY();
        x6 = item6.getX();
        y6 = item6.getY();

        addActor(item1);
        addActor(item2);
        addActor(item3);
        addActor(item4);
        addActor(item5);
        addActor(item6);
    }

    /**
     * Turns the fan about the group origin, where the arc's center sits, and counter-rotates each
     * button by the same angle so the icons stay upright. Cases 1 to 3 use rotateBy, so repeated
     * calls add up. Case 4 does a full turn and sets each button to -360, which looks like no
     * rotation. Any other value changes nothing.
     */
    public void setPosition(int pos) {
        switch (pos) {
            case 1:
                rotateBy(270);
                item1.rotateBy(-270);
                item2.rotateBy(-270);
                item3.rotateBy(-270);
                item4.rotateBy(-270);
                item5.rotateBy(-270);
                item6.rotateBy(-270);
                break;
            case 2:
                rotateBy(180);
                item1.rotateBy(-180);
                item2.rotateBy(-180);
                item3.rotateBy(-180);
                item4.rotateBy(-180);
                item5.rotateBy(-180);
                item6.rotateBy(-180);
                break;
            case 3:
                rotateBy(90);
                item1.rotateBy(-90);
                item2.rotateBy(-90);
                item3.rotateBy(-90);
                item4.rotateBy(-90);
                item5.rotateBy(-90);
                item6.rotateBy(-90);
                break;
            case 4:
                rotateBy(360);
                item1.setRotation(-360);
                item2.setRotation(-360);
                item3.setRotation(-360);
                item4.setRotation(-360);
                item5.setRotation(-360);
                item6.setRotation(-360);
                break;
        }
    }

    private MyButton item1, item2, item3, item4, item5, item6;
    private float x1, y1, x2, y2, x3, y3, x4, y4, x5, y5, x6, y6;

    private long last_time;

    public void onShow(boolean onShow){
        // Any exception thrown by the calls below is printed and swallowed, so a failed show or
        // hide leaves the buttons wherever they stopped.
        try{
            if(onShow){
                setVisible(true);
                // Each button is snapped so its center sits at the group origin, then slides out
                // to its cached spot over 0.3 s.
                item1.setPosition(-item1.getWidth()/2, -item1.getHeight()/2);
                item2.setPosition(-item2.getWidth()/2, -item2.getHeight()/2);
                item3.setPosition(-item3.getWidth()/2, -item3.getHeight()/2);
                item4.setPosition(-item4.getWidth()/2, -item4.getHeight()/2);
                item5.setPosition(-item5.getWidth()/2, -item5.getHeight()/2);
                item6.setPosition(-item6.getWidth()/2, -item6.getHeight()/2);

                item1.addAction(Actions.moveTo(x1, y1, 0.3f));
                item2.addAction(Actions.moveTo(x2, y2, 0.3f));
                item3.addAction(Actions.moveTo(x3, y3, 0.3f));
                item4.addAction(Actions.moveTo(x4, y4, 0.3f));
                item5.addAction(Actions.moveTo(x5, y5, 0.3f));
                // A close still running would hide the group once its move ends.
                item6.clearActions();
                item6.addAction(Actions.moveTo(x6, y6, 0.3f));
            }else{
                // Closing slides every button back to the origin. Only item6's move is followed by
                // action, which hides the group as that move ends; all moves last 0.3 s, so they
                // finish together.
                item1.addAction(Actions.moveTo(-item1.getWidth()/2, -item1.getHeight()/2, 0.3f));
                item2.addAction(Actions.moveTo(-item2.getWidth()/2, -item2.getHeight()/2, 0.3f));
                item3.addAction(Actions.moveTo(-item3.getWidth()/2, -item3.getHeight()/2, 0.3f));
                item4.addAction(Actions.moveTo(-item4.getWidth()/2, -item4.getHeight()/2, 0.3f));
                item5.addAction(Actions.moveTo(-item5.getWidth()/2, -item5.getHeight()/2, 0.3f));
                item6.addAction(Actions.sequence(Actions.moveTo(-item6.getWidth()/2, -item6.getHeight()/2, 0.3f), action));
            }
        }catch (Exception e){ e.printStackTrace();}

    }
}
