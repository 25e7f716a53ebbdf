package com.dalvaza.search.v10;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;

import java.util.ArrayList;
import java.util.List;

/**
 * One suggested rewrite of the query, element SpellCheckSuggestion: the whole new string
 * (attribute newStr), its hit count (attribute nhits) and one SpellCheckSubStringSuggestion child
 * element per substring it changes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class SpellCheckSuggestion {

    @XmlElement(name = "SpellCheckSubStringSuggestion")
    protected List<SpellCheckSubStringSuggestion> spellCheckSubStringSuggestion;
    @XmlAttribute(name = "newStr")
    protected String newStr;
    @XmlAttribute(name = "nhits")
    protected long nhits;

    /**
     * The substring edits in document order; an empty list, never null, when there are none.
     */
    public List<SpellCheckSubStringSuggestion> getSpellCheckSubStringSuggestion() {
        if (spellCheckSubStringSuggestion == null) {
            spellCheckSubStringSuggestion = new ArrayList<SpellCheckSubStringSuggestion>();
        }
        return this.spellCheckSubStringSuggestion;
    }

    public String getNewStr() {
        return newStr;
    }

    public long getNhits() {
        return nhits;
    }
}
