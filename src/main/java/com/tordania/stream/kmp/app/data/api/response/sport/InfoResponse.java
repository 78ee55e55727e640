/*
 * The news, events, files or videos list that getInfo answers under value.
 */
package com.tordania.stream.kmp.app.data.api.response.sport;

import com.tordania.stream.kmp.app.data.api.entity.sport.InfoEntity;

public class InfoResponse extends ListResponse<InfoEntity> {
}
