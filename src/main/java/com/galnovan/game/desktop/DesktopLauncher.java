/*
 * Opens the game in a desktop window titled "Racing game" at the 800 by 480 target size, using
 * desktop request and payment handlers.
 */
package com.galnovan.game.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.galnovan.game.MyGame;

public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Racing game");
		config.setWindowedMode(MyGame.TARGET_WIDTH, MyGame.TARGET_HEIGHT);
		new Lwjgl3Application(new MyGame(new DesktopRequestHandler(), new DesktopPayService()), config);
	}
}
