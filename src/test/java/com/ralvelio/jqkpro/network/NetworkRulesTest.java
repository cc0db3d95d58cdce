/*
 * Plays the server side of the wire by hand on a loopback ServerSocket that NetworkUtil reaches
 * through the jqkpro.host and jqkpro.port system properties. A frame is one command byte, an int
 * payload length, then the payload. Tests check that SendData writes values in order, and that
 * MessageHandler turns incoming frames into calls on a mocked IChatListener. NetworkUtil's
 * previous handler is saved before each test and restored after it.
 */
package com.ralvelio.jqkpro.network;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import com.ralvelio.jqkpro.GdxTestSupport;
import com.ralvelio.jqkpro.base.IChatListener;
import com.ralvelio.jqkpro.clientservice.GameListener;
import com.ralvelio.jqkpro.clientservice.SendData;
import com.ralvelio.jqkpro.statics.CMDClient;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.mockito.ArgumentCaptor;

/** Wire rules: SendData's values reach the server, the server's frames reach the listener. */
public class NetworkRulesTest {
	private final IChatListener listener = mock(IChatListener.class);
	private MessageHandler saved;
	private ServerSocket ss;
	private Socket peer;

	@Before
	public void connect() throws IOException {
		GdxTestSupport.game();
		saved = NetworkUtil.GI().handler;
		NetworkUtil.GI().setHandler(new MessageHandler(listener));
		// Port 0 lets the system choose a free port, which is then passed to NetworkUtil before
		// connect().
		ss = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
		System.setProperty("jqkpro.host", "127.0.0.1");
		System.setProperty("jqkpro.port", "" + ss.getLocalPort());
		assertTrue(NetworkUtil.GI().connect());
		// Accepted only after connect() has succeeded; peer is the server end used to read
		// requests and write replies.
		peer = ss.accept();
	}

	@After
	public void close() throws IOException {
		NetworkUtil.GI().close();
		NetworkUtil.GI().setHandler(saved);
		ss.close();
	}

	private void serverSends(Message m) throws IOException {
		DataOutputStream out = new DataOutputStream(peer.getOutputStream());
		out.writeByte(m.command);
		out.writeInt(m.getData().length);
		out.write(m.getData());
		out.flush();
	}

	@Test
	public void sentValuesArriveAndReplyReachesListener() throws IOException {
		SendData.onJoinTable("an", 7, "mk", 5000L);
		DataInputStream in = new DataInputStream(peer.getInputStream());
		assertEquals(CMDClient.CMD_JOIN_TABLE, in.readByte());
		// The length is skipped, and the fields are read back in the order onJoinTable writes
		// them.
		in.readInt();
		assertEquals("an", in.readUTF());
		assertEquals(7, in.readInt());
		assertEquals("mk", in.readUTF());
		assertEquals(5000L, in.readLong());

		// Fields are written in the order of onUserJoinTable's parameters, so verify checks each
		// value parsed in its place.
		Message m = new Message(CMDClient.CMD_USER_JOIN_TABLE);
		m.writer().writeInt(3);
		m.writer().writeUTF("binh");
		m.writer().writeUTF("100");
		m.writer().writeUTF("200");
		m.writer().writeInt(1);
		m.writer().writeByte(2);
		m.writer().writeLong(30L);
		m.writer().writeLong(40L);
		m.writer().writeInt(5);
		serverSends(m);
		verify(listener, timeout(3000)).onUserJoinTable(3, "binh", "100", "200", 1, (byte) 2, 30L, 40L, 5);
	}

	@Test
	public void refusedLoginTakesFailPath() throws IOException {
		Message no = new Message(CMDClient.CMD_LOGIN);
		no.writer().writeByte(0);
		no.writer().writeInt(0);
		no.writer().writeUTF("Sai mật khẩu!");
		serverSends(no);
		verify(listener, timeout(3000)).onLoginFail(0, "Sai mật khẩu!");
		verify(listener, never()).onLoginSuccess(any());

		Message ok = new Message(CMDClient.CMD_LOGIN);
		ok.writer().writeByte(1);
		ok.writer().writeLong(42L);
		ok.writer().writeUTF("an");
		// Each code writes one field in order: "L" a long 9, "I" an int 1, any other string as UTF
		// of itself; the order must match what readMainInfo reads.
		for (String s : new String[] { "", "L", "L", "I", "", "I", "", "", "", "" }) {
			if (s.equals("L"))
				ok.writer().writeLong(9L);
			else if (s.equals("I"))
				ok.writer().writeInt(1);
			else
				ok.writer().writeUTF(s);
		}
		serverSends(ok);
		ArgumentCaptor<Message> got = ArgumentCaptor.forClass(Message.class);
		verify(listener, timeout(3000)).onLoginSuccess(got.capture());
		assertEquals("an", GameListener.readMainInfo(got.getValue().reader()).nick);
	}

	@Test
	public void lostConnectionTakesDisconnectPath() throws IOException {
		peer.close();
		verify(listener, timeout(3000)).onDisConnect();

		assertTrue(NetworkUtil.GI().connect());
		peer = ss.accept();
		NetworkUtil.GI().close();
		verify(listener, after(500).times(1)).onDisConnect();
	}
}
