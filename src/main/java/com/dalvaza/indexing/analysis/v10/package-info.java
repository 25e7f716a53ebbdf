/**
 * Elements of this package are namespace-qualified.
 */
@XmlSchema(namespace = "exa:com.dalvaza.indexing.analysis.v10", elementFormDefault = XmlNsForm.QUALIFIED)
package com.dalvaza.indexing.analysis.v10;

import jakarta.xml.bind.annotation.XmlNsForm;
import jakarta.xml.bind.annotation.XmlSchema;
