/*
 * Wraps an ordered, XML-bound list of StaticReportStatus entries and offers lookup, map and
 * removal helpers keyed by applicationId. The list field is public and the getter returns it live,
 * so callers, the fluent adders and the helpers all work on the same list. XML conversion follows
 * the same pattern as StaticReportStatus but uses this type's own root element. check walks the
 * entries only when asked for a deep check.
 */
package com.dalvaza.mercury.mami.search.v20;

import com.dalvaza.util.Checkable;
import com.dalvaza.util.TypedException;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.Marshaller;
import jakarta.xml.bind.Unmarshaller;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

@XmlAccessorType(XmlAccessType.FIELD)
public class StaticReportStatusList
    implements Checkable, Serializable
{

    /**
     * Entries may share an applicationId or have none; nothing here enforces uniqueness.
     */
    @XmlElement(name = "StaticReportStatus", namespace = "exa:com.dalvaza.mercury.mami.search.v20", required = true)
    public List<StaticReportStatus> staticReportStatus = new ArrayList<StaticReportStatus>( );
    
    
    // getters / setters
    public List<StaticReportStatus> getStaticReportStatus( ) {
        return staticReportStatus;
    }

    /**
     * Convenience method returning  StaticReportStatus  identified by  applicationId.
     * Returns null if no element has applicationId the _lookup value.
     *
     */
    public StaticReportStatus getStaticReportStatusByApplicationId( String _lookup ) {
        // Returns the first entry whose id equals the lookup; entries without an id are skipped,
        // so a null lookup always gives null.
        for(StaticReportStatus __v : staticReportStatus) {
            if ( __v.applicationId != null && __v.applicationId.equals(_lookup)) {
                return __v;
            }
        }
        return null;
    };

    /**
     * Convenience method returning a Map of   StaticReportStatus   keys being of type String and identified by  applicationId. 
     */
    public Map<String, StaticReportStatus> getStaticReportStatusAsMap( ) {
        // Builds a new HashMap on each call. When two entries share an id the later one wins, and
        // entries with a null id end up under the null key.
        Map<String, StaticReportStatus> map = new HashMap<String, StaticReportStatus>();
        for(StaticReportStatus __v : staticReportStatus) {
            map.put(__v.applicationId, __v);
        }
        return map;
    }

    /**
     * Convenience method removing  StaticReportStatus  identified by  applicationId.
     * Returns true iff a corresponding element was found and removed.
     *
     */
    public boolean removeStaticReportStatusByApplicationId( String _lookup ) {
        // Scans with the list iterator so the match can be removed during the scan; only the first
        // match is removed, so later entries with the same id stay.
        for(ListIterator<StaticReportStatus> it = staticReportStatus.listIterator(); it.hasNext();) {
            StaticReportStatus __v = it.next();
            if (__v.applicationId != null && __v.applicationId.equals(_lookup)) {
                it.remove();
                return true;
            }
        }
        return false;
    }
    
    /**
     * Appends in argument order without checking for duplicate ids.
     */
    public StaticReportStatusList withStaticReportStatus(StaticReportStatus... __values) {
        for (StaticReportStatus __value: __values) {
            staticReportStatus.add(__value);
        }
        return this;
    }
    public StaticReportStatusList withStaticReportStatus(Collection<StaticReportStatus> __values) {
        staticReportStatus.addAll(__values);
        return this;
    }
    

    // ctors
    public StaticReportStatusList( ) { }


    // copy ctor
    public StaticReportStatusList(final StaticReportStatusList other) {
        // Each entry is deep-copied through makeCopy, so the new list shares no entries with the
        // source.
        if ( other.staticReportStatus != null ) {
            for(StaticReportStatus it : other.staticReportStatus ) {
                staticReportStatus.add(it.makeCopy());
            }
        }
    }

    public StaticReportStatusList makeCopy() {
        return new StaticReportStatusList(this);
    }

    // reads StaticReportStatusList from InputStream
    public static StaticReportStatusList readFrom(InputStream is) throws JAXBException {
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        
        
        XMLInputFactory xif = XMLInputFactory.newFactory();
       
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);

        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        
        XMLStreamReader xsr;
		try {
			xsr = xif.createXMLStreamReader (is);
		} catch (XMLStreamException e) {
			throw new JAXBException("XMLStreamException " + e.toString() );
		}
		
        // Unwrapped and cast the same way as StaticReportStatus.readFrom, so a root of another
        // type throws ClassCastException.
        return(StaticReportStatusList)( (JAXBElement)unmarshaller.unmarshal( xsr ) ).getValue();
    }

    // writes StaticReportStatusList to OutputStream
    public void writeTo(OutputStream os) throws JAXBException, IOException {
        Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
        JAXBElement<StaticReportStatusList> element = ObjectFactory.createStaticReportStatusList(this);
        marshaller.marshal(element, os);
    }

    // creates StaticReportStatusList from String
    public static StaticReportStatusList fromString(String s) throws JAXBException, UnsupportedEncodingException  {
        return readFrom( new ByteArrayInputStream(s.getBytes("UTF-8")));
    }

    
    // returns a string representation of this object
    public String toString() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            writeTo(bos);
            return new String( bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            return "<StaticReportStatusList />" + "<!-- Error during serialization -->";
        }
    }

    public void check(boolean deep, String errorContext) throws TypedException {
        if(errorContext == null) {
            errorContext = "";
        }

        // A shallow check, or a null list, does nothing. In a deep check each entry's context
        // names the list and the entry id, or "unknown" for a null id. With caller context "cfg: "
        // and id "app1", the entry receives "cfg: in StaticReportStatusList: in StaticReportStatus
        // 'app1': ".
        if (deep && staticReportStatus != null) {
        	
            errorContext += "in " + "StaticReportStatusList: ";
            
            final String prevContext = errorContext;
            for(StaticReportStatus it : staticReportStatus) {
                {
                    // Restoring the context after each entry keeps one entry's prefix from leaking
                    // into the next entry's messages.
                    final String prevContext2 = errorContext;
                    final String identifier = it.applicationId != null? it.applicationId : "unknown";
                            errorContext += "in StaticReportStatus '" + identifier + "': ";
                    it.check(deep, errorContext);
                    errorContext = prevContext2;
                }
            }
            errorContext = prevContext;
        }
    }

    
}
