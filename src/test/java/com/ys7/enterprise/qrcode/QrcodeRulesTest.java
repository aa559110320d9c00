package com.ys7.enterprise.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.king.zxing.util.CodeUtils;
import com.ys7.enterprise.http.response.DeviceEntity;
import com.ys7.enterprise.qrcode.utils.DeviceQrcodeDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

/** The scanner's rules: reading a device code (serial, verify code, model), link parameters, and a code in a picture. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QrcodeRulesTest {

    @Test
    public void deviceCodeGivesSerialCodeAndModel() {
        DeviceEntity e = DeviceQrcodeDecoder.parseDeviceEntity("H\nSN1\nABCDEF\nT1/V2");
        assertEquals("SN1", e.getmSerialNoStr());
        assertEquals("ABCDEF", e.getmSerialVeryCodeStr());
        assertEquals("T1", e.getDeviceType());
        DeviceEntity crlf = com.ys7.enterprise.qrcode.utils.bs1.DeviceQrcodeDecoder.parseDeviceEntity("www.x\r\nD50000001\r\nQWERTY\r\nCS-C6N-A0 1C2WFR");
        assertEquals("D50000001", crlf.getmSerialNoStr());
        assertEquals("QWERTY", crlf.getmSerialVeryCodeStr());
        assertEquals("CS-C6N-A0", crlf.getDeviceType());
    }

    @Test
    public void linkParametersAreReadRaw() {
        Map<String, String> p = DeviceQrcodeDecoder.parseQueryParams("a?x=1&y&z=2");
        assertEquals("1", p.get("x"));
        assertEquals("", p.get("y"));
        assertEquals("2", p.get("z"));
    }

    @Test
    public void codeInAPictureIsRead() throws Exception {
        BitMatrix m = new QRCodeWriter().encode("https://app.example/join?inviteCode=ABC123", BarcodeFormat.QR_CODE, 240, 240);
        Bitmap bitmap = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) {
                bitmap.setPixel(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "code.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertEquals("https://app.example/join?inviteCode=ABC123", CodeUtils.parseQRCode(file.getPath()));
        assertNull(CodeUtils.parseQRCode(new File(file.getParent(), "missing.png").getPath()));
    }
}
