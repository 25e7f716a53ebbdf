/**
 * Elements of this package are namespace-qualified in "exa:com.dalvaza.search.v10".
 */
@XmlSchema(namespace = "exa:com.dalvaza.search.v10", elementFormDefault = XmlNsForm.QUALIFIED)
package com.dalvaza.search.v10;

import jakarta.xml.bind.annotation.XmlNsForm;
import jakarta.xml.bind.annotation.XmlSchema;
