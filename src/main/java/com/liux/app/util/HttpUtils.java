/*
 * Fetches a url's body into memory over HttpURLConnection with 10-second connect and read
 * timeouts; get decodes that body as UTF-8 on top of getBytes.
 */
package com.liux.app.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Plain HTTP GETs. */
public class HttpUtils {
	/** The body of url as UTF-8 text. */
	public static String get(String url) throws IOException {
		return new String(getBytes(url), StandardCharsets.UTF_8);
	}

	/** The body of url; non-ASCII characters are escaped, anything but 200 fails. */
	public static byte[] getBytes(String url) throws IOException {
		HttpURLConnection c;
		try {
			c = (HttpURLConnection) new URL(new URI(url).toASCIIString()).openConnection();
		} catch (URISyntaxException e) {
			// Wrapped so callers handle a malformed url like any other I/O failure.
			throw new IOException(e);
		}
		c.setConnectTimeout(10000);
		c.setReadTimeout(10000);
		try {
			if (c.getResponseCode() != 200)
				throw new IOException("HTTP " + c.getResponseCode() + ": " + url);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			FileUtils.copy(c.getInputStream(), out);
			return out.toByteArray();
		} finally {
			// Runs after success and failure alike, releasing the connection.
			c.disconnect();
		}
	}
}
