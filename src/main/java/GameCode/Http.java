package GameCode;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Http {
	/**
	 * An HTTP GET; the body as a String, null when there is none.
	 */
	public static String sendToServer(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(5000);
		conn.setReadTimeout(5000);
		try (InputStream in = conn.getInputStream()) {
			String body = new String(in.readAllBytes(), "UTF-8").trim();
			return body.isEmpty() ? null : body;
		} finally {
			conn.disconnect();
		}
	}
}
