// Stand-in for the Play Games sign-in/leaderboard service: the entry point MainActivity calls.
package com.google.android.gms.games;

import com.google.android.gms.games.leaderboard.Leaderboards;

public final class Games {

	public static final Leaderboards Leaderboards = new Leaderboards();

	private Games() {
	}
}
