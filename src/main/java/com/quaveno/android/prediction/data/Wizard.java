package com.quaveno.android.prediction.data;

import java.util.ArrayList;

/**
 * A wizard: resource ids of its name, image, background and description, and its responses.
 */
public class Wizard {

	private int name;
	private int image;
	private int background;
	private int description;
	private ArrayList<Response> responses = new ArrayList<Response>();
	
	/**
	 * String id of the name, drawable ids of the image and background, string id of the description.
	 */
	public Wizard(int name, int image, int background, int description) {
		this.name = name;
		this.image = image;
		this.background = background;
		this.description = description;
	}
	
	public int getName() {
		return name;
	}

	public int getImage() {
		return image;
	}

	public int getBackground() {
		return background;
	}

	public int getDescription() {
		return description;
	}

	/**
	 * Returns the list itself, not a copy, so adding to or removing from it changes this wizard's
	 * responses.
	 */
	public ArrayList<Response> getResponses() {
		return responses;
	}

	/**
	 * The given list is kept as is, so later changes to it show here.
	 */
	public void setResponses(ArrayList<Response> responses) {
		this.responses = responses;
	}

	/**
	 * The response at that index of the list.
	 */
	public Response getResponse(int index) {
		// An index outside 0 to size minus one throws IndexOutOfBoundsException.
		return responses.get(index);
	}
}
