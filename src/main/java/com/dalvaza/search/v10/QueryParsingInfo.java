package com.dalvaza.search.v10;

import jakarta.xml.bind.annotation.XmlType;

/**
 * QueryParsingInfo of the search.v10 namespace. Only ObjectFactory constructs it, so it binds no content.
 */
public class QueryParsingInfo {

    /**
     * QueryParsingInfo.Errors, an anonymous part of QueryParsingInfo. Only ObjectFactory constructs it.
     */
    @XmlType(name = "")
    public static class Errors {
    }
}
