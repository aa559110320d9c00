package com.ys7.enterprise.http.response.app;

import java.io.Serializable;

public class EquipmentIsolation implements Serializable {
    public int addType;
}
