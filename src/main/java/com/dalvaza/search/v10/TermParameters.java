package com.dalvaza.search.v10;

/**
 * TermParameters of the search.v10 namespace. Only ObjectFactory constructs it, so it binds no content.
 */
public class TermParameters {
}
