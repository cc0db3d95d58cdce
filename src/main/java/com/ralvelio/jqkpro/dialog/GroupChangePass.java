/*
 * Builds a password-change form with three masked fields plus OK and Cancel buttons. Tapping a
 * field attaches the shared keyboard on mainGame.mainScreen, binds it to that field and shows it.
 * OK runs three checks in order (all filled, old matches BaseInfo.gI().pass, new equals confirm),
 * and the first that fails shows a message in dialogThongBao. When all pass, it builds an SMS text
 * and asks dialogConfirm. The SMS is sent only if Res.onClickOk is true when that confirmation
 * closes. Cancel only hides the owning dialog.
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
import com.ralvelio.jqkpro.component.MyTextField;
import com.ralvelio.jqkpro.controller.ChildScrListener;
import com.ralvelio.jqkpro.controller.ResourceManager;
import com.ralvelio.jqkpro.statics.Res;

public class GroupChangePass extends BaseGroup {

    private Label lblOldPass, lblNewPass, lblConfirm;
    private MyTextField txtOldPass, txtNewPass, txtConfirm;
    private MyButton btnOK, btnCancel;

    public GroupChangePass(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    @Override
    public void initGroup() {
        // The background sets the group's size, so it must come first: the title width and every
        // position below are measured against it.
        Image bkg = new Image(ResourceManager.shared().atlasThanbai.findRegion("bkg_dialog_nhan_thuong"));
        addActor(bkg);
        setSize(bkg.getWidth(), bkg.getHeight());
        // The origin is put at the centre of the background-sized area.
        setOrigin(getWidth() / 2, getHeight() / 2);

        Label lblTitle = new Label("ĐỔI MẬT KHẨU", ResourceManager.shared().lblStyleTahoma24);
        lblTitle.setTouchable(Touchable.disabled);
        lblTitle.setColor(Color.WHITE);
        lblTitle.setWidth(getWidth());
        // The title's baseline row sits 40 units below the top edge and spans the full width.
        lblTitle.setPosition(0, getHeight() - 40);
        lblTitle.setAlignment(Align.center);
        lblTitle.setWrap(true);
        addActor(lblTitle);

        //old pass
        lblOldPass = new Label("Mật khẩu cũ:", ResourceManager.shared().lblStyleTahoma20);
        lblOldPass.setColor(Color.WHITE);
        lblOldPass.setPosition(20, 235);
        addActor(lblOldPass);

        //new pass
        lblNewPass = new Label("Mật khẩu mới:", ResourceManager.shared().lblStyleTahoma20);
        lblNewPass.setColor(Color.WHITE);
        // The labels are stacked 80 apart: old at y=235, new at 155, confirm at 75.
        lblNewPass.setPosition(lblOldPass.getX(), lblOldPass.getY() - 80);
        addActor(lblNewPass);

        //confirm pass
        lblConfirm = new Label("Nhập lại:", ResourceManager.shared().lblStyleTahoma20);
        lblConfirm.setColor(Color.WHITE);
        lblConfirm.setPosition(lblNewPass.getX(), lblNewPass.getY() - 80);
        addActor(lblConfirm);

        //old pass
        txtOldPass = new MyTextField("", ResourceManager.shared().txtStyleTaoBan);
        txtOldPass.setSize(248, 50);
        // The fields are stacked 80 apart as well, 15 below their labels: old at y=220, new at
        // 220-50-30=140, confirm at 60.
        txtOldPass.setPosition(200, 220);
        txtOldPass.setMessageText("  Mật khẩu cũ");
        txtOldPass.setPasswordMode(true);
        txtOldPass.setPasswordCharacter('*');
        txtOldPass.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Order matters: attach the keyboard, bind it to this field with the hint text,
                // then show it. Only this field passes "Next" as the first argument to onShow; its
                // dismiss listener does nothing.
                mainGame.mainScreen.keyboard.onAddKeyBoard();
                mainGame.mainScreen.keyboard.onSetTextField(txtOldPass, false, "Mật khẩu cũ");
                mainGame.mainScreen.keyboard.onShow("Next", true, GroupChangePass.this, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                    }
                });
            }
        });
        addActor(txtOldPass);

        //new pass
        txtNewPass = new MyTextField("", ResourceManager.shared().txtStyleTaoBan);
        txtNewPass.setSize(248, 50);
        // txtNewPass.getHeight() is already 50 here because setSize ran on the line above.
        txtNewPass.setPosition(txtOldPass.getX(), txtOldPass.getY() - txtNewPass.getHeight() - 30);
        txtNewPass.setMessageText("  Mật khẩu mới");
        txtNewPass.setPasswordMode(true);
        txtNewPass.setPasswordCharacter('*');
        txtNewPass.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                mainGame.mainScreen.keyboard.onAddKeyBoard();
                mainGame.mainScreen.keyboard.onSetTextField(txtNewPass, false, "Mật khẩu mới");
                mainGame.mainScreen.keyboard.onShow("", true, GroupChangePass.this, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                    }
                });
            }
        });
        addActor(txtNewPass);

        //confirm
        txtConfirm = new MyTextField("", ResourceManager.shared().txtStyleTaoBan);
        // Position is set before size, but the spacing is read from txtNewPass (height 50), so y
        // still comes out as 140-50-30=60.
        txtConfirm.setPosition(txtNewPass.getX(), txtNewPass.getY() - txtNewPass.getHeight() - 30);
        txtConfirm.setSize(248, 50);
        txtConfirm.setMessageText("  Nhập lại");
        txtConfirm.setPasswordMode(true);
        txtConfirm.setPasswordCharacter('*');
        txtConfirm.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                mainGame.mainScreen.keyboard.onAddKeyBoard();
                mainGame.mainScreen.keyboard.onSetTextField(txtConfirm, false, "Nhập lại");
                mainGame.mainScreen.keyboard.onShow("", true, GroupChangePass.this, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                    }
                });
            }
        });
        addActor(txtConfirm);

       btnOK = new MyButton("OK", ResourceManager.shared().atlasThanbai.findRegion("Button_OK"), ResourceManager.shared().fonttahoma22, Color.valueOf("8c0d0d")) {
            @Override

            public void precessClicked() {
                // An empty field stops every later check; the text is compared as a String against
                // "".
                if (txtOldPass.getText().toString().equals("") || txtNewPass.getText().toString().equals("") || txtConfirm.getText().toString().equals("")) {

                    //missing info
                    mainGame.mainScreen.dialogThongBao.onShow("Bạn hãy nhập đủ thông tin");
                } else if (!txtOldPass.getText().toString().equals(BaseInfo.gI().pass)) {

                    //old pass incorrect
                    mainGame.mainScreen.dialogThongBao.onShow("Mật khẩu cũ không đúng!");
                } else if (!txtNewPass.getText().toString().equals(txtConfirm.getText().toString())) {

                    //pass not same
                    mainGame.mainScreen.dialogThongBao.onShow("Mật khẩu không giống nhau!");
                } else {
                    // The SMS is four space-separated parts: the syntax prefix, the userID, the
                    // old password and the new password. For example, prefix P, user 7, old a and
                    // new b give "P 7 a b".
                    String sms = BaseInfo.gI().SMS_CHANGE_PASS_SYNTAX + " " + BaseInfo.gI().mainInfo.userID + " " + txtOldPass.getText().toString()
                            + " " + txtNewPass.getText().toString();
                    // The callback reads the shared Res.onClickOk flag at the moment the
                    // confirmation closes. No SMS is sent when it is false.
                    mainGame.mainScreen.dialogConfirm.onShow("Bạn muốn gửi tin nhắn để đổi mật khẩu?", "", new ChildScrListener() {
                        @Override
                        public void onChildScrDismiss() {
                            if (Res.onClickOk) {
                                mainGame.ui.onSendSMS(sms, BaseInfo.gI().SMS_CHANGE_PASS_NUMBER);
                            }
                        }
                    });
                    // This dialog hides right after the confirmation is opened, without waiting
                    // for the answer. The SMS callback runs later, on its own.
                    dialog.onHide();
                }
            }
        };
        addActor(btnOK);

        btnCancel = new MyButton("Cancel", ResourceManager.shared().atlasThanbai.findRegion("Button_Huy_popup")) {
            @Override

            public void precessClicked() {
                // Cancel only hides the dialog; nothing in this class clears the typed fields.
                dialog.onHide();
            }
        };
        addActor(btnCancel);

        // OK is centred at two thirds of the width and Cancel at one third, both 5 units above the
        // bottom edge.
        btnOK.setPosition(getWidth() * 2 / 3 - btnOK.getWidth() / 2, 5);
        btnCancel.setPosition(getWidth() / 3 - btnCancel.getWidth() / 2, 5);
    }

}
