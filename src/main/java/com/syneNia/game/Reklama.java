/*
 * Shows an advertisement image over the dimmed main menu, and a touch on the image reports back
 * through the static MainMenuScreen.show_rekl flag. The constructor builds an invisible actor
 * whose bounds serve as both the hit area and the image rectangle. show creates an 800x480
 * stretched stage, installs it as MyGame.stage and as the input processor, and adds that actor.
 * render draws the menu first, then a grey overlay, then the image.
 */
package com.syneNia.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

public class Reklama implements Screen {

	final Mafia game;
    OrthographicCamera camera;
    Viewport viewport;

    Texture reklI;
    
    Actor btnYR;
    
    public Reklama (final Mafia gam) {
        game = gam;
        
        // The actor itself is never drawn; render reuses its bounds for the image, in the same
        // 800x480 virtual units the stretched viewport maps touches into.
        btnYR=new Actor();
        btnYR.setX(125);
        btnYR.setY(80);
        btnYR.setWidth(550);
        btnYR.setHeight(320);
        
        btnYR.addListener(new btnRECListner());  
        
        reklI = new Texture("Reklama.png");
    }

    @Override
	public void show(){
    	 camera = new OrthographicCamera();
         camera.setToOrtho(false, 800, 480);
         viewport = new StretchViewport(800, 480, camera);
         MyGame.stage = new Stage(viewport, game.batch);
        Gdx.input.setInputProcessor(MyGame.stage);  
        
        MyGame.stage.addActor(btnYR);     
        
    }

    @Override public void resize(int width, int height) {}
    
    @Override
    public void render (float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        
        game.menu.render(1);
        
        game.batch.begin();
        // The color stays set after the overlay, so the advertisement image below is drawn at the
        // same 0.7 alpha.
        game.batch.setColor(1, 1, 1, 0.7f); 
        game.batch.draw(MenuCart.Grey,0,0,800,480);
        
    	game.batch.draw(reklI,btnYR.getX(),btnYR.getY(),btnYR.getWidth(),btnYR.getHeight());

        game.batch.end();    
    }

    @Override public void pause() {}
    @Override public void resume() {}
    @Override public void hide() {}

    @Override
    public void dispose () {
    	reklI.dispose();
    }
    
    class btnRECListner extends InputListener{
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Returning true claims the touch, so the stage sends the rest of this gesture to this
			// listener.
			MainMenuScreen.show_rekl=true;
	        return true;
	    }
	}
    
}
