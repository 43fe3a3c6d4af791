package com.syneNia.game;

import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import java.nio.IntBuffer;

/** Starts Mafia as the program does, on the headless backend with a stand-in for GL. */
public final class HeadlessGame {

    private HeadlessGame() {
    }

    /** The game after create(), with a mocked platform handler that gives the standard tracks. */
    public static Mafia start() {
        IActivityRequestHandler handler = mock(IActivityRequestHandler.class);
        when(handler.music(anyString())).thenReturn("x");
        return start(handler);
    }

    public static Mafia start(IActivityRequestHandler handler) {
        if (Gdx.app == null) {
            HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
            config.updatesPerSecond = -1; // no loop thread: runnables and timers run when a test says
            new HeadlessApplication(new ApplicationAdapter() {
            }, config);
            GL20 gl = mock(GL20.class);
            when(gl.glCreateShader(anyInt())).thenReturn(1);
            when(gl.glCreateProgram()).thenReturn(1);
            doAnswer(call -> ((IntBuffer) call.getArgument(2)).put(0, 1))
                    .when(gl).glGetShaderiv(anyInt(), anyInt(), any());
            doAnswer(call -> ((IntBuffer) call.getArgument(2)).put(0, (int) call.getArgument(1) == GL20.GL_LINK_STATUS ? 1 : 0))
                    .when(gl).glGetProgramiv(anyInt(), anyInt(), any());
            Gdx.gl = Gdx.gl20 = gl;
        }
        Mafia mafia = new Mafia(handler);
        mafia.create();
        return mafia;
    }
}
