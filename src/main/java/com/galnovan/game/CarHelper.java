/*
 * Builds the single 3D car from two boxes and recolours its parts. The body and wheel materials
 * are looked up by the ids they were given when the model was built. Colour and wheel numbers are
 * 1-based indexes into the two four-entry palettes.
 */
package com.galnovan.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.VertexAttributes.Usage;
import com.badlogic.gdx.graphics.g3d.Material;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.g3d.utils.ModelBuilder;

public class CarHelper {
	public static final Color[] COLORS = {Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW};
	public static final Color[] WHEELS = {Color.DARK_GRAY, Color.GRAY, Color.WHITE, Color.BROWN};

	public static ModelInstance createCar() {
		ModelBuilder builder = new ModelBuilder();
		builder.begin();
		// box takes a centre and a size, so the body spans y 0.2 to 0.8 and the wheel part spans y
		// 0 to 0.4.
		builder.part("body", GL20.GL_TRIANGLES, Usage.Position, new Material("body")).box(0f, 0.5f, 0f, 2f, 0.6f, 1f);
		builder.part("wheel", GL20.GL_TRIANGLES, Usage.Position, new Material("wheel")).box(0f, 0.2f, 0f, 1.6f, 0.4f, 1.2f);
		return new ModelInstance(builder.end());
	}

	public static void setCarMaterial(ModelInstance car, int color) {
		// Colour 1 picks RED at index 0; any value outside 1 to 4 throws
		// ArrayIndexOutOfBoundsException.
		car.getMaterial("body").set(ColorAttribute.createDiffuse(COLORS[color - 1]));
	}

	public static void setWheelMaterial(ModelInstance car, int wheel) {
		car.getMaterial("wheel").set(ColorAttribute.createDiffuse(WHEELS[wheel - 1]));
	}
}
