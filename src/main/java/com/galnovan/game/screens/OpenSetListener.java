/*
 * Shows the set group on the main stage and fades it in. The first click builds the group, and
 * later clicks re-add the cached group.
 */
package com.galnovan.game.screens;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class OpenSetListener extends ClickListener {
	final MainStage stage;

	OpenSetListener(MainStage stage) {
		super();
		this.stage = stage;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// Recording the menu as lastGroup lets PlayOrResumeListener put it back later.
		this.stage.lastGroup = this.stage.menuGroup;
		if(this.stage.setGroup == null) {
			this.stage.initSet();
		}
		else {
			this.stage.addActor(this.stage.setGroup);
		}

		// Alpha is forced to 0 before the 0.1 s linear fade, so a reused group also starts
		// transparent. setGroup is dereferenced here, so the first branch relies on initSet to
		// assign it.
		this.stage.setGroup.addAction(Actions.sequence(Actions.alpha(0f), Actions.fadeIn(0.1f, Interpolation.linear)));
		super.clicked(event, x, y);
	}
}
