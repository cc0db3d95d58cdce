/*
 * Floats a win or loss amount up from a player's avatar and hides it after a pause. Both onFly
 * overloads pick a start point from the player's position, the avatar frame width and the seat
 * number for the given game id. They then show one of two 300-wide labels, raise it 50 units over
 * 0.8 seconds, wait 2.5 seconds and hide it. The first overload formats a numeric amount, and the
 * second shows the player's moneyFly string as it is.
 */
package com.ralvelio.jqkpro.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.ralvelio.jqkpro.base.ABSUser;
import com.ralvelio.jqkpro.base.BaseInfo;
import com.ralvelio.jqkpro.controller.ResourceManager;
import com.ralvelio.jqkpro.stagegame.base.CasinoStage;
import com.ralvelio.jqkpro.stagegame.xocdia.XocDiaStage;

public class MoneyFly extends Group{
	private Label lblMoneyWin;
	private Label lblMoneyLose;
	public MoneyFly (CasinoStage casinoStage){
		// XocDiaStage gets the same labels, drawn at 0.4 scale.
		if(casinoStage instanceof XocDiaStage){
			lblMoneyWin = new Label ("", ResourceManager.shared().lblStyleMoneyYellow);
			lblMoneyWin.setWidth(300);
			lblMoneyWin.setAlignment(Align.left);
			lblMoneyWin.setPosition(0, 0);
			
			lblMoneyLose = new Label ("", ResourceManager.shared().lblStyleMoneyYellow);
			lblMoneyLose.setWidth(300);
			lblMoneyLose.setAlignment(Align.left);
			lblMoneyLose.setPosition(0, 0);
			
			addActor(lblMoneyWin);
			addActor(lblMoneyLose);
			this.setWidth(300);
			setScale(0.4f);
		}else{
			lblMoneyWin = new Label ("", ResourceManager.shared().lblStyleMoneyYellow);
			lblMoneyWin.setWidth(300);
			lblMoneyWin.setAlignment(Align.left);
			lblMoneyWin.setPosition(0, 0);
			
			lblMoneyLose = new Label ("", ResourceManager.shared().lblStyleMoneyYellow);
			lblMoneyLose.setWidth(300);
			lblMoneyLose.setAlignment(Align.left);
			lblMoneyLose.setPosition(0, 0);
			
			addActor(lblMoneyWin);
			addActor(lblMoneyLose);
			this.setWidth(300);
		}
	}
	public void onFly(ABSUser player, final long money, int gameID){
		// The default start is 50 above the player, shifted left by half the avatar frame width.
		// For example, player x 500 and frame width 100 give x 450.
		float y = player.getY()+50;
		float x = player.getX()-player.img_KhungAvatar.getWidth()/2;
		switch (gameID) {
		case 0:
		case 1:	
		case 3:
		case 6:
			// Seat 1 right-aligns the text and shifts x so the label's right edge lands at player
			// x plus half the frame width: 500 + 50 - 300 = 250, so the label ends at 550.
			if(player.pos == 1){
				x = player.getX()+player.img_KhungAvatar.getWidth()/2-300;
				// Alignment is set only for this game group, so other game ids keep whichever
				// alignment was set last.
				lblMoneyLose.setAlignment(Align.right);
				lblMoneyWin.setAlignment(Align.right);
			}else{
				lblMoneyLose.setAlignment(Align.left);
				lblMoneyWin.setAlignment(Align.left);
			}
			if(player.pos == 2){
				y = player.getY()-50;
			}
			break;
		case 2:
		case 4:	
		case 5:
		case 8:
			// Seats 2 and 3 start 10 above the player and seats 0, 1 and 4 start 85 above. Other
			// seats keep the default of 50.
			if(player.pos == 2||player.pos == 3){
				y = player.getY()+10;
			}
			if(player.pos == 0||player.pos == 1||player.pos == 4){
				y = player.getY()+85;	
			}
			break;
		case 9:
			y = player.getY();
			if(player.pos == 7||player.pos == 8){
				x = player.getX()-player.img_KhungAvatar.getWidth()/2;	
			}
			break;
		default:
			break;
		}
		

		if(money != 0){
		// Clearing first stops an earlier hide action from hiding this label mid-flight. A zero
		// amount leaves the earlier label and its hide action alone.
		this.clearActions();
		if(money>0){
			// A positive amount gets a plus sign: 1500 shows "+" followed by formatMoney(1500).
			final String strmoney = "+"+BaseInfo.formatMoney(money);
			lblMoneyWin.setVisible(true);
			lblMoneyLose.setVisible(false);
			Gdx.app.postRunnable(new Runnable(){
				// The text is set later on the render thread via postRunnable, while visibility
				// and position change at once.
				public void run(){	lblMoneyWin.setText(strmoney);}});
			this.setPosition(x, y);
			// moveTo keeps the x just set and only raises y by 50. The final action hides the
			// label and returns true so the sequence ends.
			this.addAction(Actions.sequence(Actions.moveTo(this.getX(), y+50, 0.8f), Actions.delay(2.5f), new Action() {
				
				@Override
				public boolean act(float delta) {
					lblMoneyWin.setVisible(false);
					return true;
				}
			}));
		}else{
			// Negating before formatting means formatMoney gets the magnitude, and the minus sign
			// is added here.
			final String strmoney = "-"+BaseInfo.formatMoney(-money);
			lblMoneyLose.setVisible(true);
			lblMoneyWin.setVisible(false);
			this.setPosition(x, y);
			Gdx.app.postRunnable(new Runnable(){
				public void run(){	lblMoneyLose.setText(strmoney);}});
			this.addAction(Actions.sequence(Actions.moveTo(this.getX(), y+50, 0.8f), Actions.delay(2.5f), new Action() {
				
				@Override
				public boolean act(float delta) {
					lblMoneyLose.setVisible(false);
					return true;
				}
			}));
		}
		}
	}
	public void onFly(ABSUser player,int gameID){
		float y = player.getY()+50;
		float x = player.getX()-player.img_KhungAvatar.getWidth()/2;
		switch (gameID) {
		case 0:
		case 1:	
		case 3:
		case 6:
			if(player.pos == 1){
				x = player.getX()+player.img_KhungAvatar.getWidth()/2-300;
				lblMoneyLose.setAlignment(Align.right);
				lblMoneyWin.setAlignment(Align.right);
			}else{
				lblMoneyLose.setAlignment(Align.left);
				lblMoneyWin.setAlignment(Align.left);
			}
			if(player.pos == 2){
				y = player.getY()-50;
			}
			break;
		case 2:
		case 4:	
		case 5:
		case 8:
			if(player.pos == 2||player.pos == 3){
				y = player.getY()+10;
			}
			if(player.pos == 0||player.pos == 1||player.pos == 4){
				y = player.getY()+85;	
			}
			break;
		case 9:
			y = player.getY();
			if(player.pos == 7||player.pos == 8){
				x = player.getX()-player.img_KhungAvatar.getWidth()/2;	
			}
			break;
		default:
			break;
		}
		

		// Actions are cleared on every call, because this overload has no zero-amount case to
		// skip.
		this.clearActions();
			// Any moneyFly that contains a plus sign uses the win label. Every other string,
			// including an empty one, uses the loss label.
			if(player.moneyFly.contains("+")){
				lblMoneyWin.setVisible(true);
				lblMoneyLose.setVisible(false);
				Gdx.app.postRunnable(new Runnable(){
					public void run(){	lblMoneyWin.setText(player.moneyFly);}});
				this.setPosition(x, y);
				this.addAction(Actions.sequence(Actions.moveTo(this.getX(), y+50, 0.8f), Actions.delay(2.5f), new Action() {
					
					@Override
					public boolean act(float delta) {
						lblMoneyWin.setVisible(false);
						return true;
					}
				}));
			}else{
				lblMoneyLose.setVisible(true);
				lblMoneyWin.setVisible(false);
				this.setPosition(x, y);
				Gdx.app.postRunnable(new Runnable(){
					public void run(){	lblMoneyLose.setText(player.moneyFly);}});
				this.addAction(Actions.sequence(Actions.moveTo(this.getX(), y+50, 0.8f), Actions.delay(2.5f), new Action() {
					
					@Override
					public boolean act(float delta) {
						lblMoneyLose.setVisible(false);
						return true;
					}
				}));
			}
		
	}
}
