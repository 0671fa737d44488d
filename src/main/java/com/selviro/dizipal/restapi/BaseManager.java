package com.selviro.dizipal.restapi;

/**
 * Service kullanımı için temel sınıf oluşturuldu.
 */
class BaseManager {

    public BaseManager() {
    }

    /**
     * Builds a new RestApiClient, with its own OkHttp client and cache, on every call.
     */
    public RestApi getRestApiClient() {
        RestApiClient apiClient = new RestApiClient(BaseUrl.BASE_URL);
        return apiClient.getRestApi();
    }
}
