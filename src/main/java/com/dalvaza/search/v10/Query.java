package com.dalvaza.search.v10;

import jakarta.xml.bind.annotation.XmlType;

/**
 * Query of the search.v10 namespace. Only ObjectFactory constructs it, so it binds no content.
 */
public class Query {

    /**
     * Query.Args, an anonymous part of Query. Only ObjectFactory constructs it.
     */
    @XmlType(name = "")
    public static class Args {
    }

    /**
     * Query.Refinements, an anonymous part of Query. Only ObjectFactory constructs it.
     */
    @XmlType(name = "")
    public static class Refinements {
    }

    /**
     * Query.Sorts, an anonymous part of Query. Only ObjectFactory constructs it.
     */
    @XmlType(name = "")
    public static class Sorts {
    }

    /**
     * Query.StopWordsConfig, an anonymous part of Query. Only ObjectFactory constructs it.
     */
    @XmlType(name = "")
    public static class StopWordsConfig {
    }
}
