/*
 * Runs the main menu under Robolectric against the "little_pref" preferences, which the menu reads
 * and GameActivity's store writes, and against GameActivity's static score flags. Menu buttons
 * start the game, credits and help. The leaderboard button signs in on its first press and opens
 * the leaderboards on the next. A flagged score shows a dialog with its mode and kill count once.
 * The uploaded score is read back from the extras of the intent that the leaderboard button
 * starts. The last test follows the icon animator across stop and restart.
 */
package com.obmefen.lf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.google.android.gms.games.leaderboard.Leaderboards;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private SharedPreferences prefs;

	@Before
	public void setUp() {
		// Both flags are static and shared with GameActivity, so each test starts with them false.
		GameActivity.survivalScoreChanged = false;
		GameActivity.stageScoreChanged = false;
		prefs = RuntimeEnvironment.getApplication().getSharedPreferences("little_pref", Context.MODE_PRIVATE);
	}

	/**
	 * Takes the next started intent and returns its target class; with nothing started,
	 * getComponent is called on null and the test fails.
	 */
	private static String startedClass(MainActivity a) {
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void buttonsOpenTheirActivities() {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		a.findViewById(R.id.imageButton1).performClick();
		assertEquals(GameActivity.class.getName(), startedClass(a));
		a.findViewById(R.id.imageButton5).performClick();
		assertEquals(CreditsActivity.class.getName(), startedClass(a));
		a.findViewById(R.id.imageButton6).performClick();
		assertEquals(HelpActivity.class.getName(), startedClass(a));
		// With both flags left false by setUp, no dialog has appeared.
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void leaderboardSignsInFirstThenOpens() {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		a.findViewById(R.id.imageButton4).performClick();
		// The first press starts nothing for a result; only the second one, once signed in, opens
		// the leaderboards.
		assertNull(shadowOf(a).getNextStartedActivityForResult());
		a.findViewById(R.id.imageButton4).performClick();
		assertEquals(Leaderboards.ACTION_VIEW_LEADERBOARDS,
				shadowOf(a).getNextStartedActivityForResult().intent.getAction());
	}

	/** Signed out: the dialog shows once, and yes signs in, which uploads the pending score. */
	@Test
	public void scoreDialogAfterSurvivalGameYesSignsInAndUploadsPendingScore() {
		// commit writes synchronously, so the activity built next already reads kills 7 with
		// survival.uploaded at 0.
		prefs.edit().putString("survival.kills", "7").putString("survival.uploaded", "0").commit();
		GameActivity.survivalScoreChanged = true;
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		assertEquals("Your score in survival mode is : ", text(d, R.id.textView1));
		assertEquals("7", text(d, R.id.textView4));
		// Showing the dialog clears the flag, while survival.uploaded stays 0 until the user
		// answers.
		assertFalse(GameActivity.survivalScoreChanged);
		assertEquals("0", prefs.getString("survival.uploaded", null));
		ShadowDialog.reset();
		// A stop and start with the flag already cleared must not show the dialog a second time.
		c.stop().start();
		assertNull(ShadowDialog.getLatestDialog());

		d.findViewById(R.id.button1).performClick();
		assertFalse(d.isShowing());
		// Answering yes marks the score uploaded, and the leaderboards intent then carries 7 under
		// the survival id.
		assertEquals("1", prefs.getString("survival.uploaded", null));
		assertEquals(7, shownScore(c.get(), "YOUR_SURVIVAL_LEADERBOARD_ID"));
	}

	/** Signed in: a stage game stored through GameActivity's DB is uploaded when Main comes back. */
	@Test
	public void stageScoreChangedByGameIsUploadedWhenSignedIn() {
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		// This press signs in, so the stage score below is uploaded without any answer in the
		// dialog.
		c.get().findViewById(R.id.imageButton4).performClick();
		c.pause().stop();

		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
		game.initializeVariables(); // as the game's create() does
		game.createKeyValues();
		// Updating the kills through GameActivity sets stageScoreChanged, which the restarted menu
		// acts on when it starts.
		game.update("stage.kills", "12");
		c.restart().start().resume();

		Dialog d = ShadowDialog.getLatestDialog();
		assertEquals("Your score in stage mode is : ", text(d, R.id.textView1));
		assertEquals("12", text(d, R.id.textView4));
		// Already signed in, the upload has happened by resume: stage.uploaded is 1 and the flag
		// is cleared before the dialog is answered.
		assertEquals("1", prefs.getString("stage.uploaded", null));
		assertFalse(GameActivity.stageScoreChanged);
		// button2 closes the dialog and starts no activity.
		d.findViewById(R.id.button2).performClick();
		assertFalse(d.isShowing());
		assertNull(shadowOf(c.get()).getNextStartedActivity());
		assertEquals(12, shownScore(c.get(), "YOUR_STAGE_LEADERBOARD_ID"));
	}

	/** The icons animate while the menu shows; leaving it cancels them, and coming back starts them again. */
	@Test
	public void iconsAnimateOnlyWhileTheMenuIsStarted() throws Exception {
		ShadowChoreographer.setPaused(true); // no frames, so they don't run out here
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		// playAnimation is private, so reflection reads the animator whose started state the test
		// follows.
		Field play = MainActivity.class.getDeclaredField("playAnimation");
		play.setAccessible(true);
		Animator animator = (Animator) play.get(c.get());
		assertTrue(animator.isStarted());
		c.pause().stop();
		assertFalse(animator.isStarted());
		c.restart().start();
		assertTrue(animator.isStarted());
	}

	/** The score under the id, as the leaderboards screen that the leaderboard button opens gets it. */
	private static long shownScore(MainActivity a, String id) {
		// This press opens the leaderboards for a result; the score is a long extra under the id,
		// and -1 if it is absent.
		a.findViewById(R.id.imageButton4).performClick();
		return shadowOf(a).getNextStartedActivityForResult().intent.getLongExtra(id, -1);
	}

	private static String text(Dialog d, int id) {
		return ((TextView) d.findViewById(id)).getText().toString();
	}
}
