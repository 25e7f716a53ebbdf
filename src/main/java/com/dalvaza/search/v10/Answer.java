package com.dalvaza.search.v10;

import jakarta.xml.bind.annotation.XmlType;

/**
 * Answer of the search.v10 namespace. Only ObjectFactory constructs it, so it binds no content.
 */
public class Answer {

    /**
     * Answer.Args, an anonymous part of Answer. Only ObjectFactory constructs it.
     */
    @XmlType(name = "")
    public static class Args {
    }

    /**
     * Answer.Groups, an anonymous part of Answer. Only ObjectFactory constructs it.
     */
    @XmlType(name = "")
    public static class Groups {
    }

    /**
     * Answer.Hits, an anonymous part of Answer. Only ObjectFactory constructs it.
     */
    @XmlType(name = "")
    public static class Hits {
    }

    /**
     * Answer.Keywords, an anonymous part of Answer. Only ObjectFactory constructs it.
     */
    @XmlType(name = "")
    public static class Keywords {
    }

    /**
     * Answer.MergedQuery, an anonymous part of Answer. Only ObjectFactory constructs it.
     */
    @XmlType(name = "")
    public static class MergedQuery {
    }

    /**
     * Answer.Parsing, an anonymous part of Answer. Only ObjectFactory constructs it.
     */
    @XmlType(name = "")
    public static class Parsing {
    }

    /**
     * Answer.Phrases, an anonymous part of Answer. Only ObjectFactory constructs it.
     */
    @XmlType(name = "")
    public static class Phrases {
    }

    /**
     * Answer.Promoted, an anonymous part of Answer. Only ObjectFactory constructs it.
     */
    @XmlType(name = "")
    public static class Promoted {
    }

    /**
     * Answer.Regexps, an anonymous part of Answer. Only ObjectFactory constructs it.
     */
    @XmlType(name = "")
    public static class Regexps {
    }

    /**
     * Answer.SpellcheckSuggestions, an anonymous part of Answer. Only ObjectFactory constructs it.
     */
    @XmlType(name = "")
    public static class SpellcheckSuggestions {
    }

    /**
     * Answer.Suggestions, an anonymous part of Answer. Only ObjectFactory constructs it.
     */
    @XmlType(name = "")
    public static class Suggestions {
    }

    /**
     * Answer.TickTime, an anonymous part of Answer. Only ObjectFactory constructs it.
     */
    @XmlType(name = "")
    public static class TickTime {
    }

    /**
     * Answer.Time, an anonymous part of Answer. Only ObjectFactory constructs it.
     */
    @XmlType(name = "")
    public static class Time {
    }

    /**
     * Answer.Words, an anonymous part of Answer. Only ObjectFactory constructs it.
     */
    @XmlType(name = "")
    public static class Words {
    }
}
