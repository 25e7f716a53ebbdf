package com.dalvaza.search.v10;

import jakarta.xml.bind.annotation.XmlType;

/**
 * MetaContainer of the search.v10 namespace, the outer class of MetaContainer.Metas. It binds no
 * content.
 */
public class MetaContainer {

    /**
     * MetaContainer.Metas, an anonymous part of MetaContainer. Only ObjectFactory constructs it.
     */
    @XmlType(name = "")
    public static class Metas {
    }
}
