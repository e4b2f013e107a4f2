/*
 * Either restores the last shown menu group with the logo or, when none is recorded, starts a new
 * PlayScreen on the current play screen's chapter.
 */
package com.galnovan.game.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PlayOrResumeListener extends ClickListener {
	final MainStage stage;

	PlayOrResumeListener(MainStage stage) {
		super();
		this.stage = stage;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		if(this.stage.lastGroup != null) {
			this.stage.addActor(this.stage.lastGroup);
			this.stage.addActor(this.stage.logoImage);
		}
		else {
			// This branch reads game.playScreen, so a previous play screen must exist. The new
			// screen replaces it only after gotoScreen has run.
			PlayScreen screen = new PlayScreen(MainStage.game, MainStage.game.playScreen.sceneChapter);
			MainStage.game.gotoScreen(screen);
			MainStage.game.playScreen = screen;
		}

		super.clicked(event, x, y);
	}
}
