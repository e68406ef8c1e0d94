package lib.page.core;

/**
 * Receives the result or the error of an ad request.
 */
public interface AdCallback {

    void onResult(Object object, AdResponse response);

    /**
     * Called instead of onResult when the request fails.
     */
    void onError(Object object, int errorCode, String errorMessage);
}
