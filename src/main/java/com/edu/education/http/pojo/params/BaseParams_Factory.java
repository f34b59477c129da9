/*
 * Provider that hands out one shared factory instance, while each get call builds a new
 * BaseParams.
 */
package com.edu.education.http.pojo.params;

import javax.inject.Provider;

public final class BaseParams_Factory implements Provider<BaseParams> {

    private static final BaseParams_Factory INSTANCE = new BaseParams_Factory();

    @Override
    public BaseParams get() {
        return new BaseParams();
    }

    public static Provider<BaseParams> create() {
        return INSTANCE;
    }
}
