package com.ys7.enterprise.http.response;

import java.io.Serializable;

public class ScenarioInfo implements Serializable {
}
