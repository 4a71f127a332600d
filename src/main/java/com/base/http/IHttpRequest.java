/*
 * Receives a reply body on the main thread, with the what and tag its request was sent with.
 */
package com.base.http;

public interface IHttpRequest {
	void responseSucceed(int what, String result, Object tag);
}
