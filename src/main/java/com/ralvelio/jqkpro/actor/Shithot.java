/*
 * Shows an animated item icon on a player. A click opens a confirmation to remove the item, and
 * the removal request is sent only if the dialog ended with OK.
 */
package com.ralvelio.jqkpro.actor;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.ralvelio.jqkpro.base.ABSUser;
import com.ralvelio.jqkpro.base.BaseInfo;
import com.ralvelio.jqkpro.clientservice.SendData;
import com.ralvelio.jqkpro.controller.ChildScrListener;
import com.ralvelio.jqkpro.controller.ResourceManager;
import com.ralvelio.jqkpro.items.MyImage;
import com.ralvelio.jqkpro.statics.Res;

public class Shithot extends Group{
	private MyImage shit ;
	public  Shithot(final ABSUser player) {
		shit = new MyImage(ResourceManager.shared().shit_hot, 0.3f);
		shit.start(true);
		setSize(shit.getWidth(), shit.getHeight());
		addActor(shit);
		addListener(new ClickListener(){
		
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// The price is the first listed item's price times player.num_shit, so 1000 times
				// 3 shows formatMoney(3000). A type_money of 0 labels it USD and any other value
				// labels it CEN.
				player.casinoStage.screen.dialogConfirm.onShow("Bạn có muốn gỡ vật phẩm này với "
				+ BaseInfo.formatMoney(player.casinoStage.screen.game.listItems.get(0).price*player.num_shit)+" "
				+(player.casinoStage.screen.game.listItems.get(0).type_money == 0?"USD":"CEN")
				 +" không?",
						"Thông Báo", new ChildScrListener() {
					
					@Override
					public void onChildScrDismiss() {
						// Res.onClickOk is read when the dialog is dismissed to tell OK from
						// cancel. The request sends the first listed item's id, the count 1 and
						// the player's name.
						if (Res.onClickOk) SendData.onShit(player.casinoStage.screen.game.listItems.get(0).id,1,player.getName());
						
					}
					
				});
			}
		});
	}
}
