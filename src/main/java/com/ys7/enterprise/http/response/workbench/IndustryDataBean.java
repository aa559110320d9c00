package com.ys7.enterprise.http.response.workbench;

import java.io.Serializable;

public class IndustryDataBean implements Serializable {
}
