package com.dralalio.stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Rules of the API server replacement, checked through HTTP with the sample data. */
public class ApiServerTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(new File("stubs/server/data.json"), 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonObject post(String... kv) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(URLEncoder.encode(kv[i], "UTF-8"))
                    .append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection con = (HttpURLConnection) new URL(server.baseUrl() + "api.php").openConnection();
        con.setDoOutput(true);
        con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = con.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = con.getInputStream()) {
            return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private String[] login() throws Exception {
        JsonObject data = post("method", "user.login", "loginId", "alice", "password", "secret123").getAsJsonObject("data");
        return new String[]{data.get("session").getAsString(), data.get("userId").getAsString()};
    }

    @Test
    public void wrongPasswordAndStaleSessionGetErrorCodes() throws Exception {
        JsonObject bad = post("method", "user.login", "loginId", "alice", "password", "nope");
        assertEquals(1, bad.get("result").getAsInt());
        assertFalse(bad.getAsJsonObject("msg").get("message").getAsString().isEmpty());
        String[] s = login();
        assertEquals(0, post("method", "cart.get", "session", s[0], "userId", s[1]).get("result").getAsInt());
        assertEquals(2, post("method", "cart.get", "session", "stale", "userId", s[1]).get("result").getAsInt());
        post("method", "user.logout", "session", s[0], "userId", s[1]);
        assertEquals(2, post("method", "cart.get", "session", s[0], "userId", s[1]).get("result").getAsInt());
    }

    @Test
    public void listsArePaged() throws Exception {
        String[] s = login();
        JsonObject first = post("method", "goods.getList", "page", "1", "pageSize", "3",
                "session", s[0], "userId", s[1]).getAsJsonObject("data");
        JsonObject second = post("method", "goods.getList", "page", "2", "pageSize", "3",
                "session", s[0], "userId", s[1]).getAsJsonObject("data");
        assertEquals(3, first.getAsJsonObject("goodsList").size());
        assertTrue(first.get("hasMore").getAsBoolean());
        assertEquals(1, second.getAsJsonObject("goodsList").size());
        assertFalse(second.get("hasMore").getAsBoolean());
    }

    @Test
    public void cartAddIsSeenByCartGetAndStockIsChecked() throws Exception {
        String[] s = login();
        JsonObject added = post("method", "cart.add", "goods[0][goodsId]", "101", "goods[0][skuId]", "1011",
                "goods[0][count]", "2", "session", s[0], "userId", s[1]);
        assertEquals(2, added.getAsJsonObject("data").get("cartCount").getAsInt());
        JsonObject line = post("method", "cart.get", "session", s[0], "userId", s[1]).getAsJsonObject("data")
                .getAsJsonObject("groups").getAsJsonObject("0").getAsJsonObject("goodsList").getAsJsonObject("0");
        assertEquals("1011", line.get("skuId").getAsString());
        assertEquals(2, line.get("count").getAsInt());
        JsonObject tooMany = post("method", "cart.add", "goods[0][goodsId]", "101", "goods[0][skuId]", "1011",
                "goods[0][count]", "4", "session", s[0], "userId", s[1]);
        assertEquals(1, tooMany.get("result").getAsInt());
    }

    @Test
    public void orderStaysUnpaidUntilMarkedPaid() throws Exception {
        String[] s = login();
        JsonObject order = post("method", "order.set", "goods[0][goodsId]", "102", "goods[0][skuId]", "1021",
                "goods[0][count]", "1", "session", s[0], "userId", s[1]).getAsJsonObject("data");
        // 89 is under the free-shipping line of 99, so shipping 10 is added
        assertEquals(99.0, order.get("price").getAsDouble(), 0.001);
        String id = order.get("orderId").getAsString();
        post("method", "order.pay", "orderId", id, "paymentType", "1", "session", s[0], "userId", s[1]);
        assertEquals(2, post("method", "order.getPayResult", "orderId", id, "session", s[0], "userId", s[1])
                .getAsJsonObject("data").get("payResult").getAsInt());
        assertTrue(server.markPaid(id));
        assertEquals(1, post("method", "order.getPayResult", "orderId", id, "session", s[0], "userId", s[1])
                .getAsJsonObject("data").get("payResult").getAsInt());
    }
}
