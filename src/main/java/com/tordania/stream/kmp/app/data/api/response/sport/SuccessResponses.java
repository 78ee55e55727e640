package com.tordania.stream.kmp.app.data.api.response.sport;

/**
 * The server's plain answer; its message also says why a call was refused.
 */
public class SuccessResponses {
    public String message;
}
