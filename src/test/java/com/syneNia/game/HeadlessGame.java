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
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.utils.Timer;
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
            when(gl.glGenTexture()).thenReturn(1); // a live texture has a handle; a released one has 0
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

    /** Puts back the static state a new program starts with and drops the Timer's tasks, then starts the game. */
    public static Mafia startAfresh() {
        if (Gdx.app != null) {
            Timer.instance().clear();
            Timer.instance().start();
            if (MyGame.t != null) MyGame.t.cancel();
            ((HeadlessApplication) Gdx.app).executeRunnables();
        }
        Setting.kart = true;
        Setting.help = false;
        Setting.Round = Setting.EtapIgri = 1;
        Setting.numberMafia = Setting.numberMafia_real = 3;
        Setting.game_style = Setting.MafiaTold = 0;
        Setting.med = Setting.med_real = Setting.sherif = Setting.sherif_real = Setting.don = Setting.don_real = false;
        Setting.maniac = Setting.maniac_real = Setting.putana = Setting.putana_real = false;
        Setting.bessmert = Setting.bessmert_real = false;
        Setting.twoface = Setting.twoface_real = 0;
        Sett.GolosProtiv = Sett.Twoface_buy = false;
        MyGame.restart = MyGame.present = MyGame.enterName = MyGame.selectForgot = MyGame.isMonologFinished = false;
        MenuCart.numberVote = 0;
        MenuCart.diePut = false;
        return start();
    }

    /** A touch down and up at the actor's middle, as the stage gives them; a disabled actor takes none. */
    public static void tap(Actor actor) {
        if (actor.getStage() != MyGame.stage) throw new IllegalStateException("not on the screen shown");
        if (actor.hit(actor.getWidth() / 2, actor.getHeight() / 2, true) == null) return;
        Vector2 at = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        for (InputEvent.Type type : new InputEvent.Type[]{InputEvent.Type.touchDown, InputEvent.Type.touchUp}) {
            InputEvent event = new InputEvent();
            event.setType(type);
            event.setStageX(at.x);
            event.setStageY(at.y);
            actor.fire(event);
        }
    }

    /**
     * Runs the tasks on libGDX's Timer at once, as if their time had come, and the tasks they
     * schedule in turn, drawing a frame after each step. A stopped Timer (the pause screen) runs nothing.
     */
    public static void runTimers(Mafia game) throws InterruptedException {
        Timer timer = Timer.instance();
        for (int round = 0; round < 50; round++) {
            if (!timer.isEmpty()) {
                timer.delay(-30000);
                Timer.Task mark = Timer.post(new Timer.Task() {
                    @Override
                    public void run() {
                    }
                });
                for (int i = 0; i < 300 && mark.isScheduled(); i++) Thread.sleep(1);
                if (mark.isScheduled()) {
                    mark.cancel();
                    return;
                }
                synchronized (timer) { // the Timer thread posts the due tasks while it holds this
                }
            }
            if (!((HeadlessApplication) Gdx.app).executeRunnables()) return;
            game.render();
        }
    }
}
