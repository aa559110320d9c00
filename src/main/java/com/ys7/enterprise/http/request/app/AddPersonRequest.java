package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

public class AddPersonRequest extends BaseRequest {
    public String personUrl;

    public void setPersonUrl(String personUrl) {
        this.personUrl = personUrl;
    }
}
