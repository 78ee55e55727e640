/*
 * A shop product as the server sends it; price is a whole number that the cart formats.
 */
package com.tordania.stream.kmp.app.data.api.entity.sport;

public class ProductEntity {
    public int id_product;
    public String category;
    public String nama;
    public int price;
}
