package com.dalvaza.mercury.mami.search.v20;

import com.dalvaza.mercury.errors.MercuryErrors;
import com.dalvaza.util.Checkable;
import com.dalvaza.util.TypedException;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.Marshaller;
import jakarta.xml.bind.Unmarshaller;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.NoSuchElementException;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * <p>
 * Policies can be added to the {@link RelatedTermModule}. Policies are useful for filtering the words that are added to the
 * query. For example, you can add a policy that drops the first 5 unknown terms.
 * </p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class RestrictedNode implements Checkable, Serializable {
    /** Node type to be taken into consideration */
    @XmlAttribute(name = "node")
    public String node;

    /** enums for attribute node */
    public enum Node {
        ALPHANUMVALUE("AlphanumValue"),
        ALPHANUMBWPATTERN("AlphanumBWPattern"),
        NUMERICALVALUE("NumericalValue"),
        CATEGORYVALUE("CategoryValue"),
        TRUENODE("TrueNode"),
        FALSENODE("FalseNode"),
        NOOP("NoOp");
        private final String value;
        Node(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }

        public static Node getEnum(String str) {
            for (Node item : values()) {
                if (item.value.equals(str)) return item;
            }
            throw new IllegalArgumentException("Invalid Node value: " + str);
        }
    }
    /**
     * Checks if a node is of a given kind; takes care of null values
     *
     * @param node A node
     * @param kind The kind we want to check against
     */
    public static boolean isA(String node, Node kind) {
        return node != null && kind.value.equals(node);
    }

    /**
     * Checks if a node is one of a given set of kind; takes care of null values
     *
     * @param node A node
     * @param kind The kind we want to check against
     */
    public static boolean isOneOf(String node, Node... kind) {
        if (node == null) return false;
        for (Node item: kind)
        {
            if (item.value.equals(node)) return true;
        }
        return false;
    }

    /**
     * Sets the node of the restriction from the given enum value.
     *
     * @param node The node to set with
     */
    public void setNode(Node node) {
        // Passing a null enum throws a NullPointerException; use setNode(String) to clear the
        // node.
        this.node = node.value;
    }

    /**
     * Return the node enum value for normal string value of this node.
     * Will throw a NoSuchElementException if no matching enum value.
     *
     * @return The node
     */
    public Node getNodeAsEnum() {
        // Special treatment for null value or not initialized value
        if (this.node == null) return null;
        for (Node item : Node.values()) {
            if (this.node.equals(item.value)) return item;
        }
        // A string outside the enum throws here, even though setNode(String) accepts any text. Run
        // check first to rule this out.
        throw new NoSuchElementException();
    }
    /** Maximum number of times this node can appear in the query */
    @XmlAttribute(name = "maximumCount", required = false)
    public int maximumCount = DEFAULT_MAXIMUM_COUNT;

    /** Default value for attribute maximumCount; see explanation of maximumCount for details. */
    public static final int DEFAULT_MAXIMUM_COUNT = -1;
    /** action which will be taken when the node count exceeds the limit */
    @XmlAttribute(name = "action", required = false)
    public String action = DEFAULT_ACTION;
    /** Default value for attribute action; see explanation of action for details. */
    public static final String DEFAULT_ACTION = "discard";

    /** enums for attribute action */
    public enum Action {
        DISCARD("discard"),
        CLEANUP("cleanup");
        private final String value;
        Action(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }

        public static Action getEnum(String str) {
            for (Action item : values()) {
                if (item.value.equals(str)) return item;
            }
            throw new IllegalArgumentException("Invalid Action value: " + str);
        }
    }
    /**
     * Checks if an action is of a given kind; takes care of null values
     *
     * @param node An action
     * @param kind The kind we want to check against
     */
    public static boolean isA(String node, Action kind) {
        return node != null && kind.value.equals(node);
    }

    /**
     * Checks if an action is one of a given set of kind; takes care of null values
     *
     * @param node An action
     * @param kind The kind we want to check against
     */
    public static boolean isOneOf(String node, Action... kind) {
        if (node == null) return false;
        for (Action item: kind)
        {
            if (item.value.equals(node)) return true;
        }
        return false;
    }

    /**
     * Sets the action of the restriction from the given enum value.
     *
     * @param action The action to set with
     */
    public void setAction(Action action) {
        this.action = action.value;
    }

    /**
     * Return the action enum value for normal string value of this action.
     * Will throw a NoSuchElementException if no matching enum value.
     *
     * @return The action
     */
    public Action getActionAsEnum() {
        // Special treatment for null value or not initialized value
        if (this.action == null) return null;
        for (Action item : Action.values()) {
            if (this.action.equals(item.value)) return item;
        }
        throw new NoSuchElementException();
    }

    // Setter and fluent setter for node field

    /** Node type to be taken into consideration
	*/
    public void setNode(String node) {
        this.node = node;
    }

    /** Node type to be taken into consideration
	*/
    public String getNode() {
        return node;
    }

    /** Node type to be taken into consideration
	*/
    public RestrictedNode withNode(String node) {
        this.node = node;
        return this;
    }

    // Setter and fluent setter for maximumCount field

    /** Maximum number of times this node can appear in the query
	*/
    public void setMaximumCount(int maximumCount) {
        this.maximumCount = maximumCount;
    }

    /** Maximum number of times this node can appear in the query
	*/
    public int getMaximumCount() {
        return maximumCount;
    }

    /** Maximum number of times this node can appear in the query
	*/
    public RestrictedNode withMaximumCount(int maximumCount) {
        this.maximumCount = maximumCount;
        return this;
    }

    /** Maximum number of times this node can appear in the query
	*/
    public RestrictedNode withMaximumCount(Integer maximumCount) {
        this.maximumCount = maximumCount;
        return this;
    }

    // Setter and fluent setter for action field

    /** action which will be taken when the node count exceeds the limit
	*/
    public void setAction(String action) {
        this.action = action;
    }

    /** action which will be taken when the node count exceeds the limit
	*/
    public String getAction() {
        return action;
    }

    /** action which will be taken when the node count exceeds the limit
	*/
    public RestrictedNode withAction(String action) {
        this.action = action;
        return this;
    }

    public RestrictedNode() {
    }


    public RestrictedNode(String node, int maximumCount) {
        this.node = node;
        this.maximumCount = maximumCount;
    }


    public RestrictedNode(String node, int maximumCount, String action) {
        this.node = node;
        this.maximumCount = maximumCount;
        this.action = action;
    }

    /**
     * Copy constructor used by makeCopy. All three fields are immutable or primitive, so this is a
     * complete copy.
     */
    public RestrictedNode(RestrictedNode o) {
        this.node = o.node;
        this.maximumCount = o.maximumCount;
        this.action = o.action;
    }
    public RestrictedNode makeCopy() {
        return new RestrictedNode(this);
    }

    /** Reads an object of type {@link RestrictedNode} from an XML input stream */
    public static RestrictedNode readFrom(InputStream is) throws JAXBException {
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();

        // External entities and DTDs are disabled so untrusted input cannot pull in external resources
        final XMLInputFactory xif = XMLInputFactory.newFactory();
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        final XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (XMLStreamException e) {
            throw new JAXBException("XMLStreamException " + e.toString());
        }

        return ((JAXBElement<RestrictedNode>)unmarshaller.unmarshal(xsr)).getValue();
    }

    /** Writes an object of type {@link RestrictedNode} to a {@link OutputStream} */
    public void writeTo(OutputStream os) throws JAXBException, IOException {
        Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
        JAXBElement<RestrictedNode> element = ObjectFactory.createRestrictedNode(this);
        marshaller.marshal(element, os);
    }

    /** Reads an object of type {@link RestrictedNode} from a {@link String} */
    public static RestrictedNode fromString(String s) throws JAXBException, UnsupportedEncodingException {
      return RestrictedNode.readFrom(new ByteArrayInputStream(s.getBytes("UTF-8"))); // $Policy-Encoding$
    }

    /**
     * Overrides the default implementation inherited from {@link Object}
     *
     * @return a {@link String} that represents the object as XML.
     */
    @Override
    public String toString() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            this.writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8"); // $Policy-Encoding$
        } catch (Exception e) {
            return "<RestrictedNode /><!-- Error during serialization -->";
        }
    }

    /**
     * Checks preconditions and class invariants on the object.
     */
    public void check(boolean deep, String errorContext) throws TypedException {
        if (errorContext == null) errorContext = "";
        String prevContext = errorContext;
        errorContext += "attribute '" + "node" + "' of RestrictedNode: ";
        // If the thrower returns without throwing, node.length() on the next line would
        // dereference null; the check therefore relies on it always throwing.
        if (node == null) MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + " null is not allowed");
        // The empty string is rejected before the enum test so the error message names the actual
        // problem.
        if (node.length() == 0) MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + " empty value is not allowed");
        // enum check
        if (!node.equals("AlphanumValue") && !node.equals("AlphanumBWPattern") && !node.equals("NumericalValue") && !node.equals("CategoryValue") && !node.equals("TrueNode") && !node.equals("FalseNode") && !node.equals("NoOp")) MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + "value must be one of 'AlphanumValue', 'AlphanumBWPattern', 'NumericalValue', 'CategoryValue', 'TrueNode', 'FalseNode', 'NoOp', but is '" + node + "'");
        errorContext = prevContext;
        errorContext += "attribute '" + "action" + "' of RestrictedNode: ";
        // A null action is allowed, and getActionAsEnum then returns null. An empty action is not
        // allowed.
        if (action != null && action.length() == 0) MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + " empty value is not allowed");
        // enum check
        if (action != null && !action.equals("discard") && !action.equals("cleanup")) MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + "value must be one of 'discard', 'cleanup', but is '" + action + "'");
    }
}
