package unnamed;

import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;

/**
 * OSS credentials from the STS values the server hands out (key id, secret, security token).
 */
public final class CredentialProvider extends OSSStsTokenCredentialProvider {
    public CredentialProvider(String accessKeyId, String accessKeySecret, String securityToken) {
        super(accessKeyId, accessKeySecret, securityToken);
    }
}
