/*
 * Ignores the interval tick and returns the recorder's current amplitude as a double; YellingGame
 * uses it as the first map stage of its level stream.
 */
package dk.cytato.amyellinggame;

import audio.Recorder;

import io.reactivex.rxjava3.functions.Function;

final class AmplitudeSource implements Function {
    final Recorder recorder;

    AmplitudeSource(Recorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public Object apply(Object value) {
        return map((Long) value);
    }

    public final double map(Long tick) {
        return this.recorder.getAmplitude();
    }
}
