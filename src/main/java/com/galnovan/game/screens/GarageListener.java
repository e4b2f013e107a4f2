/*
 * Handles clicks on garage controls, told apart by kind. Kind 0 steps to the next car, and kind 7
 * on an enabled button picks a theme. Every other kind, including a disabled theme, opens the
 * purchase panel with that kind's price.
 */
package com.galnovan.game.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class GarageListener extends ClickListener {
	final MainStage stage;
	final int kind;
	final int index;

	GarageListener(MainStage stage, int kind, int index) {
		super();
		this.stage = stage;
		this.kind = kind;
		this.index = index;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		if(this.kind == 0) {
			// indexOf compares by identity; with three cars and the current one at index 2, (2 +
			// 1) % 3 = 0 wraps to the first.
			this.stage.carEntity = this.stage.cars.get((this.stage.cars.indexOf(this.stage.carEntity, true) + 1) % this.stage.cars.size);
			this.stage.resetSelect();
		}
		else if(this.kind == 7 && !((Button) event.getListenerActor()).isDisabled()) {
			// The index becomes the race chapter: 1 City, 2 Desert, 3 Snow.
			MainStage.game.playScreen.sceneChapter = this.index;
		}
		else {
			this.stage.showGinfo(this.kind, this.kind, this.index);
		}

		super.clicked(event, x, y);
	}
}
