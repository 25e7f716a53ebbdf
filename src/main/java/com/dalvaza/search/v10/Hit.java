package com.dalvaza.search.v10;

import jakarta.xml.bind.annotation.XmlType;

/**
 * Hit of the search.v10 namespace. Only ObjectFactory constructs it, so it binds no content.
 */
public class Hit {

    /**
     * Hit.Groups, an anonymous part of Hit. Only ObjectFactory constructs it.
     */
    @XmlType(name = "")
    public static class Groups {
    }
}
