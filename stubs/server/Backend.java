// Stand-in for the app's backend (not available): a small HTTP server on 127.0.0.1 answering the app's
// form POSTs with JSON from the data file stubs/backend.json; the members' state lives in memory.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

public class Backend {
	// the file served as the new version's package
	public static final byte[] APK = "bmsc-apk".repeat(600).getBytes(UTF_8);

	public static HttpServer start(int port) throws IOException {
		final JsonObject data = JsonParser.parseString(Files.readString(Paths.get("stubs/backend.json"))).getAsJsonObject();
		final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				Map<String, String> form = new HashMap<>();
				for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
					String[] field = pair.split("=", 2);
					if (field.length == 2) {
						form.put(field[0], URLDecoder.decode(field[1], UTF_8));
					}
				}
				String path = exchange.getRequestURI().getPath();
				boolean apk = path.equals("/ApkUpdateAndroid.apk");
				byte[] body = apk ? APK : answer(data, path, form, "http://127.0.0.1:" + server.getAddress().getPort()).toString().getBytes(UTF_8);
				exchange.getResponseHeaders().set("Content-Type", apk ? "application/vnd.android.package-archive" : "application/json; charset=utf-8");
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
			}
		});
		server.start();
		return server;
	}

	static JsonElement answer(JsonObject data, String path, Map<String, String> form, String url) {
		switch (path) {
			case "/apps/index/index":
				return data.get("home");
			case "/apps/shop/index":
				return data.get("shop");
			case "/apps/product/category":
				return data.get("category");
			case "/apps/index/version":
				JsonObject version = reply("40000", "");
				version.add("android_code", data.get("version"));
				version.addProperty("download_android", url + "/ApkUpdateAndroid.apk");
				return version;
		}
		JsonObject member = find(data, "token", form.get("token"));
		if (member == null) {
			return reply("40001", "请先登录");
		}
		if (path.equals("/apps/member/index")) {
			JsonObject answer = reply("40000", "");
			answer.add("list", member);
			return answer;
		}
		String code = form.getOrDefault("invite_code", "");
		JsonObject inviter = find(data, "invite_code", code);
		if (code.isEmpty()) {
			return reply("40002", "请输入邀请码");
		} else if (inviter == null) {
			return reply("40003", "邀请码不存在");
		} else if (inviter == member) {
			return reply("40004", "不能填写自己的邀请码");
		} else if (member.has("inviter")) {
			return reply("40005", "已填写过邀请码");
		}
		member.add("inviter", inviter.get("name"));
		return reply("40000", "填写成功");
	}

	static JsonObject find(JsonObject data, String key, String value) {
		for (JsonElement member : data.getAsJsonArray("members")) {
			if (member.getAsJsonObject().get(key).getAsString().equals(value)) {
				return member.getAsJsonObject();
			}
		}
		return null;
	}

	static JsonObject reply(String code, String hint) {
		JsonObject reply = new JsonObject();
		reply.addProperty("code", code);
		reply.addProperty("hint", hint);
		return reply;
	}
}
