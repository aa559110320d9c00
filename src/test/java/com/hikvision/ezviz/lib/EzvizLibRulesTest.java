package com.hikvision.ezviz.lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.hikvision.ezviz.lib.encypt.Base64;
import com.hikvision.ezviz.lib.lang.ByteArrayUtil;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

/**
 * The key encodings PressAuthPwdActivity sends with a device's activation (its run against the stand-in
 * server is in linking.DeviceAddingJobsTest): the public key as Base64, and as hex then Base64.
 */
public class EzvizLibRulesTest {

    @Test
    public void keysAreSentAsStandardBase64AndHex() {
        byte[] key = {0x30, (byte) 0x82, 0x01, 0x22, 0x00, (byte) 0xff, 0x7f};
        assertEquals(java.util.Base64.getEncoder().encodeToString(key), Base64.encode(key));
        String hex = ByteArrayUtil.INSTANCE.byte2Hex(key);
        assertEquals("30820122" + "00ff7f", hex.toLowerCase());
        assertArrayEquals(key, ByteArrayUtil.INSTANCE.hex2Byte(hex));
        assertEquals(hex, new String(java.util.Base64.getDecoder().decode(Base64.encode(hex.getBytes())), StandardCharsets.UTF_8));
    }
}
