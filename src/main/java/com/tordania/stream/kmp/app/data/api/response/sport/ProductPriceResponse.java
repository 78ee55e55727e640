/*
 * Products that both getProduct and getPriceProduct answer under value.
 */
package com.tordania.stream.kmp.app.data.api.response.sport;

import com.tordania.stream.kmp.app.data.api.entity.sport.ProductEntity;

public class ProductPriceResponse extends ListResponse<ProductEntity> {
}
