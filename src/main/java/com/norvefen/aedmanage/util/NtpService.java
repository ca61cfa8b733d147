/*
 * Wraps an NTP time query in an RxJava Single, with NtpTimeOnSubscribe doing the query once per
 * subscription.
 */
package com.norvefen.aedmanage.util;

import io.reactivex.Single;

import unnamed.NtpTimeOnSubscribe;

public class NtpService {

    public Single<Long> getNtpTime() {
        // The system property aed.ntpServer overrides the default server; timeout 3000 is passed
        // through unchanged.
        String server = System.getProperty("aed.ntpServer", "pool.ntp.org");
        int timeout = 3000;
        return getNtpTime(server, timeout);
    }

    public Single<Long> getNtpTime(String server, int timeout) {
        return Single.create(new NtpTimeOnSubscribe(timeout, server));
    }
}
