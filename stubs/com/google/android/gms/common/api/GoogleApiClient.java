// Stand-in for the Play Games sign-in/leaderboard service: the api client, connected once the
// user signs in through GameHelper. No network.
package com.google.android.gms.common.api;

public class GoogleApiClient {

	private boolean connected;

	public void connect() {
		connected = true;
	}

	public boolean isConnected() {
		return connected;
	}
}
