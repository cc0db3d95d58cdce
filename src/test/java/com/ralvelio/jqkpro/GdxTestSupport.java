/*
 * Starts the game once per JVM on a headless libGDX application whose GL calls are answered by a
 * Mockito answer, and gives tests ways to act on it. Anything that touches scene2d goes through
 * onRender, which posts the work to the render thread, blocks the test thread until it finishes,
 * and rethrows any failure. Failures thrown by render() itself are stored and surface on the next
 * onRender. click, type and hit drive actors by acting at their centres, and startServer points
 * the client at a local GameServer.
 */
package com.ralvelio.jqkpro;

import static org.junit.Assert.fail;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.mockito.Mockito;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.ralvelio.jqkpro.actor.MyButton;
import com.ralvelio.jqkpro.desktop.DesktopPlatform;
import com.ralvelio.jqkpro.network.NetworkUtil;
import com.ralvelio.jqkpro.screens.MainScreen.StateGame;

import standin.server.GameServer;

/**
 * Runs ONE headless MainGame per JVM, with a mocked GL20 (ints answer 1, Strings "", shaders
 * compile and link), and lets tests act on its render thread.
 */
public final class GdxTestSupport {
	private static MainGame game;
	private static Thread renderThread;
	private static volatile Throwable renderFailure;
	private static Throwable createFailure;

	private GdxTestSupport() {
	}

	/** Boots the game on the first call and returns once its create() has run. */
	public static synchronized MainGame game() {
		if (createFailure != null) {
			throw new AssertionError("MainGame.create() failed", createFailure);
		}
		// game() is synchronized, so a second caller waits and then gets the same instance rather
		// than starting a second application.
		if (game != null) {
			return game;
		}
		GL20 gl = Mockito.mock(GL20.class, invocation -> {
			String name = invocation.getMethod().getName();
			// The status is written at position 0 of the buffer passed as the third argument.
			if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
				((IntBuffer) invocation.getArgument(2)).put(0, 1);
				return null;
			}
			Class<?> type = invocation.getMethod().getReturnType();
			if (type == int.class) {
				return 1;
			}
			return type == String.class ? "" : Mockito.RETURNS_DEFAULTS.answer(invocation);
		});
		Gdx.gl = gl;
		Gdx.gl20 = gl;
		// Gdx.gl30 is cleared, so no GL30 object is available.
		Gdx.gl30 = null;
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		try {
			// The headless backend keeps preferences under the home folder; point it at a temp folder.
			Path prefs = Files.createTempDirectory("jqkpro-prefs");
			// The preferences folder is given relative to the home directory, hence relativize.
			// deleteOnExit runs in reverse order of registration, so the inner jqkpro folder is
			// removed before its parent.
			config.preferencesDirectory = Paths.get(System.getProperty("user.home")).relativize(prefs).toString();
			prefs.toFile().deleteOnExit();
			prefs.resolve("jqkpro").toFile().deleteOnExit();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		final CountDownLatch created = new CountDownLatch(1);
		MainGame g = new MainGame(new DesktopPlatform()) {
			@Override
			public void create() {
				// create runs on the backend's loop thread. Recording that thread lets onRender
				// tell when it is already on it.
				renderThread = Thread.currentThread();
				try {
					super.create();
				} catch (Throwable t) {
					// The failure is kept, so this call and every later game() call throw it
					// rather than waiting again.
					createFailure = t;
				} finally {
					// Counted down in finally, so the waiting test thread wakes even when create
					// fails.
					created.countDown();
				}
			}

			@Override
			public void render() {
				// A failure is reported to the next onRender/waitFor instead of stopping the loop.
				try {
					super.render();
				} catch (Throwable t) {
					// Only the first failure is kept until checkRenderFailure clears it.
					if (renderFailure == null) {
						renderFailure = t;
					}
				}
			}
		};
		// The constructor starts the loop on a new thread and returns, so the latch wait below is
		// what makes game() block until create has run.
		new HeadlessApplication(g, config);
		try {
			if (!created.await(60, TimeUnit.SECONDS)) {
				fail("MainGame.create() did not run");
			}
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		if (createFailure != null) {
			throw new AssertionError("MainGame.create() failed", createFailure);
		}
		// game is only set after a successful create, so a failed boot is never returned.
		game = g;
		return game;
	}

	/** Runs r on the render thread and waits for it; its failure is rethrown here. */
	public static void onRender(final Runnable r) {
		onRender(() -> {
			r.run();
			return null;
		});
	}

	public static <T> T onRender(final Callable<T> c) {
		game();
		final Object[] result = new Object[1];
		final Throwable[] error = new Throwable[1];
		// On the render thread the task runs at once, because posting it and waiting would block
		// the only thread that can run it.
		if (Thread.currentThread() == renderThread) {
			try {
				return c.call();
			} catch (RuntimeException e) {
				throw e;
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		final CountDownLatch done = new CountDownLatch(1);
		Gdx.app.postRunnable(() -> {
			try {
				result[0] = c.call();
			} catch (Throwable t) {
				error[0] = t;
			} finally {
				done.countDown();
			}
		});
		try {
			if (!done.await(30, TimeUnit.SECONDS)) {
				fail("the render thread did not run the task");
			}
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		// The task's failure is rethrown by kind. RuntimeException and Error keep their type, so
		// assertion failures stay assertion failures; checked exceptions are wrapped.
		if (error[0] instanceof RuntimeException) {
			throw (RuntimeException) error[0];
		}
		if (error[0] instanceof Error) {
			throw (Error) error[0];
		}
		if (error[0] != null) {
			throw new RuntimeException(error[0]);
		}
		// Render failures are only checked after a posted task; a direct call on the render thread
		// returns before this point.
		checkRenderFailure();
		@SuppressWarnings("unchecked")
		T t = (T) result[0];
		return t;
	}

	/** Polls cond on the render thread until it holds or ms pass. */
	public static boolean waitFor(BooleanSupplier cond, long ms) {
		long end = System.currentTimeMillis() + ms;
		while (true) {
			// Each poll is a full onRender round trip, so a render failure ends the wait with an
			// AssertionError. Even with ms 0, the condition is checked at least once.
			if (onRender(() -> cond.getAsBoolean())) {
				return true;
			}
			if (System.currentTimeMillis() > end) {
				return false;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	private static Vector2 centre(Actor a) {
		// localToStageCoordinates applies every parent's position, scale and rotation.
		return a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2));
	}

	/** What a tap at the actor's centre reaches on its stage; null when the actor is on no stage. */
	public static Actor hit(final Actor a) {
		return onRender(() -> {
			if (a.getStage() == null)
				return null;
			Vector2 p = centre(a);
			// Passing true means only touchable actors are returned. A result other than a is how
			// a test sees that the actor is covered or not touchable.
			return a.getStage().hit(p.x, p.y, true);
		});
	}

	/** A touchDown then touchUp at the actor's centre, so its ClickListeners run. */
	public static void click(final Actor a) {
		onRender(() -> {
			Vector2 p = centre(a);
			for (InputEvent.Type type : new InputEvent.Type[] { InputEvent.Type.touchDown, InputEvent.Type.touchUp }) {
				InputEvent e = new InputEvent();
				e.setType(type);
				e.setStageX(p.x);
				e.setStageY(p.y);
				e.setPointer(0);
				e.setButton(0);
				// fire delivers the event to a and its ancestors without going through Stage.hit,
				// so a covered actor is still clicked.
				a.fire(e);
			}
		});
	}

	/** Types s into the field key by key (filters and listeners run); a field on no stage just gets the text. */
	public static void type(final TextField f, final String s) {
		onRender(() -> {
			// Cleared first, even for a field that is on no stage.
			f.setText("");
			if (f.getStage() == null) {
				f.setText(s);
				return;
			}
			// Focus is given first, as a real key press would only reach the focused field.
			f.getStage().setKeyboardFocus(f);
			InputEvent e = new InputEvent();
			e.setType(InputEvent.Type.keyTyped);
			for (char ch : s.toCharArray()) {
				// One keyTyped event is reused for every character, and each character goes
				// through the field's own default input listener.
				f.getDefaultInputListener().keyTyped(e, ch);
			}
		});
	}

	/** The value of a private field, looked up through o's class and its superclasses. */
	@SuppressWarnings("unchecked")
	public static <T> T field(Object o, String name) throws Exception {
		// The search runs from the runtime class upward, so when a subclass declares a field of
		// the same name, the subclass field wins.
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(o);
			} catch (NoSuchFieldException e) {
			}
		}
		throw new NoSuchFieldException(name);
	}

	/** Starts a server stand-in on a free port and leaves the client pointed at it, disconnected, on the login screen. */
	public static GameServer startServer() throws IOException {
		GameServer g = new GameServer(0);
		g.start();
		// The port is read back with getPort and published through the jqkpro.host and jqkpro.port
		// properties that connect() reads.
		System.setProperty("jqkpro.host", "127.0.0.1");
		System.setProperty("jqkpro.port", "" + g.getPort());
		MainGame game = game();
		onRender(() -> {
			// Closing here means the next connect() reaches the new server, and close() leaves the
			// old reader silent.
			NetworkUtil.GI().close();
			game.mainScreen.setStage(StateGame.LOGIN);
		});
		return g;
	}

	/** The first MyButton under root whose picture is the atlas region of that name. */
	public static MyButton button(Group root, String region) {
		for (Actor a : root.getChildren()) {
			// Only buttons whose up drawable is a TextureRegionDrawable holding an AtlasRegion can
			// match. The search is depth-first in child order, so the first match in drawing order
			// wins.
			if (a instanceof MyButton
					&& ((MyButton) a).getStyle().up instanceof TextureRegionDrawable) {
				TextureRegion r = ((TextureRegionDrawable) ((MyButton) a).getStyle().up).getRegion();
				if (r instanceof AtlasRegion
						&& ((AtlasRegion) r).name.equals(region))
					return (MyButton) a;
			}
			if (a instanceof Group) {
				MyButton b = button((Group) a, region);
				if (b != null)
					return b;
			}
		}
		return null;
	}

	/**
	 * The stored failure is cleared as it is thrown, so each render failure is reported only once.
	 */
	private static void checkRenderFailure() {
		Throwable t = renderFailure;
		if (t != null) {
			renderFailure = null;
			throw new AssertionError("failure on the render thread", t);
		}
	}
}
