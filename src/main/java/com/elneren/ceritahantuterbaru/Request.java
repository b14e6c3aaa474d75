/*
 * Screen showing only layout_request; back opens MainActivity through LayarSederhana.
 */
package com.elneren.ceritahantuterbaru;

public class Request extends LayarSederhana {

	public Request() {
		super(R.layout.layout_request);
	}
}
