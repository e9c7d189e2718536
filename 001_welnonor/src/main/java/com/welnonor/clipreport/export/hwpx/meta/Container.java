/*
 * Builds the package's container element once, in the constructor, from the given builder's
 * document; getNode returns it. It carries an hpf attribute set to the Hancom schema base plus
 * "hpf", and wraps rootFiles with a single rootfile entry pointing at Contents/content.hpf.
 */
package com.welnonor.clipreport.export.hwpx.meta;

import com.welnonor.clipreport.export.hwpx.utils.ElementBuilder;
import com.welnonor.clipreport.export.hwpx.utils.Utils;

import org.w3c.dom.Element;

public class Container {
    private final Element node;

    public Container(ElementBuilder eb) {
        node = createContainer(eb);
    }

    private Element createContainer(ElementBuilder eb) {

        // container
        Element schema = eb.createElement("container", "hpf",
                Utils.getHancomSchemaDTD() + "hpf");

        // rootFiles
        Element rootFiles = eb.createElement("rootFiles");

        rootFiles.appendChild(createRootFile(eb));
        schema.appendChild(rootFiles);

        return schema;
    }

    private Element createRootFile(ElementBuilder eb) {

        // Pairs after the tag become attributes, here full-path and media-type.
        return eb.createElement("rootfile",
                "full-path", "Contents/content.hpf",
                "media-type", "application/hwpml-package+xml");
    }

    public Element getNode() {
        return this.node;
    }
}
