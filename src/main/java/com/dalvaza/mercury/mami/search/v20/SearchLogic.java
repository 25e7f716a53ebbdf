/*
 * Holds one search-logic configuration that JAXB maps to and from XML, with child configuration
 * objects as elements and scalar settings as attributes. Six string-valued policy attributes
 * (three action and three report-mode settings) each get a nested enum, static isA/isOneOf tests
 * on raw strings, an enum setter and an AsEnum getter, while the plain string setters accept any
 * text. Callers build or edit an instance through setters or chaining with-methods, duplicate it
 * through the copy constructor or makeCopy, and move it through XML with readFrom, fromString,
 * writeTo and toString. The check method is the only place the scalar values and required children
 * are validated, so code that sets fields directly should call it before relying on them.
 */
package com.dalvaza.mercury.mami.search.v20;

import com.dalvaza.mercury.errors.MercuryErrors;
import com.dalvaza.search.v30.FacetsConfig;
import com.dalvaza.search.v30.HitConfig;
import com.dalvaza.search.v30.LimitsConfig;
import com.dalvaza.search.v30.RelatedTermsSynthesisConfig;
import com.dalvaza.search.v30.RelevanceConfig;
import com.dalvaza.search.v30.Sort;
import com.dalvaza.search.v30.SpellCheckerConfig;
import com.dalvaza.search.v30.VirtualFieldDefinition;
import com.dalvaza.util.Checkable;
import com.dalvaza.util.TypedException;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.Marshaller;
import jakarta.xml.bind.Unmarshaller;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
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
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Java class for SearchLogic complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class SearchLogic
    implements Checkable, Serializable
{


    /**
     * Starts as a fresh UQLConfig, and check() reports a missing object when it is null, so
     * setting it to null leaves an instance that fails validation.
     */
    @XmlElement(name = "UQLConfig", namespace = "exa:com.dalvaza.mercury.mami.search.v20", required = true)
    public UQLConfig uQLConfig = new UQLConfig();
    /**
     * Starts non-null, but check() only descends into it on a deep check and does not require it
     * to be present.
     */
    @XmlElement(name = "SpellCheckerConfig", namespace = "exa:com.dalvaza.search.v30", required = true)
    public SpellCheckerConfig spellCheckerConfig = new SpellCheckerConfig();
    /**
     * Starts null, unlike the neighbouring configs; check() validates it only when present and
     * deep, so absence passes validation.
     */
    @XmlElement(name = "RelevanceConfig", namespace = "exa:com.dalvaza.search.v30", required = true)
    public RelevanceConfig relevanceConfig;
    /**
     * Starts null; check() does not require it and examines it only on a deep check.
     */
    @XmlElement(name = "Sort", namespace = "exa:com.dalvaza.search.v30", required = true)
    public Sort sort;
    /**
     * Starts null; treated like sort by check(), validated only when present and deep.
     */
    @XmlElement(name = "HitConfig", namespace = "exa:com.dalvaza.search.v30", required = true)
    public HitConfig hitConfig;
    @XmlElement(name = "RelatedTermsSynthesisConfig", namespace = "exa:com.dalvaza.search.v30", required = true)
    public RelatedTermsSynthesisConfig relatedTermsSynthesisConfig = new RelatedTermsSynthesisConfig();
    /**
     * Starts non-null, and check() reports a missing object when it is null, so it shares the
     * presence rule of uQLConfig.
     */
    @XmlElement(name = "LimitsConfig", namespace = "exa:com.dalvaza.search.v30", required = true)
    public LimitsConfig limitsConfig = new LimitsConfig();
    /**
     * Repeated element kept in document order; names should be unique, since check() reports any
     * non-null name seen twice, while entries with a null name are skipped by that test.
     */
    @XmlElement(name = "VirtualFieldDefinition", namespace = "exa:com.dalvaza.search.v30", required = true)
    public List<VirtualFieldDefinition> virtualFieldDefinition = new ArrayList<VirtualFieldDefinition>();
    /**
     * Starts null; check() validates it only when present and deep.
     */
    @XmlElement(name = "FacetsConfig", namespace = "exa:com.dalvaza.search.v30", required = true)
    public FacetsConfig facetsConfig;
    @XmlElement(name = "PostFilterConfig", namespace = "exa:com.dalvaza.mercury.mami.search.v20", required = true)
    public PostFilterConfig postFilterConfig;
    @XmlElement(name = "ContentRestriction", namespace = "exa:com.dalvaza.mercury.mami.search.v20", required = true)
    public ContentRestriction contentRestriction;
    @XmlElement(name = "QueryRestrictionConfig", namespace = "exa:com.dalvaza.mercury.mami.search.v20", required = true)
    public QueryRestrictionConfig queryRestrictionConfig;
    /**
     * Required by check(): it must be non-null, non-empty and consist only of ASCII letters,
     * digits and underscores, so "main_logic" passes and "main-logic" fails on the hyphen.
     */
    @XmlAttribute(name = "name")
    public String name;
    /**
     * Held to the same rule as name in check(): non-null, non-empty, and only characters from
     * [A-Za-z0-9_].
     */
    @XmlAttribute(name = "tokenizationConfig")
    public String tokenizationConfig;
    @XmlAttribute(name = "dataModel")
    public String dataModel;
    @XmlAttribute(name = "customQueryProcessingFactoryClassId")
    public String customQueryProcessingFactoryClassId;
    /**
     * A primitive, so it can never be null; when the attribute is absent from the XML the
     * initializer value false remains.
     */
    @XmlAttribute(name = "fetchMasks")
    public boolean fetchMasks = false;
    /**
     * Mirrors the initializer of fetchMasks so callers can compare against the default without
     * hard-coding it.
     */
    public final static boolean DEFAULT_FETCH_MASKS = false;
    /**
     * Stored as a raw string so any text from XML or setSliceDownAction(String) is kept; check()
     * accepts null or exactly "error" or "ignore", compared case-sensitively.
     */
    @XmlAttribute(name = "sliceDownAction")
    public String sliceDownAction = "ignore";
    public final static String DEFAULT_SLICE_DOWN_ACTION = "ignore";

    /**
     * Lists the accepted sliceDownAction strings; each constant carries its XML spelling, which
     * toString returns in place of the constant name.
     */
    public static enum SliceDownAction {
        ERROR("error"),
        IGNORE("ignore");
        private final String value;

        SliceDownAction(String v) {
            value = v;
        }

        @Override
        public String toString() {
            return value;
        }

        /**
         * Maps an XML spelling to its constant by linear scan; null or an unknown spelling such as
         * "Ignore" matches nothing and raises IllegalArgumentException.
         */
        public static SliceDownAction getEnum(String v) {
            final SliceDownAction[] vs = SliceDownAction.values();
            for (SliceDownAction item : vs) {
                if (item.value.equals(v)) {
                    return item;
                }
            }
            throw new IllegalArgumentException("Invalid SliceDownAction value: " + v);
        }
    };

    /**
     * Compares a raw string with one constant's spelling, returning false for null instead of
     * failing.
     */
    public static boolean isA(String value, SliceDownAction e) {
        boolean result = ((value != null) && (e.value.equals(value)));
        return result;
    }

    /**
     * True when the string equals the spelling of any listed constant; null, or an empty list of
     * constants, gives false.
     */
    public static boolean isOneOf(String value, SliceDownAction... possibleValues) {
        boolean result = false;
        if (value != null) {
            for (SliceDownAction pv : possibleValues) {
                if (pv.value.equals(value)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Stores the constant's spelling, so a null argument raises NullPointerException when v.value
     * is read.
     */
    public void setSliceDownAction(SliceDownAction v) {
        sliceDownAction = v.value;
    }

    /**
     * Converts the stored string back to a constant: null maps to null, a known spelling to its
     * constant, and any other text raises NoSuchElementException.
     */
    public SliceDownAction getSliceDownActionAsEnum() {
        SliceDownAction result = null;
        // Empty branch on purpose: an absent attribute yields null rather than an exception.
        if (sliceDownAction == null) {
        } else {
            final SliceDownAction[] vs = SliceDownAction.values();
            for (SliceDownAction item : vs) {
                // No break, but the spellings are distinct, so at most one constant can match.
                if (sliceDownAction.equals(item.value)) {
                    result = item;
                }
            }
            if (result == null) {
                throw new NoSuchElementException();
            }
        }
        return result;
    }
    /**
     * Raw string checked by check() against "quiet", "local" and "global"; null is accepted, the
     * empty string is not.
     */
    @XmlAttribute(name = "sliceDownReportMode")
    public String sliceDownReportMode = "local";
    public final static String DEFAULT_SLICE_DOWN_REPORT_MODE = "local";

    /**
     * Same pattern as SliceDownAction with three spellings; toString gives the lowercase XML form.
     */
    public static enum SliceDownReportMode {
        QUIET("quiet"),
        LOCAL("local"),
        GLOBAL("global");
        private final String value;

        SliceDownReportMode(String v) {
            value = v;
        }

        @Override
        public String toString() {
            return value;
        }

        /**
         * Throws IllegalArgumentException for null or an unlisted spelling such as "LOCAL",
         * because the comparison is case-sensitive.
         */
        public static SliceDownReportMode getEnum(String v) {
            final SliceDownReportMode[] vs = SliceDownReportMode.values();
            for (SliceDownReportMode item : vs) {
                if (item.value.equals(v)) {
                    return item;
                }
            }
            throw new IllegalArgumentException("Invalid SliceDownReportMode value: " + v);
        }
    };

    /**
     * Null-tolerant single-value test against one constant's spelling.
     */
    public static boolean isA(String value, SliceDownReportMode e) {
        boolean result = ((value != null) && (e.value.equals(value)));
        return result;
    }

    /**
     * Returns false for null input; otherwise stops at the first listed constant whose spelling
     * matches.
     */
    public static boolean isOneOf(String value, SliceDownReportMode... possibleValues) {
        boolean result = false;
        if (value != null) {
            for (SliceDownReportMode pv : possibleValues) {
                if (pv.value.equals(value)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * A null constant raises NullPointerException; otherwise the spelling replaces any earlier raw
     * value.
     */
    public void setSliceDownReportMode(SliceDownReportMode v) {
        sliceDownReportMode = v.value;
    }

    /**
     * Returns null when unset and raises NoSuchElementException for text outside the three
     * spellings.
     */
    public SliceDownReportMode getSliceDownReportModeAsEnum() {
        SliceDownReportMode result = null;
        if (sliceDownReportMode == null) {
        } else {
            final SliceDownReportMode[] vs = SliceDownReportMode.values();
            for (SliceDownReportMode item : vs) {
                if (sliceDownReportMode.equals(item.value)) {
                    result = item;
                }
            }
            if (result == null) {
                throw new NoSuchElementException();
            }
        }
        return result;
    }
    /**
     * Raw string limited by check() to null, "error" or "ignore".
     */
    @XmlAttribute(name = "searchTimeoutAction")
    public String searchTimeoutAction = "ignore";
    public final static String DEFAULT_SEARCH_TIMEOUT_ACTION = "ignore";

    /**
     * Same two spellings as SliceDownAction but a separate type, so the constants of the two enums
     * are not interchangeable.
     */
    public static enum SearchTimeoutAction {
        ERROR("error"),
        IGNORE("ignore");
        private final String value;

        SearchTimeoutAction(String v) {
            value = v;
        }

        @Override
        public String toString() {
            return value;
        }

        /**
         * Linear lookup by spelling; an unknown value or null raises IllegalArgumentException.
         */
        public static SearchTimeoutAction getEnum(String v) {
            final SearchTimeoutAction[] vs = SearchTimeoutAction.values();
            for (SearchTimeoutAction item : vs) {
                if (item.value.equals(v)) {
                    return item;
                }
            }
            throw new IllegalArgumentException("Invalid SearchTimeoutAction value: " + v);
        }
    };

    /**
     * False for null, otherwise an exact, case-sensitive match against the constant's spelling.
     */
    public static boolean isA(String value, SearchTimeoutAction e) {
        boolean result = ((value != null) && (e.value.equals(value)));
        return result;
    }

    /**
     * Scans the supplied constants and stops at the first match; null input is never a match.
     */
    public static boolean isOneOf(String value, SearchTimeoutAction... possibleValues) {
        boolean result = false;
        if (value != null) {
            for (SearchTimeoutAction pv : possibleValues) {
                if (pv.value.equals(value)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Writes the spelling of the constant; passing null raises NullPointerException.
     */
    public void setSearchTimeoutAction(SearchTimeoutAction v) {
        searchTimeoutAction = v.value;
    }

    /**
     * Null stays null, a listed spelling becomes its constant, and anything else raises
     * NoSuchElementException.
     */
    public SearchTimeoutAction getSearchTimeoutActionAsEnum() {
        SearchTimeoutAction result = null;
        if (searchTimeoutAction == null) {
        } else {
            final SearchTimeoutAction[] vs = SearchTimeoutAction.values();
            for (SearchTimeoutAction item : vs) {
                if (searchTimeoutAction.equals(item.value)) {
                    result = item;
                }
            }
            if (result == null) {
                throw new NoSuchElementException();
            }
        }
        return result;
    }
    /**
     * Raw string that check() limits to null, "quiet", "local" or "global".
     */
    @XmlAttribute(name = "searchTimeoutReportMode")
    public String searchTimeoutReportMode = "local";
    public final static String DEFAULT_SEARCH_TIMEOUT_REPORT_MODE = "local";

    /**
     * Three-valued report mode with the same shape as SliceDownReportMode.
     */
    public static enum SearchTimeoutReportMode {
        QUIET("quiet"),
        LOCAL("local"),
        GLOBAL("global");
        private final String value;

        SearchTimeoutReportMode(String v) {
            value = v;
        }

        @Override
        public String toString() {
            return value;
        }

        /**
         * Case-sensitive lookup; null or unlisted text raises IllegalArgumentException.
         */
        public static SearchTimeoutReportMode getEnum(String v) {
            final SearchTimeoutReportMode[] vs = SearchTimeoutReportMode.values();
            for (SearchTimeoutReportMode item : vs) {
                if (item.value.equals(v)) {
                    return item;
                }
            }
            throw new IllegalArgumentException("Invalid SearchTimeoutReportMode value: " + v);
        }
    };

    /**
     * Returns false for null and otherwise compares against the one constant given.
     */
    public static boolean isA(String value, SearchTimeoutReportMode e) {
        boolean result = ((value != null) && (e.value.equals(value)));
        return result;
    }

    /**
     * True only if some supplied constant has exactly this spelling.
     */
    public static boolean isOneOf(String value, SearchTimeoutReportMode... possibleValues) {
        boolean result = false;
        if (value != null) {
            for (SearchTimeoutReportMode pv : possibleValues) {
                if (pv.value.equals(value)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Stores the lowercase spelling; a null constant raises NullPointerException.
     */
    public void setSearchTimeoutReportMode(SearchTimeoutReportMode v) {
        searchTimeoutReportMode = v.value;
    }

    /**
     * Unset gives null; text outside the three spellings raises NoSuchElementException.
     */
    public SearchTimeoutReportMode getSearchTimeoutReportModeAsEnum() {
        SearchTimeoutReportMode result = null;
        if (searchTimeoutReportMode == null) {
        } else {
            final SearchTimeoutReportMode[] vs = SearchTimeoutReportMode.values();
            for (SearchTimeoutReportMode item : vs) {
                if (searchTimeoutReportMode.equals(item.value)) {
                    result = item;
                }
            }
            if (result == null) {
                throw new NoSuchElementException();
            }
        }
        return result;
    }
    /**
     * Raw string that check() limits to null, "error" or "ignore".
     */
    @XmlAttribute(name = "searchLimitAction")
    public String searchLimitAction = "ignore";
    public final static String DEFAULT_SEARCH_LIMIT_ACTION = "ignore";

    /**
     * Two-valued action enum, distinct from the other two action enums even though the spellings
     * are the same.
     */
    public static enum SearchLimitAction {
        ERROR("error"),
        IGNORE("ignore");
        private final String value;

        SearchLimitAction(String v) {
            value = v;
        }

        @Override
        public String toString() {
            return value;
        }

        /**
         * Returns the constant whose spelling equals v, or raises IllegalArgumentException when
         * none does.
         */
        public static SearchLimitAction getEnum(String v) {
            final SearchLimitAction[] vs = SearchLimitAction.values();
            for (SearchLimitAction item : vs) {
                if (item.value.equals(v)) {
                    return item;
                }
            }
            throw new IllegalArgumentException("Invalid SearchLimitAction value: " + v);
        }
    };

    /**
     * Null-tolerant equality test against one constant's spelling.
     */
    public static boolean isA(String value, SearchLimitAction e) {
        boolean result = ((value != null) && (e.value.equals(value)));
        return result;
    }

    /**
     * False for null; otherwise true at the first matching constant among those passed.
     */
    public static boolean isOneOf(String value, SearchLimitAction... possibleValues) {
        boolean result = false;
        if (value != null) {
            for (SearchLimitAction pv : possibleValues) {
                if (pv.value.equals(value)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Replaces the stored value with the constant's spelling; null raises NullPointerException.
     */
    public void setSearchLimitAction(SearchLimitAction v) {
        searchLimitAction = v.value;
    }

    /**
     * Maps the stored string back: null to null, an unknown value to NoSuchElementException.
     */
    public SearchLimitAction getSearchLimitActionAsEnum() {
        SearchLimitAction result = null;
        if (searchLimitAction == null) {
        } else {
            final SearchLimitAction[] vs = SearchLimitAction.values();
            for (SearchLimitAction item : vs) {
                if (searchLimitAction.equals(item.value)) {
                    result = item;
                }
            }
            if (result == null) {
                throw new NoSuchElementException();
            }
        }
        return result;
    }
    /**
     * Raw string that check() limits to null, "quiet", "local" or "global".
     */
    @XmlAttribute(name = "searchLimitReportMode")
    public String searchLimitReportMode = "local";
    public final static String DEFAULT_SEARCH_LIMIT_REPORT_MODE = "local";

    /**
     * Three-valued report mode paired with searchLimitAction, laid out like the other report-mode
     * enums.
     */
    public static enum SearchLimitReportMode {
        QUIET("quiet"),
        LOCAL("local"),
        GLOBAL("global");
        private final String value;

        SearchLimitReportMode(String v) {
            value = v;
        }

        @Override
        public String toString() {
            return value;
        }

        /**
         * Throws IllegalArgumentException for null or for any spelling outside the three listed.
         */
        public static SearchLimitReportMode getEnum(String v) {
            final SearchLimitReportMode[] vs = SearchLimitReportMode.values();
            for (SearchLimitReportMode item : vs) {
                if (item.value.equals(v)) {
                    return item;
                }
            }
            throw new IllegalArgumentException("Invalid SearchLimitReportMode value: " + v);
        }
    };

    /**
     * Single-constant test that treats null as a non-match.
     */
    public static boolean isA(String value, SearchLimitReportMode e) {
        boolean result = ((value != null) && (e.value.equals(value)));
        return result;
    }

    /**
     * Multi-constant test; an empty list of constants or a null value yields false.
     */
    public static boolean isOneOf(String value, SearchLimitReportMode... possibleValues) {
        boolean result = false;
        if (value != null) {
            for (SearchLimitReportMode pv : possibleValues) {
                if (pv.value.equals(value)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Stores the spelling; a null argument raises NullPointerException.
     */
    public void setSearchLimitReportMode(SearchLimitReportMode v) {
        searchLimitReportMode = v.value;
    }

    /**
     * Null maps to null; unrecognised text raises NoSuchElementException instead of returning
     * null.
     */
    public SearchLimitReportMode getSearchLimitReportModeAsEnum() {
        SearchLimitReportMode result = null;
        if (searchLimitReportMode == null) {
        } else {
            final SearchLimitReportMode[] vs = SearchLimitReportMode.values();
            for (SearchLimitReportMode item : vs) {
                if (searchLimitReportMode.equals(item.value)) {
                    result = item;
                }
            }
            if (result == null) {
                throw new NoSuchElementException();
            }
        }
        return result;
    }
    /**
     * Primitive defaulting to true, so an absent XML attribute leaves it enabled.
     */
    @XmlAttribute(name = "retrieveSourceField")
    public boolean retrieveSourceField = true;
    public final static boolean DEFAULT_RETRIEVE_SOURCE_FIELD = true;
    /**
     * Primitive defaulting to true; the constant below repeats that default.
     */
    @XmlAttribute(name = "handleNegativeSecurityTokens")
    public boolean handleNegativeSecurityTokens = true;
    public final static boolean DEFAULT_HANDLE_NEGATIVE_SECURITY_TOKENS = true;
    /**
     * Starts non-null; check() descends into it last, and only when present and deep.
     */
    @XmlElement(name = "TimezoneConfig", namespace = "exa:com.dalvaza.mercury.mami.search.v20", required = true)
    public TimezoneConfig timezoneConfig = new TimezoneConfig();

    /**
     * @param value allowed object is  {@link UQLConfig } 
     */
    public void setUQLConfig(UQLConfig value) {
        this.uQLConfig = value;

    }

    /**
     * @return possible object is  {@link UQLConfig } 
     */
    public UQLConfig getUQLConfig() {
        return uQLConfig;
    }

    /**
     * Chaining form of setUQLConfig; null is accepted here, but check() will then report the
     * missing object.
     */
    public SearchLogic withUQLConfig(UQLConfig value) {
        this.uQLConfig = value;
        return this;
    }

    /**
     * @param value allowed object is  {@link SpellCheckerConfig } 
     */
    public void setSpellCheckerConfig(SpellCheckerConfig value) {
        this.spellCheckerConfig = value;

    }

    /**
     * @return possible object is  {@link SpellCheckerConfig } 
     */
    public SpellCheckerConfig getSpellCheckerConfig() {
        return spellCheckerConfig;
    }

    public SearchLogic withSpellCheckerConfig(SpellCheckerConfig value) {
        this.spellCheckerConfig = value;
        return this;
    }

    /**
     * @param value allowed object is  {@link RelevanceConfig } 
     */
    public void setRelevanceConfig(RelevanceConfig value) {
        this.relevanceConfig = value;
    }

    /**
     * @return possible object is  {@link RelevanceConfig } 
     */
    public RelevanceConfig getRelevanceConfig() {
        return relevanceConfig;
    }

    public SearchLogic withRelevanceConfig(RelevanceConfig value) {
        this.relevanceConfig = value;
        return this;
    }

    /**
     * @param value allowed object is  {@link Sort } 
     */
    public void setSort(Sort value) {
        this.sort = value;
    }

    /**
     * @return possible object is  {@link Sort } 
     */
    public Sort getSort() {
        return sort;
    }

    public SearchLogic withSort(Sort value) {
        this.sort = value;
        return this;
    }

    /**
     * @param value allowed object is  {@link HitConfig } 
     */
    public void setHitConfig(HitConfig value) {
        this.hitConfig = value;

    }

    /**
     * @return possible object is  {@link HitConfig } 
     */
    public HitConfig getHitConfig() {
        return hitConfig;
    }

    public SearchLogic withHitConfig(HitConfig value) {
        this.hitConfig = value;
        return this;
    }

    /**
     * @param value allowed object is  {@link RelatedTermsSynthesisConfig } 
     */
    public void setRelatedTermsSynthesisConfig(RelatedTermsSynthesisConfig value) {
        this.relatedTermsSynthesisConfig = value;

    }

    /**
     * @return possible object is  {@link RelatedTermsSynthesisConfig } 
     */
    public RelatedTermsSynthesisConfig getRelatedTermsSynthesisConfig() {
        return relatedTermsSynthesisConfig;
    }

    public SearchLogic withRelatedTermsSynthesisConfig(RelatedTermsSynthesisConfig value) {
        this.relatedTermsSynthesisConfig = value;
        return this;
    }

    /**
     * @param value allowed object is  {@link LimitsConfig } 
     */
    public void setLimitsConfig(LimitsConfig value) {
        this.limitsConfig = value;

    }

    /**
     * @return possible object is  {@link LimitsConfig } 
     */
    public LimitsConfig getLimitsConfig() {
        return limitsConfig;
    }

    /**
     * Chaining setter; null is stored as given, but check() reports a missing limitsConfig
     * afterwards.
     */
    public SearchLogic withLimitsConfig(LimitsConfig value) {
        this.limitsConfig = value;
        return this;
    }

    /**
     * @return  
     *     repeatable property getVirtualFieldDefinition
     *     {@link List<VirtualFieldDefinition> }
     * 
     */
    public List<VirtualFieldDefinition> getVirtualFieldDefinition() {
        // Returns the live list, so callers that add or remove entries change this object
        // directly.
        return virtualFieldDefinition;
    }

    /**
     * @param _lookup allowed object is  {@link String } 
     */
    public VirtualFieldDefinition getVirtualFieldDefinitionByName(String _lookup) {
        // Returns the first entry whose non-null name equals the lookup; a null lookup matches
        // nothing and yields null.
        for (VirtualFieldDefinition __v : virtualFieldDefinition) {
            if ((__v.name != null) && (__v.name.equals(_lookup))) {
                return __v;
            }
        }
        return null;
    }

    /**
     * 
     * @return always not null, map of VirtualFieldDefinition indexed by name
     */
    public Map<String, VirtualFieldDefinition> getVirtualFieldDefinitionAsMap() {
        // Built fresh on each call; with duplicate names the later entry overwrites the earlier
        // one in the map, and entries with a null name share the null key.
        Map<String, VirtualFieldDefinition> result = new HashMap<String, VirtualFieldDefinition>();
        for (VirtualFieldDefinition __v : virtualFieldDefinition) {
            result.put(__v.name, __v);
        }
        return result;
    }

    /**
     * @param _lookup allowed object is  {@link String } 
     */
    public boolean removeVirtualFieldDefinitionByName(String _lookup) {
        // Removes at most one entry, the first with a matching non-null name, through the iterator
        // so the list is not modified behind the loop.
        ListIterator<VirtualFieldDefinition> it = virtualFieldDefinition.listIterator();
        while (it.hasNext()) {
            VirtualFieldDefinition __v = it.next();
            if ((__v.name != null) && (__v.name.equals(_lookup))) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    /**
     * Appends in argument order without checking for names already present; duplicates surface
     * only in check().
     */
    public SearchLogic withVirtualFieldDefinition(VirtualFieldDefinition... __values) {
        for (VirtualFieldDefinition __value : __values) {
            virtualFieldDefinition.add(__value);
        }
        return this;
    }

    /**
     * Appends all elements of the collection in its iteration order; a null collection raises
     * NullPointerException.
     */
    public SearchLogic withVirtualFieldDefinition(Collection<VirtualFieldDefinition> __values) {
        virtualFieldDefinition.addAll(__values);
        return this;
    }

    /**
     * @param value allowed object is  {@link FacetsConfig } 
     */
    public void setFacetsConfig(FacetsConfig value) {
        this.facetsConfig = value;

    }

    /**
     * @return possible object is  {@link FacetsConfig } 
     */
    public FacetsConfig getFacetsConfig() {
        return facetsConfig;
    }

    public SearchLogic withFacetsConfig(FacetsConfig value) {
        this.facetsConfig = value;
        return this;
    }

    /**
     * @param value allowed object is  {@link PostFilterConfig } 
     */
    public void setPostFilterConfig(PostFilterConfig value) {
        this.postFilterConfig = value;

    }

    /**
     * @return possible object is  {@link PostFilterConfig } 
     */
    public PostFilterConfig getPostFilterConfig() {
        return postFilterConfig;
    }

    public SearchLogic withPostFilterConfig(PostFilterConfig value) {
        this.postFilterConfig = value;
        return this;
    }

    /**
     * @param value allowed object is  {@link ContentRestriction } 
     */
    public void setContentRestriction(ContentRestriction value) {
        this.contentRestriction = value;

    }

    /**
     * @return possible object is  {@link ContentRestriction } 
     */
    public ContentRestriction getContentRestriction() {
        return contentRestriction;
    }

    public SearchLogic withContentRestriction(ContentRestriction value) {
        this.contentRestriction = value;
        return this;
    }

    /**
     * @param value allowed object is  {@link QueryRestrictionConfig } 
     */
    public void setQueryRestrictionConfig(QueryRestrictionConfig value) {
        this.queryRestrictionConfig = value;

    }

    /**
     * @return possible object is  {@link QueryRestrictionConfig } 
     */
    public QueryRestrictionConfig getQueryRestrictionConfig() {
        return queryRestrictionConfig;
    }

    public SearchLogic withQueryRestrictionConfig(QueryRestrictionConfig value) {
        this.queryRestrictionConfig = value;
        return this;
    }

    /**
     * @param value allowed object is  {@link String } 
     */
    public void setName(String value) {
        this.name = value;

    }

    /**
     * @return possible object is  {@link String } 
     */
    public String getName() {
        return name;
    }

    public SearchLogic withName(String value) {
        this.name = value;
        return this;
    }

    /**
     * @param value allowed object is  {@link String } 
     */
    public void setTokenizationConfig(String value) {
        this.tokenizationConfig = value;

    }

    /**
     * @return possible object is  {@link String } 
     */
    public String getTokenizationConfig() {
        return tokenizationConfig;
    }

    public SearchLogic withTokenizationConfig(String value) {
        this.tokenizationConfig = value;
        return this;
    }

    /**
     * @param value allowed object is  {@link String } 
     */
    public void setDataModel(String value) {
        this.dataModel = value;

    }

    /**
     * @return possible object is  {@link String } 
     */
    public String getDataModel() {
        return dataModel;
    }

    public SearchLogic withDataModel(String value) {
        this.dataModel = value;
        return this;
    }

    /**
     * @param value allowed object is  {@link String } 
     */
    public void setCustomQueryProcessingFactoryClassId(String value) {
        this.customQueryProcessingFactoryClassId = value;

    }

    /**
     * @return possible object is  {@link String } 
     */
    public String getCustomQueryProcessingFactoryClassId() {
        return customQueryProcessingFactoryClassId;
    }

    public SearchLogic withCustomQueryProcessingFactoryClassId(String value) {
        this.customQueryProcessingFactoryClassId = value;
        return this;
    }

    /**
     * @param value allowed object is  boolean 
     */
    public void setFetchMasks(boolean value) {
        this.fetchMasks = value;

    }

    /**
     * @return possible object is  boolean 
     */
    public boolean isFetchMasks() {
        return fetchMasks;
    }

    public SearchLogic withFetchMasks(boolean value) {
        this.fetchMasks = value;
        return this;
    }

    /**
     * @param value allowed object is  boolean 
     */
    public SearchLogic withFetchMasks(Boolean value) {
        // Auto-unboxes the argument, so passing null raises NullPointerException rather than
        // clearing the flag.
        this.fetchMasks = value;
        return this;
    }

    /**
     * @param value allowed object is  {@link String } 
     */
    public void setSliceDownAction(String value) {
        // Accepts any string, including spellings the enum lacks; only check() or the AsEnum
        // getter reject them.
        this.sliceDownAction = value;

    }

    /**
     * @return possible object is  {@link String } 
     */
    public String getSliceDownAction() {
        return sliceDownAction;
    }

    public SearchLogic withSliceDownAction(String value) {
        this.sliceDownAction = value;
        return this;
    }

    /**
     * @param value allowed object is  {@link String } 
     */
    public void setSliceDownReportMode(String value) {
        this.sliceDownReportMode = value;

    }

    /**
     * @return possible object is  {@link String } 
     */
    public String getSliceDownReportMode() {
        return sliceDownReportMode;
    }

    public SearchLogic withSliceDownReportMode(String value) {
        this.sliceDownReportMode = value;
        return this;
    }

    /**
     * @param value allowed object is  {@link String } 
     */
    public void setSearchTimeoutAction(String value) {
        this.searchTimeoutAction = value;

    }

    /**
     * @return possible object is  {@link String } 
     */
    public String getSearchTimeoutAction() {
        return searchTimeoutAction;
    }

    public SearchLogic withSearchTimeoutAction(String value) {
        this.searchTimeoutAction = value;
        return this;
    }

    /**
     * @param value allowed object is  {@link String } 
     */
    public void setSearchTimeoutReportMode(String value) {
        this.searchTimeoutReportMode = value;

    }

    /**
     * @return possible object is  {@link String } 
     */
    public String getSearchTimeoutReportMode() {
        return searchTimeoutReportMode;
    }

    public SearchLogic withSearchTimeoutReportMode(String value) {
        this.searchTimeoutReportMode = value;
        return this;
    }

    /**
     * @param value allowed object is  {@link String } 
     */
    public void setSearchLimitAction(String value) {
        this.searchLimitAction = value;

    }

    /**
     * @return possible object is  {@link String } 
     */
    public String getSearchLimitAction() {
        return searchLimitAction;
    }

    public SearchLogic withSearchLimitAction(String value) {
        this.searchLimitAction = value;
        return this;
    }

    /**
     * @param value allowed object is  {@link String } 
     */
    public void setSearchLimitReportMode(String value) {
        this.searchLimitReportMode = value;

    }

    /**
     * @return possible object is  {@link String } 
     */
    public String getSearchLimitReportMode() {
        return searchLimitReportMode;
    }

    public SearchLogic withSearchLimitReportMode(String value) {
        this.searchLimitReportMode = value;
        return this;
    }

    /**
     * @param value allowed object is  boolean 
     */
    public void setRetrieveSourceField(boolean value) {
        this.retrieveSourceField = value;

    }

    /**
     * @return possible object is  boolean 
     */
    public boolean isRetrieveSourceField() {
        return retrieveSourceField;
    }

    public SearchLogic withRetrieveSourceField(boolean value) {
        this.retrieveSourceField = value;
        return this;
    }

    /**
     * @param value allowed object is  boolean 
     */
    public SearchLogic withRetrieveSourceField(Boolean value) {
        // Unboxes its argument, so a null Boolean raises NullPointerException.
        this.retrieveSourceField = value;
        return this;
    }

    /**
     * @param value allowed object is  boolean 
     */
    public void setHandleNegativeSecurityTokens(boolean value) {
        this.handleNegativeSecurityTokens = value;

    }

    /**
     * @return possible object is  boolean 
     */
    public boolean isHandleNegativeSecurityTokens() {
        return handleNegativeSecurityTokens;
    }

    public SearchLogic withHandleNegativeSecurityTokens(boolean value) {
        this.handleNegativeSecurityTokens = value;
        return this;
    }

    /**
     * @param value allowed object is  boolean 
     */
    public SearchLogic withHandleNegativeSecurityTokens(Boolean value) {
        // Same unboxing as the other Boolean overloads: null cannot be stored in the primitive
        // field.
        this.handleNegativeSecurityTokens = value;
        return this;
    }

    /**
     * @param value allowed object is  {@link TimezoneConfig } 
     */
    public void setTimezoneConfig(TimezoneConfig value) {
        this.timezoneConfig = value;

    }

    /**
     * @return possible object is  {@link TimezoneConfig } 
     */
    public TimezoneConfig getTimezoneConfig() {
        return timezoneConfig;
    }

    public SearchLogic withTimezoneConfig(TimezoneConfig value) {
        this.timezoneConfig = value;
        return this;
    }

    /**
     * Leaves every field at its initializer value: six objects created, four children null, the
     * list empty, the policy strings at their defaults.
     */
    public SearchLogic() {
    }

    /**
     * Copy constructor.
     * 
     */
    public SearchLogic(SearchLogic o) {
        // Field initializers have already run, so each branch replaces a freshly created default
        // with a copy of the source value or with null to match the source.
        if (o.uQLConfig != null) {
            this.uQLConfig = o.uQLConfig.makeCopy();
        } else {
            this.uQLConfig = null;
        }
        if (o.spellCheckerConfig != null) {
            this.spellCheckerConfig = o.spellCheckerConfig.makeCopy();
        } else {
            this.spellCheckerConfig = null;
        }
        if (o.relevanceConfig != null) {
            this.relevanceConfig = o.relevanceConfig.makeCopy();
        } else {
            this.relevanceConfig = null;
        }
        if (o.sort != null) {
            this.sort = o.sort.makeCopy();
        } else {
            this.sort = null;
        }
        if (o.hitConfig != null) {
            this.hitConfig = o.hitConfig.makeCopy();
        } else {
            this.hitConfig = null;
        }
        if (o.relatedTermsSynthesisConfig != null) {
            this.relatedTermsSynthesisConfig = o.relatedTermsSynthesisConfig.makeCopy();
        } else {
            this.relatedTermsSynthesisConfig = null;
        }
        if (o.limitsConfig != null) {
            this.limitsConfig = o.limitsConfig.makeCopy();
        } else {
            this.limitsConfig = null;
        }
        // Entries are appended to the list created by the field initializer, so a source with a
        // null list yields an empty list rather than null; a null entry raises
        // NullPointerException on makeCopy.
        if (o.virtualFieldDefinition != null) {
            for (VirtualFieldDefinition it : o.virtualFieldDefinition) {
                this.virtualFieldDefinition.add(it.makeCopy());
            }
        }
        if (o.facetsConfig != null) {
            this.facetsConfig = o.facetsConfig.makeCopy();
        } else {
            this.facetsConfig = null;
        }
        if (o.postFilterConfig != null) {
            this.postFilterConfig = o.postFilterConfig.makeCopy();
        } else {
            this.postFilterConfig = null;
        }
        if (o.contentRestriction != null) {
            this.contentRestriction = o.contentRestriction.makeCopy();
        } else {
            this.contentRestriction = null;
        }
        if (o.queryRestrictionConfig != null) {
            this.queryRestrictionConfig = o.queryRestrictionConfig.makeCopy();
        } else {
            this.queryRestrictionConfig = null;
        }
        // Strings are immutable and primitives are copied by value, so assigning these directly
        // keeps the two instances independent.
        this.name = o.name;
        this.tokenizationConfig = o.tokenizationConfig;
        this.dataModel = o.dataModel;
        this.customQueryProcessingFactoryClassId = o.customQueryProcessingFactoryClassId;
        this.fetchMasks = o.fetchMasks;
        this.sliceDownAction = o.sliceDownAction;
        this.sliceDownReportMode = o.sliceDownReportMode;
        this.searchTimeoutAction = o.searchTimeoutAction;
        this.searchTimeoutReportMode = o.searchTimeoutReportMode;
        this.searchLimitAction = o.searchLimitAction;
        this.searchLimitReportMode = o.searchLimitReportMode;
        this.retrieveSourceField = o.retrieveSourceField;
        this.handleNegativeSecurityTokens = o.handleNegativeSecurityTokens;
        if (o.timezoneConfig != null) {
            this.timezoneConfig = o.timezoneConfig.makeCopy();
        } else {
            this.timezoneConfig = null;
        }
    }

    /**
     * Create a deep copy.
     * 
     */
    public SearchLogic makeCopy() {
        return new SearchLogic(this);
    }

    /**
     * Parses XML from the stream into a SearchLogic, using the context from ObjectFactory and a
     * StAX reader.
     */
    public static SearchLogic readFrom(InputStream is)
            throws JAXBException {
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        XMLInputFactory xif = XMLInputFactory.newFactory();
        // External entities and DTD processing are switched off on the StAX factory, so the parser
        // neither resolves entity references nor processes a document type definition.
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES,
                        Boolean.FALSE);
        xif.setProperty(XMLInputFactory.SUPPORT_DTD,
                        Boolean.FALSE);
        XMLStreamReader xsr = null;
        try {
            // A stream-setup failure is rethrown as JAXBException carrying only the original
            // exception's text, so callers handle a single checked exception type.
            xsr = xif.createXMLStreamReader(is);
        } catch (XMLStreamException e) {
            throw new JAXBException("XMLStreamException " + e.toString());
        }
        // Unmarshal is expected to return a JAXBElement wrapping SearchLogic; any other root value
        // would fail this cast with ClassCastException.
        return ((JAXBElement<SearchLogic>) unmarshaller.unmarshal(xsr)).getValue();
    }

    @SuppressWarnings({
        "unchecked"
    })
    public void writeTo(OutputStream os)
            throws JAXBException, IOException {
        // A new marshaller is created on each call from the shared context held by ObjectFactory.
        Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        // Fragment mode leaves out the XML declaration, so the output can be embedded in a larger
        // document; formatted output adds line breaks and indentation.
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
        // The instance is wrapped through ObjectFactory because the class itself carries no
        // root-element annotation naming the outer element.
        JAXBElement<SearchLogic> element = ObjectFactory.createSearchLogic((SearchLogic) this);
        marshaller.marshal(element, os);
    }

    public static SearchLogic fromString(String s)
            throws JAXBException, UnsupportedEncodingException {
        // Encodes the text as UTF-8 bytes and reuses readFrom, so both entry points share the same
        // hardened parser settings.
        return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
    }

    @Override
    public String toString() {
        // Serialises through writeTo into memory and decodes the bytes as UTF-8, the same encoding
        // fromString uses, so the two round-trip.
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
        }
        // Any exception during serialisation is swallowed and this fixed placeholder is returned,
        // so toString never throws.
        return "<SearchLogic />" +
                "<!-- " + "Error during serialization" + " -->";
    }

    /**
     * Validates this object and, when deep is true, its children; errorContext is a prefix
     * prepended to every message, and each block extends it for its own messages, then restores
     * the saved value so later messages keep the caller's prefix.
     */
    public void check(boolean deep, String errorContext)
            throws TypedException {
        // A null prefix becomes the empty string, so the concatenations below never produce the
        // text "null".
        if (errorContext == null) {
            errorContext = "";
        }
        // The deep check of a child runs before its presence test, so a present but invalid
        // uQLConfig is reported ahead of any later problem.
        if (deep) {
            if (uQLConfig != null) {
                uQLConfig.check(deep, errorContext);
            }
        }
        final String prevContext = errorContext;
        // One of only two child objects whose absence is reported; the others pass when null.
        if (uQLConfig == null) {
            MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + "missing object: uQLConfig");
        }

        errorContext = prevContext;
        if (deep) {
            if (spellCheckerConfig != null) {
                spellCheckerConfig.check(deep, errorContext);
            }
        }
        if (deep) {
            if (relevanceConfig != null) {
                relevanceConfig.check(deep, errorContext);
            }
        }
        if (deep) {
            if (sort != null) {
                sort.check(deep, errorContext);
            }
        }
        if (deep) {
            if (hitConfig != null) {
                hitConfig.check(deep, errorContext);
            }
        }
        if (deep) {
            if (relatedTermsSynthesisConfig != null) {
                relatedTermsSynthesisConfig.check(deep, errorContext);
            }
        }
        if (deep) {
            if (limitsConfig != null) {
                limitsConfig.check(deep, errorContext);
            }
        }
        // Second required child: limitsConfig must be present whatever the value of deep.
        final String prevContext1 = errorContext;
        if (limitsConfig == null) {
            MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + "missing object: limitsConfig");
        }

        errorContext = prevContext1;
        // For each definition the prefix grows to "in SearchLogic: in VirtualFieldDefinition 'x':
        // ", with "unknown" standing in for a null name, then is restored before the next entry.
        if (deep) {
            if (virtualFieldDefinition != null) {
                final String prevContext2 = errorContext;
                errorContext = errorContext + "in SearchLogic: ";
                for (VirtualFieldDefinition it : virtualFieldDefinition) {
                    final String prevContext3 = errorContext;
                    final String identifier = (it.name != null) ? (it.name) : "unknown";
                    errorContext = errorContext + "in VirtualFieldDefinition '" + identifier + "': ";
                    it.check(deep, errorContext);
                    errorContext = prevContext3;
                }
                errorContext = prevContext2;
            }
        }
        final String prevContext4 = errorContext;
        // Runs whether or not deep is set; for names a, b, a the second "a" is reported as a
        // duplicate, while any number of null names are skipped.
        Set<String> ids = new HashSet<String>();
        for (VirtualFieldDefinition it : virtualFieldDefinition) {
            String id = (it.name);
            if (id == null) {
                continue;
            }
            if (ids.contains(id)) {
                MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + "duplicate virtualFieldDefinition: " + id);
            }
            ids.add(id);
        }

        errorContext = prevContext4;
        if (deep) {
            if (facetsConfig != null) {
                facetsConfig.check(deep, errorContext);
            }
        }
        if (deep) {
            if (postFilterConfig != null) {
                postFilterConfig.check(deep, errorContext);
            }
        }
        if (deep) {
            if (contentRestriction != null) {
                contentRestriction.check(deep, errorContext);
            }
        }
        if (deep) {
            if (queryRestrictionConfig != null) {
                queryRestrictionConfig.check(deep, errorContext);
            }
        }
        final String prevContext5 = errorContext;
        // The attribute prefix is added here and undone after the three tests, so the other
        // attributes' messages carry their own label instead.
        errorContext = errorContext + "attribute 'name' of SearchLogic: ";
        if ((name) == null) {
            MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + " null is not allowed");
        }
        if ((name.length()) == 0) {
            MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + "empty value is not allowed");
        }
        // String.matches tests the whole value, so "ab c" fails on the space even though its other
        // characters match.
        if (!(name).matches("[A-Za-z0-9_]+")) {
            MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + "value must match '[A-Za-z0-9_]+': " + name);
        }

        errorContext = prevContext5;
        final String prevContext6 = errorContext;
        errorContext = errorContext + "attribute 'tokenizationConfig' of SearchLogic: ";
        if ((tokenizationConfig) == null) {
            MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + " null is not allowed");
        }
        if ((tokenizationConfig.length()) == 0) {
            MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + "empty value is not allowed");
        }
        if (!(tokenizationConfig).matches("[A-Za-z0-9_]+")) {
            MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + "value must match '[A-Za-z0-9_]+': " + tokenizationConfig);
        }

        errorContext = prevContext6;
        final String prevContext7 = errorContext;
        errorContext = errorContext + "attribute 'sliceDownAction' of SearchLogic: ";
        // Null is allowed because the attribute is optional; the empty string is tested first so
        // it gets a specific message rather than the membership message below.
        if ((sliceDownAction != null) && (sliceDownAction.length() == 0)) {
            MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + " empty value is not allowed");
        }
        // Exact, case-sensitive comparison with the two accepted spellings; "Error" is reported as
        // "value must be one of 'error', 'ignore', but is 'Error'".
        if (
                (sliceDownAction != null) &&
                        (!sliceDownAction.equals("error") && !sliceDownAction.equals("ignore"))) {
            MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + "value must be one of 'error', 'ignore', but is '" + sliceDownAction + "'");
        }

        errorContext = prevContext7;
        final String prevContext8 = errorContext;
        errorContext = errorContext + "attribute 'sliceDownReportMode' of SearchLogic: ";
        if ((sliceDownReportMode != null) && (sliceDownReportMode.length() == 0)) {
            MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + " empty value is not allowed");
        }
        // Same rule for the report mode with three spellings; for example "verbose" is reported as
        // not one of 'quiet', 'local', 'global'.
        if (
                (sliceDownReportMode != null) &&
                        (!sliceDownReportMode.equals("quiet") && !sliceDownReportMode.equals("local") && !sliceDownReportMode.equals("global"))) {
            MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + "value must be one of 'quiet', 'local', 'global', but is '" + sliceDownReportMode + "'");
        }

        errorContext = prevContext8;
        final String prevContext9 = errorContext;
        errorContext = errorContext + "attribute 'searchTimeoutAction' of SearchLogic: ";
        if ((searchTimeoutAction != null) && (searchTimeoutAction.length() == 0)) {
            MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + " empty value is not allowed");
        }
        // Same null, empty and membership rules as sliceDownAction, applied to the timeout action.
        if (
                (searchTimeoutAction != null) &&
                        (!searchTimeoutAction.equals("error") && !searchTimeoutAction.equals("ignore"))) {
            MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + "value must be one of 'error', 'ignore', but is '" + searchTimeoutAction + "'");
        }

        errorContext = prevContext9;
        final String prevContext10 = errorContext;
        errorContext = errorContext + "attribute 'searchTimeoutReportMode' of SearchLogic: ";
        if ((searchTimeoutReportMode != null) && (searchTimeoutReportMode.length() == 0)) {
            MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + " empty value is not allowed");
        }
        // Three-way membership test on the timeout report mode; null passes.
        if (
                (searchTimeoutReportMode != null) &&
                        (!searchTimeoutReportMode.equals("quiet") && !searchTimeoutReportMode.equals("local") && !searchTimeoutReportMode.equals("global"))) {
            MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + "value must be one of 'quiet', 'local', 'global', but is '" + searchTimeoutReportMode + "'");
        }

        errorContext = prevContext10;
        final String prevContext11 = errorContext;
        errorContext = errorContext + "attribute 'searchLimitAction' of SearchLogic: ";
        if ((searchLimitAction != null) && (searchLimitAction.length() == 0)) {
            MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + " empty value is not allowed");
        }
        // Limit action follows the same two-spelling rule as the other actions.
        if (
                (searchLimitAction != null) &&
                        (!searchLimitAction.equals("error") && !searchLimitAction.equals("ignore"))) {
            MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + "value must be one of 'error', 'ignore', but is '" + searchLimitAction + "'");
        }

        errorContext = prevContext11;
        final String prevContext12 = errorContext;
        errorContext = errorContext + "attribute 'searchLimitReportMode' of SearchLogic: ";
        if ((searchLimitReportMode != null) && (searchLimitReportMode.length() == 0)) {
            MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + " empty value is not allowed");
        }
        // Last of the enumerated attributes; the same three spellings as the other report modes.
        if (
                (searchLimitReportMode != null) &&
                        (!searchLimitReportMode.equals("quiet") && !searchLimitReportMode.equals("local") && !searchLimitReportMode.equals("global"))) {
            MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + "value must be one of 'quiet', 'local', 'global', but is '" + searchLimitReportMode + "'");
        }

        errorContext = prevContext12;
        // Timezone settings are validated last and only on a deep check, using the caller's
        // restored prefix.
        if (deep) {
            if (timezoneConfig != null) {
                timezoneConfig.check(deep, errorContext);
            }
        }
    }

}
