// Stand-in for the game server: a plain TCP server with in-memory state, one connection a player,
// and a tiny HTTP server on 127.0.0.1 that hands out generated PNG pictures (avatars, gifts).
package standin.server;

import com.ralvelio.jqkpro.statics.CMDClient;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

public class GameServer {
	/** Handles one client command; `in` holds its payload. Runs under the server lock. */
	public interface Handler {
		void handle(Session s, DataInputStream in) throws IOException;
	}

	public final ServerState state = new ServerState(this);
	private final Map<Byte, Handler> handlers = new HashMap<>();
	private final List<Consumer<Session>> loginHooks = new ArrayList<>();
	private final List<Consumer<Session>> disconnectHooks = new ArrayList<>();
	private final int port;
	private ServerSocket serverSocket;
	private HttpServer http;
	private ScheduledExecutorService timer;

	public GameServer(int port) {
		this.port = port;
		on(CMDClient.CMD_LOGIN, this::login);
		AccountModule.register(this);
		MoneyModule.register(this);
		RoomModule.register(this);
		TableModule.register(this);
	}

	public void on(byte cmd, Handler h) {
		handlers.put(cmd, h);
	}

	/** Runs after a successful login, once the core's answers are sent. */
	public void onLogin(Consumer<Session> hook) {
		loginHooks.add(hook);
	}

	public void onDisconnect(Consumer<Session> hook) {
		disconnectHooks.add(hook);
	}

	/** Runs r after delayMs under the server lock. */
	public ScheduledFuture<?> schedule(final Runnable r, long delayMs) {
		return timer.schedule(() -> {
			synchronized (GameServer.this) {
				r.run();
			}
		}, delayMs, TimeUnit.MILLISECONDS);
	}

	public void start() throws IOException {
		InetAddress lo = InetAddress.getByName("127.0.0.1");
		serverSocket = new ServerSocket(port, 50, lo);
		http = HttpServer.create(new InetSocketAddress(lo, 0), 0);
		http.createContext("/", ex -> {
			byte[] png = picture(ex.getRequestURI().getPath());
			ex.getResponseHeaders().set("Content-Type", "image/png");
			ex.sendResponseHeaders(200, png.length);
			try (OutputStream o = ex.getResponseBody()) {
				o.write(png);
			}
		});
		http.start();
		timer = Executors.newSingleThreadScheduledExecutor();
		Thread t = new Thread(this::acceptLoop, "server-accept");
		t.setDaemon(true);
		t.start();
	}

	public void stop() {
		try {
			serverSocket.close();
		} catch (IOException e) {
		}
		synchronized (this) {
			for (Session s : new ArrayList<>(state.sessions))
				s.close();
		}
		http.stop(0);
		timer.shutdownNow();
	}

	public int getPort() {
		return serverSocket.getLocalPort();
	}

	public int getHttpPort() {
		return http.getAddress().getPort();
	}

	private void acceptLoop() {
		try {
			while (true) {
				Socket socket = serverSocket.accept();
				final Session s = new Session(this, socket);
				synchronized (this) {
					state.sessions.add(s);
				}
				Thread t = new Thread(s::loop, "server-session");
				t.setDaemon(true);
				t.start();
			}
		} catch (IOException e) {
			// stopped
		}
	}

	synchronized void dispatch(Session s, byte cmd, byte[] data) {
		Handler h = handlers.get(cmd);
		if (h == null)
			return;
		try {
			h.handle(s, new DataInputStream(new ByteArrayInputStream(data)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	synchronized void closed(Session s) {
		state.sessions.remove(s);
		for (Consumer<Session> hook : disconnectHooks)
			hook.accept(s);
	}

	private void login(Session s, DataInputStream in) throws IOException {
		byte type = in.readByte();
		String user = in.readUTF();
		String pass = in.readUTF();
		Account a;
		if (type == 0) {
			a = state.accounts.byNick(user);
			if (a == null) {
				a = create(user, pass);
			} else if (!a.password.equals(pass)) {
				s.send(CMDClient.CMD_LOGIN, o -> {
					o.writeByte(0);
					o.writeInt(0);
					o.writeUTF("Sai mật khẩu! Tên đăng nhập này đã có người dùng.");
				});
				return;
			}
		} else if (type == 1) {
			a = state.accounts.byNick("guest" + user);
			if (a == null)
				a = create("guest" + user, "");
		} else {
			if (pass.length() == 0) {
				s.send(CMDClient.CMD_LOGIN, o -> {
					o.writeByte(0);
					o.writeInt(1);
					o.writeUTF("Đăng nhập Facebook thất bại.");
				});
				return;
			}
			String nick = "fb" + user.substring(Math.max(0, user.length() - 6));
			a = state.accounts.byNick(nick);
			if (a == null) {
				a = create(nick, "");
				a.idAvata = 0;
				a.linkAvatar = state.httpBase() + "/avatar/" + user + ".png";
			}
		}
		s.account = a;
		sendLoginData(s);
		for (Consumer<Session> hook : loginHooks)
			hook.accept(s);
	}

	/** A new account, mailed the welcome once. */
	private Account create(String nick, String password) {
		Account a = state.accounts.create(nick, password);
		state.mail(a, "Admin", "Chào mừng " + nick + " đến với game! Bạn được tặng 50,000 USD và 500,000 CEN.");
		return a;
	}

	private void sendLoginData(Session s) {
		final Account a = s.account;
		s.send(CMDClient.CMD_LOGIN, o -> {
			o.writeByte(1);
			a.write(o);
		});
		s.send(CMDClient.CMD_GET_SMS_STRUCTURE, o -> {
			o.writeInt(state.isCharging);
			o.writeInt(state.isHidexuchip);
			o.writeBoolean(state.is9029);
			o.writeUTF("NAP");
			o.writeUTF("8x77");
			o.writeUTF("NAP");
			o.writeUTF("8x87");
			o.writeUTF("MK");
			o.writeUTF("8x77");
			o.writeInt(state.tyleXuSangChip);
			o.writeInt(state.tyleChipSangXu);
			o.writeInt(state.limitMoneySMS);
			o.writeInt(state.limitNumSMS);
		});
		s.send(CMDClient.CMD_RATE_SCRATCH_CARD, o -> {
			long[] menhgia = { 10000, 20000, 50000, 100000, 200000, 500000 };
			o.writeInt(menhgia.length);
			for (long m : menhgia) {
				o.writeLong(m);
				o.writeLong(m);
			}
		});
		s.send(CMDClient.CMD_LIST_BET_MONEY, o -> {
			long[] usd = { 100, 500, 1000, 5000, 10000, 50000 };
			long[] cen = { 1000, 5000, 10000, 50000, 100000, 500000 };
			o.writeInt(usd.length);
			for (long m : usd)
				o.writeLong(m);
			o.writeInt(cen.length);
			for (long m : cen)
				o.writeLong(m);
		});
		s.send(CMDClient.CMD_LIST_ITEM, o -> {
			o.writeInt(6);
			for (int i : new int[] { 6, 1, 2, 3, 4, 5 }) {
				o.writeInt(i);
				o.writeLong(TableModule.price(i));
				o.writeInt(0);
			}
		});
		s.send(CMDClient.CMD_GETPHONECSKH, o -> o.writeUTF(state.hotline));
		s.send(CMDClient.CMD_GET_INBOX_MESSAGE, a::writeInbox);
		s.send(CMDClient.CMD_LIST_EVENT, o -> {
			o.writeInt(2);
			o.writeUTF("Sự kiện: Nạp thẻ lần đầu được tặng thêm 50% giá trị thẻ.");
			o.writeUTF("Sự kiện: Chơi Xóc Đĩa cuối tuần nhận quà hấp dẫn.");
		});
		s.send(CMDClient.CMD_POPUP_NOTIFY, o -> {
			o.writeInt(2);
			o.writeUTF("Thông báo");
			o.writeUTF("Chào mừng bạn đến với game. Chúc bạn chơi vui vẻ!");
			o.writeUTF("Bảo trì");
			o.writeUTF("Máy chủ sẽ bảo trì lúc 2 giờ sáng thứ Hai.");
		});
	}

	/** A 64x64 PNG square whose colour comes from the path. */
	static byte[] picture(String path) throws IOException {
		BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics2D g = img.createGraphics();
		g.setColor(new Color(path.hashCode() | 0x404040));
		g.fillRect(0, 0, 64, 64);
		g.dispose();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ImageIO.write(img, "png", bytes);
		return bytes.toByteArray();
	}

	public static void main(String[] args) throws Exception {
		GameServer g = new GameServer(args.length > 0 ? Integer.parseInt(args[0]) : 4322);
		if (args.length > 1)
			g.state.isCharging = Integer.parseInt(args[1]);
		g.start();
		System.out.println("Game server stand-in on 127.0.0.1:" + g.getPort() + ", pictures on http port " + g.getHttpPort());
		Thread.currentThread().join();
	}
}
