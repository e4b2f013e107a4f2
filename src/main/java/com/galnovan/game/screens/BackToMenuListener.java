/*
 * Returns from the current MainStage to the main screen: it saves this stage's state as JSON,
 * switches screens, then puts the menu group and logo back on the main screen's stage.
 */
package com.galnovan.game.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BackToMenuListener extends ClickListener {
	final MainStage stage;

	BackToMenuListener(MainStage stage) {
		super();
		this.stage = stage;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		this.stage.writeJson();
		MainStage.game.gotoScreen(MainStage.game.mainScreen);
		MainStage mainStage = MainStage.game.mainScreen.stage;
		mainStage.addActor(mainStage.menuGroup);
		mainStage.addActor(mainStage.logoImage);
		super.clicked(event, x, y);
	}
}
