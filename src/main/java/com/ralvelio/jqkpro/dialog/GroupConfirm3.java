/*
 * A popup for an invitation titled "MỜI CHƠI", with OK, close and "Hủy tất cả" buttons. show()
 * sets the message directly on the calling thread; the layout is fixed and never resized. OK and
 * close set Res.onClickOk to true or false, call clickOK or clickCancel if set, then hide the
 * dialog. "Hủy tất cả" sets the flag to false and sets BaseInfo.gI().isNhanLoiMoiChoi to false,
 * then hides the dialog without calling either listener.
 */
package com.ralvelio.jqkpro.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.ralvelio.jqkpro.MainGame;
import com.ralvelio.jqkpro.actor.MyButton;
import com.ralvelio.jqkpro.base.BaseInfo;
import com.ralvelio.jqkpro.controller.ChildScrListener;
import com.ralvelio.jqkpro.controller.ResourceManager;
import com.ralvelio.jqkpro.statics.Res;

public class GroupConfirm3 extends BaseGroup {

    private MyButton btnOK, btnClose, btnCancelAll;
    private Label lbl,lblTitle;
    public ChildScrListener clickOK, clickCancel;

    public GroupConfirm3(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    public void show(String text) {
        // Unlike GroupConfirm.show, this is not posted to the render thread, and the background
        // and buttons stay where initGroup put them.
        lbl.setText(text);
    }

    @Override
    public void initGroup() {
        Image bkg = new Image(ResourceManager.shared().atlasThanbai.findRegion("box_path"));
        addActor(bkg);
        // The group is 30 units taller than the background, which sits at y=0, so there is a
        // 30-unit strip above it. The title (height-68) and close button (height-30) offsets
        // account for that strip.
        setSize(bkg.getWidth(), bkg.getHeight() + 30);
        setOrigin(getWidth() / 2, getHeight() / 2);

        lblTitle = new Label("MỜI CHƠI",ResourceManager.shared().lblStyleTahoma24);
        lblTitle.setWidth(getWidth());
        lblTitle.setPosition(0, getHeight() - 68);
        lblTitle.setAlignment(Align.center);
        lblTitle.setWrap(true);
        addActor(lblTitle);

        lbl = new Label("", ResourceManager.shared().lblStyleTahoma18);
        lbl.setWidth(getWidth() - 40);
        lbl.setColor(Color.WHITE);
        // The message sits 10 below the group's middle and is centred across a width 40 narrower
        // than the group.
        lbl.setPosition(bkg.getX() + bkg.getWidth() / 2 - lbl.getWidth() / 2, getHeight() / 2 - 10);
        lbl.setAlignment(Align.center);
        lbl.setWrap(true);
        addActor(lbl);

        btnOK = new MyButton("Ok", ResourceManager.shared().atlasThanbai.findRegion("Button_OK")) {
            @Override
            public void precessClicked() {
                Res.onClickOk = true;
                if (clickOK != null) {
                    clickOK.onChildScrDismiss();
                }
                dialog.onHide();
            }
        };
        // OK is placed 20 right of the two-thirds mark, 20 above the bottom.
        btnOK.setPosition(getWidth() * 2 / 3 - btnOK.getWidth() / 2 + 20, 20);
        addActor(btnOK);

        btnClose = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("x")) {
            @Override
            public void precessClicked() {
                Res.onClickOk = false;
                if (clickCancel != null) {
                    clickCancel.onChildScrDismiss();
                }
                dialog.onHide();
            }
        };
        // The close button straddles the background's top-right corner, found by subtracting the
        // extra 30 from the group height.
        btnClose.setPosition(getWidth() - btnClose.getWidth() / 2 - 10, getHeight() - 30 - btnClose.getHeight() / 2 - 10);
        addActor(btnClose);

        btnCancelAll = new MyButton("Hủy tất cả", ResourceManager.shared().atlasThanbai.findRegion("Button_Cam")) {
            @Override
            public void precessClicked() {
                // Unlike close, this also clears isNhanLoiMoiChoi and skips clickCancel, so a
                // registered refusal callback never runs from here.
                Res.onClickOk = false;
                BaseInfo.gI().isNhanLoiMoiChoi = false;
                dialog.onHide();
            }
        };
        // This button shares OK's row at a fixed x of 80, on the left side.
        btnCancelAll.setPosition(80, btnOK.getY());
        addActor(btnCancelAll);
    }
}
