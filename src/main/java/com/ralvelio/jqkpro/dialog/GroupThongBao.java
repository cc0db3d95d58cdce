/*
 * Shows a notice popup whose background, title, wrapped message and OK button are built in
 * initGroup. show swaps in a message and lays everything out again around the text height. OK
 * notifies the optional clickOK listener and then hides the owning dialog.
 */
package com.ralvelio.jqkpro.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.ralvelio.jqkpro.MainGame;
import com.ralvelio.jqkpro.actor.MyButton;
import com.ralvelio.jqkpro.controller.ChildScrListener;
import com.ralvelio.jqkpro.controller.ResourceManager;

public class GroupThongBao extends BaseGroup {
    private Label lblTitle;
    private Label lblConttent;
    private MyButton btnOK;
    Image bkg;
    public ChildScrListener clickOK;
    public GroupThongBao(MainGame game, BaseDialog dialog) {
        super(game, dialog);
    }

    public void show(final String text){
        // Layout is deferred to the render thread via postRunnable, and it needs initGroup to have
        // created the actors.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                lblConttent.setText(text);
                // Background grows to fit the wrapped text plus 210 px for title and button, e.g.
                // a 90 px message gives 300.
                bkg.setSize(bkg.getWidth(), lblConttent.getPrefHeight() + 210);
                // Group size is not changed here, so the resized background is centred on the size
                // set in initGroup.
                bkg.setY(getHeight()/2 - bkg.getHeight()/2);
                // Title sits 40 px below the background top and the button 30 px above its bottom,
                // while the message stays just above the group centre.
                lblTitle.setY(bkg.getY() + bkg.getHeight() - 40);
                lblConttent.setY(getHeight() / 2 + 10);
                btnOK.setY(bkg.getY() + 30);
            }
        });
    }

    @Override
    public void initGroup() {
        bkg = new Image(ResourceManager.shared().bkg_popup);
        bkg.setOrigin(Align.center);
        addActor(bkg);
        // Group takes the popup texture's size.
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);
        //title
        lblTitle = new Label("THÔNG BÁO", ResourceManager.shared().lblStyleTahoma24);
        lblTitle.setWidth(getWidth());
        lblTitle.setPosition(0, getHeight() - 40);
        lblTitle.setAlignment(Align.center);
        lblTitle.setWrap(true);
        addActor(lblTitle);

        //content
        lblConttent = new Label("Thông báo", ResourceManager.shared().lblStyleTahoma18);
        lblConttent.setWidth(getWidth() - 80);
        lblConttent.setColor(Color.WHITE);
        lblConttent.setPosition(bkg.getX() + bkg.getWidth()/2 - lblConttent.getWidth()/2,
                getHeight() / 2 + 10);
        lblConttent.setAlignment(Align.center, Align.top | Align.left);
        lblConttent.setWrap(true);
        addActor(lblConttent);

        //button ok
        btnOK = new MyButton("OK", ResourceManager.shared().atlasThanbai.findRegion("Button_OK")) {
            @Override
            public void precessClicked() {
                // The listener is optional; the dialog is hidden whether or not one is set.
                if(clickOK != null) clickOK.onChildScrDismiss();
                dialog.onHide();
            }
        };
        btnOK.setPosition(getWidth()/2 - btnOK.getWidth() / 2, 30);
        addActor(btnOK);


    }
}
