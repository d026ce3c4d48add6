/*
 * Keeps one blocking TCP connection to a push server. run() opens the socket, sends a login frame,
 * then loops on the calling thread reading frames and passing them to subclass callbacks by
 * opcode. Every frame is a 16-byte big-endian header followed by the body: total length (4 bytes),
 * header length (2), version (2), opcode (4) and sequence (4). An auth reply starts a heartbeat
 * thread that calls sendHeartbeat on a timer. On an exception, the catch block stops the
 * heartbeat, closes the socket, sets STOPPED, calls onDisconnected and notifies Observers.
 */
package com.dralalio.app.android.im.go;

import com.dralalio.app.android.utils.LogUtil;

import static com.dralalio.app.android.im.go.PacketCodec.concat;
import static com.dralalio.app.android.im.go.PacketCodec.readBigEndian;
import static com.dralalio.app.android.im.go.PacketCodec.tailBytes;
import static com.dralalio.app.android.im.go.PacketCodec.writeBigEndian;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.Observable;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Responsible for talking to GoIm Server
 * Manages low level connection stuff and r/w packets
 */
public abstract class AbstractBlockingClient extends Observable implements Runnable {

    protected final InetAddress address;
    protected final int port;
    /**
     * Shared between the reader thread and callers of stop(). compareAndSet lets run() enter the
     * read loop only from STOPPED, and lets stop() act only on a RUNNING client.
     */
    private final AtomicReference<ClientState> state = new AtomicReference<ClientState>(ClientState.STOPPED);
    /**
     * userId and session only feed the default getAuthBody. The two-argument constructor sets them
     * to 0 and "".
     */
    protected final Integer userId;
    protected final String session;

    /**
     * Set by startHeartbeat and cleared by stop() and by the failure path in run(). HeartbeatTask
     * polls the flag through isHeartbeatRunning to decide whether to loop again.
     */
    private Thread heartbeatThread;
    private boolean heartbeatRunning;
    /**
     * Milliseconds: 180 * 1000 = 180000, so three minutes between heartbeats. It is
     * package-visible so HeartbeatTask can read it for its sleep.
     */
    int heartbeatInterval = 180 * 1000;
    private static short defaultBufferSize = 1024;
    /**
     * Read timeout in milliseconds: 270 * 1000 = 270000, or 4.5 minutes. A blocking read that
     * waits longer throws and ends the run through the failure path. With a heartbeat every 180 s,
     * a server that answers each one keeps a frame arriving inside this window.
     */
    private int soTimeout = 270 * 1000;

    private final int bufferSize;
    private Socket socket;
    /**
     * The streams are set by run() on the reader thread and read by stop() and the send methods on
     * other threads. AtomicReference makes the latest stream visible to those threads.
     */
    private final AtomicReference<DataOutputStream> output = new AtomicReference<DataOutputStream>();
    private final AtomicReference<DataInputStream> input = new AtomicReference<DataInputStream>();

    public AbstractBlockingClient(final InetAddress address, final int port, final Integer userId, final String session, final int bufferSize) {
        this.address = address;
        this.port = port;
        this.userId = userId;
        this.session = session;
        this.bufferSize = bufferSize;
    }

    /**
     * Uses user id 0, an empty session and a buffer size of 1024.
     */
    public AbstractBlockingClient(final InetAddress address, final int port) {
        this(address, port, 0, "", defaultBufferSize);
    }

    /**
     * Called on the reader thread with the body of each opcode-5 frame, decoded with the platform
     * charset and trimmed.
     */
    abstract protected void onMessage(String message);

    abstract protected void onHeartBeatReceived();

    /**
     * Called on the reader thread before the heartbeat thread is started.
     */
    abstract protected void onAuthSuccess();

    /**
     * Called from the failure path after the state has been set to STOPPED.
     */
    abstract protected void onDisconnected();

    /**
     * A client in STOPPING is not counted as stopped.
     */
    public boolean isStopped() {
        return state.get() == ClientState.STOPPED;
    }

    /**
     * Blocks until the connection fails, so callers run it on its own thread. The same instance
     * can be run again after it has stopped.
     */
    public void run() {
        // Drops any socket left from an earlier run before a new one is opened.
        closeSocket();
        try {
            // A connect failure throws into the catch block, so the attempt still ends in STOPPED
            // with Observers notified.
            socket = new Socket(address, port);
            socket.setSoTimeout(soTimeout);
            output.set(new DataOutputStream(socket.getOutputStream()));
            input.set(new DataInputStream(socket.getInputStream()));
            // If the state is not STOPPED, this call returns without logging in or reading.
            if (state.compareAndSet(ClientState.STOPPED, ClientState.RUNNING)) {
                sendLogin();
                while (state.get() == ClientState.RUNNING) {
                    // The first four bytes give the total frame length, header included.
                    int packetTotal = input.get().readInt();
                    byte[] buffer = new byte[packetTotal];
                    // The length is written back into the buffer's first four bytes, so header
                    // offsets in the buffer match the wire layout. readFully then blocks until the
                    // remaining bytes arrive, or throws at end of stream. Example: a total of 20
                    // reads 16 more bytes at offset 4.
                    writeBigEndian(buffer, packetTotal, 0, 4);
                    input.get().readFully(buffer, 4, packetTotal - 4);
                    // The body is everything after a fixed 16 bytes; the header-length field is
                    // not consulted. A total of 20 gives a 4-byte body. A total below 16 makes
                    // tailBytes throw, which lands in the catch block.
                    byte[] bodyByte = tailBytes(buffer,buffer.length - 16);
                    LogUtil.debug("GoIMPushService--------AbstractBlockingClient,result :"+ new String(bodyByte).trim());
                    // The opcode sits at offset 8, after the length (4 bytes), header length (2)
                    // and version (2).
                    Long packetOpt = readBigEndian(buffer, 8, 4);
                    //心跳回复
                    if(new Long(3).equals(packetOpt)) {
                        onHeartBeatReceived();
                    }
                    // auth回复
                    else if(new Long(8).equals(packetOpt)){
                        onAuthSuccess();
                        // A new heartbeat thread is started on every auth reply.
                        startHeartbeat();
                    }
                    //消息
                    else if(new Long(5).equals(packetOpt)) {
                        Long total = readBigEndian(buffer, 0, 4);
                        Long packetLen = readBigEndian(buffer, 4, 2);
                        Long packetTag = readBigEndian(buffer, 6, 2);
                        Long sequence = readBigEndian(buffer, 12, 4);
                        onMessage(new String(bodyByte).trim());

                    }

                }
            }
        } catch (Exception e) {
            // Reached on a failed connect, a read timeout, end of stream, or the input being
            // closed by stop().
            LogUtil.debug("GoIMPushService--------AbstractBlockingClient Client failure: " + e.getMessage());
            // Clearing the flag ends HeartbeatTask's loop, and the interrupt cuts short its sleep.
            heartbeatRunning = false;
            if (heartbeatThread != null) {
                heartbeatThread.interrupt();
                heartbeatThread = null;
            }
            // If closing the socket throws, the state change and onDisconnected are skipped.
            // notifyStateChanged below still runs, which lets ClientObserver schedule a reconnect.
            try {
                if (socket != null) socket.close();
                state.set(ClientState.STOPPED);
                onDisconnected();
            } catch (Exception e1) {
            }
            notifyStateChanged();
        }
    }

    /**
     * Only a connected socket is closed and nulled. Afterwards sendLogin and sendHeartbeat return
     * false through their null check.
     */
    public void closeSocket() {
        if(socket != null && socket.isConnected()) {
            try {
                socket.close();
            } catch (Exception e) {
                e.printStackTrace();
            }finally {
                socket = null;
            }
        }
    }

    /**
     * Observable delivers notifyObservers only after setChanged, so the order matters.
     */
    private void notifyStateChanged() {
        super.setChanged();
        super.notifyObservers();
    }

	/**
	 * Closing the input stream also closes the socket. This makes the blocked read in run() throw,
	 * so that thread goes through its failure path. If there is no input or closing it fails, this
	 * returns false before reaching the STOPPED transition.
	 */
	public boolean stop() {
        if (state.compareAndSet(ClientState.RUNNING, ClientState.STOPPING)) {
            if(heartbeatThread != null) {
                heartbeatRunning = false;
                heartbeatThread.interrupt();
                heartbeatThread = null;
            }
        	if (input.get() == null)
				return false;
			else {
				try {
					input.get().close();
				} catch (IOException e) {
					e.printStackTrace();
					return false;
				}
			}
			// The reader thread's failure path also sets STOPPED, so either thread may finish the
			// transition.
			state.compareAndSet(ClientState.STOPPING, ClientState.STOPPED);
			return true;
		} else
			return false;
	}

	/**
     *
     * login packet sample.
     *
     * |packetLen |headerLen|ver |opcode | seqId |
     *   16+body    0010      0001 00000007 00000001
     */
    public synchronized Boolean sendLogin() throws IOException {

        // Returns false before a socket exists or after closeSocket has nulled it.
        if(socket == null || socket.isClosed()) return false;

        String body = getAuthBody();

        int bodyLen = body.length();
        // The header's total length is 16 plus the body length. Example: a 9-character body gives
        // 25.
        byte[] headerBbytes = new byte[16];
        int offset = 0;
        // totalLen(4)
        offset = writeBigEndian(headerBbytes, 16 + bodyLen, offset, 4);
        offset = writeBigEndian(headerBbytes, 16, offset, 2);
        offset = writeBigEndian(headerBbytes, 1, offset, 2);
        offset = writeBigEndian(headerBbytes, 7, offset, 4);
        offset = writeBigEndian(headerBbytes, 1, offset, 4);
        // Header and body go out in one write, then a flush. sendLogin and sendHeartbeat both
        // synchronize on this client, so their frames never interleave on the stream.
        output.get().write(concat(headerBbytes,body.getBytes()));
        output.get().flush();
        return true;
    }


    /**
     * Builds the same frame as sendLogin, carrying the same auth body, but with opcode 2. It runs
     * on the heartbeat thread.
     */
    public synchronized Boolean sendHeartbeat() throws IOException {

        if(socket == null || socket.isClosed()) return false;

        String body = getAuthBody();

        int bodyLen = body.length();
        byte[] headerBbytes = new byte[16];
        int offset = 0;
        // totalLen(4)
        offset = writeBigEndian(headerBbytes, 16 + bodyLen, offset, 4);
        // headerLen(2)
        offset = writeBigEndian(headerBbytes, 16, offset, 2);
        // ver(2)
        offset = writeBigEndian(headerBbytes, 1, offset, 2);
        // opcode(4)
        offset = writeBigEndian(headerBbytes, 2, offset, 4);
        // seqId(4)
        offset = writeBigEndian(headerBbytes, 1, offset, 4);
        output.get().write(concat(headerBbytes,body.getBytes()));
        output.get().flush();
        return true;
    }


    /*
    * override this
    * */
    protected String getAuthBody() {
        // Produces the user id, a comma, then the checksum of the session. PushClient replaces
        // this format.
        return userId+","+checksum(session);
    }

    /**
     * Adds the signed byte values of the platform-encoded string, so bytes above 0x7F count as
     * negative. "ab" gives 97 + 98 = 195, and an empty string gives 0.
     */
    private int checksum(String accessToken)
    {
        int checksum = 0;
        byte[] token = accessToken.getBytes();
        for (int i = 0; i < token.length; i++) {
            checksum += token[i];
        }
        return checksum;
    }

    /**
     * Runs on the reader thread. Each call creates a new thread, and the field keeps only the
     * newest one.
     */
    private void startHeartbeat() {
        this.heartbeatThread = new Thread(new HeartbeatTask(this));
        heartbeatRunning = true;
        heartbeatThread.start();
    }

    public boolean isHeartbeatRunning(){
        return heartbeatRunning;
    }
}
