/*
 * Supplies CallbackToFutureAdapter with the completer for a Recorder encoding future. Kind 0
 * registers a VideoEncoderCallback holding the completer on recorder.F. Any other kind builds one
 * CompleterHolder and passes it to both an AudioSourceCallback on recorder.E and an
 * androidx.camera.video.j callback on recorder.H. The returned string labels the future in its
 * toString.
 */
package unnamed;

import androidx.camera.video.Recorder;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class RecorderCompleterResolver implements CallbackToFutureAdapter.Resolver {
    public final int kind;
    public final Recorder recorder;
    public final androidx.camera.video.m config;

    public RecorderCompleterResolver(Recorder recorder, androidx.camera.video.m config, int kind) {
        this.kind = kind;
        this.recorder = recorder;
        this.config = config;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (kind) {
            case 0:
                Recorder recorder = this.recorder;
                androidx.camera.video.m config = this.config;
                int i = Recorder.VIDEO_CAPABILITIES_SOURCE_CAMCORDER_PROFILE;
                recorder.F.setEncoderCallback(new VideoEncoderCallback(recorder, completer, config), recorder.e);
                return "videoEncodingFuture";
            default:
                Recorder recorder2 = this.recorder;
                androidx.camera.video.m config2 = this.config;
                int i2 = Recorder.VIDEO_CAPABILITIES_SOURCE_CAMCORDER_PROFILE;
                // The same holder instance reaches both callbacks, which also receive recorder.e.
                CompleterHolder holder = new CompleterHolder(3, recorder2, completer);
                recorder2.E.setAudioSourceCallback(recorder2.e, new AudioSourceCallback(recorder2, holder));
                recorder2.H.setEncoderCallback(new androidx.camera.video.j(recorder2, completer, holder, config2), recorder2.e);
                return "audioEncodingFuture";
        }
    }
}
