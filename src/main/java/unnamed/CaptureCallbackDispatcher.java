/*
 * A CameraCaptureCallback whose kind picks the behaviour. Kind 0 reposts capture start and
 * processing progress to the main thread. Kind 1 feeds completed results into a
 * MetadataImageReader. Kind 2 fans each completed result out to the repeating callbacks of every
 * use case held by a UseCaseSetHolder. Any event a kind does not handle goes to the base
 * CameraCaptureCallback method, and target must be of the type its kind casts it to.
 */
package unnamed;

import androidx.camera.core.MetadataImageReader;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.internal.CameraCaptureResultImageInfo;
import androidx.camera.core.streamsharing.VirtualCameraCaptureResult;

import java.util.Iterator;
import java.util.Set;

public final class CaptureCallbackDispatcher extends CameraCaptureCallback {
    /**
     * Chooses the branch in every override. Values outside 0 to 2 behave like the base callback.
     */
    public final int kind;
    public final Object target;

    public CaptureCallbackDispatcher(final int kind, final Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCaptureCompleted(final int n, final CameraCaptureResult cameraCaptureResult) {
        switch (this.kind) {
            default: {
                super.onCaptureCompleted(n, cameraCaptureResult);
                return;
            }
            case 1: {
                super.onCaptureCompleted(n, cameraCaptureResult);
                final MetadataImageReader metadataImageReader = (MetadataImageReader)this.target;
                // Storing the entry and calling d() both happen inside the lock on a, and both are
                // skipped while e is true.
                synchronized (metadataImageReader.a) {
                    if (!metadataImageReader.e) {
                        // The stored entry is keyed by the result's timestamp.
                        metadataImageReader.i.put(cameraCaptureResult.getTimestamp(), new CameraCaptureResultImageInfo(cameraCaptureResult));
                        metadataImageReader.d();
                    }
                }
                return;
            }
            case 2: {
                super.onCaptureCompleted(n, cameraCaptureResult);
                // Forward the result to every repeating callback of each child use case
                final Iterator iterator = ((Set<UseCase>)((UseCaseSetHolder)this.target).useCases).iterator();
                while (iterator.hasNext()) {
                    final SessionConfig sessionConfig = ((UseCase)iterator.next()).getSessionConfig();
                    final Iterator<CameraCaptureCallback> iterator2 = sessionConfig.getRepeatingCameraCaptureCallbacks().iterator();
                    while (iterator2.hasNext()) {
                        // Each callback gets a new VirtualCameraCaptureResult that pairs the
                        // shared result with that use case's repeating tag bundle. With no use
                        // cases or no repeating callbacks, nothing is forwarded.
                        iterator2.next().onCaptureCompleted(n, new VirtualCameraCaptureResult(sessionConfig.getRepeatingCaptureConfig().getTagBundle(), cameraCaptureResult));
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onCaptureProcessProgressed(final int n, final int n2) {
        switch (this.kind) {
            default: {
                super.onCaptureProcessProgressed(n, n2);
                return;
            }
            case 0: {
                // Only n2 is passed on, and the capture id n is dropped. The follow-up runs on the
                // main thread whatever thread reported the progress.
                CameraXExecutors.mainThreadExecutor().execute(new IntArgRunnable(n2, 4, this));
                return;
            }
        }
    }

    @Override
    public void onCaptureStarted(final int n) {
        switch (this.kind) {
            default: {
                super.onCaptureStarted(n);
                return;
            }
            case 0: {
                // The capture id is not passed on. The follow-up is posted to the main thread.
                CameraXExecutors.mainThreadExecutor().execute(new DispatchRunnable2(18, this));
                return;
            }
        }
    }
}
