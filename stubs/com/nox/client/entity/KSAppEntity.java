// Stand-in for the Nox channel SDK (a sign-in and billing service that no registry serves): the
// app's id and key given to init.
package com.nox.client.entity;

public class KSAppEntity {
	private String appId;
	private String appKey;

	public String getAppId() {
		return this.appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getAppKey() {
		return this.appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}
}
