package com.ys7.enterprise.http.response.opensdk;

import com.ys7.enterprise.http.response.app.ProbDeviceInfoResponse;

public class OpenSdkProbDeviceInfoResponse extends ProbDeviceInfoResponse {
}
