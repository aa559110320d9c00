package com.ys7.sdk.devops.util.xlog;

import java.security.Security;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * Key agreement for encrypted logs; needs the BouncyCastle provider, which init registers.
 */
public class ECDHUtils {

    public static void init() {
        if (Security.getProvider(BouncyCastleProvider.PROVIDER_NAME) == null) {
            Security.addProvider(new BouncyCastleProvider());
        }
    }
}
