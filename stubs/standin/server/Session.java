// Stand-in game server (not the real one): one player's connection.
package standin.server;

import com.ralvelio.jqkpro.statics.CMDClient;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

public class Session {
	/** Writes a payload. */
	public interface Writer {
		void write(DataOutputStream out) throws IOException;
	}

	public final GameServer server;
	public Account account;
	public final Map<String, Object> attrs = new HashMap<>();
	private final Socket socket;
	private final DataOutputStream out;

	Session(GameServer server, Socket socket) throws IOException {
		this.server = server;
		this.socket = socket;
		this.out = new DataOutputStream(socket.getOutputStream());
	}

	public void send(byte cmd, Writer w) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			w.write(new DataOutputStream(bytes));
			synchronized (out) {
				out.writeByte(cmd);
				out.writeInt(bytes.size());
				bytes.writeTo(out);
				out.flush();
			}
		} catch (IOException e) {
			close();
		}
	}

	public void sendMessageServer(final String text) {
		send(CMDClient.CMD_SERVER_MESSAGE, o -> o.writeUTF(text));
	}

	void loop() {
		try {
			DataInputStream in = new DataInputStream(socket.getInputStream());
			while (true) {
				byte cmd = in.readByte();
				byte[] data = new byte[in.readInt()];
				in.readFully(data);
				server.dispatch(this, cmd, data);
			}
		} catch (IOException e) {
			// client gone
		}
		close();
		server.closed(this);
	}

	public void close() {
		try {
			socket.close();
		} catch (IOException e) {
		}
	}
}
