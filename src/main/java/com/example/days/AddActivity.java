/*
 * Shows a full-screen list of promoted apps read from a bundled JSON asset, and tapping a row
 * opens that app's store page. onCreate first makes a new static list, then readNewsList fills it,
 * and only then is the list handed to a CustomGrid adapter. The adapter and the row click handler
 * both use that same list object, so a row's position is its index in the list. The two buttons
 * either leave the app or return to MenuActivity, and the back key is ignored.
 */
package com.example.days;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;

import com.playslide.lasergunsimulator.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddActivity extends Activity {
	/**
	 * Static, so a new instance replaces it in onCreate; readNewsList only appends to it, so it
	 * must exist before that call.
	 */
	public static ArrayList<NewsData> news_details_arraylist;

	Button exiButton, cancleButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainadd);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		// A fresh list on each onCreate keeps entries from an earlier instance from being shown
		// twice.
		news_details_arraylist = new ArrayList<NewsData>();

		exiButton = (Button) findViewById(R.id.exit);
		cancleButton = (Button) findViewById(R.id.cancle);

		// Must run before the adapter is built, because the adapter counts rows from this list.
		readNewsList();
		CustomGrid objAdapter = new CustomGrid(
				AddActivity.this, news_details_arraylist);

		ListView listview = (ListView) findViewById(R.id.listview);
		listview.setAdapter(objAdapter);

		listview.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				NewsData news = news_details_arraylist.get(position);

				Intent storeIntent = new Intent(Intent.ACTION_VIEW);
				storeIntent.setData(Uri.parse("market://details?id="
						+ news.getClickURL()));
				startActivity(storeIntent);

			}
		});
		exiButton.setOnClickListener(new OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {

				// Sends the user to the home screen first and then ends the whole process.
				Intent i = new Intent(Intent.ACTION_MAIN);
				i.addCategory(Intent.CATEGORY_HOME);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				System.runFinalizersOnExit(true);
				System.exit(0);
				Process.killProcess(Process.myPid());
			}
		});
		cancleButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Cleared before MenuActivity is started, so the flag is already false when that
				// screen runs.
				MenuActivity.splshAdd = false;
				Intent i = new Intent(AddActivity.this, MenuActivity.class);
				startActivity(i);

			}
		});
	}

	// Reads the bundled promotion list from assets
	public void readNewsList() {

		// Lines are joined without newlines, which is harmless for JSON because whitespace between
		// tokens is optional.
		StringBuffer sb = new StringBuffer();
		BufferedReader br = null;

		try {

			br = new BufferedReader(new InputStreamReader(getAssets().open(
					"hindipaperjson.txt")));
			String temp;
			while ((temp = br.readLine()) != null)
				sb.append(temp);

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				br.close(); // stop reading
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// If reading failed, this text is empty or partial, JSONObject throws, and the list stays
		// empty or short.
		String myjsonstring = sb.toString();

		// getting JSON array
		JSONArray newsArray = null;
		try {
			JSONObject jObj = new JSONObject(myjsonstring);
			newsArray = jObj.getJSONArray("newsjson");

			// getString throws on any missing key, which ends the loop; entries added before that
			// point stay in the list.
			for (int i = 0; i < newsArray.length(); i++) {
				NewsData newsData = new NewsData();
				JSONObject newsObject = newsArray.getJSONObject(i);

				newsData.Appname = newsObject.getString("appname");
				newsData.IconURL = newsObject.getString("iconURL");
				newsData.ClickURL = newsObject.getString("clickURL");
				newsData.AppDescription = newsObject.getString("description");
				news_details_arraylist.add(newsData);

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns "" instead of throwing when the field is absent or the lookup fails in any other
	 * way.
	 */
	public static String getJsonValue(String fieldName, JSONObject json) {
		String fieldValue = "";
		try {
			fieldValue = json.getString(fieldName);

		} catch (Exception e) {
			System.out.println("");
		}
		return fieldValue;
	}

	/**
	 * Left empty so the back key does nothing; the buttons and list rows are the only ways off
	 * this screen.
	 */
	@Override
	public void onBackPressed() {

	}
}
