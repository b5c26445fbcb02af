package com.obmefen.game;

import static org.mockito.AdditionalAnswers.delegatesTo;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.nio.IntBuffer;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import org.mockito.stubbing.Answer;

/**
 * Test helper: runs a listener on libGDX's headless backend with a mocked GL20 (shaders compile and
 * link, textures get handle 1, every other query reads 0), mock audio and an 800x480 screen.
 */
public final class Headless {
	public static final int WIDTH = 800, HEIGHT = 480;
	private static Thread lastLoop;

	/** Starts the app and returns once listener.create() has run on the app's thread. */
	public static HeadlessApplication start(ApplicationListener listener) throws Exception {
		// The app that ran before must have ended (exit() only asks it to) before Gdx's statics change.
		if (lastLoop != null)
			lastLoop.join(30000);
		GL20 gl = mock(GL20.class);
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		when(gl.glGenTexture()).thenReturn(1); // a disposed texture's handle goes back to 0
		Answer<Void> status = call -> {
			int query = call.getArgument(1);
			IntBuffer out = call.getArgument(2);
			out.put(0, query == GL20.GL_COMPILE_STATUS || query == GL20.GL_LINK_STATUS ? 1 : 0);
			return null;
		};
		doAnswer(status).when(gl).glGetShaderiv(anyInt(), anyInt(), any());
		doAnswer(status).when(gl).glGetProgramiv(anyInt(), anyInt(), any());
		Gdx.gl = Gdx.gl20 = gl;

		CompletableFuture<Void> created = new CompletableFuture<>();
		HeadlessApplication app = new HeadlessApplication(new ApplicationListener() {
			public void create() {
				lastLoop = Thread.currentThread();
				Graphics graphics = mock(Graphics.class, delegatesTo(Gdx.graphics));
				doReturn(WIDTH).when(graphics).getWidth();
				doReturn(HEIGHT).when(graphics).getHeight();
				Gdx.graphics = graphics;
				try {
					listener.create();
					created.complete(null);
				} catch (Throwable t) {
					created.completeExceptionally(t);
					throw t;
				}
			}
			public void resize(int width, int height) { listener.resize(width, height); }
			public void render() { listener.render(); }
			public void pause() { listener.pause(); }
			public void resume() { listener.resume(); }
			public void dispose() { listener.dispose(); }
		});
		created.get(60, TimeUnit.SECONDS);
		return app;
	}

	/** Runs code on the app's thread between two frames and returns its result. */
	public static <T> T run(Callable<T> code) throws Exception {
		CompletableFuture<T> result = new CompletableFuture<>();
		Gdx.app.postRunnable(() -> {
			try {
				result.complete(code.call());
			} catch (Throwable t) {
				result.completeExceptionally(t);
			}
		});
		return result.get(60, TimeUnit.SECONDS);
	}
}
