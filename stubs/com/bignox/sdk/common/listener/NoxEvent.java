// Stand-in for the Nox channel SDK (a sign-in and billing service that no registry serves): the
// answer NoxSDKPlatform gives its listeners, a status (0 or 1005 for success) and an object.
package com.bignox.sdk.common.listener;

public class NoxEvent {
	private final int status;
	private final Object object;

	public NoxEvent(int status, Object object) {
		this.status = status;
		this.object = object;
	}

	public int getStatus() {
		return this.status;
	}

	public Object getObject() {
		return this.object;
	}
}
