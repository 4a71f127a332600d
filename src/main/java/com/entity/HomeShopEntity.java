package com.entity;

// 商城头条:结构与首页头条相同
public class HomeShopEntity extends HomeOneEntitly {
}
