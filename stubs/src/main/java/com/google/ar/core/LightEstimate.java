// Stand-in for ARCore's LightEstimate; a test sets Session.lightEstimate.
package com.google.ar.core;

public class LightEstimate {
    public enum State { NOT_VALID, VALID }

    public final State state;
    public final float pixelIntensity;
    public final float[] colorCorrection;

    public LightEstimate(State state, float pixelIntensity, float[] colorCorrection) {
        this.state = state;
        this.pixelIntensity = pixelIntensity;
        this.colorCorrection = colorCorrection;
    }

    public State getState() { return state; }

    public float getPixelIntensity() { return pixelIntensity; }

    /**
     * Copies the four values a test supplied, where ARCore computes them from the camera image.
     */
    public void getColorCorrection(float[] out, int offset) {
        System.arraycopy(colorCorrection, 0, out, offset, 4);
    }
}
