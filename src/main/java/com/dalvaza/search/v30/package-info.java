/**
 * Elements of this package are namespace-qualified.
 */
@XmlSchema(namespace = "exa:com.dalvaza.search.v30", elementFormDefault = XmlNsForm.QUALIFIED)
package com.dalvaza.search.v30;

import jakarta.xml.bind.annotation.XmlNsForm;
import jakarta.xml.bind.annotation.XmlSchema;
