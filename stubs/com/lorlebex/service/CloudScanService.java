/*
 * Stands in for the cloud virus-scan service that com.lorlebex.sdk.cloudscan.b talks to (not to be
 * had). It really checks each package it is sent: an apk md5 on its list is answered with that
 * entry's virus id, the rest are left out of the answer. Start it with
 *   java -cp target/classes com.lorlebex.service.CloudScanService <port> <list file>
 * (list file: one "md5 vid" a line). The client posts to port 8765 by default; for another port, store
 * http://127.0.0.1:<port>/scan under the key "service_url" of the preferences "lorlebex_cloudscan_sdk_shared_pref".
 */
package com.lorlebex.service;

import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

public class CloudScanService {
    private final Map<String, Integer> list = new HashMap<>();
    private final HttpServer server;

    /** Serves on 127.0.0.1 at port (0: any free port); list maps apk md5 to virus id. */
    public CloudScanService(int port, Map<String, Integer> list) throws IOException {
        for (Map.Entry<String, Integer> e : list.entrySet()) {
            this.list.put(e.getKey().toLowerCase(), e.getValue());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            byte[] answer = new byte[0];
            int code = 200;
            if ("POST".equals(exchange.getRequestMethod())) {
                try {
                    answer = check(read(exchange.getRequestBody())).getBytes(StandardCharsets.UTF_8);
                } catch (Exception e) {
                    code = 400;
                }
            }
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(code, answer.length == 0 ? -1 : answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/scan";
    }

    public void stop() {
        server.stop(0);
    }

    /** The answer to one scan request: each listed md5, shortened as the client expects, with its virus id. */
    String check(String request) throws Exception {
        JSONArray sent = new JSONObject(request).getJSONArray("pks");
        JSONArray found = new JSONArray();
        for (int i = 0; i < sent.length(); i++) {
            String md5 = sent.getJSONObject(i).getString("md5").toLowerCase();
            Integer vid = list.get(md5);
            if (vid != null) {
                String shortMd5 = md5.substring(0, 3) + md5.substring(15, 17) + md5.substring(29, 32);
                found.put(new JSONObject().put("md5", shortMd5).put("vid", vid));
            }
        }
        return new JSONObject().put("pks", found).toString();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }

    public static void main(String[] args) throws Exception {
        Map<String, Integer> list = new HashMap<>();
        for (String line : Files.readAllLines(Paths.get(args[1]))) {
            String[] parts = line.trim().split("\\s+");
            if (parts.length == 2) {
                list.put(parts[0], Integer.parseInt(parts[1]));
            }
        }
        System.out.println("scan service at " + new CloudScanService(Integer.parseInt(args[0]), list).url());
    }
}
