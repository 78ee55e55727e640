/*
 * The user's orders that getOrders answers under value.
 */
package com.tordania.stream.kmp.app.data.api.response.sport;

import com.tordania.stream.kmp.app.data.api.entity.sport.OrdersEntity;

public class OrdersListResponse extends ListResponse<OrdersEntity> {
}
