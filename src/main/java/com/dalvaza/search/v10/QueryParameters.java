package com.dalvaza.search.v10;

import jakarta.xml.bind.annotation.XmlType;

/**
 * QueryParameters of the search.v10 namespace. Only ObjectFactory constructs it, so it binds no content.
 */
public class QueryParameters {

    /**
     * QueryParameters.Collapse, an anonymous part of QueryParameters. Only ObjectFactory constructs it.
     */
    @XmlType(name = "")
    public static class Collapse {
    }

    /**
     * QueryParameters.Fields, an anonymous part of QueryParameters. Only ObjectFactory constructs it.
     */
    @XmlType(name = "")
    public static class Fields {
    }

    /**
     * QueryParameters.Groups, an anonymous part of QueryParameters. Only ObjectFactory constructs it.
     */
    @XmlType(name = "")
    public static class Groups {
    }

    /**
     * QueryParameters.Hits, an anonymous part of QueryParameters. Only ObjectFactory constructs it.
     */
    @XmlType(name = "")
    public static class Hits {
    }

    /**
     * QueryParameters.Index, an anonymous part of QueryParameters. Only ObjectFactory constructs it.
     */
    @XmlType(name = "")
    public static class Index {
    }

    /**
     * QueryParameters.Keywords, an anonymous part of QueryParameters. Only ObjectFactory constructs it.
     */
    @XmlType(name = "")
    public static class Keywords {
    }

    /**
     * QueryParameters.Parsing, an anonymous part of QueryParameters. Only ObjectFactory constructs it.
     */
    @XmlType(name = "")
    public static class Parsing {
    }

    /**
     * QueryParameters.Pattern, an anonymous part of QueryParameters. Only ObjectFactory constructs it.
     */
    @XmlType(name = "")
    public static class Pattern {
    }

    /**
     * QueryParameters.Ranking, an anonymous part of QueryParameters. Only ObjectFactory constructs it.
     */
    @XmlType(name = "")
    public static class Ranking {
    }

    /**
     * QueryParameters.Slices, an anonymous part of QueryParameters. Only ObjectFactory constructs it.
     */
    @XmlType(name = "")
    public static class Slices {
    }

    /**
     * QueryParameters.Suggestions, an anonymous part of QueryParameters. Only ObjectFactory constructs it.
     */
    @XmlType(name = "")
    public static class Suggestions {
    }

    /**
     * QueryParameters.Term, an anonymous part of QueryParameters. Only ObjectFactory constructs it.
     */
    @XmlType(name = "")
    public static class Term {
    }

    /**
     * QueryParameters.Timeout, an anonymous part of QueryParameters. Only ObjectFactory constructs it.
     */
    @XmlType(name = "")
    public static class Timeout {
    }

    /**
     * QueryParameters.VirtualFields, an anonymous part of QueryParameters. Only ObjectFactory constructs it.
     */
    @XmlType(name = "")
    public static class VirtualFields {
    }
}
