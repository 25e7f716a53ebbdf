/*
 * Defines the error kinds for invalid search configuration and, for each, a static helper that
 * throws a TypedException carrying that constant and the caller's message. The helpers never
 * return normally, so a validating method such as check calls one where a rule fails and nothing
 * after that call runs. There are eighteen constants and eighteen helpers, paired one to one by
 * name. Callers pass the full message text, including any location prefix they have built up.
 */
package com.dalvaza.mercury.errors;

import com.dalvaza.util.TypedException;

/**
 * Error types of the search configuration. Each throwX raises a TypedException carrying X.
 */
public enum MercuryErrors {
    /**
     * The constants are grouped by prefix: general search configuration, suggest definitions,
     * suggest dispatchers, and query-language prefixes.
     */
    SEARCH_CONF_INVL_VALUE,
    SEARCH_CONF_DUPLICATE_LOGIC,
    SEARCH_CONF_SUGGEST_INVALID_VALUE,
    SEARCH_CONF_SUGGEST_INVALID_NAME,
    SEARCH_CONF_SUGGEST_DUPLICATE_NAME,
    SEARCH_CONF_SUGGEST_INVALID_BUILD_CONFIG,
    SEARCH_CONF_SUGGEST_INVALID_INDEX_FIELD,
    SEARCH_CONF_SUGGEST_INVALID_SCHEDULING_CONFIG,
    SEARCH_CONF_SUGGEST_INVALID_SEARCH_LOGIC,
    SEARCH_CONF_SUGGEST_INVALID_TARGET,
    SEARCH_CONF_SUGGEST_INVALID_URL,
    SEARCH_CONF_SUGGEST_DISPATCHER_INVALID_NAME,
    SEARCH_CONF_SUGGEST_DISPATCHER_DUPLICATE_NAME,
    SEARCH_CONF_SUGGEST_DISPATCHER_INVALID_PREFIX,
    SEARCH_CONF_SUGGEST_DISPATCHER_INVALID_SUGGEST,
    SEARCH_CONF_UQL_INVALID_VALUE,
    SEARCH_CONF_UQL_PREFIX_INVALID_VALUE,
    /**
     * The semicolon ends the constant list. Each helper below refers to its constant by name, so
     * renaming or removing a constant means changing its helper as well.
     */
    SEARCH_CONF_UQL_PREFIX_DUPLICATE;

    /**
     * Declared void although it always throws, so the compiler does not treat the call as ending
     * the caller's path; code after a call compiles but never runs when the exception is raised.
     */
    public static void throwSEARCH_CONF_INVL_VALUE(final String message) throws TypedException {
        throw new TypedException(SEARCH_CONF_INVL_VALUE, message);
    }

    public static void throwSEARCH_CONF_DUPLICATE_LOGIC(final String message) throws TypedException {
        throw new TypedException(SEARCH_CONF_DUPLICATE_LOGIC, message);
    }

    public static void throwSEARCH_CONF_SUGGEST_INVALID_VALUE(final String message) throws TypedException {
        throw new TypedException(SEARCH_CONF_SUGGEST_INVALID_VALUE, message);
    }

    public static void throwSEARCH_CONF_SUGGEST_INVALID_NAME(final String message) throws TypedException {
        throw new TypedException(SEARCH_CONF_SUGGEST_INVALID_NAME, message);
    }

    public static void throwSEARCH_CONF_SUGGEST_DUPLICATE_NAME(final String message) throws TypedException {
        throw new TypedException(SEARCH_CONF_SUGGEST_DUPLICATE_NAME, message);
    }

    public static void throwSEARCH_CONF_SUGGEST_INVALID_BUILD_CONFIG(final String message) throws TypedException {
        throw new TypedException(SEARCH_CONF_SUGGEST_INVALID_BUILD_CONFIG, message);
    }

    public static void throwSEARCH_CONF_SUGGEST_INVALID_INDEX_FIELD(final String message) throws TypedException {
        throw new TypedException(SEARCH_CONF_SUGGEST_INVALID_INDEX_FIELD, message);
    }

    public static void throwSEARCH_CONF_SUGGEST_INVALID_SCHEDULING_CONFIG(final String message) throws TypedException {
        throw new TypedException(SEARCH_CONF_SUGGEST_INVALID_SCHEDULING_CONFIG, message);
    }

    public static void throwSEARCH_CONF_SUGGEST_INVALID_SEARCH_LOGIC(final String message) throws TypedException {
        throw new TypedException(SEARCH_CONF_SUGGEST_INVALID_SEARCH_LOGIC, message);
    }

    public static void throwSEARCH_CONF_SUGGEST_INVALID_TARGET(final String message) throws TypedException {
        throw new TypedException(SEARCH_CONF_SUGGEST_INVALID_TARGET, message);
    }

    public static void throwSEARCH_CONF_SUGGEST_INVALID_URL(final String message) throws TypedException {
        throw new TypedException(SEARCH_CONF_SUGGEST_INVALID_URL, message);
    }

    public static void throwSEARCH_CONF_SUGGEST_DISPATCHER_INVALID_NAME(final String message) throws TypedException {
        throw new TypedException(SEARCH_CONF_SUGGEST_DISPATCHER_INVALID_NAME, message);
    }

    public static void throwSEARCH_CONF_SUGGEST_DISPATCHER_DUPLICATE_NAME(final String message) throws TypedException {
        throw new TypedException(SEARCH_CONF_SUGGEST_DISPATCHER_DUPLICATE_NAME, message);
    }

    public static void throwSEARCH_CONF_SUGGEST_DISPATCHER_INVALID_PREFIX(final String message) throws TypedException {
        throw new TypedException(SEARCH_CONF_SUGGEST_DISPATCHER_INVALID_PREFIX, message);
    }

    public static void throwSEARCH_CONF_SUGGEST_DISPATCHER_INVALID_SUGGEST(final String message) throws TypedException {
        throw new TypedException(SEARCH_CONF_SUGGEST_DISPATCHER_INVALID_SUGGEST, message);
    }

    public static void throwSEARCH_CONF_UQL_INVALID_VALUE(final String message) throws TypedException {
        throw new TypedException(SEARCH_CONF_UQL_INVALID_VALUE, message);
    }

    /**
     * Raised by the defaultOperator check of DynamicDatePrefixHandler, both for an empty string
     * and for a value outside its seven allowed codes.
     */
    public static void throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE(final String message) throws TypedException {
        throw new TypedException(SEARCH_CONF_UQL_PREFIX_INVALID_VALUE, message);
    }

    /**
     * Same form as every helper above: a new constant gets no throwing helper until one is written
     * alongside it.
     */
    public static void throwSEARCH_CONF_UQL_PREFIX_DUPLICATE(final String message) throws TypedException {
        throw new TypedException(SEARCH_CONF_UQL_PREFIX_DUPLICATE, message);
    }
}
