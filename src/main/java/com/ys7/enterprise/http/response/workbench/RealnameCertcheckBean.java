package com.ys7.enterprise.http.response.workbench;

import java.io.Serializable;

public class RealnameCertcheckBean implements Serializable {
}
