/*
 * Robolectric tests of the promotion screen that the menu opens on back. They check its
 * three-entry list, that tapping an entry opens a market link, that cancel returns to the menu,
 * and that back is ignored. Each test starts from a fresh menu with the static splash flag set.
 */
package com.example.days;

import static com.example.days.Screens.menu;
import static com.example.days.Screens.nextStarted;
import static com.example.days.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.playslide.lasergunsimulator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddActivityTest {

	AddActivity promotion;
	ListView list;

	@Before
	public void openFromMenu() {
		// The flag is set beforehand so cancelReturnsToMenuWithoutSplash can show that cancel
		// clears it.
		MenuActivity.splshAdd = true;
		menu().onBackPressed();
		// The back press recorded an intent; started checks that it names AddActivity, and the
		// screen is built from that same intent.
		promotion = Robolectric.buildActivity(AddActivity.class, started(AddActivity.class))
				.setup().get();
		list = (ListView) promotion.findViewById(R.id.listview);
	}

	@Test
	public void listShowsEveryEntryWithIconNameAndDescription() {
		ListAdapter adapter = list.getAdapter();
		assertEquals(3, adapter.getCount());
		// A null convertView makes the adapter build a new row for each call.
		View row = adapter.getView(0, null, list);
		assertEquals("Twin Camera", ((TextView) row.findViewById(R.id.txt)).getText().toString());
		assertEquals("Take one photo with two of you in it.",
				((TextView) row.findViewById(R.id.cur)).getText().toString());
		assertEquals(R.drawable.r2, iconOf(adapter.getView(0, null, list)));
		assertEquals(R.drawable.icon, iconOf(adapter.getView(2, null, list)));
	}

	@Test
	public void tappingAnEntryOpensItsStorePage() {
		// Position 1 is the second entry in the list.
		list.performItemClick(null, 1, 1);
		assertEquals("market://details?id=com.sampledev.girlvoicechanger",
				nextStarted().getDataString());
	}

	@Test
	public void cancelReturnsToMenuWithoutSplash() {
		promotion.findViewById(R.id.cancle).performClick();
		// started consumes the recorded intent and asserts that it targets MenuActivity.
		started(MenuActivity.class);
		assertFalse(MenuActivity.splshAdd);
	}

	@Test
	public void backDoesNothing() {
		promotion.onBackPressed();
		assertFalse(promotion.isFinishing());
		// nextStarted returns null when no activity start was recorded.
		assertNull(nextStarted());
	}

	/**
	 * Returns the drawable resource id that Robolectric recorded when the image was set, so it can
	 * be compared with R.drawable values.
	 */
	private static int iconOf(View row) {
		return shadowOf(((ImageView) row.findViewById(R.id.flag)).getDrawable())
				.getCreatedFromResId();
	}
}
