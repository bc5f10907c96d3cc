/*
 * Renders scan results for InstallAPKEntry items as virus_kill_item rows with an icon, a prefixed
 * app name and a status image chosen from virusType. An entry without a key gets its icon from
 * PackageManager; otherwise parseApk reads the APK file whose path is the key. Each icon shown is
 * appended, along with its ImageView, to two lists. When more than 30 drawables have built up,
 * trimCache cuts both lists to 15, resets the dropped views to a default icon and requests a
 * garbage collection.
 */
package com.zalbefen.mobileguard.adapter.virus;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.module.virus.AppEntry;
import com.zalbefen.mobileguard.module.virus.InstallAPKEntry;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class KillVirusAdapter extends BaseAdapter {

	/**
	 * String resource placed before every app name shown in a row.
	 */
	private String prefix;
	private Context context;
	private PackageManager packageManager;
	private LayoutInflater inflater;
	private ArrayList<InstallAPKEntry> entries;

	public KillVirusAdapter(Context context, ArrayList<InstallAPKEntry> entries) {
		this.inflater = LayoutInflater.from(context);
		this.entries = entries;
		this.packageManager = context.getPackageManager();
		this.context = context;
		this.prefix = context.getString(R.string.TIPO_ANTIVIRUS_SOFTWARE_NAME_SPACE);
	}

	// Reads package info, label and icon of an APK file through the hidden
	// PackageParser and AssetManager APIs.
	public static AppEntry parseApk(Context context, String apkPath) {
		// Stays non-null unless parsing fails before the package name is read.
		AppEntry appEntry = new AppEntry();
		String packageName = null;
		Object assetManager = null;
		try {
			// Uses PackageParser's String constructor and its four-argument parsePackage with
			// flags 0; if either is missing, the exception path below runs.
			Class<?> parserClass = Class.forName("android.content.pm.PackageParser");
			Object pkgParser = parserClass.getConstructor(String.class).newInstance(apkPath);
			// parsePackage needs display metrics, and setToDefaults gives it a standalone set that
			// is not tied to the device screen.
			DisplayMetrics displayMetrics = new DisplayMetrics();
			displayMetrics.setToDefaults();
			Method parsePackage = parserClass.getDeclaredMethod("parsePackage",
					File.class, String.class, DisplayMetrics.class, int.class);
			Object parsedPackage = parsePackage.invoke(pkgParser,
					new File(apkPath), apkPath, displayMetrics, 0);
			Field appInfoFld = parsedPackage.getClass().getDeclaredField("applicationInfo");
			ApplicationInfo info = (ApplicationInfo) appInfoFld.get(parsedPackage);
			Field appVersionFld = parsedPackage.getClass().getDeclaredField("mVersionName");
			String appVersion = (String)appVersionFld.get(parsedPackage);
			File file = new File(apkPath);
			// The local packageName marks how far parsing got: the catch block returns null only
			// while it is still unset.
			packageName = info.packageName;
			appEntry.packageName = info.packageName;
			appEntry.setApkPath(file.getAbsolutePath());
			// The size is stored both as a display string and as the raw byte count from the file.
			appEntry.setFormattedSize(Formatter.formatFileSize(context, file.length()));
			appEntry.setAppSize(file.length());
			appEntry.setSourcePath(appVersion);
			Class assetManagerClass = Class.forName("android.content.res.AssetManager");
			// The new AssetManager is pointed at the APK file, so the Resources built on it
			// resolve the APK's own label and icon ids.
			Constructor assetManagerConstructor = assetManagerClass.getConstructor((Class[]) null);
			assetManager = assetManagerConstructor.newInstance((Object[]) null);
			Method addAssetPath = assetManagerClass.getDeclaredMethod("addAssetPath", String.class);
			addAssetPath.invoke(assetManager, apkPath);
			Class resourcesClass = Resources.class;
			// The Resources object takes the device's current metrics and configuration, so icons
			// load at the screen's density.
			Constructor resourcesConstructor = resourcesClass.getConstructor(assetManager.getClass(), context.getResources()
					.getDisplayMetrics().getClass(), context.getResources().getConfiguration()
					.getClass());
			Resources res = (Resources) resourcesConstructor.newInstance(assetManager, context.getResources()
					.getDisplayMetrics(), context.getResources().getConfiguration());

			String labelName = null;
			// A labelRes of 0 means no label resource, and the app name stays null.
			if (info.labelRes != 0) {
				CharSequence charSequence = res.getText(info.labelRes);
				if (charSequence != null) {
					labelName = charSequence.toString();
				}
			}
			appEntry.setAppName(labelName);
			// An OutOfMemoryError while decoding the icon is caught here, so the entry still
			// returns with its name and size.
			try {
				Drawable icon = res.getDrawable(info.icon);
				appEntry.setAppIcon(icon);
			} catch (OutOfMemoryError ex) {
				Drawable icon = res.getDrawable(R.drawable.ic_launcher);
				appEntry.setAppIcon(icon);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// For example, a failure inside parsePackage returns null, while a non-memory failure
			// after packageName is set returns the partly filled entry.
			if (packageName == null || packageName.equals("")) {
				appEntry = null;
			}
		} finally {
			// Runs on success and on failure once the asset manager was created, closing it after
			// label and icon have been read.
			if (assetManager != null) {
				((AssetManager) assetManager).close();
			}
		}
		return appEntry;
	}

	/**
	 * Parallel logs of icons shown, oldest first, which trimCache cuts from the front.
	 */
	private List<Drawable> drawables = new ArrayList<Drawable>();
	private List<ImageView> imageViews = new ArrayList<ImageView>();

	// Releases older icons so that only the most recent ones stay referenced.
	private void trimCache() {
		// Drops the oldest views down to 15. A recycled view can appear more than once, so it is
		// reset only when no newer copy remains, e.g. a view logged at indices 0 and 20 keeps its
		// current icon.
		while (imageViews.size() > 15) {
			ImageView imageView = imageViews.remove(0);
			if (!imageViews.contains(imageView)) {
				imageView.setImageResource(R.drawable.ic_launcher_default);
			}
		}
		while (drawables.size() > 15) {
			// Clearing the callback unhooks the dropped drawable from the view it was drawn in.
			Drawable drawable = drawables.remove(0);
			if (drawable != null) {
				drawable.setCallback(null);
			}
		}
		// Only requests a collection; the VM decides whether it runs.
		System.gc();
	}

	/**
	 * A null drawable clears the image, and it is still logged so both lists stay the same length.
	 */
	private void showIcon(ImageView imageView, Drawable drawable) {
		imageView.setImageDrawable(drawable);
		imageViews.add(imageView);
		drawables.add(drawable);
	}

	@Override
	public int getCount() {
		return entries.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.virus_kill_item, null);
			holder.iconView = (ImageView) convertView.findViewById(R.id.iv_icon);
			holder.labelView = (TextView) convertView.findViewById(R.id.tv_tipo_app_item_name);
			holder.statusView = (ImageView) convertView.findViewById(R.id.iv_status);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A non-null key is the path of an APK file to parse; a null key means an installed
		// package looked up by name.
		InstallAPKEntry entry = entries.get(position);
		Drawable icon = null;
		try {
			if (entry.key == null) {
				try {
					// A package that is not found leaves icon null, and the row shows no image.
					icon = packageManager.getApplicationIcon(entry.packageName);
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
			} else {
				try{
					// If parseApk returns null, the NullPointerException on the next line is
					// caught too, and icon stays null.
					AppEntry appEntry = parseApk(context, entry.key);
					icon = appEntry.getAppIcon();
				}catch (Exception ex){
					ex.printStackTrace();
				}
			}
			showIcon(holder.iconView, icon);
			// The threshold of 30 and the trim to 15 work together, e.g. the 31st icon triggers a
			// trim that leaves the 15 newest.
			if (drawables.size() > 30) {
				trimCache();
			}
		} catch (OutOfMemoryError ex){
			ex.printStackTrace();
			showIcon(holder.iconView, icon);
		}
		holder.labelView.setText(this.prefix + entry.appName);
		// Only virusType 3 gets the danger image; 1 and every other value get the normal image.
		if (entry.virusType == 3) {
			holder.statusView.setImageResource(R.drawable.scaning_danger);
		} else if (entry.virusType == 1) {
			holder.statusView.setImageResource(R.drawable.scaning_normal);
		} else {
			holder.statusView.setImageResource(R.drawable.scaning_normal);
		}
		return convertView;
	}

	static final class ViewHolder {
		public TextView labelView;
		public ImageView iconView;
		public ImageView statusView;
	}
}
