package audio;

import android.content.Context;
import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * Microphone capture for the yelling game. The amplitude is MediaRecorder's peak since the last
 * read, 0..32767; the game's relative min and max are given in that unit.
 */
public final class Recorder {
    private MediaRecorder mediaRecorder;

    public final void start(Context context) {
        MediaRecorder recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        // Only the level is read; the recording itself goes to a scratch file in the cache.
        recorder.setOutputFile(new File(context.getCacheDir(), "yelling.3gp").getAbsolutePath());
        try {
            recorder.prepare();
        } catch (IOException e) {
            recorder.release();
            throw new IllegalStateException("Could not prepare the microphone", e);
        }
        recorder.start();
        this.mediaRecorder = recorder;
    }

    public final double getAmplitude() {
        MediaRecorder recorder = this.mediaRecorder;
        return recorder == null ? 0.0d : recorder.getMaxAmplitude();
    }

    public final void stop() {
        MediaRecorder recorder = this.mediaRecorder;
        if (recorder != null) {
            this.mediaRecorder = null;
            recorder.stop();
            recorder.release();
        }
    }
}
