/*
 * Builds and drives the create-table form: player count, optional password and a bet level picked
 * on a slider. initGroup lays out the fixed widgets once. onShow must run before each display: it
 * resets the fields, loads the bet levels for the current balance from ListBetMoney into listBet,
 * and builds a fresh slider whose range is split into bandEnds, one band per level. Moving the
 * slider maps its value through getBet to a level stored in money. The create button runs
 * processTaoban, which checks the count and balance against the game ID and table type before
 * sending the request and hiding the dialog.
 */
package com.ralvelio.jqkpro.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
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
import com.ralvelio.jqkpro.component.MyTextField;
import com.ralvelio.jqkpro.controller.ChildScrListener;
import com.ralvelio.jqkpro.controller.ResourceManager;
import com.ralvelio.jqkpro.object.ListBetMoney;

import java.util.ArrayList;

public class GroupTaoBan extends BaseGroup {

    /**
     * Parsed player count, set in processTaoban; 0 means the field was empty.
     */
    private int maxplayer;
    /**
     * The bet level to send: 500 after initGroup, replaced by the first level in onShow and by
     * getBet on each slider move.
     */
    private long money;
    private MyTextField txtMatkhau, txtSonguoi;
    private Label lbl_taoban, lbl_tiencuoc;
    private Label lbl_songuoi, lbl_muccuoc, lbl_matkhau;

    private MyButton btnClose, btnTaoban, btnHuy;
    private Slider slider_tiencuoc;

    /**
     * Bet levels and their slider band ends; both lists have the same size, so a band index also
     * indexes listBet.
     */
    ArrayList<Long> listBet = new ArrayList<Long>();
    ArrayList<Integer> bandEnds = new ArrayList<Integer>();

    public GroupTaoBan(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    @Override
    public void initGroup() {
        maxplayer = 0;
        money = 500;
        Image bkg = new Image(ResourceManager.shared().atlasThanbai.findRegion("Khung_Cread"));
        addActor(bkg);
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);
        bkg.setPosition(getWidth() / 2 - bkg.getWidth() / 2, getHeight() / 2 - bkg.getHeight() / 2);


        lbl_taoban = new Label("Tạo bàn mới", ResourceManager.shared().lblStyleTahoma24);
        lbl_taoban.setWidth(getWidth());
        lbl_taoban.setAlignment(Align.center);
        lbl_taoban.setPosition(bkg.getX(), bkg.getY() + bkg.getHeight() - 35);


        btnTaoban = new MyButton("Tạo bàn", ResourceManager.shared().atlasThanbai.findRegion("Button_Tao_ban"),
                ResourceManager.shared().fonttahoma22, Color.valueOf("8c0d0d")) {
            @Override
            public void precessClicked() {

                processTaoban();
            }
        };
        btnClose = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("Button_x_do")) {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };


        btnHuy = new MyButton("Hủy", ResourceManager.shared().atlasThanbai.findRegion("Button_Huy"),
                ResourceManager.shared().fonttahoma22, Color.WHITE) {
            @Override
            public void precessClicked() {
                // Restores the default player count for the listed game IDs, clears the password
                // and moves the slider to its minimum, then closes without sending anything.
                if (mainGame.gameID == 1 || mainGame.gameID == 0
                        || mainGame.gameID == 3 || mainGame.gameID == 6) {
                    txtSonguoi.setText("4");
                } else if (mainGame.gameID == 8 || mainGame.gameID == 2
                        || mainGame.gameID == 5 || mainGame.gameID == 4) {
                    txtSonguoi.setText("5");
                }
                txtMatkhau.setText("");
                if (slider_tiencuoc != null) {
                    slider_tiencuoc.setValue(slider_tiencuoc.getMinValue());
                }
                dialog.onHide();
            }
        };
        txtMatkhau = new MyTextField("", ResourceManager.shared().txtStyleTaoBan);
        txtMatkhau.setPasswordMode(true);
        txtMatkhau.setPasswordCharacter('*');
        // Tapping either text field binds the shared on-screen keyboard to it; the password field
        // gets a "Done" key, the player count "Next", and both dismiss callbacks do nothing.
        txtMatkhau.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                mainGame.mainScreen.keyboard.onAddKeyBoard();
                mainGame.mainScreen.keyboard.onSetTextField(txtMatkhau, true, "");
                mainGame.mainScreen.keyboard.onShow("Done", true, GroupTaoBan.this, true, new ChildScrListener() {

                    @Override
                    public void onChildScrDismiss() {

                    }
                });
            }
        });
        txtSonguoi = new MyTextField("", ResourceManager.shared().txtStyleTaoBan);
        txtSonguoi.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                mainGame.mainScreen.keyboard.onAddKeyBoard();
                mainGame.mainScreen.keyboard.onSetTextField(txtSonguoi, true, "");
                mainGame.mainScreen.keyboard.onShow("Next", true, GroupTaoBan.this, true, new ChildScrListener() {

                    @Override
                    public void onChildScrDismiss() {

                    }
                });

            }
        });
        // onShow overwrites this text with the first bet level.
        lbl_tiencuoc = new Label("1000000", ResourceManager.shared().lblStyleTahoma20);

        lbl_songuoi = new Label("Số người", ResourceManager.shared().lblStyleTahoma20);
        lbl_matkhau = new Label("Mật khẩu", ResourceManager.shared().lblStyleTahoma20);
        lbl_muccuoc = new Label("Mức cược", ResourceManager.shared().lblStyleTahoma20);


        btnClose.setPosition(bkg.getX() + bkg.getWidth() - btnClose.getWidth() - 87,
                bkg.getY() + bkg.getHeight() - btnClose.getHeight() - 75);
        btnTaoban.setPosition(bkg.getX() + bkg.getWidth() / 2 - btnTaoban.getWidth() - 20, bkg.getY() + 15);
        btnHuy.setPosition(btnTaoban.getX() + btnTaoban.getWidth() + 40, btnTaoban.getY());
        txtMatkhau.setWidth(341);
        txtSonguoi.setWidth(341);

        txtMatkhau.setPosition(bkg.getX() + 120, bkg.getY() + 50);
        lbl_matkhau.setPosition(txtMatkhau.getX() - 100,
                txtMatkhau.getY() + txtMatkhau.getHeight() / 2 - lbl_matkhau.getHeight() / 2);
        // The player-count field sits one field height plus 10 above the password field, and the
        // bet row sits 100 above that.
        txtSonguoi.setPosition(txtMatkhau.getX() + 5, txtMatkhau.getY() + txtSonguoi.getHeight() + 10);
        lbl_songuoi.setPosition(txtSonguoi.getX() - 105,
                txtSonguoi.getY() + txtSonguoi.getHeight() / 2 - lbl_songuoi.getHeight() / 2);

        lbl_muccuoc.setPosition(lbl_songuoi.getX(), txtSonguoi.getY() + txtSonguoi.getHeight() + 100);
        lbl_tiencuoc.setPosition(txtSonguoi.getX() + 10, lbl_muccuoc.getY());

        // Frame image behind the bet amount, offset 10 below its label.
        Image img = new Image(ResourceManager.shared().atlasThanbai.findRegion("Viet_thong_tin"));
        addActor(img);
        img.setPosition(txtSonguoi.getX(), lbl_tiencuoc.getY() - 10);
        addActor(lbl_taoban);
        addActor(btnClose);
        addActor(txtMatkhau);
        addActor(lbl_matkhau);

        addActor(btnTaoban);
        addActor(txtSonguoi);
        addActor(lbl_songuoi);
        addActor(lbl_tiencuoc);
        addActor(lbl_muccuoc);
        addActor(btnHuy);
    }

    public void onShow() {
        if (listBet != null) {
            listBet.clear();
        } else {
            listBet = new ArrayList<>();
        }
        mainGame.removeActor(slider_tiencuoc);
        // Default player count by game ID: 4 for 0, 1, 3 and 6; 5 for 2, 4, 5 and 8; 9 for 9. Any
        // other ID keeps the previous text.
        if (mainGame.gameID == 1 || mainGame.gameID == 0
                || mainGame.gameID == 3 || mainGame.gameID == 6) {
            txtSonguoi.setText("4");
        } else if (mainGame.gameID == 8 || mainGame.gameID == 2
                || mainGame.gameID == 5 || mainGame.gameID == 4) {
            txtSonguoi.setText("5");
        } else if (mainGame.gameID == 9) {
            txtSonguoi.setText("9");
        }
        txtMatkhau.setText("");
        long tienmax = 0;
        // typeTable 1 uses the chip balance and level table 1; any other value uses money and
        // table 0. A clone is taken so later clear calls act on this group's own list.
        if (BaseInfo.gI().typeTable == 1) {
            tienmax = BaseInfo.gI().mainInfo.chip;
            listBet = (ArrayList<Long>) ListBetMoney.gI().getBet(1, tienmax).clone();
        } else {
            tienmax = BaseInfo.gI().mainInfo.money;
            listBet = (ArrayList<Long>) ListBetMoney.gI().getBet(0, tienmax).clone();
        }
        // Fallback of four levels, from 1,000 up to 1,000,000.
        if (listBet == null) {
            listBet = new ArrayList<>();
            listBet.add(1_000l);
            listBet.add(10_000l);
            listBet.add(100_000l);
            listBet.add(1_000_000l);

        }
        // Shows and selects the first level, so an untouched slider creates the table at the
        // lowest bet.
        lbl_tiencuoc.setText(BaseInfo.formatMoney(listBet.get(0)));
        // Slider positions are mapped to bet levels through bandEnds. The raw value is never sent.
        slider_tiencuoc = new Slider(1_000, 100_000, 1, false, ResourceManager.shared().skinThanbai, "taoban-horizontal");
        slider_tiencuoc.setWidth(445);
        // Places the slider roughly midway between the player-count field and the bet label.
        slider_tiencuoc.setPosition(lbl_songuoi.getX(),
                txtSonguoi.getY() + (lbl_muccuoc.getY() - txtSonguoi.getY()) / 2 - slider_tiencuoc.getHeight() / 4 + 10);
        money = listBet.get(0);


        int size = listBet.size();
        // Split the slider range into equal steps, one per bet level
        if (bandEnds != null) {
            bandEnds.clear();
        } else {
            bandEnds = new ArrayList<>();
        }
        // Band ends are fractions of the maximum only. With 4 levels and max 100,000, bandEnds is
        // [25,000, 50,000, 75,000, 100,000], so the first band covers only 1,000..24,999 because
        // the slider starts at 1,000.
        for (int i = 0; i < size - 1; i++) {
            // Computed in float and then truncated: with 3 levels and a max of 100,000 the ends
            // are 33,333, 66,666 and 100,000.
            bandEnds.add((int) ((i + 1) * slider_tiencuoc.getMaxValue() / size));
        }
        // The last end is set to the exact maximum rather than computed, so rounding cannot leave
        // it below the top value.
        bandEnds.add((int) slider_tiencuoc.getMaxValue());

        slider_tiencuoc.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // With the four-level fallback, a value of 30,000 is not below 25,000 but is below
                // 50,000, so band 1 gives a bet of 10,000.
                money = getBet((long) slider_tiencuoc.getValue());
                lbl_tiencuoc.setText(BaseInfo.formatMoney(money));
            }
        });
        addActor(slider_tiencuoc);
    }


    private void processTaoban() {

        // checkNumber screens the text before parseInt; an empty count becomes 0 and ends at the
        // incomplete-information message.
        if (!BaseInfo.gI().checkNumber(txtSonguoi.getText())) {
            mainGame.mainScreen.dialogThongBao.onShow("Nhập sai!");
        } else {
            if (txtSonguoi.getText().length() <= 0) {
                maxplayer = 0;
            } else {
                maxplayer = Integer.parseInt(txtSonguoi.getText());
            }
            if (maxplayer != 0 && money != 0) {
                boolean check = false;
                String info = "";
                // Allowed counts are 2..4 for games 0, 1, 3 and 6; 2..5 for 2, 4, 5 and 8; 1..30
                // for game 9. Any other game ID leaves check false with an empty info message.
                if (mainGame.gameID == 1 || mainGame.gameID == 0
                        || mainGame.gameID == 3 || mainGame.gameID == 6) {
                    if (maxplayer <= 4 && maxplayer >= 2) {
                        check = true;
                    } else {
                        check = false;
                        info = "Số người phải lớn hơn 2 và nhỏ hơn 4";
                    }
                } else if (mainGame.gameID == 8 || mainGame.gameID == 2
                        || mainGame.gameID == 5 || mainGame.gameID == 4) {
                    if (maxplayer <= 5 && maxplayer >= 2) {
                        check = true;
                    } else {
                        check = false;
                        info = "Số người phải lớn hơn 2 và nhỏ hơn 5";
                    }
                } else if (mainGame.gameID == 9) {
                    if (maxplayer <= 30 && maxplayer >= 1) {
                        check = true;
                    } else {
                        check = false;
                        info = "Số người phải lớn hơn 1 và nhỏ hơn 9";
                    }
                }
                if (check) {
                    switch (BaseInfo.gI().typeTable) {
                        case 0:
                            // The balance must cover 15 times the bet: a 10,000 bet needs at least
                            // 150,000.
                            if (money * 15 > BaseInfo.gI().mainInfo.money) {
                                // The notice is skipped when the notice dialog is already showing,
                                // so repeated taps do not stack notices.
                                if (!mainGame.mainScreen.dialogThongBao.isShowing) {
                                    mainGame.mainScreen.dialogThongBao.onShow("Không đủ tiền để tạo bàn!");
                                }
                            } else {
                                // Money tables send 2 as the second argument and chip tables send
                                // 1; the dialog closes only after a request is sent. A typeTable
                                // other than 0 or 1 does nothing and keeps the dialog open.
                                SendData.onCreateTable(mainGame.gameID, 2, money, maxplayer, 0, txtMatkhau.getText());
                                dialog.onHide();
                            }
                            break;
                        case 1:
                            if (money * 15 > BaseInfo.gI().mainInfo.chip) {
                                if (!mainGame.mainScreen.dialogThongBao.isShowing) {
                                    mainGame.mainScreen.dialogThongBao.onShow("Không đủ tiền để tạo bàn!");
                                }
                            } else {
                                SendData.onCreateTable(mainGame.gameID, 1, money, maxplayer, 0, txtMatkhau.getText());
                                dialog.onHide();
                            }
                            break;
                    }
                } else {
                    if (!mainGame.mainScreen.dialogThongBao.isShowing) {
                        mainGame.mainScreen.dialogThongBao.onShow(info);
                    }
                }

            } else {
                mainGame.mainScreen.dialogThongBao.onShow("Bạn chưa điền đủ thông tin!");
            }

        }

    }

    /**
     * Maps a slider value to a bet level: the first bandEnds entry greater than x gives the index.
     * Returns 0 when bandEnds is empty, and processTaoban rejects a 0 bet.
     */
    public long getBet(long x) {
        if (bandEnds != null && bandEnds.size() > 0) {
            for (int i = 0; i < bandEnds.size(); i++) {
                // The strict less-than puts a value lying exactly on a band end into the next
                // band: with four levels, 25,000 maps to index 1.
                if (x < bandEnds.get(i)) {
                    return listBet.get(i);
                }
            }
            // The top value equals the last bandEnds entry, so it never passes the strict less-than
            // test and is handled here.
            if (x == slider_tiencuoc.getMaxValue()) {
                return listBet.get(listBet.size() - 1);
            }
        }
        return 0;
    }

}
