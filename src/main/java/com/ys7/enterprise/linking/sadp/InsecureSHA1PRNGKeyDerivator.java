package com.ys7.enterprise.linking.sadp;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stretches a password into key bytes deterministically (same seed, same key), where newer systems no longer give
 * a seeded SHA1PRNG: successive SHA-1 digests of the seed and a block counter.
 */
final class InsecureSHA1PRNGKeyDerivator {

    private InsecureSHA1PRNGKeyDerivator() {
    }

    public static byte[] deriveInsecureKey(byte[] seed, int keySizeInBytes) {
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            byte[] key = new byte[keySizeInBytes];
            int offset = 0;
            for (int counter = 0; offset < keySizeInBytes; counter++) {
                sha1.reset();
                sha1.update(seed);
                sha1.update(new byte[]{(byte) (counter >>> 24), (byte) (counter >>> 16), (byte) (counter >>> 8), (byte) counter});
                byte[] block = sha1.digest();
                int n = Math.min(block.length, keySizeInBytes - offset);
                System.arraycopy(block, 0, key, offset, n);
                offset += n;
            }
            return key;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
