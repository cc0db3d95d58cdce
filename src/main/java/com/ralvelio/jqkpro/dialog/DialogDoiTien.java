/*
 * Wraps a GroupDoiTien as this dialog's content; showing runs the base show step first, then lets
 * the group refresh itself through its own onShow.
 */
package com.ralvelio.jqkpro.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.ralvelio.jqkpro.MainGame;

public class DialogDoiTien extends BaseDialog {

    public DialogDoiTien(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupDoiTien(mainGame, this);
    }

    @Override
    public void onShow() {
        // The base show runs before the group's own onShow.
        super.onShow();
        ((GroupDoiTien) groupDialog).onShow();
    }
}
