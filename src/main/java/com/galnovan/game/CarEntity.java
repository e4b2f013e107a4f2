/*
 * Mutable per-car stats and unlock state, loaded and saved as JSON; each upgrade adds 5 to one
 * stat.
 */
package com.galnovan.game;

import java.util.ArrayList;

public class CarEntity {
	public int speed, handling, braking, color, wheel, clocked;
	public ArrayList<Integer> colorsClock, wheelsClock;

	public void upSpeed() {
		this.speed += 5;
	}

	public void upHandling() {
		this.handling += 5;
	}

	public void upBraking() {
		this.braking += 5;
	}
}
