// Stand-in for the yzf article service, over a JSON file of articles.
package yzf;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import kd.taxc.tctf.business.datasource.req.ListpageReq;

public class ArticleServer {

    public static HttpServer start(int port, String file) throws IOException {
        List<JSONObject> articles = JSON.parseArray(Files.readString(Path.of(file)), JSONObject.class);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/article/list", exchange -> {
            ListpageReq req = JSON.parseObject(exchange.getRequestBody(), ListpageReq.class);
            String category = req.getCategory(), name = req.getName(), type = req.getType();
            Stream<JSONObject> rows = articles.stream()
                    .filter(a -> category == null || category.isEmpty() || category.equals(a.getString("categoryName")))
                    .filter(a -> name == null || name.isEmpty() || a.getString("title").contains(name));
            if (type != null) {
                rows = rows.sorted(Comparator.comparing(a -> a.getString(type), Comparator.nullsLast(Comparator.reverseOrder())));
            }
            reply(exchange, new JSONObject().fluentPut("list", rows.limit(req.getPageSize() == null ? Long.MAX_VALUE : req.getPageSize()).toArray()));
        });
        server.createContext("/article/detail", exchange -> {
            String id = JSON.<JSONObject>parseObject(exchange.getRequestBody(), JSONObject.class).getString("id");
            reply(exchange, articles.stream().filter(a -> id.equals(a.getString("id"))).findFirst().orElse(null));
        });
        server.start();
        return server;
    }

    private static void reply(HttpExchange exchange, Object body) throws IOException {
        byte[] bytes = JSON.toJSONBytes(body);
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8089, args.length > 1 ? args[1] : "stubs/yzf/articles.json");
    }
}
