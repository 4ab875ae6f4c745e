// Stand-in for the app's backend (a server that can't be had here): a small HTTP server on this machine serving
// the calls ApiProvider makes, from the data the run gives it (a JSON object with "gifts", "balance", "cookie"
// and, when saved, "beautySetting").
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class LocalApiServer {
    private final Gson gson = new Gson();
    private JsonObject data;

    public LocalApiServer(int port, String dataJson) throws IOException {
        setData(dataJson);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/beauty/setting", exchange -> answer(exchange, data.has("beautySetting")
                ? result(0, null, data.get("beautySetting")) : result(1, "未设置美颜", null)));
        server.createContext("/api/gift/list", exchange -> answer(exchange, result(0, null, data.get("gifts"))));
        server.createContext("/api/gift/send", exchange -> answer(exchange, sendGift(exchange)));
        server.start();
    }

    public synchronized void setData(String dataJson) {
        data = gson.fromJson(dataJson, JsonObject.class);
    }

    /** Needs the signed-in cookie, a known gift and enough balance; a sent gift is paid from the balance. */
    private synchronized JsonObject sendGift(HttpExchange exchange) {
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookie == null || !cookie.contains(data.get("cookie").getAsString())) {
            return result(401, "请先登录", null);
        }
        JsonObject request = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
        for (JsonElement gift : data.getAsJsonArray("gifts")) {
            if (gift.getAsJsonObject().get("id").equals(request.getAsJsonObject("gift").get("id"))) {
                long balance = data.get("balance").getAsLong() - gift.getAsJsonObject().get("price").getAsLong() * request.get("count").getAsLong();
                if (balance < 0) {
                    return result(402, "余额不足", null);
                }
                data.addProperty("balance", balance);
                return result(0, null, data.get("balance"));
            }
        }
        return result(404, "礼物不存在", null);
    }

    private static JsonObject result(int code, String message, JsonElement body) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("message", message);
        result.add("data", body);
        return result;
    }

    private void answer(HttpExchange exchange, JsonObject result) throws IOException {
        byte[] body = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
