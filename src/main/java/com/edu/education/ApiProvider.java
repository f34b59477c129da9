package com.edu.education;

/**
 * Source of the ApiService used for requests; see ApiProviderImpl.
 */
public interface ApiProvider {

    ApiService getApi();
}
