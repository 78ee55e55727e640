package com.tordania.stream.kmp.app.data.api.response.sport;

import java.util.List;

/**
 * A list that the server answers under "value".
 */
public class ListResponse<T> {
    public List<T> value;
}
