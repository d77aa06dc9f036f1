/*
 * Stand-in for the app's push server (the host:port the push component's PushService connects
 * to), part of the app's own backend, which can't be had here. A TCP listener on this machine's
 * loopback address only, started by BackendStub.start(), which points the app at it through the
 * setting PushService.SERVER_PROPERTY ("zentafen.push_server"). It speaks the push frames (short
 * function id, byte version, long user id, int body length, body): it answers the public-key
 * request (101) with its public key (102) and takes the connection's user from the access token
 * the app then sends encrypted with that key (103), if BackendStub issued it (the app's own token,
 * before login, is user 0), not from the id the headers name: a connection without such a token
 * is told nothing; pings (71) and what else the app sends need no answer. Twice a second it pushes
 * each signed-in user what BackendStub has to tell them (their orders' status changes and the
 * driver's position, see BackendStub.pushMessages), as one message frame holding the JSON array
 * the app reads.
 */
package com.zentafen.backendstub;

import com.google.gson.JsonArray;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class PushStub {

    private static final int PUBLIC_KEY_REQUEST = 101;
    private static final int PUBLIC_KEY_ANSWER = 102;
    private static final int TOKEN = 103;
    /** A pushed message: any function id other than the answers the app decodes itself. */
    private static final int MESSAGE = 110;

    private static ServerSocket server;
    /** connection -> the user whose access token it sent */
    private static final Map<Socket, Long> users = new ConcurrentHashMap<>();

    private PushStub() {
    }

    /** Starts the listener and its pushing once per process; returns its address, host:port. */
    static synchronized String start() throws IOException {
        if (server == null) {
            server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            daemon(PushStub::accept);
            daemon(PushStub::pushLoop);
        }
        return "127.0.0.1:" + server.getLocalPort();
    }

    private static void daemon(Runnable work) {
        Thread thread = new Thread(work, "push-stub");
        thread.setDaemon(true);
        thread.start();
    }

    private static void accept() {
        while (true) {
            try {
                Socket socket = server.accept();
                daemon(() -> serve(socket));
            } catch (IOException e) {
                return;
            }
        }
    }

    private static void serve(Socket socket) {
        try (DataInputStream in = new DataInputStream(socket.getInputStream())) {
            while (true) {
                int functionId = in.readUnsignedShort();
                in.readByte();
                long userId = in.readLong();
                byte[] body = new byte[in.readInt()];
                in.readFully(body);
                if (functionId == PUBLIC_KEY_REQUEST) {
                    send(socket, PUBLIC_KEY_ANSWER, userId, java.util.Base64.getEncoder().encodeToString(
                            BackendStub.pushKey().getEncoded()).getBytes(StandardCharsets.UTF_8));
                } else if (functionId == TOKEN) {
                    String user = BackendStub.pushUser(new String(body, StandardCharsets.UTF_8));
                    if (user != null) {
                        users.put(socket, user.isEmpty() ? 0L : Long.parseLong(user));
                    }
                }
            }
        } catch (IOException e) {
            users.remove(socket);
        }
    }

    private static void pushLoop() {
        while (true) {
            try {
                Thread.sleep(500);
                HashSet<Long> signedIn = new HashSet<>(users.values());
                signedIn.remove(0L);
                Map<Long, JsonArray> messages = BackendStub.pushMessages(signedIn);
                for (Map.Entry<Socket, Long> connection : users.entrySet()) {
                    JsonArray told = messages.get(connection.getValue());
                    try {
                        if (told != null) {
                            send(connection.getKey(), MESSAGE, connection.getValue(), told.toString().getBytes(StandardCharsets.UTF_8));
                        }
                    } catch (IOException e) {
                        // a dropped connection is forgotten by its reader
                    }
                }
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static void send(Socket socket, int functionId, long userId, byte[] body) throws IOException {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(frame);
        d.writeShort(functionId);
        d.writeByte(1);
        d.writeLong(userId);
        d.writeInt(body.length);
        d.write(body);
        synchronized (socket) {
            socket.getOutputStream().write(frame.toByteArray());
            socket.getOutputStream().flush();
        }
    }
}
