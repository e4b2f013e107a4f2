/*
 * Leaves the paused play screen for the main menu. It notifies the request handler and swaps
 * background music for UI music when music is on. It then removes the pause group, switches to the
 * main screen and puts the menu group and logo back on that stage.
 */
package com.galnovan.game.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ResumeMenuListener extends ClickListener {
	final PlayScreenHolder holder;

	ResumeMenuListener(PlayScreenHolder holder) {
		super();
		this.holder = holder;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		this.holder.screen.game.getRequestHandler().onMenuButton();
		if(this.holder.screen.game.musicOn) {
			this.holder.screen.game.bgMusic.stop();
			this.holder.screen.game.uiMusic.play();
		}

		this.holder.screen.pauseGroup.remove();
		this.holder.screen.game.gotoScreen(this.holder.screen.game.mainScreen);
		this.holder.screen.game.mainScreen.stage.addActor(this.holder.screen.game.mainScreen.stage.menuGroup);
		this.holder.screen.game.mainScreen.stage.addActor(this.holder.screen.game.mainScreen.stage.logoImage);
		super.clicked(event, x, y);
	}
}
