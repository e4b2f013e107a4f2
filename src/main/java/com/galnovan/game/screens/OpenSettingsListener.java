/*
 * Pauses play and opens the settings overlay on the play screen: it notifies the request handler,
 * swaps background music for UI music when music is on, and adds the set group to the 2D stage.
 */
package com.galnovan.game.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class OpenSettingsListener extends ClickListener {
	final PlayScreenHolder holder;

	OpenSettingsListener(PlayScreenHolder holder) {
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

		// The group is built once by the main screen's stage and cached on the play screen, so
		// later opens reuse it.
		if(this.holder.screen.setGroup == null) {
			this.holder.screen.setGroup = this.holder.screen.game.mainScreen.stage.handleSetGroup();
		}

		this.holder.screen.stage2d.addActor(this.holder.screen.setGroup);
		this.holder.screen.playing = false;
		super.clicked(event, x, y);
	}
}
