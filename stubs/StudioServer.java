package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A stand-in for the game's web server, on a loopback port; the game reaches it through the JVM's
 * http.proxyHost and http.proxyPort. version.aspx answers "version$gid$download-url" from what it
 * was started with; profile.aspx keeps the name and balance it is sent and answers "1", or "-1"
 * to a request without a name.
 *
 * Run: java stubs/StudioServer.java PORT NEWEST_VERSION DOWNLOAD_URL
 */
public class StudioServer {
	final HttpServer mServer;
	final String mVersion, mDownloadURL;
	public volatile String mName;
	public volatile int mMoney;

	public StudioServer(int port, String version, String downloadURL) throws IOException {
		mVersion = version;
		mDownloadURL = downloadURL;
		mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		mServer.createContext("/version.aspx", e -> Answer(e, mVersion + "$" + Query(e).get("gid") + "$" + mDownloadURL));
		mServer.createContext("/profile.aspx", e -> {
			Map<String, String> q = Query(e);
			String name = q.get("name");
			if (name == null || name.isEmpty()) {
				Answer(e, "-1");
				return;
			}
			mName = name;
			mMoney = Integer.parseInt(q.getOrDefault("money", "0"));
			Answer(e, "1");
		});
		mServer.start();
	}

	static Map<String, String> Query(HttpExchange e) {
		Map<String, String> q = new HashMap<>();
		String raw = e.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			String[] kv = pair.split("=", 2);
			q.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		return q;
	}

	public static void Answer(HttpExchange e, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		e.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = e.getResponseBody()) {
			out.write(bytes);
		}
	}

	public void Stop() {
		mServer.stop(0);
	}

	public static void main(String[] args) throws IOException {
		new StudioServer(Integer.parseInt(args[0]), args[1], args[2]);
		System.out.println("game server stand-in on 127.0.0.1:" + args[0] + ", newest version " + args[1]);
	}
}
