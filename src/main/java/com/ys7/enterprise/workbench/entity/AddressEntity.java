package com.ys7.enterprise.workbench.entity;

import java.io.Serializable;

/**
 * An office address picked on the city screen: area text, city name and street address.
 */
public class AddressEntity implements Serializable {
    public String area;
    public String cityName;
    public String address;
}
