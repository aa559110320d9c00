package com.ys7.sdk.devops.util;

import android.content.Context;

import java.io.File;
import java.security.Provider;
import java.security.Security;

import dalvik.system.DexClassLoader;

/**
 * Loads a downloaded dependency (a dex file) and registers the security provider it carries.
 */
public class DexUtil {

    public static void loadDex(Context context, File dexFile) throws Exception {
        File optimized = context.getDir("mdp_dex", Context.MODE_PRIVATE);
        DexClassLoader loader = new DexClassLoader(dexFile.getAbsolutePath(), optimized.getAbsolutePath(),
                null, context.getClassLoader());
        Class<?> providerClass = loader.loadClass("org.bouncycastle.jce.provider.BouncyCastleProvider");
        Provider provider = (Provider) providerClass.newInstance();
        if (Security.getProvider(provider.getName()) == null) {
            Security.addProvider(provider);
        }
    }
}
