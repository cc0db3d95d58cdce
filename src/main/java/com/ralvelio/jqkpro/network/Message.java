/*
 * writer() is backed by a byte buffer created on first use. getData() returns that buffer's bytes
 * if it exists, else the bytes given to the constructor, else an empty array. reader() reads
 * getData() as it stood on its first call, so bytes written afterwards are not seen. On an empty
 * payload the first read throws EOFException.
 */
package com.ralvelio.jqkpro.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * One protocol message: a command byte and a payload. writer() and reader() return the same stream
 * on every call.
 */
public class Message {
	public byte command;
	private ByteArrayOutputStream os;
	private DataOutputStream dos;
	private DataInputStream dis;
	private byte[] data;

	public Message(byte command) {
		this.command = command;
	}

	public Message(byte command, byte[] data) {
		this.command = command;
		this.data = data;
	}

	public DataOutputStream writer() {
		if (dos == null) {
			os = new ByteArrayOutputStream();
			dos = new DataOutputStream(os);
		}
		return dos;
	}

	public DataInputStream reader() {
		if (dis == null) {
			dis = new DataInputStream(new ByteArrayInputStream(getData()));
		}
		return dis;
	}

	public byte[] getData() {
		if (os != null) {
			return os.toByteArray();
		}
		return data == null ? new byte[0] : data;
	}
}
