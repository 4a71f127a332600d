// Stand-in for the RongCloud IM kit (not served): only what this app calls; logout has no IM session to end.
package io.rong.imkit;

public class RongIM {
	private static final RongIM sInstance = new RongIM();

	public static RongIM getInstance() {
		return sInstance;
	}

	public void logout() {
	}
}
