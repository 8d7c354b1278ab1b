/*
 * Wraps one mutable int value, set at construction and read or replaced through accessors.
 */
package com.quaveno.android.prediction.data;

public class Response {

	private int response = 0;
	
	public Response(int response) {
		this.response = response;
	}
	
	public int getResponse() {
		return response;
	}

	public void setResponse(int response) {
		this.response = response;
	}
}
