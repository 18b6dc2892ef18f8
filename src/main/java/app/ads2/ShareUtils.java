/*
 * Starts Android share flows from any Context, for either plain text or a single file. shareApp
 * feeds a fixed message into shareText, which sends the text with a store link through a system
 * chooser. shareUri and shareUriToPackage send one stream. A content URI is passed through as it
 * is, while any other URI is first converted to a content URI through getFileUri.
 */
package app.ads2;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

public abstract class ShareUtils {
	
	/**
	 * The authority is the application package plus ".qw_cmn.fileprovider"; for package
	 * com.example.app it is "com.example.app.qw_cmn.fileprovider". FileProvider throws
	 * IllegalArgumentException if the file lies outside the paths configured for that authority.
	 */
	public static Uri getFileUri(Context context, File file) {
		return FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".qw_cmn.fileprovider", file);
	}
	
	public static void shareApp(Context context) {
		shareText(context, ResourceIds.qw_cmn_share_app_msg);
	}
	
	/**
	 * Returns with no effect when AdUtils.isContextInvalid reports true. Any exception while
	 * building or launching the chooser is logged and swallowed, so the caller gets no signal.
	 */
	public static void shareText(Context context, int msgId) {
		if (AdUtils.isContextInvalid(context)) return;
		try {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, AppInfo.getAppName(context));
			// The body is a newline, the message, a blank line, the store link built from this
			// package name, and two trailing newlines.
			intent.putExtra(Intent.EXTRA_TEXT, "\n" + context.getString(msgId) + "\n\n" + "https://play.google.com/store/apps/details?id=" + context.getPackageName() + "\n\n");
			context.startActivity(Intent.createChooser(intent, context.getString(ResourceIds.qw_cmn_share_choose_one)));
		} catch (Exception e) {
			Log.e("ShareUtils", "", e);
		}
	}
	
	public static void shareUri(Context context, Uri uri) {
		// A null package leaves the chooser open to every app that can take the intent.
		shareUriToPackage(context, uri, null);
	}
	
	/**
	 * Unlike shareText, this method has no try/catch, so launch and FileProvider failures reach
	 * the caller. uri must be non-null, because getScheme is called on it.
	 */
	public static void shareUriToPackage(Context context, Uri uri, String packageName) {
		if (AdUtils.isContextInvalid(context)) return;
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.putExtra(Intent.EXTRA_SUBJECT, AppInfo.getAppName(context));
		if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
			// A URI with no scheme, such as a bare path, fails this test and takes the file
			// branch.
			intent.setType(context.getContentResolver().getType(uri));
		} else {
			// Plain file paths are shared through the FileProvider
			intent.setType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.getPath())));
			uri = getFileUri(context, new File(uri.getPath()));
		}
		// Putting the URI in ClipData, as well as in EXTRA_STREAM, lets the read grant from
		// FLAG_GRANT_READ_URI_PERMISSION reach the receiving app.
		intent.setClipData(ClipData.newRawUri("", uri));
		intent.putExtra(Intent.EXTRA_STREAM, uri);
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		if (packageName != null) {
			// Limits the chooser to the given package.
			intent.setPackage(packageName);
		}
		// Of these methods, only this one calls AdUtils.suppressAds. The call comes after the
		// intent is fully built and immediately before the chooser starts.
		AdUtils.suppressAds();
		context.startActivity(Intent.createChooser(intent, context.getString(ResourceIds.qw_cmn_share_using)));
	}
}
