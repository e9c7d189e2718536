/*
 * Creates DOM elements for one Document from a tag name plus optional attribute name/value pairs,
 * with shortcuts for XML Schema pieces (xs:annotation, xs:enumeration, xs:sequence,
 * xs:complexType, xs:simpleType, xs:restriction, xs:attribute) built on the same createElement
 * call. Instances come only from getInstance, and each element belongs to that builder's document,
 * so it must be appended into that same document.
 */
package com.welnonor.clipreport.export.hwpx.utils;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ElementBuilder {

    private Document doc;
    private static ElementBuilder lastInstance;

    private ElementBuilder(Document doc) {
        this.doc = doc;
        lastInstance = null;
    }

    /**
     * Every call returns a builder bound to the given doc, so its elements belong to that
     * document.
     */
    public static ElementBuilder getInstance(Document doc) {
        return new ElementBuilder(doc);
    }

    public Element createAnnotation(String s) {

        Element anno = createElement("xs:annotation");

        Element documentation = createElement("xs:documentation");
        documentation.setTextContent(s);

        anno.appendChild(documentation);

        return anno;
    }

    /**
     * The first argument is the tag and the rest are name/value pairs, e.g. ("rootfile",
     * "full-path", "a", "media-type", "b") gives two attributes.
     */
    public Element createElement(String... args) {

        if (args.length == 0)
            return doc.createElement("");

        Element em = doc.createElement(args[0]);

        // set attributes
        int argc = args.length;

        // Attributes are applied only when the pairs are complete (an odd total above one); any
        // other count returns the bare element.
        if (argc % 2 == 0 || argc == 1)
            return em;

        for (int i = 1; i < argc; i += 2)
            em.setAttribute(args[i], args[i + 1]);

        return em;
    }

    public Element createEnum(String s) {
        return createEnum(s, null);
    }

    /**
     * The optional annotation becomes a child xs:annotation holding the text in xs:documentation.
     */
    public Element createEnum(String val, String anno) {

        Element enumeration = createElement("xs:enumeration", "value", val);

        if (anno != null)
            enumeration.appendChild(createAnnotation(anno));

        return enumeration;
    }

    public Element createSequence() {
        return createElement("xs:sequence");
    }

    public Element createComplexType() {
        return createElement("xs:complexType");
    }

    public Element createSimpleType() {
        return createElement("xs:simpleType");
    }

    public Element createComplexType(String name) {
        return createElement("xs:complexType", "name", name);
    }

    public Element createRestriction(String base) {
        return createElement("xs:restriction", "base", base);
    }

    /**
     * Each non-null argument adds its attribute; the annotation child goes before the appended
     * element.
     */
    public Element createAttribute(String name, String type, String use,
                                      String def, String anno, Element append) {

        Element attr = createElement("xs:attribute");

        if (name != null)
            attr.setAttribute("name", name);

        if (type != null)
            attr.setAttribute("type", type);

        if (use != null)
            attr.setAttribute("use", use);

        if (def != null)
            attr.setAttribute("default", def);

        if (anno != null)
            attr.appendChild(createAnnotation(anno));

        if (append != null)
            attr.appendChild(append);

        return attr;
    }
}
