/*
 * Stand-in for the device's tilt sensor and touch screen on libGDX's headless backend: it reports
 * a fixed accelerometer reading and hands a touch to the input processor the game set.
 */
package stubs;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;

public class TiltInput extends MockInput {
    private final float x;
    private final float y;
    private InputProcessor processor;

    public TiltInput(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public float getAccelerometerX() {
        return x;
    }

    @Override
    public float getAccelerometerY() {
        return y;
    }

    @Override
    public void setInputProcessor(InputProcessor processor) {
        // MockInput discards the processor and returns null; this keeps it so touch can reach it.
        this.processor = processor;
    }

    @Override
    public InputProcessor getInputProcessor() {
        return processor;
    }

    /**
     * A tap in the middle of the screen.
     */
    public void touch() {
        processor.touchDown(240, 400, 0, 0);
        processor.touchUp(240, 400, 0, 0);
    }
}
