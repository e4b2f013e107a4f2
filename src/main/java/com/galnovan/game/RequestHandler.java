/*
 * Platform hooks for free gold, the menu button and messages.
 */
package com.galnovan.game;

public interface RequestHandler {
	int getFreeGold();

	void onMenuButton();

	void showMessage(String message);
}
