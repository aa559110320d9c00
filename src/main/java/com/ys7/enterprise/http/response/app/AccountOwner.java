package com.ys7.enterprise.http.response.app;

import java.io.Serializable;

public class AccountOwner implements Serializable {
    public int saasSubAccount;
}
