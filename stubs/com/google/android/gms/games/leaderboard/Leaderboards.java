// Stand-in for the Play Games sign-in/leaderboard service: scores are kept in memory under their
// leaderboard id, no network.
package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public class Leaderboards {

	public static final String ACTION_VIEW_LEADERBOARDS = "com.google.android.gms.games.VIEW_LEADERBOARDS";

	private final Map<String, Long> scores = new HashMap<String, Long>();

	public void submitScore(GoogleApiClient apiClient, String leaderboardId, long score) {
		scores.put(leaderboardId, score);
	}

	/** Names the leaderboards screen and carries each score under its leaderboard id. */
	public Intent getAllLeaderboardsIntent(GoogleApiClient apiClient) {
		Intent intent = new Intent(ACTION_VIEW_LEADERBOARDS);
		for (Map.Entry<String, Long> e : scores.entrySet()) {
			intent.putExtra(e.getKey(), e.getValue().longValue());
		}
		return intent;
	}
}
