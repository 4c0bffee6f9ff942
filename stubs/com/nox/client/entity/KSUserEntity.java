// Stand-in for the Nox channel SDK (a sign-in and billing service that no registry serves): the
// signed-in account that a login answers with.
package com.nox.client.entity;

public class KSUserEntity {
	private String uid;
	private String accessToken;

	public String getUid() {
		return this.uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getAccessToken() {
		return this.accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}
}
