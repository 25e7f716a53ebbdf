package com.dalvaza.search.v10;

import jakarta.xml.bind.annotation.XmlType;

/**
 * AnswerGroup of the search.v10 namespace. Only ObjectFactory constructs it, so it binds no content.
 */
public class AnswerGroup {

    /**
     * AnswerGroup.Categories, an anonymous part of AnswerGroup. Only ObjectFactory constructs it.
     */
    @XmlType(name = "")
    public static class Categories {
    }

    /**
     * AnswerGroup.Categories2D, an anonymous part of AnswerGroup. Only ObjectFactory constructs it.
     */
    @XmlType(name = "")
    public static class Categories2D {
    }
}
