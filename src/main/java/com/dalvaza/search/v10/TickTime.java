package com.dalvaza.search.v10;

import jakarta.xml.bind.annotation.XmlType;

/**
 * TickTime of the search.v10 namespace. Only ObjectFactory constructs it, so it binds no content.
 */
public class TickTime {

    /**
     * TickTime.Events, an anonymous part of TickTime. Only ObjectFactory constructs it.
     */
    @XmlType(name = "")
    public static class Events {
    }

    /**
     * TickTime.Slices, an anonymous part of TickTime. Only ObjectFactory constructs it.
     */
    @XmlType(name = "")
    public static class Slices {
    }
}
