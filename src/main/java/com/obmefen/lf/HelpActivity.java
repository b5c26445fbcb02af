/*
 * Shows a title-less help screen with two text views filled from HTML string resources, then logs
 * the display's pixel size and metrics along with its size in density-independent pixels.
 */
package com.obmefen.lf;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

public class HelpActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.help);

		TextView txtView1 = (TextView)findViewById(R.id.textView1);
        // Html.fromHtml turns the markup in the string resource into styled text, so its tags
        // render rather than show literally.
        txtView1.setText(Html.fromHtml(getString(R.string.help)));

		TextView txtView2 = (TextView)findViewById(R.id.textView2);
        txtView2.setText(Html.fromHtml(getString(R.string.attacks)));

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics ();
        display.getMetrics(outMetrics);

        float density  = getResources().getDisplayMetrics().density;
        float dpHeight = outMetrics.heightPixels / density;
        // Dividing pixels by density gives dp; for example, 1080 pixels wide at density 3.0 gives
        // 360 dp.
        final float dpWidth  = outMetrics.widthPixels / density;

        System.out.println("[[" + outMetrics.heightPixels + "]]");
        System.out.println("[[" + outMetrics.widthPixels + "]]");
        System.out.println("[[" + outMetrics.densityDpi + "]]");
        System.out.println("[[" + outMetrics.scaledDensity + "]]");
        System.out.println("[[" + outMetrics.xdpi + "]]");
        System.out.println("[[" + outMetrics.ydpi + "]]");

        System.out.println("[[" + density + "]]");
        System.out.println("[[" + dpHeight + "]]");
        System.out.println("[[" + dpWidth + "]]");


	}

	public void home(View view) {
		// The default back handling finishes this activity, returning to whichever screen started
		// it.
		super.onBackPressed();
	}

}
