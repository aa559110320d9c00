// Stand-in for the Huawei scan kit's scan result (com.huawei.hms.ml.scan.HmsScan).
package com.huawei.hms.ml.scan;

public class HmsScan extends HmsScanBase {
    public HmsScan(String originalValue) {
        super(originalValue);
    }
}
