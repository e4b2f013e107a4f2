/*
 * Builds a new SelectScreen on each click, stores it in game.selectScreen and then switches the
 * game to it.
 */
package com.galnovan.game.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class OpenSelectListener extends ClickListener {
	final MainStage stage;

	OpenSelectListener(MainStage stage) {
		super();
		this.stage = stage;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		SelectScreen screen = new SelectScreen(MainStage.game);
		MainStage.game.selectScreen = screen;
		MainStage.game.gotoScreen(screen);
		super.clicked(event, x, y);
	}
}
