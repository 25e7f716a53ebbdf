package com.dalvaza.search.v10;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;

import java.util.ArrayList;
import java.util.List;

/**
 * The spell-check server's answer, root element SpellCheckSuggestions: one SpellCheckSuggestion
 * child element per suggested rewrite of the query.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class SpellCheckSuggestions {

    @XmlElement(name = "SpellCheckSuggestion")
    protected List<SpellCheckSuggestion> spellCheckSuggestion;

    /**
     * The suggestions in document order; an empty list, never null, when there are none.
     */
    public List<SpellCheckSuggestion> getSpellCheckSuggestion() {
        // Unmarshalling leaves the field null when no SpellCheckSuggestion element appears. The
        // returned list is the field itself, so edits to it change this object.
        if (spellCheckSuggestion == null) {
            spellCheckSuggestion = new ArrayList<SpellCheckSuggestion>();
        }
        return this.spellCheckSuggestion;
    }
}
