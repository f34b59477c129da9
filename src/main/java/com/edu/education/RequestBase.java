/*
 * Holds the HttpRequests api and BaseParams for subclasses, fixed at construction.
 */
package com.edu.education;

import com.edu.education.http.pojo.params.BaseParams;

public class RequestBase {

    protected final HttpRequests api;
    protected final BaseParams params;

    public RequestBase(HttpRequests api, BaseParams params) {
        this.api = api;
        this.params = params;
    }
}
