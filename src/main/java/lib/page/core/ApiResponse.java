/*
 * Holds one API result: a numeric error code, an error message and a JSON body, filled through
 * setters and read back by callers.
 */
package lib.page.core;

import org.json.JSONObject;

/**
 * API 응답 결과를 포함
 */
public class ApiResponse {
    /**
     * CoppaConfig treats 0 here, together with a non-null body, as success, and 3002 as a reason
     * for a fast retry.
     */
    public int errorCode;
    public String errorMsg;
    public JSONObject body;

    public JSONObject getBody() {
        return body;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setBody(JSONObject body) {
        this.body = body;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "AdResponse{" +
                "errorCode=" + errorCode +
                ", errorMsg='" + errorMsg + '\'' +
                ", body='" + body + '\'' +
                '}';
    }

}
