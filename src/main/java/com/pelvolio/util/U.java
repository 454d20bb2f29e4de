/*
 * Static helpers that share no state beyond one compiled pattern. They cover device and package
 * facts, copying a stream to a file, and filling an object's public fields from a record. They
 * also cover Java serialization to and from bytes, and the escape form for characters outside 16
 * bits, which toEncoded applies and getDecoded undoes.
 */
package com.pelvolio.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Small helpers: device and app facts, records to objects, and the text form of replies.
 */
public class U {
	/**
	 * Matches lowercase hex only, which is what Integer.toHexString produces in toEncoded.
	 */
	private static final Pattern ENCODED_CHAR = Pattern.compile("\\[e\\]([0-9a-f]+)\\[/e\\]");

	public static String getUdid(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/** Writes what the stream holds to the file, and closes the stream. */
	public static void save(InputStream in, File file) throws IOException {
		OutputStream out = new FileOutputStream(file);
		byte[] buffer = new byte[8192];
		// The output file is created or truncated first, then filled in 8 KB chunks until read
		// reports the end of the stream.
		for (int n; (n = in.read(buffer)) > 0;)
			out.write(buffer, 0, n);
		in.close();
		out.close();
	}

	/** The application's meta-data from the manifest; null if there is none. */
	public static Bundle getMeta(Context context) {
		try {
			return context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	public static String getVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			// Any failure, including a missing package, gives an empty string rather than null.
			return "";
		}
	}

	/**
	 * A new instance whose public fields take the row's values of the same names.
	 */
	public static Object toObject(MyRow row, Class<?> type) {
		try {
			// The type needs a no-argument constructor the caller can reach. getFields lists only
			// public fields, inherited ones included.
			Object o = type.newInstance();
			for (Field f : type.getFields()) {
				// Static fields, and fields the row has no key for, keep whatever value the
				// constructor gave them.
				if (Modifier.isStatic(f.getModifiers()) || !row.containsKey(f.getName()))
					continue;
				// int and boolean fields go through the row's typed getters, so "42" becomes 42
				// and "true" becomes true. Every other field is given the row's string, so such
				// fields must accept a String.
				if (f.getType() == int.class)
					f.setInt(o, row.getInt(f.getName()));
				else if (f.getType() == boolean.class)
					f.setBoolean(o, row.getBoolean(f.getName()));
				else
					f.set(o, row.getString(f.getName()));
			}
			return o;
		} catch (Exception e) {
			// Reflection failures and an unparsable number both come out as an unchecked
			// exception.
			throw new RuntimeException(e);
		}
	}

	public static byte[] getBytes(Object o) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(o);
			out.close();
			return bytes.toByteArray();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static Object getObject(byte[] bytes) {
		try {
			// Any failure, from bad bytes to an unknown class, gives null.
			return new ObjectInputStream(new ByteArrayInputStream(bytes)).readObject();
		} catch (Exception e) {
			return null;
		}
	}

	public static String[] getNames(MyData data, String key) {
		String[] names = new String[data.size()];
		for (int i = 0; i < names.length; i++)
			names[i] = data.get(i).getString(key);
		return names;
	}

	public static MyRow getRow(Bundle bundle, String key) {
		// A null bundle gives null, and so does a missing key. A value of another type throws
		// ClassCastException.
		return bundle == null ? null : (MyRow) bundle.getSerializable(key);
	}

	/**
	 * Characters beyond 16 bits (emoji) travel as [e]hex[/e], which the service stores as it is.
	 */
	public static String toEncoded(String text) {
		StringBuilder sb = new StringBuilder();
		// Steps by code point, so a surrogate pair is read as one character. For U+1F600 the loop
		// sees 0x1F600, a supplementary code point, and writes "[e]1f600[/e]". Characters in the
		// 16-bit range are copied unchanged.
		for (int i = 0; i < text.length(); i = text.offsetByCodePoints(i, 1)) {
			int c = text.codePointAt(i);
			if (Character.isSupplementaryCodePoint(c))
				sb.append("[e]").append(Integer.toHexString(c)).append("[/e]");
			else
				sb.append((char) c);
		}
		return sb.toString();
	}

	public static String getDecoded(String text) {
		if (text == null)
			return null;
		Matcher m = ENCODED_CHAR.matcher(text);
		StringBuffer sb = new StringBuffer();
		while (m.find())
			m.appendReplacement(sb, new String(Character.toChars(Integer.parseInt(m.group(1), 16))));
		m.appendTail(sb);
		return sb.toString();
	}

	public static Vector<String> getContactsMobile(Context context) {
		Vector<String> mobiles = new Vector<String>();
		Cursor c = context.getContentResolver().query(
				ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
				new String[] { ContactsContract.CommonDataKinds.Phone.NUMBER }, null, null, null);
		if (c != null) {
			while (c.moveToNext())
				mobiles.add(c.getString(0).replaceAll("[^0-9+]", ""));
			c.close();
		}
		return mobiles;
	}
}
