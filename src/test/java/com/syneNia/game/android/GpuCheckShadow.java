package com.syneNia.game.android;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric has no GPU: the game view's OpenGL ES 2.0 check passes.
 */
@Implements(AndroidGraphics.class)
public class GpuCheckShadow {

    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
