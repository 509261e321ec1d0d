package com.teldarix.sixqualities2.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.teldarix.sixqualities2.database.APIConnector;
import com.teldarix.sixqualities2.database.JSONParser;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the servers the app talks to, which this machine lacks: the hadith server behind
 * JSONParser, the audio servers of SixQualitiesActivity and DownloadManager, and APIConnector's
 * intIndex.php. It runs in-process on 127.0.0.1 and answers from its own data file
 * (stubs/hadith-server.tsv) and from an audio folder it is given. start() points the app's
 * settings at it, and the JVM's proxy settings send every HttpURLConnection to it.
 */
public class HadithServer {
	private final List<String[]> rows = new ArrayList<String[]>();
	private final File audioFolder;
	private HttpServer server;

	public HadithServer(File dataFile, File audioFolder) throws IOException {
		this.audioFolder = audioFolder;
		for (String line : Files.readAllLines(dataFile.toPath(), StandardCharsets.UTF_8)) {
			if (!line.startsWith("#") && !line.trim().isEmpty()) {
				rows.add(line.split("\t"));
			}
		}
	}

	/** Starts serving and points the app at this server; returns the port. */
	public int start() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			try {
				handle(exchange);
			} catch (Exception e) {
				send(exchange, 500, e.toString().getBytes(StandardCharsets.UTF_8));
			}
		});
		server.start();
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
		System.setProperty("http.nonProxyHosts", "");
		JSONParser.strServerLocation = base + "/include/hadith.php";
		APIConnector.strURL = base + "/include/intIndex.php";
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws Exception {
		String path = exchange.getRequestURI().getPath();
		if (path.endsWith("/include/hadith.php")) {
			Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
			long after = Timestamp.valueOf(query.get("time")).getTime();
			JSONArray answer = new JSONArray();
			for (String[] row : rows) {
				boolean wanted = query.containsKey("sifat_no") ? row[0].equals(query.get("sifat_no"))
						: row[1].equals(query.get("overall_serial_no"));
				if (wanted && time(row) > after) {
					answer.put(new JSONObject().put("sifat_no", Integer.parseInt(row[0]))
							.put("overall_serial_no", Integer.parseInt(row[1])).put("type", row[2])
							.put("hadith_serial_no", Integer.parseInt(row[3])).put("timestamp", time(row))
							.put("hadith", row[5]).put("hadithinbangla", row[6]).put("section", row[7])
							.put("arabic", row[8]));
				}
			}
			send(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8));
		} else if (path.endsWith("/include/intIndex.php")) {
			Map<String, String> body = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			for (String[] row : rows) {
				if (row[0].equals(body.get("sifat_no")) && row[3].equals(body.get("hadith_serial_no"))) {
					send(exchange, 200, new JSONObject().put("vHadith", row[5]).toString().getBytes(StandardCharsets.UTF_8));
					return;
				}
			}
			send(exchange, 404, new byte[0]);
		} else {
			File file = new File(audioFolder, path);
			if (!file.isFile()) {
				send(exchange, 404, new byte[0]);
			} else if (exchange.getRequestMethod().equals("HEAD")) {
				exchange.getResponseHeaders().set("Content-Length", "" + file.length());
				exchange.sendResponseHeaders(200, -1);
				exchange.close();
			} else {
				send(exchange, 200, Files.readAllBytes(file.toPath()));
			}
		}
	}

	private static long time(String[] row) {
		return Timestamp.valueOf(row[4]).getTime();
	}

	private static Map<String, String> form(String text) throws IOException {
		Map<String, String> values = new HashMap<String, String>();
		if (text != null) {
			for (String pair : text.split("&")) {
				String[] parts = pair.split("=", 2);
				values.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
			}
		}
		return values;
	}

	private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
		exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
