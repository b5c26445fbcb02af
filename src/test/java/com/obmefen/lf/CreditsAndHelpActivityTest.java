/*
 * Drives the credits and help screens under Robolectric by clicking views found through their
 * visible text and reading the intent each click starts. Each credits button must start a view
 * intent to its page. The author button prefers an app scheme and falls back to a web address when
 * only a browser resolves. Help must render its strings from HTML into styled text, and Home must
 * finish either activity.
 */
package com.obmefen.lf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CreditsAndHelpActivityTest {

	/**
	 * Collects views whose text contains label, ignoring case, and clicks the first; a label that
	 * matches nothing throws from get(0).
	 */
	private static void click(Activity a, String label) {
		ArrayList<View> found = new ArrayList<View>();
		a.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
	}

	/**
	 * Takes the next started intent off the shadow's queue, so consecutive calls each see one
	 * click's result; it must be a view action, and its data string is returned.
	 */
	private static String opened(Activity a) {
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		return i.getDataString();
	}

	@Test
	public void creditsLinksOpenTheirPagesAndHomeGoesBack() {
		CreditsActivity a = Robolectric.buildActivity(CreditsActivity.class).setup().get();
		click(a, "Website");
		assertEquals("http://lf2.net/", opened(a));
		click(a, "Icons");
		assertEquals("http://game-icons.net/", opened(a));
		click(a, "Author");
		assertEquals("fb://profile/author.profile.example", opened(a));
		assertFalse(a.isFinishing());
		click(a, "Home");
		assertTrue(a.isFinishing());
	}

	@Test
	public void authorLinkFallsBackToTheWebWithoutTheApp() {
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/author.profile.example"));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
		// With activity checking on, starting an intent that no activity resolves fails, so only
		// the web intent registered above can succeed and the author click has to use it.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		CreditsActivity a = Robolectric.buildActivity(CreditsActivity.class).setup().get();
		click(a, "Author");
		assertEquals(web.getDataString(), opened(a));
	}

	@Test
	public void helpShowsHelpAndAttacksAsHtmlAndHomeGoesBack() {
		HelpActivity a = Robolectric.buildActivity(HelpActivity.class).setup().get();
		CharSequence help = ((TextView) a.findViewById(R.id.textView1)).getText();
		CharSequence attacks = ((TextView) a.findViewById(R.id.textView2)).getText();
		assertEquals(Html.fromHtml(a.getString(R.string.help)).toString(), help.toString());
		assertTrue(help.toString().contains("W A S D"));
		assertTrue(attacks.toString().contains("Y : punch"));
		// No raw tag text remains and style spans are present, so the attacks string was parsed as
		// HTML rather than shown verbatim.
		assertFalse(attacks.toString().contains("<b>"));
		assertTrue(((Spanned) attacks).getSpans(0, attacks.length(), StyleSpan.class).length > 0);
		click(a, "Home");
		assertTrue(a.isFinishing());
	}
}
