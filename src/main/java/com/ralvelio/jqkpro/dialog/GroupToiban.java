/*
 * Builds two keyboard-driven text fields for a table number and a password, plus join and cancel
 * buttons. onShow empties both fields, so a password typed earlier never carries into the next
 * showing. processToiban checks the number and looks the table up in the owning DialogToiban's
 * tables list. It then hides this dialog and records the table in BaseInfo. Finally it either
 * opens dialogRutTien, or shows dialogWaitting and sends the join request.
 */
package com.ralvelio.jqkpro.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.ralvelio.jqkpro.MainGame;
import com.ralvelio.jqkpro.actor.MyButton;
import com.ralvelio.jqkpro.base.BaseInfo;
import com.ralvelio.jqkpro.clientservice.SendData;
import com.ralvelio.jqkpro.component.MyTextField;
import com.ralvelio.jqkpro.controller.ChildScrListener;
import com.ralvelio.jqkpro.controller.ResourceManager;
import com.ralvelio.jqkpro.object.TableItem;

/**
 * Go to a table by its number, with the password of a locked one.
 */
public class GroupToiban extends BaseGroup {

    private MyTextField txtSoban, txtMatkhau;
    private MyButton btnVaoban, btnHuy;

    public GroupToiban(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    @Override
    public void initGroup() {
        Image bkg = new Image(ResourceManager.shared().atlasThanbai.findRegion("bkg_dialog_nhan_thuong"));
        addActor(bkg);
        // The group takes the background's size, and the title and buttons are placed relative to
        // it.
        setSize(bkg.getWidth(), bkg.getHeight());
        // A centre origin makes any scaling or rotation of the group pivot about its middle.
        setOrigin(getWidth() / 2, getHeight() / 2);

        Label lblTitle = new Label("TỚI BÀN", ResourceManager.shared().lblStyleTahoma24);
        lblTitle.setTouchable(Touchable.disabled);
        lblTitle.setColor(Color.WHITE);
        lblTitle.setWidth(getWidth());
        lblTitle.setPosition(0, getHeight() - 40);
        lblTitle.setAlignment(Align.center);
        addActor(lblTitle);

        txtSoban = addField("Số bàn:", 190, false);
        // The rows sit at y 190 and 110, 80 apart; only the second hides its text.
        txtMatkhau = addField("Mật khẩu:", 110, true);

        btnVaoban = new MyButton("Vào bàn", ResourceManager.shared().atlasThanbai.findRegion("Button_OK"), ResourceManager.shared().fonttahoma22, Color.valueOf("8c0d0d")) {
            @Override
            public void precessClicked() {
                processToiban();
            }
        };
        btnVaoban.setPosition(getWidth() / 3 - btnVaoban.getWidth() / 2, 20);
        addActor(btnVaoban);

        btnHuy = new MyButton("Hủy", ResourceManager.shared().atlasThanbai.findRegion("Button_Huy"), ResourceManager.shared().fonttahoma22, Color.WHITE) {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        btnHuy.setPosition(getWidth() * 2 / 3 - btnHuy.getWidth() / 2, 20);
        addActor(btnHuy);
    }

    private MyTextField addField(String name, float y, boolean password) {
        Label lbl = new Label(name, ResourceManager.shared().lblStyleTahoma20);
        lbl.setColor(Color.WHITE);
        // The label sits 12 above the field's bottom so its text lines up with the 50-high field
        // beside it.
        lbl.setPosition(30, y + 12);
        addActor(lbl);
        final MyTextField txt = new MyTextField("", ResourceManager.shared().txtStyleTaoBan);
        txt.setSize(248, 50);
        txt.setPosition(200, y);
        txt.setPasswordMode(password);
        // Set on both fields, but it only shows where password mode is on.
        txt.setPasswordCharacter('*');
        txt.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                mainGame.mainScreen.keyboard.onAddKeyBoard();
                mainGame.mainScreen.keyboard.onSetTextField(txt, false, "");
                mainGame.mainScreen.keyboard.onShow("", true, GroupToiban.this, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                    }
                });
            }
        });
        addActor(txt);
        return txt;
    }

    public void onShow() {
        txtSoban.setText("");
        txtMatkhau.setText("");
    }

    /**
     * A table number, else "Nhập sai!". The join then goes as a click on the list's row: for
     * gameID 8, 2 and 5 through dialogRutTien when the table is listed and has no password given
     * (dialogRutTien sends no password), else at once. The server checks room, password and money.
     */
    private void processToiban() {
        String so = txtSoban.getText().trim();
        // At most nine digits keeps parseInt from overflowing: 999999999 fits an int, while a
        // ten-digit "9999999999" is past 2147483647 and is refused here instead of throwing.
        if (so.length() == 0 || so.length() > 9 || !BaseInfo.gI().checkNumber(so)) {
            mainGame.mainScreen.dialogThongBao.onShow("Nhập sai!");
            return;
        }
        int id = Integer.parseInt(so);
        String pass = txtMatkhau.getText();
        TableItem item = null;
        // There is no break, so if two listed tables share a number the later one wins; an
        // unlisted number leaves item null.
        for (TableItem t : ((DialogToiban) dialog).tables) {
            if (t.id == id) {
                item = t;
            }
        }
        dialog.onHide();
        BaseInfo.gI().idTable = (short) id;
        // For an unlisted table, BaseInfo keeps its previous needMoney, maxMoney, numberPlayer and
        // maxUser.
        if (item != null) {
            BaseInfo.gI().needMoney = item.needMoney;
            BaseInfo.gI().maxMoney = item.maxMoney;
            BaseInfo.gI().numberPlayer = BaseInfo.gI().maxUser = item.maxUser;
        }
        if (item != null && pass.length() == 0 && (mainGame.gameID == 8 || mainGame.gameID == 2 || mainGame.gameID == 5)) {
            mainGame.mainScreen.dialogRutTien.onShow(item.needMoney, item.maxMoney, 0, id, 0, 0, 0);
        } else {
            // Shown before the request leaves, so it is already up when the answer arrives.
            mainGame.mainScreen.dialogWaitting.onShow();
            SendData.onJoinTablePlay(BaseInfo.gI().mainInfo.nick, id, pass, -1L);
        }
    }
}
