/*
 * Builds one key string at runtime from string resources, numbers derived from one of them,
 * literal pieces and two nested Base64 decodes. buildKey drives everything; the private helpers
 * only decode, lowercase one character or produce a single character.
 */
package app.ads2;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

public abstract class KeyProvider {
	
	/**
	 * Decodes with Android's DEFAULT flags, then reads the bytes as UTF-8; invalid Base64 throws
	 * IllegalArgumentException.
	 */
	private static String decodeBase64(String input) {
		byte[] bytes = Base64.decode(input, Base64.DEFAULT);
		return new String(bytes, StandardCharsets.UTF_8);
	}

	/**
	 * The loop adds 20 three times to 1, so code is 61, and the method always returns the single
	 * character with that code.
	 */
	private static String getPaddingChar() {
		int code = 1;
		for (int i = 0 ; i < 3 ; i++) {
			code += 20;
		}
		return Character.toString((char) code);
	}
	
	public static String buildKey(Context context) {
		// The key is assembled at runtime from resource fragments and decoded from Base64
		String n = context.getString(ResourceIds.qw_cmn_base_number);
		// The resource must hold a decimal integer, or parseInt throws NumberFormatException; with
		// n = 5, z20t = 10, d30s = 15 and d40s = 15 - 10 - 5 = 0.
		int c10s = Integer.parseInt(n);
		int z20t = c10s * 2;
		int d30s = c10s * 3;
		// d40s is 0 for every n, even on int overflow, because the wrapping arithmetic still
		// cancels to zero.
		int d40s = d30s - z20t - c10s;
		String eyeuh = context.getString(ResourceIds.qw_cmn_old_plural_i);
		// Java evaluates the inner decodeBase64 argument first, and its decoded text is spliced
		// into the outer string, which is then decoded again.
		return KeyProvider.decodeBase64("a" + context.getString(ResourceIds.qw_cmn_human_resources) + d40s
				+ KeyProvider.lowerFirst(context.getString(ResourceIds.qw_cmn_old_help_extension)) + z20t + "Ly" + d30s + n + "d" + n
				+ KeyProvider.decodeBase64("Y3VkR" + d40s + "ZzYTNs" + KeyProvider.lowerFirst(new StringBuilder(eyeuh).reverse().toString())
				+ "RXNXVa" + eyeuh + "l1WTI5dEx" + c10s + "PT" + d40s + KeyProvider.getPaddingChar()));
	}

	private static String lowerFirst(String string) {
		// Needs a non-empty string, since substring(0, 1) on "" throws
		// StringIndexOutOfBoundsException; only the first character changes, so "Ab" becomes "ab".
		return string.substring(0, 1).toLowerCase() + string.substring(1);
	}
}
