/*
 * Builds the login screen as one scene2d Group and wires its controls to the game's login calls.
 * The constructor creates every actor, restores saved username, password and settings from myPref,
 * and chains positions so each control is placed relative to the one above it. Text fields open
 * the screen's shared on-screen keyboard on click. Each login button shows the waiting dialog
 * before calling screen.game.ui. keyDown turns the back key into an exit confirmation.
 */
package com.ralvelio.jqkpro.stagegame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.ralvelio.jqkpro.actor.MyButton;
import com.ralvelio.jqkpro.base.BaseInfo;
import com.ralvelio.jqkpro.component.MyTextField;
import com.ralvelio.jqkpro.controller.ChildScrListener;
import com.ralvelio.jqkpro.controller.ResourceManager;
import com.ralvelio.jqkpro.network.NetworkUtil;
import com.ralvelio.jqkpro.screens.MainScreen;
import com.ralvelio.jqkpro.stagegame.base.GameStage;
import com.ralvelio.jqkpro.statics.Res;

public class LoginStage extends GameStage {
    //Login------------------------------------------------------------------------------
    private Image background;
    //Login
    private Group groupScreen;
    private Label lblTengame;
    private MyTextField txtUsername;
    private MyTextField txtPassword;
    private MyButton btnChoiNgay;
    private MyButton btnLogin;
    private MyButton btnLoginFB;
    private MyButton btnTrogiup;
    private MyButton btnNumPhone;
    private MyButton btnSetting;

    // Constructor
    public LoginStage(final MainScreen s) {
        super(s);
        //Khởi tạo
        BaseInfo.screenX = 0;
        BaseInfo.screenY = 0;
        background = new Image(ResourceManager.shared().atlasThanbai.findRegion("back-Ground"));
        groupScreen = new Group();
        lblTengame = new Label("Version: " + Res.sub_version, ResourceManager.shared().lblStyleTahoma18);
        //Tạo Textfiled
        txtUsername = new MyTextField("", ResourceManager.shared().txtStyleLogin);
        txtUsername.setSize(271, 65);
        // Called with false on the username field; the keyboard below is shown with "Next" for
        // this field and an empty label for the password field.
        txtUsername.next(false);
        txtUsername.setMessageText("  Tên đăng nhập");
        // Prefilled only when a non-empty name was saved, so the hint text stays visible
        // otherwise.
        if (screen.game.myPref.getUsername().length() > 0) {
            txtUsername.setText(screen.game.myPref.getUsername());
        }
        txtUsername.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // The keyboard is added, bound to this field (false, unlike true for the password
                // field) and shown, in that order, on every click.
                s.keyboard.onAddKeyBoard();
                s.keyboard.onSetTextField(txtUsername, false, "  Tên đăng nhập");
                s.keyboard.onShow("Next", false, groupScreen, false, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                    }
                });
            }
        });

        txtPassword = new MyTextField("", ResourceManager.shared().txtStyleLogin);
        // Copies the username field's size so both fields line up in the layout below.
        txtPassword.setSize(txtUsername.getWidth(), txtUsername.getHeight());
        txtPassword.setPasswordCharacter('*');
        txtPassword.setPasswordMode(true);
        txtPassword.setMessageText("  Mật khẩu");
        if (screen.game.myPref.getPassword().length() > 0) {
            txtPassword.setText(screen.game.myPref.getPassword());
        }
        txtPassword.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                s.keyboard.onAddKeyBoard();
                s.keyboard.onSetTextField(txtPassword, true, "  Mật khẩu");
                s.keyboard.onShow("", false, groupScreen, false, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                    }
                });
            }
        });

        // Each login button shows dialogWaitting before its ui call; btnBanbe on screen.menu is
        // hidden for this and btnLogin and shown only for btnLoginFB.
        btnChoiNgay = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("choingay")) {
            @Override
            public void precessClicked() {
                screen.dialogWaitting.onShow();
                screen.game.ui.onLoginDuKhach();
                screen.menu.btnBanbe.setVisible(false);
            }
        };
        btnLogin = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("dangnhapdangky")) {
            @Override
            public void precessClicked() {
                // Both fields must be non-empty; otherwise only the notice dialog opens and
                // nothing is sent or saved.
                if (txtUsername.getText().length() > 0 &&
                        txtPassword.getText().length() > 0) {
                    screen.dialogWaitting.onShow();
                    // The values are stored in BaseInfo first, then those same values are passed
                    // to onLogin with type 0 and an empty string.
                    BaseInfo.gI().username = txtUsername.getText();
                    BaseInfo.gI().pass = txtPassword.getText();
                    screen.game.ui.onLogin(BaseInfo.gI().username, BaseInfo.gI().pass, (byte) 0, "");
                    // Saved only on this path, so the next LoginStage prefills them in the
                    // constructor.
                    screen.game.myPref.putUsername(txtUsername.getText());
                    screen.game.myPref.putPassword(txtPassword.getText());
                    screen.menu.btnBanbe.setVisible(false);
                } else {
                    screen.dialogThongBao.onShow("Bạn chưa nhập tên đăng nhập hoặc mật khẩu", null);
                }
            }
        };
        btnLoginFB = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("face")) {
            @Override
            public void precessClicked() {
                // Set before the Facebook login starts so later code can read which login path
                // ran.
                BaseInfo.isLoginFB = true;
                screen.dialogWaitting.onShow();
                screen.game.ui.onLoginFacebook();
                screen.menu.btnBanbe.setVisible(true);
            }
        };
        btnTrogiup = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("trogiup")) {
            @Override
            public void precessClicked() {
                // Skips onShow while the help dialog is already open, so repeated clicks do not
                // reopen it; btnSetting uses the same guard.
                if (!screen.dialogHuongDan.isShowing) {
                    screen.dialogHuongDan.onShow();
                }
            }
        };

        btnNumPhone = new MyButton("", ResourceManager.shared().atlasThanbai.findRegion("btn_trongsuot"),
                ResourceManager.shared().fonttahoma18, Color.WHITE) {
            @Override
            public void precessClicked() {

            }
        };
        btnNumPhone.setSize(230, 38);
        // With screenX 0 and height 38 this gives x 20 and y 480 - 38 - 15 = 427.
        btnNumPhone.setPosition(20 - BaseInfo.screenX, 480 - btnNumPhone.getHeight() - 15);
        btnNumPhone.setAlign(Align.left);

        btnSetting = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("caidat")) {
            @Override
            public void precessClicked() {
                if (!screen.dialogSetting.isShowing) {
                    screen.dialogSetting.onShow();
                }
            }
        };
        //Tạo bảng tổng
        Image bkgLogin = new Image(ResourceManager.shared().atlasThanbai.findRegion("bkg_lg1"));
        bkgLogin.setPosition(800 - bkgLogin.getWidth() - 23, -5);
        lblTengame.setPosition(30, 10);
        // For a 271 by 65 field this gives x 800 - 271 - 20 = 509 and y 480 - 65 - 15 = 400.
        txtUsername.setPosition(800 - txtUsername.getWidth() - 20, 480 - txtUsername.getHeight() - 15);
        // Placed one field height plus 5 below the username field: 400 - 65 - 5 = 330.
        txtPassword.setPosition(txtUsername.getX(), txtUsername.getY() - txtUsername.getHeight() - 5);
        // Centred horizontally under the password field; btnChoiNgay and btnLoginFB below copy its
        // x, so moving btnLogin moves the whole column.
        btnLogin.setPosition(txtPassword.getX() + txtPassword.getWidth() / 2 - btnLogin.getWidth() / 2,
                txtPassword.getY() - btnLogin.getHeight() - 5);
        btnChoiNgay.setPosition(btnLogin.getX(),
                btnLogin.getY() - btnChoiNgay.getHeight());
        btnLoginFB.setPosition(btnChoiNgay.getX(),
                btnChoiNgay.getY() - btnLoginFB.getHeight() - 5);
        // btnSetting is centred at a quarter of bkgLogin's width and btnTrogiup at three quarters,
        // both on y 8.
        btnSetting.setPosition(bkgLogin.getX() + bkgLogin.getWidth() / 4 - btnSetting.getWidth() / 2, 8);
        btnTrogiup.setPosition(bkgLogin.getX() + bkgLogin.getWidth() - bkgLogin.getWidth() / 4 - btnTrogiup.getWidth() / 2, btnSetting.getY());
        // Added first so it is drawn behind everything else; scene2d draws children in the order
        // they are added.
        groupScreen.addActor(background);
        groupScreen.addActor(bkgLogin);
        groupScreen.addActor(btnNumPhone);
        groupScreen.addActor(lblTengame);
        groupScreen.addActor(txtUsername);
        groupScreen.addActor(txtPassword);
        groupScreen.addActor(btnLogin);
        groupScreen.addActor(btnLoginFB);
        groupScreen.addActor(btnChoiNgay);
        groupScreen.addActor(btnTrogiup);
        groupScreen.addActor(btnSetting);
        //Show
        addActor(groupScreen);
        // Vibration and sound flags are loaded into BaseInfo here, so they hold the saved values
        // as soon as the login screen exists.
        BaseInfo.gI().isRung = screen.game.myPref.getRung();
        BaseInfo.gI().isAmThanh = screen.game.myPref.getAmthanh();
    }

    @Override
    public void draw() {
        super.draw();
        // Runs after each frame is drawn and sets the hotline text from Res.TXT_PhoneNumber, so
        // the label follows that value without rebuilding the stage.
        if (btnNumPhone.getText() != "Hotline: " + Res.TXT_PhoneNumber) {
            btnNumPhone.setText("Hotline: " + Res.TXT_PhoneNumber);
        }
    }

    @Override
    public boolean keyDown(int keyCode) {
        // Only the back key is handled; other keys fall through to the return below.
        if (keyCode == Keys.BACK) {
            screen.dialogConfirm.onShow("Bạn có muốn thoát game?", "THOÁT GAME",new ChildScrListener() {
                @Override
                public void onChildScrDismiss() {
                    // The dismiss callback runs for either choice; Res.onClickOk decides whether
                    // to quit.
                    if (Res.onClickOk) {
                        // The network connection is closed and the game's manager disposed before
                        // Gdx.app.exit.
                        NetworkUtil.GI().close();
                        if (screen.game != null) {
                            screen.game.manager.dispose();
                        }
                        Gdx.app.exit();
                    }

                }
            });

        }
        // Returns false even for the back key, so the event is not marked handled by this stage.
        return false;
    }
}
