// Stands in for the GoIM comet server that the app's push service (im/go/GoIMPushService, PushClient) keeps a TCP
// connection to. Speaks its packet format (length, header length, version, operation, sequence, body): answers
// the login (7) with 8 when the session is the user's, a heartbeat (2) with 3, and pushes messages (5) to a
// user's connections.
package com.dralalio.stubs.server;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/** The comet connections of the signed-in users, on a free port of 127.0.0.1. */
final class CometServer {
    static final int OP_HEARTBEAT = 2, OP_HEARTBEAT_REPLY = 3, OP_MESSAGE = 5, OP_AUTH = 7, OP_AUTH_REPLY = 8;

    private final ServerSocket socket;
    /** Gives the user a session belongs to, or null. */
    private final Function<String, String> sessionUser;
    private final Map<String, List<OutputStream>> clients = new HashMap<>();
    /** Every open connection, closed with the server. */
    private final List<Socket> connections = new ArrayList<>();

    CometServer(Function<String, String> sessionUser) throws IOException {
        this.sessionUser = sessionUser;
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::accept, "comet-accept");
        accept.setDaemon(true);
        accept.start();
    }

    /** The host the app's goim_keep_alive_host setting takes. */
    String host() {
        return "127.0.0.1:" + socket.getLocalPort();
    }

    /** Sends the message to each connection of the user; returns how many got it. */
    synchronized int push(String userId, String message) {
        int sent = 0;
        for (OutputStream out : clients.getOrDefault(userId, new ArrayList<>())) {
            try {
                send(out, OP_MESSAGE, 0, message.getBytes(StandardCharsets.UTF_8));
                sent++;
            } catch (IOException ignored) {
                // the connection is gone; its reader drops it
            }
        }
        return sent;
    }

    void stop() {
        try {
            socket.close();
            synchronized (this) {
                for (Socket c : connections) {
                    c.close();
                }
            }
        } catch (IOException ignored) {
            // already closed
        }
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                synchronized (this) {
                    connections.add(client);
                }
                Thread reader = new Thread(() -> serve(client), "comet-client");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        String userId = null;
        OutputStream out = null;
        try (Socket c = client) {
            DataInputStream in = new DataInputStream(c.getInputStream());
            out = c.getOutputStream();
            while (true) {
                int length = in.readInt();
                int headerLength = in.readShort();
                in.readShort();
                int op = in.readInt();
                int seq = in.readInt();
                in.skipBytes(headerLength - 16);
                byte[] body = new byte[length - headerLength];
                in.readFully(body);
                if (op == OP_AUTH && userId == null) {
                    // PushClient's body: userId:session:clientType
                    String[] parts = new String(body, StandardCharsets.UTF_8).split(":");
                    if (parts.length < 2 || !parts[0].equals(sessionUser.apply(parts[1]))) {
                        continue;
                    }
                    userId = parts[0];
                    synchronized (this) {
                        clients.computeIfAbsent(userId, k -> new ArrayList<>()).add(out);
                    }
                    send(out, OP_AUTH_REPLY, seq, new byte[0]);
                } else if (op == OP_HEARTBEAT) {
                    send(out, OP_HEARTBEAT_REPLY, seq, new byte[0]);
                }
            }
        } catch (IOException e) {
            // the client went away
        } finally {
            synchronized (this) {
                connections.remove(client);
                if (userId != null) {
                    clients.get(userId).remove(out);
                }
            }
        }
    }

    /**
     * Writes one packet in a single write: the client reads a packet with one read() into a 1024-byte buffer, so
     * a packet sent in pieces would be read in pieces.
     */
    private static void send(OutputStream out, int op, int seq, byte[] body) throws IOException {
        ByteBuffer packet = ByteBuffer.allocate(16 + body.length);
        packet.putInt(16 + body.length).putShort((short) 16).putShort((short) 1).putInt(op).putInt(seq).put(body);
        synchronized (out) {
            out.write(packet.array());
            out.flush();
        }
    }
}
