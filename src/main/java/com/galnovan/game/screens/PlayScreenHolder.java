/*
 * Wraps a race screen for listeners that act on it.
 */
package com.galnovan.game.screens;

class PlayScreenHolder {
	final PlayScreen screen;

	PlayScreenHolder(PlayScreen screen) {
		this.screen = screen;
	}
}
