package com.dalvaza.search.v10;

/**
 * Category of the search.v10 namespace. Only ObjectFactory constructs it, so it binds no content.
 */
public class Category {
}
