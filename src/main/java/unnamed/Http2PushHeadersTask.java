/*
 * Handles a pushed HEADERS frame on a named OkHttp thread, whose name is filled from args. execute
 * passes the stream id, the header list and the finished flag to onHeaders on the connection's j.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.internal.NamedRunnable;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

public final class Http2PushHeadersTask extends NamedRunnable {
    public final Http2Connection connection;
    public final ArrayList requestHeaders;
    public final int streamId;
    public final boolean inFinished;

    public Http2PushHeadersTask(Http2Connection http2Connection, Object[] args, int i, ArrayList arrayList, boolean z) {
        super("OkHttp %s Push Headers[%s]", args);
        this.connection = http2Connection;
        this.streamId = i;
        this.requestHeaders = arrayList;
        this.inFinished = z;
    }

    @Override // okhttp3.internal.NamedRunnable
    public final void execute() {
        Http2Connection http2Connection = this.connection;
        boolean onHeaders = http2Connection.j.onHeaders(this.streamId, this.requestHeaders, this.inFinished);
        // A true result passes ErrorCode.CANCEL with the stream id to u.h; if that throws
        // IOException, execute returns and the id stays in w.
        if (onHeaders) {
            try {
                http2Connection.u.h(this.streamId, ErrorCode.CANCEL);
            } catch (IOException unused) {
                return;
            }
        }
        // The id is removed from w under the connection's lock after a true result or when
        // inFinished is set; otherwise it is kept.
        if (onHeaders || this.inFinished) {
            synchronized (http2Connection) {
                http2Connection.w.remove(this.streamId);
            }
        }
    }
}
