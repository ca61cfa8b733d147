/*
 * TLS socket adapter built on ReflectiveSocketAdapter. configureTlsExtensions writes the ALPN list
 * from Platform.alpnProtocolNames into the socket's SSLParameters, and getSelectedProtocol reads
 * the negotiated protocol back.
 */
package unnamed;

import android.net.ssl.SSLSockets;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import okhttp3.internal.platform.Platform;

/** SocketAdapter for platforms 10+ */
public final class Android10SocketAdapter extends ReflectiveSocketAdapter {
  @Override
  public final String getSelectedProtocol(SSLSocket socket) {
    String applicationProtocol = socket.getApplicationProtocol();
    // An empty protocol string means nothing was negotiated, so both null and empty are returned
    // as null.
    return (applicationProtocol == null || applicationProtocol.isEmpty()) ? null : applicationProtocol;
  }

  public Android10SocketAdapter(Class firstClass, Class secondClass, Method firstMethod, Method secondMethod, Method thirdMethod, Method fourthMethod) {
    super(firstClass, secondClass, firstMethod, secondMethod, thirdMethod, fourthMethod);
  }

    @Override
    public final void configureTlsExtensions(SSLSocket socket, String hostname, List list) throws IOException {
        try {
            // Only sockets that SSLSockets accepts go through SslSocketHelper.prepareSocket; other
            // sockets still get their ALPN list.
            if (SSLSockets.isSupportedSocket(socket)) {
                SslSocketHelper.prepareSocket(socket);
            }
            SSLParameters sslParameters = socket.getSSLParameters();
            sslParameters.setApplicationProtocols((String[]) Platform.alpnProtocolNames(list).toArray(new String[0]));
            socket.setSSLParameters(sslParameters);
        } catch (IllegalArgumentException e) {
            // Platform IllegalArgumentException is rethrown as IOException, the exception type
            // this method declares.
            throw new IOException("Android internal error", e);
        }
    }
}
