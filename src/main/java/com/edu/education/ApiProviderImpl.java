package com.edu.education;

/**
 * 本类必须保持无状态
 */
public class ApiProviderImpl implements ApiProvider {

    @Override
    public ApiService getApi() {
        return ApiClient.getService();
    }
}
