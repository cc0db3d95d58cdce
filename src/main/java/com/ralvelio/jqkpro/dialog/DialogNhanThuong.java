/*
 * Wraps a GroupNhanThuong as this dialog's content; onShow(homThu) first loads the given MessInfo
 * list into the group, then shows the dialog through the inherited no-argument onShow.
 */
package com.ralvelio.jqkpro.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.ralvelio.jqkpro.MainGame;
import com.ralvelio.jqkpro.object.MessInfo;

import java.util.ArrayList;

public class DialogNhanThuong extends BaseDialog {

    public DialogNhanThuong(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupNhanThuong(mainGame, this);
    }

    public void onShow(ArrayList<MessInfo> homThu) {
        ((GroupNhanThuong) groupDialog).onShow(homThu);
        // The group is filled before the dialog appears, so it opens with the new list.
        onShow();
    }
}
