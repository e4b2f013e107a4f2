/*
 * Removes each given actor from its parent on click; the same actors can be added back later.
 */
package com.galnovan.game.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class RemoveActorsListener extends ClickListener {
	final Actor[] actors;

	RemoveActorsListener(Actor... actors) {
		super();
		this.actors = actors;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		for(Actor actor : this.actors) {
			actor.remove();
		}

		super.clicked(event, x, y);
	}
}
