package com.dalvaza.search.v10;

import jakarta.xml.bind.annotation.XmlType;

/**
 * Suggestion of the search.v10 namespace. Only ObjectFactory constructs it, so it binds no content.
 */
public class Suggestion {

    /**
     * Suggestion.Choices, an anonymous part of Suggestion. Only ObjectFactory constructs it.
     */
    @XmlType(name = "")
    public static class Choices {
    }
}
