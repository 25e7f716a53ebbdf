/**
 * Makes every JAXB element in this package namespace-qualified under one namespace, written with
 * the prefix geo.
 */
@XmlSchema(namespace = "exa:com.dalvaza.geoapi.v10", elementFormDefault = XmlNsForm.QUALIFIED, xmlns = @XmlNs(prefix = "geo", namespaceURI = "exa:com.dalvaza.geoapi.v10"))
package com.dalvaza.geoapi.v10;

import jakarta.xml.bind.annotation.XmlNs;
import jakarta.xml.bind.annotation.XmlNsForm;
import jakarta.xml.bind.annotation.XmlSchema;
