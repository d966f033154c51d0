/*
 * Checks that the map screen's About and FAQ menu items each start their own screen, that the
 * screen shows its text resource in its label, and that the home item closes it. Both go through
 * one helper from a single started map screen.
 */
package com.bravino.dxflights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.bravino.dxflights.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutFaqTest {

	@Test
	public void menuOpensAboutAndFaqWhichShowTheirTextAndCloseOnHome() throws Exception {
		AppRun.serveStandard();
		MainActivity main = AppRun.start(false);
		open(main, R.id.about, AboutActivity.class, R.id.lbl_about, R.string.about_text);
		open(main, R.id.faq, FaqActivity.class, R.id.lbl_faq, R.string.faq_text);
	}

	/**
	 * Builds the target screen from the very intent the menu tap started, not a fresh one, and
	 * checks that it is finishing right after the home tap.
	 */
	private void open(MainActivity main, int item, Class<? extends Activity> screen, int label, int text) {
		shadowOf(main).clickMenuItem(item);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
		assertEquals(main.getString(text), ((TextView) activity.findViewById(label)).getText().toString());
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertTrue(activity.isFinishing());
	}
}
