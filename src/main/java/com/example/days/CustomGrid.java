/*
 * Binds each NewsData to a row with an icon, a name and a description, and reuses recycled row
 * views through a ViewHolder stored in the view's tag. The icon string of each entry is treated as
 * the name of a drawable resource in the app's own package, and the app icon is used when no such
 * resource exists. The list is held in a static field, so building a new adapter replaces the list
 * for every instance.
 */
package com.example.days;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.playslide.lasergunsimulator.R;

import java.util.ArrayList;

public class CustomGrid extends BaseAdapter {

	private Context mContext;
	/**
	 * Static but assigned through the constructor, so the most recently built adapter decides what
	 * every instance shows.
	 */
	public static ArrayList<NewsData> data;
	LayoutInflater inflater;
	static class ViewHolder {
		ImageView icon;
		TextView appdescription;
		TextView appname;

	}

	public CustomGrid(Context context,
			ArrayList<NewsData> details_arraylist) {
		mContext = context;
		this.data = details_arraylist;
		inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return data.size();
	}

	public Object getItem(int position) {
		return data.get(position);

	}

	public long getItemId(int position) {
		return position;
	}

	NewsData newsData;
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		ViewHolder viewholder;
		// A null convertView means there is no recycled row: inflate one and cache its child views
		// in the tag, so the lookups are not repeated when the row is reused.
		if (vi == null) {
			vi = inflater.inflate(R.layout.listview_layout, null);
			viewholder = new ViewHolder();

			viewholder.icon = (ImageView) vi.findViewById(R.id.flag);
			viewholder.appname = (TextView) vi.findViewById(R.id.txt);
			viewholder.appdescription = (TextView) vi.findViewById(R.id.cur);

			vi.setTag(viewholder);

		} else {
			viewholder = (ViewHolder) vi.getTag();
		}

		// Overwritten on every call, so this field only ever holds the entry bound most recently.
		newsData = data.get(position);

		System.out.println("newss " + newsData.getAppname());

		viewholder.icon.setImageDrawable(getDrawable(newsData.getIconURL()));

		viewholder.appname.setText(newsData.getAppname());
		viewholder.appdescription.setText(newsData.getAppDescription());

		return vi;
	}

	// Looks up a drawable by name, falling back to the app icon
	private Drawable getDrawable(String drawableName) {

		Drawable drawable;

		try {
			System.out.println("S1 2= getDrawable " + drawableName);
			String packageName = mContext.getPackageName();
			int resId = mContext.getResources().getIdentifier(drawableName,
					"drawable", packageName);
			drawable = mContext.getResources().getDrawable(resId);
		} catch (Exception e) {
			drawable = mContext.getResources().getDrawable(R.drawable.icon);

		}

		return drawable;
	}

}
