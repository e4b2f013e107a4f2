/*
 * Renders the shared player car from a fixed camera, and holds the flag that stops the race timer.
 */
package com.galnovan.game.screens;

import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.galnovan.game.MyGame;

class Stage3d {
	final PerspectiveCamera camera = new PerspectiveCamera(67f, MyGame.TARGET_WIDTH, MyGame.TARGET_HEIGHT);
	final ModelBatch batch = new ModelBatch();
	boolean overtakeHintVisible;

	Stage3d() {
		// Placed at (2.5, 2, 3), looking down at the car's middle height, 0.3.
		this.camera.position.set(2.5f, 2f, 3f);
		this.camera.lookAt(0f, 0.3f, 0f);
		this.camera.update();
	}

	void render() {
		this.batch.begin(this.camera);
		this.batch.render(MyGame.playerCar);
		this.batch.end();
	}
}
