/*
 * A general confirmation popup with a message, a title, an OK button and a close button. show()
 * queues the text change onto the render thread, then grows the background to fit the wrapped
 * message and moves the title and both buttons to match. Each button first writes the choice into
 * the static Res.onClickOk, then calls its public listener (clickOK or clickCancel) if one is set,
 * then hides the dialog. So a listener, or later code reading the flag, sees the choice. Callers
 * assign the listeners before the dialog opens.
 */
package com.ralvelio.jqkpro.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.ralvelio.jqkpro.MainGame;
import com.ralvelio.jqkpro.actor.MyButton;
import com.ralvelio.jqkpro.controller.ChildScrListener;
import com.ralvelio.jqkpro.controller.ResourceManager;
import com.ralvelio.jqkpro.statics.Res;

public class GroupConfirm extends BaseGroup {

    private MyButton btnOK, btnClose;
    private Label lbl, lblTitle;
    public ChildScrListener clickOK, clickCancel;
    Image bkg;

    public GroupConfirm(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    public void show(final String text, final String title) {
        // Gdx.app.postRunnable runs this on the render thread at the next frame, so show may be
        // called from any thread. The label changes happen then, not at once.
        Gdx.app.postRunnable(new Runnable() {

            @Override
            public void run() {
                lbl.setText(text);
                // An empty title falls back to "THÔNG BÁO". A null title would throw at equals.
                if (title.equals("")) {
                    lblTitle.setText("THÔNG BÁO");
                } else {
                    lblTitle.setText(title);
                }
                // Only the background height changes, to 220 plus the wrapped text height. For
                // example, 60 units of text give 280. The group keeps its size from initGroup, so
                // a taller background is centred around the group's middle and can reach below
                // y=0.
                bkg.setSize(bkg.getWidth(), 220 + lbl.getPrefHeight());
                bkg.setY(getHeight() / 2 - bkg.getHeight() / 2);
                lblTitle.setY(bkg.getY() + bkg.getHeight() - 38);
                // The message row is fixed relative to the group, not the resized background.
                lbl.setY(getHeight() / 2 + 20);
                btnOK.setY(bkg.getY() + 30);
                // The close button sits on the background's new top edge, with half its height
                // above it.
                btnClose.setY(bkg.getY() + bkg.getHeight() - btnClose.getHeight() / 2 - 5);
            }
        });

    }

    @Override
    public void initGroup() {
        bkg = new Image(ResourceManager.shared().bkg_popup);
        bkg.setOrigin(Align.center);
        addActor(bkg);
        // The group's size is taken once from the background's first size and is never changed by
        // show().
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        lblTitle = new Label("Thông báo", ResourceManager.shared().lblStyleTahoma24);
        lblTitle.setWidth(getWidth());
        lblTitle.setPosition(0, getHeight() - 40);
        lblTitle.setAlignment(Align.center);
        lblTitle.setWrap(true);
        addActor(lblTitle);

        lbl = new Label("", ResourceManager.shared().lblStyleTahoma18);
        lbl.setWidth(getWidth() - 80);
        lbl.setPosition(bkg.getX() + bkg.getWidth() / 2 - lbl.getWidth() / 2, getHeight() / 2 + 10);
        // The text block is centred in the label, with each line aligned top-left inside it.
        lbl.setAlignment(Align.center, Align.top | Align.left);
        lbl.setWrap(true);
        addActor(lbl);

        btnOK = new MyButton("OK", ResourceManager.shared().atlasThanbai.findRegion("Button_OK")) {
            @Override
            public void precessClicked() {
                // The flag is set before the listener runs, because listeners read Res.onClickOk.
                Res.onClickOk = true;
                if (clickOK != null) {
                    clickOK.onChildScrDismiss();
                }
                dialog.onHide();
            }
        };
        btnOK.setPosition(getWidth() / 2 - btnOK.getWidth() / 2, 30);
        addActor(btnOK);

        btnClose = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("x")) {
            @Override
            public void precessClicked() {
                // Closing counts as a refusal: the flag is set to false before clickCancel runs.
                Res.onClickOk = false;
                if (clickCancel != null) {
                    clickCancel.onChildScrDismiss();
                }
                dialog.onHide();
            }
        };
        btnClose.setPosition(bkg.getX() + bkg.getWidth() - btnClose.getWidth() / 2 - 10, bkg.getY() + bkg.getHeight() - btnClose.getHeight() / 2 - 10);
        addActor(btnClose);

    }

}
