// Stand-in for the channel SDK's signed-in account token.
package com.dalsabex;

public class RhToken {
	private final String token;
	private final long uid;

	public RhToken(String token, long uid) {
		this.token = token;
		this.uid = uid;
	}

	public String getToken() { return token; }
	public long getDalsaBexUid() { return uid; }
}
