/*
 * Answers OkHttp authentication challenges. Unless the request URL is auth-exempt, it tries one
 * synchronous token refresh and retries the request with the new Authorization header. A second
 * challenge in the same chain, an empty stored token or a failed refresh leads to a forced logout
 * and a null return, which tells OkHttp to give up.
 */
package com.norvefen.aedmanage.util;

import android.content.Context;
import android.text.TextUtils;

import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.data.source.local.repository.AccountRepository;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class TokenAuthenticator implements Authenticator {

    private static final String TAG = "TokenAuthenticator";
    public final Context context;
    public AccountRepository accountRepository;

    public TokenAuthenticator(Context context) {
        // Keeps the application context so the authenticator does not hold on to the screen that
        // created it.
        this.context = context.getApplicationContext();
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        if (TokenRefreshHelper.isAuthExemptRequest(response.request().url().toString())) {
            return null;
        }
        // Counts this response plus each prior response. A retried request that is challenged
        // again has one prior response, giving 2, so it logs out instead of refreshing a second
        // time.
        int responseCount = 1;
        Response priorResponse = response.priorResponse();
        while (priorResponse != null) {
            responseCount++;
            priorResponse = priorResponse.priorResponse();
        }
        if (responseCount > 1) {
            Logger.w(TAG, "authenticate max retry reached, force logout");
            forceLogout();
            return null;
        }
        if (TextUtils.isEmpty(PreferenceSource.getAuthorization())) {
            Logger.w(TAG, "authenticate skipped: empty token, force logout");
            forceLogout();
            return null;
        }
        // Created lazily and shared with forceLogout.
        if (accountRepository == null) {
            accountRepository = new AccountRepository();
        }
        // force=true refreshes even when the stored access token still looks unexpired, because
        // the server has just rejected it.
        boolean refreshed = TokenRefreshHelper.refreshAccessTokenSync(accountRepository, true);
        if (refreshed) {
            return response.request().newBuilder()
                    .header("Authorization", PreferenceSource.getAuthorization())
                    .build();
        }
        Logger.w(TAG, "authenticate refresh failed, force logout");
        forceLogout();
        return null;
    }

    public final void forceLogout() {
        Logger.i(TAG, "session expired, force logout");
        AccountRepository repository = accountRepository;
        if (repository == null) {
            repository = new AccountRepository();
            accountRepository = repository;
        }
        repository.forceLogout(context, false, true);
    }
}
