// Stand-in for the Nox channel SDK (a sign-in and billing service that no registry serves):
// NoxSDKPlatform answers through this listener.
package com.bignox.sdk.payment.listener;

import com.bignox.sdk.common.listener.NoxEvent;

public interface OnConsumeListener {
	void finish(NoxEvent event);
}
