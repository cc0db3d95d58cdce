/*
 * Lets the player pick an amount on a slider and send it as a withdrawal, a table join or an
 * invite acceptance, depending on the type given to show. initGroup builds the widgets once. show
 * then clamps the requested range to the current balance (money when BaseInfo typeTable is 0, chip
 * otherwise), stores the request context and resets the slider. The slider's change listener keeps
 * tienchon and the displayed amount in step, and the withdraw button reads tienchon plus the
 * stored context to pick the request. show writes to currentMoney, so initGroup must have run
 * before it.
 */
package com.ralvelio.jqkpro.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.ralvelio.jqkpro.MainGame;
import com.ralvelio.jqkpro.actor.MyButton;
import com.ralvelio.jqkpro.base.BaseInfo;
import com.ralvelio.jqkpro.clientservice.SendData;
import com.ralvelio.jqkpro.controller.ResourceManager;
import com.ralvelio.jqkpro.moibanbefb.CheckBoxHS;

public class GroupRutTien extends BaseGroup {

    MyButton btnRut, btnClose;
    Label lblRuttien;
    Label lblauto;
    Label lblSotien;
    boolean isTuDongRutTien;
    Image img_txt;
    Label currentMoney;
    /**
     * Balance snapshot taken in show; both limits are clamped against it.
     */
    long tien = 0;
    long tienmin = 0;
    private Slider slider;
    /**
     * tienchon is the amount actually sent; tienmax is the clamped upper limit.
     */
    long tienchon, tienmax;
    int trongban;
    int type;
    int idtable;
    int idroom;
    int idgame;

    public GroupRutTien(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    public void show(long mintien, long maxtien, int _type, int _idtable, int _idroom, int _idgame, int _trongban) {
        tien = 0;
        if (BaseInfo.gI().typeTable == 0) {
            tien = BaseInfo.gI().mainInfo.money;
        } else {
            tien = BaseInfo.gI().mainInfo.chip;
        }
        // Both limits are pulled down to the balance. With a balance of 50,000, mintien 100,000
        // and maxtien 1,000,000, both become 50,000, so the slider has a single position.
        if (maxtien > tien) {
            maxtien = tien;
        }
        if (tien < mintien) {
            mintien = tien;
        }
        tienmin = mintien;
        tienmax = maxtien;
        currentMoney.setText(BaseInfo.formatMoney(mintien));
        // The clamped limits are also written to the shared BaseInfo instance, not only kept in
        // this group.
        BaseInfo.gI().currentMinMoney = mintien;
        BaseInfo.gI().currentMaxMoney = maxtien;
        type = _type;
        idtable = _idtable;
        idroom = _idroom;
        idgame = _idgame;
        trongban = _trongban;
        if (maxtien > tien) {
            maxtien = tien;
        }
        // tienchon starts at the minimum, so pressing the button without moving the slider sends
        // mintien.
        tienchon = mintien;
        // The range is applied only once the slider has been built.
        if (slider != null) {
            slider.setRange(mintien, maxtien);
            slider.setValue(mintien);
        }
    }

    @Override
    public void initGroup() {
        Image bkg = new Image(ResourceManager.shared().atlasThanbai.findRegion("Khung_Cread"));
        addActor(bkg);
        setSize(bkg.getWidth(), bkg.getHeight() + 30);
        setOrigin(getWidth() / 2, getHeight() / 2);

        img_txt = new Image(ResourceManager.shared().atlasThanbai.findRegion("Viet_thong_tin"));
        img_txt.setPosition(bkg.getWidth() / 2 - img_txt.getWidth() / 2 + 45, bkg.getHeight() * 2 / 3);
        addActor(img_txt);

        currentMoney = new Label("$" + BaseInfo.formatMoney(tienmin), ResourceManager.shared().lblStyleTahoma20);
        currentMoney.setWidth(img_txt.getWidth());
        currentMoney.setAlignment(Align.center);
        currentMoney.setPosition(img_txt.getX() + img_txt.getWidth() / 2 - currentMoney.getWidth() / 2,
                img_txt.getY() + img_txt.getHeight() / 2 - currentMoney.getHeight() / 2);
        addActor(currentMoney);

        // The checkbox flips this flag on each click; it starts off whenever the group is built.
        isTuDongRutTien = false;

        CheckBoxHS cb = new CheckBoxHS("") {
            @Override
            public void click() {
                isTuDongRutTien = !isTuDongRutTien;
            }
        };
        cb.setScale(1.5f);
        addActor(cb);
        lblauto = new Label("Tự động rút tiền khi hết", ResourceManager.shared().lblStyleTahoma20);
        lblauto.setTouchable(Touchable.disabled);
        lblauto.setColor(Color.WHITE);
        addActor(lblauto);

        btnRut = new MyButton("RÚT TIỀN", ResourceManager.shared().atlasThanbai.findRegion("Button_Tao_ban")) {
            @Override
            public void precessClicked() {
                // When auto-withdraw is ticked, the chosen amount is saved as the refill amount;
                // unticking only clears the flag and leaves soTienRut as it was.
                if (isTuDongRutTien) {
                    BaseInfo.gI().tuDongRutTien = true;
                    BaseInfo.gI().soTienRut = tienchon;
                } else {
                    BaseInfo.gI().tuDongRutTien = false;
                }
                // Type 0 joins a table (waiting dialog first; trongban 1 picks onJoinTable,
                // otherwise onJoinTablePlay), type 1 accepts a friend's invite, type 2 requests
                // money; any other type sends nothing, but the dialog still closes.
                switch (type) {
                    case 0:
                        mainGame.mainScreen.dialogWaitting.onShow();
                        if (trongban == 1) {
                            SendData.onJoinTable(BaseInfo.gI().mainInfo.nick, idtable, "", tienchon);
                        } else {
                            SendData.onJoinTablePlay(BaseInfo.gI().mainInfo.nick, idtable, "", tienchon);
                        }
                        break;
                    case 1:
                        // Narrowing casts: idgame must fit in a byte and idroom and idtable in a
                        // short, or the sent values wrap.
                        SendData.onAcceptInviteFriend((byte) idgame, (short) idroom, (short) idtable, tienchon);
                        break;
                    case 2:
                        SendData.onSendGetMoney(tienchon);
                        break;
                }
                dialog.onHide();
            }
        };

        lblRuttien = new Label("RÚT TIỀN", ResourceManager.shared().lblStyleTahoma24);
        lblRuttien.setColor(Color.WHITE);
        lblRuttien.setWidth(bkg.getWidth());
        lblRuttien.setAlignment(Align.center);
        lblRuttien.setPosition(bkg.getX(), bkg.getY() + bkg.getHeight() - 35);
        addActor(lblRuttien);

        lblSotien = new Label("Số tiền: ", ResourceManager.shared().lblStyleTahoma20);
        lblSotien.setColor(Color.WHITE);
        lblSotien.setPosition(20, img_txt.getY() + img_txt.getHeight() / 2 - lblSotien.getHeight() / 2 + 2);
        addActor(lblSotien);

        // Initial range 0..1000 applies until show sets the real limits; step 1 lets any whole
        // amount be chosen.
        slider = new Slider(0, 1000, 1, false, ResourceManager.shared().skinThanbai, "taoban-horizontal");
        slider.setWidth(445);
        slider.setPosition(25, bkg.getY() + bkg.getHeight() / 2 - 25);
        slider.addListener(new ChangeListener() {

            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // The float slider value is truncated to a whole amount, and both the field and
                // the label use that same value.
                tienchon = (long) slider.getValue();
                currentMoney.setText(BaseInfo.formatMoney((long) slider.getValue()));
            }
        });
        addActor(slider);

        cb.setPosition(slider.getX() + 60, slider.getY() - cb.getHeight() - 35);
        // The label offset uses the checkbox width times 1.5 because the checkbox is drawn at 1.5
        // scale.
        lblauto.setPosition(cb.getX() + cb.getWidth() * 1.5f + 20, cb.getY() + 5);

        // The withdraw button's right edge sits at the centre, and the cancel button is placed 10
        // units to its right.
        btnRut.setPosition(getWidth() / 2 - btnRut.getWidth(), 10);
        btnRut.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
            }

        });
        addActor(btnRut);

        btnClose = new MyButton("HỦY", ResourceManager.shared().atlasThanbai.findRegion("Button_Huy")) {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }

        };
        btnClose.setPosition(btnRut.getX() + btnRut.getWidth() + 10, btnRut.getY());
        addActor(btnClose);

    }
}
