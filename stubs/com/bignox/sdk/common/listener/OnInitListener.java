// Stand-in for the Nox channel SDK (a sign-in and billing service that no registry serves):
// NoxSDKPlatform answers through this listener.
package com.bignox.sdk.common.listener;

public interface OnInitListener {
	void finish(NoxEvent event);
}
