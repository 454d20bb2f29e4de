/*
 * Looks pictures up by address in a memory cache first, then in a file under the app's cache
 * folder, and copies a disk hit into memory. put writes to both levels, and clearCache empties
 * both. The disk file for an address is named by the hex form of the address's hashCode.
 */
package com.pelvolio.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Pictures by address, kept in memory and in a cache folder on disk.
 */
public class ImageCache {
	/**
	 * LruCache counts entries by default, so at most 64 pictures stay in memory and the least
	 * recently used go first. Being static, this cache is shared by every ImageCache instance.
	 */
	private static final LruCache<String, Bitmap> memory = new LruCache<String, Bitmap>(64);
	private final File dir;

	public ImageCache(ImageCacheParams params) {
		dir = new File(params.context.getCacheDir(), params.diskDirName);
		dir.mkdirs();
	}

	private File fileOf(String url) {
		return new File(dir, Integer.toHexString(url.hashCode()));
	}

	public Bitmap get(String url) {
		Bitmap bitmap = memory.get(url);
		// Disk is read only on a memory miss. A file that fails to decode gives null and is not
		// put in memory.
		if (bitmap == null && fileOf(url).exists()) {
			bitmap = BitmapFactory.decodeFile(fileOf(url).getPath());
			if (bitmap != null)
				memory.put(url, bitmap);
		}
		return bitmap;
	}

	public void put(String url, Bitmap bitmap) {
		memory.put(url, bitmap);
		try {
			FileOutputStream out = new FileOutputStream(fileOf(url));
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void clearCache() {
		memory.evictAll();
		File[] files = dir.listFiles();
		if (files != null)
			for (File f : files)
				f.delete();
	}

	public static class ImageCacheParams {
		final Context context;
		final String diskDirName;

		public ImageCacheParams(Context context, String diskDirName) {
			this.context = context;
			this.diskDirName = diskDirName;
		}
	}
}
