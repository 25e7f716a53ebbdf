package com.dalvaza.mercury.mami.search.v20;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.annotation.XmlElementDecl;
import jakarta.xml.bind.annotation.XmlRegistry;

import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.dalvaza.mercury.mami.search.v20
 * package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Cached JAXB context for every class this factory registers. It stays null until the first
     * getContext call and is then reused for the life of the class loader.
     */
    private static JAXBContext context = null;

    /**
     * The method is synchronized, so concurrent first callers cannot each build a context. Exactly
     * one JAXBContext.newInstance runs, and every caller sees the same instance. If that call
     * throws, the field stays null and the next call tries again.
     */
    public static synchronized JAXBContext getContext() throws JAXBException {
        // The null check is the only guard against rebuilding the context. Building one is costly
        // because JAXB introspects every class reachable from this factory, so the check must stay
        // inside the synchronized method.
        if (context == null) {
            // Passing the factory class, not a package name, makes JAXB read the @XmlRegistry and
            // every @XmlElementDecl below. Any element whose create method is removed here can no
            // longer be unmarshalled as a root element with this context.
            context = JAXBContext.newInstance(ObjectFactory.class);
        }
        // The returned context is shared. Marshallers and unmarshallers made from it are not
        // shared and should be created per use.
        return context;
    }


    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package:
     * com.dalvaza.mercury.mami.search.v20
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link UQLConfig }
     *
     */
    public static UQLConfig createUQLConfig() {
        // The no-argument create methods only return a new instance. JAXB calls them reflectively
        // as the registry's factory methods, so their names and return types must match the bound
        // classes.
        return new UQLConfig();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UQLConfig }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "UQLConfig")
    public static JAXBElement<UQLConfig> createUQLConfig(UQLConfig value) {
        // The scope argument is null, so the element is global in the namespace and not local to
        // an enclosing type. The declared type passed here must match the generic type, or
        // marshalling writes an xsi:type.
        return new JAXBElement<UQLConfig>(_UQLConfig_QNAME, UQLConfig.class,
                null, value);
    }

    private final static QName _UQLConfig_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20", "UQLConfig");

    /**
     * Create an instance of {@link TemplatePrefixHandler }
     *
     */
    public static TemplatePrefixHandler createTemplatePrefixHandler() {
        return new TemplatePrefixHandler();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TemplatePrefixHandler }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "TemplatePrefixHandler")
    public static JAXBElement<TemplatePrefixHandler> createTemplatePrefixHandler(
            TemplatePrefixHandler value) {
        // This follows the same wrapper pattern as UQLConfig. A null value gives a wrapper with a
        // nil content, and JAXB writes it as an empty or xsi:nil element rather than rejecting it.
        return new JAXBElement<TemplatePrefixHandler>(
                _TemplatePrefixHandler_QNAME, TemplatePrefixHandler.class,
                null, value);
    }

    /**
     * Every element in this factory shares the one namespace string. Changing it in one place but
     * not in the matching annotation breaks only that element.
     */
    private final static QName _TemplatePrefixHandler_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "TemplatePrefixHandler");

    /**
     * Create an instance of {@link CategoryPrefixHandler }
     *
     */
    public static CategoryPrefixHandler createCategoryPrefixHandler() {
        return new CategoryPrefixHandler();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CategoryPrefixHandler }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "CategoryPrefixHandler")
    public static JAXBElement<CategoryPrefixHandler> createCategoryPrefixHandler(
            CategoryPrefixHandler value) {
        return new JAXBElement<CategoryPrefixHandler>(
                _CategoryPrefixHandler_QNAME, CategoryPrefixHandler.class,
                null, value);
    }

    private final static QName _CategoryPrefixHandler_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "CategoryPrefixHandler");

    /**
     * Create an instance of {@link RefinePrefixHandler }
     *
     */
    public static RefinePrefixHandler createRefinePrefixHandler() {
        return new RefinePrefixHandler();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RefinePrefixHandler }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "RefinePrefixHandler")
    public static JAXBElement<RefinePrefixHandler> createRefinePrefixHandler(
            RefinePrefixHandler value) {
        return new JAXBElement<RefinePrefixHandler>(_RefinePrefixHandler_QNAME,
                RefinePrefixHandler.class, null, value);
    }

    private final static QName _RefinePrefixHandler_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "RefinePrefixHandler");

    /**
     * Create an instance of {@link DynamicNumericalPrefixHandler }
     *
     */
    public static DynamicNumericalPrefixHandler createDynamicNumericalPrefixHandler() {
        return new DynamicNumericalPrefixHandler();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DynamicNumericalPrefixHandler }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "DynamicNumericalPrefixHandler")
    public static JAXBElement<DynamicNumericalPrefixHandler> createDynamicNumericalPrefixHandler(
            DynamicNumericalPrefixHandler value) {
        return new JAXBElement<DynamicNumericalPrefixHandler>(
                _DynamicNumericalPrefixHandler_QNAME,
                DynamicNumericalPrefixHandler.class, null, value);
    }

    private final static QName _DynamicNumericalPrefixHandler_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "DynamicNumericalPrefixHandler");

    /**
     * Create an instance of {@link DynamicDatePrefixHandler }
     *
     */
    public static DynamicDatePrefixHandler createDynamicDatePrefixHandler() {
        return new DynamicDatePrefixHandler();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DynamicDatePrefixHandler }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "DynamicDatePrefixHandler")
    public static JAXBElement<DynamicDatePrefixHandler> createDynamicDatePrefixHandler(
            DynamicDatePrefixHandler value) {
        return new JAXBElement<DynamicDatePrefixHandler>(
                _DynamicDatePrefixHandler_QNAME, DynamicDatePrefixHandler.class,
                null, value);
    }

    private final static QName _DynamicDatePrefixHandler_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "DynamicDatePrefixHandler");

    /**
     * Create an instance of {@link DynamicFullTextPrefixHandler }
     *
     */
    public static DynamicFullTextPrefixHandler createDynamicFullTextPrefixHandler() {
        return new DynamicFullTextPrefixHandler();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DynamicFullTextPrefixHandler }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "DynamicFullTextPrefixHandler")
    public static JAXBElement<DynamicFullTextPrefixHandler> createDynamicFullTextPrefixHandler(
            DynamicFullTextPrefixHandler value) {
        return new JAXBElement<DynamicFullTextPrefixHandler>(
                _DynamicFullTextPrefixHandler_QNAME,
                DynamicFullTextPrefixHandler.class, null, value);
    }

    private final static QName _DynamicFullTextPrefixHandler_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "DynamicFullTextPrefixHandler");

    /**
     * Create an instance of {@link DynamicRawTextPrefixHandler }
     *
     */
    public static DynamicRawTextPrefixHandler createDynamicRawTextPrefixHandler() {
        return new DynamicRawTextPrefixHandler();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DynamicRawTextPrefixHandler }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "DynamicRawTextPrefixHandler")
    public static JAXBElement<DynamicRawTextPrefixHandler> createDynamicRawTextPrefixHandler(
            DynamicRawTextPrefixHandler value) {
        return new JAXBElement<DynamicRawTextPrefixHandler>(
                _DynamicRawTextPrefixHandler_QNAME,
                DynamicRawTextPrefixHandler.class, null, value);
    }

    private final static QName _DynamicRawTextPrefixHandler_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "DynamicRawTextPrefixHandler");

    /**
     * Create an instance of {@link NumericalPrefixHandler }
     *
     */
    public static NumericalPrefixHandler createNumericalPrefixHandler() {
        return new NumericalPrefixHandler();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NumericalPrefixHandler }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "NumericalPrefixHandler")
    public static JAXBElement<NumericalPrefixHandler> createNumericalPrefixHandler(
            NumericalPrefixHandler value) {
        return new JAXBElement<NumericalPrefixHandler>(
                _NumericalPrefixHandler_QNAME, NumericalPrefixHandler.class,
                null, value);
    }

    private final static QName _NumericalPrefixHandler_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "NumericalPrefixHandler");

    /**
     * Create an instance of {@link DatePrefixHandler }
     *
     */
    public static DatePrefixHandler createDatePrefixHandler() {
        return new DatePrefixHandler();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DatePrefixHandler }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "DatePrefixHandler")
    public static JAXBElement<DatePrefixHandler> createDatePrefixHandler(
            DatePrefixHandler value) {
        return new JAXBElement<DatePrefixHandler>(_DatePrefixHandler_QNAME,
                DatePrefixHandler.class, null, value);
    }

    private final static QName _DatePrefixHandler_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "DatePrefixHandler");

    /**
     * Create an instance of {@link UnixTimestampPrefixHandler }
     *
     */
    public static UnixTimestampPrefixHandler createUnixTimestampPrefixHandler() {
        return new UnixTimestampPrefixHandler();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UnixTimestampPrefixHandler }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "UnixTimestampPrefixHandler")
    public static JAXBElement<UnixTimestampPrefixHandler> createUnixTimestampPrefixHandler(
            UnixTimestampPrefixHandler value) {
        return new JAXBElement<UnixTimestampPrefixHandler>(
                _UnixTimestampPrefixHandler_QNAME,
                UnixTimestampPrefixHandler.class, null, value);
    }

    private final static QName _UnixTimestampPrefixHandler_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "UnixTimestampPrefixHandler");

    /**
     * Create an instance of {@link PositionPrefixHandler }
     *
     */
    public static PositionPrefixHandler createPositionPrefixHandler() {
        return new PositionPrefixHandler();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PositionPrefixHandler }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "PositionPrefixHandler")
    public static JAXBElement<PositionPrefixHandler> createPositionPrefixHandler(
            PositionPrefixHandler value) {
        return new JAXBElement<PositionPrefixHandler>(
                _PositionPrefixHandler_QNAME, PositionPrefixHandler.class, null,
                value);
    }

    private final static QName _PositionPrefixHandler_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "PositionPrefixHandler");

    /**
     * Create an instance of {@link FullTextPrefixHandler }
     *
     */
    public static FullTextPrefixHandler createFullTextPrefixHandler() {
        return new FullTextPrefixHandler();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FullTextPrefixHandler }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "FullTextPrefixHandler")
    public static JAXBElement<FullTextPrefixHandler> createFullTextPrefixHandler(
            FullTextPrefixHandler value) {
        return new JAXBElement<FullTextPrefixHandler>(
                _FullTextPrefixHandler_QNAME, FullTextPrefixHandler.class,
                null, value);
    }

    private final static QName _FullTextPrefixHandler_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "FullTextPrefixHandler");

    /**
     * Create an instance of {@link RawTextPrefixHandler }
     *
     */
    public static RawTextPrefixHandler createRawTextPrefixHandler() {
        return new RawTextPrefixHandler();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RawTextPrefixHandler }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "RawTextPrefixHandler")
    public static JAXBElement<RawTextPrefixHandler> createRawTextPrefixHandler(
            RawTextPrefixHandler value) {
        return new JAXBElement<RawTextPrefixHandler>(_RawTextPrefixHandler_QNAME,
                RawTextPrefixHandler.class, null, value);
    }

    private final static QName _RawTextPrefixHandler_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "RawTextPrefixHandler");

    /**
     * Create an instance of {@link LinguisticOptionsPrefixHandler }
     *
     */
    public static LinguisticOptionsPrefixHandler createLinguisticOptionsPrefixHandler() {
        return new LinguisticOptionsPrefixHandler();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LinguisticOptionsPrefixHandler }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "LinguisticOptionsPrefixHandler")
    public static JAXBElement<LinguisticOptionsPrefixHandler> createLinguisticOptionsPrefixHandler(
            LinguisticOptionsPrefixHandler value) {
        return new JAXBElement<LinguisticOptionsPrefixHandler>(
                _LinguisticOptionsPrefixHandler_QNAME,
                LinguisticOptionsPrefixHandler.class, null, value);
    }

    private final static QName _LinguisticOptionsPrefixHandler_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "LinguisticOptionsPrefixHandler");

    /**
     * Create an instance of {@link SimilarDocumentPrefixHandler }
     *
     */
    public static SimilarDocumentPrefixHandler createSimilarDocumentPrefixHandler() {
        return new SimilarDocumentPrefixHandler();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SimilarDocumentPrefixHandler }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "SimilarDocumentPrefixHandler")
    public static JAXBElement<SimilarDocumentPrefixHandler> createSimilarDocumentPrefixHandler(
            SimilarDocumentPrefixHandler value) {
        return new JAXBElement<SimilarDocumentPrefixHandler>(
                _SimilarDocumentPrefixHandler_QNAME,
                SimilarDocumentPrefixHandler.class, null, value);
    }

    private final static QName _SimilarDocumentPrefixHandler_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "SimilarDocumentPrefixHandler");

    /**
     * Create an instance of {@link SitePrefixHandler }
     *
     */
    public static SitePrefixHandler createSitePrefixHandler() {
        return new SitePrefixHandler();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SitePrefixHandler }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "SitePrefixHandler")
    public static JAXBElement<SitePrefixHandler> createSitePrefixHandler(
            SitePrefixHandler value) {
        return new JAXBElement<SitePrefixHandler>(_SitePrefixHandler_QNAME,
                SitePrefixHandler.class, null, value);
    }

    private final static QName _SitePrefixHandler_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "SitePrefixHandler");

    /**
     * Create an instance of {@link SplitPrefixHandler }
     *
     */
    public static SplitPrefixHandler createSplitPrefixHandler() {
        return new SplitPrefixHandler();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SplitPrefixHandler }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "SplitPrefixHandler")
    public static JAXBElement<SplitPrefixHandler> createSplitPrefixHandler(
            SplitPrefixHandler value) {
        return new JAXBElement<SplitPrefixHandler>(_SplitPrefixHandler_QNAME,
                SplitPrefixHandler.class, null, value);
    }

    private final static QName _SplitPrefixHandler_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "SplitPrefixHandler");

    /**
     * Create an instance of {@link KeywordPrefixHandler }
     *
     */
    public static KeywordPrefixHandler createKeywordPrefixHandler() {
        return new KeywordPrefixHandler();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link KeywordPrefixHandler }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "KeywordPrefixHandler")
    public static JAXBElement<KeywordPrefixHandler> createKeywordPrefixHandler(
            KeywordPrefixHandler value) {
        return new JAXBElement<KeywordPrefixHandler>(_KeywordPrefixHandler_QNAME,
                KeywordPrefixHandler.class, null, value);
    }

    private final static QName _KeywordPrefixHandler_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "KeywordPrefixHandler");

    /**
     * Create an instance of {@link EnumFacetPrefixHandler }
     *
     */
    public static EnumFacetPrefixHandler createEnumFacetPrefixHandler() {
        return new EnumFacetPrefixHandler();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EnumFacetPrefixHandler }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "EnumFacetPrefixHandler")
    public static JAXBElement<EnumFacetPrefixHandler> createEnumFacetPrefixHandler(
            EnumFacetPrefixHandler value) {
        return new JAXBElement<EnumFacetPrefixHandler>(
                _EnumFacetPrefixHandler_QNAME, EnumFacetPrefixHandler.class,
                null, value);
    }

    private final static QName _EnumFacetPrefixHandler_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "EnumFacetPrefixHandler");

    /**
     * Create an instance of {@link MultiQueryPrefixHandler }
     *
     */
    public static MultiQueryPrefixHandler createMultiQueryPrefixHandler() {
        return new MultiQueryPrefixHandler();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MultiQueryPrefixHandler }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "MultiQueryPrefixHandler")
    public static JAXBElement<MultiQueryPrefixHandler> createMultiQueryPrefixHandler(
            MultiQueryPrefixHandler value) {
        return new JAXBElement<MultiQueryPrefixHandler>(
                _MultiQueryPrefixHandler_QNAME, MultiQueryPrefixHandler.class,
                null, value);
    }

    private final static QName _MultiQueryPrefixHandler_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "MultiQueryPrefixHandler");

    /**
     * Create an instance of {@link CustomPrefixHandler }
     *
     */
    public static CustomPrefixHandler createCustomPrefixHandler() {
        return new CustomPrefixHandler();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CustomPrefixHandler }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "CustomPrefixHandler")
    public static JAXBElement<CustomPrefixHandler> createCustomPrefixHandler(
            CustomPrefixHandler value) {
        return new JAXBElement<CustomPrefixHandler>(_CustomPrefixHandler_QNAME,
                CustomPrefixHandler.class, null, value);
    }

    private final static QName _CustomPrefixHandler_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "CustomPrefixHandler");

    /**
     * Create an instance of {@link GeoPrefixHandler }
     *
     */
    public static GeoPrefixHandler createGeoPrefixHandler() {
        return new GeoPrefixHandler();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GeoPrefixHandler }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "GeoPrefixHandler")
    public static JAXBElement<GeoPrefixHandler> createGeoPrefixHandler(
            GeoPrefixHandler value) {
        return new JAXBElement<GeoPrefixHandler>(_GeoPrefixHandler_QNAME,
                GeoPrefixHandler.class, null, value);
    }

    private final static QName _GeoPrefixHandler_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "GeoPrefixHandler");

    /**
     * Create an instance of {@link UnitsOfMeasurementPrefixHandler }
     *
     */
    public static UnitsOfMeasurementPrefixHandler createUnitsOfMeasurementPrefixHandler() {
        return new UnitsOfMeasurementPrefixHandler();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UnitsOfMeasurementPrefixHandler }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "UnitsOfMeasurementPrefixHandler")
    public static JAXBElement<UnitsOfMeasurementPrefixHandler> createUnitsOfMeasurementPrefixHandler(
            UnitsOfMeasurementPrefixHandler value) {
        return new JAXBElement<UnitsOfMeasurementPrefixHandler>(
                _UnitsOfMeasurementPrefixHandler_QNAME,
                UnitsOfMeasurementPrefixHandler.class, null, value);
    }

    private final static QName _UnitsOfMeasurementPrefixHandler_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "UnitsOfMeasurementPrefixHandler");

    /**
     * Create an instance of {@link CustomQueryExpansionModule }
     *
     */
    public static CustomQueryExpansionModule createCustomQueryExpansionModule() {
        return new CustomQueryExpansionModule();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CustomQueryExpansionModule }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "CustomQueryExpansionModule")
    public static JAXBElement<CustomQueryExpansionModule> createCustomQueryExpansionModule(
            CustomQueryExpansionModule value) {
        return new JAXBElement<CustomQueryExpansionModule>(
                _CustomQueryExpansionModule_QNAME,
                CustomQueryExpansionModule.class, null, value);
    }

    private final static QName _CustomQueryExpansionModule_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "CustomQueryExpansionModule");

    /**
     * Create an instance of {@link PhoneticModule }
     *
     */
    public static PhoneticModule createPhoneticModule() {
        return new PhoneticModule();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PhoneticModule }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "PhoneticModule")
    public static JAXBElement<PhoneticModule> createPhoneticModule(
            PhoneticModule value) {
        return new JAXBElement<PhoneticModule>(_PhoneticModule_QNAME,
                PhoneticModule.class, null, value);
    }

    private final static QName _PhoneticModule_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20", "PhoneticModule");

    /**
     * Create an instance of {@link ApproximateModule }
     *
     */
    public static ApproximateModule createApproximateModule() {
        return new ApproximateModule();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApproximateModule }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "ApproximateModule")
    public static JAXBElement<ApproximateModule> createApproximateModule(
            ApproximateModule value) {
        return new JAXBElement<ApproximateModule>(_ApproximateModule_QNAME,
                ApproximateModule.class, null, value);
    }

    private final static QName _ApproximateModule_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "ApproximateModule");

    /**
     * Create an instance of {@link StemmingModule }
     *
     */
    public static StemmingModule createStemmingModule() {
        return new StemmingModule();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link StemmingModule }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "StemmingModule")
    public static JAXBElement<StemmingModule> createStemmingModule(
            StemmingModule value) {
        return new JAXBElement<StemmingModule>(_StemmingModule_QNAME,
                StemmingModule.class, null, value);
    }

    private final static QName _StemmingModule_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20", "StemmingModule");

    /**
     * Create an instance of {@link RelatedTermModule }
     *
     */
    public static RelatedTermModule createRelatedTermModule() {
        return new RelatedTermModule();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RelatedTermModule }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "RelatedTermModule")
    public static JAXBElement<RelatedTermModule> createRelatedTermModule(
            RelatedTermModule value) {
        return new JAXBElement<RelatedTermModule>(_RelatedTermModule_QNAME,
                RelatedTermModule.class, null, value);
    }

    private final static QName _RelatedTermModule_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "RelatedTermModule");

    /**
     * Create an instance of {@link NGramModule }
     *
     */
    public static NGramModule createNGramModule() {
        return new NGramModule();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NGramModule }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "NGramModule")
    public static JAXBElement<NGramModule> createNGramModule(NGramModule value) {
        return new JAXBElement<NGramModule>(_NGramModule_QNAME,
                NGramModule.class, null, value);
    }

    private final static QName _NGramModule_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20", "NGramModule");

    /**
     * Create an instance of {@link LemmatizationModule }
     *
     */
    public static LemmatizationModule createLemmatizationModule() {
        return new LemmatizationModule();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LemmatizationModule }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "LemmatizationModule")
    public static JAXBElement<LemmatizationModule> createLemmatizationModule(
            LemmatizationModule value) {
        return new JAXBElement<LemmatizationModule>(_LemmatizationModule_QNAME,
                LemmatizationModule.class, null, value);
    }

    private final static QName _LemmatizationModule_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "LemmatizationModule");

    /**
     * Create an instance of {@link SemanticProcessorModule }
     *
     */
    public static SemanticProcessorModule createSemanticProcessorModule() {
        return new SemanticProcessorModule();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SemanticProcessorModule }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "SemanticProcessorModule")
    public static JAXBElement<SemanticProcessorModule> createSemanticProcessorModule(
            SemanticProcessorModule value) {
        return new JAXBElement<SemanticProcessorModule>(
                _SemanticProcessorModule_QNAME, SemanticProcessorModule.class,
                null, value);
    }

    private final static QName _SemanticProcessorModule_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "SemanticProcessorModule");

    /**
     * Create an instance of {@link SynonymsModule }
     *
     */
    public static SynonymsModule createSynonymsModule() {
        return new SynonymsModule();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SynonymsModule }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "SynonymsModule")
    public static JAXBElement<SynonymsModule> createSynonymsModule(
            SynonymsModule value) {
        return new JAXBElement<SynonymsModule>(_SynonymsModule_QNAME,
                SynonymsModule.class, null, value);
    }

    private final static QName _SynonymsModule_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "SynonymsModule");

    /**
     * Create an instance of {@link NormalizationExceptionsModule }
     *
     */
    public static NormalizationExceptionsModule createNormalizationExceptionsModule() {
        return new NormalizationExceptionsModule();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NormalizationExceptionsModule }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "NormalizationExceptionsModule")
    public static JAXBElement<NormalizationExceptionsModule> createNormalizationExceptionsModule(
            NormalizationExceptionsModule value) {
        return new JAXBElement<NormalizationExceptionsModule>(
                _NormalizationExceptionsModule_QNAME,
                NormalizationExceptionsModule.class, null, value);
    }

    private final static QName _NormalizationExceptionsModule_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "NormalizationExceptionsModule");

    /**
     * Create an instance of {@link URLMatcherModule }
     *
     */
    public static URLMatcherModule createURLMatcherModule() {
        return new URLMatcherModule();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link URLMatcherModule }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "URLMatcherModule")
    public static JAXBElement<URLMatcherModule> createURLMatcherModule(
            URLMatcherModule value) {
        return new JAXBElement<URLMatcherModule>(_URLMatcherModule_QNAME,
                URLMatcherModule.class, null, value);
    }

    private final static QName _URLMatcherModule_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "URLMatcherModule");

    /**
     * Create an instance of {@link SearchLogicList }
     *
     */
    public static SearchLogicList createSearchLogicList() {
        return new SearchLogicList();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SearchLogicList }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "SearchLogicList")
    public static JAXBElement<SearchLogicList> createSearchLogicList(
            SearchLogicList value) {
        return new JAXBElement<SearchLogicList>(_SearchLogicList_QNAME,
                SearchLogicList.class, null, value);
    }

    private final static QName _SearchLogicList_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "SearchLogicList");

    /**
     * Create an instance of {@link SearchLogic }
     *
     */
    public static SearchLogic createSearchLogic() {
        return new SearchLogic();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SearchLogic }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "SearchLogic")
    public static JAXBElement<SearchLogic> createSearchLogic(SearchLogic value) {
        return new JAXBElement<SearchLogic>(_SearchLogic_QNAME,
                SearchLogic.class, null, value);
    }

    private final static QName _SearchLogic_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20", "SearchLogic");

    /**
     * Create an instance of {@link TimezoneConfig }
     *
     */
    public static TimezoneConfig createTimezoneConfig() {
        return new TimezoneConfig();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TimezoneConfig }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "TimezoneConfig")
    public static JAXBElement<TimezoneConfig> createTimezoneConfig(
            TimezoneConfig value) {
        return new JAXBElement<TimezoneConfig>(_TimezoneConfig_QNAME,
                TimezoneConfig.class, null, value);
    }

    private final static QName _TimezoneConfig_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "TimezoneConfig");

    /**
     * Create an instance of {@link QueryRestrictionConfig }
     *
     */
    public static QueryRestrictionConfig createQueryRestrictionConfig() {
        return new QueryRestrictionConfig();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QueryRestrictionConfig }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "QueryRestrictionConfig")
    public static JAXBElement<QueryRestrictionConfig> createQueryRestrictionConfig(
            QueryRestrictionConfig value) {
        return new JAXBElement<QueryRestrictionConfig>(
                _QueryRestrictionConfig_QNAME, QueryRestrictionConfig.class,
                null, value);
    }

    private final static QName _QueryRestrictionConfig_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "QueryRestrictionConfig");

    /**
     * Create an instance of {@link OperatorRestrictionConfig }
     *
     */
    public static OperatorRestrictionConfig createOperatorRestrictionConfig() {
        return new OperatorRestrictionConfig();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link OperatorRestrictionConfig }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "OperatorRestrictionConfig")
    public static JAXBElement<OperatorRestrictionConfig> createOperatorRestrictionConfig(
            OperatorRestrictionConfig value) {
        return new JAXBElement<OperatorRestrictionConfig>(
                _OperatorRestrictionConfig_QNAME,
                OperatorRestrictionConfig.class, null, value);
    }

    private final static QName _OperatorRestrictionConfig_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "OperatorRestrictionConfig");

    /**
     * Create an instance of {@link QueryTermCountRestrictionConfig }
     *
     */
    public static QueryTermCountRestrictionConfig createQueryTermCountRestrictionConfig() {
        return new QueryTermCountRestrictionConfig();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QueryTermCountRestrictionConfig }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "QueryTermCountRestrictionConfig")
    public static JAXBElement<QueryTermCountRestrictionConfig> createQueryTermCountRestrictionConfig(
            QueryTermCountRestrictionConfig value) {
        return new JAXBElement<QueryTermCountRestrictionConfig>(
                _QueryTermCountRestrictionConfig_QNAME,
                QueryTermCountRestrictionConfig.class, null, value);
    }

    private final static QName _QueryTermCountRestrictionConfig_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "QueryTermCountRestrictionConfig");

    /**
     * Create an instance of {@link NodeRestrictionConfig }
     *
     */
    public static NodeRestrictionConfig createNodeRestrictionConfig() {
        return new NodeRestrictionConfig();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NodeRestrictionConfig }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "NodeRestrictionConfig")
    public static JAXBElement<NodeRestrictionConfig> createNodeRestrictionConfig(
            NodeRestrictionConfig value) {
        return new JAXBElement<NodeRestrictionConfig>(
                _NodeRestrictionConfig_QNAME, NodeRestrictionConfig.class,
                null, value);
    }

    private final static QName _NodeRestrictionConfig_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "NodeRestrictionConfig");

    /**
     * Create an instance of {@link OperatorCountRestrictionConfig }
     *
     */
    public static OperatorCountRestrictionConfig createOperatorCountRestrictionConfig() {
        return new OperatorCountRestrictionConfig();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link OperatorCountRestrictionConfig }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "OperatorCountRestrictionConfig")
    public static JAXBElement<OperatorCountRestrictionConfig> createOperatorCountRestrictionConfig(
            OperatorCountRestrictionConfig value) {
        return new JAXBElement<OperatorCountRestrictionConfig>(
                _OperatorCountRestrictionConfig_QNAME,
                OperatorCountRestrictionConfig.class, null, value);
    }

    private final static QName _OperatorCountRestrictionConfig_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "OperatorCountRestrictionConfig");

    /**
     * Create an instance of {@link RestrictedOperator }
     *
     */
    public static RestrictedOperator createRestrictedOperator() {
        return new RestrictedOperator();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RestrictedOperator }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "RestrictedOperator")
    public static JAXBElement<RestrictedOperator> createRestrictedOperator(
            RestrictedOperator value) {
        return new JAXBElement<RestrictedOperator>(_RestrictedOperator_QNAME,
                RestrictedOperator.class, null, value);
    }

    private final static QName _RestrictedOperator_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "RestrictedOperator");

    /**
     * Create an instance of {@link RestrictedNode }
     *
     */
    public static RestrictedNode createRestrictedNode() {
        return new RestrictedNode();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RestrictedNode }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "RestrictedNode")
    public static JAXBElement<RestrictedNode> createRestrictedNode(
            RestrictedNode value) {
        return new JAXBElement<RestrictedNode>(_RestrictedNode_QNAME,
                RestrictedNode.class, null, value);
    }

    private final static QName _RestrictedNode_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20", "RestrictedNode");

    /**
     * Create an instance of {@link ContentRestriction }
     *
     */
    public static ContentRestriction createContentRestriction() {
        return new ContentRestriction();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ContentRestriction }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "ContentRestriction")
    public static JAXBElement<ContentRestriction> createContentRestriction(
            ContentRestriction value) {
        return new JAXBElement<ContentRestriction>(_ContentRestriction_QNAME,
                ContentRestriction.class, null, value);
    }

    private final static QName _ContentRestriction_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "ContentRestriction");

    /**
     * Create an instance of {@link LogicRunnerCustomization }
     *
     */
    public static LogicRunnerCustomization createLogicRunnerCustomization() {
        return new LogicRunnerCustomization();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LogicRunnerCustomization }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "LogicRunnerCustomization")
    public static JAXBElement<LogicRunnerCustomization> createLogicRunnerCustomization(
            LogicRunnerCustomization value) {
        return new JAXBElement<LogicRunnerCustomization>(
                _LogicRunnerCustomization_QNAME,
                LogicRunnerCustomization.class, null, value);
    }

    private final static QName _LogicRunnerCustomization_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "LogicRunnerCustomization");

    /**
     * Create an instance of {@link CustomProcessor }
     *
     */
    public static CustomProcessor createCustomProcessor() {
        return new CustomProcessor();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CustomProcessor }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "CustomProcessor")
    public static JAXBElement<CustomProcessor> createCustomProcessor(
            CustomProcessor value) {
        return new JAXBElement<CustomProcessor>(_CustomProcessor_QNAME,
                CustomProcessor.class, null, value);
    }

    private final static QName _CustomProcessor_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "CustomProcessor");

    /**
     * Create an instance of {@link PostFilterConfig }
     *
     */
    public static PostFilterConfig createPostFilterConfig() {
        return new PostFilterConfig();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PostFilterConfig }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "PostFilterConfig")
    public static JAXBElement<PostFilterConfig> createPostFilterConfig(
            PostFilterConfig value) {
        return new JAXBElement<PostFilterConfig>(_PostFilterConfig_QNAME,
                PostFilterConfig.class, null, value);
    }

    private final static QName _PostFilterConfig_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "PostFilterConfig");

    /**
     * Create an instance of {@link SuggestBuildStatus }
     *
     */
    public static SuggestBuildStatus createSuggestBuildStatus() {
        return new SuggestBuildStatus();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SuggestBuildStatus }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "SuggestBuildStatus")
    public static JAXBElement<SuggestBuildStatus> createSuggestBuildStatus(
            SuggestBuildStatus value) {
        return new JAXBElement<SuggestBuildStatus>(_SuggestBuildStatus_QNAME,
                SuggestBuildStatus.class, null, value);
    }

    private final static QName _SuggestBuildStatus_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "SuggestBuildStatus");

    /**
     * Create an instance of {@link SuggestStatus }
     *
     */
    public static SuggestStatus createSuggestStatus() {
        return new SuggestStatus();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SuggestStatus }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "SuggestStatus")
    public static JAXBElement<SuggestStatus> createSuggestStatus(
            SuggestStatus value) {
        return new JAXBElement<SuggestStatus>(_SuggestStatus_QNAME,
                SuggestStatus.class, null, value);
    }

    private final static QName _SuggestStatus_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "SuggestStatus");

    /**
     * Create an instance of {@link SuggestStatusList }
     *
     */
    public static SuggestStatusList createSuggestStatusList() {
        return new SuggestStatusList();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SuggestStatusList }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "SuggestStatusList")
    public static JAXBElement<SuggestStatusList> createSuggestStatusList(
            SuggestStatusList value) {
        return new JAXBElement<SuggestStatusList>(_SuggestStatusList_QNAME,
                SuggestStatusList.class, null, value);
    }

    private final static QName _SuggestStatusList_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "SuggestStatusList");

    /**
     * Create an instance of {@link GetSuggestStatusList }
     *
     */
    public static GetSuggestStatusList createGetSuggestStatusList() {
        return new GetSuggestStatusList();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetSuggestStatusList }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "GetSuggestStatusList")
    public static JAXBElement<GetSuggestStatusList> createGetSuggestStatusList(
            GetSuggestStatusList value) {
        return new JAXBElement<GetSuggestStatusList>(_GetSuggestStatusList_QNAME,
                GetSuggestStatusList.class, null, value);
    }

    private final static QName _GetSuggestStatusList_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "GetSuggestStatusList");

    /**
     * Create an instance of {@link BuildSuggest }
     *
     */
    public static BuildSuggest createBuildSuggest() {
        return new BuildSuggest();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BuildSuggest }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "BuildSuggest")
    public static JAXBElement<BuildSuggest> createBuildSuggest(BuildSuggest value) {
        return new JAXBElement<BuildSuggest>(_BuildSuggest_QNAME,
                BuildSuggest.class, null, value);
    }

    private final static QName _BuildSuggest_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20", "BuildSuggest");

    /**
     * Create an instance of {@link PredicateLineage }
     *
     */
    public static PredicateLineage createPredicateLineage() {
        return new PredicateLineage();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PredicateLineage }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "PredicateLineage")
    public static JAXBElement<PredicateLineage> createPredicateLineage(
            PredicateLineage value) {
        return new JAXBElement<PredicateLineage>(_PredicateLineage_QNAME,
                PredicateLineage.class, null, value);
    }

    private final static QName _PredicateLineage_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "PredicateLineage");

    /**
     * Create an instance of {@link CompileSuggestXMLFile }
     *
     */
    public static CompileSuggestXMLFile createCompileSuggestXMLFile() {
        return new CompileSuggestXMLFile();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CompileSuggestXMLFile }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "CompileSuggestXMLFile")
    public static JAXBElement<CompileSuggestXMLFile> createCompileSuggestXMLFile(
            CompileSuggestXMLFile value) {
        return new JAXBElement<CompileSuggestXMLFile>(
                _CompileSuggestXMLFile_QNAME, CompileSuggestXMLFile.class, null,
                value);
    }

    private final static QName _CompileSuggestXMLFile_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "CompileSuggestXMLFile");

    /**
     * Create an instance of {@link CreateSuggestXMLFile }
     *
     */
    public static CreateSuggestXMLFile createCreateSuggestXMLFile() {
        return new CreateSuggestXMLFile();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateSuggestXMLFile }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "CreateSuggestXMLFile")
    public static JAXBElement<CreateSuggestXMLFile> createCreateSuggestXMLFile(
            CreateSuggestXMLFile value) {
        return new JAXBElement<CreateSuggestXMLFile>(_CreateSuggestXMLFile_QNAME,
                CreateSuggestXMLFile.class, null, value);
    }

    private final static QName _CreateSuggestXMLFile_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "CreateSuggestXMLFile");

    /**
     * Create an instance of {@link SuggestQueryConfig }
     *
     */
    public static SuggestQueryConfig createSuggestQueryConfig() {
        return new SuggestQueryConfig();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SuggestQueryConfig }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "SuggestQueryConfig")
    public static JAXBElement<SuggestQueryConfig> createSuggestQueryConfig(
            SuggestQueryConfig value) {
        return new JAXBElement<SuggestQueryConfig>(_SuggestQueryConfig_QNAME,
                SuggestQueryConfig.class, null, value);
    }

    private final static QName _SuggestQueryConfig_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "SuggestQueryConfig");

    /**
     * Create an instance of {@link SuggestBuildConfig }
     *
     */
    public static SuggestBuildConfig createSuggestBuildConfig() {
        return new SuggestBuildConfig();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SuggestBuildConfig }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "SuggestBuildConfig")
    public static JAXBElement<SuggestBuildConfig> createSuggestBuildConfig(
            SuggestBuildConfig value) {
        return new JAXBElement<SuggestBuildConfig>(_SuggestBuildConfig_QNAME,
                SuggestBuildConfig.class, null, value);
    }

    private final static QName _SuggestBuildConfig_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "SuggestBuildConfig");

    /**
     * Create an instance of {@link SimpleSuggestBuildTrigger }
     *
     */
    public static SimpleSuggestBuildTrigger createSimpleSuggestBuildTrigger() {
        return new SimpleSuggestBuildTrigger();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SimpleSuggestBuildTrigger }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "SimpleSuggestBuildTrigger")
    public static JAXBElement<SimpleSuggestBuildTrigger> createSimpleSuggestBuildTrigger(
            SimpleSuggestBuildTrigger value) {
        return new JAXBElement<SimpleSuggestBuildTrigger>(
                _SimpleSuggestBuildTrigger_QNAME,
                SimpleSuggestBuildTrigger.class, null, value);
    }

    private final static QName _SimpleSuggestBuildTrigger_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "SimpleSuggestBuildTrigger");

    /**
     * Create an instance of {@link CronSuggestBuildTrigger }
     *
     */
    public static CronSuggestBuildTrigger createCronSuggestBuildTrigger() {
        return new CronSuggestBuildTrigger();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CronSuggestBuildTrigger }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "CronSuggestBuildTrigger")
    public static JAXBElement<CronSuggestBuildTrigger> createCronSuggestBuildTrigger(
            CronSuggestBuildTrigger value) {
        return new JAXBElement<CronSuggestBuildTrigger>(
                _CronSuggestBuildTrigger_QNAME, CronSuggestBuildTrigger.class,
                null, value);
    }

    private final static QName _CronSuggestBuildTrigger_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "CronSuggestBuildTrigger");

    /**
     * Create an instance of {@link StaticXMLSuggest }
     *
     */
    public static StaticXMLSuggest createStaticXMLSuggest() {
        return new StaticXMLSuggest();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link StaticXMLSuggest }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "StaticXMLSuggest")
    public static JAXBElement<StaticXMLSuggest> createStaticXMLSuggest(
            StaticXMLSuggest value) {
        return new JAXBElement<StaticXMLSuggest>(_StaticXMLSuggest_QNAME,
                StaticXMLSuggest.class, null, value);
    }

    private final static QName _StaticXMLSuggest_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "StaticXMLSuggest");

    /**
     * Create an instance of {@link StaticResourceSuggest }
     *
     */
    public static StaticResourceSuggest createStaticResourceSuggest() {
        return new StaticResourceSuggest();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link StaticResourceSuggest }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "StaticResourceSuggest")
    public static JAXBElement<StaticResourceSuggest> createStaticResourceSuggest(
            StaticResourceSuggest value) {
        return new JAXBElement<StaticResourceSuggest>(
                _StaticResourceSuggest_QNAME, StaticResourceSuggest.class,
                null, value);
    }

    private final static QName _StaticResourceSuggest_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "StaticResourceSuggest");

    /**
     * Create an instance of {@link QueryReportingSuggest }
     *
     */
    public static QueryReportingSuggest createQueryReportingSuggest() {
        return new QueryReportingSuggest();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QueryReportingSuggest }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "QueryReportingSuggest")
    public static JAXBElement<QueryReportingSuggest> createQueryReportingSuggest(
            QueryReportingSuggest value) {
        return new JAXBElement<QueryReportingSuggest>(
                _QueryReportingSuggest_QNAME, QueryReportingSuggest.class, null,
                value);
    }

    private final static QName _QueryReportingSuggest_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "QueryReportingSuggest");

    /**
     * Create an instance of {@link IndexFieldSuggest }
     *
     */
    public static IndexFieldSuggest createIndexFieldSuggest() {
        return new IndexFieldSuggest();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link IndexFieldSuggest }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "IndexFieldSuggest")
    public static JAXBElement<IndexFieldSuggest> createIndexFieldSuggest(
            IndexFieldSuggest value) {
        return new JAXBElement<IndexFieldSuggest>(_IndexFieldSuggest_QNAME,
                IndexFieldSuggest.class, null, value);
    }

    private final static QName _IndexFieldSuggest_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "IndexFieldSuggest");

    /**
     * Create an instance of {@link DynamicFieldSuggest }
     *
     */
    public static DynamicFieldSuggest createDynamicFieldSuggest() {
        return new DynamicFieldSuggest();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DynamicFieldSuggest }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "DynamicFieldSuggest")
    public static JAXBElement<DynamicFieldSuggest> createDynamicFieldSuggest(
            DynamicFieldSuggest value) {
        return new JAXBElement<DynamicFieldSuggest>(_DynamicFieldSuggest_QNAME,
                DynamicFieldSuggest.class, null, value);
    }

    private final static QName _DynamicFieldSuggest_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "DynamicFieldSuggest");

    /**
     * Create an instance of {@link EnoviaSecureDynamicFieldSuggest }
     *
     */
    public static EnoviaSecureDynamicFieldSuggest createEnoviaSecureDynamicFieldSuggest() {
        return new EnoviaSecureDynamicFieldSuggest();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EnoviaSecureDynamicFieldSuggest }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "EnoviaSecureDynamicFieldSuggest")
    public static JAXBElement<EnoviaSecureDynamicFieldSuggest> createEnoviaSecureDynamicFieldSuggest(
            EnoviaSecureDynamicFieldSuggest value) {
        return new JAXBElement<EnoviaSecureDynamicFieldSuggest>(
                _EnoviaSecureDynamicFieldSuggest_QNAME,
                EnoviaSecureDynamicFieldSuggest.class, null, value);
    }

    private final static QName _EnoviaSecureDynamicFieldSuggest_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "EnoviaSecureDynamicFieldSuggest");

    /**
     * Create an instance of {@link RelatedTermsSuggest }
     *
     */
    public static RelatedTermsSuggest createRelatedTermsSuggest() {
        return new RelatedTermsSuggest();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RelatedTermsSuggest }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "RelatedTermsSuggest")
    public static JAXBElement<RelatedTermsSuggest> createRelatedTermsSuggest(
            RelatedTermsSuggest value) {
        return new JAXBElement<RelatedTermsSuggest>(_RelatedTermsSuggest_QNAME,
                RelatedTermsSuggest.class, null, value);
    }

    private final static QName _RelatedTermsSuggest_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "RelatedTermsSuggest");

    /**
     * Create an instance of {@link CSVIndexFieldSuggest }
     *
     */
    public static CSVIndexFieldSuggest createCSVIndexFieldSuggest() {
        return new CSVIndexFieldSuggest();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CSVIndexFieldSuggest }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "CSVIndexFieldSuggest")
    public static JAXBElement<CSVIndexFieldSuggest> createCSVIndexFieldSuggest(
            CSVIndexFieldSuggest value) {
        return new JAXBElement<CSVIndexFieldSuggest>(_CSVIndexFieldSuggest_QNAME,
                CSVIndexFieldSuggest.class, null, value);
    }

    private final static QName _CSVIndexFieldSuggest_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "CSVIndexFieldSuggest");

    /**
     * Create an instance of {@link CategoryTitleSuggest }
     *
     */
    public static CategoryTitleSuggest createCategoryTitleSuggest() {
        return new CategoryTitleSuggest();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CategoryTitleSuggest }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "CategoryTitleSuggest")
    public static JAXBElement<CategoryTitleSuggest> createCategoryTitleSuggest(
            CategoryTitleSuggest value) {
        return new JAXBElement<CategoryTitleSuggest>(
                _CategoryTitleSuggest_QNAME, CategoryTitleSuggest.class, null,
                value);
    }

    private final static QName _CategoryTitleSuggest_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "CategoryTitleSuggest");

    /**
     * Create an instance of {@link CategoryPathSuggest }
     *
     */
    public static CategoryPathSuggest createCategoryPathSuggest() {
        return new CategoryPathSuggest();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CategoryPathSuggest }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "CategoryPathSuggest")
    public static JAXBElement<CategoryPathSuggest> createCategoryPathSuggest(
            CategoryPathSuggest value) {
        return new JAXBElement<CategoryPathSuggest>(_CategoryPathSuggest_QNAME,
                CategoryPathSuggest.class, null, value);
    }

    private final static QName _CategoryPathSuggest_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "CategoryPathSuggest");

    /**
     * Create an instance of {@link SuggestDispatcher }
     *
     */
    public static SuggestDispatcher createSuggestDispatcher() {
        return new SuggestDispatcher();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SuggestDispatcher }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "SuggestDispatcher")
    public static JAXBElement<SuggestDispatcher> createSuggestDispatcher(
            SuggestDispatcher value) {
        return new JAXBElement<SuggestDispatcher>(_SuggestDispatcher_QNAME,
                SuggestDispatcher.class, null, value);
    }

    private final static QName _SuggestDispatcher_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "SuggestDispatcher");

    /**
     * Create an instance of {@link PrefixHandlerSuggestPair }
     *
     */
    public static PrefixHandlerSuggestPair createPrefixHandlerSuggestPair() {
        return new PrefixHandlerSuggestPair();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PrefixHandlerSuggestPair }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "PrefixHandlerSuggestPair")
    public static JAXBElement<PrefixHandlerSuggestPair> createPrefixHandlerSuggestPair(
            PrefixHandlerSuggestPair value) {
        return new JAXBElement<PrefixHandlerSuggestPair>(
                _PrefixHandlerSuggestPair_QNAME,
                PrefixHandlerSuggestPair.class, null, value);
    }

    private final static QName _PrefixHandlerSuggestPair_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "PrefixHandlerSuggestPair");

    /**
     * Create an instance of {@link SuggestConfig }
     *
     */
    public static SuggestConfig createSuggestConfig() {
        return new SuggestConfig();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SuggestConfig }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "SuggestConfig")
    public static JAXBElement<SuggestConfig> createSuggestConfig(
            SuggestConfig value) {
        return new JAXBElement<SuggestConfig>(_SuggestConfig_QNAME,
                SuggestConfig.class, null, value);
    }

    private final static QName _SuggestConfig_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "SuggestConfig");

    /**
     * Create an instance of {@link LocalOnlySearchTarget }
     *
     */
    public static LocalOnlySearchTarget createLocalOnlySearchTarget() {
        return new LocalOnlySearchTarget();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LocalOnlySearchTarget }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "LocalOnlySearchTarget")
    public static JAXBElement<LocalOnlySearchTarget> createLocalOnlySearchTarget(
            LocalOnlySearchTarget value) {
        return new JAXBElement<LocalOnlySearchTarget>(
                _LocalOnlySearchTarget_QNAME, LocalOnlySearchTarget.class, null,
                value);
    }

    private final static QName _LocalOnlySearchTarget_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "LocalOnlySearchTarget");

    /**
     * Create an instance of {@link SimpleSearchTarget }
     *
     */
    public static SimpleSearchTarget createSimpleSearchTarget() {
        return new SimpleSearchTarget();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SimpleSearchTarget }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "SimpleSearchTarget")
    public static JAXBElement<SimpleSearchTarget> createSimpleSearchTarget(
            SimpleSearchTarget value) {
        return new JAXBElement<SimpleSearchTarget>(_SimpleSearchTarget_QNAME,
                SimpleSearchTarget.class, null, value);
    }

    private final static QName _SimpleSearchTarget_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "SimpleSearchTarget");

    /**
     * Create an instance of {@link TargetSlices }
     *
     */
    public static TargetSlices createTargetSlices() {
        return new TargetSlices();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TargetSlices }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "TargetSlices")
    public static JAXBElement<TargetSlices> createTargetSlices(
            TargetSlices value) {
        return new JAXBElement<TargetSlices>(_TargetSlices_QNAME,
                TargetSlices.class, null, value);
    }

    private final static QName _TargetSlices_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20", "TargetSlices");

    /**
     * Create an instance of {@link LegacySearchTarget }
     *
     */
    public static LegacySearchTarget createLegacySearchTarget() {
        return new LegacySearchTarget();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LegacySearchTarget }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "LegacySearchTarget")
    public static JAXBElement<LegacySearchTarget> createLegacySearchTarget(
            LegacySearchTarget value) {
        return new JAXBElement<LegacySearchTarget>(_LegacySearchTarget_QNAME,
                LegacySearchTarget.class, null, value);
    }

    private final static QName _LegacySearchTarget_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "LegacySearchTarget");

    /**
     * Create an instance of {@link ContentGroupConfig }
     *
     */
    public static ContentGroupConfig createContentGroupConfig() {
        return new ContentGroupConfig();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ContentGroupConfig }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "ContentGroupConfig")
    public static JAXBElement<ContentGroupConfig> createContentGroupConfig(
            ContentGroupConfig value) {
        return new JAXBElement<ContentGroupConfig>(_ContentGroupConfig_QNAME,
                ContentGroupConfig.class, null, value);
    }

    private final static QName _ContentGroupConfig_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "ContentGroupConfig");

    /**
     * Create an instance of {@link BuildGroupConfig }
     *
     */
    public static BuildGroupConfig createBuildGroupConfig() {
        return new BuildGroupConfig();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BuildGroupConfig }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "BuildGroupConfig")
    public static JAXBElement<BuildGroupConfig> createBuildGroupConfig(
            BuildGroupConfig value) {
        return new JAXBElement<BuildGroupConfig>(_BuildGroupConfig_QNAME,
                BuildGroupConfig.class, null, value);
    }

    private final static QName _BuildGroupConfig_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "BuildGroupConfig");

    /**
     * Create an instance of {@link BuildGroupException }
     *
     */
    public static BuildGroupException createBuildGroupException() {
        return new BuildGroupException();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BuildGroupException }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "BuildGroupException")
    public static JAXBElement<BuildGroupException> createBuildGroupException(
            BuildGroupException value) {
        return new JAXBElement<BuildGroupException>(
                _BuildGroupException_QNAME, BuildGroupException.class, null,
                value);
    }

    private final static QName _BuildGroupException_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "BuildGroupException");

    /**
     * Create an instance of {@link SearchTargetList }
     *
     */
    public static SearchTargetList createSearchTargetList() {
        return new SearchTargetList();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SearchTargetList }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "SearchTargetList")
    public static JAXBElement<SearchTargetList> createSearchTargetList(
            SearchTargetList value) {
        return new JAXBElement<SearchTargetList>(_SearchTargetList_QNAME,
                SearchTargetList.class, null, value);
    }

    private final static QName _SearchTargetList_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "SearchTargetList");

    /**
     * Create an instance of {@link SearchAPIConfigList }
     *
     */
    public static SearchAPIConfigList createSearchAPIConfigList() {
        return new SearchAPIConfigList();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SearchAPIConfigList }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "SearchAPIConfigList")
    public static JAXBElement<SearchAPIConfigList> createSearchAPIConfigList(
            SearchAPIConfigList value) {
        return new JAXBElement<SearchAPIConfigList>(
                _SearchAPIConfigList_QNAME, SearchAPIConfigList.class, null,
                value);
    }

    private final static QName _SearchAPIConfigList_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "SearchAPIConfigList");

    /**
     * Create an instance of {@link SearchAPIConfig }
     *
     */
    public static SearchAPIConfig createSearchAPIConfig() {
        return new SearchAPIConfig();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SearchAPIConfig }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "SearchAPIConfig")
    public static JAXBElement<SearchAPIConfig> createSearchAPIConfig(
            SearchAPIConfig value) {
        return new JAXBElement<SearchAPIConfig>(_SearchAPIConfig_QNAME,
                SearchAPIConfig.class, null, value);
    }

    private final static QName _SearchAPIConfig_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "SearchAPIConfig");

    /**
     * Create an instance of {@link SearchCommand }
     *
     */
    public static SearchCommand createSearchCommand() {
        return new SearchCommand();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SearchCommand }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "SearchCommand")
    public static JAXBElement<SearchCommand> createSearchCommand(
            SearchCommand value) {
        return new JAXBElement<SearchCommand>(_SearchCommand_QNAME,
                SearchCommand.class, null, value);
    }

    private final static QName _SearchCommand_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "SearchCommand");

    /**
     * Create an instance of {@link SecurityCommand }
     *
     */
    public static SecurityCommand createSecurityCommand() {
        return new SecurityCommand();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SecurityCommand }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "SecurityCommand")
    public static JAXBElement<SecurityCommand> createSecurityCommand(
            SecurityCommand value) {
        return new JAXBElement<SecurityCommand>(_SecurityCommand_QNAME,
                SecurityCommand.class, null, value);
    }

    private final static QName _SecurityCommand_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "SecurityCommand");

    /**
     * Create an instance of {@link SuggestCommand }
     *
     */
    public static SuggestCommand createSuggestCommand() {
        return new SuggestCommand();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SuggestCommand }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "SuggestCommand")
    public static JAXBElement<SuggestCommand> createSuggestCommand(
            SuggestCommand value) {
        return new JAXBElement<SuggestCommand>(_SuggestCommand_QNAME,
                SuggestCommand.class, null, value);
    }

    private final static QName _SuggestCommand_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "SuggestCommand");

    /**
     * Create an instance of {@link DictionaryCommand }
     *
     */
    public static DictionaryCommand createDictionaryCommand() {
        return new DictionaryCommand();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DictionaryCommand }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "DictionaryCommand")
    public static JAXBElement<DictionaryCommand> createDictionaryCommand(
            DictionaryCommand value) {
        return new JAXBElement<DictionaryCommand>(_DictionaryCommand_QNAME,
                DictionaryCommand.class, null, value);
    }

    private final static QName _DictionaryCommand_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "DictionaryCommand");

    /**
     * Create an instance of {@link GeoCommand }
     *
     */
    public static GeoCommand createGeoCommand() {
        return new GeoCommand();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GeoCommand }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "GeoCommand")
    public static JAXBElement<GeoCommand> createGeoCommand(GeoCommand value) {
        return new JAXBElement<GeoCommand>(_GeoCommand_QNAME, GeoCommand.class,
                null, value);
    }

    private final static QName _GeoCommand_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20", "GeoCommand");

    /**
     * Create an instance of {@link IsAliveCommand }
     *
     */
    public static IsAliveCommand createIsAliveCommand() {
        return new IsAliveCommand();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link IsAliveCommand }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "IsAliveCommand")
    public static JAXBElement<IsAliveCommand> createIsAliveCommand(
            IsAliveCommand value) {
        return new JAXBElement<IsAliveCommand>(_IsAliveCommand_QNAME,
                IsAliveCommand.class, null, value);
    }

    private final static QName _IsAliveCommand_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "IsAliveCommand");

    /**
     * Create an instance of {@link DocumentFetchCommand }
     *
     */
    public static DocumentFetchCommand createDocumentFetchCommand() {
        return new DocumentFetchCommand();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DocumentFetchCommand }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "DocumentFetchCommand")
    public static JAXBElement<DocumentFetchCommand> createDocumentFetchCommand(
            DocumentFetchCommand value) {
        return new JAXBElement<DocumentFetchCommand>(
                _DocumentFetchCommand_QNAME, DocumentFetchCommand.class, null,
                value);
    }

    private final static QName _DocumentFetchCommand_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "DocumentFetchCommand");

    /**
     * Create an instance of {@link PreviewCommand }
     *
     */
    public static PreviewCommand createPreviewCommand() {
        return new PreviewCommand();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PreviewCommand }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "PreviewCommand")
    public static JAXBElement<PreviewCommand> createPreviewCommand(
            PreviewCommand value) {
        return new JAXBElement<PreviewCommand>(_PreviewCommand_QNAME,
                PreviewCommand.class, null, value);
    }

    private final static QName _PreviewCommand_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "PreviewCommand");

    /**
     * Create an instance of {@link ThumbnailCommand }
     *
     */
    public static ThumbnailCommand createThumbnailCommand() {
        return new ThumbnailCommand();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ThumbnailCommand }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "ThumbnailCommand")
    public static JAXBElement<ThumbnailCommand> createThumbnailCommand(
            ThumbnailCommand value) {
        return new JAXBElement<ThumbnailCommand>(_ThumbnailCommand_QNAME,
                ThumbnailCommand.class, null, value);
    }

    private final static QName _ThumbnailCommand_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "ThumbnailCommand");

    /**
     * Create an instance of {@link LocalThumbnailsCache }
     *
     */
    public static LocalThumbnailsCache createLocalThumbnailsCache() {
        return new LocalThumbnailsCache();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LocalThumbnailsCache }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "LocalThumbnailsCache")
    public static JAXBElement<LocalThumbnailsCache> createLocalThumbnailsCache(
            LocalThumbnailsCache value) {
        return new JAXBElement<LocalThumbnailsCache>(
                _LocalThumbnailsCache_QNAME, LocalThumbnailsCache.class, null,
                value);
    }

    private final static QName _LocalThumbnailsCache_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "LocalThumbnailsCache");

    /**
     * Create an instance of {@link QueryExpansionCommand }
     *
     */
    public static QueryExpansionCommand createQueryExpansionCommand() {
        return new QueryExpansionCommand();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QueryExpansionCommand }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "QueryExpansionCommand")
    public static JAXBElement<QueryExpansionCommand> createQueryExpansionCommand(
            QueryExpansionCommand value) {
        return new JAXBElement<QueryExpansionCommand>(
                _QueryExpansionCommand_QNAME, QueryExpansionCommand.class,
                null, value);
    }

    private final static QName _QueryExpansionCommand_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "QueryExpansionCommand");

    /**
     * Create an instance of {@link SpellCheckCommand }
     *
     */
    public static SpellCheckCommand createSpellCheckCommand() {
        return new SpellCheckCommand();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SpellCheckCommand }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "SpellCheckCommand")
    public static JAXBElement<SpellCheckCommand> createSpellCheckCommand(
            SpellCheckCommand value) {
        return new JAXBElement<SpellCheckCommand>(_SpellCheckCommand_QNAME,
                SpellCheckCommand.class, null, value);
    }

    private final static QName _SpellCheckCommand_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "SpellCheckCommand");

    /**
     * Create an instance of {@link ConsistentSearchCache }
     *
     */
    public static ConsistentSearchCache createConsistentSearchCache() {
        return new ConsistentSearchCache();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ConsistentSearchCache }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "ConsistentSearchCache")
    public static JAXBElement<ConsistentSearchCache> createConsistentSearchCache(
            ConsistentSearchCache value) {
        return new JAXBElement<ConsistentSearchCache>(
                _ConsistentSearchCache_QNAME, ConsistentSearchCache.class,
                null, value);
    }

    private final static QName _ConsistentSearchCache_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "ConsistentSearchCache");

    /**
     * Create an instance of {@link TimeBasedSearchCache }
     *
     */
    public static TimeBasedSearchCache createTimeBasedSearchCache() {
        return new TimeBasedSearchCache();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TimeBasedSearchCache }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "TimeBasedSearchCache")
    public static JAXBElement<TimeBasedSearchCache> createTimeBasedSearchCache(
            TimeBasedSearchCache value) {
        return new JAXBElement<TimeBasedSearchCache>(
                _TimeBasedSearchCache_QNAME, TimeBasedSearchCache.class, null,
                value);
    }

    private final static QName _TimeBasedSearchCache_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "TimeBasedSearchCache");

    /**
     * Create an instance of {@link WarmUpQuery }
     *
     */
    public static WarmUpQuery createWarmUpQuery() {
        return new WarmUpQuery();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WarmUpQuery }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "WarmUpQuery")
    public static JAXBElement<WarmUpQuery> createWarmUpQuery(WarmUpQuery value) {
        return new JAXBElement<WarmUpQuery>(_WarmUpQuery_QNAME,
                WarmUpQuery.class, null, value);
    }

    private final static QName _WarmUpQuery_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20", "WarmUpQuery");

    /**
     * Create an instance of {@link StaticReportBuildStatus }
     *
     */
    public static StaticReportBuildStatus createStaticReportBuildStatus() {
        return new StaticReportBuildStatus();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link StaticReportBuildStatus }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "StaticReportBuildStatus")
    public static JAXBElement<StaticReportBuildStatus> createStaticReportBuildStatus(
            StaticReportBuildStatus value) {
        return new JAXBElement<StaticReportBuildStatus>(
                _StaticReportBuildStatus_QNAME, StaticReportBuildStatus.class,
                null, value);
    }

    private final static QName _StaticReportBuildStatus_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "StaticReportBuildStatus");

    /**
     * Create an instance of {@link StaticReportStatus }
     *
     */
    public static StaticReportStatus createStaticReportStatus() {
        return new StaticReportStatus();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link StaticReportStatus }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "StaticReportStatus")
    public static JAXBElement<StaticReportStatus> createStaticReportStatus(
            StaticReportStatus value) {
        return new JAXBElement<StaticReportStatus>(_StaticReportStatus_QNAME,
                StaticReportStatus.class, null, value);
    }

    private final static QName _StaticReportStatus_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "StaticReportStatus");

    /**
     * Create an instance of {@link StaticReportStatusList }
     *
     */
    public static StaticReportStatusList createStaticReportStatusList() {
        return new StaticReportStatusList();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link StaticReportStatusList }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "StaticReportStatusList")
    public static JAXBElement<StaticReportStatusList> createStaticReportStatusList(
            StaticReportStatusList value) {
        return new JAXBElement<StaticReportStatusList>(
                _StaticReportStatusList_QNAME, StaticReportStatusList.class,
                null, value);
    }

    private final static QName _StaticReportStatusList_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "StaticReportStatusList");

    /**
     * Create an instance of {@link GetStaticReportStatusList }
     *
     */
    public static GetStaticReportStatusList createGetStaticReportStatusList() {
        return new GetStaticReportStatusList();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetStaticReportStatusList }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "GetStaticReportStatusList")
    public static JAXBElement<GetStaticReportStatusList> createGetStaticReportStatusList(
            GetStaticReportStatusList value) {
        return new JAXBElement<GetStaticReportStatusList>(
                _GetStaticReportStatusList_QNAME,
                GetStaticReportStatusList.class, null, value);
    }

    private final static QName _GetStaticReportStatusList_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "GetStaticReportStatusList");

    /**
     * Create an instance of {@link GenerateStaticReport }
     *
     */
    public static GenerateStaticReport createGenerateStaticReport() {
        return new GenerateStaticReport();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GenerateStaticReport }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "GenerateStaticReport")
    public static JAXBElement<GenerateStaticReport> createGenerateStaticReport(
            GenerateStaticReport value) {
        return new JAXBElement<GenerateStaticReport>(
                _GenerateStaticReport_QNAME, GenerateStaticReport.class, null,
                value);
    }

    private final static QName _GenerateStaticReport_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "GenerateStaticReport");

    /**
     * Create an instance of {@link GenerateStaticApplicationReport }
     *
     */
    public static GenerateStaticApplicationReport createGenerateStaticApplicationReport() {
        return new GenerateStaticApplicationReport();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GenerateStaticApplicationReport }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "GenerateStaticApplicationReport")
    public static JAXBElement<GenerateStaticApplicationReport> createGenerateStaticApplicationReport(
            GenerateStaticApplicationReport value) {
        return new JAXBElement<GenerateStaticApplicationReport>(
                _GenerateStaticApplicationReport_QNAME,
                GenerateStaticApplicationReport.class, null, value);
    }

    private final static QName _GenerateStaticApplicationReport_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "GenerateStaticApplicationReport");

    /**
     * Create an instance of {@link GetStaticReportList }
     *
     */
    public static GetStaticReportList createGetStaticReportList() {
        return new GetStaticReportList();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetStaticReportList }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "GetStaticReportList")
    public static JAXBElement<GetStaticReportList> createGetStaticReportList(
            GetStaticReportList value) {
        return new JAXBElement<GetStaticReportList>(
                _GetStaticReportList_QNAME, GetStaticReportList.class, null,
                value);
    }

    private final static QName _GetStaticReportList_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "GetStaticReportList");

    /**
     * Create an instance of {@link StaticReportList }
     *
     */
    public static StaticReportList createStaticReportList() {
        return new StaticReportList();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link StaticReportList }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "StaticReportList")
    public static JAXBElement<StaticReportList> createStaticReportList(
            StaticReportList value) {
        return new JAXBElement<StaticReportList>(_StaticReportList_QNAME,
                StaticReportList.class, null, value);
    }

    private final static QName _StaticReportList_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "StaticReportList");

    /**
     * Create an instance of {@link QuarterlyStaticReport }
     *
     */
    public static QuarterlyStaticReport createQuarterlyStaticReport() {
        return new QuarterlyStaticReport();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QuarterlyStaticReport }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "QuarterlyStaticReport")
    public static JAXBElement<QuarterlyStaticReport> createQuarterlyStaticReport(
            QuarterlyStaticReport value) {
        return new JAXBElement<QuarterlyStaticReport>(
                _QuarterlyStaticReport_QNAME, QuarterlyStaticReport.class,
                null, value);
    }

    private final static QName _QuarterlyStaticReport_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "QuarterlyStaticReport");

    /**
     * Create an instance of {@link MonthlyStaticReport }
     *
     */
    public static MonthlyStaticReport createMonthlyStaticReport() {
        return new MonthlyStaticReport();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MonthlyStaticReport }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "MonthlyStaticReport")
    public static JAXBElement<MonthlyStaticReport> createMonthlyStaticReport(
            MonthlyStaticReport value) {
        return new JAXBElement<MonthlyStaticReport>(
                _MonthlyStaticReport_QNAME, MonthlyStaticReport.class, null,
                value);
    }

    private final static QName _MonthlyStaticReport_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "MonthlyStaticReport");

    /**
     * Create an instance of {@link WeeklyStaticReport }
     *
     */
    public static WeeklyStaticReport createWeeklyStaticReport() {
        return new WeeklyStaticReport();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WeeklyStaticReport }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "WeeklyStaticReport")
    public static JAXBElement<WeeklyStaticReport> createWeeklyStaticReport(
            WeeklyStaticReport value) {
        return new JAXBElement<WeeklyStaticReport>(
                _WeeklyStaticReport_QNAME, WeeklyStaticReport.class, null,
                value);
    }

    private final static QName _WeeklyStaticReport_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "WeeklyStaticReport");

    /**
     * Create an instance of {@link DailyStaticReport }
     *
     */
    public static DailyStaticReport createDailyStaticReport() {
        return new DailyStaticReport();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DailyStaticReport }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "DailyStaticReport")
    public static JAXBElement<DailyStaticReport> createDailyStaticReport(
            DailyStaticReport value) {
        return new JAXBElement<DailyStaticReport>(_DailyStaticReport_QNAME,
                DailyStaticReport.class, null, value);
    }

    private final static QName _DailyStaticReport_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "DailyStaticReport");

    /**
     * Create an instance of {@link StaticReportResult }
     *
     */
    public static StaticReportResult createStaticReportResult() {
        return new StaticReportResult();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link StaticReportResult }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "StaticReportResult")
    public static JAXBElement<StaticReportResult> createStaticReportResult(
            StaticReportResult value) {
        return new JAXBElement<StaticReportResult>(_StaticReportResult_QNAME,
                StaticReportResult.class, null, value);
    }

    private final static QName _StaticReportResult_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "StaticReportResult");

    /**
     * Create an instance of {@link StaticAllQueryCountReportResult }
     *
     */
    public static StaticAllQueryCountReportResult createStaticAllQueryCountReportResult() {
        return new StaticAllQueryCountReportResult();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link StaticAllQueryCountReportResult }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "StaticAllQueryCountReportResult")
    public static JAXBElement<StaticAllQueryCountReportResult> createStaticAllQueryCountReportResult(
            StaticAllQueryCountReportResult value) {
        return new JAXBElement<StaticAllQueryCountReportResult>(
                _StaticAllQueryCountReportResult_QNAME,
                StaticAllQueryCountReportResult.class, null, value);
    }

    private final static QName _StaticAllQueryCountReportResult_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "StaticAllQueryCountReportResult");

    /**
     * Create an instance of {@link StaticNoResultQueryCountReportResult }
     *
     */
    public static StaticNoResultQueryCountReportResult createStaticNoResultQueryCountReportResult() {
        return new StaticNoResultQueryCountReportResult();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link StaticNoResultQueryCountReportResult }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "StaticNoResultQueryCountReportResult")
    public static JAXBElement<StaticNoResultQueryCountReportResult> createStaticNoResultQueryCountReportResult(
            StaticNoResultQueryCountReportResult value) {
        return new JAXBElement<StaticNoResultQueryCountReportResult>(
                _StaticNoResultQueryCountReportResult_QNAME,
                StaticNoResultQueryCountReportResult.class, null, value);
    }

    private final static QName _StaticNoResultQueryCountReportResult_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "StaticNoResultQueryCountReportResult");

    /**
     * Create an instance of {@link StaticLongQueryCountReportResult }
     *
     */
    public static StaticLongQueryCountReportResult createStaticLongQueryCountReportResult() {
        return new StaticLongQueryCountReportResult();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link StaticLongQueryCountReportResult }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "StaticLongQueryCountReportResult")
    public static JAXBElement<StaticLongQueryCountReportResult> createStaticLongQueryCountReportResult(
            StaticLongQueryCountReportResult value) {
        return new JAXBElement<StaticLongQueryCountReportResult>(
                _StaticLongQueryCountReportResult_QNAME,
                StaticLongQueryCountReportResult.class, null, value);
    }

    private final static QName _StaticLongQueryCountReportResult_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "StaticLongQueryCountReportResult");

    /**
     * Create an instance of {@link StaticVeryLongQueryCountReportResult }
     *
     */
    public static StaticVeryLongQueryCountReportResult createStaticVeryLongQueryCountReportResult() {
        return new StaticVeryLongQueryCountReportResult();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link StaticVeryLongQueryCountReportResult }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "StaticVeryLongQueryCountReportResult")
    public static JAXBElement<StaticVeryLongQueryCountReportResult> createStaticVeryLongQueryCountReportResult(
            StaticVeryLongQueryCountReportResult value) {
        return new JAXBElement<StaticVeryLongQueryCountReportResult>(
                _StaticVeryLongQueryCountReportResult_QNAME,
                StaticVeryLongQueryCountReportResult.class, null, value);
    }

    private final static QName _StaticVeryLongQueryCountReportResult_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "StaticVeryLongQueryCountReportResult");

    /**
     * Create
     * an instance of {@link StaticUniqueUserCountReportResult }
     *
     */
    public static StaticUniqueUserCountReportResult createStaticUniqueUserCountReportResult() {
        // The javadoc above this method is split across lines, but the method follows the same
        // single-instance pattern as the rest.
        return new StaticUniqueUserCountReportResult();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link StaticUniqueUserCountReportResult }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "StaticUniqueUserCountReportResult")
    public static JAXBElement<StaticUniqueUserCountReportResult> createStaticUniqueUserCountReportResult(
            StaticUniqueUserCountReportResult value) {
        return new JAXBElement<StaticUniqueUserCountReportResult>(
                _StaticUniqueUserCountReportResult_QNAME,
                StaticUniqueUserCountReportResult.class, null, value);
    }

    private final static QName _StaticUniqueUserCountReportResult_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "StaticUniqueUserCountReportResult");

    /**
     * Create an instance of {@link StaticOpenedDocCountReportResult }
     *
     */
    public static StaticOpenedDocCountReportResult createStaticOpenedDocCountReportResult() {
        return new StaticOpenedDocCountReportResult();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link StaticOpenedDocCountReportResult }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "StaticOpenedDocCountReportResult")
    public static JAXBElement<StaticOpenedDocCountReportResult> createStaticOpenedDocCountReportResult(
            StaticOpenedDocCountReportResult value) {
        return new JAXBElement<StaticOpenedDocCountReportResult>(
                _StaticOpenedDocCountReportResult_QNAME,
                StaticOpenedDocCountReportResult.class, null, value);
    }

    private final static QName _StaticOpenedDocCountReportResult_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "StaticOpenedDocCountReportResult");

    /**
     * Create an instance of {@link StaticTopQueryReportResult }
     *
     */
    public static StaticTopQueryReportResult createStaticTopQueryReportResult() {
        return new StaticTopQueryReportResult();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link StaticTopQueryReportResult }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "StaticTopQueryReportResult")
    public static JAXBElement<StaticTopQueryReportResult> createStaticTopQueryReportResult(
            StaticTopQueryReportResult value) {
        return new JAXBElement<StaticTopQueryReportResult>(
                _StaticTopQueryReportResult_QNAME,
                StaticTopQueryReportResult.class, null, value);
    }

    private final static QName _StaticTopQueryReportResult_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "StaticTopQueryReportResult");

    /**
     * Create an instance of {@link TopQuery }
     *
     */
    public static TopQuery createTopQuery() {
        return new TopQuery();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TopQuery }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "TopQuery")
    public static JAXBElement<TopQuery> createTopQuery(TopQuery value) {
        return new JAXBElement<TopQuery>(_TopQuery_QNAME, TopQuery.class,
                null, value);
    }

    private final static QName _TopQuery_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20", "TopQuery");

    /**
     * Create an instance of {@link StaticTopNoResultQueryReportResult }
     *
     */
    public static StaticTopNoResultQueryReportResult createStaticTopNoResultQueryReportResult() {
        return new StaticTopNoResultQueryReportResult();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link StaticTopNoResultQueryReportResult }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "StaticTopNoResultQueryReportResult")
    public static JAXBElement<StaticTopNoResultQueryReportResult> createStaticTopNoResultQueryReportResult(
            StaticTopNoResultQueryReportResult value) {
        return new JAXBElement<StaticTopNoResultQueryReportResult>(
                _StaticTopNoResultQueryReportResult_QNAME,
                StaticTopNoResultQueryReportResult.class, null, value);
    }

    private final static QName _StaticTopNoResultQueryReportResult_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "StaticTopNoResultQueryReportResult");

    /**
     * Create an instance of {@link StaticTopLongQueryReportResult }
     *
     */
    public static StaticTopLongQueryReportResult createStaticTopLongQueryReportResult() {
        return new StaticTopLongQueryReportResult();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link StaticTopLongQueryReportResult }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "StaticTopLongQueryReportResult")
    public static JAXBElement<StaticTopLongQueryReportResult> createStaticTopLongQueryReportResult(
            StaticTopLongQueryReportResult value) {
        return new JAXBElement<StaticTopLongQueryReportResult>(
                _StaticTopLongQueryReportResult_QNAME,
                StaticTopLongQueryReportResult.class, null, value);
    }

    private final static QName _StaticTopLongQueryReportResult_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "StaticTopLongQueryReportResult");

    /**
     * Create an instance of {@link StaticTopOpenedDocReportResult }
     *
     */
    public static StaticTopOpenedDocReportResult createStaticTopOpenedDocReportResult() {
        return new StaticTopOpenedDocReportResult();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link StaticTopOpenedDocReportResult }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "StaticTopOpenedDocReportResult")
    public static JAXBElement<StaticTopOpenedDocReportResult> createStaticTopOpenedDocReportResult(
            StaticTopOpenedDocReportResult value) {
        return new JAXBElement<StaticTopOpenedDocReportResult>(
                _StaticTopOpenedDocReportResult_QNAME,
                StaticTopOpenedDocReportResult.class, null, value);
    }

    private final static QName _StaticTopOpenedDocReportResult_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "StaticTopOpenedDocReportResult");

    /**
     * Create an instance of {@link TopOpenedDoc }
     *
     */
    public static TopOpenedDoc createTopOpenedDoc() {
        return new TopOpenedDoc();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TopOpenedDoc }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "TopOpenedDoc")
    public static JAXBElement<TopOpenedDoc> createTopOpenedDoc(TopOpenedDoc value) {
        return new JAXBElement<TopOpenedDoc>(_TopOpenedDoc_QNAME,
                TopOpenedDoc.class, null, value);
    }

    private final static QName _TopOpenedDoc_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20", "TopOpenedDoc");

    /**
     * Create an instance of {@link QueryPrefixHandlerList }
     *
     */
    public static QueryPrefixHandlerList createQueryPrefixHandlerList() {
        return new QueryPrefixHandlerList();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QueryPrefixHandlerList }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "QueryPrefixHandlerList")
    public static JAXBElement<QueryPrefixHandlerList> createQueryPrefixHandlerList(
            QueryPrefixHandlerList value) {
        return new JAXBElement<QueryPrefixHandlerList>(
                _QueryPrefixHandlerList_QNAME, QueryPrefixHandlerList.class,
                null, value);
    }

    private final static QName _QueryPrefixHandlerList_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "QueryPrefixHandlerList");

    /**
     * Create an instance of {@link FacetDesc }
     *
     */
    public static FacetDesc createFacetDesc() {
        return new FacetDesc();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FacetDesc }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "FacetDesc")
    public static JAXBElement<FacetDesc> createFacetDesc(FacetDesc value) {
        return new JAXBElement<FacetDesc>(_FacetDesc_QNAME, FacetDesc.class,
                null, value);
    }

    private final static QName _FacetDesc_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20", "FacetDesc");

    /**
     * Create an instance of {@link FacetDescList }
     *
     */
    public static FacetDescList createFacetDescList() {
        return new FacetDescList();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FacetDescList }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "FacetDescList")
    public static JAXBElement<FacetDescList> createFacetDescList(
            FacetDescList value) {
        return new JAXBElement<FacetDescList>(_FacetDescList_QNAME,
                FacetDescList.class, null, value);
    }

    private final static QName _FacetDescList_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20", "FacetDescList");

    /**
     * Create an instance of {@link MetaDesc }
     *
     */
    public static MetaDesc createMetaDesc() {
        return new MetaDesc();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MetaDesc }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "MetaDesc")
    public static JAXBElement<MetaDesc> createMetaDesc(MetaDesc value) {
        return new JAXBElement<MetaDesc>(_MetaDesc_QNAME, MetaDesc.class, null,
                value);
    }

    private final static QName _MetaDesc_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20", "MetaDesc");

    /**
     * Create an instance of {@link MetaDescList }
     *
     */
    public static MetaDescList createMetaDescList() {
        return new MetaDescList();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MetaDescList }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "MetaDescList")
    public static JAXBElement<MetaDescList> createMetaDescList(
            MetaDescList value) {
        return new JAXBElement<MetaDescList>(_MetaDescList_QNAME,
                MetaDescList.class, null, value);
    }

    private final static QName _MetaDescList_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20", "MetaDescList");

    /**
     * Create an instance of {@link ExprElement }
     *
     */
    public static ExprElement createExprElement() {
        return new ExprElement();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExprElement }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "ExprElement")
    public static JAXBElement<ExprElement> createExprElement(ExprElement value) {
        return new JAXBElement<ExprElement>(_ExprElement_QNAME,
                ExprElement.class, null, value);
    }

    private final static QName _ExprElement_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20", "ExprElement");

    /**
     * Create an instance of {@link ExprElementList }
     *
     */
    public static ExprElementList createExprElementList() {
        return new ExprElementList();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExprElementList }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "ExprElementList")
    public static JAXBElement<ExprElementList> createExprElementList(
            ExprElementList value) {
        return new JAXBElement<ExprElementList>(_ExprElementList_QNAME,
                ExprElementList.class, null, value);
    }

    private final static QName _ExprElementList_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20", "ExprElementList");

    /**
     * Create an instance of {@link PossibleSort }
     *
     */
    public static PossibleSort createPossibleSort() {
        return new PossibleSort();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PossibleSort }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "PossibleSort")
    public static JAXBElement<PossibleSort> createPossibleSort(
            PossibleSort value) {
        return new JAXBElement<PossibleSort>(_PossibleSort_QNAME,
                PossibleSort.class, null, value);
    }

    private final static QName _PossibleSort_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20", "PossibleSort");

    /**
     * Create an instance of {@link PossibleSortsList }
     *
     */
    public static PossibleSortsList createPossibleSortsList() {
        return new PossibleSortsList();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PossibleSortsList }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "PossibleSortsList")
    public static JAXBElement<PossibleSortsList> createPossibleSortsList(
            PossibleSortsList value) {
        return new JAXBElement<PossibleSortsList>(_PossibleSortsList_QNAME,
                PossibleSortsList.class, null, value);
    }

    private final static QName _PossibleSortsList_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "PossibleSortsList");

    /**
     * Create an instance of {@link GlobalIntrospectionAnswer }
     *
     */
    public static GlobalIntrospectionAnswer createGlobalIntrospectionAnswer() {
        return new GlobalIntrospectionAnswer();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GlobalIntrospectionAnswer }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "GlobalIntrospectionAnswer")
    public static JAXBElement<GlobalIntrospectionAnswer> createGlobalIntrospectionAnswer(
            GlobalIntrospectionAnswer value) {
        return new JAXBElement<GlobalIntrospectionAnswer>(
                _GlobalIntrospectionAnswer_QNAME,
                GlobalIntrospectionAnswer.class, null, value);
    }

    private final static QName _GlobalIntrospectionAnswer_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "GlobalIntrospectionAnswer");

    /**
     * Create an instance of {@link GetSearchLogicList }
     *
     */
    public static GetSearchLogicList createGetSearchLogicList() {
        return new GetSearchLogicList();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetSearchLogicList }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "GetSearchLogicList")
    public static JAXBElement<GetSearchLogicList> createGetSearchLogicList(
            GetSearchLogicList value) {
        return new JAXBElement<GetSearchLogicList>(_GetSearchLogicList_QNAME,
                GetSearchLogicList.class, null, value);
    }

    private final static QName _GetSearchLogicList_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "GetSearchLogicList");

    /**
     * Create an instance of {@link GetSearchLogicListByVersion }
     *
     */
    public static GetSearchLogicListByVersion createGetSearchLogicListByVersion() {
        return new GetSearchLogicListByVersion();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetSearchLogicListByVersion }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "GetSearchLogicListByVersion")
    public static JAXBElement<GetSearchLogicListByVersion> createGetSearchLogicListByVersion(
            GetSearchLogicListByVersion value) {
        return new JAXBElement<GetSearchLogicListByVersion>(
                _GetSearchLogicListByVersion_QNAME,
                GetSearchLogicListByVersion.class, null, value);
    }

    private final static QName _GetSearchLogicListByVersion_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "GetSearchLogicListByVersion");

    /**
     * Create an instance of {@link SetSearchLogicList }
     *
     */
    public static SetSearchLogicList createSetSearchLogicList() {
        return new SetSearchLogicList();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetSearchLogicList }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "SetSearchLogicList")
    public static JAXBElement<SetSearchLogicList> createSetSearchLogicList(
            SetSearchLogicList value) {
        return new JAXBElement<SetSearchLogicList>(_SetSearchLogicList_QNAME,
                SetSearchLogicList.class, null, value);
    }

    private final static QName _SetSearchLogicList_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "SetSearchLogicList");

    /**
     * Create an instance of {@link GetSearchAPIConfigList }
     *
     */
    public static GetSearchAPIConfigList createGetSearchAPIConfigList() {
        return new GetSearchAPIConfigList();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetSearchAPIConfigList }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "GetSearchAPIConfigList")
    public static JAXBElement<GetSearchAPIConfigList> createGetSearchAPIConfigList(
            GetSearchAPIConfigList value) {
        return new JAXBElement<GetSearchAPIConfigList>(
                _GetSearchAPIConfigList_QNAME, GetSearchAPIConfigList.class,
                null, value);
    }

    private final static QName _GetSearchAPIConfigList_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "GetSearchAPIConfigList");

    /**
     * Create an instance of {@link GetSearchAPIConfigListByVersion }
     *
     */
    public static GetSearchAPIConfigListByVersion createGetSearchAPIConfigListByVersion() {
        return new GetSearchAPIConfigListByVersion();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetSearchAPIConfigListByVersion }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "GetSearchAPIConfigListByVersion")
    public static JAXBElement<GetSearchAPIConfigListByVersion> createGetSearchAPIConfigListByVersion(
            GetSearchAPIConfigListByVersion value) {
        return new JAXBElement<GetSearchAPIConfigListByVersion>(
                _GetSearchAPIConfigListByVersion_QNAME,
                GetSearchAPIConfigListByVersion.class, null, value);
    }

    private final static QName _GetSearchAPIConfigListByVersion_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "GetSearchAPIConfigListByVersion");

    /**
     * Create an instance of {@link SetSearchAPIConfigList }
     *
     */
    public static SetSearchAPIConfigList createSetSearchAPIConfigList() {
        return new SetSearchAPIConfigList();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetSearchAPIConfigList }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "SetSearchAPIConfigList")
    public static JAXBElement<SetSearchAPIConfigList> createSetSearchAPIConfigList(
            SetSearchAPIConfigList value) {
        return new JAXBElement<SetSearchAPIConfigList>(
                _SetSearchAPIConfigList_QNAME, SetSearchAPIConfigList.class,
                null, value);
    }

    private final static QName _SetSearchAPIConfigList_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "SetSearchAPIConfigList");

    /**
     * Create an instance of {@link GetSuggestConfig }
     *
     */
    public static GetSuggestConfig createGetSuggestConfig() {
        return new GetSuggestConfig();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetSuggestConfig }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "GetSuggestConfig")
    public static JAXBElement<GetSuggestConfig> createGetSuggestConfig(
            GetSuggestConfig value) {
        return new JAXBElement<GetSuggestConfig>(_GetSuggestConfig_QNAME,
                GetSuggestConfig.class, null, value);
    }

    private final static QName _GetSuggestConfig_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "GetSuggestConfig");

    /**
     * Create an instance of {@link GetSuggestConfigByVersion }
     *
     */
    public static GetSuggestConfigByVersion createGetSuggestConfigByVersion() {
        return new GetSuggestConfigByVersion();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetSuggestConfigByVersion }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "GetSuggestConfigByVersion")
    public static JAXBElement<GetSuggestConfigByVersion> createGetSuggestConfigByVersion(
            GetSuggestConfigByVersion value) {
        return new JAXBElement<GetSuggestConfigByVersion>(
                _GetSuggestConfigByVersion_QNAME,
                GetSuggestConfigByVersion.class, null, value);
    }

    private final static QName _GetSuggestConfigByVersion_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "GetSuggestConfigByVersion");

    /**
     * Create an instance of {@link SetSuggestConfig }
     *
     */
    public static SetSuggestConfig createSetSuggestConfig() {
        return new SetSuggestConfig();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetSuggestConfig }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "SetSuggestConfig")
    public static JAXBElement<SetSuggestConfig> createSetSuggestConfig(
            SetSuggestConfig value) {
        return new JAXBElement<SetSuggestConfig>(_SetSuggestConfig_QNAME,
                SetSuggestConfig.class, null, value);
    }

    private final static QName _SetSuggestConfig_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "SetSuggestConfig");

    /**
     * Create an instance of {@link GetSearchTargetList }
     *
     */
    public static GetSearchTargetList createGetSearchTargetList() {
        return new GetSearchTargetList();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetSearchTargetList }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "GetSearchTargetList")
    public static JAXBElement<GetSearchTargetList> createGetSearchTargetList(
            GetSearchTargetList value) {
        return new JAXBElement<GetSearchTargetList>(_GetSearchTargetList_QNAME,
                GetSearchTargetList.class, null, value);
    }

    private final static QName _GetSearchTargetList_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "GetSearchTargetList");

    /**
     * Create an instance of {@link GetSearchTargetListByVersion }
     *
     */
    public static GetSearchTargetListByVersion createGetSearchTargetListByVersion() {
        return new GetSearchTargetListByVersion();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetSearchTargetListByVersion }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "GetSearchTargetListByVersion")
    public static JAXBElement<GetSearchTargetListByVersion> createGetSearchTargetListByVersion(
            GetSearchTargetListByVersion value) {
        return new JAXBElement<GetSearchTargetListByVersion>(
                _GetSearchTargetListByVersion_QNAME,
                GetSearchTargetListByVersion.class, null, value);
    }

    private final static QName _GetSearchTargetListByVersion_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "GetSearchTargetListByVersion");

    /**
     * Create an instance of {@link SetSearchTargetList }
     *
     */
    public static SetSearchTargetList createSetSearchTargetList() {
        return new SetSearchTargetList();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetSearchTargetList }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "SetSearchTargetList")
    public static JAXBElement<SetSearchTargetList> createSetSearchTargetList(
            SetSearchTargetList value) {
        return new JAXBElement<SetSearchTargetList>(_SetSearchTargetList_QNAME,
                SetSearchTargetList.class, null, value);
    }

    private final static QName _SetSearchTargetList_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "SetSearchTargetList");

    /**
     * Create an instance of {@link SemanticQueryAnalysisConfig }
     *
     */
    public static SemanticQueryAnalysisConfig createSemanticQueryAnalysisConfig() {
        return new SemanticQueryAnalysisConfig();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SemanticQueryAnalysisConfig }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.mercury.mami.search.v20", name = "SemanticQueryAnalysisConfig")
    public static JAXBElement<SemanticQueryAnalysisConfig> createSemanticQueryAnalysisConfig(
            SemanticQueryAnalysisConfig value) {
        return new JAXBElement<SemanticQueryAnalysisConfig>(
                _SemanticQueryAnalysisConfig_QNAME,
                SemanticQueryAnalysisConfig.class, null, value);
    }

    /**
     * This is the last registered element. Any new element needs all three parts: a no-argument
     * create method, an annotated JAXBElement create method and a matching QName constant. Without
     * the annotated method, the context will not recognise it as a root.
     */
    private final static QName _SemanticQueryAnalysisConfig_QNAME = new QName(
            "exa:com.dalvaza.mercury.mami.search.v20",
            "SemanticQueryAnalysisConfig");

}
