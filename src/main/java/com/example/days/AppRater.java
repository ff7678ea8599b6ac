package com.example.days;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Review prompt. Each call is counted in preferences; after LAUNCHES_UNTIL_PROMPT calls the user
 * is asked to rate the app. Rate and No thanks end the prompts for good; Later asks again after
 * as many calls more.
 */
public class AppRater {
	private final static int LAUNCHES_UNTIL_PROMPT = 10;

	public static void app_launched(final Context mContext) {
		final SharedPreferences prefs = mContext.getSharedPreferences("apprater",
				Context.MODE_PRIVATE);
		if (prefs.getBoolean("dontshowagain", false)) {
			return;
		}
		// The prompt comes on the tenth counted call: a stored 9 plus 1 reaches 10. Every call
		// before that only stores the new count.
		int launchCount = prefs.getInt("launch_count", 0) + 1;
		if (launchCount < LAUNCHES_UNTIL_PROMPT) {
			prefs.edit().putInt("launch_count", launchCount).commit();
			return;
		}
		// The count starts over, so Later asks again after as many calls more.
		prefs.edit().putInt("launch_count", 0).commit();

		// Rate and No thanks share this listener, so both stop all later prompts, but only Rate
		// opens the store page. Later has no listener and just closes the dialog.
		DialogInterface.OnClickListener never = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				prefs.edit().putBoolean("dontshowagain", true).commit();
				if (which == DialogInterface.BUTTON_POSITIVE) {
					mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://details?id=" + mContext.getPackageName())));
				}
			}
		};
		new AlertDialog.Builder(mContext).setTitle("Rate this app")
				.setMessage("If you enjoy this app, please take a moment to rate it.")
				.setPositiveButton("Rate", never)
				.setNeutralButton("Later", null)
				.setNegativeButton("No thanks", never).show();
	}
}
