/*
 * Keeps a single socket to the game server and frames every message as one command byte, a
 * four-byte length and that many payload bytes, in both directions. connect() replaces any earlier
 * socket and starts a daemon reader thread bound to the new socket. The reader posts each decoded
 * Message to the render thread, so handler code never runs on the network thread. The socket and
 * out fields are shared between threads and are only touched under the instance lock. setHandler
 * must come before connect, because the posted runnables read handler when they run.
 */
package com.ralvelio.jqkpro.network;

import com.badlogic.gdx.Gdx;
import com.ralvelio.jqkpro.statics.Res;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * The one connection to the game server. A reader thread hands each message to the handler on the
 * render thread; a connection lost without close() reports onDisConnect().
 */
public class NetworkUtil {
	private static NetworkUtil instance;
	public MessageHandler handler;
	private Socket socket;
	private DataOutputStream out;

	public static NetworkUtil GI() {
		if (instance == null)
			instance = new NetworkUtil();
		return instance;
	}

	public void setHandler(MessageHandler handler) {
		this.handler = handler;
	}

	/**
	 * Host and port come from the system properties jqkpro.host and jqkpro.port, falling back to
	 * Res.IP and Res.PORT. A connect that fails or takes longer than 5000 ms returns false and
	 * leaves no socket, because close() already ran.
	 */
	public synchronized boolean connect() {
		close();
		String host = System.getProperty("jqkpro.host", Res.IP);
		int port = Integer.getInteger("jqkpro.port", Res.PORT);
		try {
			final Socket s = new Socket();
			s.connect(new InetSocketAddress(host, port), 5000);
			socket = s;
			out = new DataOutputStream(s.getOutputStream());
			Thread t = new Thread(new Runnable() {
				@Override
				public void run() {
					// The reader gets the local s, not the field, so a later connect() cannot move
					// an old reader onto the new socket.
					read(s);
				}
			}, "jqkpro-reader");
			// Daemon, so the reader never keeps the JVM alive on its own.
			t.setDaemon(true);
			t.start();
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	private void read(Socket s) {
		try {
			DataInputStream in = new DataInputStream(s.getInputStream());
			while (true) {
				// These reads block. End of stream, or a socket closed by close(), ends the loop
				// through an IOException.
				byte cmd = in.readByte();
				byte[] data = new byte[in.readInt()];
				in.readFully(data);
				final Message m = new Message(cmd, data);
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						handler.onMessage(m);
					}
				});
			}
		} catch (IOException e) {
			// lost: report only when this socket was not closed by close() / a new connect()
			boolean lost;
			synchronized (this) {
				// This is an identity test. If close() or a newer connect() has already cleared or
				// replaced the field, this socket is stale and its end is silent.
				lost = socket == s;
				if (lost) {
					socket = null;
					out = null;
				}
			}
			try {
				s.close();
			} catch (IOException e2) {
			}
			if (lost) {
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						handler.listener.onDisConnect();
					}
				});
			}
		}
	}

	/**
	 * True from a successful connect until close(), a new connect, or the reader noticing that the
	 * connection is gone.
	 */
	public synchronized boolean isConnected() {
		return socket != null;
	}

	/**
	 * Does nothing when not connected. All three parts are written under the lock, so two senders
	 * cannot interleave their frames.
	 */
	public synchronized void sendMessage(Message m) {
		if (out == null)
			return;
		try {
			byte[] data = m.getData();
			out.writeByte(m.command);
			out.writeInt(data.length);
			out.write(data);
			out.flush();
		} catch (IOException e) {
			// the reader thread sees the broken connection and reports it
		}
	}

	public synchronized void close() {
		if (socket != null) {
			try {
				socket.close();
			} catch (IOException e) {
			}
		}
		socket = null;
		out = null;
	}
}
