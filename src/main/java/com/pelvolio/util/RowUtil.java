package com.pelvolio.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.File;

/**
 * Installs packages that the app carries in its assets.
 */
public class RowUtil {
	/** Copies the asset to a file and opens the package installer on it. */
	public static void runAssetsApk(Context context, String assetName) {
		// Any failure is only logged, from a missing asset to no activity handling the intent.
		try {
			File file = new File(context.getExternalCacheDir(), assetName);
			U.save(context.getAssets().open(assetName), file);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
			context.startActivity(intent);
		} catch (Exception e) {
			Log.e("RowUtil", "cannot install " + assetName, e);
		}
	}
}
