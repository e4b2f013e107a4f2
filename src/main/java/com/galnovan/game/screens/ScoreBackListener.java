/*
 * Leaves the score view for the main menu. With music on, it swaps background music for UI music.
 * It then detaches the score group from the play screen, switches to the main screen and re-adds
 * that screen's menu group and logo.
 */
package com.galnovan.game.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ScoreBackListener extends ClickListener {
	final PlayScreen screen;

	ScoreBackListener(PlayScreen screen) {
		super();
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		if(this.screen.game.musicOn) {
			this.screen.game.bgMusic.stop();
			this.screen.game.uiMusic.play();
		}

		this.screen.scoreGroup.remove();
		this.screen.game.gotoScreen(this.screen.game.mainScreen);
		this.screen.game.mainScreen.stage.addActor(this.screen.game.mainScreen.stage.menuGroup);
		this.screen.game.mainScreen.stage.addActor(this.screen.game.mainScreen.stage.logoImage);
		super.clicked(event, x, y);
	}
}
